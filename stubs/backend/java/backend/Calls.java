package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Backend.reply;

/**
 * 呼救与响应(callmsg/...)：一键呼救、为他人呼救、响应、视频会议、位置上传的接口，另有家庭成员列表和急救资源点。
 * 表 calls：id, userid, tel(呼救人), helptel, type(1自己 2家人 3他人), equid, crttime, fromtype, realname(求救对象),
 * calltel, location("经度,纬度"), address, chatroomid, rongtoken, status(1进行中 2已结束)；
 * 表 responses：id, callmsgid, userid, tel, name, reusertype(1物业 2联系人 3志愿者 4 120中心 5救护车),
 * type(1待响应 2已响应 3已取消), resptime；
 * 表 pushes：推送服务的替身，记下发给谁(userid)的哪种消息(lx)；
 * 位置：users 行的 lnt, lat（savelocationinfo 上传）；资源点：seed 里的 resources。
 */
final class Calls {

    /** 呼救时通知这个距离内的在线志愿者(米) */
    static final double VOLUNTEER_RADIUS = 5000;
    /** 急救资源点的查找范围(米) */
    static final double RESOURCE_RADIUS = 10000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Calls() {
    }

    static void register(Backend b) {
        b.on("/htjj/app/callmsg/savelocationinfo", c -> {
            Map<String, Object> u = c.user();
            u.put("lnt", Double.parseDouble(c.param("lnt")));
            u.put("lat", Double.parseDouble(c.param("lat")));
            return reply("Y", "上传成功", null);
        });

        b.on("/htjj/app/callmsg/savecallsmsginfo", c -> {
            Map<String, Object> u = c.user();
            String location = location(u);
            if (location.isEmpty()) {
                return reply("N", "未获取到您的位置，请打开定位后重试", null);
            }
            String type = c.param("type");
            String helptel = c.param("helptel") == null ? "" : c.param("helptel");
            String realname = str(u.get("realname"));
            String fromtype = "APP一键呼救";
            if ("2".equals(type)) {
                Map<String, Object> member = null;
                for (Map<String, Object> f : b.table("family")) {
                    if (str(f.get("userid")).equals(str(u.get("id"))) && str(f.get("tel")).equals(helptel)) {
                        member = f;
                    }
                }
                if (member == null) {
                    return reply("N", "家庭成员不存在", null);
                }
                realname = str(member.get("name"));
                fromtype = "为家人呼救";
            } else if ("3".equals(type)) {
                fromtype = "为他人呼救";
            }
            Map<String, Object> call = new HashMap<>();
            call.put("userid", u.get("id"));
            call.put("tel", u.get("tel"));
            call.put("helptel", helptel);
            call.put("type", type);
            call.put("equid", c.param("equid"));
            call.put("crttime", LocalDateTime.now().format(TIME));
            call.put("fromtype", fromtype);
            call.put("realname", realname);
            call.put("calltel", helptel.isEmpty() ? u.get("tel") : helptel);
            call.put("location", location);
            call.put("address", str(u.get("address")) + str(u.get("detailaddress")));
            // A random 32-hex-digit string stands in here, whereas a messaging service issues its
            // own token from its server.
            call.put("rongtoken", UUID.randomUUID().toString().replace("-", ""));
            call.put("status", "1");
            b.insert("calls", call);
            call.put("chatroomid", 100000 + ((Number) call.get("id")).longValue());
            notifyResponders(b, u, call);
            return reply("Y", "呼救成功", callInfo(call));
        });

        // 我正在进行的呼救(恢复呼救界面)
        b.on("/htjj/app/callmsg/callexitinfo", c -> {
            Map<String, Object> u = c.user();
            for (Map<String, Object> call : b.table("calls")) {
                if (call.get("userid").equals(u.get("id")) && "1".equals(call.get("status"))) {
                    return reply("Y", "查询成功", callInfo(call));
                }
            }
            return reply("N", "暂无进行中的呼救", null);
        });

        b.on("/htjj/app/callmsg/saveexitcallmsginfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> call = b.find("calls", "id", c.param("callmsgid"));
            if (call == null || !call.get("userid").equals(u.get("id"))) {
                return reply("N", "呼救不存在", null);
            }
            if (!"1".equals(call.get("status"))) {
                return reply("N", "呼救已结束", null);
            }
            call.put("status", "2");
            for (Map<String, Object> r : responses(b, call)) {
                push(b, r, "5", call);
            }
            return reply("Y", "取消成功", null);
        });

