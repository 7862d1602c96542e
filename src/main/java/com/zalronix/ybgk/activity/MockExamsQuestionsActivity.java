/*
 * Mock exam screen for the paper in the "paperId" extra. onCreate sets up an empty question pager,
 * a five-column answer card and a one-second timer, then asks the presenter for the questions.
 * showData fills mList and refreshes the pager and the card. A tapped option is written under the
 * question's sbjId, and both the pages and the card read their marks back from those stored
 * answers. Submitting sends every answer stored for the paper together with mReportId. A
 * MockSingUpResult arriving in showData means the submission succeeded.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.been.MockSingUpResult;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.been.UserAnswer;
import com.zalronix.ybgk.contract.TGDataContract;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.presenter.TGDataPresenter;
import com.zalronix.ybgk.utils.ChoiceUtils;
import com.zalronix.ybgk.utils.QuestionsManager;
import com.zalronix.ybgk.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 模考答题：分页作答，答案存于 QuestionsManager（退出后保留），交卷后打开模考报告。
 * 题目和交卷结果走同一个 presenter，showData 按类型区分。
 */
public class MockExamsQuestionsActivity extends BaseActivity implements TGDataContract.IDataView<BaseBean> {
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_mock_desdatika_back)
    ImageView btn_mock_desdatika_back;
    @BindView(R.id.tv_mock_datika_title)
    TextView tv_mock_datika_title;
    @BindView(R.id.tv_mock_total_time)
    TextView tv_mock_total_time;
    @BindView(R.id.tv_mock_datika_des)
    TextView tv_mock_datika_des;
    @BindView(R.id.tv_mock_tijiao)
    TextView tv_mock_tijiao;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.vp_mockQuestions_content)
    ViewPager vp_mockQuestions_content;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rlc_mock_datika)
    RecyclerView rlc_mock_datika;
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
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    @BindView(R.id.ll_mokao_top)
    RelativeLayout ll_mokao_top;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Questions in pager order. The pager, the answer card and the position labels all index this
     * list.
     */
    private final List<TiKuJiXiBean.ListContainerBean> mList = new ArrayList<>();
    private final Handler mHandler = new Handler();
    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private TGDataPresenter<BaseBean> mPresenter;
    private DatikaAdapter<TiKuJiXiBean.ListContainerBean> mDatikaAdapter;
    private int mPaperId;
    /**
     * Sent back together with the answers when the paper is submitted.
     */
    private String mReportId;
    /**
     * Seconds since the screen opened. The timer shows the value before adding one, so the first
     * tick reads 00:00.
     */
    private int mSeconds;
    // 每秒刷新已用时间
    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            // Minutes, then seconds: 125 gives "02:05". Minutes are not capped, so 6000 gives
            // "100:00".
            String time = String.format(Locale.getDefault(), "%02d:%02d", mSeconds / 60, mSeconds % 60);
            tv_total_time.setText(time);
            tv_mock_total_time.setText(time);
            mSeconds++;
            // Reposts itself every second until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams_questions);
        mBind = ButterKnife.bind(this);
        mPaperId = getIntent().getIntExtra("paperId", 0);
        mReportId = getIntent().getStringExtra("reportId");
        mProgress = new TGCustomProgress(this);
        // mList is still empty, so the pager starts with no pages until showData refreshes it.
        vp_mockQuestions_content.setAdapter(new QuestionAdapter());
        vp_mockQuestions_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        mDatikaAdapter = new DatikaAdapter<TiKuJiXiBean.ListContainerBean>(this, mList, vp_mockQuestions_content, layoutDatika) {
            @Override
            protected void mark(TextView tv, TiKuJiXiBean.ListContainerBean item) {
                // A question counts as answered on the card when its stored reply is non-empty.
                markView(tv, !TextUtils.isEmpty(QuestionsManager.getSingleton().getAnswer(item.getSbjId()).getReplyAnswer()));
            }
        };
        rlc_mock_datika.setLayoutManager(new GridLayoutManager(this, 5));
        rlc_mock_datika.setAdapter(mDatikaAdapter);
        mHandler.post(mTimer);
        mPresenter = new TGDataPresenter<>(this);
        // The result is cast to BaseBean so that the question response and the submit response
        // both reach the single IDataView<BaseBean>.
        mPresenter.load(TGRequest.getInstance().getTgApi()
                .getMockQuestions(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), mPaperId).cast(BaseBean.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the timer before unbinding so it no longer writes to the released views.
        mHandler.removeCallbacks(mTimer);
        mBind.unbind();
    }

    @OnClick({R.id.btn_datika_back, R.id.btn_mock_desdatika_back, R.id.tv_mock_tijiao, R.id.iv_datika, R.id.iv_tuya, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.iv_datika:
                // Toggles the answer card. Before showing it, marks and count are refreshed: 12
                // stored answers out of 40 questions gives "已答 12 / 40".
                if (layoutDatika.getVisibility() == View.VISIBLE) {
                    layoutDatika.setVisibility(View.GONE);
                } else {
                    mDatikaAdapter.notifyDataSetChanged();
                    // The count comes from all answers QuestionsManager holds for this paper id.
                    int answered = QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(mPaperId)).size();
                    tv_mock_datika_des.setText("已答 " + answered + " / " + mList.size());
                    layoutDatika.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_mock_desdatika_back:
                layoutDatika.setVisibility(View.GONE);
                break;
            case R.id.tv_mock_tijiao:
                // Builds the submission from every answer stored for this paper plus mReportId.
                // The response comes back through showData.
                UserAnswer answer = new UserAnswer(mPaperId, mReportId,
                        QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(mPaperId)));
                mPresenter.load(TGRequest.getInstance().getTgApi()
                        .submitMock(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), answer).cast(BaseBean.class));
                break;
        }
    }

    private void showPosition(int position) {
        // The position is shown 1-based: position 0 of 40 questions shows "1" and "/40".
        mTvCurrentNum.setText(String.valueOf(position + 1));
        mTvTotalNum.setText("/" + mList.size());
        // mList must hold this position. Callers run only after showData has added a non-empty
        // list or after the pager changes page.
        tv_special_titile.setText(mList.get(position).getSpecialName());
    }

    // 选中的字母蓝底白字，其余恢复默认
    private void markView(TextView tv, boolean chosen) {
        // A chosen label gets bg_tijiao_shape with white text. Any other label gets
        // bg_option_shape with color_666666.
        tv.setBackgroundResource(chosen ? R.drawable.bg_tijiao_shape : R.drawable.bg_option_shape);
        tv.setTextColor(getResources().getColor(chosen ? R.color.color_white : R.color.color_666666));
    }

    /**
     * Child i of options is the row labelled getChoice(i), because instantiateItem adds the rows
     * in that order. A null letter matches no row, so every row is drawn unmarked.
     */
    private void markChoice(LinearLayout options, String letter) {
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView tv = options.getChildAt(i).findViewById(R.id.tv_choice);
            markView(tv, ChoiceUtils.getChoice(i).equals(letter));
        }
    }

    @Override
    public void showData(BaseBean data) {
        if (data instanceof MockSingUpResult) {//交卷成功
            // Clears the stored answers for this paper so a later attempt starts blank, then opens
            // the report and closes this screen.
            QuestionsManager.getSingleton().deleteAllAnswerData(mPaperId);
            Intent intent = new Intent(this, TestReportActivity.class);
            intent.putExtra("reportID", ((MockSingUpResult) data).getInfo().getReportId());
            intent.putExtra("tag", "MOCK_REPORT");
            startActivity(intent);
            finish();
            return;
        }
        List<TiKuJiXiBean.ListContainerBean> list = ((TiKuJiXiBean) data).getListContainer();
        // An empty or missing list leaves the pager empty and only shows a toast.
        if (list == null || list.isEmpty()) {
            ToastUtil.showShortoastBottom(this, "暂无试题");
            return;
        }
        // Appends the questions, so the pages follow the order the server sent.
        mList.addAll(list);
        // The title comes from the first question's special name, and falls back to "模考" when that
        // is empty.
        String title = TextUtils.isEmpty(list.get(0).getSpecialName()) ? "模考" : list.get(0).getSpecialName();
        mTvTitle.setText(title);
        tv_mock_datika_title.setText(title);
        vp_mockQuestions_content.getAdapter().notifyDataSetChanged();
        mDatikaAdapter.notifyDataSetChanged();
        // Fills the labels for the current page, because onPageSelected is not called for the page
        // shown first.
        showPosition(vp_mockQuestions_content.getCurrentItem());
    }

    @Override
    public void showProgress() {
        // Skips the dialog when the screen is already finishing, for example when a response
        // arrives after finish.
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
        // Shows the message, then closes this screen.
        ToastUtil.showShortoastBottom(this, msg);
        finish();
    }

    // 每页一道题：题干 + 选项行，点选项即记录答案
    private class QuestionAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View page = inflater.inflate(R.layout.item_mock_question, container, false);
            final TiKuJiXiBean.ListContainerBean item = mList.get(position);
            ((TextView) page.findViewById(R.id.tv_mock_question_content)).setText(item.getSbjContent());
            final LinearLayout options = page.findViewById(R.id.ll_mock_options);
            List<String> texts = item.getLstSubjectOptions();
            // Adds one row per option text, labelled with getChoice(i).
            for (int i = 0; i < texts.size(); i++) {
                final String letter = ChoiceUtils.getChoice(i);
                View row = inflater.inflate(R.layout.options_item, options, false);
                ((TextView) row.findViewById(R.id.tv_choice)).setText(letter);
                ((TextView) row.findViewById(R.id.tv_choice_content)).setText(texts.get(i));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetches this question's answer record, sets the paper id and the chosen
                        // letter, and saves it with upData, so the card and rebuilt pages see the
                        // choice.
                        UserAnswer.LstTExamSubjectsBean a = QuestionsManager.getSingleton().getAnswer(item.getSbjId());
                        a.setPaperId(mPaperId);
                        a.setReplyAnswer(letter);
                        QuestionsManager.getSingleton().upData(a);
                        // Repaints only this page's rows so the tapped letter alone is marked.
                        markChoice(options, letter);
                    }
                });
                options.addView(row);
            }
            // Restores the stored choice, because ViewPager destroys pages away from the current
            // one and builds them again on return.
            markChoice(options, QuestionsManager.getSingleton().getAnswer(item.getSbjId()).getReplyAnswer());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }
}
