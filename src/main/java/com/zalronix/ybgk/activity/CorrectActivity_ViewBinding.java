/*
 * Binds CorrectActivity's ten annotated views into the activity's fields and forwards clicks on
 * the back button, the four option checkboxes and the submit text to its onClick method. The
 * constructor resolves each id under the given root and fails at once on a missing id or wrong
 * view class. unbind clears the same fields and detaches the six listeners, and it may run only
 * once. The six *ClickView fields keep those views reachable for unbind after the activity's
 * fields are nulled.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

public class CorrectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what makes a second unbind
   * throw.
   */
  private CorrectActivity target;

  /**
   * Saved so unbind can detach the listener after target.btn_datika_back has been nulled.
   */
  private View btnDatikaBackClickView;

  private View ckbOption1ClickView;

  private View ckbOption2ClickView;

  private View ckbOption3ClickView;

  private View ckbOption4ClickView;

  private View tvCorrectTijiaoClickView;

  /**
   * Searches the whole window, starting from the decor view.
   */
  @UiThread
  public CorrectActivity_ViewBinding(CorrectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectActivity_ViewBinding(final CorrectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tv_datika_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    btnDatikaBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Setting a click listener on a CheckBox keeps its toggling, which happens in performClick
    // before the listener is called, so the checked state still changes on each tap.
    view = Utils.findRequiredView(source, R.id.ckb_option1, "field 'ckb_option1' and method 'onClick'");
    target.ckb_option1 = Utils.castView(view, R.id.ckb_option1, "field 'ckb_option1'", CheckBox.class);
    ckbOption1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option2, "field 'ckb_option2' and method 'onClick'");
    target.ckb_option2 = Utils.castView(view, R.id.ckb_option2, "field 'ckb_option2'", CheckBox.class);
    ckbOption2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option3, "field 'ckb_option3' and method 'onClick'");
    target.ckb_option3 = Utils.castView(view, R.id.ckb_option3, "field 'ckb_option3'", CheckBox.class);
    ckbOption3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option4, "field 'ckb_option4' and method 'onClick'");
    target.ckb_option4 = Utils.castView(view, R.id.ckb_option4, "field 'ckb_option4'", CheckBox.class);
    ckbOption4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_correct_content = Utils.findRequiredViewAsType(source, R.id.et_correct_content, "field 'et_correct_content'", EditText.class);
    // The field name differs from the id, because tv_num is bound to tv_input_num; renaming either
    // one means updating this pairing.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao' and method 'onClick'");
    target.tv_correct_tijiao = Utils.castView(view, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao'", TextView.class);
    tvCorrectTijiaoClickView = view;
    // Every listener forwards the clicked view to the same onClick, which dispatches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_datika_title = null;
    target.btn_datika_back = null;
    target.ckb_option1 = null;
    target.ckb_option2 = null;
    target.ckb_option3 = null;
    target.ckb_option4 = null;
    target.et_correct_content = null;
    target.tv_num = null;
    target.tv_correct_tijiao = null;
    target.rl_content = null;

    // Each listener is an anonymous class holding the final target, so detaching it lets the
    // activity be collected even if these views live on.
    btnDatikaBackClickView.setOnClickListener(null);
    btnDatikaBackClickView = null;
    ckbOption1ClickView.setOnClickListener(null);
    ckbOption1ClickView = null;
    ckbOption2ClickView.setOnClickListener(null);
    ckbOption2ClickView = null;
    ckbOption3ClickView.setOnClickListener(null);
    ckbOption3ClickView = null;
    ckbOption4ClickView.setOnClickListener(null);
    ckbOption4ClickView = null;
    tvCorrectTijiaoClickView.setOnClickListener(null);
    tvCorrectTijiaoClickView = null;
  }
}
