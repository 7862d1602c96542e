/*
 * Connects ProblemAskActivity's view fields to views found under a root view. It also attaches
 * click listeners that forward the two selectable rows and the back and right buttons to
 * target.onClick. Each clickable view is kept in a field of its own so that unbind can remove its
 * listener before it clears the activity's fields.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

public class ProblemAskActivity_ViewBinding implements Unbinder {
	private ProblemAskActivity target;

	/**
	 * view2131296785 holds ll_belong_class, view2131296376 holds btn_back, view2131296417 holds
	 * btn_right and view2131296817 holds ll_question_type.
	 */
	private View view2131296785;
	private View view2131296376;
	private View view2131296417;
	private View view2131296817;

	@UiThread
	public ProblemAskActivity_ViewBinding(ProblemAskActivity target) {
		// Searches from the window's decor view, so the content layout must be set before binding
		// or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ProblemAskActivity_ViewBinding(final ProblemAskActivity target, View source) {
		this.target = target;

		View view;
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		// ll_belong_class is both a field and a click source, so it is looked up once and reused
		// for the cast and the listener.
		view = Utils.findRequiredView(source, R.id.ll_belong_class, "field 'll_belong_class' and method 'onClick'");
		target.ll_belong_class = Utils.castView(view, R.id.ll_belong_class, "field 'll_belong_class'", LinearLayout.class);
		view2131296785 = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, then hands the
		// view to onClick, which switches on its ID.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
		view = Utils.findRequiredView(source, R.id.ll_question_type, "field 'll_question_type' and method 'onClick'");
		target.ll_question_type = Utils.castView(view, R.id.ll_question_type, "field 'll_question_type'", LinearLayout.class);
		view2131296817 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_belong_class, "field 'tvDirectory'", TextView.class);
		target.tvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvProblemType'", TextView.class);
		// btn_back and btn_right have no field in the activity; they are bound only for their
		// click listener.
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		view2131296376 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
		view2131296417 = view;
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
		ProblemAskActivity target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etContent = null;
		target.recycler = null;
		target.ll_belong_class = null;
		target.view_line = null;
		target.ll_question_type = null;
		target.tvDirectory = null;
		target.tvProblemType = null;

		// Listeners are removed before the references are dropped, so these views stop calling
		// into the activity.
		view2131296785.setOnClickListener(null);
		view2131296785 = null;
		view2131296817.setOnClickListener(null);
		view2131296817 = null;
		view2131296376.setOnClickListener(null);
		view2131296376 = null;
		view2131296417.setOnClickListener(null);
		view2131296417 = null;
	}
}
