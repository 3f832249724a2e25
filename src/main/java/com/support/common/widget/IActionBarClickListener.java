/*
 * Callback that receives the home, back or action view clicked in ActionBar.
 */
package com.support.common.widget;

import android.view.View;

/**
 * Actionbar click interface
 */
public interface IActionBarClickListener {
	void onActionbarClick(View view);
}
