/*
 * Question-bank home screen: it inflates fragment_line_test, binds its views, sets the title text,
 * and opens one of three activities when tv_cuoti, tv_record or tv_report is tapped. Views are
 * bound in onCreateView and released in onDestroyView, so the bound fields can be used only
 * between those two calls.
 */
package com.zalronix.ybgk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.MyGradeActivity;
import com.zalronix.ybgk.activity.MyMockPageActivity;
import com.zalronix.ybgk.activity.TiKuKaoShiActivity;

/**
 * 题库首页：错题练习、学习记录、模考报告入口
 */
public class LineTestFragment extends Fragment {
    @BindView(R.id.tv_cuoti)
    TextView mTvCuoti;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.rlv_xingce)
    RecyclerView mRlvXingce;
    @BindView(R.id.content_xingce)
    NestedScrollView content_xingce;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tiku_banner)
    Banner tiku_banner;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.vp_menu)
    ViewPager vp_menu;
    /**
     * Set in onCreateView and used in onDestroyView to release the view bindings.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_test, container, false);
        // Binding has to come before the setText call below, because tv_title stays null until
        // bind fills it.
        unbinder = ButterKnife.bind(this, view);
        tv_title.setText("题库");
        return view;
    }

    /**
     * Every listed id must exist in fragment_line_test, including tv_shoucang, which has no field
     * here; ButterKnife treats click targets as required, and bind() throws otherwise.
     */
    @OnClick({R.id.tv_cuoti, R.id.tv_report, R.id.tv_record, R.id.tv_search, R.id.tv_shoucang})
    void onClick(View v) {
        // Each handled case starts an activity from an explicit Intent built on getContext(), with
        // no extras.
        switch (v.getId()) {
            case R.id.tv_cuoti:
                startActivity(new Intent(getContext(), TiKuKaoShiActivity.class));
                break;
            case R.id.tv_record:
                startActivity(new Intent(getContext(), MyGradeActivity.class));
                break;
            case R.id.tv_report:
                startActivity(new Intent(getContext(), MyMockPageActivity.class));
                break;
            default:
                // tv_search、tv_shoucang 在项目里没有对应页面
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment instance can outlive its view, so the bound fields are released here after
        // super.onDestroyView.
        super.onDestroyView();
        unbinder.unbind();
    }
}
