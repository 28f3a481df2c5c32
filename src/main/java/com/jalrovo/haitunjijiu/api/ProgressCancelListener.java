/*
 * Single callback for cancelling an in-progress load; ProgressSubscriber implements it.
 */
package com.jalrovo.haitunjijiu.api;

public interface ProgressCancelListener {
    void onCancelProgress();
}
