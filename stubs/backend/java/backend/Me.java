package backend;

/**
 * “我的”页面：资料、实名、志愿者、紧急联系人、记录、收藏、报名、设置的接口
 */
final class Me {

    private Me() {
    }

    static void register(Backend b) {
    }
}
