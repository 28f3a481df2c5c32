/*
 * Registers the handlers for the "me" pages: profile, emergency contacts, volunteer and
 * verification status, image upload, and first-aid articles. Per-user state is kept as string
 * codes on the user map from Call.user() and in Backend tables, and handlers change those maps in
 * place. Handlers that take a tel param go through user(), which gives null, and so "用户不存在",
 * unless tel matches the token's own user. Uploads split the multipart body by its first line and
 * store each part that has a filename under the temp directory. The resulting images id is what
 * later goes into tx, jhypicid and ahapic. getcertifyId only issues a random id, and
 * saveraliyunidcard accepts exactly that id.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.reply;

/**
 * “我的”页面：资料、实名、志愿者、紧急联系人、图片上传、急救资料（搜索、阅读、收藏）的接口。
 * 用户表 users 上加的列：address, detailaddress, csdate, note, wyid, wyname, zycd, zyname（资料），
 * volunteertype（银海豚申请："1" 未申请、"2" 审核中、"3" 未通过（failreason）、"4" 已是志愿者），
 * applyname、cardnumber（申请时填的姓名、志愿者证号），jhypicid（救护员证书图片），certifyid（实人认证中的认证 id），
 * volstate（志愿者在线状态："1" 在线、"3" 离线，没有时算在线）。
 * 表 contacts：userid, realname, tel, isenable, crttime（紧急联系人）；images：id, url, userid（上传的图片）；
 * favourites：tel, zlid（收藏的急救资料）。
 * seed（me.json）：wy 物业（id, title, lnt, lat），zy 职业（zycd, cdname），daysos 急救资料
 * （id, title, typetitle, tpurl, onlinelink, cns 阅读数, dzcs）。
 */
final class Me {

    /** 物业在这个距离（米）以内才算当前地区的物业 */
    private static final double WY_RADIUS = 5000;

    private Me() {
    }

    static void register(Backend b) {
        profile(b);
        contacts(b);
        volunteer(b);
        upload(b);
        daysos(b);
    }

    // ---- 个人资料 ----

    private static void profile(Backend b) {
        b.on("/htjj/app/userbase/getwylist", c -> {
            c.user();
            String[] loc = String.valueOf(c.param("location")).split(",");
            double lnt = Double.parseDouble(loc[0]);
            double lat = Double.parseDouble(loc[1]);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> wy : b.table("wy")) {
                if (distance(lnt, lat, num(wy.get("lnt")), num(wy.get("lat"))) <= WY_RADIUS) {
                    list.add(Backend.pick(wy, "id", "title"));
                }
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/userbase/getzylist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> zy : b.table("zy")) {
                list.add(Backend.pick(zy, "zycd", "cdname"));
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/userbase/savenewreuserinfo", c -> {
            Map<String, Object> u = c.user();
            if (!String.valueOf(u.get("id")).equals(c.param("reuserid"))) {
                return reply("N", "只能修改自己的资料", null);
            }
            for (String k : new String[]{"realname", "sex", "address", "detailaddress", "csdate", "note", "idnumber"}) {
                u.put(k, c.param(k));
            }
            Map<String, Object> wy = b.find("wy", "id", c.param("wyid"));
            u.put("wyid", c.param("wyid"));
            u.put("wyname", wy == null ? null : wy.get("title"));
            Map<String, Object> zy = b.find("zy", "zycd", c.param("zycd"));
            u.put("zycd", c.param("zycd"));
            u.put("zyname", zy == null ? null : zy.get("cdname"));
            // tx 传的是上传图片的 id，空表示头像不变
            String tx = c.param("tx");
            if (tx != null && !tx.isEmpty()) {
                Map<String, Object> img = b.find("images", "id", tx);
                if (img == null) {
                    return reply("N", "头像图片不存在", null);
                }
                u.put("tx", img.get("url"));
            }
            return reply("Y", "更新成功", null);
        });
    }

    // ---- 紧急联系人 ----

