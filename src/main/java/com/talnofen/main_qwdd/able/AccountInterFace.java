/*
 * Supplies twelve string IDs: an app ID plus splash, video, banner, express and unified IDs for
 * each of the TT and GDT groups.
 */
package com.talnofen.main_qwdd.able;

public interface AccountInterFace {
    String getTTAppid();

    String getTTSplashid();

    String getTTVideoid();

    String getTTBannerid();

    String getTTExpressid();

    String getTTUnifiedid();

    String getGDTAppid();

    String getGDTSplashid();

    String getGDTVideoid();

    String getGDTBannerid();

    String getGDTExpressid();

    String getGDTUnifiedid();


}
