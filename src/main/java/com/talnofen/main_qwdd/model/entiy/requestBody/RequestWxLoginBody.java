package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of /api/user/wxLogin. A third-party login sends uid and openid only; binding a phone adds
 * the phone, its SMS code, the invite code and the profile taken from the third party.
 */
public class RequestWxLoginBody {
    private String uid;
    private String openid;
    private String avatar;
    private String nickname;
    private String sex;
    private String inviteCode;
    private String mobile;
    private String smsCode;

    public RequestWxLoginBody(String uid, String openid) {
        this.uid = uid;
        this.openid = openid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
