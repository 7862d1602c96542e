/*
 * Shows question explanations for one report, one question per ViewPager page. refreshData picks
 * the wrong-only or the all-questions presenter call from the "explain_tag" extra.
 * showMockExplainData fills mList, which the page adapter, the answer card and the header all
 * read. Page changes update mCurrentItem, the "n/total" counter, the section name and the
 * favourite icon. Favouriting saves the page in mCollectItem and flips that page's state in
 * mCollected when the presenter reports success, so a reply that arrives after a swipe still lands
 * on the right question.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
import com.zalronix.ybgk.adapter.expalinadapter.JieXiAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.contract.TGMockExplainContract;
import com.zalronix.ybgk.customView.LoadingStatePage;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.presenter.TGMockExplainPresenter;
import com.zalronix.ybgk.utils.TGCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题解析（非模考报告）：按 reportID / explain_tag 加载错题或全部解析，可收藏、看答题卡、纠错
 */
public class TestExpalinActivity extends BaseActivity implements TGMockExplainContract.IMockExplainView {
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.vp_jiexi_content)
    ViewPager mVpJiexiContent;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.iv_correct)
    ImageView iv_correct;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;

    /**
     * Shared with the explanation adapter and the answer card. It is cleared and refilled in
     * place, so every holder keeps the same reference and sees new data after a notify.
     */
    private final List<TiKuJiXiBean.ListContainerBean> mList = new ArrayList<>();
    // 本页面确认过的收藏状态（按页），优先于列表里的 IsCollect
    private final SparseBooleanArray mCollected = new SparseBooleanArray();
    private Unbinder mBind;
    private TextView mTvSoucang;
    private TGCustomProgress mProgress;
    private TGMockExplainPresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;
    private JieXiAdapter mAdapter;
    private DatikaAdapter<TiKuJiXiBean.ListContainerBean> mDatikaAdapter;
    private String mReportID;
    private String mExplainTag;
    /**
     * Index of the page on screen; it is set only in showPosition, and every button acts on mList
     * at this index.
     */
    private int mCurrentItem;
    // 发出收藏请求时的页
    private int mCollectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_explain);
        mBind = ButterKnife.bind(this);
        mTvSoucang = findViewById(R.id.tv_soucang);
        mReportID = getIntent().getStringExtra("reportID");
        mExplainTag = getIntent().getStringExtra("explain_tag");
        mTvTitle.setText("试题解析");
        mProgress = new TGCustomProgress(this);
        mPresenter = new TGMockExplainPresenter(this);
        // Added into fl_content for the loading, retry and login states. Retry reruns refreshData.
        // Login opens LoginActivity with goToPageType 0; after returning, onResume reloads because
        // mList is still empty.
        mLoadingStatePage = new LoadingStatePage(this) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(TestExpalinActivity.this, LoginActivity.class);
                intent.putExtra("goToPageType", 0);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        // Starts with no list; showMockExplainData later hands it mList through setList.
        mAdapter = new JieXiAdapter(this, null);
        mVpJiexiContent.setAdapter(mAdapter);
        mVpJiexiContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // 答题卡：答对绿、答错红、未答灰
        mDatikaAdapter = new DatikaAdapter<TiKuJiXiBean.ListContainerBean>(this, mList, mVpJiexiContent, layoutDatika) {
            @Override
            protected void mark(TextView tv, TiKuJiXiBean.ListContainerBean item) {
                // An empty reply counts as unanswered. Otherwise plain string equality with the
                // right answer picks green or red, so for example reply "B" against right answer
                // "B" is green, and "C" is red.
                if (TextUtils.isEmpty(item.getReplyAnswer())) {
                    tv.setBackgroundResource(R.drawable.bg_option_shape);
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    tv.setBackgroundResource(item.getReplyAnswer().equals(item.getRightAnswer())
                            ? R.drawable.round_right_shape : R.drawable.round_wrong_shape);
                    tv.setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        };
        // The answer card lays out five question numbers per row.
        rlc_datika.setLayoutManager(new GridLayoutManager(this, 5));
        rlc_datika.setAdapter(mDatikaAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未加载到数据时（首次或登录回来）才加载
        if (mList.isEmpty()) {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        if (mLoadingStatePage.show()) {
            // Only the tag "explain_no_all" loads getMockExplainData. Any other tag, including a
            // missing extra, loads getMockAllExplainData.
            if ("explain_no_all".equals(mExplainTag)) {
                mPresenter.getMockExplainData(mReportID);
            } else {
                mPresenter.getMockAllExplainData(mReportID);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @OnClick({R.id.iv_shoucang, R.id.tv_soucang, R.id.iv_datika, R.id.btn_datika_back, R.id.iv_correct})
    public void onClick(View view) {
        // Back works even before data arrives. Every other button reads mList at mCurrentItem, so
        // they are ignored while the list is empty.
        if (view.getId() == R.id.btn_datika_back) {
            finish();
            return;
        }
        if (mList.isEmpty()) {
            return;
        }
        TiKuJiXiBean.ListContainerBean item = mList.get(mCurrentItem);
        switch (view.getId()) {
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                if (!TGCommonUtils.isNetworkConnected(this)) {
                    ToastUtil.showShortoastBottom(this, "亲，请检查网络");
                    return;
                }
                // The page is saved now because the user may swipe before the presenter replies.
                // showAddCollect updates the saved page, not whichever page is showing then.
                mCollectItem = mCurrentItem;
                // The same call is used whether the question is currently collected or not.
                // Success is treated as a toggle of the state known on this screen.
                mPresenter.addCollect(String.valueOf(item.getPaperId()), String.valueOf(item.getSbjId()));
                break;
            case R.id.iv_datika:
                if (layoutDatika.getVisibility() == View.VISIBLE) {
                    layoutDatika.setVisibility(View.GONE);
                } else {
                    // Redraws the card before showing it, so its colours match the current
                    // contents of mList.
                    mDatikaAdapter.notifyDataSetChanged();
                    layoutDatika.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_correct:
                Intent intent = new Intent(this, CorrectActivity.class);
                intent.putExtra("SubjectID", String.valueOf(item.getSbjId()));
                intent.putExtra("SubjectType", String.valueOf(item.getSbjType()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on every page change and after each load, and is the only place mCurrentItem changes.
     * For example, position 0 with 20 questions shows "1" and "/20".
     */
    private void showPosition(int position) {
        mCurrentItem = position;
        mTvCurrentNum.setText(String.valueOf(position + 1));
        mTvTotalNum.setText("/" + mList.size());
        tv_special_titile.setText(mList.get(position).getSpecialName());
        showCollect();
    }

    private boolean isCollected(int position) {
        // A state recorded in mCollected overrides the server's IsCollect. For example, if
        // IsCollect is "1" and the user toggled once, mCollected holds false and the page shows as
        // not collected. With no entry, only "1" means collected.
        return mCollected.get(position, "1".equals(mList.get(position).getIsCollect()));
    }

    private void showCollect() {
        boolean collected = isCollected(mCurrentItem);
        iv_shoucang.setImageResource(collected ? R.drawable.soucang_press : R.drawable.soucang_normal);
        mTvSoucang.setText(collected ? R.string.have_souchang : R.string.soucang);
    }

    @Override
    public void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> list) {
        // clear plus addAll keeps the mList object the same, so the answer card, which was given
        // mList at creation, sees the new items.
        mList.clear();
        mList.addAll(list);
        mAdapter.setList(mList);
        mDatikaAdapter.notifyDataSetChanged();
        ll_jiexi.setVisibility(View.VISIBLE);
        // Reads the pager's current page instead of assuming 0, so after a reload the header
        // matches the page the pager is actually on.
        showPosition(mVpJiexiContent.getCurrentItem());
    }

    @Override
    public void showAddCollect() {
        // Flips the state known for the saved page. For example, page 3 shown as collected becomes
        // false and the toast reads "取消收藏"; a page not collected becomes true with "收藏成功".
        boolean collected = !isCollected(mCollectItem);
        mCollected.put(mCollectItem, collected);
        ToastUtil.showShortToastCenter(this, collected ? "收藏成功" : "取消收藏");
        // Only the current page's icon is on screen. Other pages read mCollected through
        // showCollect when they are next selected.
        if (mCollectItem == mCurrentItem) {
            showCollect();
        }
    }

    @Override
    public void exitLogin(String message) {
        mLoadingStatePage.showExitLoginLayout(message);
    }

    @Override
    public void showProgress() {
        // The dialog is not shown once the activity is finishing, since it needs this activity's
        // window.
        if (!isFinishing()) {
            mProgress.show(this, "正在加载...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }
}
