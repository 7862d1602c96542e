/*
 * Shows a paged, pull-to-refresh list of classes for one package, with the data fetched through a
 * presenter and delivered back in showMyClassDetailData. Loads start from lazyLoadDate, a
 * pull-down refresh or a load-more; each one sets pageIndex and direct, then calls refreshData.
 * refreshData either shows the no-network layout or asks the presenter for that page. The callback
 * clears or appends rows according to direct, turns load-more off once the list reaches the
 * reported total, and switches between the list and the empty layout. btnDefaultState records
 * which default layout is shown, so the default button either retries or closes the activity.
 */
package com.zalronix.ybgk.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.MyClassLiveActivity;
import com.zalronix.ybgk.adapter.MyClassLiveListAdapter;
import com.zalronix.ybgk.base.BaseMyClassFragment;
import com.zalronix.ybgk.been.MyClassDetailBean;
import com.zalronix.ybgk.contract.TGMyClassDetailContract;
import com.zalronix.ybgk.presenter.TGMyClassDetailPresenter;
import com.zalronix.ybgk.utils.TGCommonUtils;

import java.util.ArrayList;

public class MyClassLiveFragment extends BaseMyClassFragment implements TGMyClassDetailContract.IMyClassDetailView {


    @BindView(R.id.live_recyclerview)
    XRecyclerView live_recyclerview;
    private MyClassLiveListAdapter mLive_rv_adapter;
    /**
     * Rows for the adapter: read by position on click, and cleared or appended to on each
     * response.
     */
    private ArrayList<MyClassDetailBean.ClassList> datas;
    /**
     * Container for the no-network and empty layouts, looked up by id in initView rather than
     * bound.
     */
    View defaultView;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    private TGMyClassDetailPresenter presenter;
    /**
     * Read from the fragment arguments and handed to the presenter.
     */
    private String mPackageID;

    public static MyClassLiveFragment newInstance() {
        return new MyClassLiveFragment();
    }

    @Override
    protected void lazyLoadDate() {
        // The first load counts as a PULL_DOWN, so its results replace the list instead
        // of being appended.
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    @Override
    protected void initView() {

        defaultView = mView.findViewById(R.id.layout_default);
        // Requires arguments that carry a packageID string, because getArguments() returns null
        // when no arguments were set.
        mPackageID = getArguments().getString("packageID");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        live_recyclerview.setLayoutManager(layoutManager);
        live_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingListener(loadingListener);

        datas = new ArrayList<>();

        mLive_rv_adapter = new MyClassLiveListAdapter(datas, context);

        live_recyclerview.setAdapter(mLive_rv_adapter);

        live_recyclerview.setVisibility(View.VISIBLE);

        mLive_rv_adapter.setOnItemClickListener(new MyClassLiveListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is read from datas by the adapter position, so datas must hold the same
                // rows in the same order as the adapter shows them.
                MyClassDetailBean.ClassList classList = datas.get(position);
                Intent intent = new Intent(context, MyClassLiveActivity.class);
                intent.putExtra("classid", classList.ClassId);
                intent.putExtra("classname", classList.ClassName);
                startActivity(intent);
            }
        });
        // The presenter is assigned last and refreshData calls it, so no load may start before
        // initView has run.
        presenter = new TGMyClassDetailPresenter(this, mPackageID);
    }

    /**
     * Page number sent to the presenter: reset to 1 on refresh and raised by one on each
     * load-more. For example, two load-mores after the first load request pages 2 and 3.
     */
    int pageIndex = 1;
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            // PULL_UP marks the next response to be appended to the list.
            direct = PULL_UP;
            pageIndex++;
            refreshData();
        }
    };

    private void refreshData() {
        // When offline, the refresh spinner is stopped and the no-network layout replaces the
        // list, and no request is made.
        if (!TGCommonUtils.isNetworkConnected(context)) {
            live_recyclerview.refreshComplete();
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            // pageIndex is sent as a decimal string.
            presenter.getMyClassDetailData(String.valueOf(pageIndex), "2");
        }
    }

    @Override
    public void showMyClassDetailData(MyClassDetailBean myClassDetailBean) {
        // PULL_DOWN (refresh) clears the list before adding the page. Any other value appends the
        // page after what is already loaded.
        if (direct == PULL_DOWN) {
            live_recyclerview.refreshComplete();
            datas.clear();
        } else {
            live_recyclerview.loadMoreComplete();
        }

        datas.addAll(myClassDetailBean.ClassList);

        // Integer.parseInt throws NumberFormatException if TotalCount is not an integer. Example:
        // with TotalCount "25" and pages of 10, datas holds 20 after page 2, so load-more stays
        // on; after page 3 it holds 25, so load-more is turned off.
        if (datas.size() >= Integer.parseInt(myClassDetailBean.TotalCount)) {
            live_recyclerview.setLoadingMoreEnabled(false);
        } else {
            live_recyclerview.setLoadingMoreEnabled(true);
        }

        // An empty result shows the empty layout and sets btnDefaultState to 1. Otherwise the
        // adapter is refreshed and the list made visible again, since the default layouts hide it.
        if (datas.size() == 0) {

            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();

            live_recyclerview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInfo(String title) {

    }

    @Override
    public void showProgress() {
        // The dialog is shown only when it is not already showing, so a repeated call does not
        // show it again.
        if (!progress.isShowing()) {
            progress.show(getContext(), getString(R.string.progress_loading), true, null);
        }

    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void exitLogin(String message) {

    }

    // 无网络时的默认布局
    private void showDefaultLayout() {
        // State 0 tells onClick that the default button retries the load.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    private void showEmptyDefaultLayout() {
        // State 1 makes the default button finish the activity; this layout hides the message and
        // the button and shows only a title.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        // State -1 matches neither case in onClick, so the button does nothing while the list is
        // shown.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                // Acts on the default layout shown last: 0 retries with the current pageIndex and
                // direct, and 1 closes the hosting activity.
                switch (btnDefaultState) {
                    case 0:
                        refreshData();
                        break;
                    case 1:
                        getActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    public int setContentView() {
        // This layout must contain every view bound for this fragment, plus layout_default, which
        // initView looks up.
        return R.layout.fragment_live_tv;
    }
}
