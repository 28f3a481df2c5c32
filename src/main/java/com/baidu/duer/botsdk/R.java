package com.baidu.duer.botsdk;

public final class R {
    private R() {
    }

    public static final class string {

        /**
         * 应用名称
         */
        public static final int app_name = 0x7f12005a;
        /**
         * 绑定失败
         */
        public static final int bind_to_master_fail = 0x7f120068;
        /**
         * 关闭请求
         */
        public static final int close_request = 0x7f12007d;
        /**
         * 注册失败
         */
        public static final int register_fail = 0x7f1201d1;

        private string() {
        }
    }
}
