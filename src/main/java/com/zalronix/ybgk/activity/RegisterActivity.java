/*
 * Registration form. Submit checks that phone and password are non-empty and free of special
 * characters, then sends them through request. On message code "001" it saves the phone in
 * TGConfig, shows "<title>成功" and closes. Other codes show the server's error text, and failures
 * show the error string. getTitleText and request are protected hooks, so a subclass can reuse the
 * same form and flow with another title and endpoint.
 */
package com.zalronix.ybgk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.presenter.TGDataPresenter;
import com.zalronix.ybgk.utils.StringUtils;
import com.zalronix.ybgk.utils.TGConfig;

import rx.Observable;

/**
 * 注册：手机号 + 密码，成功后保存手机号并关闭
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /**
     * Also used to build the success toast, so overriding it changes both the header and that
     * message.
     */
    protected String getTitleText() {
        return "注册";
    }

    /**
     * Overridable endpoint; the default sends phone and password to the register API.
     */
    protected Observable<BaseBean> request(String phone, String password) {
        return TGRequest.getInstance().getTgApi().register(phone, password);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
            return;
        }
        // final because the success callback reads it to store the phone once the server accepts
        // it.
        final String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtil.showShortToastCenter(this, "请输入手机号和密码");
            return;
        }
        // 与登录页相同的校验，否则注册的密码无法登录
        if (StringUtils.isSpecialChar(password)) {
            ToastUtil.showShortToastCenter(this, "请不要输入特殊字符");
            return;
        }
        TGDataPresenter.request(request(phone, password), new TGOnHttpCallBack<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                // Only "001" counts as success. Any other code shows the server's error message
                // and leaves the form open for another try.
                if ("001".equals(data.getMsgCode())) {
                    TGConfig.setUserPhone(phone);
                    ToastUtil.showShortToastCenter(RegisterActivity.this, getTitleText() + "成功");
                    finish();
                } else {
                    ToastUtil.showShortToastCenter(RegisterActivity.this, data.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                ToastUtil.showShortToastCenter(RegisterActivity.this, error);
            }
        });
    }
}
