/*
 * Binds LoginActivity's views through ButterKnife. The constructor looks up each required view
 * under a source view, stores it in the activity's fields, and attaches listeners that call close,
 * clear, login, gotoLost and gotoRegister. unbind undoes this: it nulls the fields and detaches
 * the listeners, and it can run only once per binding. The phone clear icon, the password clear
 * icon and the check box all share the one clear method, which receives the tapped view cast to
 * ImageView.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

/**
 * Binds LoginActivity's views and forwards its seven clickable views to clear/login/gotoRegister/gotoLost/close.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then sees null and throws.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View viewbtn_back;

  private View viewiv_clear_phone;

  private View viewiv_clear_password;

  private View viewbtn_login;

  private View viewtv_lost;

  private View viewcheck_box;

  private View viewtv_register;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the id is missing from the layout.
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'close'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewbtn_back = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clear'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    viewiv_clear_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the tapped view to ImageView for clear's parameter, and throws if the
        // view is some other type.
        target.clear(Utils.castParam(p0, "doClick", 0, "clear", 0, ImageView.class));
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", FrameLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'clear'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    viewiv_clear_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(Utils.castParam(p0, "doClick", 0, "clear", 0, ImageView.class));
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewbtn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lost, "field 'tvLost' and method 'gotoLost'");
    target.tvLost = Utils.castView(view, R.id.tv_lost, "field 'tvLost'", TextView.class);
    viewtv_lost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLost();
      }
    });
    // The check box has no handler of its own and goes through clear as well.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'box' and method 'clear'");
    target.box = Utils.castView(view, R.id.check_box, "field 'box'", ImageView.class);
    viewcheck_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(Utils.castParam(p0, "doClick", 0, "clear", 0, ImageView.class));
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'gotoRegister'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewtv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Stops a second unbind, since every field has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivClearPhone = null;
    target.llPhone = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.tvLost = null;
    target.box = null;
    target.tvProtocol = null;
    target.tvPrivacy = null;
    target.tvRegister = null;

    // Detaching the listeners means the views no longer hold handlers that reach back to the
    // activity.
    viewbtn_back.setOnClickListener(null);
    viewbtn_back = null;
    viewiv_clear_phone.setOnClickListener(null);
    viewiv_clear_phone = null;
    viewiv_clear_password.setOnClickListener(null);
    viewiv_clear_password = null;
    viewbtn_login.setOnClickListener(null);
    viewbtn_login = null;
    viewtv_lost.setOnClickListener(null);
    viewtv_lost = null;
    viewcheck_box.setOnClickListener(null);
    viewcheck_box = null;
    viewtv_register.setOnClickListener(null);
    viewtv_register = null;
  }
}
