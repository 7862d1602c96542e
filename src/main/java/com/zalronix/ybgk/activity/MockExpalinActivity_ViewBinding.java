/*
 * Finds the explanation screen's views in a root view, assigns them to the activity's fields, and
 * sends taps on the back button and both collect views to the activity's onClick. unbind clears
 * those fields and listeners once and throws if it is called again.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

public class MockExpalinActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeat call is detected.
     */
    private MockExpalinActivity target;

    /**
     * Held only so unbind can remove the listener it attached, as are the two fields below.
     */
    private View tvSoucangView;

    private View ivShoucangView;

    private View btnDatikaBackView;

    @UiThread
    public MockExpalinActivity_ViewBinding(MockExpalinActivity target) {
        // Uses the decor view so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExpalinActivity_ViewBinding(final MockExpalinActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the id is missing or of the wrong
        // type, so binding fails at once instead of leaving a null field.
        target.tv_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tv_datika_title'", TextView.class);
        target.vp_mockjiexi_content = Utils.findRequiredViewAsType(source, R.id.vp_mockjiexi_content, "field 'vp_mockjiexi_content'", ViewPager.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
        target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
        ivShoucangView = view;
        // Debounced so rapid repeated taps are dropped before reaching onClick, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_soucang, "field 'tv_soucang' and method 'onClick'");
        target.tv_soucang = Utils.castView(view, R.id.tv_soucang, "field 'tv_soucang'", TextView.class);
        tvSoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button has no field in the activity, so it is only looked up and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "method 'onClick'");
        btnDatikaBackView = view;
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
        MockExpalinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any later call.
        this.target = null;

        // After this the activity's view fields read null, so code still running later, such as
        // cannotClick's timer, must check them.
        target.tv_datika_title = null;
        target.vp_mockjiexi_content = null;
        target.fl_content = null;
        target.mTvCurrentNum = null;
        target.mTvTotalNum = null;
        target.ll_jiexi = null;
        target.iv_shoucang = null;
        target.tv_special_titile = null;
        target.tv_soucang = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        tvSoucangView.setOnClickListener(null);
        tvSoucangView = null;
        ivShoucangView.setOnClickListener(null);
        ivShoucangView = null;
        btnDatikaBackView.setOnClickListener(null);
        btnDatikaBackView = null;
    }
}
