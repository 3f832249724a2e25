/*
 * A single shared instance wraps EventBus's default bus. register only subscribes an object whose
 * own class chain declares a @Subscribe method and that isn't already registered, so screens can
 * pass themselves unconditionally. unregister checks registration first, so repeated or unmatched
 * calls do nothing.
 */
package com.support.mvp.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 事件总线，交给 greenrobot EventBus。BaseMvpActivity 与 MvpFragment 创建时注册、销毁时注销，
 * 只注册带 {@link Subscribe} 方法的对象
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (haveAnnotation(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // The registration check makes a second unregister, or one for an object never registered,
        // a no-op.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private boolean haveAnnotation(Object subscriber) {
        // Climbs from the runtime class through its superclasses. It stops with false at the first
        // java. or android. class, so a class with no handlers of its own, such as a plain
        // Activity subclass, is never subscribed.
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                return false;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
