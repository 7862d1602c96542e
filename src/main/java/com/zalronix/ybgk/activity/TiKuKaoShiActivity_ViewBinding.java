/*
 * Wires the exam activity's views into its fields and sends clicks on five views to its single
 * onClick(View), then undoes all of it in unbind. The constructor looks up each id under the given
 * root view. The Utils helpers raise an error that quotes the description string if a view is
 * missing or has the wrong type. Each clickable view is also held in its own field so that unbind
 * can detach its listener. The submit view is held only there and never assigned to the activity.
 * unbind must run at most once per binding, because the target is cleared on the first call.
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

public class TiKuKaoShiActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TiKuKaoShiActivity target;

  /**
   * Each of these view fields keeps a clickable view so unbind can remove the listener set on it.
   */
  private View view2131296387;

  private View view2131296638;

  private View view2131296714;

  private View view2131296676;

  private View view2131297338;

  @UiThread
  public TiKuKaoShiActivity_ViewBinding(TiKuKaoShiActivity target) {
    // Searches the whole window via the decor view, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiKuKaoShiActivity_ViewBinding(final TiKuKaoShiActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the same view is needed both as an ImageView
    // field and as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    view2131296387 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // posted reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick with the tapped view, so the activity must
        // tell back, answer sheet, doodle, more and submit apart by the view's id.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mVpTikukaoshiContent = Utils.findRequiredViewAsType(source, R.id.vp_tikukaoshi_content, "field 'mVpTikukaoshiContent'", ViewPager.class);
    target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rlc_datika = Utils.findRequiredViewAsType(source, R.id.rlc_datika, "field 'rlc_datika'", RecyclerView.class);
    target.tv_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_datika_des, "field 'tv_datika_des'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
    target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tuya, "field 'iv_tuya' and method 'onClick'");
    target.iv_tuya = Utils.castView(view, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.iv_question_mask = Utils.findRequiredViewAsType(source, R.id.iv_question_mask, "field 'iv_question_mask'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // Bound only for its click: the activity has no field for the submit view, so view2131297338
    // is the only reference unbind can use to reach it.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onClick'");
    view2131297338 = view;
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
    // The target is copied to a local and the field is nulled first, so a second call fails at the
    // check above rather than clearing fields twice.
    TiKuKaoShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released once the activity no
    // longer needs it.
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mBottomLine = null;
    target.mVpTikukaoshiContent = null;
    target.layoutDatika = null;
    target.ll_content = null;
    target.rlc_datika = null;
    target.tv_datika_des = null;
    target.tv_total_time = null;
    target.kaoshi_title = null;
    target.iv_datika = null;
    target.tv_special_titile = null;
    target.iv_tuya = null;
    target.iv_more = null;
    target.ll_top = null;
    target.iv_question_mask = null;
    target.fl_content = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // leaving them would keep it reachable from the views.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
