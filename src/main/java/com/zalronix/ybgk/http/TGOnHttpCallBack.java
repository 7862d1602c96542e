/*
 * Receives one request's outcome: the decoded data or an error message.
 */
package com.zalronix.ybgk.http;

/**请求回调
 */
public interface TGOnHttpCallBack<T> {
    public void onSuccessful(T data);

    public void onFaild(String error);
}
