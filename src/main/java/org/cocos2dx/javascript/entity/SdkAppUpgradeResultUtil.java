package org.cocos2dx.javascript.entity;

/**
 * 应用升级结果：code 200 and the newest version as result.
 */
public class SdkAppUpgradeResultUtil {
    private Integer code;
    private AppUpdateInfo result;

    public Integer getCode() {
        return code;
    }

    public AppUpdateInfo getResult() {
        return result;
    }
}
