/*
 * Shows one class's live sessions. The title comes from the "classname" extra and the back button
 * finishes. The "classid" extra is handed to a MyClassLivingFragment as its "classID" argument,
 * and that fragment is placed in fl_fragment.
 */
package com.zalronix.ybgk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.fragment.MyClassLivingFragment;

/**
 * 某个班级的直播课次列表，内容由 MyClassLivingFragment 显示
 */
public class MyClassLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_live);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("classname"));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already added, so adding again would put a second copy in fl_fragment.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("classID", getIntent().getStringExtra("classid"));
            MyClassLivingFragment fragment = MyClassLivingFragment.newInstance();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }
    }
}
