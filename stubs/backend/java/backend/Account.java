package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.pick;
import static backend.Backend.reply;

/**
 * 登录与账号：短信验证码、登录（手机号 / 服务人员）、个人信息、静默登录 mac、实名认证、版本、功能模块状态。
 * 表 users：id, tel, realname, level, role, tx, idnumber, idstatus, sex, token, mac, ...；
 * 服务人员（救护车车牌 / 物业账号 / 120中心账号，role 3/4/5）在 seed/account.json 里，账号即 tel，另有 pwd。
 */
class Account {

    static void register(Backend b) {
        // 短信网关的替身：生成验证码并打印到日志
        b.on("/htjj/api/public/getphone", c -> {
            String code = String.format("%06d", b.random.nextInt(1000000));
            b.codes.put(c.param("tel"), code);
            System.out.println("[backend] 短信验证码 " + c.param("tel") + ": " + code);
            return reply("Y", "验证码已发送", null);
        });

        b.on("/htjj/api/public/login", c -> {
            String uid = c.param("uid");
            String pwd = c.param("pwd");
            Map<String, Object> user = b.find("users", "tel", uid);
            if ("1".equals(c.param("logintype"))) {
                if (pwd == null || !pwd.equals(b.codes.get(uid))) {
                    return reply("N", "验证码错误", null);
                }
                if (user == null) {
                    user = b.insert("users", newUser(uid));
                }
            } else if ("3".equals(c.param("logintype"))) {
                if (user == null || !List.of("3", "4", "5").contains(user.get("role")) || !String.valueOf(pwd).equals(user.get("pwd"))) {
                    return reply("N", "账号或密码错误", null);
                }
            } else {
                return reply("N", "不支持的登录方式", null);
            }
            // 一个账号一个 token：别的设备再登录时沿用，旧设备靠 mac 发现在别处登录（getmacbytel）
            String token = user.get("token") != null ? (String) user.get("token")
                    : UUID.randomUUID().toString().replace("-", "");
            user.put("token", token);
            user.put("mac", c.param("mac"));
            Map<String, Object> r = reply("Y", "登录成功", pick(user, "id", "realname", "level", "tel", "role", "tx",
                    "rongtoken", "idnumber", "idstatus", "sex", "chatroomid"));
            r.put("token", token);
            return r;
        });

        b.on("/htjj/app/userbase/getreuserinfo", c -> {
            c.user();
            Map<String, Object> u = b.find("users", "id", c.param("reuserid"));
            if (u == null) {
                return reply("N", "用户不存在", null);
            }
            Map<String, Object> info = pick(u, "realname", "sex", "address", "detailaddress", "tel", "note",
                    "zycd", "zyname", "csdate", "ytphtop1", "ytphtop2", "sphtop1", "sphtop2", "tx", "idnumber", "role",
                    "idstatus", "wyid", "wyname");
            info.put("reuserid", u.get("id"));
            info.put("level", Integer.valueOf(String.valueOf(u.get("level"))));
            return reply("Y", "查询成功", info);
        });

        b.on("/htjj/app/userbase/getmacbytel", c -> {
            c.user();
            Map<String, Object> u = b.find("users", "tel", c.param("tel"));
            if (u == null) {
                return reply("N", "用户不存在", null);
            }
            return reply("Y", "查询成功", pick(u, "mac"));
        });

        // 实名认证（姓名 + 身份证号）
        b.on("/htjj/app/userbase/savereuseridcardinfo", c -> {
            c.user();
            Map<String, Object> u = b.find("users", "id", c.param("reuserid"));
            if (u == null) {
                return reply("N", "用户不存在", null);
            }
            u.put("realname", c.param("realname"));
            u.put("idnumber", c.param("idnumber"));
            return reply("Y", "提交成功", null);
        });

        // 最新版本（表 versions：vertype, vercode, verurl, vermsg, isqz, vfiles, crttime，后加的较新）
        b.on("/htjj/app/version/getversioninfo", c -> {
            List<Map<String, Object>> list = versions(b, c.param("vertype"));
            if (list.isEmpty()) {
                return reply("N", "暂无版本信息", null);
            }
            return reply("Y", "查询成功", pick(list.get(0), "vercode", "verurl", "vermsg", "isqz", "vfiles"));
        });

        // 版本更新记录，旧的在前
        b.on("/htjj/app/version/getversionlogslist", c -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> v : versions(b, c.param("vertype"))) {
                data.add(0, pick(v, "vercode", "verurl", "vermsg", "isqz", "vfiles", "crttime"));
            }
            return reply("Y", "查询成功", data);
        });

        // 功能模块状态（表 zomes：zomeid 1海豚圈 2急救学习 3一键呼救, zt "Y" 暂停使用, note 暂停说明）
        b.on("/htjj/app/callmsg/getzomeinfo", c -> {
            c.user();
            Map<String, Object> z = b.find("zomes", "zomeid", c.param("zomeid"));
            if (z == null) {
                return reply("N", "没有这个模块", null);
            }
            return reply("Y", "查询成功", pick(z, "zomeid", "zt", "note"));
        });
    }

    /** 某平台（不分大小写）的版本，新的在前 */
    private static List<Map<String, Object>> versions(Backend b, String vertype) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : b.table("versions")) {
            if (String.valueOf(v.get("vertype")).equalsIgnoreCase(vertype)) {
                list.add(0, v);
            }
        }
        return list;
    }

    /** 首次登录时建的新用户 */
    private static Map<String, Object> newUser(String tel) {
        Map<String, Object> u = new HashMap<>();
        u.put("tel", tel);
        u.put("realname", "");
        u.put("level", "0");
        u.put("role", "1");
        u.put("tx", "");
        u.put("idnumber", null);
        u.put("idstatus", 0);
        u.put("sex", "");
        return u;
    }
}
