// Stand-in for the XRecyclerView library (list with refresh header and load-more), written from its callers:
// WaitLiveListActivity, MyClassLiveFragment, MyClassLivingFragment, RecordFragment.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Adapter row 0 is an empty refresh header, then the inner items (inner onBindViewHolder gets position - 1, while
 * holder.getAdapterPosition() is the outer position), then a loading footer while load-more is on. A downward drag of
 * 50dp that starts with the list at its top calls onRefresh while pull-refresh is on; refreshComplete ends it.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = 10000, TYPE_FOOTER = 10001;
    private WrapAdapter mWrap;
    private LoadingListener mListener;
    private boolean mLoadMoreEnabled = true, mLoading, mPullRefreshEnabled = true, mRefreshing;
    private float mPullStartY = -1;
    private View mFooter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrap = new WrapAdapter(adapter);
        super.setAdapter(mWrap);
    }

    /**
     * The style is ignored because the body is empty, so the refresh row never changes; in the
     * XRecyclerView library this call passes the style to the refresh header, which uses it to
     * pick its animated progress indicator.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is ignored because the body is empty, so the footer stays a plain ProgressBar; in
     * the XRecyclerView library this call passes the style to the loading-more footer, which uses
     * it to pick its animated indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mListener = listener;
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View first = getChildAt(0); // at the top while the header row is laid out at the top
            mPullStartY = first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop() ? e.getY() : -1;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mPullStartY >= 0 && mPullRefreshEnabled && !mRefreshing
                && mListener != null && e.getY() - mPullStartY >= 50 * getResources().getDisplayMetrics().density) {
            mRefreshing = true;
            mListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    public void loadMoreComplete() {
        setLoading(false);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (enabled == mLoadMoreEnabled) return;
        mLoadMoreEnabled = enabled;
        if (mWrap == null) return;
        if (enabled) mWrap.notifyItemInserted(mWrap.getItemCount() - 1);
        else mWrap.notifyItemRemoved(mWrap.getItemCount());
    }

    private void setLoading(boolean loading) {
        mLoading = loading;
        if (mFooter != null) mFooter.setVisibility(loading ? VISIBLE : GONE);
    }

    /** Also called as onScrolled(0, 0) after a layout that changed the visible range. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mListener == null || !mLoadMoreEnabled || mLoading || mWrap == null || mWrap.count() == 0) return;
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= mWrap.count()) {
            setLoading(true);
            mListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        private boolean isItem(View view, RecyclerView parent) {
            int pos = parent.getChildAdapterPosition(view);
            return mWrap != null && pos > 0 && pos <= mWrap.count();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (isItem(view, parent)) outRect.bottom = Math.max(0, mDivider.getIntrinsicHeight());
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            int h = Math.max(0, mDivider.getIntrinsicHeight());
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!isItem(child, parent)) continue;
                int top = child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + h);
                mDivider.draw(c);
            }
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        WrapAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }
            });
        }

        int count() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return count() + (mLoadMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : position > count() ? TYPE_FOOTER : mInner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) return mInner.onCreateViewHolder(parent, viewType);
            View v = viewType == TYPE_HEADER ? new View(getContext()) : new ProgressBar(getContext());
            v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, viewType == TYPE_HEADER ? 0 : LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > count()) {
                mFooter = holder.itemView;
                mFooter.setVisibility(mLoading ? VISIBLE : GONE);
            } else if (position > 0) {
                mInner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
