package com.jalrovo.haitunjijiu.api;

/**
 * Adapter with empty onError/onCompleted. Raw subclasses receive Object in onNext and cast it.
 */
public abstract class SubscriberOnNextListenerInstance<T> implements SubscriberOnNextListener<T> {

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }
}
