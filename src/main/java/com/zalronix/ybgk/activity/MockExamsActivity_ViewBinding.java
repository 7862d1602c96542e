/*
 * Connects the activity's fields and click handler to the views in its layout. A constructor looks
 * up each required view by id under the given root, assigns it to the matching activity field, and
 * for six clickable views attaches a listener that forwards to target.onClick, which switches on
 * the view id. unbind nulls every field and listener, and it works only once.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

public class MockExamsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private MockExamsActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View btnBackView;
    private View tvMockSingUpView;
    private View tvMockReportView;
    private View tvPurchaseView;
    private View ivFloatView;
    private View tvShareView;

    @UiThread
    public MockExamsActivity_ViewBinding(MockExamsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExamsActivity_ViewBinding(final MockExamsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // Butterknife's debouncing listener drops clicks that arrive in quick succession, then
        // passes the view to the activity's single handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and cast in one call and are not kept in this
        // class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mock_sing_up, "field 'tv_mock_sing_up' and method 'onClick'");
        target.tv_mock_sing_up = Utils.castView(view, R.id.tv_mock_sing_up, "field 'tv_mock_sing_up'", TextView.class);
        tvMockSingUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mock_report, "field 'tv_mock_report' and method 'onClick'");
        target.tv_mock_report = Utils.castView(view, R.id.tv_mock_report, "field 'tv_mock_report'", TextView.class);
        tvMockReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'onClick'");
        target.tv_purchase = Utils.castView(view, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
        tvPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_float, "field 'iv_float' and method 'onClick'");
        target.iv_float = Utils.castView(view, R.id.iv_float, "field 'iv_float'", ImageView.class);
        ivFloatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.tv_model_test_title = Utils.findRequiredViewAsType(source, R.id.tv_model_test_title, "field 'tv_model_test_title'",
                TextView.class);
        target.tv_joincount = Utils.findRequiredViewAsType(source, R.id.tv_joincount, "field 'tv_joincount'", TextView.class);
        target.tv_model_test_time = Utils.findRequiredViewAsType(source, R.id.tv_model_test_time, "field 'tv_model_test_time'",
                TextView.class);
        target.tv_shoud_know = Utils.findRequiredViewAsType(source, R.id.tv_shoud_know, "field 'tv_shoud_know'", TextView.class);
        target.iv_model_test_bottom = Utils.findRequiredViewAsType(source, R.id.iv_model_test_bottom, "field 'iv_model_test_bottom'",
                ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_purchase_des = Utils.findRequiredViewAsType(source, R.id.tv_purchase_des, "field 'tv_purchase_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        tvShareView = view;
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
        MockExamsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above holds even if a later step fails.
        this.target = null;

        target.mBtnBack = null;
        target.mTvTitle = null;
        target.tv_mock_sing_up = null;
        target.tv_mock_report = null;
        target.tv_purchase = null;
        target.iv_float = null;
        target.fl_content = null;
        target.tv_model_test_title = null;
        target.tv_joincount = null;
        target.tv_model_test_time = null;
        target.tv_shoud_know = null;
        target.iv_model_test_bottom = null;
        target.ll_content = null;
        target.tv_purchase_des = null;
        target.tv_share = null;

        // Removing the listeners stops the views from calling back into the activity once it is
        // unbound.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvMockSingUpView.setOnClickListener(null);
        tvMockSingUpView = null;
        tvMockReportView.setOnClickListener(null);
        tvMockReportView = null;
        tvPurchaseView.setOnClickListener(null);
        tvPurchaseView = null;
        ivFloatView.setOnClickListener(null);
        ivFloatView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
