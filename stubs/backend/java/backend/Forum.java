package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.pick;
import static backend.Backend.reply;

/**
 * 海豚圈（圈子、点赞、回复、版主下架 / 删回复 / 禁言）、轮播图、热点资讯的接口。
 * 表 shares：id, userid, content, tpid, crttime, iszd, isqy（Y 已下架）；
 * sharedz：userid, shareid；sharehf：id, shareid, userid, content, crttime；
 * sharejy：userid, jyday, until（禁言到的毫秒时间）；
 * lbt（轮播图）与 hotnews（热点资讯）是服务端的数据，在 seed/forum.json 里。
 * 版主是 role "6" 的用户。
 */
final class Forum {

    private static final long DAY = 24L * 3600 * 1000;

    private Forum() {
    }

    static void register(Backend b) {
        b.on("/htjj/app/live/getshowlbtlist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : b.table("lbt")) {
                list.add(pick(row, "tpurl", "lx", "nr"));
            }
            return reply("Y", "查询成功", list);
        });

        b.on("/htjj/app/live/gethotnewslist", c -> {
            c.user();
            return reply("Y", "查询成功", page(b.table("hotnews"), c, "title", "tpurl", "onlinelink", "cns", "savecs"));
        });

        b.on("/htjj/app/live/sharelist", c -> {
            c.user();
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> row : b.table("shares")) {
                if (!"Y".equals(row.get("isqy"))) {
                    shown.add(row);
                }
            }
            // 置顶的在前，其余新的在前
            shown.sort((x, y) -> {
                int zd = Boolean.compare("Y".equals(y.get("iszd")), "Y".equals(x.get("iszd")));
                return zd != 0 ? zd : Long.compare(id(y), id(x));
            });
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : shown) {
                list.add(share(b, row, c.param("userid")));
            }
            return reply("Y", "查询成功", page(list, c));
        });

        b.on("/htjj/app/live/shareinfo", c -> {
            c.user();
            Map<String, Object> row = b.find("shares", "id", c.param("shareid"));
            if (row == null || "Y".equals(row.get("isqy"))) {
                return reply("N", "该动态已删除", null);
            }
            Map<String, Object> info = share(b, row, c.param("userid"));
            info.put("userid", String.valueOf(row.get("userid")));
            return reply("Y", "查询成功", List.of(info));
        });

        b.on("/htjj/app/live/share", c -> {
            Map<String, Object> u = c.user();
            if (muted(b, String.valueOf(u.get("id")))) {
                return reply("N", "你已被禁言，暂时不能发布", null);
            }
            String content = c.param("content");
            if (content == null || content.length() < 2) {
                return reply("N", "内容不能少于两个字", null);
            }
            Map<String, Object> row = new HashMap<>();
            row.put("userid", u.get("id"));
            row.put("content", content);
            row.put("tpid", c.param("tpid") == null ? "" : c.param("tpid"));
            row.put("crttime", now());
            row.put("iszd", "N");
            row.put("isqy", "N");
            b.insert("shares", row);
            return reply("Y", "发布成功", null);
        });

        b.on("/htjj/app/live/sharedz", c -> {
            c.user();
            if (b.find("shares", "id", c.param("shareid")) == null) {
                return reply("N", "该动态已删除", null);
            }
            if (liked(b, c.param("userid"), c.param("shareid")) == null) {
                Map<String, Object> row = new HashMap<>();
                row.put("userid", c.param("userid"));
                row.put("shareid", c.param("shareid"));
                b.insert("sharedz", row);
            }
            return reply("Y", "点赞成功", null);
        });

        b.on("/htjj/app/live/shareqxdz", c -> {
            c.user();
            Map<String, Object> row = liked(b, c.param("userid"), c.param("shareid"));
            if (row == null) {
                return reply("N", "还没有点赞", null);
            }
            b.table("sharedz").remove(row);
            return reply("Y", "已取消点赞", null);
        });

        b.on("/htjj/app/live/sharehf", c -> {
            Map<String, Object> u = c.user();
            if (muted(b, String.valueOf(u.get("id")))) {
                return reply("N", "你已被禁言，暂时不能回复", null);
            }
            Map<String, Object> share = b.find("shares", "id", c.param("shareid"));
            if (share == null || "Y".equals(share.get("isqy"))) {
                return reply("N", "该动态已删除", null);
            }
            Map<String, Object> row = new HashMap<>();
            row.put("shareid", String.valueOf(share.get("id")));
            row.put("userid", u.get("id"));
            row.put("content", c.param("content"));
            row.put("crttime", now());
            b.insert("sharehf", row);
            return reply("Y", "回复成功", null);
        });

        b.on("/htjj/app/live/sharehflist", c -> {
            c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : replies(b, c.param("shareid"))) {
                Map<String, Object> u = user(b, row.get("userid"));
                Map<String, Object> r = pick(row, "content", "crttime");
                r.put("hfid", String.valueOf(row.get("id")));
                r.put("userid", String.valueOf(row.get("userid")));
                r.put("tx", u.get("tx") == null ? "" : u.get("tx"));
                r.put("realname", u.get("realname"));
                list.add(r);
            }
            return reply("Y", "查询成功", page(list, c));
        });

        // ---- 版主（role 6） ----

        b.on("/htjj/app/live/saveshareisqyinfo", c -> {
            if (!"6".equals(c.user().get("role"))) {
                return reply("N", "没有权限", null);
            }
            Map<String, Object> row = b.find("shares", "id", c.param("shareid"));
            if (row == null) {
                return reply("N", "该动态不存在", null);
            }
            row.put("isqy", "Y");
            return reply("Y", "删除成功", null);
        });

        b.on("/htjj/app/live/savedelsharehfinfo", c -> {
            if (!"6".equals(c.user().get("role"))) {
                return reply("N", "没有权限", null);
            }
            Map<String, Object> row = b.find("sharehf", "id", c.param("hfid"));
            if (row == null) {
                return reply("N", "该回复不存在", null);
            }
            b.table("sharehf").remove(row);
            return reply("Y", "删除成功", null);
        });

        b.on("/htjj/app/live/getusersharejyinfo", c -> {
            c.user();
            Map<String, Object> data = new HashMap<>();
            Map<String, Object> jy = b.find("sharejy", "userid", c.param("userid"));
            boolean isjy = muted(b, c.param("userid"));
            data.put("isjy", isjy ? "Y" : "N");
            data.put("jyday", isjy ? String.valueOf(jy.get("jyday")) : "0");
            return reply("Y", "查询成功", data);
        });

        b.on("/htjj/app/live/saveusersharejyinfo", c -> {
            if (!"6".equals(c.user().get("role"))) {
                return reply("N", "没有权限", null);
            }
            if (b.find("users", "id", c.param("userid")) == null) {
                return reply("N", "用户不存在", null);
            }
            int days = Integer.parseInt(c.param("jyday"));
            Map<String, Object> jy = b.find("sharejy", "userid", c.param("userid"));
            if (jy == null) {
                jy = new HashMap<>();
                jy.put("userid", c.param("userid"));
                b.insert("sharejy", jy);
            }
            jy.put("jyday", String.valueOf(days));
            jy.put("until", System.currentTimeMillis() + days * DAY);
            return reply("Y", "操作成功", null);
        });
    }

    /** 一条圈子按 SharelistBean / Shareinfobean 的字段；图片由 tpid 查 images 表 */
    private static Map<String, Object> share(Backend b, Map<String, Object> row, String viewer) {
        Map<String, Object> u = user(b, row.get("userid"));
        String shareid = String.valueOf(row.get("id"));
        Map<String, Object> r = pick(row, "content", "crttime", "iszd");
        r.put("shareid", shareid);
        r.put("tx", u.get("tx") == null ? "" : u.get("tx"));
        r.put("realname", u.get("realname"));
        r.put("level", String.valueOf(u.get("level")));
        r.put("hf", String.valueOf(replies(b, shareid).size()));
        r.put("isdz", liked(b, viewer, shareid) == null ? "N" : "Y");
        int dz = 0;
        for (Map<String, Object> d : b.table("sharedz")) {
            if (shareid.equals(d.get("shareid"))) {
                dz++;
            }
        }
        r.put("dzcns", dz);
        List<String> urls = new ArrayList<>();
        for (String tp : String.valueOf(row.get("tpid")).split(",")) {
            Map<String, Object> image = tp.isEmpty() ? null : b.find("images", "id", tp);
            if (image != null) {
                urls.add(String.valueOf(image.get("url")));
            }
        }
        r.put("spics", urls.isEmpty() ? null : String.join(",", urls));
        r.put("original", urls.isEmpty() ? null : String.join(",", urls));
        return r;
    }

    private static List<Map<String, Object>> replies(Backend b, String shareid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : b.table("sharehf")) {
            if (String.valueOf(row.get("shareid")).equals(shareid)) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> liked(Backend b, String userid, String shareid) {
        for (Map<String, Object> row : b.table("sharedz")) {
            if (String.valueOf(row.get("userid")).equals(userid) && String.valueOf(row.get("shareid")).equals(shareid)) {
                return row;
            }
        }
        return null;
    }

    private static boolean muted(Backend b, String userid) {
        Map<String, Object> jy = b.find("sharejy", "userid", userid);
        return jy != null && ((Number) jy.get("until")).longValue() > System.currentTimeMillis();
    }

    private static Map<String, Object> user(Backend b, Object id) {
        Map<String, Object> u = b.find("users", "id", String.valueOf(id));
        return u == null ? new HashMap<>() : u;
    }

    private static long id(Map<String, Object> row) {
        return ((Number) row.get("id")).longValue();
    }

    /** 第 pageindex 页（从 1 起）的 pagesize 行，可只取其中几列；这一页没有数据时为 null（App 以此判断“没有更多”） */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Call c, String... keys) {
        int size = Integer.parseInt(c.param("pagesize"));
        int from = (Integer.parseInt(c.param("pageindex")) - 1) * size;
        if (from < 0 || from >= rows.size()) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(from, Math.min(rows.size(), from + size))) {
            list.add(keys.length == 0 ? row : pick(row, keys));
        }
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
