/*
 * Bridges an RxJava subscription to a TGOnHttpCallBack: each emitted item goes to onSuccessful,
 * and any error becomes one onFaild message chosen by exception type.
 */
package com.zalronix.ybgk.http;

import com.zalronix.ybgk.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;

public class TGSubscriber<T> extends Subscriber<T> {
    private TGOnHttpCallBack<T> callBack;

    public TGSubscriber(TGOnHttpCallBack<T> callback) {
        this.callBack = callback;
    }

    /**
     * Completion is not forwarded; the callback hears only items and errors.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Non-2xx responses arrive as HttpException; 500 and 404 share one message, while a
            // code such as 403 gets the generic text plus the exception message.
            if (httpException.code() == 500 || httpException.code() == 404) {
                callBack.onFaild("服务器出错");
            } else {
                callBack.onFaild("发生未知错误" + e.getMessage());
            }
        } else if (e instanceof ConnectException) {
            callBack.onFaild("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            callBack.onFaild("网络连接超时!!");
        } else {
            callBack.onFaild("发生未知错误" + e.getMessage());
            // Only this fallback branch also logs the message.
            DebugUtil.e("HttpException", e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccessful(t);
    }
}
