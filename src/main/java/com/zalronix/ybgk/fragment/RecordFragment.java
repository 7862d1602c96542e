/*
 * Shows a paged list of study records of one type, chosen by the 'study_record_type' argument, and
 * opens a test report when a row is tapped. refreshData asks TGQuestionsListActivityPresenter for
 * a page of 10 at pageIndex. Results come back through the contract callbacks implemented here,
 * mainly showRecordRefreshList, which clears or appends recordList and turns load-more on or off.
 * pageIndex is shared state: load-more increments it, an EventBus "evenbus_tag_refresh" event
 * resets it to 1, and the LoadingStatePage retry reuses whatever value it holds. A
 * LoadingStatePage added to fl_content provides the blank and exit-login layouts and the retry and
 * go-to-login actions.
 */
package com.zalronix.ybgk.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.LoginActivity;
import com.zalronix.ybgk.activity.TestReportActivity;
import com.zalronix.ybgk.activity.ToastUtil;
import com.zalronix.ybgk.base.BaseMyClassFragment;
import com.zalronix.ybgk.been.StudyRecordBean;
import com.zalronix.ybgk.contract.TGQuestionsListActivityContract;
import com.zalronix.ybgk.customView.LoadingStatePage;
import com.zalronix.ybgk.presenter.TGQuestionsListActivityPresenter;
import com.zalronix.ybgk.utils.EventBusUtil;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 记录
 */
public class RecordFragment extends BaseMyClassFragment implements TGQuestionsListActivityContract.IQuestionsListView{
    private TGQuestionsListActivityPresenter mPresenter;
    @BindView(R.id.record_recyclerview)
    XRecyclerView record_recyclerview;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private LoadMoreWrapper mMLWrapper;
    private List<StudyRecordBean.ListContainerBean> recordList;
    private LoadingStatePage mLoadingStatePage;
    /**
     * Page number sent with each request, starting at 1. showRecordRefreshList treats 1 as a fresh
     * list and any higher value as a page to append.
     */
    int pageIndex = 1;
    /**
     * Record type read from the arguments and passed with every request. On click, 0 selects the
     * "moni_linian" report tag and any other value selects "special".
     */
    private int  mType;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    /**
     * Requires arguments holding an int "study_record_type"; Bundle.getInt yields 0 when the key
     * is missing. refreshData and the callbacks dereference mLoadingStatePage, mPresenter and
     * mMLWrapper, so this setup has to have run before any load.
     */
    @Override
    protected void initView() {
        //注册EventBus
        if (!EventBusUtil.isRegistered(this)) {
            EventBusUtil.register(this);
        }
        mType = getArguments().getInt("study_record_type");
        mPresenter = new TGQuestionsListActivityPresenter(this);
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                // Retry reloads the current pageIndex, which is not necessarily page 1.
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(context, LoginActivity.class);
                //去登录页面类型
                intent.putExtra("goToPageType", 1);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        fl_content.setBackgroundColor(getResources().getColor(R.color.color_f2f4f7));
        mLoadingStatePage.setLogin_string(TGCommonUtils.getString(context, R.string.to_login_cjs_mess));
        record_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is off, which is why the listener's onRefresh can stay empty. New data
        // comes only from load-more, the refresh event or the retry.
        record_recyclerview.setPullRefreshEnabled(false);
        record_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        record_recyclerview.setLoadingListener(loadingListener);
        initWrapper();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String tag) {
        // Only this tag reacts. Resetting pageIndex first makes showRecordRefreshList replace the
        // list instead of appending to it.
        if (tag.equals("evenbus_tag_refresh")) {
            pageIndex = 1;
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering events to, and holding a reference to, a
        // destroyed fragment.
        super.onDestroy();
        //解除EventBus的注册
        if (EventBusUtil.isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
    }

    private void initWrapper() {
        // recordList is created once here and afterwards only cleared and appended to, never
        // reassigned.
        recordList = new ArrayList<>();
        CommonAdapter commonAdapter = new CommonAdapter<StudyRecordBean.ListContainerBean>(context, R.layout.pagers_record_item, recordList) {

            @Override
            protected void convert(ViewHolder holder, StudyRecordBean.ListContainerBean item, int position) {
                TextView titleTv = holder.getView(R.id.tv_record_title);
                TextView dateTv = holder.getView(R.id.tv_time);
                // Reads recordList at position - 1 instead of using item. onItemClick uses the
                // same offset, so position 1 maps to element 0 in both, and any change must keep
                // the two aligned.
                StudyRecordBean.ListContainerBean bean = recordList.get(position - 1);
                titleTv.setText(bean.getPaperName());
                dateTv.setText(bean.getCreateTime());
            }
        };
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_thick);
        record_recyclerview.addItemDecoration(record_recyclerview.new DividerItemDecoration(drawable));
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores taps while the list is empty.
                if (recordList != null && recordList.size() > 0) {
                    String reportID = recordList.get(position-1).getReportID();
                    Intent intent = new Intent(context, TestReportActivity.class);
                    intent.putExtra("reportID", reportID);
                    //模拟练习
                    if (mType == 0) {
                        intent.putExtra("tag", "moni_linian");
                    } else {
                        intent.putExtra("tag", "special");
                    }
                    startActivity(intent);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The recycler shows the LoadMoreWrapper, not commonAdapter directly, so change
        // notifications go to mMLWrapper.
        mMLWrapper = new LoadMoreWrapper(commonAdapter);
        record_recyclerview.setAdapter(mMLWrapper);

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
            // A request is sent only when mLoadingStatePage.show() returns true. The page size is
            // fixed at 10, and mType picks the record type.
            if (mLoadingStatePage.show()) {
                mPresenter.getRecordRefreshData(10, pageIndex, mType);
            }
    }

    /**
     * 加载更多
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Advances the page before requesting, so the next page is fetched and
            // showRecordRefreshList appends it because pageIndex is above 1.
            pageIndex++;
            refreshData();
        }
    };

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showRecordRefreshList(StudyRecordBean result) {
        // Code "002" shows the blank layout, but processing continues: the list is still cleared
        // on page 1 and the response rows are still appended.
        if (result.getMsgCode().equals("002")) {
            showEmptyDataView();
        }
        if (pageIndex == 1)
            recordList.clear();
        recordList.addAll(result.getListContainer());

        if (recordList.size() != 0) {
            // Ends the load-more footer's loading state before the limit check below.
            record_recyclerview.loadMoreComplete();
            // extData is parsed as an integer limit, and a non-numeric value throws
            // NumberFormatException. Once the accumulated rows reach it, load-more is switched
            // off; with extData 25 and pages of 10, sizes go 10, 20, 25 and loading stops after
            // the third page.
            int extData = Integer.parseInt(result.getExtData());
            if (recordList.size() >= extData) {
                record_recyclerview.setLoadingMoreEnabled(false);
            } else {
                record_recyclerview.setLoadingMoreEnabled(true);
            }
            mMLWrapper.notifyDataSetChanged();
            record_recyclerview.setVisibility(View.VISIBLE);
        } else {
            showEmptyDataView();
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(context, msg);
    }

    @Override
    public void exitLogin(String msg) {
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    protected void lazyLoadDate() {
        // Loads at the current pageIndex, which is 1 on a new fragment.
        refreshData();
    }

    private void showEmptyDataView() {
        mLoadingStatePage.showBlankLayout(context.getResources().getString(R.string.no_julu));
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_record;
    }
}
