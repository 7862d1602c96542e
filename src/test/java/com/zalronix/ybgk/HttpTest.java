/*
 * Tests the HTTP layer without any views. TGSubscriber's mapping from errors to messages is
 * checked, along with the User-Agent header that TGRetrofitUtils.newInstence and TGRequest clients
 * send to a local JDK HttpServer. clientsSendUserAgent swaps TGRequest's static tgApi field and
 * the http.proxyPort system property. It restores both in finally, so later tests reach the shared
 * test server again.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zalronix.ybgk.http.*;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpTest extends AppTest {
    /**
     * Builds a retrofit2 HttpException from an error Response with this status and an empty body.
     * Its message reads "HTTP <code> Response.error()", which the 401 case expects after its
     * prefix.
     */
    static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    // TGSubscriber maps errors to messages and passes results on
    @Test
    public void subscriberMapsErrors() {
        List<String> got = new ArrayList<>();
        TGSubscriber<String> s = new TGSubscriber<>(new TGOnHttpCallBack<String>() {
            public void onSuccessful(String data) {
                got.add("ok " + data);
            }

            public void onFaild(String error) {
                got.add(error);
            }
        });
        // Each error is fed in turn. The expected list shows that 500 and 404 share one message,
        // while 401 falls through to the unknown-error prefix plus the exception message. Connect
        // and timeout errors each have their own text, and any other exception also gets the
        // prefix plus its message ("x").
        for (Throwable e : new Throwable[]{http(500), http(404), http(401), new ConnectException(),
                new SocketTimeoutException(), new IllegalStateException("x")}) {
            s.onError(e);
        }
        // After the errors, onNext still delivers to onSuccessful, which appears as the last entry
        // "ok v".
        s.onNext("v");
        assertEquals(Arrays.asList("服务器出错", "服务器出错", "发生未知错误HTTP 401 Response.error()", "网络断开,请打开网络!", "网络连接超时!!", "发生未知错误x", "ok v"), got);
    }

    // TGRequest's and TGRetrofitUtils' clients send User-Agent "android"; newInstence uses the given base url
    @Test
    public void clientsSendUserAgent() throws Exception {
        List<String> agents = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Port 0 lets the OS choose a free port. The handler records each User-Agent and answers
        // with the two-byte body "{}", enough for getAppBanner to parse.
        HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hs.createContext("/", ex -> {
            agents.add(ex.getRequestHeaders().getFirst("User-Agent"));
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes());
            ex.close();
        });
        hs.start();
        String url = "http://127.0.0.1:" + hs.getAddress().getPort() + "/";
        Field api = TGRequest.class.getDeclaredField("tgApi");
        api.setAccessible(true);
        // The static tgApi is saved so finally can put it back for other tests.
        Object old = api.get(null);
        try {
            Retrofit r = TGRetrofitUtils.newInstence(url);
            assertEquals(url, r.baseUrl().toString());
            r.create(TGApi.class).getAppBanner().toBlocking().first();
            // Clearing the static field means the next getTgApi call cannot hand back the saved
            // instance.
            api.set(null, null);
            // The proxy port is pointed at hs so the TGRequest call reaches this server. finally
            // resets it to server.port().
            System.setProperty("http.proxyPort", String.valueOf(hs.getAddress().getPort()));
            TGRequest.getInstance().getTgApi().getAppBanner().toBlocking().first();
            // One entry is recorded per request: first the newInstence client, then the TGRequest
            // one.
            assertEquals(Arrays.asList("android", "android"), agents);
        } finally {
            api.set(null, old);
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            hs.stop(0);
        }
    }
}
