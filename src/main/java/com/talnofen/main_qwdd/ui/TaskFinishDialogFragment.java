/*
 * Shows a result dialog whose picture and texts are chosen by a code string and filled in from
 * extra_data. Both come from the fragment arguments, together with a Serializable "obj" body.
 * onViewCreated reads the arguments, then initView binds the views, starts loading one banner into
 * the express container and calls initUi, which switches on the code. The banner comes from the
 * com.bytedance express ad SDK when MainUtil.isTTAD() is true, and otherwise from the com.qq.e
 * UnifiedBannerView; onDestroy releases whichever exists. The close icon only dismisses, while
 * tv_three hands the body to an optional BtnClickListener and then dismisses.
 */
package com.talnofen.main_qwdd.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.splash.TTAdManagerHolder;
import com.talnofen.main_qwdd.utils.AccountUtil;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.talnofen.main_qwdd.widget.AdFrameLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.support.common.R;
import com.support.common.util.DensityUtil;

import java.util.List;

/**
 * 任务完成得奖弹窗
 */

public class TaskFinishDialogFragment extends DialogFragment implements View.OnClickListener {
    private ImageView img;
    private TextView tv_one;
    private TextView tv_two;
    /**
     * Although named like the text views, this is a Button: it shows the prompt text and also
     * takes the action click.
     */
    private Button tv_three;
    private ImageView iv_close;
    //声明一个变量，用来存储当前String类型的需要判断参数
    private String code;
    /**
     * Must be non-null for every code. The five task codes parse it with Integer.valueOf, and the
     * other cases use its length to place the colour span.
     */
    private String extra_data;

    //FROM_07GEHN：喂食得奖弹窗，FROM_4663VA：卡片收集得奖弹窗，FROM_WTMSNL：领金币得奖弹窗
    public static final String FROM_07GEHN = "07GEHN";
    public static final String FROM_4663VA = "4663VA";
    public static final String FROM_WTMSNL = "WTMSNL";
    /**
     * These two codes share the "claim succeeded" texts of FROM_WTMSNL and differ only in the
     * image initUi sets.
     */
    public static final String FROM_43V11A = "43V11A";
    public static final String FROM_BE0EHN = "BE0EHN";

    //from_normal：普通得奖弹窗；from_sign：签到得奖弹窗；from_sign_double：签到得奖弹窗双倍金币模式
    public static final String FROM_NORMAL = "from_normal";
    /**
     * FROM_NORMAL has no case of its own in initUi, so it reaches the default branch like any
     * unrecognized code.
     */
    public static final String FROM_SIGN = "from_sign";
    public static final String FROM_SIGN_DOUBLE = "from_sign_double";


