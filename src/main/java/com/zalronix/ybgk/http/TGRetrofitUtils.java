/*
 * Builds a fresh Retrofit instance for any base address the caller supplies, each with its own
 * OkHttp client. That client has 10-second timeouts, a silenced logging interceptor and the same
 * User-Agent interceptor as TGRequest. Each call overwrites the static client and Retrofit fields,
 * so newOkHttpInstence hands back the client from the latest newInstence call, or null if none has
 * run yet.
 */
package com.zalronix.ybgk.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TGRetrofitUtils {

    private static final int CONN_TIMEOUT = 10;     //连接超时（秒）
    private static final int READ_TIMEOUT = 10;     //读取超时（秒）
    /**
     * These fields hold only the most recent build; earlier instances stay usable by whoever kept
     * a reference to them.
     */
    private static Retrofit mRetrofit;
    private static OkHttpClient client;

    private TGRetrofitUtils() {

    }

    public static Retrofit newInstence(String apiUrl) {
        mRetrofit = null;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) { // 取消拦截器打印Log
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpParamInterceptor httpParamInterceptor = new HttpParamInterceptor();

        client = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)//设置从主机读信息超时
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)//设置连接主机超时
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(httpParamInterceptor)
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return mRetrofit;
    }

    public static OkHttpClient newOkHttpInstence() {
        return client;
    }


    /**
     * Static nested, so it can be created without an enclosing instance; each request leaves with
     * the header User-Agent: android.
     */
    public static class HttpParamInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.header("User-Agent", "android");
            Request newRequest = builder.method(request.method(), request.body()).build();
            return chain.proceed(newRequest);
        }
    }

}
