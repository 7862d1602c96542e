/*
 * Shows a paged, pull-to-refresh list of live sessions for one class, fetched through a presenter,
 * and stores each received session as a course record on a background thread. lazyLoadDate,
 * refresh and load-more set pageIndex and direct before calling refreshData. refreshData either
 * shows the no-network layout or requests the page with the class id taken from the arguments.
 * showLivingData first queues one insert-or-update per session on a single-thread pool, then
 * clears or appends rows by direct and toggles load-more against the reported total. Tapping a row
 * opens nickname setup when no nickname is saved, and LiveNewActivity otherwise.
 */
package com.zalronix.ybgk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.LiveNewActivity;
import com.zalronix.ybgk.activity.NickNameSettingActivity;
import com.zalronix.ybgk.adapter.LiveRvDetailAdapter;
import com.zalronix.ybgk.base.BaseMyClassFragment;
import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.been.LuBoAndHuiFangListBean;
import com.zalronix.ybgk.contract.TGLiveClassDetailContract;
import com.zalronix.ybgk.presenter.TGLiveClassDetailPresenter;
import com.zalronix.ybgk.provider.TgCourseData;
import com.zalronix.ybgk.provider.TgDataApi;
import com.zalronix.ybgk.utils.DebugUtil;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.TGConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyClassLivingFragment extends BaseMyClassFragment implements TGLiveClassDetailContract.ILiveClassDetailView {


    /**
     * Page number sent to the presenter: 1 on the first load or a refresh, plus one for each
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Read from the arguments in initView; sent with each request and parsed as an int for each
     * stored course.
     */
    private String mClassID;
    private TGLiveClassDetailPresenter presenter;
    private int mJianyiposition;
    @BindView(R.id.btn_default)
    Button btnDefault;
    private Intent mIntent;
    View defaultView;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.live_detail_recyclerview)
    XRecyclerView live_detail_recyclerview;
    /**
     * Rows shown by the adapter, indexed by click position.
     */
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private LiveRvDetailAdapter mLive_rv_adapter;
    /**
     * A single worker thread, so course writes run one at a time, in the order they were queued
     * and off the UI thread.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(1);
    /**
     * Both branches pass the same session extras; LiveNewActivity also receives the saved
     * NickName.
     */
    private void playLiveVideo(int position) {
        LiveClassDetailBean.ClassList classList = datas.get(position);
        String nick_name = TGConfig.getNickName();
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing nickname
        // also leads to NickNameSettingActivity.
        if (TextUtils.isEmpty(nick_name)) {
            mIntent = new Intent(context, NickNameSettingActivity.class);
            mIntent.putExtra("LiveName", classList.ClassName);//标题
            mIntent.putExtra("Domain", classList.Domain);
            mIntent.putExtra("Num", classList.Num);
            mIntent.putExtra("Code", classList.Code);
            mIntent.putExtra("ServiceType", classList.ServiceType);//服务类型
            mIntent.putExtra("LiveTime", classList.PlayTime);
            mIntent.putExtra("LiveId", classList.ClassId);
            mIntent.putExtra("TeacherName", classList.getTeacherName());
            mIntent.putExtra("EndTime", classList.getEndTime());
            startActivity(mIntent);
        } else {
            mIntent = new Intent(context, LiveNewActivity.class);
            mIntent.putExtra("NickName", nick_name);
            mIntent.putExtra("LiveName", classList.ClassName);//标题
            mIntent.putExtra("Domain", classList.Domain);
            mIntent.putExtra("Num", classList.Num);
            mIntent.putExtra("Code", classList.Code);
            mIntent.putExtra("ServiceType", classList.ServiceType);//服务类型
            mIntent.putExtra("LiveTime", classList.PlayTime);
            mIntent.putExtra("LiveId", classList.ClassId);
            mIntent.putExtra("TeacherName", classList.getTeacherName());
            mIntent.putExtra("EndTime", classList.getEndTime());
            startActivity(mIntent);
        }
    }

    public static MyClassLivingFragment newInstance() {
        return new MyClassLivingFragment();
    }

    @Override
    protected void lazyLoadDate() {
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Requires arguments with a classID string, and it must parse as an int for insertCourse.
        mClassID = getArguments().getString("classID");
        defaultView = mView.findViewById(R.id.layout_default);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        live_detail_recyclerview.setLayoutManager(layoutManager);

        live_detail_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_detail_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_detail_recyclerview.setLoadingListener(loadingListener);

        datas = new ArrayList<>();

        mLive_rv_adapter = new LiveRvDetailAdapter(datas, context);

        live_detail_recyclerview.setAdapter(mLive_rv_adapter);


        live_detail_recyclerview.setVisibility(View.VISIBLE);

        mLive_rv_adapter.setOnItemClickListener(new LiveRvDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playLiveVideo(position);
            }

            @Override
            public void onLeftClick(View view, int position) {
            }
        });

        // The presenter is assigned last and refreshData needs it, so loads must not start before
        // initView.
        presenter = new TGLiveClassDetailPresenter(this);
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            pageIndex++;
            refreshData();
        }
    };

    private void refreshData() {
        if (!TGCommonUtils.isNetworkConnected(context)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getLivingData(String.valueOf(pageIndex), mClassID, "2");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Lets the queued course writes finish, then ends the worker thread.
        pool.shutdown();
        super.onDestroy();
    }


    @Override
    public void showInfo(String title) {

    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void exitLogin(String message) {

    }

    @Override
    public void showLivingData(LiveClassDetailBean liveClassDetailBean) {
        // Every session in this response is queued for storage, whether the response is a refresh
        // or a further page, and before the list itself is updated.
        for (int i = 0; i < liveClassDetailBean.ClassList.size(); i++) {
            // finalI copies the loop index, because an anonymous class may only capture
            // effectively final locals.
            int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the pool thread rather than the UI thread.
                    insertCourse(liveClassDetailBean.ClassList.get(finalI));
                }
            });

        }

        // PULL_DOWN replaces the list; any other value appends after the rows already loaded.
        if (direct == PULL_DOWN) {
            live_detail_recyclerview.refreshComplete();
            datas.clear();
        } else {
            live_detail_recyclerview.loadMoreComplete();
        }

        datas.addAll(liveClassDetailBean.ClassList);

        // Integer.parseInt throws NumberFormatException for a TotalCount that is not an integer.
        // Example: with TotalCount "12", 12 loaded rows turn load-more off, while 8 leave it on.
        if (datas.size() >= Integer.parseInt(liveClassDetailBean.TotalCount)) {
            live_detail_recyclerview.setLoadingMoreEnabled(false);
        } else {
            live_detail_recyclerview.setLoadingMoreEnabled(true);
        }

        // No rows shows the empty layout with btnDefaultState set to 1; otherwise the list is
        // refreshed and made visible again.
        if (datas.size() == 0) {
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            live_detail_recyclerview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showHuiFangData(LuBoAndHuiFangListBean luBoAndHuiFangListBean) {

    }

    /**
     * Builds a course record from one session and writes it: inserted when no course with the same
     * serverId, examId and classId exists, and updated otherwise. Because the pool has one thread,
     * two tasks from this fragment never run this check-then-write at the same time. The session
     * id, exam id and class id must be numeric strings, or Integer.parseInt throws.
     */
    public void insertCourse(LiveClassDetailBean.ClassList classList) {
        TgCourseData course = new TgCourseData();
        course.serverId = Integer.parseInt(classList.getClassId());
        course.examId = Integer.parseInt(TGConfig.getExamID());
        course.classId = Integer.parseInt(mClassID);
        course.name = classList.getClassName();
        course.teacherName = classList.getTeacherName();
        // The URL fields other than downloadPdfUrl are stored as empty strings.
        course.downloadUrl = "";
        course.playUrl = "";
        course.tsTopUrl = "";
        course.user = TGConfig.getUserTableId();
        course.downloadPdfUrl = classList.getJiangYiUrl();

        DebugUtil.e("MMJ", "living pdf url is:" + classList.getJiangYiUrl());
        if (!TgDataApi.isCourseExist(context, course.serverId, course.examId, course.classId)) {
            course.insert(context);
        } else {
            course.update(context);
        }
    }

    // 无网络时的默认布局
    private void showDefaultLayout() {
        // State 0: the default button retries the load.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_detail_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    private void showEmptyDefaultLayout() {
        // State 1: the default button finishes the activity; the message and the button are
        // hidden, so only the title shows.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_detail_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.live_null_class);
        btnDefault.setText(R.string.default_null_btn);
    }

    private void hideDefaultLayout() {
        // State -1: neither case in onClick matches, so the button does nothing.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                // Retries after the no-network layout, and closes the activity after an empty
                // result.
                switch (btnDefaultState) {
                    case 0:
                        refreshData();
                        break;
                    case 1:
                        this.getActivity().finish();
                        break;
                }
                break;
        }

    }

    @Override
    public int setContentView() {
        // This layout must contain the bound views and layout_default, which initView looks up.
        return R.layout.fragment_live_tv_detail;
    }
}
