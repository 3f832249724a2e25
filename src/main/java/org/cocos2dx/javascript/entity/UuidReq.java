/*
 * Write-only request body for the uuid call, filled through setters and read by the JSON
 * serialiser from its fields.
 */
package org.cocos2dx.javascript.entity;

/**
 * 用户uuid请求：time, sign = md5(salt + time), and the device ids.
 */
public class UuidReq {
    /**
     * A primitive long, so an unset time is 0, not null, unlike AppPlanQueryParam's Long.
     */
    private long time;
    private String sign;
    private String androidId;
    private String imei;
    private String oaid;

    public void setTime(long time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
