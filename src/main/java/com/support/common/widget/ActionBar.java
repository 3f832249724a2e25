/*
 * Builds a title bar on a RelativeLayout whose children come from a layout resource. initView
 * looks up the home, back, title, logo, divider, custom-content stub and action-row views, and
 * most other methods act on those references, so initView has to run first. Right-hand actions are
 * either inflated from item layouts or passed in, then tagged with a caller-chosen Integer id and
 * kept in the action row. Removing, hiding and showing an action find it by that tag. Clicks on
 * the home button, back button and actions all reach onClick, which hands the clicked view to the
 * one IActionBarClickListener.
 */
package com.support.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.support.common.R;

/**
 * Main common Actionbar , extends {@link android.widget.RelativeLayout}
 */
public class ActionBar extends RelativeLayout implements View.OnClickListener {

	/**
	 * Single receiver for every click routed through onClick; while it is null, clicks are
	 * dropped. Both this setter and initView assign it, and whichever runs last wins.
	 */
	private IActionBarClickListener listener;
	public void setListener(IActionBarClickListener listener) {
		this.listener = listener;
	}
	private LinearLayout mActionsView;
	private LayoutInflater mInflater;
	private ImageButton mHomeBtn;
	private ActionbarTitleView mTitleView;
	/**
	 * Holds the image button from the most recent inflateAction call only, so
	 * setImgBtnActionBackgroundColor recolors just that one; it stays null until an image action
	 * has been inflated.
	 */
	private ImageButton mLabelImgBtnView;
	private ImageView mLogoView;
	private ViewStub mActionbarContent;
	private View line;
	private ImageButton mGoBackBtn;


	@SuppressLint("InflateParams")
	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The inflater is kept for inflating action items into the action row later.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Each lookup searches this view's own hierarchy, so the children must already be inflated;
	 * this also replaces any listener set earlier.
	 */
	public void initView(IActionBarClickListener onActionBarListener) {
		this.listener = onActionBarListener;
		mHomeBtn  = findViewById(R.id.actionbar_home_btn);
		mGoBackBtn  = findViewById(R.id.actionbar_back_btn);
		mTitleView = findViewById(R.id.actionbar_title);
		mLogoView  = findViewById(R.id.actionbar_logo);
		mActionsView  = findViewById(R.id.actionbar_actions);
		line = findViewById(R.id.line);
		mActionbarContent  = findViewById(R.id.action_content);

		// The home button is tagged with its own view id, so a listener reading tags gets a value
		// for it as it does for actions.
		mHomeBtn.setTag(Integer.valueOf(mHomeBtn.getId()));
		mHomeBtn.setOnClickListener(this);
	}

	public void hideActionBar(){
		this.setVisibility(View.GONE);
	}

	/**
	 * Passing true hides the home button and detaches its click handler; false shows it, re-tags
	 * it and routes its clicks to onClick.
	 */
	public void setHomeAction(boolean gone) {

		mHomeBtn.setVisibility(gone ? View.GONE : View.VISIBLE);
		if (!gone) {
			mHomeBtn.setTag(Integer.valueOf(mHomeBtn.getId()));
		}
		mHomeBtn.setOnClickListener(gone?null:this);
	}

	/**
	 * Unlike the home variant, the tag is set even when hiding; the click handler is attached only
	 * when show is true.
	 */
	public void setGoBackAction(boolean show) {

		mGoBackBtn.setVisibility(show ? View.VISIBLE : View.GONE);
		mGoBackBtn.setTag(Integer.valueOf(mGoBackBtn.getId()));
		mGoBackBtn.setOnClickListener(show?this:null);
	}

	public void setHomeAction(int imageRes) {

		mHomeBtn.setImageResource(imageRes);
		mHomeBtn.setVisibility(View.VISIBLE);

		// Repeats the visibility change, but also restores the tag and click handler in case an
		// earlier setHomeAction(true) removed them.
		setHomeAction(false);
	}

	public void setTitle(CharSequence text) {
		mTitleView.setText(text);

		mTitleView.setVisibility(View.VISIBLE);
	}

	public void setTitle(int resid) {

		mTitleView.setText(resid);
		mTitleView.setVisibility(View.VISIBLE);
	}

	public void setTitleColor(int colorid){
		mTitleView.setTextColor(colorid);
	}

