/*
 * Shows a list of upcoming live classes handed over by the launching intent and lets the user
 * download or open each class's handout PDF. onCreate binds the views, builds the list in initView
 * and binds the PDF download service. A right-side item action goes through downloadPDF, which
 * does nothing until the service binder has connected. Between onResume and onStop a receiver
 * listens for two download status broadcasts and redraws the whole list on each. Pull-to-refresh
 * and load-more end at once without fetching anything, and onDestroy unbinds the service through
 * the same application context used to bind it.
 */
package com.zalronix.ybgk.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.WaitLiveAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.provider.TgCourseData;
import com.zalronix.ybgk.provider.TgDataApi;
import com.zalronix.ybgk.service.TGPDFDownloadService;
import com.zalronix.ybgk.utils.DebugUtil;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class WaitLiveListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * The activity itself, assigned in onCreate before initView and bindDownloadService, which
     * both read it.
     */
    private Context context;
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private WaitLiveAdapter adapter;
    private TgDataChangeBroadCastReceiver mReceiver;
    private TGPDFDownloadService.DownloadBinder pdfBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_live_list);
        ButterKnife.bind(this);
        // White status bar with light mode, so status icons are drawn dark enough to stay visible.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        context = this;

        initView();
        bindDownloadService();
    }

    private void initView() {
        tvTitle.setText("待直播列表");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        Drawable itemDrawable = ContextCompat.getDrawable(context, R.drawable.divider_thick);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(itemDrawable));

        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);

        datas = new ArrayList<>();
        // The empty list made above is discarded; datas becomes whatever the "waitLiveList" extra
        // holds, null if the intent lacks it.
        datas = (ArrayList<LiveClassDetailBean.ClassList>) getIntent().getSerializableExtra("waitLiveList");

        adapter = new WaitLiveAdapter(context, datas);
        adapter.setOnItemClickListener(new WaitLiveAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onRightClick(View view, int position) {
                // ClassId is held as a string and parsed here, so an id such as "12" downloads
                // class 12 while a non-numeric id throws NumberFormatException on the tap.
                downloadPDF(Integer.parseInt(datas.get(position).ClassId));
            }

            @Override
            public void onLeftClick(View view, int position) {

            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * 下载课程讲义
     *
     * @param classId
     */
    private void downloadPDF(int classId) {
        // A null path means no storage location is available; the user is told and nothing else is
        // attempted.
        String savePath = TGCommonUtils.getCurrSelectPath();
        if (savePath == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reads the stored download record for this class, which supplies the handout URL and its
        // download status.
        TgCourseData cursorData = TgDataApi.getCursorData(context, classId);
        // pdfBinder stays null until onServiceConnected runs, so taps made before the service
        // connects are dropped without feedback.
        if (pdfBinder == null) {
            return;
        }
        if (TGCommonUtils.isUrlEmpty(cursorData.downloadPdfUrl)) {
            return;
        }
        // 0: not yet downloaded, 4: download finished
        if (cursorData.downloadPdfStatus == 0) {
            pdfBinder.downloadPDF(classId);
        } else if (cursorData.downloadPdfStatus == 4) {
            Intent intent = new Intent(context, HandoutCacheActivity.class);
            startActivity(intent);
        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Both callbacks end the spinner at once because the list comes only from the intent
            // and there is nothing to reload or page in.
            recyclerview.refreshComplete();
        }

        @Override
        public void onLoadMore() {
            recyclerview.loadMoreComplete();
        }
    };

    // 绑定讲义下载服务
    private ServiceConnection pdfServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only after this cast can downloadPDF act, so the service must return its
            // DownloadBinder from onBind.
            pdfBinder = (TGPDFDownloadService.DownloadBinder) service;
            DebugUtil.i("service connected", "" + name);
        }
    };

    private void bindDownloadService() {
        Intent intent = new Intent(context, TGPDFDownloadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; binding on the application
        // context means onDestroy must unbind through that context too.
        getApplicationContext().bindService(intent, pdfServiceConnection, BIND_AUTO_CREATE);
    }

    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Every download status broadcast redraws the whole list; a missing size extra logs as -1.
            if ("com.zalronix.ybgk.service.downloadstatus".equals(intent.getAction())) {
                DebugUtil.i("下载状态监听", "" + intent.getLongExtra("downsize", -1L));
                adapter.notifyDataSetChanged();
            }
            // A separate if rather than else-if, so either action alone triggers the redraw.
            if ("com.zalronix.ybgk.service.pdfdownloadstatus".equals(intent.getAction())) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void registerBroadcastReceiver() {
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.zalronix.ybgk.service.downloadstatus");
        myIntentFilter.addAction("com.zalronix.ybgk.service.pdfdownloadstatus");
        // Registered on the activity context, so it must be removed before the activity goes away;
        // onStop does this.
        context.registerReceiver(mReceiver, myIntentFilter);
    }

    private void unregisterBroadcastReceiver() {
        // The null check lets onStop run when nothing is registered without unregisterReceiver
        // throwing, and resetting to null lets onResume register again.
        if (null != mReceiver) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        // Registered here and removed in onStop, so status updates only arrive while the activity
        // is visible. A resume without a stop keeps the receiver already registered.
        if (mReceiver == null) registerBroadcastReceiver();
        super.onResume();
    }

    @Override
    public void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the bind in bindDownloadService, which used the application context.
        context.getApplicationContext().unbindService(pdfServiceConnection);
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // The back button only closes this screen; no result is returned to the caller.
        finish();
    }
}
