// Stand-in for JPush (cn.jiguang.sdk:jpush, not served on Maven Central): the result of an alias/tag operation.
// Nothing creates one here (there is no push connection); the app only passes it on.
package cn.jpush.android.api;

/**
 * Has no fields in this stub, while the JPush class carries the alias, tags, sequence and error
 * code.
 */
public class JPushMessage {
}
