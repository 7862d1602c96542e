/*
 * Shows a titled screen whose tabs page through fragments supplied by ClassDetailFragmentAdapter
 * for the package id in the launching intent. onCreate sets the layout, binds the views with
 * ButterKnife, tints the status bar and then calls initView, which reads the intent extras and
 * builds the pager. Each onResume checks connectivity and shows or hides a no-network panel, and
 * the panel's button runs the same check again. onDestroy releases the view bindings.
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.adapter.ClassDetailFragmentAdapter;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.startusBarUtils.StatusBarCompat;

public class ClassDetailActivity extends BaseActivity {
    /**
     * The bound fields are package-private because the companion binding class assigns them
     * directly.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_playlist)
    ViewPager vp_playlist;

    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * Not annotated, so it is found by id in initView instead of by the binding.
     */
    View defaultView;
    @BindView(R.id.tab_playlist_layout)
    TabLayout tab_playlist_layout;

    private String mPackageId;
    private Unbinder mBind;
    private ClassDetailFragmentAdapter mClassDetailFragmentAdapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        // Must run before initView, which reads tvTitle, vp_playlist and tab_playlist_layout.
        mBind = ButterKnife.bind(this);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("PARAS_TITLE");
        mPackageId = intent.getStringExtra("PARAS_PackageId");
        tvTitle.setText(title);
        tvTitle.setSelected(true);
        defaultView = findViewById(R.id.layout_default);
        // The null check keeps the pager and tabs from being rebuilt if initView runs again while
        // the adapter is still held.
        if (mClassDetailFragmentAdapter == null) {
            mClassDetailFragmentAdapter = new ClassDetailFragmentAdapter(getSupportFragmentManager(), mPackageId);
            vp_playlist.setAdapter(mClassDetailFragmentAdapter);
            // Setting the offscreen limit to the page count keeps every page's fragment alive
            // instead of letting the pager destroy the distant ones.
            vp_playlist.setOffscreenPageLimit(mClassDetailFragmentAdapter.getCount());
            vp_playlist.setCurrentItem(0);
            // Called after the adapter is set, so the tabs are created from the adapter's pages.
            tab_playlist_layout.setupWithViewPager(vp_playlist);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the panel follows connectivity changes made while
        // the activity was in the background.
        refresh();
    }

    private void refresh() {
        if (!TGCommonUtils.isNetworkConnected(this)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
        }
    }

    //显示加载失败、无网络界面
    private void showDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    //隐藏加载失败、无网络界面
    private void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_back, R.id.btn_default})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                refresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, so any view access after this point sees null.
        mBind.unbind();
        mClassDetailFragmentAdapter = null;
    }
}