        // 一次呼救的全部被通知人和他们的状态
        b.on("/htjj/app/callmsg/getrespmsglist", c -> {
            c.user();
            Map<String, Object> call = b.find("calls", "id", c.param("callmsgid"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (call != null) {
                for (Map<String, Object> r : responses(b, call)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("reusertype", r.get("reusertype"));
                    row.put("type", r.get("type"));
                    row.put("name", r.get("name"));
                    row.put("resptime", r.get("resptime"));
                    row.put("location", location(b.find("users", "tel", str(r.get("tel")))));
                    row.put("tel", r.get("tel"));
                    list.add(row);
                }
            }
            return reply("Y", "查询成功", list);
        });

        // 通知了我、还在进行、我没有取消的呼救
        b.on("/htjj/app/callmsg/getrecallmsginfo", c -> {
            Map<String, Object> u = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : b.table("responses")) {
                Map<String, Object> call = b.find("calls", "id", str(r.get("callmsgid")));
                if (str(r.get("tel")).equals(str(u.get("tel"))) && !"3".equals(r.get("type"))
                        && call != null && "1".equals(call.get("status"))) {
                    list.add(recall(b, call, r, u));
                }
            }
            if (list.isEmpty()) {
                return reply("N", "暂无呼救信息", null);
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/callmsg/getmycallmsginfo", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> call = b.find("calls", "id", c.param("callmsgid"));
            if (call == null) {
                return reply("N", "呼救不存在", null);
            }
            Map<String, Object> mine = null;
            for (Map<String, Object> r : responses(b, call)) {
                if (str(r.get("tel")).equals(str(u.get("tel")))) {
                    mine = r;
                }
            }
            if (mine == null && !call.get("userid").equals(u.get("id"))) {
                return reply("N", "呼救不存在", null);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("info", recall(b, call, mine, u));
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/callmsg/saverespmsgtypeinfo", c -> setResponseType(b, c, "2", "响应成功"));

        // 响应人结束(取消)自己的响应
        b.on("/htjj/app/callmsg/savevolrespjsinfo", c -> setResponseType(b, c, "3", "结束成功"));

        // 120中心可指派的救护车(救护车账号即车牌)
        b.on("/htjj/app/callmsg/get120info", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : b.table("users")) {
                if ("3".equals(u.get("role"))) {
                    Map<String, Object> car = new LinkedHashMap<>();
                    car.put("carnumber", u.get("tel"));
                    car.put("id120", u.get("id"));
                    list.add(car);
                }
            }
            return reply("Y", "查询成功", list);
        });

        // 指派救护车：救护车成为这次呼救的被通知人
        b.on("/htjj/app/callmsg/savecallsoscarinfo", c -> {
            c.user();
            Map<String, Object> call = b.find("calls", "id", c.param("callmsgid"));
            Map<String, Object> car = b.find("users", "tel", c.param("uid"));
            if (call == null || !"1".equals(call.get("status"))) {
                return reply("N", "呼救已结束", null);
            }
            if (car == null || !"3".equals(car.get("role"))) {
                return reply("N", "救护车不存在", null);
            }
            addResponse(b, call, car.get("id"), str(car.get("tel")), str(car.get("realname")), "5");
            return reply("Y", "指派成功", null);
        });

        b.on("/htjj/app/callmsg/getchatroominfo", c -> {
            c.user();
            Map<String, Object> call = b.find("calls", "chatroomid", c.param("chatroomid"));
            if (call == null || !"1".equals(call.get("status"))) {
                return reply("N", "呼救已结束，房间已关闭", null);
            }
            Map<String, Object> u = b.find("users", "id", c.param("reuserid"));
            boolean member = u != null && call.get("userid").equals(u.get("id"));
            for (Map<String, Object> r : responses(b, call)) {
                member |= u != null && str(r.get("tel")).equals(str(u.get("tel")));
            }
            if (!member) {
                return reply("N", "你不在本次呼救中", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("timestamp", System.currentTimeMillis() / 1000 + 24 * 3600);
            data.put("token", UUID.randomUUID().toString().replace("-", ""));
            data.put("nonce", "AK-" + UUID.randomUUID());
            data.put("userid", c.param("reuserid"));
            data.put("ChannelId", "call" + call.get("id"));
            data.put("appid", "htjj");
            data.put("GSLB", "https://rgslb.rtc.aliyuncs.com");
            return reply("Y", "查询成功", data);
        });

        // 有人进了视频会议：推送(lx 7)给这次呼救的其他人
        b.on("/htjj/app/callmsg/getsendjpushinfo", c -> {
            c.user();
            Map<String, Object> call = b.find("calls", "id", c.param("callmsgid"));
            if (call == null) {
                return reply("N", "呼救不存在", null);
            }
            for (Map<String, Object> r : responses(b, call)) {
                if (!str(r.get("tel")).equals(c.param("tel"))) {
                    push(b, r, "7", call);
                }
            }
            if (!str(call.get("tel")).equals(c.param("tel"))) {
                Map<String, Object> p = new HashMap<>();
                p.put("userid", call.get("userid"));
                p.put("lx", "7");
                p.put("callmsgid", call.get("id"));
                b.insert("pushes", p);
            }
            return reply("Y", "推送成功", null);
        });

        b.on("/htjj/app/callmsg/getmycallmsglist", c -> {
            Map<String, Object> u = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> call : b.table("calls")) {
                if (call.get("userid").equals(u.get("id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("callmsgid", call.get("id"));
                    row.put("realname", call.get("realname"));
                    row.put("crttime", call.get("crttime"));
                    row.put("equ", call.get("fromtype"));
                    list.add(0, row);
                }
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/callmsg/getmyrespmsglist", c -> {
            Map<String, Object> u = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : b.table("responses")) {
                if (str(r.get("tel")).equals(str(u.get("tel"))) && !"1".equals(r.get("type"))) {
                    Map<String, Object> call = b.find("calls", "id", str(r.get("callmsgid")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("respmsgid", r.get("id"));
                    row.put("callmsgid", call.get("id"));
                    row.put("realname", call.get("realname"));
                    row.put("crttime", call.get("crttime"));
                    row.put("resptime", r.get("resptime"));
                    row.put("equ", call.get("fromtype"));
                    list.add(0, row);
                }
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/userbase/getfamilylist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : b.table("family")) {
                if (str(f.get("userid")).equals(c.param("reuserid"))) {
                    Map<String, Object> row = new LinkedHashMap<>(f);
                    row.remove("userid");
                    row.put("id", str(f.get("id")));
                    list.add(row);
                }
            }
            return reply("Y", "查询成功", list);
        });

        // 我附近的急救资源点(type 1医院 2药店 3社区，空为全部)，由近到远
        b.on("/htjj/app/daysos/resourceinfo", c -> {
            Map<String, Object> u = c.user();
            String type = c.param("type") == null ? "" : c.param("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> res : b.table("resources")) {
                double d = distance(location(u), str(res.get("location")));
                if ((type.isEmpty() || type.equals(res.get("type"))) && d <= RESOURCE_RADIUS) {
                    Map<String, Object> row = new LinkedHashMap<>(res);
                    row.put("distance", String.valueOf(Math.round(d)));
                    list.add(row);
                }
            }
            list.sort((x, y) -> Long.compare(Long.parseLong((String) x.get("distance")), Long.parseLong((String) y.get("distance"))));
            return reply("Y", "查询成功", list);
        });
    }

    /**
     * 呼救发出时要通知的人：呼救人的紧急联系人、所在物业、附近在线的志愿者、120中心；每人一条待响应，并推送(lx 2)
     */
    private static void notifyResponders(Backend b, Map<String, Object> caller, Map<String, Object> call) {
        Set<String> tels = new HashSet<>();
        tels.add(str(caller.get("tel")));
        for (Map<String, Object> ct : b.table("contacts")) {
            if (str(ct.get("userid")).equals(str(caller.get("id"))) && tels.add(str(ct.get("tel")))) {
                Map<String, Object> u = b.find("users", "tel", str(ct.get("tel")));
                addResponse(b, call, u == null ? null : u.get("id"), str(ct.get("tel")), str(ct.get("realname")), "2");
            }
        }
        for (Map<String, Object> u : new ArrayList<>(b.table("users"))) {
            String role = str(u.get("role"));
            String reusertype = null;
            if ("4".equals(role) && caller.get("wyid") != null && str(caller.get("wyid")).equals(str(u.get("wyid")))) {
                reusertype = "1";
            } else if ("2".equals(role) && !"3".equals(str(u.get("volstate")))
                    && distance(str(call.get("location")), location(u)) <= VOLUNTEER_RADIUS) {
                reusertype = "3";
            } else if ("5".equals(role)) {
                reusertype = "4";
            }
            if (reusertype != null && tels.add(str(u.get("tel")))) {
                addResponse(b, call, u.get("id"), str(u.get("tel")), str(u.get("realname")), reusertype);
            }
        }
    }

    private static void addResponse(Backend b, Map<String, Object> call, Object userid, String tel, String name, String reusertype) {
        Map<String, Object> r = new HashMap<>();
        r.put("callmsgid", call.get("id"));
        r.put("userid", userid);
        r.put("tel", tel);
        r.put("name", name);
        r.put("reusertype", reusertype);
        r.put("type", "1");
        r.put("resptime", LocalDateTime.now().format(TIME));
        b.insert("responses", r);
        push(b, r, "2", call);
    }

    /** 推送服务的替身：只记下推送给谁、哪一种 */
    private static void push(Backend b, Map<String, Object> response, String lx, Map<String, Object> call) {
        if (response.get("userid") == null) {
            return;
        }
        // Nothing reaches any device, unlike a push service, which delivers the notification; the
        // row is all a client or check can later observe.
        Map<String, Object> p = new HashMap<>();
        p.put("userid", response.get("userid"));
        p.put("lx", lx);
        p.put("callmsgid", call.get("id"));
        b.insert("pushes", p);
    }

    private static List<Map<String, Object>> responses(Backend b, Map<String, Object> call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : b.table("responses")) {
            if (r.get("callmsgid").equals(call.get("id"))) {
                list.add(r);
            }
        }
        return list;
    }

    /** savecallsmsginfo / callexitinfo 的 data */
    private static Map<String, Object> callInfo(Map<String, Object> call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", call.get("id"));
        data.put("rongtoken", call.get("rongtoken"));
        data.put("chatroomid", call.get("chatroomid"));
        data.put("crttime", call.get("crttime"));
        data.put("fromtype", call.get("fromtype"));
        data.put("location", call.get("location"));
        return data;
    }

    /** 一条呼救在某个用户(响应人 r，可为 null)眼里的样子：GetrecallmsginfoBean.DataDTO */
    private static Map<String, Object> recall(Backend b, Map<String, Object> call, Map<String, Object> r, Map<String, Object> u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("crttime", call.get("crttime"));
        row.put("tel", call.get("tel"));
        double d = distance(location(u), str(call.get("location")));
        row.put("calldistance", Double.isInfinite(d) ? "" : String.valueOf(Math.round(d)));
        row.put("location", call.get("location"));
        row.put("fromtype", call.get("fromtype"));
        row.put("calltel", call.get("calltel"));
        row.put("callmsgid", str(call.get("id")));
        row.put("address", call.get("address"));
        row.put("calllocation", call.get("location"));
        row.put("respmsgid", r == null ? "" : str(r.get("id")));
        row.put("realname", call.get("realname"));
        row.put("callstatus", call.get("status"));
        row.put("type", r == null ? "" : r.get("type"));
        row.put("chatroomid", call.get("chatroomid"));
        row.put("rongtoken", call.get("rongtoken"));
        row.put("calluserid", call.get("userid"));
        return row;
    }

    /** 用户上传的位置 "经度,纬度"，没有为 "" */
    private static String location(Map<String, Object> u) {
        if (u == null || u.get("lnt") == null || u.get("lat") == null) {
            return "";
        }
        return u.get("lnt") + "," + u.get("lat");
    }

    /** 两个 "经度,纬度" 之间的球面距离(米)，有一个未知时为无穷大 */
    static double distance(String a, String c) {
        if (a.isEmpty() || c.isEmpty()) {
            return Double.POSITIVE_INFINITY;
        }
        String[] p = a.split(",");
        String[] q = c.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(p[1]));
        double lat2 = Math.toRadians(Double.parseDouble(q[1]));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** 响应人把自己在一次进行中的呼救里的响应改成 type(2 响应 / 3 取消) */
    private static Object setResponseType(Backend b, Call c, String type, String msg) {
        Map<String, Object> u = c.user();
        Map<String, Object> r = b.find("responses", "id", c.param("respmsgid"));
        if (r == null || !str(r.get("tel")).equals(str(u.get("tel")))) {
            return reply("N", "响应信息不存在", null);
        }
        Map<String, Object> call = b.find("calls", "id", str(r.get("callmsgid")));
        if (!"1".equals(call.get("status"))) {
            return reply("N", "呼救已结束", null);
        }
        r.put("type", type);
        r.put("resptime", LocalDateTime.now().format(TIME));
        return reply("Y", msg, null);
    }
}
