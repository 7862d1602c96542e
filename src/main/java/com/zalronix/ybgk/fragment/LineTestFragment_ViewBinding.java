/*
 * Connects LineTestFragment's fields to views found by id in the source view, and sends clicks on
 * five views to the fragment's onClick. The constructor finds each view, casts it to the declared
 * type and assigns it. The five clickable views are also kept in the viewtv_ fields, so that
 * unbind can remove their listeners later. The constructor is marked for the UI thread, and unbind
 * may run only once.
 */
package com.zalronix.ybgk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.ybgk.R;

/**
 * Holds the fragment and the clickable views between construction and unbind. target becomes null
 * once unbound.
 */
public class LineTestFragment_ViewBinding implements Unbinder {
  private LineTestFragment target;

  private View viewtv_cuoti;

  private View viewtv_report;

  private View viewtv_record;

  private View viewtv_search;

  private View viewtv_shoucang;

  @UiThread
  public LineTestFragment_ViewBinding(final LineTestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // source, so every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_cuoti, "field 'mTvCuoti' and method 'onClick'");
    target.mTvCuoti = Utils.castView(view, R.id.tv_cuoti, "field 'mTvCuoti'", TextView.class);
    viewtv_cuoti = view;
    // All five listeners call the same target.onClick with the clicked view, so that one method
    // receives clicks from every one of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    viewtv_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onClick'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    viewtv_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step,
    // and no reference to them is kept here.
    target.mRlvXingce = Utils.findRequiredViewAsType(source, R.id.rlv_xingce, "field 'mRlvXingce'", RecyclerView.class);
    target.content_xingce = Utils.findRequiredViewAsType(source, R.id.content_xingce, "field 'content_xingce'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tiku_banner = Utils.findRequiredViewAsType(source, R.id.tiku_banner, "field 'tiku_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    viewtv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.vp_menu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'vp_menu'", ViewPager.class);
    // tv_shoucang only gets a click handler and sets no fragment field, so the view is held only
    // in viewtv_shoucang.
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onClick'");
    viewtv_shoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineTestFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps is what makes a repeat call fail at the check above.
    this.target = null;

    // Nulling the fragment's view fields leaves it holding no references to the bound views after
    // unbinding.
    target.mTvCuoti = null;
    target.tv_report = null;
    target.mTvRecord = null;
    target.mRlvXingce = null;
    target.content_xingce = null;
    target.tv_title = null;
    target.tiku_banner = null;
    target.tv_search = null;
    target.fl_content = null;
    target.vp_menu = null;

    // Listeners are removed through the stored views, which is why the constructor kept each
    // clickable view in a viewtv_ field.
    viewtv_cuoti.setOnClickListener(null);
    viewtv_cuoti = null;
    viewtv_report.setOnClickListener(null);
    viewtv_report = null;
    viewtv_record.setOnClickListener(null);
    viewtv_record = null;
    viewtv_search.setOnClickListener(null);
    viewtv_search = null;
    viewtv_shoucang.setOnClickListener(null);
    viewtv_shoucang = null;
  }
}
