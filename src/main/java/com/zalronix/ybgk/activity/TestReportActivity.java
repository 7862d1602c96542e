/*
 * Shows the result of a finished test: a title, a ring figure, a five-column grid of per-question
 * results, a tree list of section results and a list of comment lines. onCreate binds the views
 * and reads "tag" and "reportID" from the intent. refreshData then asks the presenter for the kind
 * of report the tag selects. The presenter is given this activity as its view, and the interface
 * methods below receive its results. showReport stores mPaperID, which onClick later sends to the
 * explanation screens. A tag of "MOCK_REPORT" leads to MockExpalinActivity, and the other tags
 * lead to TestExpalinActivity.
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.ReportItemData;
import com.zalronix.ybgk.been.TestReportBean;
import com.zalronix.ybgk.contract.TGTestReportContract;
import com.zalronix.ybgk.customView.LoadingStatePage;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.presenter.TGTestReportPresenter;
import com.zalronix.ybgk.threerecyclerview.TreeRecylerReportAdapter;
import com.zalronix.ybgk.utils.TGConfig;
import com.zalronix.ybgk.utils.ThreeListManager;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TestReportActivity extends BaseActivity implements TGTestReportContract.ITestReportView {

    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.lst_assessment)
    ListView lst_assessment;
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;
    @BindView(R.id.tv_ring_des)
    TextView tv_ring_des;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ring_num)
    TextView tv_num;
    @BindView(R.id.rlv_result)
    RecyclerView rlv_result;
    @BindView(R.id.rlv_situation)
    RecyclerView rlv_situation;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private Unbinder mBind;
    private Context mContext;
    /**
     * Read from the intent's "reportID" extra. It goes to every presenter request and to both
     * explanation screens.
     */
    private String mReportID;
    private List<TestReportBean.InfoBean.LstTExamSubjectsBean> mLstTExamSubjects;
    /**
     * Set only in showReport. It stays 0 until a report arrives, so an explanation opened before
     * that receives PaperID 0.
     */
    private int mPaperID;
    private String mTotalUseTime;
    private TGTestReportPresenter mPresenter;
    private int mCorrectRate;
    private int mRightNum;
    /**
     * The intent's "tag" extra. It chooses the presenter call in refreshData, the ring labels in
     * showReport and the target screen in onClick.
     */
    private String mJumpTag;
    private String mUserId;
    private TGCustomProgress mProgress;
    private LoadMoreWrapper mLoadMoreWrapper;
    private TreeRecylerReportAdapter mAdapter;
    /**
     * The same list instance is handed to mAdapter and later refilled in place, so the adapter
     * always reads the current data.
     */
    private List<ReportItemData> mList;
    private List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> mThreeDateList;
    private LoadingStatePage mLoadingStatePage;
    private List<String> mLstAnalysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_test_report);
        // Binding must come before initView, because initView uses fl_content and rlv_situation.
        mBind = ButterKnife.bind(this);

        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        // initView creates mLoadingStatePage and mPresenter, which refreshData needs, so the order
        // of these two calls matters.
        initView();
        refreshData();
    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        Intent intent = getIntent();
        mJumpTag = intent.getStringExtra("tag");
        mUserId = TGConfig.getUserTableId();
        mReportID = intent.getStringExtra("reportID");
        mPresenter = new TGTestReportPresenter(this);

        // refresh repeats the same request through refreshData, and toLogin opens LoginActivity.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {

                refreshData();
            }

            @Override
            public void toLogin() {

                readyGo(LoginActivity.class);
            }
        };
        fl_content.addView(mLoadingStatePage);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mList = new ArrayList<>();
        // The adapter wraps mList itself, so the async fill in showReport can update it without
        // calling setAdapter again.
        mAdapter = new TreeRecylerReportAdapter( mContext,mList);
        rlv_situation.setLayoutManager(manager);
        rlv_situation.setAdapter(mAdapter);
    }

    @Override
    protected void refreshData() {
        // A request is sent only when show() returns true and a tag was passed. A tag not listed
        // below sends nothing.
        if (mLoadingStatePage.show() && mJumpTag != null) {
            switch (mJumpTag) {
                // "special" and "intelligenBrush" share getSpecialReport, while "moni_linian" and
                // "MOCK_REPORT" each use their own call.
                case "special"://专项测试
                    mPresenter.getSpecialReport(mReportID);
                    break;
                case "moni_linian":
                    mPresenter.getReport(mReportID);
                    break;
                case "intelligenBrush"://智能刷题
                    mPresenter.getSpecialReport(mReportID);
                    break;
                case "MOCK_REPORT":
                    mPresenter.getMockReport(mReportID);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_baogao_all_jiexi, R.id.tv_consultation, R.id.tv_baogao_jiexi, R.id.btn_datika_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Before closing, this posts the string "refresh_tag" on the default EventBus for any
            // subscriber listening for it.
            case R.id.btn_datika_back:
                EventBus.getDefault().post("refresh_tag");
                finish();
                break;
            case R.id.tv_baogao_jiexi:
                // Both explanation buttons differ only in the "explain_tag" value sent:
                // "explain_no_all" here and "explain_all" below. The mock path sends no PaperID or
                // tag.
                if (mJumpTag.equals("MOCK_REPORT")) {
                    Intent intent_no_all = new Intent(mContext, MockExpalinActivity.class);
                    intent_no_all.putExtra("reportID", mReportID);
                    intent_no_all.putExtra("explain_tag", "explain_no_all");
                    startActivity(intent_no_all);
                } else {
                    Intent intent_no_all = new Intent(mContext, TestExpalinActivity.class);
                    intent_no_all.putExtra("reportID", mReportID);
                    intent_no_all.putExtra("PaperID", mPaperID);
                    intent_no_all.putExtra("tag", mJumpTag);
                    intent_no_all.putExtra("explain_tag", "explain_no_all");
                    startActivity(intent_no_all);
                }
                break;
            case R.id.tv_baogao_all_jiexi:
                if (mJumpTag.equals("MOCK_REPORT")) {
                    Intent intent_all = new Intent(mContext, MockExpalinActivity.class);
                    intent_all.putExtra("reportID", mReportID);
                    intent_all.putExtra("explain_tag", "explain_all");
                    startActivity(intent_all);
                } else {
                    Intent intent_all = new Intent(mContext, TestExpalinActivity.class);
                    intent_all.putExtra("reportID", mReportID);
                    intent_all.putExtra("PaperID", mPaperID);
                    intent_all.putExtra("tag", mJumpTag);
                    intent_all.putExtra("explain_tag", "explain_all");
                    startActivity(intent_all);
                }
                break;
            case R.id.tv_consultation:
                toLeyu("10100852");
                break;
        }
    }

    @Override
    public void showProgress() {
        // Skips the dialog while the activity is finishing, so nothing is shown over a closing
        // screen.
        if (!isFinishing()) {
            mProgress.show(mContext, "正在加载...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String info) {
    }

    @Override
    public void showReport(List<TestReportBean.InfoBean> lstExamList) {

        // Only the first entry is used. An empty list throws IndexOutOfBoundsException here.
        TestReportBean.InfoBean infoBean = lstExamList.get(0);
        mPaperID = infoBean.getPaperID();
        mTotalUseTime = infoBean.getTotalUseTime();
        mLstTExamSubjects = infoBean.getLstTExamSubjects();
        String title = infoBean.getTitle();
        tv_report_title.setText(title);
        // "special" and "intelligenBrush" show the count of right answers with the unit 题. The
        // other two tags show the correct rate with %, so a rate of 80 reads "80" and "%". Any
        // other tag leaves the ring texts as they were.
        switch (mJumpTag) {
            case "special"://专项测试
            case "intelligenBrush"://智能刷题
                mRightNum = infoBean.getRightNum();
                tv_ring_des.setText("答对");
                tv_unit.setText("题");
                tv_num.setText(String.valueOf(mRightNum));
                break;
            case "moni_linian":
                mCorrectRate = infoBean.getCorrectRate();
                tv_ring_des.setText("正确率");
                tv_unit.setText("%");
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
            case "MOCK_REPORT":
                mCorrectRate = infoBean.getCorrectRate();
                tv_ring_des.setText("正确率");
                tv_unit.setText("%");
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
        }
        //答题情况RecyclerView
        rlv_result.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The grid adapter is built for each report, over that report's list.
            CommonAdapter<TestReportBean.InfoBean.LstTExamSubjectsBean> commonAdapter =
                    new CommonAdapter<TestReportBean.InfoBean.LstTExamSubjectsBean>(mContext, R.layout.datika_item, mLstTExamSubjects) {

                        @Override
                        protected void convert(ViewHolder holder, TestReportBean.InfoBean.LstTExamSubjectsBean item, int position) {
                            TextView tvDatikaOption = holder.getView(R.id.tv_datika_option);
                            tvDatikaOption.setText(item.getDefineNO());
                            int rightOrWrong = item.getJudgeResult();
                            // 0 gives grey text on the plain option shape, 1 gives white text on
                            // round_right_shape, and 2 gives white text on round_wrong_shape. Any
                            // other value leaves the cell's color and background untouched.
                            switch (rightOrWrong) {
                                case 0:
                                    tvDatikaOption.setTextColor(getResources().getColor(R.color.color_666666));
                                    tvDatikaOption.setBackgroundResource(R.drawable.bg_option_shape);
                                    break;
                                case 1:
                                    tvDatikaOption.setTextColor(getResources().getColor(R.color.color_white));
                                    tvDatikaOption.setBackgroundResource(R.drawable.round_right_shape);
                                    break;
                                case 2:
                                    tvDatikaOption.setTextColor(getResources().getColor(R.color.color_white));
                                    tvDatikaOption.setBackgroundResource(R.drawable.round_wrong_shape);
                                    break;
                            }
                        }
                    };

            // The RecyclerView is given the wrapper rather than commonAdapter, and the wrapper is
            // kept in mLoadMoreWrapper.
            mLoadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
            rlv_result.setAdapter(mLoadMoreWrapper);

        //初始化TreelRecylerView列表
        mThreeDateList = infoBean.getLstTSpecialExamGroup();


        // Converting the group list into flat tree items runs on the io scheduler. The result
        // comes back on the main thread, where views may be touched. Only onNext is emitted.
        Observable.create(new Observable.OnSubscribe<List<ReportItemData>>() {
            @Override
            public void call(Subscriber<? super List<ReportItemData>> subscriber) {
                List<ReportItemData> threeList = ThreeListManager.getSingleton().changeTestReportDate(mThreeDateList);
                subscriber.onNext(threeList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ReportItemData>>() {
                    @Override
                    public void call(List<ReportItemData> reportItemDatas) {
                        // The list is cleared and refilled rather than replaced, because mAdapter
                        // holds this exact list object.
                        mList.clear();
                        mList.addAll(reportItemDatas);
                        mAdapter.notifyDataSetChanged();
                    }
                });

        //考试评语
        mLstAnalysis = infoBean.getLstAnalysis();
        // Each comment string becomes one row, built from the list_item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.list_item, mLstAnalysis);
        lst_assessment.setAdapter(arrayAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, every @BindView field is null, so no view access may follow.
        mBind.unbind();
    }

    @Override
    public void exitLogin(String msg) {
        // Swaps the loading page to its exit-login layout, showing the given message.
        mLoadingStatePage.showExitLoginLayout(msg);
    }
}
