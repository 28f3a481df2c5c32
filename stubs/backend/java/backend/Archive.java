package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static backend.Backend.pick;
import static backend.Backend.reply;

/**
 * 健康档案、呼叫设备、消息模板的接口。
 * 表 family：userid, name, tel, files（病例数）, uptime（档案更新时间）；
 * 表 reusercase：每个手机号一条主要信息 tel, casename（"a,b"）, medicine, history, hospital, note；
 * 表 reuserhis：病例记录 tel, hospital, pictureid（图片 id，逗号隔开，对应 images 表）, histime, note, c120, volunteer, wuye, sostel, service；
 * 表 equipment（seed）：服务端登记的设备 equid, type（0 移动 / 1 固定）, sbbh, sbnm, status, dianliang；
 * 表 myequ：用户绑定的设备 tel, equid, type, space, tempid, sostel, wuye, volunteer, c120, status, dianliang，
 * 每个用户第一条是 APP 一键呼叫（space "APP", type "2"）；
 * 表 temps：消息模板 userid, name, temptype（1 紧急 / 2 普通为系统模板，在 seed 里，userid "0"；3 自定义）, sostel, wuye, volunteer, c120。
 */
final class Archive {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Archive() {
    }

    static void register(Backend b) {
        // ---- 家庭成员 ----
        b.on("/htjj/app/userbase/savefamilyinfo", c -> {
            c.user();
            Map<String, Object> row = new HashMap<>();
            row.put("userid", c.param("reuserid"));
            row.put("name", c.param("name"));
            row.put("tel", c.param("tel"));
            row.put("files", String.valueOf(records(b, c.param("tel")).size()));
            row.put("uptime", now());
            b.insert("family", row);
            return reply("Y", "添加成功", null);
        });

        // type 1 病例记录, 2 家庭成员, 3 设备, 4 消息模板；delid 为条目 id
        b.on("/htjj/app/userbase/savedeluserinfo", c -> {
            Map<String, Object> u = c.user();
            String delid = c.param("delid");
            String type = String.valueOf(c.param("type"));
            Map<String, Object> row;
            switch (type) {
                case "1":
                    row = b.find("reuserhis", "id", delid);
                    if (row == null) {
                        return reply("N", "病例不存在", null);
                    }
                    b.table("reuserhis").remove(row);
                    touchFamily(b, String.valueOf(row.get("tel")));
                    break;
                case "2":
                    row = b.find("family", "id", delid);
                    if (row == null || !String.valueOf(u.get("id")).equals(row.get("userid"))) {
                        return reply("N", "家庭成员不存在", null);
                    }
                    b.table("family").remove(row);
                    break;
                case "3":
                    row = b.find("myequ", "id", delid);
                    if (row == null || !Objects.equals(u.get("tel"), row.get("tel"))) {
                        return reply("N", "设备不存在", null);
                    }
                    if ("APP".equals(row.get("space"))) {
                        return reply("N", "APP设备不能删除", null);
                    }
                    b.table("myequ").remove(row);
                    break;
                case "4":
                    row = b.find("temps", "id", delid);
                    if (row == null || !String.valueOf(u.get("id")).equals(row.get("userid"))) {
                        return reply("N", "系统模板不能删除", null);
                    }
                    b.table("temps").remove(row);
                    // 用这个模板的设备变成未绑定模板
                    for (Map<String, Object> e : b.table("myequ")) {
                        if (delid.equals(e.get("tempid"))) {
                            e.put("tempid", "-1");
                        }
                    }
                    break;
                default:
                    return reply("N", "类型错误", null);
            }
            return reply("Y", "删除成功", null);
        });

        // ---- 主要信息 ----
        b.on("/htjj/app/userbase/getreusercaselist", c -> {
            c.user();
            Map<String, Object> row = b.find("reusercase", "tel", c.param("tel"));
            if (row == null) {
                return reply("N", "暂无档案", null);
            }
            return reply("Y", "查询成功", pick(row, "id", "casename", "medicine", "history", "hospital", "note"));
        });

        b.on("/htjj/app/userbase/savereusercaseinfo", c -> {
            c.user();
            String tel = c.param("tel");
            Map<String, Object> row = b.find("reusercase", "id", c.param("id"));
            if (row == null || !tel.equals(row.get("tel"))) {
                row = b.find("reusercase", "tel", tel);
            }
            if (row == null) {
                row = new HashMap<>();
                row.put("tel", tel);
                b.insert("reusercase", row);
            }
            for (String k : List.of("casename", "medicine", "history", "hospital", "note")) {
                row.put(k, c.param(k) == null ? "" : c.param(k));
            }
            touchFamily(b, tel);
            return reply("Y", "提交成功", null);
        });

        // ---- 病例记录 ----
        b.on("/htjj/app/userbase/getreuserhislist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : records(b, c.param("tel"))) {
                list.add(record(b, row, "id", "pictureid", "histime", "hospital"));
            }
            return reply("Y", list.isEmpty() ? "暂无档案" : "查询成功", list.isEmpty() ? null : list);
        });

        b.on("/htjj/app/userbase/getreuserhisinfo", c -> {
            c.user();
            Map<String, Object> row = b.find("reuserhis", "id", c.param("hisid"));
            if (row == null) {
                return reply("N", "病例不存在", null);
            }
            return reply("Y", "查询成功", record(b, row, "id", "pictureid", "histime", "hospital", "note",
                    "c120", "volunteer", "wuye", "sostel", "service"));
        });

        b.on("/htjj/app/userbase/savereuserhisinfo", c -> {
            c.user();
            Map<String, Object> row = new HashMap<>();
            row.put("tel", c.param("tel"));
            b.insert("reuserhis", saveRecord(c, row));
            touchFamily(b, c.param("tel"));
            return reply("Y", "保存成功", null);
        });

        b.on("/htjj/app/userbase/updatereuserhisinfo", c -> {
            c.user();
            Map<String, Object> row = b.find("reuserhis", "id", c.param("hisid"));
            if (row == null) {
                return reply("N", "病例不存在", null);
            }
            saveRecord(c, row);
            touchFamily(b, String.valueOf(row.get("tel")));
            return reply("Y", "保存成功", null);
        });

        // ---- 设备 ----
        b.on("/htjj/app/userbase/getequinfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> equ = b.find("equipment", "equid", c.param("equid"));
            if (equ == null) {
                return reply("N", "设备不存在", null);
            }
            Map<String, Object> mine = b.find("myequ", "equid", c.param("equid"));
            if (mine != null && !Objects.equals(u.get("tel"), mine.get("tel"))) {
                return reply("N", "设备已被绑定", null);
            }
            return reply("Y", "查询成功", pick(equ, "equid", "type", "sbbh", "sbnm"));
        });

        b.on("/htjj/app/userbase/getmyequlist", c -> {
            c.user();
            String tel = c.param("tel");
            List<Map<String, Object>> list = devices(b, tel);
            if (list.isEmpty()) {
                // 每个用户都有 APP 一键呼叫，第一次查时建
                Map<String, Object> app = new HashMap<>();
                app.put("tel", tel);
                app.put("equid", tel);
                app.put("type", "2");
                app.put("space", "APP");
                app.put("name", "APP一键呼叫");
                app.put("tempid", null);
                app.put("status", "1");
                app.put("dianliang", 0);
                for (String k : List.of("sostel", "wuye", "volunteer", "c120")) {
                    app.put(k, "Y");
                }
                b.insert("myequ", app);
                list = devices(b, tel);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> row : list) {
                data.add(pick(row, "id", "equid", "type", "tempid", "space", "name", "sostel", "wuye", "volunteer",
                        "c120", "status", "dianliang"));
            }
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/userbase/savemyequinfo", c -> {
            c.user();
            Map<String, Object> equ = b.find("equipment", "equid", c.param("equid"));
            if (equ == null) {
                return reply("N", "设备不存在", null);
            }
            if (b.find("myequ", "equid", c.param("equid")) != null) {
                return reply("N", "设备已被绑定", null);
            }
            Map<String, Object> row = new HashMap<>();
            row.put("tel", c.param("tel"));
            row.put("equid", c.param("equid"));
            row.put("name", equ.get("sbnm"));
            row.put("tempid", null);
            row.put("status", equ.get("status"));
            row.put("dianliang", equ.get("dianliang"));
            b.insert("myequ", saveDevice(c, row));
            return reply("Y", "添加成功", null);
        });

        b.on("/htjj/app/userbase/updatemyequinfo", c -> {
            c.user();
            Map<String, Object> row = b.find("myequ", "id", c.param("id"));
            if (row == null || !Objects.equals(c.param("tel"), row.get("tel"))) {
                return reply("N", "设备不存在", null);
            }
            saveDevice(c, row);
            return reply("Y", "修改成功", null);
        });

        b.on("/htjj/app/userbase/updatemyequstateinfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> row = b.find("myequ", "id", c.param("pid"));
            if (row == null || !Objects.equals(u.get("tel"), row.get("tel"))) {
                return reply("N", "设备不存在", null);
            }
            row.put("status", c.param("status"));
            return reply("Y", "切换成功", null);
        });

        // ---- 消息模板 ----
        b.on("/htjj/app/userbase/getmytemplist", c -> {
            c.user();
            String userid = c.param("userid");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> t : b.table("temps")) {
                if ("0".equals(t.get("userid")) || Objects.equals(userid, t.get("userid"))) {
                    data.add(template(b, t, userid));
                }
            }
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/userbase/getmytempinfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> t = b.find("temps", "id", c.param("id"));
            if (t == null) {
                return reply("N", "模板不存在", null);
            }
            return reply("Y", "查询成功", List.of(template(b, t, String.valueOf(u.get("id")))));
        });

        b.on("/htjj/app/userbase/savemytempinfo", c -> {
            c.user();
            Map<String, Object> t;
            if ("-1".equals(c.param("id"))) {
                t = new HashMap<>();
                t.put("userid", c.param("userid"));
                t.put("temptype", "3");
                b.insert("temps", t);
            } else {
                t = b.find("temps", "id", c.param("id"));
                if (t == null || !Objects.equals(c.param("userid"), t.get("userid"))) {
                    return reply("N", "系统模板不能修改", null);
                }
            }
            for (String k : List.of("name", "sostel", "wuye", "volunteer", "c120")) {
                t.put(k, c.param(k));
            }
            return reply("Y", "保存成功", null);
        });

        // 给设备绑定模板：设备按模板通知
        b.on("/htjj/app/userbase/updateequtempinfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> e = b.find("myequ", "id", c.param("myequid"));
            Map<String, Object> t = b.find("temps", "id", c.param("tempid"));
            if (e == null || !Objects.equals(u.get("tel"), e.get("tel")) || t == null) {
                return reply("N", "设备或模板不存在", null);
            }
            e.put("tempid", c.param("tempid"));
            for (String k : List.of("sostel", "wuye", "volunteer", "c120")) {
                e.put(k, t.get(k));
            }
            return reply("Y", "绑定成功", null);
        });
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** 这个手机号的病例记录，按 id 排 */
    private static List<Map<String, Object>> records(Backend b, String tel) {
        return b.table("reuserhis").stream().filter(r -> Objects.equals(tel, r.get("tel"))).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> devices(Backend b, String tel) {
        return b.table("myequ").stream().filter(r -> Objects.equals(tel, r.get("tel"))).collect(Collectors.toList());
    }

    /** 档案变了：这个手机号作为家庭成员时，更新病例数和更新时间 */
    private static void touchFamily(Backend b, String tel) {
        String files = String.valueOf(records(b, tel).size());
        for (Map<String, Object> f : b.table("family")) {
            if (Objects.equals(tel, f.get("tel"))) {
                f.put("files", files);
                f.put("uptime", now());
            }
        }
    }

    /** 病例记录的回复：spics、original 为图片地址（images 表），逗号隔开 */
    private static Map<String, Object> record(Backend b, Map<String, Object> row, String... keys) {
        Map<String, Object> r = pick(row, keys);
        List<String> urls = new ArrayList<>();
        for (String id : String.valueOf(row.get("pictureid")).split(",")) {
            Map<String, Object> img = b.find("images", "id", id);
            if (img != null) {
                urls.add(String.valueOf(img.get("url")));
            }
        }
        r.put("spics", String.join(",", urls));
        r.put("original", String.join(",", urls));
        return r;
    }

    private static Map<String, Object> saveRecord(Call c, Map<String, Object> row) {
        for (String k : List.of("hospital", "pictureid", "histime", "note", "c120", "volunteer", "wuye", "sostel", "service")) {
            row.put(k, c.param(k));
        }
        return row;
    }

    private static Map<String, Object> saveDevice(Call c, Map<String, Object> row) {
        for (String k : List.of("equid", "type", "space", "sostel", "wuye", "volunteer", "c120")) {
            row.put(k, c.param(k));
        }
        return row;
    }

    /** 模板的回复，equnames 为用它的设备（这个用户的），没有则 null */
    private static Map<String, Object> template(Backend b, Map<String, Object> t, String userid) {
        Map<String, Object> r = pick(t, "id", "name", "temptype", "sostel", "wuye", "volunteer", "c120");
        Map<String, Object> u = b.find("users", "id", userid);
        List<String> names = new ArrayList<>();
        for (Map<String, Object> e : b.table("myequ")) {
            if (u != null && Objects.equals(u.get("tel"), e.get("tel")) && String.valueOf(t.get("id")).equals(e.get("tempid"))) {
                names.add("APP".equals(e.get("space")) ? "APP一键呼叫" : String.valueOf(e.get("space")));
            }
        }
        r.put("equnames", names.isEmpty() ? null : String.join(",", names));
        return r;
    }
}
