/*
 * Builds a shared shell layout, optionally adds the common title bar, inflates the subclass layout
 * into the content frame, and then runs the subclass hooks in a fixed order. onCreate runs
 * createPresenter, the layout setup, ButterKnife binding, initView and finally initData, so views
 * are bound before either hook runs. A BehaviorSubject records each lifecycle callback as an
 * ActivityEvent, and lifecycle, bindUntilEvent and bindToLifecycle expose it to RxLifecycle so
 * that streams end with the screen. The activity registers with the event bus in onCreate and
 * unregisters in onDestroy.
 */
package com.support.common.baseui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.support.common.R;
import com.support.common.widget.ActionBar;
import com.support.common.widget.IActionBarClickListener;
import com.support.mvp.integration.EventBusManager;
import com.support.mvp.mvp.IPresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 带有标题栏和MVP的 Activity 基类：与 BaseMvpFragment 共用 mvp_base_layout，
 * hasActionBar() 时加入 common_title_bar，再加入 getLayoutID() 的布局并绑定 ButterKnife，
 * 然后依次调用 initView()、initData(Bundle)；同时是 RxLifecycle 的生命周期提供者
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends AppCompatActivity
        implements IActionBarClickListener, LifecycleProvider<ActivityEvent> {
    /**
     * Replays the latest ActivityEvent to each new subscriber, so a stream bound after onResume
     * still learns the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Null unless a subclass overrides createPresenter, so code that uses it must allow for null.
     */
    protected P mPresenter;
    /**
     * Set only when hasActionBar returns true and null otherwise, which is why setTitle and
     * setBarViewBackgroundColor check it.
     */
    protected ActionBar default_actionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before any setup, so streams started in initView or initData can
        // already bind to it.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        EventBusManager.getInstance().register(this);
        // The presenter is created before the layout, so it exists by the time initView and
        // initData run.
        mPresenter = createPresenter();

        setContentView(R.layout.mvp_base_layout);
        if (hasActionBar()) {
            FrameLayout titleContainer = findViewById(R.id.vs_actionbar);
            LayoutInflater.from(this).inflate(R.layout.common_title_bar, titleContainer);
            default_actionBar = findViewById(R.id.action_bar);
            // Passes this activity, which is also the IActionBarClickListener, so bar clicks reach
            // onActionbarClick.
            default_actionBar.initView(this);
        }
        FrameLayout content = findViewById(R.id.fr_content);
        // Inflating with the content frame as root attaches the subclass layout inside it.
        LayoutInflater.from(this).inflate(getLayoutID(), content);
        // Binding comes after both inflations so ButterKnife can find views in the title bar and
        // in the subclass layout.
        ButterKnife.bind(this);

        initView();
        initData(savedInstanceState);
    }

    protected P createPresenter() {
        return null;
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 为 true 时显示通用标题栏
     */
    protected boolean hasActionBar() {
        return false;
    }

    public void setTitle(String title) {
        if (default_actionBar != null) {
            default_actionBar.setTitle(title);
        }
    }

    /**
     * 设置标题栏背景，参数为颜色资源 id
     */
    public void setBarViewBackgroundColor(@ColorRes int colorResId) {
        // A resource id of 0 is ignored; any other id is resolved to a colour int before it is
        // passed on.
        if (default_actionBar != null && colorResId != 0) {
            default_actionBar.setBarViewBackgroundColor(ContextCompat.getColor(this, colorResId));
        }
    }

    /**
     * 默认空视图，每次调用都新建
     */
    public View getEmptyOrErrorView() {
        // Inflated without a parent, so the returned view is attached nowhere until the caller
        // adds it.
        return LayoutInflater.from(this).inflate(R.layout.empty_view, null);
    }

    /**
     * 标题栏的返回键关闭页面
     */
    @Override
    public void onActionbarClick(View v) {
        // The home button is recognised by a tag equal to the id actionbar_home_btn. Boxing makes
        // equals compare Integer with Integer, and a null or different tag leaves the page open.
        if (Integer.valueOf(R.id.actionbar_home_btn).equals(v.getTag())) {
            finish();
        }
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Closing events (PAUSE, STOP, DESTROY) are emitted before super, while opening events
        // (START, RESUME) are emitted after it, so subscribers see the screen still in that state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing their own events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The bound stream completes when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event that closes the current one: a stream bound after START ends at STOP,
        // and one bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
