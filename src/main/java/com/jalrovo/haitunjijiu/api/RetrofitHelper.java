/*
 * Lazily builds one RetrofitService for the app. getInstance creates the helper once; the
 * constructor puts BaseUrlInterceptor into an OkHttpClient, puts that client into a Retrofit that
 * parses with Gson and adapts calls to RxJava, and then generates the proxy that getServer
 * returns. Every call through that proxy passes the interceptor.
 */
package com.jalrovo.haitunjijiu.api;

import com.jalrovo.haitunjijiu.application.AppLication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 初始化(Gson 解析 + RxJava 回调 + OkHttp)
 * 服务器地址取 AppLication.API_BASE_URL，建立时读取一次；之后该地址改变时，每个请求都会改发到新地址。
 */
public class RetrofitHelper {

    /**
     * Assigned only inside getInstance and never cleared, so all callers share one client and
     * service.
     */
    private static RetrofitHelper instance;
    private RetrofitService mRetrofitService;

    /**
     * Synchronized so two threads making the first call at once cannot construct two clients.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        // API_BASE_URL must already be a well-formed URL here; Retrofit throws on an invalid one,
        // and getInstance then fails.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppLication.API_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    public RetrofitService getServer() {
        return mRetrofitService;
    }

    /**
     * 接口路径都以"/"开头，所以只需把协议、主机和端口换成当前的 API_BASE_URL
     */
    private static class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Parsed again on every request rather than cached, so a changed address applies to
            // the next call.
            HttpUrl base = HttpUrl.get(AppLication.API_BASE_URL);
            HttpUrl url = request.url();
            // Only scheme, host and port are compared and swapped. For example, a request with
            // path and query "/x?a=1" keeps them exactly and only moves to the new host and port.
            // Any path in the base URL is not added.
            if (!url.scheme().equals(base.scheme()) || !url.host().equals(base.host()) || url.port() != base.port()) {
                url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
