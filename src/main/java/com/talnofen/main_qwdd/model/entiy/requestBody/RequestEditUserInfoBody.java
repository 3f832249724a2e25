package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of POST /api/user/basic. Only the fields that were set are sent (Gson leaves out nulls),
 * so one request changes one thing.
 */
public class RequestEditUserInfoBody {
    private String avatar;
    private String nickName;
    private String sex;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
