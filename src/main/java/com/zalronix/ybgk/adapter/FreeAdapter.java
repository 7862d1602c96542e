/*
 * Binds a list of banner entries to rows that show each entry's title, and passes row taps to an
 * optional listener with the row index. The list is kept by reference, and a null list counts as
 * empty.
 */
package com.zalronix.ybgk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.been.AppBannerResult;

import java.util.ArrayList;

/**
 * 首页免费课程分类列表
 */
public class FreeAdapter extends RecyclerView.Adapter<FreeAdapter.Holder> {
    private Context context;
    private ArrayList<AppBannerResult.InfoBean> items;
    private OnRecyclerViewItemClickListener mListener;

    public FreeAdapter(Context context, ArrayList<AppBannerResult.InfoBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_free, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position is captured at bind time, and that index is what the listener receives for
        // this row.
        final int pos = position;
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mListener != null) mListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_free_title);
        }
    }

    /**
     * Position is the index into the items list given to the constructor.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
