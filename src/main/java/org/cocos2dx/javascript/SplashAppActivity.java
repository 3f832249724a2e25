/*
 * Runs the launch sequence of the game: it asks for phone-state and then storage permission, sets
 * up analytics and crash reporting, fetches a user id, and then fetches an encrypted ad plan from
 * a server. The decrypted plan decides which splash ad path runs. One path uses the
 * GMMediationAdSdk splash ad once its config is ready. The other initialises ProcAdManager and
 * shows its splash view. Every path ends in goToMainActivity, which opens AppActivity and finishes
 * this screen, and network or parse failures jump there early. The ad ids are shared with the rest
 * of the app through the static fields of Constant, AdReportUtil and AppInfo.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.xr.coresdk.common.AppInfo;
import com.xr.coresdk.httputils.CallBackUtil;
import com.xr.coresdk.httputils.UrlHttpUtil;
import com.xr.coresdk.listener.SplashAdLisener;
import com.xr.coresdk.report.ReportUtil;
import com.xr.coresdk.util.ProcAdManager;
import com.xr.coresdk.util.ProcFinishCallBack;
import com.velnono.qwxk.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.ad.Constant;
import org.cocos2dx.javascript.entity.AppPlanQueryParam;
import org.cocos2dx.javascript.entity.SdkAppPlanResultUtil;
import org.cocos2dx.javascript.entity.UserUuidResultUtil;
import org.cocos2dx.javascript.entity.UuidReq;
import org.cocos2dx.javascript.util.AdReportUtil;
import org.cocos2dx.javascript.util.DESUtil;
import org.cocos2dx.javascript.util.XRDigestUtils;

public class SplashAppActivity extends Activity {

    String TAG = "SplashAppActivity";

    String TAGAD = "AppAD";

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult switches on them to
     * pick the next step of the chain.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    public static final int WRITE_PERMISSION = 2;

    /**
     * Load timeout in milliseconds, handed to the mediation splash slot; when it expires
     * onAdLoadTimeout sends the user on to the game.
     */
    private static final int AD_TIME_OUT = 2000;
    /**
     * View both ad paths render their splash into, so it must be looked up in onCreate before any
     * ad call.
     */
    private FrameLayout mSplashContainer;
    private GMSplashAd mTTSplashAd;
    private boolean mHasLoaded;

    static Handler handler;

    //是否为百度广告
    private boolean isBaiduSplashAd = false;
    private boolean baiduSplashAdClicked = false;//发起百度广告点击
    private boolean onPaused = false;//暂停
    /**
     * Re-read from HumeSDK in several methods, each time with the same fallback to "C1" when the
     * value is null or empty.
     */
    private String channel = "";
    /**
     * Bare app_id with no channel suffix, used as the app id in ad show reports.
     */
    private String reportAppId = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        mSplashContainer = findViewById(R.id.splash_container);

        channel = HumeSDK.getChannel(getApplicationContext());
        if (channel == null || channel.equals("")) {
            channel = "C1";
        }
        // With app_id "abc" and no channel this yields "abc_C1".
        AppInfo.appId = getString(R.string.app_id) + "_" + channel;
        reportAppId = getString(R.string.app_id);
        // Starts the permission chain, which always ends in initGame.
        requestPermission();
    }

    //请求读取手机状态权限
    private void requestPermission() {
        // If the permission is already granted there is no dialog, so the chain moves straight on
        // to the storage check.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},REQUEST_READ_PHONE_STATE);
        }else{
            requestStorage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Neither case reads grantResults, so a denied permission still moves the chain forward,
        // to requestStorage or initGame.
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                requestStorage();
                break;
            case WRITE_PERMISSION:
                initGame();
                break;
        }
    }

    /**
     *  请求文件读写权限
     */
    public void requestStorage(){
        // Same pattern as requestPermission: initGame runs at once when the permission is held,
        // otherwise from onRequestPermissionsResult under WRITE_PERMISSION.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
        }else{
            initGame();
        }
    }

    /**
     *  初始化umeng
     */
    private void initUmeng(){
        channel = HumeSDK.getChannel(getApplicationContext());
        if (channel == null || channel.equals("")) {
            channel = "C1";
        }
        Log.d(TAGAD, "分包：+++++++++++==:"+ channel);
        //初始化Umeng SDK
        UMConfigure.setLogEnabled(true);
        // The Umeng key comes from resources, and the channel is the one resolved just above.
        UMConfigure.init(this,
                getString(R.string.UMENG_APPKEY),
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,"");
        // The callback builds its string when it is invoked, from the AdReportUtil statics at that
        // moment, joined with ":" as ad_id:androidId:oaid:mac:imei.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return AdReportUtil.ad_id+":"+AdReportUtil.androidId+":"+AdReportUtil.oaid+":"+ AdReportUtil.mac+":"+AdReportUtil.imei;
            }
        });
    }

    /**
     * 加载SDK
     */
    public void loadSDK(){
        channel = HumeSDK.getChannel(getApplicationContext());
        if (channel == null || channel.equals("")) {
            channel = "C1";
        }
        AppInfo.appId = getString(R.string.app_id) + "_" + channel;
        // Used only on the plain path; on success the splash is shown, and on failure the user
        // goes straight to the game.
        ProcAdManager.getInstance().init(getApplication(), AppInfo.appId, new ProcFinishCallBack() {
            @Override
            public void loadFinished() {
                Log.d(TAGAD, "初始化成功");
                showAd();
            }

            @Override
            public void loadFailed() {
                Log.d(TAGAD, "初始化失败");
                goToMainActivity();
            }
        });
    }

    /**
     * 广告
     */
    private void showAd(){
        //1秒后加载开屏广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The post is delayed 1000 ms, and this check stops a splash load on an activity
                // that has already left in the meantime.
                if (!isFinishing()) {
                    showSplashAd();
                }
            }
        }, 1000);
    }

    /**
     * 广告
     */
    private void showSplashAd(){
        //加载开屏广告，传入容纳开屏广告的布局组件和监听类
        ProcAdManager.getInstance().loadSplashView(this, mSplashContainer, 3, new SplashAdLisener() {
            @Override
            public void onADLoaded() {
                // Records a splash event with ReportUtil once the ad has loaded.
                ReportUtil.getInstance().addEvent("AD","Splash");
            }

            @Override
            public void onSkipListener() {
                // Skipping or the countdown ending both leave this path through goToMainActivity,
                // as does onErrorListener below.
                goToMainActivity();
            }

            @Override
            public void onErrorListener(String msg) {
                Log.d(TAGAD, "加载开屏失败"+msg);
                goToMainActivity();
            }

            @Override
            public void onADClickListener() {

            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }
        });
    }

    /**
     * 初始化相关参数
     */
    public void initGame(){
        // AdReportUtil.initBaseInfo runs first because initUmeng's crash callback and loadUuid
        // read the identifiers it fills. loadUuid only starts a request, so loadAppLog runs before
        // the server answers.
        AdReportUtil.initBaseInfo();
        initUmeng();
        loadUuid();
        loadAppLog();
    }

    /**
     * 初始化 AppLog
     */
    private void loadAppLog(){
        InitConfig config = new InitConfig(getString(R.string.RANGER_APPKEY), channel);
        config.setUriConfig(0);
        AppLog.setEncryptAndCompress(true); // 是否开启数据压缩和加密
        config.setAutoStart(true);

        // The channel comes from the AppLog InitConfig built above, which uses the RANGER_APPKEY
        // resource.
        AppLog.init(this, config);
    }

    /**
     * 加载UUID
     */
    private void loadUuid(){
        Log.d(TAG, "加载基础信息...");
        Map<String,String> headerData = new HashMap<>();
        headerData.put("Content-Type","application/json");
        Gson gson = new Gson();
        long time = new Date().getTime();
        UuidReq req = new UuidReq();
        req.setTime(time);
        // The sign is the MD5 hex of a fixed salt followed by the same millisecond timestamp sent
        // in time.
        req.setSign(XRDigestUtils.md5DigestAsHex(("UUID_SIGN_SALT_PLACEHOLDER"+time).getBytes()));
        req.setAndroidId(AdReportUtil.androidId);
        req.setImei(AdReportUtil.imei);
        req.setOaid(AdReportUtil.oaid);
        String url = "https://api-user.game-service.example/jeecg-boot/restaurant/wx/uuid";
        // Both callbacks lead to loadGame, so a failed uuid request only leaves AppInfo.userId
        // unset.
        UrlHttpUtil.postJson(url,gson.toJson(req),headerData,new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int errorCode, String msg) {
                Log.e(TAGAD, msg);
                loadGame();
            }

            @Override
            public void onResponse(String response) {
                getUuidInfo(response);
            }
        });
    }

    public void getUuidInfo(String response){
        Gson gson = new Gson();
        try{
            // Any parse error or null result is swallowed. AppInfo.userId is set only when the
            // code equals 200, and loadGame below runs in every case.
            UserUuidResultUtil resultUtil = gson.fromJson(response,UserUuidResultUtil.class);
            if(new Integer(200).equals(resultUtil.getCode())){
                AppInfo.userId = resultUtil.getResult();
            }
        }catch (Exception e){

        }
        loadGame();
    }


    /**
     * 查询应用广告配置
     */
    public void loadGame(){
        Log.d(TAG, "开始加载游戏资源...");
        Map<String,String> headerData = new HashMap<>();
        headerData.put("Content-Type","application/json");
        Gson gson = new Gson();
        AppPlanQueryParam param = new AppPlanQueryParam();
        // The plan is requested with the bare app_id and the channel as a separate field, not with
        // the combined AppInfo.appId.
        param.setAppId(getString(R.string.app_id));
        channel = HumeSDK.getChannel(getApplicationContext());
        if (channel == null || channel.equals("")) {
            channel = "C1";
        }
        param.setChannel(channel);
        long time = new Date().getTime();
        param.setTime(time);
        // Here the timestamp comes before the salt, the reverse of the uuid request's sign.
        param.setSign(XRDigestUtils.md5DigestAsHex((time+"PLAN_SIGN_SALT_PLACEHOLDER").getBytes()));
        param.setAndroidid(AdReportUtil.androidId);
        param.setMac(AdReportUtil.mac);
        param.setImei(AdReportUtil.imei);
        param.setOaid(AdReportUtil.oaid);
        String paramJson = gson.toJson(param);
        Log.d(TAG," 分包：+++++++++++==:"+ channel);
        String url = "https://api.game-service.example/ad/appplan/find";
        UrlHttpUtil.postJson(url,paramJson,headerData,new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int errorCode, String msg) {
                Log.e(TAG, "加载数据失败:"+msg);
                // A network failure skips every ad and opens AppActivity directly.
                Intent intent = new Intent(SplashAppActivity.this, AppActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(String response) {
                try{
                    // Exceptions thrown in parseAdPlan outside its own try, such as a null
                    // planResult from an empty body, end up here and go to the game.
                    parseAdPlan(response);
                }catch (Exception e){
                    Log.e(TAG, "初始化数据失败:"+e.getMessage());
                    goToMainActivity();
                }
            }
        });

    }

    /**
     * 解密并解析返回的广告配置
     * @param response
     */
    private void parseAdPlan(String response){
        Gson gson = new Gson();
        // 将 JSON 字符串转换为 Java 对象
        SdkAppPlanResultUtil planResult = gson.fromJson(response, SdkAppPlanResultUtil.class);
        // A code of 200 means the result holds DES-encrypted text; any other code, or a null code,
        // takes the plain SDK path.
        if(new Integer(200).equals(planResult.getCode())){
            String json = planResult.getResult();
            try{
                String key = "DES_KEY_PLACEHOLDER";
                // The key is a fixed string, and decrypt gets the encrypted result field of the
                // response.
                String data = DESUtil.decrypt(key,json);
                if(data!=null&&!data.equals("")){
                    //格式：appKey_advertiserId_adId_videoId_interId_splashId_fullVideoId_csjBannerId_gdtBannerId
                    String[] planFields = data.split("_");
                    AdReportUtil.appKey = planFields[0];
                    AdReportUtil.advertiserId = planFields[1];
                    AdReportUtil.ad_id = planFields[2];
                    // Java's split drops trailing empty strings. So "k_a_d" (or "k_a_d___") gives
                    // three elements, planFields[3] throws, and the catch below falls back to
                    // loadSDK. An empty fourth field with later fields present takes the else
                    // branch.
                    if(planFields[3]!=null&&!"".equals(planFields[3])){
                        Constant.isShowGromore = true;
                        Constant.AD_VIDEO = planFields[3]; //激励视频位置代码id
                        Constant.AD_INTER = planFields[4]; //插屏id
                        Constant.AD_SPLASH = planFields[5]; //开屏id
                        Constant.AD_FULL_VIDEO = planFields[6]; //全屏视频id
                        Constant.AD_CSJ_BANNER = planFields[7]; //banner
                        Constant.AD_GDT_BANNER = planFields[8]; //banner
                        Log.d(TAGAD, "load gromore");
                        // If any of fields 4 to 8 is missing, the index error is caught before
                        // this call, isShowGromore is reset to false, and loadSDK runs.
                        laodAdWithCallback();//启动msdk广告
                    }else{
                        Constant.isShowGromore = false;
                        Log.d(TAGAD, "load simple");
                        loadSDK();
                    }
                }else{
                    Log.e(TAGAD, "参数不正确:"+ AppInfo.appId);
                    Constant.isShowGromore = false;
                    Log.d(TAGAD, "load simple");
                    loadSDK();
                }
            }catch (Exception e){
                Log.e(TAGAD, "参数不正确:"+ AppInfo.appId);
                Constant.isShowGromore = false;
                Log.d(TAGAD, "load simple");
                loadSDK();
            }
        }else{
            Log.e(TAGAD, "参数不正确:"+ AppInfo.appId);
            Constant.isShowGromore = false;
            Log.d(TAGAD, "load simple");
            loadSDK();
        }
    }



    /**
     * 设置config回调监听，当config配置更新回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.d(TAGAD, "load ad 在config 回调中加载广告");
            loadSplashAd();
        }
    };

    /**
     * 加载groMore
     */
    private void laodAdWithCallback() {
        //如果config配置信息已经拉取下来则直接加载广告，否则先加载配置
        if (GMMediationAdSdk.configLoadSuccess()) {
            // configLoadSuccess decides between loading now and waiting for
            // mSettingConfigCallback.configLoad to call loadSplashAd later.
            Log.d(TAGAD, "load ad 当前config配置存在，直接加载广告");
            loadSplashAd();
        } else {
            Log.d(TAGAD, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置加载回调监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Only a null id skips the ad; the id is set only when the plan's fourth field is
        // non-empty.
        if (Constant.AD_SPLASH == null){
            goToMainActivity();
        }else{
            //设置渠道获取
            channel = HumeSDK.getChannel(getApplicationContext());
            if (channel == null || channel.equals("")) {
                channel = "C1";
            }
            // The channel is passed to the SDK as user segment info before the ad object is
            // created.
            GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
            userInfoForSegment.setChannel(channel);// 传媒体渠道
            GMMediationAdSdk.setUserInfoForSegment(userInfoForSegment);
            // The listener must be set before loadAd, so show, skip and dismiss events reach
            // mSplashAdListener.
            mTTSplashAd = new GMSplashAd(this, Constant.AD_SPLASH); //此处传入代码位Id.
            //设置开屏广告监听
            mTTSplashAd.setAdSplashListener(mSplashAdListener);
            //创建广告请求参数AdSlot
            GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                    //广告期望的图片大小
                    .setImageAdSize(1080, 1920)
                    .setTimeOut(AD_TIME_OUT)
                    //开屏按钮配置
                    .setSplashButtonType(1)
                    //下载类广告是否在下载的时候显示弹窗提示
                    .setDownloadType(0)
                    .build();


            // A successful load only shows the ad. Leaving the screen is then driven by
            // mSplashAdListener, while load failure and timeout go to the game directly.
            mTTSplashAd.loadAd(adSlot,
                    new GMSplashAdLoadCallback() {
                        @Override
                        public void onSplashAdLoadSuccess() {
                            // Guards the show call against a null ad object.
                            if (mTTSplashAd != null) {
                                //设置开屏广告展示区域
                                mTTSplashAd.showAd(mSplashContainer);
                            }
                        }

                        @Override
                        public void onSplashAdLoadFail(AdError adError) {
                            mHasLoaded = true;
                            Log.d(TAGAD, adError.message);
                            Log.e(TAGAD, "load splash ad error : " + adError.code + ", " + adError.message);
                            if (mTTSplashAd != null) {
                                Log.d(TAGAD, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                            }
                            goToMainActivity();
                        }

                        @Override
                        public void onAdLoadTimeout() {
                            mHasLoaded = true;
                            Log.i(TAGAD, "开屏广告加载超时.......");
                            if (mTTSplashAd != null) {
                                Log.d(TAGAD, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                            }
                            goToMainActivity();
                        }

                    });
        }

    }

    /**
     * 上报ad
     */
    private void loadLog(){
        // Reports one splash show with the network platform id, the network placement id and a
        // price string derived from getPreEcpm.
        if(mTTSplashAd!=null){
            String preEcpm = mTTSplashAd.getPreEcpm();
            Log.d(TAGAD, "getAdNetworkPlatformId:"+mTTSplashAd.getAdNetworkPlatformId()+":getAdNetworkRitId:"+
                    mTTSplashAd.getAdNetworkRitId()+":getPreEcpm:"+preEcpm);
            // These values are passed through without scaling, except "1.0", which becomes "0.01".
            // A null preEcpm is sent as null.
            if(preEcpm==null||"".equals(preEcpm)||"-1".equals(preEcpm)||"-2".equals(preEcpm)||"-3".equals(preEcpm)||"1.0".equals(preEcpm)||"0".equals(preEcpm)){
                if("1.0".equals(preEcpm)){
                    preEcpm = "0.01";
                }
                ReportUtil.getInstance().sendEvent( channel,reportAppId,AdReportUtil.ad_id,"AD","Splash",""+mTTSplashAd.getAdNetworkPlatformId(),mTTSplashAd.getAdNetworkRitId(),preEcpm,
                        AdReportUtil.imei,AdReportUtil.androidId,AdReportUtil.oaid,AdReportUtil.mac);
            }else{
                float ecpm = 0;
                try{
                    // Other values are divided by 100, so "250" is reported as "2.5". If parsing
                    // fails, 0.0 is sent.
                    ecpm = Float.parseFloat(preEcpm)/100;
                }catch(Exception e){

                }
                ReportUtil.getInstance().sendEvent( channel,reportAppId,AdReportUtil.ad_id,"AD","Splash",""+mTTSplashAd.getAdNetworkPlatformId(),mTTSplashAd.getAdNetworkRitId(),""+ecpm,
                        AdReportUtil.imei,AdReportUtil.androidId,AdReportUtil.oaid,AdReportUtil.mac);
            }

        }
    }

    /**
     * 开屏广告加载监听
     */
    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {

        @Override
        public void onAdClicked() {
            // Marks that the ad was clicked, one of the three flags checked in onAdDismiss.
            baiduSplashAdClicked = true;
            Log.d(TAGAD, "onAdClicked");
        }

        // loadLog runs each time the ad is shown, so the report uses the network and price of the
        // ad actually displayed.
        @Override
        public void onAdShow() {
            //开屏广告展示
            loadLog();
            Log.d(TAGAD, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            //广告展示失败
            Log.d(TAGAD, "onAdShowFail");
            // A show failure has no retry and sends the user to the game.
            goToMainActivity();
        }

        @Override
        public void onAdSkip() {
            //倒计时结束或者用户点击了跳过，进入应用主页面
            Log.d(TAGAD, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            //广告关闭，进入应用主页面
            Log.d(TAGAD, "onAdDismiss");
            if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {//百度开屏广告被点击且页面已暂停时不跳转
                return;
            }
            goToMainActivity();
        }

    };


    @Override
    protected void onDestroy() {
        // Unregistering stops a config that arrives after destruction from calling loadSplashAd on
        // this finished activity.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        super.onDestroy();
    }

    /**
     * 跳转主页面
     */
    private void goToMainActivity() {
        // finish() removes the splash from the back stack, so Back in AppActivity does not return
        // to it.
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

}
