/*
 * Holds startup settings and lets Android pass them between components as a Parcelable. The
 * settings include update flags, a download link, a token, two integer weights, app-id values,
 * agreement and help texts, an invitation link and an ad switch. writeToParcel writes the fifteen
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two must always change together. Getters and setters give plain access with no checks.
 */
package com.talnofen.main_qwdd.model.entiy;

import android.os.Parcel;
import android.os.Parcelable;

public class StartEntity implements Parcelable {

    /**
     * One of only two int fields, read and written with readInt and writeInt. All the other fields
     * go through readString and writeString.
     */
    private int csjWeight;
    private String downloadUrl;
    /**
     * Update flags are strings, not booleans. A null survives the parcel round trip because
     * Parcel.writeString accepts null and readString returns it.
     */
    private String existsUpdate;
    private String forceUpdate;
    private String newAppVersion;
    private String token;
    private int ylhWeight;
    private String wxAppId;
    private String wxAppSecret;
    private String userAgreement;
    private String userPrivacyStatement;
    private String problem;
    private String invitationUrl;
    private String adEnable;
    private String makeGoldCoinProblem;

    /**
     * The only declared constructor; with no no-argument constructor, Java code outside the
     * package gets instances from CREATOR or a subclass. Reads must follow writeToParcel exactly.
     * Reading in another order, or skipping a field, shifts every later value into the wrong
     * field.
     */
    protected StartEntity(Parcel in) {
        csjWeight = in.readInt();
        downloadUrl = in.readString();
        existsUpdate = in.readString();
        forceUpdate = in.readString();
        newAppVersion = in.readString();
        token = in.readString();
        ylhWeight = in.readInt();
        wxAppId = in.readString();
        wxAppSecret = in.readString();
        userAgreement = in.readString();
        userPrivacyStatement = in.readString();
        problem = in.readString();
        invitationUrl = in.readString();
        adEnable = in.readString();
        makeGoldCoinProblem = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild StartEntity objects from a
     * Parcel, such as one read from an Intent extra or a Bundle.
     */
    public static final Creator<StartEntity> CREATOR = new Creator<StartEntity>() {
        @Override
        public StartEntity createFromParcel(Parcel in) {
            return new StartEntity(in);
        }

        // Returns an array of the requested size with every slot null; Android fills it in when
        // unmarshalling arrays.
        @Override
        public StartEntity[] newArray(int size) {
            return new StartEntity[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, which is the special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This int and string order is the layout the constructor expects, so a new field must go
        // at the same position in both places. The flags argument is not used.
        dest.writeInt(csjWeight);
        dest.writeString(downloadUrl);
        dest.writeString(existsUpdate);
        dest.writeString(forceUpdate);
        dest.writeString(newAppVersion);
        dest.writeString(token);
        dest.writeInt(ylhWeight);
        dest.writeString(wxAppId);
        dest.writeString(wxAppSecret);
        dest.writeString(userAgreement);
        dest.writeString(userPrivacyStatement);
        dest.writeString(problem);
        dest.writeString(invitationUrl);
        dest.writeString(adEnable);
        dest.writeString(makeGoldCoinProblem);
    }

    public int getCsjWeight() {
        return csjWeight;
    }

    public void setCsjWeight(int csjWeight) {
        this.csjWeight = csjWeight;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getExistsUpdate() {
        return existsUpdate;
    }

    public void setExistsUpdate(String existsUpdate) {
        this.existsUpdate = existsUpdate;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getNewAppVersion() {
        return newAppVersion;
    }

    public void setNewAppVersion(String newAppVersion) {
        this.newAppVersion = newAppVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getYlhWeight() {
        return ylhWeight;
    }

    public void setYlhWeight(int ylhWeight) {
        this.ylhWeight = ylhWeight;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getUserPrivacyStatement() {
        return userPrivacyStatement;
    }

    public void setUserPrivacyStatement(String userPrivacyStatement) {
        this.userPrivacyStatement = userPrivacyStatement;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public String getAdEnable() {
        return adEnable;
    }

    public void setAdEnable(String adEnable) {
        this.adEnable = adEnable;
    }

    public String getMakeGoldCoinProblem() {
        return makeGoldCoinProblem;
    }

    public void setMakeGoldCoinProblem(String makeGoldCoinProblem) {
        this.makeGoldCoinProblem = makeGoldCoinProblem;
    }
}
