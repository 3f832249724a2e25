/*
 * Application entry point that quits on emulators, then requests the OAID, starts a background IP
 * lookup and initialises the GroMore mediation SDK and Umeng analytics. Both SDK set-ups read the
 * distribution channel from HumeSDK and fall back to C1 when it is null or empty. The OAID reaches
 * the ad reporting code through the static AdReportUtil.oaid field once the helper calls back.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.umeng.commonsdk.UMConfigure;
import com.velnono.qwxk.R;

import org.cocos2dx.javascript.util.AdReportUtil;
import org.cocos2dx.javascript.util.IpUtils;
import org.cocos2dx.javascript.util.OaidHelper;

public class CocosApplication extends Application {

    private static String TAG = "CocosApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // The emulator check runs first, so on an emulator the process ends before any identifier
        // lookup or SDK initialisation.
        checkEmulator();
        getoaid();
        getNetIp();
        initGromore();
        initUM();

    }

    //检测是否为模拟器
    private void checkEmulator() {
        if (EmulatorDetectUtil.isEmulator(this)) {
            // Exit ends the whole process, not just this component.
            System.exit(0);
        }
    }

    private void initGromore(){
        //按分包渠道构造人群分组信息，渠道为空时使用 C1
        String channelStr =  HumeSDK.getChannel(getApplicationContext());
        // A null or empty channel becomes C1, so the segment always carries a channel.
        if(channelStr == null || channelStr.equals("")){
            channelStr = "C1";
        }
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setChannel(channelStr);

        String appId = "YOUR_GROMORE_APP_ID";

        // The segment built above tags this install with its channel in the mediation config.
        GMMediationAdSdk.initialize(this, new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName("趣玩星空")
                .setDebug(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(new GMPangleOption.Builder().setTitleBarTheme(1).build())
                .build());
    }

    public void getNetIp(){
        // The lookup runs on its own thread so onCreate does not wait for it; nothing here joins
        // the thread or reads a result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取网络地址
                IpUtils.getNetIp();
            }
        }).start();
    }

    public void initUM(){
        String appKey = getString(R.string.UMENG_APPKEY);

        String channel = HumeSDK.getChannel(getApplicationContext());
        if(channel == null || channel.equals("")){
            channel = "C1";
        }
        Log.d(TAG,"分包：+++++++++++=="+":"+channel);
        // preInit only pre-initialises the analytics SDK with the key and channel, using the same
        // C1 fallback as initGromore.
        UMConfigure.preInit(this, appKey, channel);
        UMConfigure.setLogEnabled(false);

    }

    private void getoaid() {
        try {
            OaidHelper oaidHelper = new OaidHelper(new OaidHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(@NonNull String oaid) {
                    // Empty IDs are ignored, so AdReportUtil.oaid keeps any earlier value.
                    if(!TextUtils.isEmpty(oaid)){
                        AdReportUtil.oaid = oaid;
                    }
                }
            });
            oaidHelper.CallFromReflect(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
