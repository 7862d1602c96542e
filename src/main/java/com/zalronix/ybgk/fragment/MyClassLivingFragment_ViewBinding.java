/*
 * Fills MyClassLivingFragment's button, two text views and list from its inflated layout, and
 * wires the button's clicks to the fragment's onClick. The constructor must run on the main thread
 * and throws if an id is missing or its view has the wrong type. unbind() nulls the same fields
 * and removes the button listener; a second call throws because the target reference is cleared
 * first.
 */
package com.zalronix.ybgk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.R;

/**
 * Binds four views of MyClassLivingFragment and sends btn_default clicks to its onClick.
 */
public class MyClassLivingFragment_ViewBinding implements Unbinder {
  private MyClassLivingFragment target;

  /**
   * Kept only so unbind() can remove the listener after the fragment's btnDefault field has been
   * nulled.
   */
  private View viewbtn_default;

  @UiThread
  public MyClassLivingFragment_ViewBinding(final MyClassLivingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    viewbtn_default = view;
    // The anonymous listener holds target, so until unbind() clears it the button keeps the
    // fragment reachable. Repeat clicks are dropped until the main thread resets the debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    // The layout must use XRecyclerView for this id; a plain RecyclerView fails the type check and
    // the binding throws.
    target.live_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_detail_recyclerview, "field 'live_detail_recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassLivingFragment target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDefault = null;
    target.tvDefaultMsg = null;
    target.tvDefaultTitle = null;
    target.live_detail_recyclerview = null;

    viewbtn_default.setOnClickListener(null);
    viewbtn_default = null;
  }
}
