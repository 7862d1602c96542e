/*
 * Connects MyPagerFragment to its inflated layout. The constructor looks up each required view by
 * id and stores the typed ones in the fragment's fields. It also attaches click listeners that all
 * forward to the single target.onViewClicked(View), so the fragment must tell the clicked rows
 * apart by the view passed in. Views that only receive clicks are kept in this binding's own
 * fields, not in the fragment, so that unbind can reach them later. unbind is the counterpart: it
 * runs once after the constructor, nulls the fragment's view fields and detaches every listener,
 * and a second call throws.
 */
package com.zalronix.ybgk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.customView.CircleImageView;

public class MyPagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and cleared by unbind, which treats a null value
   * here as a sign that unbind already ran.
   */
  private MyPagerFragment target;

  /**
   * Each numbered View field holds a clicked view so unbind can remove its listener. Several of
   * them, for example the mock-exam, settings and feedback rows, exist only here and have no
   * matching field in the fragment.
   */
  private View view2131296610;

  private View view2131296611;

  private View view2131296608;

  private View view2131296421;

  private View view2131296599;

  private View view2131296596;

  private View view2131296588;

  private View view2131296855;

  private View view2131296858;

  private View view2131296607;

  private View view2131296612;

  private View view2131296618;

  private View view2131296615;

  private View view2131296587;

  private View view2131296617;

  /**
   * Touches views, so it must run on the UI thread; source is the root that every id is searched
   * under. The target parameter is final because each anonymous listener below captures it.
   */
  @UiThread
  public MyPagerFragment_ViewBinding(final MyPagerFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener, whether or not it also gets a
    // field.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view has another type. A layout change therefore shows up here rather
    // than as a later null.
    target.group = Utils.findRequiredViewAsType(source, R.id.iv_my_red_packet, "field 'group'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_my_red_packet, "field 'type'", TextView.class);
    target.myOrderForGoods = Utils.findRequiredViewAsType(source, R.id.iv_my_order_form, "field 'myOrderForGoods'", ImageView.class);
    target.myOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_my_order_from, "field 'myOrderFrom'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind as the same instance. The description names both uses, so an error about a
    // missing view mentions each.
    view = Utils.findRequiredView(source, R.id.item_my_order_form, "field 'itemDingdan' and method 'onViewClicked'");
    target.itemDingdan = Utils.castView(view, R.id.item_my_order_form, "field 'itemDingdan'", RelativeLayout.class);
    view2131296611 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself on, so onViewClicked receives a different View for each
        // row and can tell them apart by it.
        target.onViewClicked(p0);
      }
    });
    target.myCurriculum = Utils.findRequiredViewAsType(source, R.id.iv_my_class, "field 'myCurriculum'", ImageView.class);
    target.itemKecheng = Utils.findRequiredViewAsType(source, R.id.tv_my_class, "field 'itemKecheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_my_class, "field 'itemWodekecheng' and method 'onViewClicked'");
    target.itemWodekecheng = Utils.castView(view, R.id.item_my_class, "field 'itemWodekecheng'", RelativeLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cache = Utils.findRequiredViewAsType(source, R.id.iv_cache_download, "field 'cache'", ImageView.class);
    target.itemJiangyiHuancun = Utils.findRequiredViewAsType(source, R.id.tv_cache_download, "field 'itemJiangyiHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cache_download, "field 'itemHuancun' and method 'onViewClicked'");
    target.itemHuancun = Utils.castView(view, R.id.item_cache_download, "field 'itemHuancun'", RelativeLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_personal_center, "field 'myPersonalCenter' and method 'onViewClicked'");
    target.myPersonalCenter = Utils.castView(view, R.id.my_personal_center, "field 'myPersonalCenter'", RelativeLayout.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_personal_center_two, "field 'myPersonalCenterTwo' and method 'onViewClicked'");
    target.myPersonalCenterTwo = Utils.castView(view, R.id.my_personal_center_two, "field 'myPersonalCenterTwo'", RelativeLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only: they are bound to fields but get no listener.
    target.myPersonalCenterNameTv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_tv, "field 'myPersonalCenterNameTv'", TextView.class);
    target.myPersonalCenterNameIv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_iv, "field 'myPersonalCenterNameIv'", CircleImageView.class);
    target.fragmentMyPaperVipIv = Utils.findRequiredViewAsType(source, R.id.fragment_my_paper_vip_iv, "field 'fragmentMyPaperVipIv'", ImageView.class);
    // From here on the views are only click targets, so the fragment gets no field for them and
    // the reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.item_my_mock_exam, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_customer_service, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_red_packet, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_student_services, "method 'onViewClicked'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_recommend, "method 'onViewClicked'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_stage_test, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_agreement, "method 'onViewClicked'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_apply_reread, "method 'onViewClicked'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the fragment's references can still
    // be nulled after this.target is reset.
    MyPagerFragment target = this.target;
    // A repeated call is rejected up front because the listener fields below would already be null
    // and dereferencing them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding the old view hierarchy after
    // unbinding.
    target.group = null;
    target.type = null;
    target.myOrderForGoods = null;
    target.myOrderFrom = null;
    target.itemDingdan = null;
    target.myCurriculum = null;
    target.itemKecheng = null;
    target.itemWodekecheng = null;
    target.cache = null;
    target.itemJiangyiHuancun = null;
    target.itemHuancun = null;
    target.myPersonalCenter = null;
    target.myPersonalCenterTwo = null;
    target.myPersonalCenterNameTv = null;
    target.myPersonalCenterNameIv = null;
    target.fragmentMyPaperVipIv = null;

    // Removing each listener matters because the anonymous listeners capture the fragment, and a
    // view that outlives the binding would otherwise keep it reachable. Each field is non-null
    // here once the constructor has completed.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