	public void setImageLogo(int resId) {
		if(mLogoView.getVisibility() != View.VISIBLE) {
			mLogoView.setVisibility(View.VISIBLE);
		}
		mLogoView.setImageResource(resId);
	}

	/**
	 * A ViewStub can be inflated only once, so this works on the first call. The optional listener
	 * goes on the inflated root, not through the bar's own listener.
	 */
	public View setMyView(final int layoutId, final OnClickListener customOnClickListener) {
		mActionbarContent.setLayoutResource(layoutId);
		View tempView = mActionbarContent.inflate();
		if (null != customOnClickListener) {
			if (tempView != null) {
				tempView.setOnClickListener(customOnClickListener);
			}
		}
		return tempView;
	}

	public void setOnTitleClickListener(OnClickListener onTitleClickListener) {
		mTitleView.setOnClickListener(onTitleClickListener);
	}

	/**
	 * Adds a category Action to the right of the actionbar*/
	public View addAction(int id,View view) {
		// Any child already tagged with the same id is removed first, so the new view replaces it
		// and is appended at the end of the row.
		removeAction(id);
		final int index = mActionsView.getChildCount() ;
		view.setTag(Integer.valueOf(id));
		mActionsView.addView(view, index);
		view.setOnClickListener(this);
		return view;
	}
	/**
	 * Adds a category Action to the right of the actionbar*/
	public View addAction(int id,int drawableResId) {
		removeAction(id);
		// Removing before reading the count makes the index point past the last remaining child;
		// the overload called then removes again and finds nothing.
		return addAction(id, drawableResId, mActionsView.getChildCount());
	}
	/**
	 * Adds a refresh categoty Action to the right of the actionbar*/
	public View addRefreshAction(int id ,int drawableResId) {
		removeAction(id);
		return addRefreshAction(id, drawableResId, mActionsView.getChildCount());
	}
	/**
	 * Adds a button to the right of the actionbar*/
	public View addButtonAction(int id,int stringResId, int backgroundId) {
		removeAction(id);
		return addButtonAction(id, stringResId,backgroundId, mActionsView.getChildCount());
	}

	public View addButtonActionAddTextColor(int id,int stringResId, int backgroundId, int textColorId) {
		removeAction(id);
		return addButtonAction(id, stringResId,backgroundId,textColorId, mActionsView.getChildCount());
	}
	/**
	 * Adds a category Action to the right of the actionbar*/
	public View addAction(int id,int drawableResId, int index) {
		removeAction(id);
		final View view = inflateAction(id,drawableResId);
		mActionsView.addView(view, index);
		view.setOnClickListener(this);
		return view;
	}
	/**
	 * Adds a refresh categoty Action to the right of the actionbar*/
	public View addRefreshAction(int id,int drawableResId, int index) {
		// Unlike the two-argument form, this does not remove by id first, so an entry with the
		// same id stays in the row unless removed beforehand.
		View view = inflateRefreshAction(id, drawableResId);
		mActionsView.addView(view, index);
		view.setOnClickListener(this);
		return view;
	}
	/**
	 * Adds a button to the right of the actionbar*/
	public View addButtonAction(int id,int stringResId, int backgroundId, int index) {
		// A text color of 0 makes inflateButtonAction keep the layout's own color; as with the
		// refresh variant, nothing is removed by id here.
		final View view = inflateButtonAction(id,stringResId, backgroundId,0);
		mActionsView.addView(view, index);
		view.setOnClickListener(this);
		return view;
	}

