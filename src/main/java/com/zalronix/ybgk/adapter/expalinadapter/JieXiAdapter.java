/*
 * Pages through explained questions. Each page is inflated new in instantiateItem and filled with
 * the question text, lettered options, the right answer, the user's answer and the explanation.
 * setList swaps the data, and because getItemPosition returns POSITION_NONE, ViewPager drops and
 * rebuilds every page.
 */
package com.zalronix.ybgk.adapter.expalinadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.utils.ChoiceUtils;

import java.util.List;

/**
 * 模考解析的分页：每页一道题的题干、选项、答案和解析
 */
public class JieXiAdapter extends PagerAdapter {
    private Context context;
    private List<TiKuJiXiBean.ListContainerBean> list;

    public JieXiAdapter(Context context, List<TiKuJiXiBean.ListContainerBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TiKuJiXiBean.ListContainerBean> list) {
        this.list = list;
        // Combined with POSITION_NONE, this makes even pages already on screen show the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone; without this, notifyDataSetChanged would leave
        // current pages showing old questions.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jiexi_page, container, false);
        TiKuJiXiBean.ListContainerBean item = list.get(position);
        StringBuilder options = new StringBuilder();
        // With null options the options text stays empty.
        if (item.LstSubjectOptions != null) {
            for (int i = 0; i < item.LstSubjectOptions.size(); i++) {
                // A newline is added only between options, so there is no trailing blank line.
                if (i > 0) options.append('\n');
                options.append(ChoiceUtils.getChoice(i)).append(". ").append(item.LstSubjectOptions.get(i));
            }
        }
        ((TextView) view.findViewById(R.id.tv_jiexi_content)).setText(item.SbjContent);
        ((TextView) view.findViewById(R.id.tv_jiexi_options)).setText(options);
        ((TextView) view.findViewById(R.id.tv_jiexi_right)).setText("正确答案：" + item.RightAnswer);
        ((TextView) view.findViewById(R.id.tv_jiexi_reply)).setText("你的答案：" + (TextUtils.isEmpty(item.ReplyAnswer) ? "未作答" : item.ReplyAnswer));
        ((TextView) view.findViewById(R.id.tv_jiexi_explain)).setText(item.Explain);
        // ViewPager needs the page added here and returned as its key, which isViewFromObject then
        // compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
