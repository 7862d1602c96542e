/*
 * Extends the shared IBaseView with two data callbacks, one for a class's live lessons and one for
 * its recorded and replay list.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.been.LuBoAndHuiFangListBean;

/**
 * 班级的直播课
 */
public interface TGLiveClassDetailContract {
    interface ILiveClassDetailView extends TGDataContract.IBaseView {
        void showLivingData(LiveClassDetailBean liveClassDetailBean);

        void showHuiFangData(LuBoAndHuiFangListBean luBoAndHuiFangListBean);
    }
}
