/*
 * Looks up the mock exam screen's views in a given root view, stores each one in the matching
 * field of the activity, and routes taps on six of them to the activity's single onClick method.
 * The one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view is set. unbind reverses this once: it clears every field it filled and
 * removes each listener it attached, and a second call throws.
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

/**
 * Holds the target and each clickable view so that unbind can detach exactly the listeners it
 * attached.
 */
public class MockExamsQuestionsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind, so null marks the bindings as
     * already released.
     */
    private MockExamsQuestionsActivity target;

    /**
     * Kept, like the other View fields below, only so unbind can remove its click listener; the
     * activity keeps its own typed reference.
     */
    private View btnDatikaBackView;

    private View btnMockDesdatikaBackView;

    private View tvMockTijiaoView;

    private View ivDatikaView;

    private View ivTuyaView;
    private View ivMoreView;

    @UiThread
    public MockExamsQuestionsActivity_ViewBinding(MockExamsQuestionsActivity target) {
        // Searches the whole window's view hierarchy for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExamsQuestionsActivity_ViewBinding(final MockExamsQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // and method in that error, so a layout missing any of these ids fails at bind time rather
        // than later with a null.
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it, and fails with
        // the same kind of described error otherwise.
        target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
        btnDatikaBackView = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick; every
        // clickable view here shares that one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mock_desdatika_back, "field 'btn_mock_desdatika_back' and method 'onClick'");
        target.btn_mock_desdatika_back = Utils.castView(view, R.id.btn_mock_desdatika_back, "field 'btn_mock_desdatika_back'", ImageView.class);
        btnMockDesdatikaBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tv_mock_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_mock_datika_title, "field 'tv_mock_datika_title'", TextView.class);
        target.tv_mock_total_time = Utils.findRequiredViewAsType(source, R.id.tv_mock_total_time, "field 'tv_mock_total_time'", TextView.class);
        target.tv_mock_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_mock_datika_des, "field 'tv_mock_datika_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mock_tijiao, "field 'tv_mock_tijiao' and method 'onClick'");
        target.tv_mock_tijiao = Utils.castView(view, R.id.tv_mock_tijiao, "field 'tv_mock_tijiao'", TextView.class);
        tvMockTijiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        // Bound as a plain View, so no type check is made.
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.vp_mockQuestions_content = Utils.findRequiredViewAsType(source, R.id.vp_mockQuestions_content, "field 'vp_mockQuestions_content'", ViewPager.class);
        target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.rlc_mock_datika = Utils.findRequiredViewAsType(source, R.id.rlc_mock_datika, "field 'rlc_mock_datika'", RecyclerView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
        target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
        ivDatikaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tuya, "field 'iv_tuya' and method 'onClick'");
        target.iv_tuya = Utils.castView(view, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
        ivTuyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.iv_question_mask = Utils.findRequiredViewAsType(source, R.id.iv_question_mask, "field 'iv_question_mask'", ImageView.class);

        target.ll_mokao_top = Utils.findRequiredViewAsType(source, R.id.ll_mokao_top, "field 'll_mokao_top'", RelativeLayout.class);
        // By the end of the constructor every field has been filled with a non-null view, or a
        // lookup has already thrown.
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockExamsQuestionsActivity target = this.target;
        // A second unbind fails here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even a failure partway through leaves the binding
        // marked as released.
        this.target = null;

        // From here on the activity's view fields read null, and any later use of them in the
        // activity sees null.
        target.mBtnBack = null;
        target.btn_mock_desdatika_back = null;
        target.tv_mock_datika_title = null;
        target.tv_mock_total_time = null;
        target.tv_mock_datika_des = null;
        target.tv_mock_tijiao = null;
        target.mTvTitle = null;
        target.mTvCurrentNum = null;
        target.mTvTotalNum = null;
        target.mBottomLine = null;
        target.vp_mockQuestions_content = null;
        target.layoutDatika = null;
        target.ll_content = null;
        target.rlc_mock_datika = null;
        target.tv_total_time = null;
        target.kaoshi_title = null;
        target.iv_datika = null;
        target.tv_special_titile = null;
        target.iv_tuya = null;
        target.iv_more = null;
        target.iv_question_mask = null;

        target.ll_mokao_top = null;
        target.fl_content = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, which holds the target.
        btnDatikaBackView.setOnClickListener(null);
        btnDatikaBackView = null;
        btnMockDesdatikaBackView.setOnClickListener(null);
        btnMockDesdatikaBackView = null;
        tvMockTijiaoView.setOnClickListener(null);
        tvMockTijiaoView = null;
        ivDatikaView.setOnClickListener(null);
        ivDatikaView = null;
        ivTuyaView.setOnClickListener(null);
        ivTuyaView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
