/*
 * Lists the explanation entries of a sub-question and adds a first row with the exam point when
 * explainPoint is not empty. pointRows gives that offset, 0 or 1. Both the count and the binding
 * use it, so list indexes shift by one when the point row is shown.
 */
package com.zalronix.ybgk.adapter.expalinadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean;

import java.util.List;

/**
 * 错题小题的解析列表，有考点时第一行显示考点
 */
public class BottomSubCuoTiJiXiAdapter extends RecyclerView.Adapter<BottomSubCuoTiJiXiAdapter.Holder> {
    private Context context;
    private List<LstExplainBean> list;
    private String explainPoint;

    public BottomSubCuoTiJiXiAdapter(Context context, List<LstExplainBean> list, String explainPoint) {
        this.context = context;
        this.list = list;
        this.explainPoint = explainPoint;
    }

    private int pointRows() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the point row.
        return TextUtils.isEmpty(explainPoint) ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sub_jiexi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position < pointRows()) {
            holder.tvContent.setText("考点：" + explainPoint);
        } else {
            // With a point row, position 1 shows list.get(0); without one, position 0 does.
            holder.tvContent.setText(list.get(position - pointRows()).Content);
        }
    }

    @Override
    public int getItemCount() {
        // A null list with a point still shows the point row by itself, giving a count of 1.
        return (list == null ? 0 : list.size()) + pointRows();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvContent;

        Holder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_sub_jiexi);
        }
    }
}
