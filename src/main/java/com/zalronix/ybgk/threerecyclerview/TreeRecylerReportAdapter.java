/*
 * RecyclerView adapter that shows a report's chapter tree as a flat list of rows, each with a name
 * and a right/total count. The list is already in display order, and each item's Level gives its
 * depth. onBindViewHolder turns Level into left padding and fills the two TextViews that Holder
 * looks up once per inflated row.
 */
package com.zalronix.ybgk.threerecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.been.ReportItemData;

import java.util.List;

/**
 * 测试报告的章节树：按 Level 缩进，右侧显示 答对数/总数
 */
public class TreeRecylerReportAdapter extends RecyclerView.Adapter<TreeRecylerReportAdapter.Holder> {
    private Context context;
    private List<ReportItemData> list;

    public TreeRecylerReportAdapter(Context context, List<ReportItemData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tree_report, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReportItemData item = list.get(position);
        // 16 dp per level, counting from one: at density 2.0, Level 0 gives 32 px and Level 2
        // gives 96 px; the cast truncates fractions.
        int indent = (int) (16 * context.getResources().getDisplayMetrics().density * (item.Level + 1));
        View row = holder.itemView;
        // Only the left padding changes; setting it on every bind matters because a recycled row
        // still has the previous item's padding.
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        holder.tvName.setText(item.Name);
        holder.tvNum.setText(item.RightNum + "/" + item.TotalNum);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_report_name);
            tvNum = view.findViewById(R.id.tv_report_num);
        }
    }
}
