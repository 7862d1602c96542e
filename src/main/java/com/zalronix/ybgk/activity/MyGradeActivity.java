/*
 * Study-record screen with two tabs backed by a ViewPager. Each page is a RecordFragment whose
 * "study_record_type" argument is the page index. The TabLayout takes its labels from TITLES
 * through the adapter's getPageTitle.
 */
package com.zalronix.ybgk.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.fragment.RecordFragment;

/**
 * 学习记录：模考/历年 与 专项练习 两个标签
 */
public class MyGradeActivity extends BaseActivity {
    /**
     * The array length sets the page count, and the index order sets the record type each page
     * receives: index 0 is mock/past papers and index 1 is topic practice.
     */
    private static final String[] TITLES = {"模考/历年", "专项练习"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_grade);
        ((TextView) findViewById(R.id.tv_title)).setText("学习记录");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so the arguments set here are the ones the fragment keeps for its
                // life.
                Bundle args = new Bundle();
                args.putInt("study_record_type", position);
                RecordFragment fragment = RecordFragment.newInstance();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
