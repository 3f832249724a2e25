/*
 * Emits a countdown once per second, delivered on the Android main thread.
 */
package com.support.common.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 帮助类
 */

public final class RxHelper {

    private RxHelper() {
        throw new AssertionError();
    }

    /**
     * 倒计时，单位秒
     */
    public static Observable<Integer> countdown(int countTime) {
        // Negative counts are clamped to 0, which yields a single emission of 0.
        if (countTime < 0) countTime = 0;
        final int finalCountTime = countTime;
        // The first tick fires at once, so countdown(3) emits 3, 2, 1, 0, then completes because
        // of take(countTime + 1).
        return Observable.interval(0, 1, TimeUnit.SECONDS).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                return finalCountTime - aLong.intValue();
            }
        }).take(countTime + 1).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
