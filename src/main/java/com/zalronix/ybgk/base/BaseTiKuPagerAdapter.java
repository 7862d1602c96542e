/*
 * Base pager adapter for question pages. Each page inflates the layout id given at construction
 * and lets the subclass fill it through showKaoShiView. Pages are added to and removed from the
 * container here, and the page view itself is the key that isViewFromObject compares.
 */
package com.zalronix.ybgk.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 题目 ViewPager 的 adapter 基类，每页一道题
 */
public abstract class BaseTiKuPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> kaoShiQuestions;
    private final int mLayoutId;

    /**
     * onlyOptionsViewId is the layout resource inflated for every page.
     */
    public BaseTiKuPagerAdapter(Context context, List<T> objects, int onlyOptionsViewId) {
        this.context = context;
        this.kaoShiQuestions = objects;
        this.mLayoutId = onlyOptionsViewId;
    }

    @Override
    public int getCount() {
        // A null question list gives zero pages.
        return kaoShiQuestions == null ? 0 : kaoShiQuestions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(mLayoutId, container, false);
        // The page is filled before it is added to the container.
        showKaoShiView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected void addQuestionImages(String imageUrl, ImageView target) {
        // The target is made visible before Glide loads into it, so the image shows once loading
        // finishes.
        target.setVisibility(View.VISIBLE);
        Glide.with(context).load(imageUrl).into(target);
    }

    public abstract void showKaoShiView(View pageView, int position);
}
