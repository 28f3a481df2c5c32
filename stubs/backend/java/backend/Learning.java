package backend;

/**
 * 急救学习：课程、公告、直播、实操预约、签到、积分、AHA、金海豚的接口
 */
final class Learning {

    private Learning() {
    }

    static void register(Backend b) {
    }
}
