/*
 * Binds MyClassLiveFragment's recycler view, the default title and message text views and the
 * default button, and sends button clicks to the fragment's onClick. Only the button is kept in a
 * field, so that unbind can remove its listener after clearing the fragment's four view fields. A
 * second unbind throws.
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

public class MyClassLiveFragment_ViewBinding implements Unbinder {
  private MyClassLiveFragment target;

  private View viewbtn_default;

  @UiThread
  public MyClassLiveFragment_ViewBinding(final MyClassLiveFragment target, View source) {
    this.target = target;

    View view;
    target.live_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'live_recyclerview'", XRecyclerView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    // The button is looked up once and used both for the btnDefault field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    viewbtn_default = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassLiveFragment target = this.target;
    // target is cleared just below, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_recyclerview = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.tvDefaultTitle = null;

    viewbtn_default.setOnClickListener(null);
    viewbtn_default = null;
  }
}
