package backend;

/**
 * 呼救与响应(callmsg/...)：一键呼救、为他人呼救、响应、视频会议、位置上传的接口
 */
final class Calls {

    private Calls() {
    }

    static void register(Backend b) {
    }
}
