/*
 * Stand-in for the Pangle (TT, openadsdk) ad SDK: the constants the app passes.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;
    /** Interaction type of an ad that opens a page in the browser (no app download). */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private TTAdConstant() {
    }

    /** The scene a reward video is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
