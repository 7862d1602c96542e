/*
 * Supplies the pages of a package-detail pager. The page count comes from TITLES, and every page
 * is a new MyClassLiveFragment that carries the package id given to the constructor.
 */
package com.zalronix.ybgk.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalronix.ybgk.fragment.MyClassLiveFragment;

/**
 * 套餐详情的分页：目前只有一页"直播课"
 */
public class ClassDetailFragmentAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"直播课"};
    private String mPackageId;

    public ClassDetailFragmentAdapter(FragmentManager fm, String packageId) {
        super(fm);
        mPackageId = packageId;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is not used, so every page gets the same fragment type; with one title only
        // position 0 is requested.
        MyClassLiveFragment fragment = MyClassLiveFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("packageID", mPackageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position stays inside TITLES because the pager only asks for positions below getCount.
        return TITLES[position];
    }
}