    private Context context;
    //声明一个用于接收任务完成接口请求数据的对象
    private RequestTaskFinishBody requestTaskFinishBody;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and taps outside do not close the dialog; only the two click handlers call
        // dismiss().
        setCancelable(false);
        // The style has to be set here, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE,R.style.Theme_Design_BottomSheetDialog_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(com.talnofen.main_qwdd.R.layout.dialog_task_finish,null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获得请求类型
        code = getArguments().getString("code");
        // The arguments Bundle is required: a null Bundle fails here, and a null "code" fails when
        // initUi switches on it.
        extra_data = getArguments().getString("extra_data");
        //获得请求任务完成接口请求数据的对象
        requestTaskFinishBody= (RequestTaskFinishBody) getArguments().getSerializable("obj");
        // Runs after the arguments are read, because initUi at the end of initView depends on code
        // and extra_data.
        initView(view);
    }

    private TaskFinishDialogFragment.BtnClickListener btnClickListener;

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // The height is the width divided by 6.4, rounded. For example, if dip2px returns 804, the
        // height is round(125.625) = 126.
        int w = DensityUtil.dip2px(getActivity(),268);
        return new FrameLayout.LayoutParams(w,Math.round(w/6.4f));
    }
    private UnifiedBannerView bannerView;
    /**
     * Any earlier banner is removed first, so the container holds at most one banner and
     * bannerView always refers to the one shown.
     */
    private UnifiedBannerView getBanner() {
        if (bannerView!=null) {
            mExpressContainer.removeView(bannerView);
            bannerView.destroy();
        }
        // Every callback is empty, so a failed load or a closed banner leaves the container
        // exactly as it is. The ids passed in come from AccountUtil.
        this.bannerView = new UnifiedBannerView(getActivity(), AccountUtil.getGDTAppId(),AccountUtil.getGDTUnifiedId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // The banner is added with its fixed size before the caller invokes loadAD, so the slot is
        // already reserved while loading.
        mExpressContainer.addView(bannerView,getUnifiedBannerLayoutParams());
        return bannerView;
    }

    public void setBtnClickListener(TaskFinishDialogFragment.BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    private void initView(View view){
        iv_close = view.findViewById(com.talnofen.main_qwdd.R.id.iv_close);
        iv_close.setOnClickListener(this);
        img = view.findViewById(com.talnofen.main_qwdd.R.id.img);
        tv_one = view.findViewById(com.talnofen.main_qwdd.R.id.tv_one);
        tv_two = view.findViewById(com.talnofen.main_qwdd.R.id.tv_two);
        tv_three = view.findViewById(com.talnofen.main_qwdd.R.id.tv_three);
        tv_three.setOnClickListener(this);


        // Both ad paths add their views to this container, so it must be bound before either one
        // starts.
        mExpressContainer = view.findViewById(
                com.talnofen.main_qwdd.R.id.express_container);

        // Only one ad source is used per view creation: the com.bytedance path when this returns
        // true, otherwise the GDT banner.
        if (MainUtil.isTTAD()) {
            // The native loader must exist before loadExpressAd, which calls it.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());

            TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());

            loadExpressAd(AccountUtil.getTTUnifiedId());
        }else {
            getBanner().loadAD();
        }

        // Runs last so every view that initUi writes to is already bound.
        initUi();
    }

    private TTNativeExpressAd mTTAd;
    private AdFrameLayout mExpressContainer;
    private TTAdDislike mTTAdDislike;
    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive = false;
    /**
     * Set when rendering starts; the render callbacks log the elapsed milliseconds since this
     * moment.
     */
    private long startTime = 0;


    private void loadExpressAd(String codeId) {
        // Clearing first ensures that no earlier ad view stays visible while the new request is
        // pending.
        mExpressContainer.removeAllViews();
        // The request asks for a single ad, matching the ads.get(0) that follows.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(200, 72)
                .setImageAcceptedSize(288, 144)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is emptied and nothing is retried.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, leaving mTTAd as it was, which is null on the
                // first load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // Rendering is asynchronous; the view only reaches the screen in onRenderSuccess.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // The container is cleared just before this, so it holds at most this one ad view.
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告需要监听下载状态
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type return here without a download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Flips only on the first active-download callback; later calls change nothing.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 广告的不喜欢处理，目前不做任何处理
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
    }

    @Override
    public void onDestroy() {
        // Both ad objects are checked, since only the one chosen in initView was created.
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if(null != bannerView){
            bannerView.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through and do nothing.
        if (view.getId()==com.talnofen.main_qwdd.R.id.iv_close){
            dismiss();
        }else if (view.getId()==com.talnofen.main_qwdd.R.id.tv_three){
            // A listener, when set, receives the body from the "obj" argument, which may be null.
            if (btnClickListener!=null) {
                btnClickListener.btnClick(view,requestTaskFinishBody);
            }
            // The listener runs first, so it is called while the dialog is still attached; the
            // dialog is dismissed whether or not a listener exists.
            dismiss();
        }
    }

    /**
     * Implemented by the host to react to tv_three. It receives the body read from the "obj"
     * argument.
     */
    public interface BtnClickListener {
        //btn开启视频广告接口，用于签到双倍功能
        void btnClick(View view,  RequestTaskFinishBody obj);
    }

    private void initUi() {
        // A String switch on a null code throws NullPointerException.
        switch (code){
            case FROM_07GEHN:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_pet);
                tv_one.setText("喂食成功");
                // Integer.valueOf throws on non-numeric text. "0" selects the "done for today"
                // message; any other number, such as "3", is placed into the "N more times"
                // message.
                if (Integer.valueOf(extra_data)==0){
                    tv_three.setText("今日任务已完成，等待开奖");
                }else {
                    tv_three.setText("还需喂食"+extra_data+"次即可产生奖励");
                }
                break;
            case FROM_4663VA:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_jubaopen);
                tv_one.setText("收集成功");
                if (Integer.valueOf(extra_data)==0){
                    tv_three.setText("今日任务已完成，等待开奖");
                }else {
                    tv_three.setText("还需收集"+extra_data+"次即可产生奖励");
                }
                break;
            case FROM_WTMSNL:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_getmoney_everyday);
                tv_one.setText("领取成功");
                if (Integer.valueOf(extra_data)==0){
                    tv_three.setText("今日任务已完成，等待开奖");
                }else {
                    tv_three.setText("还需领取"+extra_data+"次即可产生奖励");
                }
                break;
            // Same pattern as the cases above, with its own image.
            case FROM_43V11A:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_jinengliang);
                tv_one.setText("领取成功");
                if (Integer.valueOf(extra_data)==0){
                    tv_three.setText("今日任务已完成，等待开奖");
                }else {
                    tv_three.setText("还需领取"+extra_data+"次即可产生奖励");
                }
                break;
            case FROM_BE0EHN:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_chaihongbao);
                tv_one.setText("领取成功");
                if (Integer.valueOf(extra_data)==0){
                    tv_three.setText("今日任务已完成，等待开奖");
                }else {
                    tv_three.setText("还需领取"+extra_data+"次即可产生奖励");
                }
                break;
            case FROM_SIGN:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_taskfinish_gold);
                SpannableString signText =new SpannableString("恭喜获得 "+extra_data+" 金币");
                ForegroundColorSpan signColorSpan = new ForegroundColorSpan(getResources().getColor(com.talnofen.main_qwdd.R.color.mt_text_orange));
                // The prefix "恭喜获得 " is four characters plus a space, so the span starts at index
                // 5 and covers exactly extra_data. For "20", that is characters 5 to 7.
                signText.setSpan(signColorSpan, 5, 5+extra_data.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_one.setText(signText);
                tv_two.setText("+"+extra_data);
                tv_three.setText("看视频翻倍得金币");
                tv_three.setBackgroundResource(com.talnofen.main_qwdd.R.mipmap.morningsign_btn_bg);
                // The double-coins button is shown only when ads are enabled; otherwise it is
                // removed from the layout.
                if (MainUtil.isShowAD()) {
                    tv_three.setVisibility(View.VISIBLE);
                }else{
                    tv_three.setVisibility(View.GONE);
                }
                break;
            case FROM_SIGN_DOUBLE:
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_taskfinish_gold);
                SpannableString doubleText =new SpannableString("恭喜翻倍成功获得 "+extra_data+" 金币");
                ForegroundColorSpan doubleColorSpan = new ForegroundColorSpan(getResources().getColor(com.talnofen.main_qwdd.R.color.mt_text_orange));
                // This prefix is eight characters plus a space, hence start 9. tv_three keeps its
                // layout text in this case.
                doubleText.setSpan(doubleColorSpan, 9, 9+extra_data.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_one.setText(doubleText);
                tv_two.setText("+"+extra_data);
                break;
            default:
                // Reached by FROM_NORMAL and any unknown code. It builds the same text as
                // FROM_SIGN but leaves tv_three's text, background and visibility as the layout
                // defines them.
                img.setImageResource(com.talnofen.main_qwdd.R.mipmap.img_taskfinish_gold);
                SpannableString rewardText =new SpannableString("恭喜获得 "+extra_data+" 金币");
                ForegroundColorSpan rewardColorSpan = new ForegroundColorSpan(getResources().getColor(com.talnofen.main_qwdd.R.color.mt_text_orange));
                rewardText.setSpan(rewardColorSpan, 5, 5+extra_data.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_one.setText(rewardText);
                tv_two.setText("+"+extra_data);
                break;
        }
    }
}
