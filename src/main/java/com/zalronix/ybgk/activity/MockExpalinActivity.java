/*
 * Shows a paged review of mock exam answers and lets the user add or remove the current question
 * from their collection. onCreate binds the views and builds the pager, adapter, presenter and a
 * loading page; each onResume asks the presenter for data, and the presenter calls back into view
 * methods such as showMockExplainData and showAddCollect. mCurrentItem, mIsCollect and the
 * mCollectSpa cache are shared by the page listener, the click handler, the confirm dialog and the
 * presenter callbacks. Together they decide the icon and label shown for the current page.
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.expalinadapter.JieXiAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.contract.TGMockExplainContract;
import com.zalronix.ybgk.customView.CustomDialog;
import com.zalronix.ybgk.customView.LoadingStatePage;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.presenter.TGMockExplainPresenter;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Function:模拟解析
 */
public class MockExpalinActivity extends BaseActivity implements TGMockExplainContract.IMockExplainView {


    private Unbinder mBind;
    @BindView(R.id.tv_datika_title)
    TextView tv_datika_title;

    @BindView(R.id.vp_mockjiexi_content)
    ViewPager vp_mockjiexi_content;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private Context mContext;
    private TGMockExplainPresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress mProgress;
    private JieXiAdapter mJieXiAdapter;
    /**
     * Cleared and refilled on each load rather than replaced, and indexed by mCurrentItem
     * throughout.
     */
    private List<TiKuJiXiBean.ListContainerBean> jixiList = new ArrayList<>();
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.tv_soucang)
    TextView tv_soucang;
    /**
     * Zero-based page index shown to the user as mCurrentItem + 1, so page 0 reads "1".
     */
    private int mCurrentItem = 0;
    private String mPagerID;
    private String mTag;
    private int mSbjId;
    /**
     * Maps a page index to "0" or "1", the state last confirmed by showAddCollect; an entry here
     * overrides the isCollect value from the list.
     */
    private SparseArray<String> mCollectSpa = new SparseArray<>();
    private String mReportID;
    private int mIsCollect;//0没有收藏，1为收藏
    // The page and the new state of the collect request in flight, for showAddCollect.
    private int mCollectItem, mCollectState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_explain);
        // Must follow setContentView so the ids exist in the window when they are bound.
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // initView reads the fields ButterKnife has just filled, so it cannot run before bind.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, after onCreate has built the loading page, so data reloads
        // every time the screen returns to the foreground.
        refreshData();
    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        iv_shoucang.setVisibility(View.VISIBLE);
        tv_soucang.setVisibility(View.VISIBLE);
        // "explain_tag" picks which presenter call refreshData makes; "reportID" is passed to both
        // calls.
        mTag = getIntent().getStringExtra("explain_tag");
        mReportID = getIntent().getStringExtra("reportID");
        mPresenter = new TGMockExplainPresenter(this);
        // The loading page's refresh retries the same load, and toLogin opens the login screen
        // with goToPageType 0.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", 0);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        // Starts with no list; showMockExplainData supplies it later through setList.
        mJieXiAdapter = new JieXiAdapter(mContext, null);
        // Keeps one page on each side of the current one built.
        vp_mockjiexi_content.setOffscreenPageLimit(1);
        vp_mockjiexi_content.setAdapter(mJieXiAdapter);
        vp_mockjiexi_content.setOnPageChangeListener(mOnPageChangeListener);

    }

    @Override
    protected void refreshData() {
        // Requests data only when show() returns true; otherwise nothing is fetched.
        if (mLoadingStatePage.show()) {
            // Tag "explain_no_all" loads with getMockExplainData; any other tag, including none,
            // uses getMockAllExplainData.
            if ("explain_no_all".equals(mTag)) {
                mPresenter.getMockExplainData(mReportID);
            } else {
                mPresenter.getMockAllExplainData(mReportID);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; from here the bound view fields are null, which is why
        // cannotClick's timer checks them.
        mBind.unbind();
    }

    @Override
    public void exitLogin(String message) {
        mLoadingStatePage.showExitLoginLayout(message);
    }

    @Override
    public void showProgress() {
        // Skips the dialog while the activity is finishing.
        if (!isFinishing())
            mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> list) {//显示数据
        // Needs an entry at mCurrentItem; on a reload after paging, mCurrentItem keeps its old
        // value, so for example page 4 of 10 stays labelled "4" and "/10".
        jixiList.clear();
        jixiList.addAll(list);
        tv_special_titile.setText(jixiList.get(mCurrentItem).getSpecialName());
        mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
        mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
        mJieXiAdapter.setList(jixiList);
        // Must follow the list refill, since initShoucang reads the current entry.
        initShoucang();//初始化收藏
        ll_jiexi.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddCollect() {//收藏/取消收藏成功
        // mCollectState holds the new state, taken when the request was sent. So 0 here means
        // just removed and 1 means just added.
        switch (mCollectState) {
            case 0:
                ToastUtil.showShortToastCenter(mContext, "取消收藏");
                break;
            case 1:
                ToastUtil.showShortToastCenter(mContext, "收藏成功");
                break;
        }
        // Caches the confirmed state for the request's page, so paging away and back shows it even
        // though the list's isCollect is not reloaded.
        mCollectSpa.put(mCollectItem, String.valueOf(mCollectState));
    }

    //初始化收藏
    private void initShoucang() {
        // A cached entry wins over the list; otherwise isCollect is parsed and any value other
        // than 1, such as 0 or 2, counts as not collected.
        String isCollect = mCollectSpa.get(mCurrentItem);
        if (isCollect != null) {
            mIsCollect = Integer.parseInt(isCollect);
        } else {
            //切换到当前页面的时候先得到收藏状态
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
        }
        // Only 0 or 1 can reach here, so one of the two icon and label pairs is always set.
        switch (mIsCollect) {
            case 0:
                iv_shoucang.setImageResource(R.drawable.soucang_normal);
                tv_soucang.setText(mContext.getString(R.string.soucang));
                break;
            case 1:
                iv_shoucang.setImageResource(R.drawable.soucang_press);
                tv_soucang.setText(mContext.getString(R.string.have_souchang));
                break;
        }

    }


    @OnClick({R.id.btn_datika_back, R.id.iv_shoucang, R.id.tv_soucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                if (TGCommonUtils.isNetworkConnected(mContext)) {
                    // Recorded before the branch because the dialog's confirm handler reuses
                    // mSbjId when removing.
                    mSbjId = jixiList.get(mCurrentItem).getSbjId();
                    switch (mIsCollect) {
                        case 0:
                            // The icon and label flip at once, before the request returns;
                            // showAddCollect later only shows a toast and caches the state.
                            mIsCollect = 1;
                            iv_shoucang.setImageResource(R.drawable.soucang_press);
                            tv_soucang.setText(mContext.getString(R.string.have_souchang));
                            cannotClick();
                            //收藏
                            mPagerID = String.valueOf(jixiList.get(mCurrentItem).getPaperId());
                            // The same presenter call is made when removing in the dialog;
                            // mCollectState, taken below, is what tells the two cases apart.
                            mPresenter.addCollect(mPagerID, String.valueOf(mSbjId));
                            // Stored after the call so showAddCollect knows which page and state
                            // the reply belongs to; collecting on page 2 leaves mCollectItem 2 and
                            // mCollectState 1.
                            mCollectItem = mCurrentItem;
                            mCollectState = mIsCollect;
                            break;
                        case 1:
                            // Set to 0 before the dialog opens; the confirm handler reads it as
                            // the new state and the cancel handler restores 1.
                            mIsCollect = 0;
                            cancleCollectDialog();
                            break;
                    }
                } else {
                    // Offline taps change no state and send nothing.
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
                }
                break;
        }
    }


    //收藏按钮点击后暂时禁用2秒，防止快速重复点击
    private void cannotClick() {
        // Both views are disabled together, since either one triggers the same toggle.
        iv_shoucang.setClickable(false);
        tv_soucang.setClickable(false);
        // After 2000 ms the timer re-enables them on the main thread; the null check covers a
        // timer that fires after onDestroy has unbound the views.
        Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (iv_shoucang != null && tv_soucang != null) {
                    iv_shoucang.setClickable(true);
                    tv_soucang.setClickable(true);
                }
            }
        });
    }


    //取消收藏的dialog
    private void cancleCollectDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext, 2);
        CustomDialog dialog = builder.setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The icon resets only on confirm; cancel leaves it showing collected.
                        iv_shoucang.setImageResource(R.drawable.soucang_normal);
                        tv_soucang.setText(mContext.getString(R.string.soucang));
                        //取消收藏
                        mPagerID = String.valueOf(jixiList.get(mCurrentItem).getPaperId());
                        // Uses the mSbjId taken by the click that opened the dialog.
                        mPresenter.addCollect(mPagerID, String.valueOf(mSbjId));
                        mCollectItem = mCurrentItem;
                        mCollectState = mIsCollect;
                        dialog.dismiss();
                        cannotClick();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //未取消，仍为已收藏
                        mIsCollect = 1;
                        dialog.dismiss();
                    }
                }).creatDialog();
        dialog.show();
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentItem = position;
            // Reads the list's state for the new page; initShoucang then replaces it with the
            // cached value if that page has one.
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
            mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
            mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
            tv_special_titile.setText(jixiList.get(mCurrentItem).getSpecialName());
            initShoucang();//初始化收藏
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
