/*
 * Builds a fragment's view from a base layout holding a fake status bar, a title frame and a
 * content frame, then fills the content frame with the subclass layout from getLayoutID.
 * initView(inflater, ...) inflates the base layout, adds a custom title layout when hasActionBar
 * returns true, looks up the default ActionBar, adds the content and binds ButterKnife.
 * onViewCreated then calls the subclass hook initView(). The title methods forward to the default
 * ActionBar and do nothing when the layout has none.
 */
package com.support.common.baseui;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.support.common.R;
import com.support.common.util.BarUtils;
import com.support.common.widget.ActionBar;
import com.support.common.widget.IActionBarClickListener;
import com.support.mvp.base.MvpFragment;
import com.support.mvp.mvp.IPresenter;

/**
 *
 * 带有标题栏和MVP的基类
 */

public abstract class BaseMvpFragment<P extends IPresenter> extends MvpFragment<P> implements IActionBarClickListener {

    /**
     * Set by getTitleBarView and stays null unless hasActionBar returns true. When fl_title
     * exists, inflation attaches into it, so this holds fl_title itself rather than the title
     * layout's root.
     */
    protected View actionBar;
    /**
     * Looked up by R.id.action_bar in the root view. When the layout has no such view it is null,
     * and every forwarding method below does nothing.
     */
    protected ActionBar default_actionBar;
    View fakeStatusBar;
    FrameLayout fl_title;
    FrameLayout fr_content;

    private View emptyView;
    private TextView tv_empty_default;
    private ImageView img_empty_default;

    @Override
    protected P createPresenter() {
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container, R.layout.mvp_base_layout);

        fr_content = view.findViewById(R.id.fr_content);
        fl_title = view.findViewById(R.id.vs_actionbar);
        fakeStatusBar = view.findViewById(R.id.fake_status_bar);
        if (hasActionBar()) {
            getTitleBarView(getActionBarLayoutId());
            if (actionBar != null)
                initActionBar(actionBar);
        }
        // Looked up after any custom title is added, so an action_bar view inside that title
        // layout is found as well.
        default_actionBar = view.findViewById(R.id.action_bar);


        if (default_actionBar != null)
            this.default_actionBar.initView(this);

        // Content is inflated before ButterKnife.bind so the bindings can reach views of the
        // subclass layout; binding first would miss them.
        addContentView();

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 默认空视图
     */
    public View getEmptyOrErrorView() {
        // Each call inflates a new view and replaces the fields, so setEmptyText and setEmptyImg
        // affect only the most recent view and do nothing before the first call.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        img_empty_default = emptyView.findViewById(R.id.em_img);
        tv_empty_default = emptyView.findViewById(R.id.tv_empty);
        return emptyView;
    }

    public void setEmptyText(String emptyText) {
        if (tv_empty_default != null) {
            tv_empty_default.setText(emptyText);
        }
    }

