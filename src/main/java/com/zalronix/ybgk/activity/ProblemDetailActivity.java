/*
 * Shows the entries of one question, identified by the "problemId" extra, in a list loaded through
 * ProblemDetailPresenter. It lets the user open ProblemAskActivity in follow-up mode. When that
 * follow-up returns RESULT_OK, the list reloads and isAskSucceed is set, so leaving this screen
 * later reports RESULT_OK to its own caller.
 */
package com.zalronix.ybgk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.problemdetail.ProblemDetailAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.ProblemDetailBean;
import com.zalronix.ybgk.contract.ProblemDetailContract;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.presenter.ProblemDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情页面
 */
public class ProblemDetailActivity extends BaseActivity implements ProblemDetailContract.IProblemDetailView {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	private Context mContext;
	private ProblemDetailAdapter adapter;
	/**
	 * The adapter reads this same instance, so showProblemDetail refills it in place instead of
	 * replacing it.
	 */
	List<ProblemDetailBean.InfoBean> datas = new ArrayList<>();

	private TGCustomProgress mProgress;
	private ProblemDetailPresenter presenter;

	private int problemID;
	/**
	 * The only request code started from here; onActivityResult ignores any other.
	 */
	private static final int PROBLEM_ASK = 10001;

	private boolean isAskSucceed = false; // 是否有追加提问

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem_detail);
		ButterKnife.bind(this);
		mContext = this;

		mProgress = new TGCustomProgress(mContext);
		presenter = new ProblemDetailPresenter(this);

		// The adapter is attached before the first load is requested, so results have a list to go
		// into.
		initView();
		Intent intent = getIntent();
		problemID = intent.getIntExtra("problemId", 0);
		presenter.getProblemDetail(problemID);
	}

	private void initView() {
		tvTitle.setText("问题详情");
		recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new ProblemDetailAdapter(mContext, datas);
		recyclerview.setAdapter(adapter);
	}


	@Override
	public void showProgress() {
		mProgress.show(mContext, "加载中...", true, null);
	}

	@Override
	public void hideProgress() {
		mProgress.hide();
	}

	@Override
	public void onError(String msg) {
		ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
	}

	@Override
	public void showProblemDetail(ProblemDetailBean result) {
		// Responses whose msgCode is not "001" leave the current list unchanged.
		if (TextUtils.equals("001", result.getMsgCode())) {
			datas.clear();
			datas.addAll(result.getInfo());
			adapter.notifyDataSetChanged();
		}
	}

	@OnClick({R.id.btn_back, R.id.btn_ask})
	public void onClick(View view) {
		Bundle bundle;
		switch (view.getId()) {
			case R.id.btn_ask: // 追问

				bundle = new Bundle();
				// These are the two extras ProblemAskActivity.initData reads; true hides the
				// category and type rows there and skips their checks.
				bundle.putBoolean("is_ask_again",true);
				bundle.putInt("problemId",problemID);
				readyGoForResult(ProblemAskActivity.class, PROBLEM_ASK,bundle);
				break;
			case R.id.btn_back:
				onBackPressed();
				break;
		}
	}


	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed, which finishes the activity and
		// delivers it.
		if (isAskSucceed) {
			setResult(Activity.RESULT_OK);
		}
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case PROBLEM_ASK: // 追问

					// Set only on a successful follow-up and never reset, so a single follow-up is
					// enough for the caller to receive RESULT_OK.
					isAskSucceed=true;
					presenter.getProblemDetail(problemID);

					break;
			}
		}
	}
}
