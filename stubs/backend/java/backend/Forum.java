package backend;

/**
 * 海豚圈、热点资讯、搜索、图片上传的接口
 */
final class Forum {

    private Forum() {
    }

    static void register(Backend b) {
    }
}
