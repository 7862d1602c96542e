/*
 * Shows one mock exam and drives its sign-up, start or continue, report, purchase and share
 * actions. onResume calls refreshData, which asks TGMockExamsPresenter for the paper's data; the
 * presenter answers through showMockData, which fills the views, runs any pending click action and
 * then recomputes the two-character state that labels the main button. A sign-up click calls
 * toSingUp, and showSignUp stores the returned mock state and report id before reloading, so the
 * follow-up step always runs inside the next showMockData. Locally saved answers for the paper are
 * kept only while the state is "12" or "13".
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.MockBean;
import com.zalronix.ybgk.been.MockSingUpResult;
import com.zalronix.ybgk.been.UserAnswer;
import com.zalronix.ybgk.contract.TGMockExamsContract;
import com.zalronix.ybgk.customView.LoadingStatePage;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.presenter.TGMockExamsPresenter;
import com.zalronix.ybgk.utils.QuestionsManager;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.TGConfig;
import com.zalronix.ybgk.utils.UMShare;

import java.util.List;

/**
 * View side of the mock-exam contract; the presenter calls showProgress, hideProgress,
 * showMockData, showSignUp, showExit and showErrorInfo.
 */
public class MockExamsActivity extends BaseActivity implements TGMockExamsContract.IMockExamsView {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_mock_sing_up)
    TextView tv_mock_sing_up;
    @BindView(R.id.tv_mock_report)
    TextView tv_mock_report;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.iv_float)
    ImageView iv_float;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;

    private String mPageTitle;
    private String mExamTitle;
    private String mExamTime;
    /**
     * Enroll state followed by mock state, built by getMockState; click handlers read the value
     * left by the previous showMockData, not a fresh one.
     */
    private String mState;
    private TGMockExamsPresenter mPresenter;
    private Context mContext;

    // 报名状态
    private int mEnroll = -1;
    // 考试状态
    private int mMockState = -1;
    /**
     * Server time copied from the mock data on each load.
     */
    private int mNowTime;
    // 试卷id
    private int mPagerId = 0;
    // 是否点击交卷
    private boolean mIsClickHandIn;
    // 用户报告id
    private String mReportId;
    /**
     * Set by a report click and consumed and cleared by the next showMockData, so the report check
     * runs once per click.
     */
    private boolean mIsRefreshMockReport;
    /**
     * Read from the launching intent only in initView; onNewIntent does not update it.
     */
    private boolean mJpushTag;//推送跳转标记
    @BindView(R.id.tv_model_test_title)
    TextView tv_model_test_title;
    @BindView(R.id.tv_joincount)
    TextView tv_joincount;
    @BindView(R.id.tv_model_test_time)
    TextView tv_model_test_time;
    @BindView(R.id.tv_shoud_know)
    TextView tv_shoud_know;
    @BindView(R.id.iv_model_test_bottom)
    ImageView iv_model_test_bottom;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_purchase_des)
    TextView tv_purchase_des;

    /**
     * 服务器返回的考试须知
     */
    private String mExaminationNotes;
    /**
     * 服务器返回的图片地址
     */
    private String mImgUrl;

    /**
     * 套餐id
     */
    private String mPackageIdStr;
    /**
     * 套餐标题
     */
    private String mPackageTitle;
    /**
     * 考试报名人数
     */
    private int mEnrolmentNum;
    @BindView(R.id.tv_share)
    TextView tv_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams);
        mContext = this;
        // Must come after setContentView, because binding looks the views up in the window's decor
        // view.
        mBind = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // 0 when the extra is absent; showMockData later replaces it with the paper id
            // returned by the server.
            mPagerId = intent.getIntExtra("MOCK_EXAMS_PAGERID", 0);
            mJpushTag = getIntent().getBooleanExtra("JPUSH_TAG", false);
        }
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGMockExamsPresenter(this);
        // Overlay page whose retry action reloads through refreshData; its login hook does nothing
        // on this screen.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
            }
        };
        fl_content.addView(mLoadingStatePage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            // Only the paper id changes here; the reload happens in the onResume that follows
            // onNewIntent.
            mPagerId = intent.getIntExtra("MOCK_EXAMS_PAGERID", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {
        // The request is sent only when showNoLoginLayout returns true; otherwise the page keeps
        // whatever layout that call showed.
        if (mLoadingStatePage.showNoLoginLayout()) {
            mPresenter.getMockData(mPagerId);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_mock_sing_up, R.id.tv_mock_report, R.id.tv_purchase, R.id.iv_float, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // When opened from a push, back opens MainActivity first so the user does not
                // leave the app.
                if (mJpushTag) {
                    readyGo(MainActivity.class);
                }
                finish();
                break;
            case R.id.iv_float:
                readyGo(MyMockPageActivity.class);
                break;
            case R.id.tv_mock_report:
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", 0);
                    startActivity(intent);
                    return;
                }
                // The report decision is deferred to showMockData after a reload; the hand-in flag
                // is cleared so only one pending action runs.
                mIsRefreshMockReport = true;
                mIsClickHandIn = false;
                refreshData();
                break;
            case R.id.tv_mock_sing_up:
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", 0);
                    startActivity(intent);
                    return;
                }
                // The sign-up result comes back through showSignUp, whose reload makes
                // showMockData call onClickHandIn.
                mIsClickHandIn = true;
                mIsRefreshMockReport = false;
                mPresenter.toSingUp(mPagerId);
                break;
            case R.id.tv_purchase:
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                Intent intent = new Intent(mContext, TGHtmlActivity.class);
                intent.putExtra("web_pid", mPackageIdStr);
                // Sends an empty string instead of null when there is no user table id.
                intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
                startActivity(intent);
                break;
            case R.id.tv_share:
                // The shared link carries the paper id; the text is the exam title and time on two
                // lines.
                new UMShare(this).share(TGConsts.MOCK_SHARE_URL + "/bk/mk.html?paperId=" + mPagerId,
                        "万人模考，我已报名，快来参加！",mExamTitle+"\r\n"+mExamTime);
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showSignUp(MockSingUpResult msr) {
        final MockSingUpResult.InfoBean info = msr.getInfo();
        // mEnroll is not set here; the reload below fetches it together with the rest of the data.
        mMockState = info.getMockState();
        mReportId = info.getReportId();
        refreshData();
    }

    @Override
    public void showExit(String msg) {
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showMockData(MockBean bean) {
        if (bean != null) {
            MockBean.InfoBean info = bean.getInfo();
            // A missing info object or an empty message list shows the blank page; otherwise only
            // the first message is used.
            if (info == null || info.getMockMessage() == null || info.getMockMessage().isEmpty()) {
                mLoadingStatePage.showBlankLayout("暂无模考数据");
                return;
            }
            MockBean.InfoBean.MockMessageBean mockMessageBean = info.getMockMessage().get(0);
            mPageTitle = info.getStrTimeTitle();
            mExamTitle = mockMessageBean.getExamTitle();
            mExamTime = info.getStrTime();
            mExaminationNotes = mockMessageBean.getExaminationNotes();
            mImgUrl = info.getImgUrl();
            mEnroll = info.getEnroll();
            mMockState = info.getMockState();
            mNowTime = info.getNowTime();
            // The server's paper id replaces the one from the intent and is used for later
            // requests, sharing and local answers.
            mPagerId = mockMessageBean.getPaperId();
            mEnrolmentNum = mockMessageBean.getEnrolmentNum();
            mPackageIdStr = mockMessageBean.getPackageIdStr();
            mPackageTitle = mockMessageBean.getPackageTitle();
        }
        // The purchase button shows only for a non-empty package id other than "-1".
        if (!TextUtils.isEmpty(mPackageIdStr) && !TextUtils.equals("-1", mPackageIdStr)) {
            tv_purchase.setVisibility(View.VISIBLE);
        } else {
            tv_purchase.setVisibility(View.GONE);
        }
        // 标题
        mTvTitle.setText(mPageTitle);
        tv_model_test_title.setText(mExamTitle);
        tv_model_test_time.setText(mExamTime);
        //购买套餐描述
        tv_purchase_des.setText(mPackageTitle == null ? null : mPackageTitle.trim());
        //报名人数
        tv_joincount.setText(String.format(mContext.getResources().getString(R.string.sign_up_num), mEnrolmentNum));
        //考试须知
        tv_shoud_know.setText(mExaminationNotes);
        //加载图片
        Glide.with(mContext).load(mImgUrl).into(iv_model_test_bottom);
        // 点击了交卷
        if (mIsClickHandIn) {
            // Runs before mState is recomputed below, so it acts on the state the button showed
            // when clicked. For example, a button in state "02" toasts "报名成功" after sign-up, and
            // state "12" opens the question screen.
            onClickHandIn(mState, mPagerId, mReportId);
            mIsClickHandIn = false;
        }
        // 点击了刷新模考报告
        if (mIsRefreshMockReport) {
            onClickReport(mState, mPagerId, mReportId);
            mIsRefreshMockReport = false;
        }
        // Recomputed only after the pending actions have run; the next click uses this value.
        mState = getMockState(mEnroll, mMockState);
        showDefaultBtnBg(tv_mock_sing_up, mState);
        // 有本地答题记录时显示继续考试，否则清除本地答题记录
        if ("12".equals(mState) || "13".equals(mState)) {
            List<UserAnswer.LstTExamSubjectsBean> allMockExamAnswers = QuestionsManager.getSingleton().getAllMockExamAnswers
                    (String.valueOf(mPagerId));
            if (allMockExamAnswers != null && allMockExamAnswers.size() > 0) {
                tv_mock_sing_up.setText("继续考试");
            }
        } else {
            QuestionsManager.getSingleton().deleteAllAnswerData(mPagerId);
        }
        ll_content.setVisibility(View.VISIBLE);
        iv_float.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorInfo() {
        // The progress dialog is hidden here too, because a failed request may not reach
        // hideProgress.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI so the share SDK receives the outcome of its own screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the on-screen back button.
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }

    private String getMockState(int enroll, int mockState) {
        // Joins the two numbers as text; enroll 1 and mock state 3 give "13". The initial -1
        // values give "-1-1", which matches no case and falls to the default label.
        return String.valueOf(enroll) + mockState;
    }

    // 按报名/考试状态设置按钮文字，已结束和已交卷时不可点，背景(bg_mock_sign_up)随之变灰
    private void showDefaultBtnBg(TextView button, String state) {
        // Unlisted states, such as "01" to "03" or "-1-1", show the sign-up label.
        switch (state) {
            case "04":
                button.setText("考试已结束");
                break;
            case "11":
                button.setText("已报名，等待开考");
                break;
            case "12":
                button.setText("开始考试");
                break;
            case "13":
                button.setText("继续考试");
                break;
            case "14":
                button.setText("已交卷");
                break;
            default:
                button.setText("立即报名");
                break;
        }
        // Disabled only for "04" and "14"; every other state stays clickable.
        button.setEnabled(!"04".equals(state) && !"14".equals(state));
    }

    // state 是点击时按钮显示的状态
    private void onClickHandIn(String state, int paperId, String reportId) {
        // mState is still null while the first showMockData is running, so a click made before any
        // data arrived does nothing.
        if (state == null) {
            return;
        }
        // States "04" and "14" and any other unlisted state do nothing on a hand-in click.
        switch (state) {
            case "01":
            case "02":
            case "03":
                ToastUtil.showShortoastBottom(mContext, "报名成功");
                break;
            case "11":
                ToastUtil.showShortoastBottom(mContext, "考试尚未开始");
                break;
            case "12":
            case "13":
                Intent intent = new Intent(mContext, MockExamsQuestionsActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("reportId", reportId);
                startActivity(intent);
                break;
        }
    }

    private void onClickReport(String state, int paperId, String reportId) {
        // Only state "14" opens a report. Without a report id it falls back to MyMockPageActivity;
        // with one, it opens TestReportActivity tagged as a mock report.
        if (!"14".equals(state)) {
            ToastUtil.showShortoastBottom(mContext, "交卷后才能查看报告");
        } else if (TextUtils.isEmpty(reportId)) {
            readyGo(MyMockPageActivity.class);
        } else {
            Intent intent = new Intent(mContext, TestReportActivity.class);
            intent.putExtra("reportID", reportId);
            intent.putExtra("tag", "MOCK_REPORT");
            startActivity(intent);
        }
    }
}
