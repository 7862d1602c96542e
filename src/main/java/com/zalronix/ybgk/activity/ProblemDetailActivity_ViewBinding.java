/*
 * Binds tvTitle and recyclerview on ProblemDetailActivity and sends clicks on btn_back and btn_ask
 * to its onClick through debouncing listeners. Those two buttons are kept in view2131296376 and
 * view2131296375 so unbind can detach them.
 */
package com.zalronix.ybgk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.ybgk.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
	private ProblemDetailActivity target;

	private View view2131296376;
	private View view2131296375;

	@UiThread
	public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
		// Searches from the window's decor view, so setContentView must come before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ProblemDetailActivity_ViewBinding(final ProblemDetailActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		view2131296376 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_ask, "method 'onClick'");
		view2131296375 = view;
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
		ProblemDetailActivity target = this.target;
		// Calling unbind twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.recyclerview = null;

		// Removing the listeners stops the buttons from calling onClick on an activity that has
		// been unbound.
		view2131296376.setOnClickListener(null);
		view2131296376 = null;
		view2131296375.setOnClickListener(null);
		view2131296375 = null;
	}
}
