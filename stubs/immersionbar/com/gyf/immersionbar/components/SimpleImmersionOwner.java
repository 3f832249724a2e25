/*
 * Stand-in for ImmersionBar's components (com.gyf.immersionbar): a fragment that sets up the
 * status bar when it becomes visible, driven by SimpleImmersionProxy.
 */
package com.gyf.immersionbar.components;

public interface SimpleImmersionOwner {

    /** Sets up the status bar (typically ImmersionBar.with(this)...init()). */
    void initImmersionBar();

    /** Whether initImmersionBar is to be called at all. */
    boolean immersionBarEnabled();
}
