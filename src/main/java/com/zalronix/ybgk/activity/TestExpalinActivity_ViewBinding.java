/*
 * Connects the view fields of TestExpalinActivity to views found under a root view, and sends
 * clicks on five of those views to the activity's single onClick. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps every clickable view in its own
 * field so that unbind can later remove the listener. unbind clears the activity's fields and
 * listeners, and it works once only.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

/**
 * Holds the activity until unbind, plus each view that was given a click listener, so those
 * listeners can be detached later.
 */
public class TestExpalinActivity_ViewBinding implements Unbinder {
  private TestExpalinActivity target;

  /**
   * The iv_shoucang view, kept only so unbind can remove its click listener.
   */
  private View mShoucangView;

  private View mDatikaView;

  private View mBackView;

  private View mCorrectView;

  /**
   * tv_soucang gets a listener but has no field on the activity, so this reference is the only
   * handle unbind has on it.
   */
  private View mSoucangView;

  @UiThread
  public TestExpalinActivity_ViewBinding(TestExpalinActivity target) {
    // Searches the window's decor view, so every view in the window is reachable. This must run
    // after setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestExpalinActivity_ViewBinding(final TestExpalinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must hold every view bound here. The description string names the field in that error.
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mVpJiexiContent = Utils.findRequiredViewAsType(source, R.id.vp_jiexi_content, "field 'mVpJiexiContent'", ViewPager.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    // Clickable views are found once and then cast, so one reference serves both the activity
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    mShoucangView = view;
    // All five listeners forward to the same onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
    target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    mDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlc_datika = Utils.findRequiredViewAsType(source, R.id.rlc_datika, "field 'rlc_datika'", RecyclerView.class);
    target.tv_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_datika_des, "field 'tv_datika_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_correct, "field 'iv_correct' and method 'onClick'");
    target.iv_correct = Utils.castView(view, R.id.iv_correct, "field 'iv_correct'", ImageView.class);
    mCorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    // Only a listener is attached here, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_soucang, "method 'onClick'");
    mSoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestExpalinActivity target = this.target;
    // target is cleared right after this check, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy once
    // unbound.
    target.ll_jiexi = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mVpJiexiContent = null;
    target.tv_total_time = null;
    target.iv_shoucang = null;
    target.tv_special_titile = null;
    target.fl_content = null;
    target.iv_datika = null;
    target.rlc_datika = null;
    target.tv_datika_des = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.layoutDatika = null;
    target.iv_correct = null;
    target.tv_tijiao = null;

    // Removing each listener releases the anonymous class that captured target.
    mShoucangView.setOnClickListener(null);
    mShoucangView = null;
    mDatikaView.setOnClickListener(null);
    mDatikaView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCorrectView.setOnClickListener(null);
    mCorrectView = null;
    mSoucangView.setOnClickListener(null);
    mSoucangView = null;
  }
}
