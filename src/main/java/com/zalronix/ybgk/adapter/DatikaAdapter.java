/*
 * Builds an answer-card grid on the CommonAdapter base, with one cell per item showing its number
 * counted from 1 and styled by the subclass through mark. Tapping a cell moves the given ViewPager
 * to the same index without animation and hides the card view, so list order must match the
 * pager's page order.
 */
package com.zalronix.ybgk.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 答题卡：每题一个题号格子，点击跳到该题并收起答题卡，格子颜色由 mark 决定
 */
public abstract class DatikaAdapter<T> extends CommonAdapter<T> {

    public DatikaAdapter(Context context, List<T> list, final ViewPager pager, final View card) {
        super(context, R.layout.datika_item, list);
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // False jumps straight to the page with no scroll animation.
                pager.setCurrentItem(position, false);
                card.setVisibility(View.GONE);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, T item, int position) {
        TextView tv = holder.getView(R.id.tv_datika_option);
        // Position 0 shows "1", position 9 shows "10".
        tv.setText(String.valueOf(position + 1));
        mark(tv, item);
    }

    /**
     * Called on every bind after the number is set; rows are reused, so implementations should set
     * every style they change for each item.
     */
    protected abstract void mark(TextView tv, T item);
}
