/*
 * Shared request path for the presenters. request() subscribes the given Observable on an io
 * thread and delivers the result on the Android main thread through TGSubscriber. load() adds the
 * standard progress and msgCode handling around request(). An instance serves a view that just
 * shows one bean type, while the static load lets other presenters reuse the same handling with
 * their own callback, as TGLiveClassDetailPresenter does.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.contract.TGDataContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发出一个请求并把结果交给页面："004" 登录失效, "001"/"002" 显示数据, 其它显示错误信息
 */
public class TGDataPresenter<T extends BaseBean> {
    private TGDataContract.IDataView<T> view;

    public TGDataPresenter(TGDataContract.IDataView<T> view) {
        this.view = view;
    }

    public void load(Observable<T> request) {
        load(request, view, new Action1<T>() {
            @Override
            public void call(T data) {
                view.showData(data);
            }
        });
    }

    /**
     * Example: a response with msgCode "002" reaches onData just as "001" does, while "003" shows
     * its errMsg through showInfo. showProgress runs before the request is subscribed.
     */
    static <T extends BaseBean> void load(Observable<T> request, final TGDataContract.IBaseView view, final Action1<T> onData) {
        view.showProgress();
        request(request, new TGOnHttpCallBack<T>() {
            @Override
            public void onSuccessful(T data) {
                view.hideProgress();
                if ("004".equals(data.getMsgCode())) {
                    view.exitLogin(data.getErrMsg());
                } else if ("001".equals(data.getMsgCode()) || "002".equals(data.getMsgCode())) {
                    onData.call(data);
                } else {
                    view.showInfo(data.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> void request(Observable<T> request, TGOnHttpCallBack<T> callBack) {
        // Nothing is sent until this subscribe call, and each call makes its own subscription, so
        // calling request twice sends two requests.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
