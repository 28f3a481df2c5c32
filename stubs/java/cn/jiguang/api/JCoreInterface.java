// Stand-in for JCore (cn.jiguang.sdk:jcore, not served on Maven Central; the real SDK ships native code and talks to
// the JiGuang push servers): only keeps the debug flag.
package cn.jiguang.api;

public class JCoreInterface {
    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
