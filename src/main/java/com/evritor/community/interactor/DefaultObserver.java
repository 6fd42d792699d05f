package com.evritor.community.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that ignores every event; subclasses override what they need.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
