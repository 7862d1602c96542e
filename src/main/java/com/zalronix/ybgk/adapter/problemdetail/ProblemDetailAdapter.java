/*
 * Shows the entries of a question thread in list order, one row each with a type label, content
 * and creation time. The label is taken from TYPES by the numeric Type: 0 question, 1 follow-up, 2
 * teacher reply.
 */
package com.zalronix.ybgk.adapter.problemdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.been.ProblemDetailBean;

import java.util.List;

/**
 * 问题详情：提问、追问和老师回复按时间排列
 */
public class ProblemDetailAdapter extends RecyclerView.Adapter<ProblemDetailAdapter.Holder> {
    private static final String[] TYPES = {"提问", "追问", "老师回复"};
    private Context context;
    private List<ProblemDetailBean.InfoBean> datas;

    public ProblemDetailAdapter(Context context, List<ProblemDetailBean.InfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_problem_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProblemDetailBean.InfoBean item = datas.get(position);
        // A Type outside the range, such as 3 or -1, shows an empty label instead of throwing.
        holder.tvType.setText(item.Type >= 0 && item.Type < TYPES.length ? TYPES[item.Type] : "");
        holder.tvContent.setText(item.Content);
        holder.tvTime.setText(item.CreateTime);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvContent;
        TextView tvTime;

        Holder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_problem_type);
            tvContent = view.findViewById(R.id.tv_problem_content);
            tvTime = view.findViewById(R.id.tv_problem_time);
        }
    }
}
