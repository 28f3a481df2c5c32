/*
 * Registers the learning-area request handlers on the Backend; each handler reads the caller
 * through Call.user() or the request params, finds rows in the in-memory tables by linear scans
 * through rows and row, and answers with reply using "Y" or "N", a message and the data. Seat,
 * signup and viewer counts come from pxyy, livebm, livecy and ahabm on every request rather than
 * being stored, so removing a row frees its place at once. The points balance is the sum of all
 * points rows, and a redemption is written as a negative row, which is why savejfdhinfo checks
 * total before it inserts anything.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.pick;
import static backend.Backend.reply;

/**
 * 急救学习：课程、公告、直播、实操预约、签到、积分、AHA、金海豚的接口
 * <p>
 * seed（learning.json，只有服务端才有的）：mk 课程模块（list "B"/"A"，title, onlinelink, tpurl），
 * pxmsg 培训公告（msg, crttime），showtimes 直播课（title, description, picture, showtime,
 * status 1 报名中/2 直播中/其他 回看, m3u8, sc 时长分钟），px 实操/复训（lx 1 实操/2 复训, title, picture,
 * pxtime, pxaddress, rs 名额, status, note, qdm 签到码），aha AHA 考试（title, kstime, endtime, bmrs 名额,
 * zt 1 未开始/2 进行中/3 已截止, note），jfshop 积分商品（title, tpurl, jf, cns 库存）。
 * 表：pxmsgread（userid, msgid 已读），livebm（tel, showtimeid 直播报名），livecy（tel, showtimeid 参与），
 * pxyy（userid, pxid, crttime, qd, qdtime 实操预约与签到），ahabm（userid, ahaid），
 * points（userid, lx, lxid, jf, crttime），jfdh（userid, shopid, title, tpurl, jf, islq, crttime, modtime）；
 * users 行上加 ahanumber, ahapic（AHA 证书图片 id）, ahatype（金海豚申请："1" 未申请、"2" 审核中、
 * "3" 未通过（ahafailreason）、"4" 已是金海豚）。
 */
final class Learning {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    /** 每种积分的分值和名称：2 查看动态、3 观看直播、4 观看回放、5 积分兑换（扣分） */
    private static final Map<String, Integer> JF = Map.of("2", 1, "3", 5, "4", 3);
    private static final Map<String, String> JF_NAME = Map.of("2", "查看动态", "3", "观看直播", "4", "观看回放", "5", "积分兑换");

    private Learning() {
    }