    private static void contacts(Backend b) {
        b.on("/htjj/app/userbase/getmysostellist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : rows(b, "contacts", "userid", c.param("reuserid"))) {
                Map<String, Object> r = new HashMap<>();
                r.put("name", row.get("realname"));
                r.put("tel", row.get("tel"));
                list.add(r);
            }
            if (list.isEmpty()) {
                return reply("N", "暂无紧急联系人", null);
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/userbase/savesostelinfo", c -> {
            Map<String, Object> u = c.user();
            String userid = String.valueOf(u.get("id"));
            if (!userid.equals(c.param("reuserid"))) {
                return reply("N", "只能设置自己的紧急联系人", null);
            }
            List<Map<String, String>> names = Backend.GSON.fromJson(c.param("namearray"),
                    new TypeToken<List<Map<String, String>>>() {
                    }.getType());
            b.table("contacts").removeIf(r -> userid.equals(String.valueOf(r.get("userid"))));
            for (Map<String, String> n : names) {
                Map<String, Object> row = new HashMap<>();
                row.put("userid", userid);
                row.put("realname", n.get("realname"));
                row.put("tel", n.get("tel"));
                row.put("isenable", "Y");
                row.put("crttime", now());
                b.insert("contacts", row);
            }
            return reply("Y", "保存成功", new ArrayList<>());
        });

