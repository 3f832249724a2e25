/*
 * Holds a user's profile and account values as fourteen nullable strings, and lets Android pass
 * them between components through a Parcel. Writing and reading go field by field in one fixed
 * order. writeToParcel emits the fields, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. The getters and setters are plain field access
 * with no checks or conversion, so amounts and flags stay as text. No no-argument constructor is
 * declared, so the only declared way to build an instance is from a Parcel.
 */
package com.talnofen.main_qwdd.model.entiy;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoEntity implements Parcelable {
    /**
     * Every field is a String, including those whose names suggest amounts or yes/no states.
     * Parcel.writeString and readString carry null, so any field may come back null after a round
     * trip.
     */
    private String alipayAuth;
    private String avatar;
    private String exchangeSuccessCashYuan;
    private String inviteCode;
    private String nickname;
    private String realAuth;
    private String sex;
    private String tempUser;
    private String totalGoldCoinYuan;
    private String wxAuth;
    private String cumulativeGoldCoinYuan;
    private String mobile;
    private String realNum;
    private String realName;

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them. If a field is
     * added, removed or moved in one method but not the other, every later value shifts into the
     * wrong field.
     */
    protected UserInfoEntity(Parcel in) {
        alipayAuth = in.readString();
        avatar = in.readString();
        exchangeSuccessCashYuan = in.readString();
        inviteCode = in.readString();
        nickname = in.readString();
        realAuth = in.readString();
        sex = in.readString();
        tempUser = in.readString();
        totalGoldCoinYuan = in.readString();
        wxAuth = in.readString();
        cumulativeGoldCoinYuan = in.readString();
        mobile = in.readString();
        realNum = in.readString();
        realName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor above reads, so keep the two lists
        // aligned entry for entry.
        dest.writeString(alipayAuth);
        dest.writeString(avatar);
        dest.writeString(exchangeSuccessCashYuan);
        dest.writeString(inviteCode);
        dest.writeString(nickname);
        dest.writeString(realAuth);
        dest.writeString(sex);
        dest.writeString(tempUser);
        dest.writeString(totalGoldCoinYuan);
        dest.writeString(wxAuth);
        dest.writeString(cumulativeGoldCoinYuan);
        dest.writeString(mobile);
        dest.writeString(realNum);
        dest.writeString(realName);
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must stay public
     * static and keep that name.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            return new UserInfoEntity(in);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            // Returns an array of the requested size in which every slot is still null.
            return new UserInfoEntity[size];
        }
    };

    public String getAlipayAuth() {
        return alipayAuth;
    }

    public void setAlipayAuth(String alipayAuth) {
        this.alipayAuth = alipayAuth;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExchangeSuccessCashYuan() {
        return exchangeSuccessCashYuan;
    }

    public void setExchangeSuccessCashYuan(String exchangeSuccessCashYuan) {
        this.exchangeSuccessCashYuan = exchangeSuccessCashYuan;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(String realAuth) {
        this.realAuth = realAuth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTempUser() {
        return tempUser;
    }

    public void setTempUser(String tempUser) {
        this.tempUser = tempUser;
    }

    public String getTotalGoldCoinYuan() {
        return totalGoldCoinYuan;
    }

    public void setTotalGoldCoinYuan(String totalGoldCoinYuan) {
        this.totalGoldCoinYuan = totalGoldCoinYuan;
    }

    public String getWxAuth() {
        return wxAuth;
    }

    public void setWxAuth(String wxAuth) {
        this.wxAuth = wxAuth;
    }

    public String getCumulativeGoldCoinYuan() {
        return cumulativeGoldCoinYuan;
    }

    public void setCumulativeGoldCoinYuan(String cumulativeGoldCoinYuan) {
        this.cumulativeGoldCoinYuan = cumulativeGoldCoinYuan;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealNum() {
        return realNum;
    }

    public void setRealNum(String realNum) {
        this.realNum = realNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