    static void register(Backend b) {
        dashboard(b);
        live(b);
        practical(b);
        aha(b);
        points(b);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String uid(Call c) {
        return String.valueOf(c.user().get("id"));
    }

    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static List<Map<String, Object>> rows(Backend b, String table, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : b.table(table)) {
            if (value != null && value.equals(s(row.get(key)))) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> row(Backend b, String table, String k1, String v1, String k2, String v2) {
        for (Map<String, Object> r : rows(b, table, k1, v1)) {
            if (v2 != null && v2.equals(s(r.get(k2)))) {
                return r;
            }
        }
        return null;
    }

    // ---- 学习首页、公告 ----

    private static void dashboard(Backend b) {
        b.on("/htjj/app/live/getindexmklist", c -> {
            c.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Blist", modules(b, "B"));
            data.put("Alist", modules(b, "A"));
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/live/getreuserpxinfo", c -> {
            Map<String, Object> u = c.user();
            String userid = s(u.get("id"));
            List<Map<String, Object>> yy = rows(b, "pxyy", "userid", userid);
            int sc = 0;
            int fx = 0;
            int red = 0;
            for (Map<String, Object> r : yy) {
                Map<String, Object> px = b.find("px", "id", s(r.get("pxid")));
                if (px != null && "Y".equals(r.get("qd"))) {
                    if ("1".equals(px.get("lx"))) {
                        sc++;
                    } else {
                        fx++;
                    }
                }
                if (!"Y".equals(r.get("qd"))) {
                    red++;
                }
            }
            long minutes = 0;
            for (Map<String, Object> cy : rows(b, "livecy", "tel", s(u.get("tel")))) {
                Map<String, Object> st = b.find("showtimes", "id", s(cy.get("showtimeid")));
                minutes += st == null ? 0 : ((Number) st.get("sc")).longValue();
            }
            Map<String, Object> tj = new LinkedHashMap<>();
            tj.put("userid", u.get("id"));
            tj.put("level", s(u.get("level")));
            tj.put("xxsc", minutes / 60 + "小时" + minutes % 60 + "分");
            tj.put("zsd", "0");
            tj.put("sccns", sc);
            tj.put("fxcns", fx);
            tj.put("isred", red);
            Map<String, Object> tz = new LinkedHashMap<>();
            Map<String, Object> last = null;
            for (Map<String, Object> m : b.table("pxmsg")) {
                if (last == null || s(m.get("crttime")).compareTo(s(last.get("crttime"))) > 0) {
                    last = m;
                }
            }
            tz.put("msg", last == null ? "" : last.get("msg"));
            tz.put("crttime", last == null ? "" : last.get("crttime"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tj", tj);
            data.put("tz", tz);
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/live/getpxmsglist", c -> {
            String userid = uid(c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : b.table("pxmsg")) {
                Map<String, Object> r = pick(m, "id", "msg", "crttime");
                r.put("id", s(m.get("id")));
                r.put("isread", row(b, "pxmsgread", "userid", userid, "msgid", s(m.get("id"))) == null ? "N" : "Y");
                r.put("modtime", m.get("crttime"));
                list.add(0, r);
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/live/updatepxmsg", c -> {
            String userid = uid(c);
            String msgid = c.param("msgid");
            if (b.find("pxmsg", "id", msgid) == null) {
                return reply("N", "公告不存在", null);
            }
            if (row(b, "pxmsgread", "userid", userid, "msgid", msgid) == null) {
                Map<String, Object> r = new HashMap<>();
                r.put("userid", userid);
                r.put("msgid", msgid);
                b.insert("pxmsgread", r);
            }
            return reply("Y", "已读", null);
        });
    }

    private static List<Map<String, Object>> modules(Backend b, String list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows(b, "mk", "list", list)) {
            Map<String, Object> r = pick(m, "title", "lx", "tpurl", "onlinelink");
            // 学习进度：服务端记录的课程学习进度（App 不上报，没有记录时为 0）
            r.put("jd", 0);
            out.add(r);
        }
        return out;
    }

    // ---- 直播课堂 ----

    private static Map<String, Object> showtime(Backend b, Map<String, Object> st, String tel) {
        Map<String, Object> r = pick(st, "title", "description", "picture", "showtime", "status", "m3u8");
        String id = s(st.get("id"));
        r.put("showtimeid", st.get("id"));
        r.put("isbm", row(b, "livebm", "tel", tel, "showtimeid", id) == null ? "N" : "Y");
        r.put("bmcns", rows(b, "livebm", "showtimeid", id).size());
        r.put("cyrs", rows(b, "livecy", "showtimeid", id).size());
        return r;
    }

    private static void live(Backend b) {
        b.on("/htjj/app/live/getshowtimelivelist", c -> {
            c.user();
            List<Map<String, Object>> all = new ArrayList<>(b.table("showtimes"));
            all.sort((x, y) -> s(y.get("showtime")).compareTo(s(x.get("showtime"))));
            int size = Integer.parseInt(c.param("pagesize"));
            int from = (Integer.parseInt(c.param("pageindex")) - 1) * size;
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
                page.add(showtime(b, all.get(i), c.param("tel")));
            }
            // 没有（更多）数据时 data 为空
            return reply("Y", "查询成功", page.isEmpty() ? null : page);
        });

        b.on("/htjj/app/live/saveshowtimelivebminfo", c -> {
            c.user();
            String tel = c.param("tel");
            String id = c.param("showtimeid");
            Map<String, Object> st = b.find("showtimes", "id", id);
            if (st == null) {
                return reply("N", "直播不存在", null);
            }
            Map<String, Object> bm = row(b, "livebm", "tel", tel, "showtimeid", id);
            if ("1".equals(c.param("type"))) {
                if (!"1".equals(st.get("status"))) {
                    return reply("N", "报名已结束", null);
                }
                if (bm != null) {
                    return reply("N", "您已报名", null);
                }
                Map<String, Object> r = new HashMap<>();
                r.put("tel", tel);
                r.put("showtimeid", id);
                r.put("crttime", now());
                b.insert("livebm", r);
                return reply("Y", "报名成功", null);
            }
            if (bm == null) {
                return reply("N", "您还没有报名", null);
            }
            b.table("livebm").remove(bm);
            return reply("Y", "取消成功", null);
        });

        b.on("/htjj/app/live/getmylivebminfo", c -> {
            c.user();
            String tel = c.param("tel");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> bm : rows(b, "livebm", "tel", tel)) {
                Map<String, Object> st = b.find("showtimes", "id", s(bm.get("showtimeid")));
                if (st != null) {
                    list.add(showtime(b, st, tel));
                }
            }
            return reply("Y", "查询成功", list.isEmpty() ? null : list);
        });

        b.on("/htjj/app/live/getshowtimeliveinfo", c -> {
            c.user();
            Map<String, Object> st = b.find("showtimes", "id", c.param("showtimeid"));
            if (st == null) {
                return reply("N", "直播不存在", null);
            }
            return reply("Y", "查询成功", showtime(b, st, c.param("tel")));
        });

        b.on("/htjj/app/live/saveshowtimecyinfo", c -> {
            c.user();
            String id = c.param("showtimeid");
            if (b.find("showtimes", "id", id) == null) {
                return reply("N", "直播不存在", null);
            }
            if (row(b, "livecy", "tel", c.param("tel"), "showtimeid", id) == null) {
                Map<String, Object> r = new HashMap<>();
                r.put("tel", c.param("tel"));
                r.put("showtimeid", id);
                r.put("crttime", now());
                b.insert("livecy", r);
            }
            return reply("Y", "保存成功", null);
        });

        b.on("/htjj/app/live/livelistinfo", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cy : rows(b, "livecy", "showtimeid", c.param("showtimeid"))) {
                Map<String, Object> u = b.find("users", "tel", s(cy.get("tel")));
                Map<String, Object> r = new HashMap<>();
                r.put("realname", u == null || s(u.get("realname")).isEmpty() ? cy.get("tel") : u.get("realname"));
                list.add(r);
            }
            return reply("Y", "查询成功", list);
        });
    }