        // 把我（按手机号）设为紧急联系人的用户
        b.on("/htjj/app/userbase/sostellist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : rows(b, "contacts", "tel", c.param("tel"))) {
                Map<String, Object> owner = b.find("users", "id", String.valueOf(row.get("userid")));
                if (owner == null) {
                    continue;
                }
                Map<String, Object> r = new HashMap<>();
                r.put("tx", owner.get("tx"));
                r.put("name", owner.get("realname"));
                r.put("crttime", row.get("crttime"));
                r.put("isenable", row.get("isenable"));
                r.put("userid", String.valueOf(owner.get("id")));
                list.add(r);
            }
            return reply("Y", "查询成功", list);
        });

        // 把我从 sostelid 这个用户的紧急联系人里去掉
        b.on("/htjj/app/userbase/cancelsostel", c -> {
            Object tel = c.user().get("tel");
            boolean removed = b.table("contacts").removeIf(r -> String.valueOf(r.get("userid")).equals(c.param("sostelid"))
                    && String.valueOf(r.get("tel")).equals(tel));
            return removed ? reply("Y", "取消成功", null) : reply("N", "您不是该用户的紧急联系人", null);
        });
    }

    // ---- 实名认证、志愿者 ----

    private static void volunteer(Backend b) {
        // 实人认证的替身：按资料里的姓名和身份证号发起认证，给出认证 id
        b.on("/htjj/app/userbase/getcertifyId", c -> {
            Map<String, Object> u = c.user();
            if (isEmpty(u.get("realname")) || isEmpty(u.get("idnumber"))) {
                return reply("N", "请先在个人资料里填写姓名和身份证号", null);
            }
            String certifyid = UUID.randomUUID().toString().replace("-", "");
            u.put("certifyid", certifyid);
            Map<String, Object> data = new HashMap<>();
            data.put("certifyid", certifyid);
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/userbase/saveraliyunidcard", c -> {
            Map<String, Object> u = c.user();
            String certifyid = c.param("certifyid");
            if (certifyid == null || !certifyid.equals(u.get("certifyid"))) {
                return reply("N", "认证失败，请重试", null);
            }
            u.remove("certifyid");
            u.put("idstatus", 2);
            return reply("Y", "认证成功", null);
        });

        b.on("/htjj/app/userbase/getvolunteertype", c -> {
            Map<String, Object> u = user(b, c);
            if (u == null) {
                return reply("N", "用户不存在", null);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("volunteertype", volunteertype(u));
            data.put("failreason", u.get("failreason") == null ? "" : u.get("failreason"));
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/userbase/newapplyvolunteer", c -> {
            Map<String, Object> u = user(b, c);
            if (u == null) {
                return reply("N", "用户不存在", null);
            }
            String type = volunteertype(u);
            if (!type.equals("1") && !type.equals("3")) {
                return reply("N", type.equals("2") ? "申请正在审核中" : "你已经是银海豚拉~", null);
            }
            u.put("volunteertype", "2");
            u.put("applyname", c.param("realname"));
            u.put("cardnumber", c.param("cardnumber"));
            u.remove("failreason");
            return reply("Y", "申请成功", null);
        });

        b.on("/htjj/app/userbase/cancelvolunteer", c -> {
            Map<String, Object> u = user(b, c);
            // 金海豚申请（Learning 的 ahatype）也由这里撤回
            if (u != null && "2".equals(u.get("ahatype"))) {
                u.put("ahatype", "1");
                return reply("Y", "取消成功", null);
            }
            if (u == null || !"2".equals(volunteertype(u))) {
                return reply("N", "没有审核中的申请", null);
            }
            u.put("volunteertype", "1");
            return reply("Y", "取消成功", null);
        });

        b.on("/htjj/app/userbase/getvolunteerlogtype", c -> {
            Map<String, Object> u = user(b, c);
            if (u == null) {
                return reply("N", "用户不存在", null);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("type", u.get("volstate") == null ? "1" : u.get("volstate"));
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/userbase/updatevoltupe", c -> {
            Map<String, Object> u = user(b, c);
            if (u == null || !"2".equals(String.valueOf(u.get("role")))) {
                return reply("N", "您还不是志愿者", null);
            }
            String type = c.param("type");
            if (!"1".equals(type) && !"3".equals(type)) {
                return reply("N", "状态不正确", null);
            }
            u.put("volstate", type);
            Map<String, Object> data = new HashMap<>();
            data.put("type", type);
            return reply("Y", "更改成功", data);
        });

        // 上传救护员证书
        b.on("/htjj/app/live/uploadjhy", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> img = b.find("images", "id", c.param("voulnteerpicid"));
            if (img == null) {
                return reply("N", "证书图片不存在", null);
            }
            u.put("jhypicid", img.get("id"));
            return reply("Y", "上传成功", new ArrayList<>());
        });
    }

    // ---- 图片上传（multipart，字段 file） ----

    private static void upload(Backend b) {
        b.on("/htjj/app/fileupload/uploadimgs", c -> {
            Map<String, Object> u = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            // 按 ISO-8859-1 读，字节原样保留
            String body = new String(c.body, StandardCharsets.ISO_8859_1);
            int eol = body.indexOf("\r\n");
            if (eol < 0) {
                return reply("N", "没有图片", null);
            }
            String boundary = body.substring(0, eol);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int fn = part.indexOf("filename=\"");
                if (head < 0 || fn < 0 || fn > head) {
                    continue;
                }
                String name = part.substring(fn + 10, part.indexOf('"', fn + 10));
                String content = part.substring(head + 4, part.length() - 2);
                Map<String, Object> row = new HashMap<>();
                row.put("userid", u.get("id"));
                row = b.insert("images", row);
                row.put("url", store(row.get("id") + "-" + name, content.getBytes(StandardCharsets.ISO_8859_1)));
                Map<String, Object> r = new HashMap<>();
                r.put("id", String.valueOf(row.get("id")));
                r.put("spic", row.get("url"));
                list.add(r);
            }
            if (list.isEmpty()) {
                return reply("N", "没有图片", null);
            }
            return reply("Y", "上传成功", list);
        });
    }

    // ---- 急救资料：常见问题、搜索、阅读、收藏 ----

    private static void daysos(Backend b) {
        b.on("/htjj/app/daysos/getdaysostitlelist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> zl : b.table("daysos")) {
                list.add(Backend.pick(zl, "title"));
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/daysos/getdaysosinfo", c -> {
            c.user();
            String key = String.valueOf(c.param("title"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> zl : b.table("daysos")) {
                if (String.valueOf(zl.get("title")).contains(key) || String.valueOf(zl.get("typetitle")).contains(key)) {
                    list.add(article(b, zl, c.param("tel")));
                }
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/daysos/getmyzlinfo", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : rows(b, "favourites", "tel", c.param("tel"))) {
                Map<String, Object> zl = b.find("daysos", "id", String.valueOf(f.get("zlid")));
                if (zl != null) {
                    list.add(article(b, zl, c.param("tel")));
                }
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/daysos/savereadinfo", c -> {
            c.user();
            Map<String, Object> zl = b.find("daysos", "id", c.param("zlid"));
            if (zl == null) {
                return reply("N", "资料不存在", null);
            }
            zl.put("cns", String.valueOf(Long.parseLong(String.valueOf(zl.get("cns"))) + 1));
            return reply("Y", "保存成功", null);
        });

        b.on("/htjj/app/daysos/savesosinfo", c -> {
            c.user();
            String tel = c.param("tel");
            String zlid = c.param("zlid");
            if (b.find("daysos", "id", zlid) == null) {
                return reply("N", "资料不存在", null);
            }
            b.table("favourites").removeIf(f -> tel.equals(f.get("tel")) && zlid.equals(String.valueOf(f.get("zlid"))));
            if ("1".equals(c.param("type"))) {
                Map<String, Object> f = new HashMap<>();
                f.put("tel", tel);
                f.put("zlid", zlid);
                b.insert("favourites", f);
                return reply("Y", "收藏成功", null);
            }
            return reply("Y", "取消成功", null);
        });
    }

    /** 一条急救资料，带这个手机号是否收藏（issave "1"）和收藏数 */
    private static Map<String, Object> article(Backend b, Map<String, Object> zl, String tel) {
        Map<String, Object> r = Backend.pick(zl, "id", "tpurl", "cns", "dzcs", "typetitle", "title", "onlinelink");
        r.put("id", String.valueOf(zl.get("id")));
        List<Map<String, Object>> saved = rows(b, "favourites", "zlid", String.valueOf(zl.get("id")));
        r.put("savecs", saved.size());
        r.put("issave", saved.stream().anyMatch(f -> String.valueOf(f.get("tel")).equals(tel)) ? "1" : "0");
        return r;
    }

    // ---- 工具 ----

    /** 按参数 tel 找用户，只能是带 token 的本人 */
    private static Map<String, Object> user(Backend b, Call c) {
        Map<String, Object> u = c.user();
        return String.valueOf(u.get("tel")).equals(c.param("tel")) ? u : null;
    }

    private static String volunteertype(Map<String, Object> u) {
        if (u.get("volunteertype") != null) {
            return String.valueOf(u.get("volunteertype"));
        }
        return "2".equals(String.valueOf(u.get("role"))) ? "4" : "1";
    }

    private static List<Map<String, Object>> rows(Backend b, String table, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (b) {
            for (Map<String, Object> row : b.table(table)) {
                if (String.valueOf(row.get(key)).equals(value)) {
                    list.add(row);
                }
            }
        }
        return list;
    }

    /** 存上传的文件，返回它的地址 */
    private static String store(String name, byte[] content) {
        try {
            Path dir = Files.createDirectories(Path.of(System.getProperty("java.io.tmpdir"), "htjj-uploads"));
            Path file = dir.resolve(name.replaceAll("[^A-Za-z0-9._-]", "_"));
            Files.write(file, content);
            return file.toUri().toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean isEmpty(Object o) {
        return o == null || String.valueOf(o).isEmpty();
    }

    private static double num(Object o) {
        return Double.parseDouble(String.valueOf(o));
    }

    /** 两个经纬度之间的距离（米） */
    private static double distance(double lnt1, double lat1, double lnt2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLnt = Math.toRadians(lnt2 - lnt1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLnt / 2) * Math.sin(dLnt / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
