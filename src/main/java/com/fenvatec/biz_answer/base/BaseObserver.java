/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess and an error
 * goes to onFailure. Subscription and completion are ignored, so the Disposable is not kept.
 */
package com.fenvatec.biz_answer.base;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rx 请求的观察者：结果交给 onSuccess，出错交给 onFailure
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(@NonNull T t);

    public abstract void onFailure(@NonNull Throwable e);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
