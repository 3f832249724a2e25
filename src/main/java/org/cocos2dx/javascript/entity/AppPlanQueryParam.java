/*
 * Request body for the app plan query, filled through setters and read by the JSON serialiser from
 * its fields, as it has no getters.
 */
package org.cocos2dx.javascript.entity;

/**
 * 应用广告方案（及升级）查询参数。Unset fields are left out of the JSON.
 */
public class AppPlanQueryParam {
    private String appId;
    private String channel;
    /**
     * A boxed Long, unlike UuidReq's long, so an unset time stays null and can be left out of the
     * JSON; setTime boxes the primitive it is given.
     */
    private Long time;
    private String sign;
    private String androidid;
    private String mac;
    private String imei;
    private String oaid;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
