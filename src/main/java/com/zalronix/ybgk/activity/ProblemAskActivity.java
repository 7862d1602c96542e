/*
 * Collects a question's text and up to three gallery images and sends them through
 * ProblemAskPresenter. It either asks a new question, with a three-level course category and a
 * question type, or adds a follow-up to an existing question when the "is_ask_again" extra is
 * true. With images attached, submission takes two steps: uploadFilesup sends the files, then
 * showUploadFiles builds the SumbmitProblemRequest from the upload's info and submits it. Without
 * images the request goes out directly. The image grid adapter, the picker result and the upload
 * all share selectList.
 */
package com.zalronix.ybgk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.FullyGridLayoutManager;
import com.zalronix.ybgk.adapter.GridImageAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.SumbmitProblemRequest;
import com.zalronix.ybgk.been.SumbmitProblemResult;
import com.zalronix.ybgk.been.UploadFilesBean;
import com.zalronix.ybgk.contract.ProblemAskContract;
import com.zalronix.ybgk.customView.CustomDialog;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.presenter.ProblemAskPresenter;
import com.zalronix.ybgk.utils.DebugUtil;
import com.zalronix.ybgk.utils.DensityUtil;
import com.zalronix.ybgk.utils.TGConfig;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 问题提交页面
 */
public class ProblemAskActivity extends BaseActivity implements
		ProblemAskContract.IProblemAskView {

	/**
	 * These views are filled by ButterKnife.bind(this) in onCreate and are null before that call.
	 */
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.ll_belong_class)
	LinearLayout ll_belong_class;
	@BindView(R.id.view_line)
	View view_line;
	@BindView(R.id.ll_question_type)
	LinearLayout ll_question_type;
	@BindView(R.id.tv_belong_class)
	TextView tvDirectory;
	@BindView(R.id.tv_question_type)
	TextView tvProblemType;
	private Context mContext;

	/**
	 * The three directory IDs and problemTypeId stay 0 until their selection screen returns
	 * RESULT_OK, and sumbmit reads 0 as "not chosen" for a new question.
	 */
	private int oneDirectoryId; // 所属分类ID
	private int twoDirectoryId;
	private int threeDirectoryId;
	private int problemTypeId; // 所属问题类型ID
	/**
	 * onActivityResult tells the category, type and image-picker results apart only by request
	 * code.
	 */
	private static final int REQUEST_BELONG_CLASS = 10001; // 选择所属分类
	private static final int REQUEST_PROBLEM_TYPE = 10002; // 选择问题类型
	private ProblemAskPresenter presenter;
	private TGCustomProgress mProgress;
	private RxPermissions rxPermissions;


	/**
	 * A follow-up hides the category and type rows in initView and skips their checks in sumbmit.
	 */
	private boolean isAskAgain; // true 为追问 ， false则不是

	/**
	 * GridView
	 */
	private List<LocalMedia> selectList = new ArrayList<>();
	/**
	 * The adapter is handed the same selectList instance, so picker results appended to it only
	 * need notifyDataSetChanged to show.
	 */
	private GridImageAdapter adapter;
	/**
	 * Defaults to 0 when the extra is absent, which is what a new question sends in its request.
	 */
	private int problemId; // 问题ID

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem_ask);
		ButterKnife.bind(this);
		mContext = this;
		// initData must run before initView, because initView reads isAskAgain to choose the
		// layout.
		initData();
		initView();
		mProgress = new TGCustomProgress(mContext);
		presenter = new ProblemAskPresenter(this);
	}

	private void initData() {
		isAskAgain = getIntent().getBooleanExtra("is_ask_again", false);
		problemId = getIntent().getIntExtra("problemId", 0);
	}

	private void initView() {
		if (isAskAgain) { // 追问
			ll_belong_class.setVisibility(View.GONE);
			ll_question_type.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);

			// With the category rows gone, the text box gets 15dp margins on the left, top and
			// right, converted to pixels by DensityUtil.dip2px.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) etContent.getLayoutParams();
			layoutParams.setMargins(DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 15), 0);
		} else {
			ll_belong_class.setVisibility(View.VISIBLE);
			ll_question_type.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
		}
		// Three columns, matching the three-image limit used in onAddPicClick.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
		recycler.setLayoutManager(manager);
		adapter = new GridImageAdapter(this, onAddPicClickListener);
		adapter.setList(selectList);
		recycler.setAdapter(adapter);
		adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				// The size check avoids indexing an empty list; only type 1 opens a preview of the
				// whole list starting at the tapped position, and other types are ignored.
				if (selectList.size() > 0) {
					LocalMedia media = selectList.get(position);
					int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
					switch (pictureType) {
						case 1:
							//预览图片
							PictureSelector.create(ProblemAskActivity.this).externalPicturePreview(position, selectList);
							break;
					}
				}
			}
		});
		// The watcher enforces the 500-character upper limit while typing; sumbmit checks only the
		// lower limit.
		etContent.addTextChangedListener(watcher);
	}


	/**
	 * 选择图片
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			// Remaining slots out of three, e.g. two images already chosen gives 1, which becomes
			// the picker's maxSelectNum.
			final int max = 3 - selectList.size();

			// RxPermissions is created on the first tap and reused afterwards.
			if (rxPermissions == null) { // 权限请求
				rxPermissions = new RxPermissions(ProblemAskActivity.this);
			}
			// If storage write permission is already granted, the picker opens at once; otherwise
			// a dialog appears, and only its OK button makes the runtime request.
			if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				goCreame(max);
			} else { // 去设置显示弹框
				CustomDialog dialog = new CustomDialog.Builder(mContext, 2)
						.setBody("一步公考需要下列权限才可以 正常使用")
						.setOKText("设置").setCancleText("取消")
						.setOkOnClickListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// max is captured when the add button was tapped, so the picker
								// limit does not reflect any change made while the dialog was
								// open.
								rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
									@Override
									public void accept(Boolean isPass) throws Exception {
										if (isPass) {
											goCreame(max);
										} else {
											Toast.makeText(getApplicationContext(), "请开启对应权限", Toast.LENGTH_SHORT).show();
										}
									}
								});
							}
						})
						.setCancleOnClickListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).creatDialog();
				dialog.show();
			}
		}
	};

	/**
	 * 从相册选择图片
	 *
	 * @param maxSelectNum 最多可选择的图片数
	 */
	private void goCreame(int maxSelectNum) {
		// Picks return to onActivityResult under PictureConfig.CHOOSE_REQUEST; because compression
		// is on, items can carry the compress path that uploadFilesup reads.
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.picture_white_style)
				.maxSelectNum(maxSelectNum)
				.minSelectNum(1)
				.imageSpanCount(4)
				.selectionMode(PictureConfig.MULTIPLE)
				.compress(true)// 是否压缩
				.cropCompressQuality(80)// 裁剪压缩质量
				.minimumCompressSize(400)// 小于多少就不压缩
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	@Override
	public void showProgress() {
		mProgress.show(mContext, "上传中...", true, null);
	}

	@Override
	public void hideProgress() {
		mProgress.hide();
	}

	@Override
	public void onError(String msg) {
		ToastUtil.showShortoastBottom(mContext, msg);
	}

	@Override
	public void showSumbmitProblem(SumbmitProblemResult result) {
		// A msgCode of "001" counts as success; the RESULT_OK set here is what
		// ProblemDetailActivity checks before reloading its list.
		if ("001".equals(result.getMsgCode())) {
			Toast.makeText(mContext, "问题提交成功", Toast.LENGTH_LONG).show();
			setResult(Activity.RESULT_OK);
			onBackPressed();
		} else {
			ToastUtil.showShortoastBottom(mContext, "问题提交失败," + result.getErrMsg());
		}
	}

	@Override
	public void showUploadFiles(UploadFilesBean result) {
		// The request is built here rather than in sumbmit because it needs result.getInfo() from
		// the upload response.
		if ("001".equals(result.getMsgCode())) {
			String userId = TGConfig.getUserTableId();
			// An empty stored user ID leaves the ID sent as 0.
			int ortablId = 0;
			if (!TextUtils.isEmpty(userId)) {
				ortablId = Integer.parseInt(userId);
			}
			String content = etContent.getText().toString().trim();
			SumbmitProblemRequest request = new SumbmitProblemRequest(ortablId, oneDirectoryId, twoDirectoryId, threeDirectoryId, content,
					result.getInfo(), problemTypeId, problemId);
			presenter.sumbmitProblem(request);
		} else {
			ToastUtil.showShortoastBottom(mContext, "图片上传失败," + result.getErrMsg());
		}
	}

	@OnClick({R.id.btn_back, R.id.btn_right, R.id.ll_belong_class, R.id.ll_question_type})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.btn_right:
				sumbmit();
				break;
			case R.id.ll_belong_class: // 增加课程分类
				// The chosen IDs and display name come back in onActivityResult under
				// REQUEST_BELONG_CLASS.
				readyGoForResult(BelongClassFirstActivity.class, REQUEST_BELONG_CLASS);
				break;
			case R.id.ll_question_type: // 问题分类
				readyGoForResult(ProblemTypeActivity.class, REQUEST_PROBLEM_TYPE);
				break;


		}
	}

	/**
	 * 提交要求：
	 * <p>
	 * 文字5-500个字以内，支持上传三张照片；
	 * <p>
	 * 5-500
	 */
	private void sumbmit() {
		// A new question needs all three category levels and a type to be nonzero; a follow-up
		// skips both checks.
		if (!isAskAgain) { // 不是追问
			if (oneDirectoryId == 0 || twoDirectoryId == 0 || threeDirectoryId == 0) {
				ToastUtil.showShortoastBottom(mContext, "请选择所属课程");
				return;
			}
			if (problemTypeId == 0) {
				ToastUtil.showShortoastBottom(mContext, "请选择问题分类");
				return;
			}
		}

		// Only the lower bound of 5 trimmed characters is checked here, e.g. "abc  " trims to 3
		// characters and is rejected.
		if (TextUtils.isEmpty(etContent.getText().toString().trim()) || etContent.getText().toString().trim().length() < 5) {
			ToastUtil.showShortoastBottom(mContext, "请输入5-500字以内的问题");
			return;
		}

		// Without images the request is sent with null in place of uploaded file info; with
		// images, submission continues in showUploadFiles once the upload reports back.
		if (selectList.size() <= 0) { // 没有图片
			String userId = TGConfig.getUserTableId();
			int ortablId = 0;
			if (!TextUtils.isEmpty(userId)) {
				ortablId = Integer.parseInt(userId);
			}
			String content = etContent.getText().toString().trim();
			SumbmitProblemRequest request = new SumbmitProblemRequest(ortablId, oneDirectoryId, twoDirectoryId, threeDirectoryId, content
					, null, problemTypeId, problemId);
			presenter.sumbmitProblem(request);

		} else { // 有图片
			//先上传图片
			uploadFilesup();
		}

	}

	/**
	 * 上传图片
	 */
	private void uploadFilesup() {
		// Each selected item whose isCompressed() is true adds its compressed file as a form part
		// named "file"; items that are not compressed are not added.
		List<MultipartBody.Part> files = new ArrayList<>();
		for (LocalMedia media : selectList) {
			if (media.isCompressed()) {
				String path = media.getCompressPath();
				File file = new File(path);
				RequestBody reqeustBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
				MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), reqeustBody);
				files.add(part);
			}
		}
		presenter.uploadFiles(files);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so earlier selections and IDs remain.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case PictureConfig.CHOOSE_REQUEST: // 选择图片
						// 图片选择结果回调
						List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
						selectList.addAll(list);
						adapter.setList(selectList);
						adapter.notifyDataSetChanged();
						break;
					case REQUEST_BELONG_CLASS: // 所属课程
						// Missing extras fall back to 0, which sumbmit treats as no category
						// chosen.
						oneDirectoryId = data.getIntExtra("ONE_DIRECTORY_ID", 0);
						twoDirectoryId = data.getIntExtra("TWO_DIRECTORY_ID", 0);
						threeDirectoryId = data.getIntExtra("THREE_DIRECTORY_ID", 0);
						String directoryName = data.getStringExtra("DIRECTORY_NAME");
						tvDirectory.setText(directoryName);
						DebugUtil.i("MDirectoryId", "DirectoryId = " + oneDirectoryId + " & " + twoDirectoryId + " & " + threeDirectoryId);
						break;
					case REQUEST_PROBLEM_TYPE: // 问题类型
						problemTypeId = data.getIntExtra("PROBLEMTYPE_ID", 0);
						String problemName = data.getStringExtra("PROBLEMTYPE_NAME");
						tvProblemType.setText(problemName);
						break;
				}
				break;
		}
	}

	/**
	 * 最多输入500字
	 */
	TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Text past 500 characters is cut off, e.g. pasting 520 keeps the first 500. The
			// delete fires the watcher again, but the length is then 500, so nothing more happens.
			if (s.length() > 500) {
				ToastUtil.showShortoastBottom(mContext, "最多输入500字");
				s.delete(500, s.length());
			}
		}
	};
}
