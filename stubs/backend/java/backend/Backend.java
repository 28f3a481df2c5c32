package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 代替 App 的服务端（/htjj/...，见 api/RetrofitService）：本机回环地址上的一个小 HTTP 服务。
 * 数据放在内存表里，只有服务端才有的数据（服务人员等）从 seed/*.json（一个领域一个文件）读入；
 * 每个接口按收到的参数真正地存、查、改，回复 {"code":"Y"|其他,"msg":...,"data":...}。
 * 接口按业务分在各个文件里（如 Account），每个文件用 on(路径, 处理) 注册自己的接口。
 */
public class Backend {

    /** App 发来的一次请求，测试可读 */
    public record Request(String path, Map<String, String> params, String token) {
    }

    /** 一个接口：由请求算出回复 */
    public interface Endpoint {
        Object handle(Call c);
    }

    /** token 无效或缺失：回复 code "L" */
    public static class LoginExpired extends RuntimeException {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    final Random random = new Random();
    /** 手机号 → 最近一次发出的短信验证码 */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = seed();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;

    private Backend() {
        Account.register(this);
        Calls.register(this);
        Me.register(this);
        Archive.register(this);
        Forum.register(this);
        Learning.register(this);
    }

    public static Backend start() {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.server.createContext("/htjj/", b::handle);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** 收到的全部请求（按到达顺序） */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** 发给这个手机号的最近一条验证码，没有则 null */
    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /** 注册（或换掉）一个接口，返回原来的处理（没有则 null） */
    public Endpoint on(String path, Endpoint e) {
        return endpoints.put(path, e);
    }

    // ---- 内存表 ----

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 表里 key 列等于 value 的第一行，没有则 null（按字符串比较，参数都是字符串） */
    public synchronized Map<String, Object> find(String name, String key, String value) {
        for (Map<String, Object> row : table(name)) {
            Object v = row.get(key);
            if (v != null && String.valueOf(v).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** 插入一行，id 自增 */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> row) {
        long id = table(name).stream().mapToLong(r -> ((Number) r.get("id")).longValue()).max().orElse(0) + 1;
        row.put("id", id);
        table(name).add(row);
        return row;
    }

    // ---- 回复 ----

    public static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    /** 取一行中的若干列，缺的列为 null */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) {
            r.put(k, row.get(k));
        }
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        Call c = new Call(this, ex);
        Endpoint e = endpoints.get(c.path);
        int status = 200;
        Object reply;
        synchronized (this) {
            requests.add(new Request(c.path, c.params, c.token));
            try {
                if (e == null) {
                    status = 404;
                    reply = reply("N", "没有这个接口", null);
                    System.out.println("[backend] 没有这个接口: " + c.path);
                } else {
                    if (c.token != null) {
                        c.user();
                    }
                    reply = e.handle(c);
                }
            } catch (LoginExpired x) {
                reply = reply("L", "登录失效", null);
            } catch (RuntimeException x) {
                x.printStackTrace();
                status = 500;
                reply = reply("N", String.valueOf(x), null);
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * 读 stubs/backend/seed/ 下的每个 .json（相对项目根目录；找不到时读系统属性 backend.seed 指的目录），
     * 同名的表合在一起
     */
    private static Map<String, List<Map<String, Object>>> seed() {
        Path dir = Paths.get("stubs/backend/seed");
        if (!Files.isDirectory(dir)) {
            dir = Paths.get(System.getProperty("backend.seed"));
        }
        Map<String, List<Map<String, Object>>> tables = new HashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path p : files) {
                try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    Map<String, List<Map<String, Object>>> part = GSON.fromJson(r,
                            new TypeToken<Map<String, List<Map<String, Object>>>>() {
                            }.getType());
                    part.forEach((name, rows) -> tables.computeIfAbsent(name, k -> new ArrayList<>()).addAll(rows));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tables;
    }
}
