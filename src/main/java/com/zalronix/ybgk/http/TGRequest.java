/*
 * Provides one process-wide Retrofit proxy for TGApi, built lazily on the first getTgApi call and
 * reused afterwards. The build wires an OkHttp client with 10-second connect and read timeouts,
 * connection-failure retry, a logging interceptor and a User-Agent interceptor. It adds a Gson
 * converter that parses leniently and writes null fields, all aimed at TGConsts.BASE_URL.
 */
package com.zalronix.ybgk.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

public class TGRequest {

    /**
     * Static and shared by all callers; once set it is never rebuilt, so the base address and
     * client settings are fixed by the first call.
     */
    private static TGApi tgApi;
    private Gson gson;

    /**
     * Only called inside getTgApi's lock, which keeps this lazy creation from racing.
     */
    private Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.serializeNulls(); // 序列化null的字段
            gson = gsonBuilder.create();
        }
        return gson;
    }

    private static class SingletonHolder {
        private static final TGRequest INSTANCE = new TGRequest();
    }

    public static TGRequest getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Guards the null check and creation of tgApi so that concurrent first calls build a single
     * proxy.
     */
    protected static final Object monitor = new Object();

    public TGApi getTgApi() {
        synchronized (monitor) {
            if (tgApi == null) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) { // 取消拦截器打印Log
                    }
                });
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                HttpParamInterceptor httpParamInterceptor = new HttpParamInterceptor();

                // Application interceptors run in the order added, so the logging interceptor sees
                // each request before the User-Agent header is set.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(httpLoggingInterceptor)
                        .addInterceptor(httpParamInterceptor)
                        .build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(TGConsts.BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(getGson()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build();
                tgApi = retrofit.create(TGApi.class);
            }
            return tgApi;

        }
    }

    /**
     * 添加User-Agent请求头
     */
    public class HttpParamInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // header() replaces any User-Agent already on the request rather than adding a second
            // one.
            builder.header("User-Agent", "android");
            Request newRequest = builder.method(request.method(), request.body()).build();
            return chain.proceed(newRequest);
        }
    }

}
