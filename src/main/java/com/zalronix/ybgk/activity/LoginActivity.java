/*
 * Login screen that checks the phone and password fields and requires the agreement box to be
 * ticked. It then hands the credentials, plus a push token, to TGLoginPresenter. The presenter
 * calls back through the ILoginView methods: showProgress and hideProgress around the request,
 * showData on success and showInfo with a message otherwise. On success the account details are
 * saved into TGConfig, PostPlayRecordService is started, and the goToPageType extra decides what
 * is signalled before the screen closes. The last phone number entered is prefilled on the next
 * visit.
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.TGLogin;
import com.zalronix.ybgk.contract.TGLoginContract;
import com.zalronix.ybgk.customView.CustomDialog;
import com.zalronix.ybgk.customView.EmotionKeyBoard.SoftKeyBoardListener;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.event.RefreshActiveH5Event;
import com.zalronix.ybgk.presenter.TGLoginPresenter;
import com.zalronix.ybgk.service.PostPlayRecordService;
import com.zalronix.ybgk.utils.IntentUtils;
import com.zalronix.ybgk.utils.RxBus;
import com.zalronix.ybgk.utils.StringUtils;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.TGConfig;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements TGLoginContract.ILoginView {

    /**
     * Filled from the ActiveID extra. Only whether it is present matters here: if it is, a welcome
     * toast is shown.
     */
    private String mActiveID;
    /**
     * Lets the anonymous listeners and showInfo use the activity as a Context. It is assigned at
     * the end of onCreate; the listeners installed earlier in initView only read it when clicked,
     * which happens later.
     */
    private Context context;
    @BindView(R.id.btn_back)
    ImageView btnBack;//关闭按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.et_phone)
    EditText etPhone;//电话
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;//电话后面的 X
    @BindView(R.id.ll_phone)
    FrameLayout llPhone;
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;//密码后面的 X
    @BindView(R.id.ll_password)
    FrameLayout llPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;//登录按钮
    @BindView(R.id.tv_lost)
    TextView tvLost;//忘记密码
    @BindView(R.id.check_box)
    ImageView box;//协议勾选框
    @BindView(R.id.tv_protocol)
    TextView tvProtocol; // 用户协议
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy; //隐私政策
    private TGLoginPresenter mTGLoginPresenter;
    private TGCustomProgress mCustomProgress;
    /**
     * Read from the goToPageType extra in initView, with a default of 1. It chooses the post-login
     * action in GotoActivity.
     */
    private int pageType;//跳转页面类型
    @BindView(R.id.tv_register)
    TextView tvRegister;//注册
    /**
     * Agreement state. It starts false, so login is refused until the box has been tapped once.
     */
    private boolean isChecked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);//此处设置状态栏颜色
        StatusBarCompat.StatusBarLightMode(this); //开启字体黑色模式
        mActiveID = getIntent().getStringExtra("ActiveID");
        if (mActiveID != null) {
            ToastUtil.showShortToastCenter(this, "69元新人福利领取成功");
        }
        initView();
        context = this;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        btnBack.setImageResource(R.drawable.close_datika);
        tvTitle.setText(R.string.title_login);
        //设置监听器
        EditChangedListener editChangedListener = new EditChangedListener();
        etPhone.addTextChangedListener(editChangedListener);
        etPassword.addTextChangedListener(editChangedListener);
        //账号回显
        String userPhone = TGConfig.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            etPhone.setText(userPhone);
        }
        // A missing extra gives 1, the branch that posts a refresh event and closes.
        pageType = getIntent().getIntExtra("goToPageType", 1);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Each time the keyboard hides, the reported height is written under
                // soft_input_height in the private EmotionKeyboard preferences, overwriting the
                // previous value. Nothing happens when the keyboard is shown.
                SharedPreferences sharedPreferences = getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("soft_input_height", height).apply();
            }
        });
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goUserAgreements(context);
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goAgreePage(context);
            }
        });
    }

    /**
     * One watcher instance is shared by both fields, so afterTextChanged re-reads both fields
     * instead of using the edited text s.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etPhone.getText().toString().equals("")) {
                ivClearPhone.setVisibility(View.GONE);
            } else {
                ivClearPhone.setVisibility(View.VISIBLE);
            }
            if (etPassword.getText().toString().equals("")) {
                ivClearPassword.setVisibility(View.GONE);
            } else {
                ivClearPassword.setVisibility(View.VISIBLE);
            }
            // Login is enabled only when both fields are non-empty. For example, a filled phone
            // with an empty password keeps the button disabled. Whitespace counts as content.
            if (!etPhone.getText().toString().equals("") && !etPassword.getText().toString().equals("")) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    }

    /**
     * Handles three image views. The check box toggles isChecked and swaps its image. Each X icon
     * empties its field, which fires the watcher and hides that icon again.
     */
    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_password, R.id.check_box})
    public void clear(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.check_box:
                if (isChecked) {
                    isChecked = false;
                    box.setImageResource(R.mipmap.ig_quick_login_agree1);
                } else {
                    isChecked = true;
                    box.setImageResource(R.mipmap.ig_quick_login_agree2);
                }
                break;
            case R.id.iv_clear_phone:
                etPhone.setText("");
                break;
            case R.id.iv_clear_password:
                etPassword.setText("");
                break;
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    public void login() {
        // The agreement check runs first and is not part of the button's enabled state. A tap with
        // the box unticked therefore only shows a toast.
        if (!isChecked) {
           Toast.makeText(this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
           return;
       }
        String phone = etPhone.getText().toString();
        String psw = etPassword.getText().toString();
        String pushTokenID;
        int pushType;
        // If the manufacturer matches HuaWei (ignoring case), the Huawei token is sent with push
        // type 1. Every other device sends the JPush registration id with type 0.
        if (Build.MANUFACTURER.equalsIgnoreCase("HuaWei")) {
            pushTokenID = TGConfig.getHuaWeiTokenID();
            pushType = 1;
        } else {
            pushTokenID = TGConfig.getJPushRegistrationID();
            pushType = 0;
        }
        // The number is saved before the checks below, so it is prefilled next time even when this
        // attempt is rejected.
        TGConfig.setUserPhone(phone);
        // A new progress dialog is created on every attempt, before the early returns.
        // showProgress and hideProgress depend on this field being set before the presenter runs.
        mCustomProgress = new TGCustomProgress(this);
        // The special-character check applies only to the password, not to the phone number.
        if (StringUtils.isSpecialChar(psw)) {
            Toast.makeText(this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TGCommonUtils.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.play_no_connect, Toast.LENGTH_SHORT).show();
            return;
        }

        // A new presenter is built for each attempt and carries the credentials. getLoginData
        // starts the request, and results come back through the view callbacks below.
        mTGLoginPresenter = new TGLoginPresenter(this, this, phone, psw, pushTokenID, pushType);
        mTGLoginPresenter.getLoginData();
    }

    @OnClick(R.id.tv_register)
    public void gotoRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_lost)
    public void gotoLost() {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }

    @Override
    public void showProgress() {
        // Uses the dialog created in login, so this would fail if called before a login attempt
        // had set mCustomProgress.
        mCustomProgress.show(this, getString(R.string.progress_logining), true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showData(TGLogin tgLogin) {
        // Copies the server response into TGConfig before the logged-in flag is set and before the
        // service starts.
        TGConfig.setIsVIP(tgLogin.getIsVIP());
        TGConfig.setImgUrl(tgLogin.getImgUrl());//头像
        TGConfig.setUserAuthKey(tgLogin.getAuthKey());
        TGConfig.setUserTableId(tgLogin.getUserTableId());
        TGConfig.setNickName(tgLogin.getNicName());
        TGConfig.setSiteTypeValue(tgLogin.getSiteBoFangValue());//播放线路
        TGConfig.setSiteDownTypeValue(tgLogin.getSiteDownValue());//下载线路
        TGConfig.setSiteBoFangProtocolValue(tgLogin.getSiteBoFangProtocol());
        TGConfig.setSiteDownProtocolValue(tgLogin.getSiteDownProtocol());
        TGConfig.setCloseDownValue(tgLogin.getCloseDown());
        TGConfig.setIsLogin(true);
        Intent serviceIntent = new Intent(LoginActivity.this, PostPlayRecordService.class);
        startService(serviceIntent);
        GotoActivity(pageType);
    }

    @Override
    public void showInfo(String info) {
        // Shows the presenter's message as a toast and also opens a dialog with fixed failure text
        // whose only button dismisses it. The screen stays open for another attempt.
        ToastUtil.showShortToastCenter(context, info);
        CustomDialog dialog = new CustomDialog.Builder(this, 1)
                .setBody("登录失败，请重新登录")
                .setOKText("确定")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).creatDialog();
        dialog.show();
    }

    /**
     * Every branch finishes the activity; the page type only chooses what is sent first. 0 and
     * unknown values just close. 1 posts "evenbus_tag_refresh" on EventBus. 5 returns result code
     * 1 to the caller with IsLogin set to true. 14 posts RefreshActiveH5Event(true) on RxBus. 15
     * posts "refresh_search" on EventBus.
     */
    private void GotoActivity(int goToPageType) {
        Intent intent = null;
        switch (goToPageType) {
            case 0:
                finish();
                break;
            case 1:
                EventBus.getDefault().post("evenbus_tag_refresh");
                finish();
                break;
            case 5:
                intent = new Intent();
                intent.putExtra("IsLogin", true);
                setResult(1, intent);
                finish();
                break;
            case 14:
                RxBus.getDefault().post(new RefreshActiveH5Event(true));
                finish();
                break;
            case 15:
                EventBus.getDefault().post("refresh_search");
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
