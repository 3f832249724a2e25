/*
 * Carries the state of a morning sign-in screen: several show-button flags, a countdown, success
 * and failure counts, a registration period and amount, a reward pool, an avatar list and three
 * MorningSignUser records. Apart from popupFailure, every flag and number is a string, so the
 * class imposes no format and the reading code decides what counts as shown or hidden. Getters
 * return exactly what was set, with no copies or defaults.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class MorningSignInfoResponse {


    /**
     * The three show...But fields are strings, not booleans. A missing value is therefore null
     * rather than false, and each caller must compare the text itself.
     */
    private String showRegisterBut;
    private String showSignInBut;
    private String showTomorrowSignInCountdownBut;
    /**
     * Seconds are held as a string, so a countdown must parse it first and cope with null or
     * non-numeric text.
     */
    private String tomorrowSignInCountdownSeconds;
    /**
     * The only boolean flag in the class; it is false until set.
     */
    private boolean popupFailure;
    private String signInFailureNumber;
    private String signInSuccessNumber;
    private String registerNper;
    private String registerGoldCoinYuan;
    private String rewardPoolYuan;
    /**
     * A list of plain strings. getAvatarList returns this same list, so one caller's changes are
     * visible to all others.
     */
    private ArrayList<String> avatarList;
    /**
     * These are three separate MorningSignUser references. Any of them may be null if never set,
     * and nothing stops two of them from pointing at the same object.
     */
    private MorningSignUser luckKingUser;
    private MorningSignUser handSpeedKingUser;
    private MorningSignUser breathtakingKingUser;

    public ArrayList<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(ArrayList<String> avatarList) {
        this.avatarList = avatarList;
    }

    public boolean isPopupFailure() {
        return popupFailure;
    }

    public void setPopupFailure(boolean popupFailure) {
        this.popupFailure = popupFailure;
    }

    public String getRegisterGoldCoinYuan() {
        return registerGoldCoinYuan;
    }

    public void setRegisterGoldCoinYuan(String registerGoldCoinYuan) {
        this.registerGoldCoinYuan = registerGoldCoinYuan;
    }

    public String getRegisterNper() {
        return registerNper;
    }

    public void setRegisterNper(String registerNper) {
        this.registerNper = registerNper;
    }

    public String getRewardPoolYuan() {
        return rewardPoolYuan;
    }

    public void setRewardPoolYuan(String rewardPoolYuan) {
        this.rewardPoolYuan = rewardPoolYuan;
    }

    public String getShowRegisterBut() {
        return showRegisterBut;
    }

    public void setShowRegisterBut(String showRegisterBut) {
        this.showRegisterBut = showRegisterBut;
    }

    public String getShowSignInBut() {
        return showSignInBut;
    }

    public void setShowSignInBut(String showSignInBut) {
        this.showSignInBut = showSignInBut;
    }

    public String getShowTomorrowSignInCountdownBut() {
        return showTomorrowSignInCountdownBut;
    }

    public void setShowTomorrowSignInCountdownBut(String showTomorrowSignInCountdownBut) {
        this.showTomorrowSignInCountdownBut = showTomorrowSignInCountdownBut;
    }

    public String getSignInFailureNumber() {
        return signInFailureNumber;
    }

    public void setSignInFailureNumber(String signInFailureNumber) {
        this.signInFailureNumber = signInFailureNumber;
    }

    public String getSignInSuccessNumber() {
        return signInSuccessNumber;
    }

    public void setSignInSuccessNumber(String signInSuccessNumber) {
        this.signInSuccessNumber = signInSuccessNumber;
    }

    public String getTomorrowSignInCountdownSeconds() {
        return tomorrowSignInCountdownSeconds;
    }

    public void setTomorrowSignInCountdownSeconds(String tomorrowSignInCountdownSeconds) {
        this.tomorrowSignInCountdownSeconds = tomorrowSignInCountdownSeconds;
    }

    public MorningSignUser getBreathtakingKingUser() {
        return breathtakingKingUser;
    }

    public void setBreathtakingKingUser(MorningSignUser breathtakingKingUser) {
        this.breathtakingKingUser = breathtakingKingUser;
    }

    public MorningSignUser getHandSpeedKingUser() {
        return handSpeedKingUser;
    }

    public void setHandSpeedKingUser(MorningSignUser handSpeedKingUser) {
        this.handSpeedKingUser = handSpeedKingUser;
    }

    public MorningSignUser getLuckKingUser() {
        return luckKingUser;
    }

    public void setLuckKingUser(MorningSignUser luckKingUser) {
        this.luckKingUser = luckKingUser;
    }
}
