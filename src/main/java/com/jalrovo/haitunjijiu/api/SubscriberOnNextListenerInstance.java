package com.jalrovo.haitunjijiu.api;

/**
 * Raw-typed adapter. Subclasses override only onNext, receive Object and cast it.
 */
public abstract class SubscriberOnNextListenerInstance implements SubscriberOnNextListener {

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }
}