    // ---- 实操预约、复训预约、签到 ----

    private static int booked(Backend b, Map<String, Object> px) {
        return rows(b, "pxyy", "pxid", s(px.get("id"))).size();
    }

    /** 1 可预约、2 已满、3 已结束 */
    private static String pxStatus(Backend b, Map<String, Object> px) {
        if ("3".equals(s(px.get("status")))) {
            return "3";
        }
        return booked(b, px) >= ((Number) px.get("rs")).intValue() ? "2" : "1";
    }

    private static Map<String, Object> training(Backend b, Map<String, Object> px) {
        Map<String, Object> r = pick(px, "title", "picture", "pxtime", "pxaddress");
        r.put("pxid", s(px.get("id")));
        r.put("bmrs", booked(b, px) + "/" + px.get("rs"));
        r.put("status", pxStatus(b, px));
        return r;
    }

    /** 一条预约：培训的字段加上这条预约的签到 qd */
    private static Map<String, Object> booking(Backend b, Map<String, Object> px, Map<String, Object> yy) {
        Map<String, Object> r = training(b, px);
        r.put("qd", yy.get("qd"));
        return r;
    }

    private static void practical(Backend b) {
        b.on("/htjj/app/live/getpxyylist", c -> {
            c.user();
            String lx = c.param("lx");
            String pxtime = c.param("pxtime");
            LocalDate day = pxtime == null || pxtime.isEmpty() ? null : LocalDate.parse(pxtime, DATE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> px : rows(b, "px", "lx", lx)) {
                if (day != null && !s(px.get("pxtime")).startsWith(day.toString())) {
                    continue;
                }
                if (!"3".equals(pxStatus(b, px))) {
                    list.add(training(b, px));
                }
            }
            return reply("Y", "查询成功", list.isEmpty() ? null : list);
        });

        b.on("/htjj/app/live/savemyyyinfo", c -> {
            String userid = uid(c);
            Map<String, Object> px = b.find("px", "id", c.param("pxid"));
            if (px == null) {
                return reply("N", "培训不存在", null);
            }
            if (row(b, "pxyy", "userid", userid, "pxid", s(px.get("id"))) != null) {
                return reply("N", "您已报名该培训", null);
            }
            String status = pxStatus(b, px);
            if (!"1".equals(status)) {
                return reply("N", "2".equals(status) ? "人数已满" : "培训已结束", null);
            }
            Map<String, Object> r = new HashMap<>();
            r.put("userid", userid);
            r.put("pxid", s(px.get("id")));
            r.put("crttime", now());
            r.put("qd", "N");
            r.put("qdtime", "");
            b.insert("pxyy", r);
            return reply("Y", "报名成功", null);
        });

        // 我的实操：已报名、还没签到的
        b.on("/htjj/app/live/getmypxyylist", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> yy : rows(b, "pxyy", "userid", uid(c))) {
                Map<String, Object> px = b.find("px", "id", s(yy.get("pxid")));
                if (px != null && !"Y".equals(yy.get("qd"))) {
                    list.add(booking(b, px, yy));
                }
            }
            return reply("Y", "查询成功", list);
        });

        // 我的预约记录：全部
        b.on("/htjj/app/live/getmypxyyjllist", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> yy : rows(b, "pxyy", "userid", uid(c))) {
                Map<String, Object> px = b.find("px", "id", s(yy.get("pxid")));
                if (px != null) {
                    list.add(booking(b, px, yy));
                }
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/live/getmypxyyinfo", c -> {
            Map<String, Object> yy = row(b, "pxyy", "userid", uid(c), "pxid", c.param("pxid"));
            Map<String, Object> px = b.find("px", "id", c.param("pxid"));
            if (yy == null || px == null) {
                return reply("N", "没有该预约", null);
            }
            Map<String, Object> r = booking(b, px, yy);
            r.put("id", s(yy.get("id")));
            r.put("note", px.get("note"));
            r.put("crttime", yy.get("crttime"));
            r.put("modtime", yy.get("qdtime"));
            return reply("Y", "查询成功", r);
        });

        b.on("/htjj/app/live/savemydelyyinfo", c -> {
            Map<String, Object> yy = b.find("pxyy", "id", c.param("pxmxid"));
            if (yy == null || !uid(c).equals(yy.get("userid"))) {
                return reply("N", "没有该预约", null);
            }
            if ("Y".equals(yy.get("qd"))) {
                return reply("N", "已签到，不能取消", null);
            }
            b.table("pxyy").remove(yy);
            return reply("Y", "取消成功", null);
        });

        b.on("/htjj/app/live/savepxqdinfo", c -> {
            Map<String, Object> yy = row(b, "pxyy", "userid", uid(c), "pxid", c.param("pxid"));
            Map<String, Object> px = b.find("px", "id", c.param("pxid"));
            if (yy == null || px == null) {
                return reply("N", "您没有报名该培训", null);
            }
            if (!s(px.get("qdm")).equalsIgnoreCase(s(c.param("dtm")))) {
                return reply("N", "签到码错误", null);
            }
            if ("Y".equals(yy.get("qd"))) {
                return reply("N", "您已签到", null);
            }
            yy.put("qd", "Y");
            yy.put("qdtime", now());
            return reply("Y", "签到成功", null);
        });
    }

    // ---- AHA 报考、AHA 证书、金海豚 ----

    private static Map<String, Object> exam(Backend b, Map<String, Object> aha, String userid) {
        Map<String, Object> r = pick(aha, "id", "title", "kstime", "endtime", "bmrs", "zt", "note");
        String id = s(aha.get("id"));
        r.put("isbm", row(b, "ahabm", "userid", userid, "ahaid", id) == null ? "N" : "Y");
        r.put("ybmrs", String.valueOf(rows(b, "ahabm", "ahaid", id).size()));
        return r;
    }

    private static String urls(Backend b, String ids, String key) {
        List<String> out = new ArrayList<>();
        for (String id : s(ids).split(",")) {
            Map<String, Object> img = id.isEmpty() ? null : b.find("images", "id", id);
            if (img != null) {
                out.add(s(img.get(key)));
            }
        }
        return String.join(",", out);
    }

    private static void aha(Backend b) {
        b.on("/htjj/app/live/getpxahalist", c -> {
            String userid = uid(c);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> aha : b.table("aha")) {
                list.add(exam(b, aha, userid));
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/live/getpxahainfo", c -> {
            Map<String, Object> aha = b.find("aha", "id", c.param("ahaid"));
            if (aha == null) {
                return reply("N", "考试不存在", null);
            }
            Map<String, Object> r = exam(b, aha, uid(c));
            r.put("id", s(aha.get("id")));
            r.put("zt", s(aha.get("zt")));
            r.put("bmsj", aha.get("endtime"));
            return reply("Y", "查询成功", r);
        });

        b.on("/htjj/app/live/saveahabminfo", c -> {
            String userid = uid(c);
            Map<String, Object> aha = b.find("aha", "id", c.param("ahaid"));
            if (aha == null) {
                return reply("N", "考试不存在", null);
            }
            if (!"2".equals(s(aha.get("zt")))) {
                return reply("N", "不在报名时间内", null);
            }
            if (row(b, "ahabm", "userid", userid, "ahaid", s(aha.get("id"))) != null) {
                return reply("N", "您已报名", null);
            }
            if (rows(b, "ahabm", "ahaid", s(aha.get("id"))).size() >= Integer.parseInt(s(aha.get("bmrs")))) {
                return reply("N", "报名人数已满", null);
            }
            Map<String, Object> r = new HashMap<>();
            r.put("userid", userid);
            r.put("ahaid", s(aha.get("id")));
            r.put("crttime", now());
            b.insert("ahabm", r);
            return reply("Y", "报名成功", null);
        });

        b.on("/htjj/app/live/ahaqxbminfo", c -> {
            Map<String, Object> bm = row(b, "ahabm", "userid", uid(c), "ahaid", c.param("ahaid"));
            if (bm == null) {
                return reply("N", "您还没有报名", null);
            }
            b.table("ahabm").remove(bm);
            return reply("Y", "取消报名成功", null);
        });

        b.on("/htjj/app/live/uploadAHA", c -> {
            Map<String, Object> u = c.user();
            String pics = s(c.param("ahapic"));
            if (urls(b, pics, "id").isEmpty()) {
                return reply("N", "证书图片不存在", null);
            }
            u.put("ahanumber", c.param("ahanumber"));
            u.put("ahapic", urls(b, pics, "id"));
            return reply("Y", "上传成功", null);
        });

        b.on("/htjj/app/live/getreuserahatpinfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userid", s(u.get("id")));
            r.put("realname", s(u.get("realname")));
            r.put("ahanumber", s(u.get("ahanumber")));
            r.put("volunteertype", u.get("ahatype") == null ? "1" : u.get("ahatype"));
            r.put("ahapic", s(u.get("ahapic")));
            r.put("spics", urls(b, s(u.get("ahapic")), "url"));
            r.put("original", urls(b, s(u.get("ahapic")), "url"));
            r.put("failreason", s(u.get("ahafailreason")));
            return reply("Y", "查询成功", r);
        });

        b.on("/htjj/app/live/applyjinhaitun", c -> {
            Map<String, Object> u = c.user();
            String type = u.get("ahatype") == null ? "1" : s(u.get("ahatype"));
            if (!"1".equals(type) && !"3".equals(type)) {
                return reply("N", "2".equals(type) ? "申请正在审核中" : "你已经是金海豚拉~", null);
            }
            if (s(u.get("ahanumber")).isEmpty()) {
                return reply("N", "请先上传AHA证书", null);
            }
            u.put("ahatype", "2");
            u.remove("ahafailreason");
            return reply("Y", "申请成功，待审核！", null);
        });
    }

    // ---- 积分、积分商城 ----

    private static int total(Backend b, String userid) {
        int sum = 0;
        for (Map<String, Object> p : rows(b, "points", "userid", userid)) {
            sum += Integer.parseInt(s(p.get("jf")));
        }
        return sum;
    }

    private static void points(Backend b) {
        b.on("/htjj/app/live/saveuserjfjlinfo", c -> {
            String userid = uid(c);
            String lx = c.param("lx");
            if (!JF.containsKey(lx)) {
                return reply("N", "积分类型不存在", null);
            }
            // 同一内容的同一种积分只记一次
            if (rows(b, "points", "userid", userid).stream()
                    .anyMatch(p -> lx.equals(p.get("lx")) && s(c.param("lxid")).equals(p.get("lxid")))) {
                return reply("N", "已获得过该积分", null);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("userid", userid);
            p.put("lx", lx);
            p.put("lxid", s(c.param("lxid")));
            p.put("jf", String.valueOf(JF.get(lx)));
            p.put("crttime", now());
            b.insert("points", p);
            return reply("Y", "积分已记录", null);
        });

        b.on("/htjj/app/live/getuserjfjllist", c -> {
            String userid = uid(c);
            List<Map<String, Object>> all = rows(b, "points", "userid", userid);
            if (all.isEmpty()) {
                return reply("Y", "暂无积分", null);
            }
            List<Map<String, Object>> jflist = new ArrayList<>();
            for (Map<String, Object> p : all) {
                if (s(p.get("crttime")).startsWith(s(c.param("month")))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("lx", Integer.parseInt(s(p.get("lx"))));
                    r.put("jlid", p.get("id"));
                    r.put("crttime", p.get("crttime"));
                    r.put("jf", p.get("jf"));
                    r.put("jflxname", JF_NAME.get(s(p.get("lx"))));
                    jflist.add(0, r);
                }
            }
            Map<String, Object> alljfinfo = new LinkedHashMap<>();
            alljfinfo.put("id", Long.parseLong(userid));
            alljfinfo.put("jfcount", total(b, userid));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("alljfinfo", alljfinfo);
            data.put("jflist", jflist);
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/live/getjfshoplist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : b.table("jfshop")) {
                Map<String, Object> r = pick(g, "title", "tpurl", "jf", "cns");
                r.put("shopid", s(g.get("id")));
                list.add(r);
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/live/savejfdhinfo", c -> {
            String userid = uid(c);
            Map<String, Object> g = b.find("jfshop", "id", c.param("shopid"));
            if (g == null) {
                return reply("N", "商品不存在", null);
            }
            int jf = Integer.parseInt(s(g.get("jf")));
            int cns = Integer.parseInt(s(g.get("cns")));
            if (cns <= 0) {
                return reply("N", "商品已兑完", null);
            }
            if (total(b, userid) < jf) {
                return reply("N", "积分不足，兑换失败", null);
            }
            g.put("cns", String.valueOf(cns - 1));
            Map<String, Object> p = new HashMap<>();
            p.put("userid", userid);
            p.put("lx", "5");
            p.put("lxid", s(g.get("id")));
            p.put("jf", String.valueOf(-jf));
            p.put("crttime", now());
            b.insert("points", p);
            Map<String, Object> dh = pick(g, "title", "tpurl", "jf");
            dh.put("userid", userid);
            dh.put("shopid", s(g.get("id")));
            dh.put("islq", "N");
            dh.put("crttime", now());
            dh.put("modtime", "");
            b.insert("jfdh", dh);
            return reply("Y", "兑换成功", null);
        });

        b.on("/htjj/app/live/getjfdhjllist", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> dh : rows(b, "jfdh", "userid", uid(c))) {
                list.add(0, pick(dh, "title", "tpurl", "jf", "islq", "crttime", "modtime"));
            }
            return reply("Y", "查询成功", list.isEmpty() ? null : list);
        });
    }
}
