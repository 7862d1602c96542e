/*
 * Wrong-question practice. refreshData requests the user's wrong questions. showData flattens
 * papers, groups and sub-questions into mList, and the ViewPager shows one sub-question per page
 * through SubWrongExerciseAdapter. The answer card colours each number from the judged answer that
 * QuestionsManager holds for that question id. Loading, empty and logged-out states are shown by a
 * LoadingStatePage placed in fl_content.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.DatikaAdapter;
import com.zalronix.ybgk.adapter.wongexerciseadapter.SubWrongExerciseAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.TiKuKaoShiBean;
import com.zalronix.ybgk.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX;
import com.zalronix.ybgk.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean;
import com.zalronix.ybgk.contract.TGDataContract;
import com.zalronix.ybgk.customView.LoadingStatePage;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.presenter.TGDataPresenter;
import com.zalronix.ybgk.utils.QuestionsManager;
import com.zalronix.ybgk.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习：加载用户的错题，按小题分页作答（SubWrongExerciseAdapter）
 */
public class TiKuKaoShiActivity extends BaseActivity implements TGDataContract.IDataView<TiKuKaoShiBean> {
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * One flattened list shared by the page adapter and the answer card. showData refills it in
     * place so both keep seeing the same object.
     */
    private final List<LstTExamSubjectsBean> mList = new ArrayList<>();
    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    private SubWrongExerciseAdapter mAdapter;
    private DatikaAdapter<LstTExamSubjectsBean> mDatikaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku_kaoshi);
        mBind = ButterKnife.bind(this);
        mTvTitle.setText("错题练习");
        mProgress = new TGCustomProgress(this);
        mLoadingStatePage = new LoadingStatePage(this) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(TiKuKaoShiActivity.this, LoginActivity.class);
                intent.putExtra("goToPageType", 0);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        mAdapter = new SubWrongExerciseAdapter(this, mList, R.layout.item_sub_wrong_question);
        mAdapter.setTag("cuiti");
        mVpTikukaoshiContent.setAdapter(mAdapter);
        mVpTikukaoshiContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // 答题卡：答对绿、答错红、未答灰
        mDatikaAdapter = new DatikaAdapter<LstTExamSubjectsBean>(this, mList, mVpTikukaoshiContent, layoutDatika) {
            @Override
            protected void mark(TextView tv, LstTExamSubjectsBean item) {
                // The colour comes from JudgeResult, not from this item. 1 gives a green
                // background, 2 red, and any other value grey. The text stays dark grey only for
                // 0, so 0 shows grey on grey and 1 shows white on green.
                int judge = QuestionsManager.getSingleton().getAnswer(item.getSbjId()).JudgeResult;
                tv.setBackgroundResource(judge == 1 ? R.drawable.round_right_shape
                        : judge == 2 ? R.drawable.round_wrong_shape : R.drawable.bg_option_shape);
                tv.setTextColor(getResources().getColor(judge == 0 ? R.color.color_666666 : R.color.color_white));
            }
        };
        rlc_datika.setLayoutManager(new GridLayoutManager(this, 5));
        rlc_datika.setAdapter(mDatikaAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未加载到题目时（首次或登录回来）才加载
        if (mList.isEmpty()) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        if (mLoadingStatePage.show()) {
            // A new presenter is made for each refresh. Its result comes back to this view through
            // showData, showInfo or exitLogin.
            new TGDataPresenter<>(this).load(TGRequest.getInstance().getTgApi()
                    .getWrongQuestions(TGConfig.getUserAuthKey(), TGConfig.getUserTableId()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @OnClick({R.id.btn_datika_back, R.id.iv_datika, R.id.iv_tuya, R.id.iv_more, R.id.tv_tijiao})
    public void onClick(View view) {
        // Only the back button and the answer-card toggle act here. The other ids bound by
        // @OnClick reach this switch without a matching case.
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.iv_datika:
                if (layoutDatika.getVisibility() == View.VISIBLE) {
                    layoutDatika.setVisibility(View.GONE);
                } else {
                    mDatikaAdapter.notifyDataSetChanged();
                    layoutDatika.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Unlike the explanation screen, no current index is kept; only the counter changes. For
     * example, position 4 of 12 shows "5" and "/12".
     */
    private void showPosition(int position) {
        mTvCurrentNum.setText(String.valueOf(position + 1));
        mTvTotalNum.setText("/" + mList.size());
    }

    @Override
    public void showData(TiKuKaoShiBean data) {
        // 试卷 -> 大题 -> 小题，摊平成一页一道小题
        mList.clear();
        if (data.getListContainer() != null) {
            for (TiKuKaoShiBean.ListContainerBean paper : data.getListContainer()) {
                for (LstTExamSubjectsBeanX group : paper.getLstTExamSubjects()) {
                    // Pages follow paper order, then group order, then sub-question order. For
                    // example, one paper with groups of 3 and 2 sub-questions gives pages 0–2 and
                    // 3–4.
                    mList.addAll(group.getLstTExamSubjects());
                }
            }
        }
        // Both adapters are notified before the empty check, so a reload that returns nothing
        // still clears the old pages and card cells.
        mAdapter.notifyDataSetChanged();
        mDatikaAdapter.notifyDataSetChanged();
        // An empty result shows the blank page with "暂无错题" instead of a counter, which would
        // otherwise read "1" and "/0".
        if (mList.isEmpty()) {
            mLoadingStatePage.showBlankLayout("暂无错题");
            return;
        }
        // Uses the pager's current page, so after a reload the counter matches the page the pager
        // is on.
        showPosition(mVpTikukaoshiContent.getCurrentItem());
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) {
            mProgress.show(this, "正在加载...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(this, msg);
    }

    @Override
    public void exitLogin(String msg) {
        // When the login has expired, the content is replaced with a login prompt. Its toLogin
        // opens LoginActivity, and onResume reloads afterwards only if mList is still empty.
        mLoadingStatePage.showExitLoginLayout(msg);
    }
}
