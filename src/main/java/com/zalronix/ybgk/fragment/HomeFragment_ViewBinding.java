/*
 * Looks up HomeFragment's views in an inflated layout, stores them in the fragment's fields, and
 * sends clicks on six of them to the fragment's onClick(View). The constructor does every lookup
 * in one pass and throws if a required id is absent or has the wrong view type, so the layout and
 * these fields must stay in step. The six clickable views are also kept here so unbind() can
 * detach their listeners later. unbind() clears the fragment's fields and these references, and it
 * works only once per binding.
 */
package com.zalronix.ybgk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.customView.HomePageScrollView;

/**
 * Binds HomeFragment's views; the four entry cards, the live card and btn_default go to onClick(View).
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value marks the binding as
   * already released.
   */
  private HomeFragment target;

  /**
   * Each view* field holds one clickable view only so unbind() can remove its listener, because
   * unbind() sets the fragment's matching field to null before that.
   */
  private View viewlayout_receive_material;

  private View viewlayout_open_class;

  private View viewlayout_learning_progress;

  private View viewlayout_job_search;

  private View viewfl_live;

  private View viewbtn_default;

  /**
   * Must run on the main thread with the fragment's inflated root as source; lookups search below
   * source, so an id that sits outside it fails like a missing one.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found first and then cast into the typed field,
    // so both steps report the same field name if they fail.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a RecyclerView; the quoted text names the field in that message.
    target.freeClassRecycler = Utils.findRequiredViewAsType(source, R.id.free_class_recycler, "field 'freeClassRecycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.layout_receive_material, "field 'layoutReceiveMaterial' and method 'onClick'");
    target.layoutReceiveMaterial = Utils.castView(view, R.id.layout_receive_material, "field 'layoutReceiveMaterial'", RelativeLayout.class);
    viewlayout_receive_material = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind() clears
    // it. DebouncingOnClickListener drops further clicks until the main thread has run its reset,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this one handler with the clicked view, so the handler has
        // to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_open_class, "field 'layoutOpenClass' and method 'onClick'");
    target.layoutOpenClass = Utils.castView(view, R.id.layout_open_class, "field 'layoutOpenClass'", RelativeLayout.class);
    viewlayout_open_class = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_learning_progress, "field 'layoutLearningProgress' and method 'onClick'");
    target.layoutLearningProgress = Utils.castView(view, R.id.layout_learning_progress, "field 'layoutLearningProgress'", RelativeLayout.class);
    viewlayout_learning_progress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job_search, "field 'layout_job_search' and method 'onClick'");
    target.layout_job_search = Utils.castView(view, R.id.layout_job_search, "field 'layout_job_search'", RelativeLayout.class);
    viewlayout_job_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view and the live card's image and text views are bound without listeners; only
    // the fl_live container itself reacts to taps.
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'homeScrollView'", HomePageScrollView.class);
    view = Utils.findRequiredView(source, R.id.fl_live, "field 'flLive' and method 'onClick'");
    target.flLive = Utils.castView(view, R.id.fl_live, "field 'flLive'", FrameLayout.class);
    viewfl_live = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    // If btn_default is absent, binding throws with a message that names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    viewbtn_default = view;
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
    HomeFragment target = this.target;
    // target was copied to a local and is nulled on the next line, so a second unbind() call
    // throws here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no views from the destroyed layout, and any
    // fragment code that reads these fields later gets null.
    target.freeClassRecycler = null;
    target.tvTitle = null;
    target.mHomeBanner = null;
    target.layoutReceiveMaterial = null;
    target.layoutOpenClass = null;
    target.layoutLearningProgress = null;
    target.layout_job_search = null;
    target.homeScrollView = null;
    target.flLive = null;
    target.iv_teacher_head = null;
    target.tvLiveState = null;
    target.tvLiveName = null;
    target.tvTeacherName = null;
    target.iv_gif = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;

    // Removing each listener drops the fragment reference it captured. These pairs must cover
    // every view* field set in the constructor, or that view keeps its listener.
    viewlayout_receive_material.setOnClickListener(null);
    viewlayout_receive_material = null;
    viewlayout_open_class.setOnClickListener(null);
    viewlayout_open_class = null;
    viewlayout_learning_progress.setOnClickListener(null);
    viewlayout_learning_progress = null;
    viewlayout_job_search.setOnClickListener(null);
    viewlayout_job_search = null;
    viewfl_live.setOnClickListener(null);
    viewfl_live = null;
    viewbtn_default.setOnClickListener(null);
    viewbtn_default = null;
  }
}