    public void setEmptyImg(@DrawableRes int img) {
        if (img_empty_default != null) {
            img_empty_default.setImageResource(img);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after initView(inflater, ...) has built and bound the view, so subclasses can use
        // bound fields in this hook.
        initView();
    }

    protected abstract void initView();

    /**
     * Returns null for a negative id, or when the fragment has no view yet or any more. T is not
     * checked, so a wrong T fails with ClassCastException at the caller.
     */
    public final <T extends View> T findViewById(int id) {
        if (id < 0)
            return null;
        if (getView() == null)
            return null;
        return getView().findViewById(id);
    }

    protected View getRootView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // A style ID of 0 means plain inflation with the current theme; any other value wraps the
        // activity in a ContextThemeWrapper with that style.
        if (getStyleID() == 0) {
            return inflater.inflate(layoutId, container, false);
        } else {
            try {
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), getStyleID());
                LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
                // With a null parent, the layout params from the root's XML are not applied. Any
                // failure falls back to plain inflation into the container without the style.
                return localInflater.inflate(layoutId, null, false);
            } catch (Throwable e) {
                return inflater.inflate(layoutId, container, false);
            }

        }
    }

    /**
     * 更新假状态栏颜色
     */
    protected void updateFakeStatusBar(int colorResId, int alpha) {
        // A resource ID of 0 leaves the fake status bar unchanged; otherwise the color is resolved
        // through the activity, which must be attached.
        if (colorResId != 0) {
            BarUtils.setStatusBarColor(fakeStatusBar, ContextCompat.getColor(getActivity(), colorResId), alpha);
        }
    }

    protected int getStyleID() {
        return 0;
    }

    // -------------------------------  动态创建标题栏  ---------------------------------------

    /**
     * 添加继承者布局
     */
    private void addContentView() {
        // Inflating with fr_content as root attaches the subclass layout into the content frame.
        LayoutInflater.from(getActivity()).inflate(getLayoutID(), fr_content);
    }

    protected abstract int getLayoutID();

    /**
     * 获取标题栏视图
     */
    private void getTitleBarView(int id) {
        actionBar = LayoutInflater.from(getActivity()).inflate(id, fl_title);
    }

    protected boolean hasActionBar() {
        return false;
    }

    /**
     * Receives actionBar; initView calls it only when hasActionBar returns true.
     */
    protected void initActionBar(View view) {

    }

    /**
     * 获取标题布局，继承者可以自定义标题栏布局
     */
    protected int getActionBarLayoutId() {
        return R.layout.common_title_bar;
    }


    /**
     * @see IActionBarClickListener#onActionbarClick(View)
     */
    @Override
    public void onActionbarClick(View v) {
        // Every clicked action view must carry an Integer tag: a null tag fails on unboxing and a
        // tag of another type fails the cast.
        int id = (int) v.getTag();
        onActionBarItem(id);
    }

    public void onActionBarItem(int id) {
        // The home button finishes the hosting activity, and nothing happens when the fragment is
        // detached. An override that skips the super call loses this behaviour.
        if (R.id.actionbar_home_btn == id) {
            if (getActivity() == null) return;
            getActivity().finish();
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideActionBar() {
        if (default_actionBar != null)
            default_actionBar.hideActionBar();
    }

    public void setHomeAction(boolean show) {
        if (default_actionBar != null) {
            default_actionBar.setHomeAction(show);
        }
    }

    public void setHomeAction(int resId) {
        if (default_actionBar != null) {
            default_actionBar.setHomeAction(resId);
        }
    }

    public void setTitle(int resId) {
        if (default_actionBar != null) {
            default_actionBar.setTitle(resId);
        }
    }

    public void setTitle(String title) {
        if (default_actionBar != null) {
            default_actionBar.setTitle(title);
        }
    }

    public void setImageLogo(int id) {
        if (default_actionBar != null) {
            default_actionBar.setImageLogo(id);
        }
    }

    /**
     * 设置自定义View
     */
    public View setMyView(int layoutId, View.OnClickListener clickListener) {
        // Returns the view built by ActionBar.setMyView, or null when there is no default
        // ActionBar.
        if (default_actionBar != null) {
            return default_actionBar.setMyView(layoutId, clickListener);
        }
        return null;
    }

    /**
     * @see ActionBar#addAction(int, View)
     */
    public void addAction(int actionId, View view) {
        if (default_actionBar != null) {
            default_actionBar.addAction(actionId, view);
        }
    }

    /**
     * @see ActionBar#addAction(int, int, int)
     */
    public void addAction(int localId, int drawableId, int stringId) {
        if (default_actionBar != null) {
            default_actionBar.addAction(localId, drawableId, stringId);
        }
    }

    /**
     * @see ActionBar#addAction(int, int)
     */
    public void addAction(int id, int resId) {
        if (default_actionBar != null) {
            default_actionBar.addAction(id, resId);
        }
    }
    /**
     * @see ActionBar#addButtonAction(int, int, int)
     */
    public void addButtonAction(int id, int resId) {
        if (default_actionBar != null) {
            // Passes 0 as the string resource.
            default_actionBar.addButtonAction(id, resId,0);
        }
    }

    /**
     * 添加自定义的Button
     */
    public void addButtonAction(int id, int resId, int strId) {
        if (default_actionBar != null) {
            default_actionBar.addButtonAction(id, resId, strId);
        }
    }

    public void addButtonActionAddTextColor(int id, int resId, int strId, int textColor) {
        if (default_actionBar != null) {
            default_actionBar.addButtonActionAddTextColor(id, resId, strId, textColor);
        }
    }

    public void addRefreshAction(int id, int resId) {
        if (default_actionBar != null) {
            default_actionBar.addRefreshAction(id, resId);
        }
    }

    public void removeActionAt(int position) {
        if (default_actionBar != null) {
            default_actionBar.removeActionAt(position);
        }
    }

    public void removeAction(int id) {
        if (default_actionBar != null) {
            default_actionBar.removeAction(id);
        }
    }

    /**
     * 移除所有的ActionView
     */
    public void removeAllActions() {
        if (default_actionBar != null) {
            default_actionBar.removeAllActions();
        }
    }

    /**
     * 隐藏ActionBar中的ActionView
     */
    public void hideActionView(int resId) {
        if (default_actionBar != null) {
            default_actionBar.hideActionView(resId);
        }
    }

    /**
     * 显示ActionBar中的ActionView
     */
    public void showActionView(int resId) {
        if (default_actionBar != null) {
            default_actionBar.showActionView(resId);
        }
    }

}
