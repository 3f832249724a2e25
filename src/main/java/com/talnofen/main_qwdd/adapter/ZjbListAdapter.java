/*
 * Binds task entries to rows with a title, subtitle, icon, progress, coin reward and an action
 * button whose look depends on the task status. A waiting task with a nonzero interval disables
 * the button and runs a countdown that re-enables it when finished. The timer is stored as the
 * button's tag, so a later bind of the same recycled view can cancel it first. Taps on the button
 * reach the adapter's item child click listener.
 */
package com.talnofen.main_qwdd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.ZjbItemEntity;
import com.support.mvp.http.imageloader.ImageLoaderManager;

public class ZjbListAdapter extends BaseQuickAdapter<ZjbItemEntity, BaseViewHolder> {
    private Context context;


    public ZjbListAdapter(Context context) {
        super(R.layout.item_zjblist);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZjbItemEntity item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_subtitle)).setText(item.getSubtitle());
        ImageView icon = helper.getView(R.id.img_zjb);
        ImageLoaderManager.getInstance().displayBackground(icon, item.getIcon());
        TextView tv_step = helper.getView(R.id.tv_step);
        ImageView iv_finish = helper.getView(R.id.iv_finish);



        // A total of "1" hides the progress text; otherwise it reads "(complete/total)", for
        // example "(2/5)".
        if (item.getTotal().equals("1")) {
            tv_step.setVisibility(View.GONE);
        } else {
            tv_step.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("(" + item.getComplete() + "/" + item.getTotal() + ")");
            // The span runs from index 1 to the completed count's length plus one, so it colours
            // only the completed number: for "(12/20)" it covers indices 1 to 3, the characters
            // "12".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6507")), 1, item.getComplete().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_step.setText(ss);
        }

        ((TextView) helper.getView(R.id.tv_coin)).setText("+" + item.getRewardGoldCoinYuan());

        TextView tv_btn = helper.getView(R.id.tv_btn);
        // A recycled row may still count down for the task it showed before; that timer stops.
        if (tv_btn.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) tv_btn.getTag()).cancel();
        }

        // A status outside these three cases changes nothing here, so the button and finish image
        // keep whatever a recycled row last set.
        switch (item.getStatus()) {
            case "WAIT":

                tv_btn.setVisibility(View.VISIBLE);
                iv_finish.setVisibility(View.GONE);

                int totalTime = item.getIntervalSeconds();
                // An interval of 30 builds a 30000 ms timer that ticks every 1000 ms, so the
                // button text counts down in whole seconds.
                if (totalTime != 0) {

                    tv_btn.setEnabled(false);
                    tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg_unable);

                    // The timer is kept on the button, so binding the row again can stop it.
                    tv_btn.setTag(new CountDownTimer(totalTime * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            //设置一个倒计时的时间
                            tv_btn.setText((millisUntilFinished / 1000) + "秒");
                        }

                        @Override
                        public void onFinish() {
                            tv_btn.setEnabled(true);
                            tv_btn.setText("去完成");
                            tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg);
                        }

                    }.start());
                } else {

                    // With no interval, the task can be started at once.
                    tv_btn.setEnabled(true);
                    tv_btn.setText("去完成");
                    tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg);

                }
                break;
            case "UNCLAIMED": //待领取

                tv_btn.setVisibility(View.VISIBLE);
                iv_finish.setVisibility(View.GONE);
                tv_btn.setEnabled(true);
                tv_btn.setText("待领取");
                tv_btn.setBackgroundResource(R.drawable.task_dailingqu);
                break;
            case "COMPLETE": //已完成
                tv_btn.setEnabled(false);
                tv_btn.setBackgroundResource(R.drawable.hdz_item_btn_bg_unable);
                tv_btn.setVisibility(View.GONE);
                iv_finish.setVisibility(View.VISIBLE);
                break;
        }

        helper.addOnClickListener(R.id.tv_btn);
    }


}
