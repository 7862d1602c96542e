/*
 * Lists upcoming live classes with their name and time, and labels a handout button from the local
 * course record found by class id. No record or no PDF url gives "no handout", status 4 gives
 * "view handout", and any other status gives "download handout". Row taps and handout taps reach
 * the listener with the index into datas.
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
import com.zalronix.ybgk.provider.TgCourseData;
import com.zalronix.ybgk.provider.TgDataApi;
import com.zalronix.ybgk.utils.TGCommonUtils;

import java.util.ArrayList;

/**
 * 待直播列表；右侧按钮显示课程库中讲义的状态，回调的 position 是 datas 中的下标
 */
public class WaitLiveAdapter extends RecyclerView.Adapter<WaitLiveAdapter.Holder> {
    private Context context;
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private OnRecyclerViewItemClickListener mListener;

    public WaitLiveAdapter(Context context, ArrayList<LiveClassDetailBean.ClassList> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wait_live, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int pos = position;
        LiveClassDetailBean.ClassList item = datas.get(position);
        holder.tvName.setText(item.ClassName);
        holder.tvTime.setText(item.PlayTime);
        // ClassId must be a decimal integer string because it is parsed to look up the record. The
        // record is final, so the click handler uses the same record that chose the label.
        final TgCourseData data = TgDataApi.getCursorData(context, Integer.parseInt(item.ClassId));
        // The null check comes first, so downloadPdfUrl is never read from a missing record.
        if (data == null || TGCommonUtils.isUrlEmpty(data.downloadPdfUrl)) {
            holder.tvHandout.setText("暂无讲义");
        } else if (data.downloadPdfStatus == 4) {
            holder.tvHandout.setText("查看讲义");
        } else {
            holder.tvHandout.setText("下载讲义");
        }
        holder.tvHandout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 本地没有记录的课没有讲义，点击不交给页面(与有记录但无讲义的课一样无反应)
                if (mListener != null && data != null) mListener.onRightClick(v, pos);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row body go to onItemClick, separate from taps on the handout
                // button.
                if (mListener != null) mListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvHandout;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_live_class_name);
            tvTime = view.findViewById(R.id.tv_live_time);
            tvHandout = view.findViewById(R.id.tv_handout);
        }
    }

    /**
     * Handout taps call onRightClick, and row taps call onItemClick.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onRightClick(View view, int position);

        void onLeftClick(View view, int position);
    }
}
