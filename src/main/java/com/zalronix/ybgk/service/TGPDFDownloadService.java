/*
 * Bound service that downloads a lesson's handout PDF. Each DownloadBinder.downloadPDF call starts
 * a new thread that runs download. download looks up the course by serverId, resolves the URL,
 * streams the body to serverId.pdf in the download folder, then stores status 4 and the file path
 * through TgCourseData.update and sends a broadcast. A missing course, missing storage or blank
 * URL ends the thread silently; an HTTP or I/O error deletes the partial file, logs, and leaves
 * the row unchanged.
 */
package com.zalronix.ybgk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.provider.TgCourseData;
import com.zalronix.ybgk.provider.TgDataApi;
import com.zalronix.ybgk.utils.DebugUtil;
import com.zalronix.ybgk.utils.TGCommonUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 讲义下载服务：下载到 getCurrSelectPath()/serverId.pdf，完成后状态改为 4 并广播
 */
public class TGPDFDownloadService extends Service {
    /**
     * Broadcast after a successful download; it carries no extras, so receivers re-read the
     * database to learn which course finished.
     */
    private static final String ACTION_PDF_STATUS = "com.zalronix.ybgk.service.pdfdownloadstatus";
    private final DownloadBinder mBinder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DownloadBinder extends Binder {
        public void downloadPDF(final int serverId) {
            // Each call starts its own thread, so the blocking network call and file write stay
            // off the caller's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(serverId);
                }
            }).start();
        }
    }

    private void download(int serverId) {
        TgCourseData course = TgDataApi.getCursorData(this, serverId);
        String dir = TGCommonUtils.getCurrSelectPath();
        if (course == null || dir == null || TGCommonUtils.isUrlEmpty(course.downloadPdfUrl)) {
            return;
        }
        // Relative URLs get TGConsts.PDFBASE_URL prepended, e.g. "/a.pdf" becomes PDFBASE_URL +
        // "/a.pdf"; anything starting with "http", https included, is used unchanged.
        String url = course.downloadPdfUrl.startsWith("http") ? course.downloadPdfUrl : TGConsts.PDFBASE_URL + course.downloadPdfUrl;
        File file = new File(dir, serverId + ".pdf");
        // try-with-resources closes the response on every path; a non-2xx status or missing body
        // throws so the catch deletes the file.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
            sink.close();
        } catch (IOException e) {
            file.delete();
            DebugUtil.e("TGPDFDownloadService", "download failed: " + url + " " + e);
            return;
        }
        // Reached only after the whole body was written; because the status is non-zero, update
        // also saves pdfPath.
        course.downloadPdfStatus = 4;
        course.pdfPath = file.getAbsolutePath();
        course.update(this);
        sendBroadcast(new Intent(ACTION_PDF_STATUS));
    }
}
