package org.cocos2dx.javascript.entity;

/**
 * 应用广告方案结果：code 200 and the DES-encrypted plan as result.
 */
public class SdkAppPlanResultUtil {
    private Integer code;
    private String result;

    public Integer getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
