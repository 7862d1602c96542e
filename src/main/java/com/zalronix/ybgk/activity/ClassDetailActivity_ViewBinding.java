/*
 * Binds ClassDetailActivity's seven annotated views into its fields and forwards clicks on the
 * back and retry buttons to its onClick method. The constructor resolves each id under a root view
 * and fails at once on a missing id or wrong class. unbind clears the same fields and detaches
 * both listeners, and it may run only once.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what makes a second unbind
   * throw.
   */
  private ClassDetailActivity target;

  private View btnBackClickView;

  private View btnDefaultClickView;

  /**
   * Uses the decor view as the search root, so ids are resolved across the whole window.
   */
  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or holds a view of another class there.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The panel root layout_default is not bound here, because ClassDetailActivity finds that view
    // itself.
    target.tab_playlist_layout = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'tab_playlist_layout'", TabLayout.class);
    target.vp_playlist = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vp_playlist'", ViewPager.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultClickView = view;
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
    ClassDetailActivity target = this.target;
    // A second call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tab_playlist_layout = null;
    target.vp_playlist = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;

    // Each listener captured the activity, so detaching it drops that reference from the views.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnDefaultClickView.setOnClickListener(null);
    btnDefaultClickView = null;
  }
}
