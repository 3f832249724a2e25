package org.cocos2dx.javascript.entity;

/**
 * 用户uuid结果：code 200 and the uuid as result.
 */
public class UserUuidResultUtil {
    private Integer code;
    private String result;

    public Integer getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
