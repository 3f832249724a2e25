/*
 * Mirrors the fragment lifecycle into a BehaviorSubject of FragmentEvent for RxLifecycle and wires
 * in the app-level component. onAttach keeps the context. onCreate passes the AppComponent found
 * from that context to setupFragmentComponent, then creates the presenter and registers with the
 * event bus. onCreateView delegates to initView, and initData runs in onActivityCreated, after the
 * view exists. Opening events are emitted after super and closing events before it, and the bus
 * registration is undone in onDestroy.
 */
package com.support.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.support.mvp.di.component.AppComponent;
import com.support.mvp.integration.EventBusManager;
import com.support.mvp.mvp.IPresenter;
import com.support.mvp.utils.ArmsUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP Fragment 基类：创建时取得 Presenter 并注册事件总线，{@link #initView(LayoutInflater, ViewGroup, Bundle)}
 * 给出视图，视图创建后（onActivityCreated）调用 {@link #initData(Bundle)}；同时是 RxLifecycle 的生命周期提供者
 */
public abstract class MvpFragment<P extends IPresenter> extends Fragment implements LifecycleProvider<FragmentEvent> {
    /**
     * Keeps the latest FragmentEvent for late subscribers.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected P mPresenter;
    /**
     * Set in onAttach; onCreate reads it, which works because the lifecycle always attaches before
     * it creates.
     */
    protected Context mContext;

    /**
     * Abstract here, unlike in the activity base. It runs after setupFragmentComponent, so it can
     * use whatever that call injected.
     */
    protected abstract P createPresenter();

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 供外部向 Fragment 传递数据
     */
    public abstract void setData(@Nullable Object data);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before createPresenter, so a presenter built from injected parts finds
        // them ready.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(mContext));
        mPresenter = createPresenter();
        EventBusManager.getInstance().register(this);
        // CREATE is emitted only after the presenter and bus setup here, whereas the activity base
        // emits it first.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever initView returns becomes the fragment view; if it returns null, onViewCreated
        // is not called and CREATE_VIEW is never emitted.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loading waits until both the view and the host activity's onCreate are done.
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Emitted before super so view-bound streams end while the views still exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Maps each event to the one that closes it: a stream bound after CREATE_VIEW ends at
        // DESTROY_VIEW, and one bound after START ends at STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
