package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务端替身收到的一次调用：路径、参数（查询串和表单请求体，已按 UTF-8 解码）、请求头 token、请求体。
 */
public class Call {
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final String token;
    /** 原样的查询串（未解码），没有则 null */
    public final String query;
    public final byte[] body;
    private final Backend backend;

    Call(Backend backend, HttpExchange ex) throws IOException {
        this.backend = backend;
        path = ex.getRequestURI().getPath();
        token = ex.getRequestHeaders().getFirst("token");
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        query = ex.getRequestURI().getRawQuery();
        parse(query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String pairs) {
        if (pairs != null && !pairs.isEmpty()) {
            for (String pair : pairs.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    /** 带 token 的当前用户；token 无效或缺失则登录失效 */
    public Map<String, Object> user() {
        Map<String, Object> u = token == null ? null : backend.find("users", "token", token);
        if (u == null) {
            throw new Backend.LoginExpired();
        }
        return u;
    }
}
