/*
 * Callbacks through which a request's result or error is handed back to the caller.
 */
package com.jalrovo.haitunjijiu.api;

/**
 * 请求数据回调
 */
public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable throwable);

    void onCompleted();
}
