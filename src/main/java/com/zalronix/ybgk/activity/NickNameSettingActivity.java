/*
 * Asks for a nickname before entering a live room. On save, the trimmed name is stored through
 * TGConfig. LiveNewActivity then starts with every extra this screen received plus "NickName", and
 * this screen finishes so back does not return here.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 设置昵称，保存后带着原有的直播参数进入直播间
 */
public class NickNameSettingActivity extends BaseActivity implements View.OnClickListener {
    private EditText etNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ((TextView) findViewById(R.id.tv_title)).setText("设置昵称");
        etNickName = findViewById(R.id.et_nick_name);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
            return;
        }
        // Because of the trim, input made only of spaces counts as empty and is rejected below.
        String name = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToastCenter(this, "请输入昵称");
            return;
        }
        TGConfig.setNickName(name);
        // putExtras(getIntent()) copies the incoming live parameters, so the live room gets the
        // same extras this page was opened with, with the chosen name added.
        startActivity(new Intent(this, LiveNewActivity.class).putExtras(getIntent()).putExtra("NickName", name));
        finish();
    }
}