	public View addButtonAction(int id,int stringResId, int backgroundId, int textColorId, int index) {
		final View view = inflateButtonAction(id,stringResId, backgroundId, textColorId);
		mActionsView.addView(view, index);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * Only a positive resource id and an index inside the row are applied. A Button child takes
	 * the id as its text resource, an ImageButton child takes it as its image, and any other child
	 * is left as is.
	 */
	public void setItemContent(int index,int drawableResId){
		if(drawableResId > 0&& index >= 0 && index < mActionsView.getChildCount()){
			View child = mActionsView.getChildAt(index);
			if(child instanceof Button){
				((Button)child).setText(drawableResId);
			}else if(child instanceof ImageButton){
				((ImageButton)child).setImageResource(drawableResId);
			}
		}
	}

	/**
	 * Ignores non-positive ids and out-of-range indexes instead of touching the row.
	 */
	public void setItemBackground(int index,int resId){
		if(resId > 0&& index >= 0 && index < mActionsView.getChildCount()){
			mActionsView.getChildAt(index).setBackgroundResource(resId);
		}
	}

	public void removeAllActions() {
		mActionsView.removeAllViews();
	}

	public void removeActionAt(int index) {
		mActionsView.removeViewAt(index);
	}

	/**
	 * Removes every action whose tag equals id, not just the first one.
	 */
	public void removeAction(int id) {
		final int count = mActionsView.getChildCount();
		View v;
		// Walking from the last index down keeps the indexes of children not yet visited unchanged
		// as views are removed.
		for (int i = count - 1; i >= 0; i--) {
			v = mActionsView.getChildAt(i);
			if(v != null && (((Integer) v.getTag()).intValue() == id))
				mActionsView.removeView(v);
		}
	}

	/**
	 * Hidden actions stay in the row as GONE, so they keep their index and still count in
	 * getActionCount.
	 */
	public void hideActionView(int id) {
		final int count = mActionsView.getChildCount();
		View v;
		for (int i = 0; i < count; i++) {
			v = mActionsView.getChildAt(i);
			if(v != null && (((Integer) v.getTag()).intValue() == id))
				v.setVisibility(View.GONE);
		}
	}

	public void showActionView(int id) {
		final int count = mActionsView.getChildCount();
		View v;
		for (int i = 0; i < count; i++) {
			v = mActionsView.getChildAt(i);
			if(v != null && (((Integer) v.getTag()).intValue() == id))
				v.setVisibility(View.VISIBLE);
		}
	}

	public int getActionCount() {
		return mActionsView.getChildCount();
	}

	private View inflateAction(int id,int drawableResId) {
		View view = mInflater
				.inflate(R.layout.mt_actionbar_right_item, mActionsView, false);

		mLabelImgBtnView = view.findViewById(R.id.actionbar_item);
		mLabelImgBtnView.setImageResource(drawableResId);
		mLabelImgBtnView.setTag(Integer.valueOf(id));
		return view;
	}

	private View inflateRefreshAction(int id,int drawableResId) {
		View view = mInflater
				.inflate(R.layout.mt_actionbar_right_refresh_item, mActionsView, false);

		ImageButton button = view.findViewById(R.id.actionbar_item);
		button.setImageResource(drawableResId);
		button.setTag(Integer.valueOf(id));
		return view;
	}

	private View inflateButtonAction(int id,int stringResId,int backgroundId, int textColorId) {
		View view = mInflater
				.inflate(R.layout.mt_actionbar_right_button_item, mActionsView, false);

		Button button = view.findViewById(R.id.actionbar_item);
		button.setText(stringResId);
		button.setTag(Integer.valueOf(id));
		// Values of zero or below keep the background and text color defined in the item layout.
		if(backgroundId > 0) {
			button.setBackgroundResource(backgroundId);
		}

		if (textColorId>0){
			button.setTextColor(getResources().getColor(textColorId));
		}
		return view;
	}

	public void setBarViewBackgroundColor(int color){
		// Zero is treated as no change, so the fully transparent color 0 cannot be set through
		// this setter or the other color setters below.
		if (color != 0) {
			this.setBackgroundColor(color);
		}
	}

	public void setBarViewBackground(int res){
		if (res != 0) {
			this.setBackgroundResource(res);
		}
	}

	public void setHomeBtnBackgroundColor(int color){
		if (color != 0) {
			mHomeBtn.setBackgroundColor(color);
		}
	}

	public void setHomeBtnBackground(int res){
		if (res != 0) {
			mHomeBtn.setBackgroundResource(res);
		}
	}

	public void setImgBtnActionBackgroundColor(int color){
		if (color != 0) {
			if (null != mLabelImgBtnView) {
				mLabelImgBtnView.setBackgroundColor(color);
			}
		}
	}

	public void hideBottomLine(){
		line.setVisibility(GONE);
	}

	/**
	 * Receives clicks from the home button, the back button and every action view given this as
	 * its listener, and passes the view on unchanged.
	 */
	@Override
	public void onClick(View v) {
		if (null != listener) {
			listener.onActionbarClick(v);
		}
	}

}
