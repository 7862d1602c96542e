/*
 * Lets the user report an error in a question: they tick one or more of four category checkboxes,
 * may type a description, and submit. initView reads the question id and type from the intent,
 * creates the presenter and collects the checkboxes for getRange. A TextWatcher caps the
 * description at 200 trimmed characters and updates a counter. On submit, the joined category
 * labels, the text and both ids go to TGCorrectPresenter when the network is up. showProgress,
 * hideProgress, showInfo and showError are the TGCorrectContract view callbacks, and both showInfo
 * and showError close the screen.
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.contract.TGCorrectContract;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.presenter.TGCorrectPresenter;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class CorrectActivity extends BaseActivity implements TGCorrectContract.IContrectView {
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.ckb_option1)
    CheckBox ckb_option1;
    @BindView(R.id.ckb_option2)
    CheckBox ckb_option2;
    @BindView(R.id.ckb_option3)
    CheckBox ckb_option3;
    @BindView(R.id.ckb_option4)
    CheckBox ckb_option4;
    @BindView(R.id.et_correct_content)
    EditText et_correct_content;
    @BindView(R.id.tv_correct_tijiao)
    TextView tv_correct_tijiao;
    @BindView(R.id.tv_datika_title)
    TextView tv_datika_title;
    @BindView(R.id.tv_input_num)
    TextView tv_num;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    private Context mContext;
    private TGCustomProgress mCustomProgress;
    private TGCorrectPresenter mTgCorrectPresenter;
    private String mSubjectID;
    private String mSubjectType;
    /**
     * Holds the four checkboxes in display order, and that order fixes the order of labels in
     * getRange's result.
     */
    private List<CheckBox> checkBoxList;
    /**
     * Rebuilt on every getRange call, so no labels carry over between submissions.
     */
    private StringBuffer mStringBuffer;
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        mCustomProgress = new TGCustomProgress(mContext);
        tv_datika_title.setText("题目纠错");
        Intent intent = getIntent();
        // Read once here and passed unchanged to the presenter on each submit.
        mSubjectID = intent.getStringExtra("SubjectID");
        mSubjectType = intent.getStringExtra("SubjectType");
        mTgCorrectPresenter = new TGCorrectPresenter(this);
        checkBoxList = new ArrayList<>();
        checkBoxList.add(ckb_option1);
        checkBoxList.add(ckb_option2);
        checkBoxList.add(ckb_option3);
        checkBoxList.add(ckb_option4);
        et_correct_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before measuring, so leading and trailing spaces do not count toward the
                // 200 limit.
                String content = s.toString().trim();
                if (content.length() > 200) {
                    content = content.substring(0, 200);
                    // Replacing the text calls this watcher again with the shortened text before
                    // this pass continues; the counter is then set after that nested call, so
                    // pasting 250 characters ends with the first 200 kept and a red "200/200".
                    et_correct_content.setText(content);
                    // Places the cursor after the last kept character.
                    et_correct_content.setSelection(content.length());
                    tv_num.setText(content.length() + "/200");
                    tv_num.setTextColor(getResources().getColor(R.color.color_f05b48));
                    ToastUtil.showShortToastCenter(mContext, "仅限200字以内哦");
                } else if (content.length() == 200) {
                    tv_num.setTextColor(getResources().getColor(R.color.color_f05b48));
                    tv_num.setText(content.length() + "/200");
                    return;
                } else {
                    tv_num.setTextColor(getResources().getColor(R.color.color_999999));
                    tv_num.setText(content.length() + "/200");
                }
            }
        });
    }


    /**
     * Taps on the checkboxes also arrive here but match no case; each CheckBox toggles itself, and
     * its state is read only at submit time.
     */
    @OnClick({R.id.btn_datika_back, R.id.ckb_option1, R.id.ckb_option2, R.id.ckb_option3, R.id.ckb_option4, R.id.tv_correct_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            //发布纠错
            case R.id.tv_correct_tijiao:
                // A report needs at least one category, while the description may be empty.
                String range = getRange();
                if (TextUtils.isEmpty(range)) {
                    ToastUtil.showShortToastCenter(mContext, "请选择纠错范围");
                    return;
                }
                String s = et_correct_content.getText().toString().trim();
                // Without a network only a toast is shown, and the screen stays open so the user
                // can retry.
                if (TGCommonUtils.isNetworkConnected(mContext)) {
                    mTgCorrectPresenter.senCorrectData(mSubjectID, mSubjectType, range, s);
                } else {
                    ToastUtil.showShortToastCenter(mContext, getResources().getString(R.string.default_no_network_title));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showInfo() {
        // The toast is shown before finish, and it stays visible after the activity closes.
        Toast.makeText(mContext, "您的问题已提交", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError() {
        finish();
    }

    /**
     * Joins the labels of the checked boxes with commas in list order and strips the trailing
     * comma. For example, if boxes labelled "A" and "C" are checked, the buffer holds "A,C," and
     * the result is "A,C". With none checked it returns an empty string, which onClick treats as
     * no selection.
     */
    public String getRange() {
        mStringBuffer = new StringBuffer();
        for (CheckBox ckb : checkBoxList) {
            if (ckb.isChecked()) {
                mStringBuffer.append(ckb.getText().toString() + ",");
            }
        }
        String s = mStringBuffer.toString();
        if (s.length() > 0) {
            return s.substring(0, s.length() - 1);
        } else {
            return "";
        }
    }
}
