// Stand-in for JPush (cn.jiguang.sdk:jpush, not served on Maven Central): a notification message. Nothing creates
// one here (there is no push connection); the app only logs it.
package cn.jpush.android.api;

/**
 * Has no fields in this stub, while the JPush class carries the notification's title, content and
 * extras.
 */
public class NotificationMessage {
}
