/*
 * Started service that ignores its intent and stops itself at once; binding returns null, so
 * clients cannot bind.
 */
package com.zalronix.ybgk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 播放记录上传服务：应用不保存播放记录，启动后直接结束
 */
public class PostPlayRecordService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY keeps the system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
