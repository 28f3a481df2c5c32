package backend;

/**
 * 健康档案、呼叫设备、消息模板的接口
 */
final class Archive {

    private Archive() {
    }

    static void register(Backend b) {
    }
}
