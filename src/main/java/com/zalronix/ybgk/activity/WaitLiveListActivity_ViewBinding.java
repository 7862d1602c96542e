/*
 * Binds the wait-live list activity's back button, title and list into its fields and sends
 * back-button clicks to its no-argument onClick; unbind undoes this. The back button is kept in
 * view2131296376 so unbind can clear its listener, and a second unbind throws
 * IllegalStateException.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.R;

public class WaitLiveListActivity_ViewBinding implements Unbinder {
  private WaitLiveListActivity target;

  private View view2131296376;

  @UiThread
  public WaitLiveListActivity_ViewBinding(WaitLiveListActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitLiveListActivity_ViewBinding(final WaitLiveListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the tapped view p0 is dropped.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitLiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the null check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerview = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
