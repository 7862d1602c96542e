/*
 * Lists live classes, with each row showing the class name, teacher and play time from a ClassList
 * entry, and reports row taps with the row index. The list is held by reference, and a null list
 * shows no rows.
 */
package com.zalronix.ybgk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.been.LiveClassDetailBean;

import java.util.ArrayList;

/**
 * 班级的直播课列表；点击回调的 position 是 datas 中的下标
 */
public class LiveRvDetailAdapter extends RecyclerView.Adapter<LiveRvDetailAdapter.Holder> {
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private Context context;
    private OnRecyclerViewItemClickListener mListener;

    public LiveRvDetailAdapter(ArrayList<LiveClassDetailBean.ClassList> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_rv_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position is captured at bind time, so the listener gets the index this row had when
        // it was bound.
        final int pos = position;
        LiveClassDetailBean.ClassList item = datas.get(position);
        holder.tvName.setText(item.ClassName);
        holder.tvTeacher.setText(item.TeacherName);
        holder.tvTime.setText(item.PlayTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps call onItemClick only when a listener has been set.
                if (mListener != null) mListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTeacher;
        TextView tvTime;

        /**
         * The three views are looked up once for each created holder and then reused on every
         * bind.
         */
        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_live_class_name);
            tvTeacher = view.findViewById(R.id.tv_live_teacher);
            tvTime = view.findViewById(R.id.tv_live_time);
        }
    }

    /**
     * Implementers provide both methods; row taps in this adapter go to onItemClick.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View view, int position);
    }
}
