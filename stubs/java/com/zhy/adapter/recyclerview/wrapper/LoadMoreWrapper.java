// Stand-in for the zhy baseAdapter-recyclerview library (load-more wrapper), written from its callers:
// RecordFragment, SubWrongExerciseAdapter, TestReportActivity.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/** No load-more view is ever set, so it adds no rows: everything goes to the inner adapter. */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInner;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInner = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        return mInner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mInner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInner.getItemCount();
    }
}
