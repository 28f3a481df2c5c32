// Stand-in for the Baidu DuerOS BotSdk (a local AAR, not served on Maven Central): an intent recognised by the
// voice assistant. No assistant runs here, so none is ever created by the SDK.
package com.baidu.duer.botsdk;

public class BotIntent {
    /**
     * 意图名
     */
    public String name;
}
