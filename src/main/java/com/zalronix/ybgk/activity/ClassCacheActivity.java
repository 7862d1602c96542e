/*
 * Lists every course stored through TgDataApi and offers an edit mode with check boxes, a
 * check-all action and deletion of the checked courses. showList reloads the courses and rebuilds
 * the adapter for the current mode, so each toggle or delete redraws from stored data. showStorage
 * writes the free space at the selected storage path into the header. mCourses and the adapter's
 * names share one order, so a list position indexes both.
 */
package com.zalronix.ybgk.activity;

import android.os.Bundle;
import android.os.StatFs;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.provider.TgCourseData;
import com.zalronix.ybgk.provider.TgDataApi;
import com.zalronix.ybgk.utils.TGCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载缓存：课程库里的课程，可编辑(全选、删除)，顶部显示可用空间，无缓存时显示默认页
 */
public class ClassCacheActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_compile)
    TextView btnCompile;
    @BindView(R.id.tv_storage_space_size)
    TextView tvStorageSpaceSize;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.item_clear)
    LinearLayout itemClear;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.layout_storage)
    LinearLayout layoutStorage;

    private Unbinder unbinder;
    private List<TgCourseData> mCourses;
    /**
     * false shows a plain list. true shows check boxes plus the clear bar, and btnCompile reads
     * "完成".
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_cache);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("下载缓存");
        // 列表为空时 ListView 自己隐藏并显示默认页
        listview.setEmptyView((View) tvDefaultTitle.getParent());
        showStorage();
        showList();
    }

    private void showList() {
        mCourses = TgDataApi.getAllCourses(this);
        List<String> names = new ArrayList<>();
        for (TgCourseData course : mCourses) {
            names.add(course.name);
        }
        // The choice mode and the row layout both follow isEdit, so the multiple-choice layout
        // draws the check marks the ListView tracks.
        listview.setChoiceMode(isEdit ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listview.setAdapter(new ArrayAdapter<>(this, isEdit ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        btnCompile.setText(isEdit ? "完成" : "编辑");
        itemClear.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void showStorage() {
        String path = TGCommonUtils.getCurrSelectPath();
        // Without a selected path no space figure can be read, so the label says so and the method
        // stops.
        if (path == null) {
            tvStorageSpaceSize.setText("无可用存储");
            return;
        }
        // Creates the folder first so that StatFs is given a path that exists.
        new File(path).mkdirs();
        long size = new StatFs(path).getAvailableBytes();
        // At 1 GiB or more the value is shown with two decimals, e.g. 3221225472 bytes gives
        // "3.00G". Below that, integer division gives whole megabytes, e.g. 524288000 bytes gives
        // "500M".
        if (size >= 1024L * 1024 * 1024) {
            tvStorageSpaceSize.setText(String.format("可用空间 %.2fG", size / 1024f / 1024 / 1024));
        } else {
            tvStorageSpaceSize.setText("可用空间 " + size / 1024 / 1024 + "M");
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_compile, R.id.tv_all, R.id.tv_clear})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_compile:
                isEdit = !isEdit;
                showList();
                break;
            case R.id.tv_all:
                // Checks every row by position. Outside edit mode the ListView's choice mode is
                // none, so these calls change nothing there.
                for (int i = 0; i < mCourses.size(); i++) {
                    listview.setItemChecked(i, true);
                }
                break;
            case R.id.tv_clear:
                // getCheckedItemPositions returns null when the list has no choice mode, and then
                // nothing is deleted.
                SparseBooleanArray checked = listview.getCheckedItemPositions();
                for (int i = 0; i < mCourses.size(); i++) {
                    if (checked != null && checked.get(i)) {
                        TgDataApi.deleteCourse(this, mCourses.get(i).serverId);
                    }
                }
                // Reloads the list so deleted courses disappear, and rereads storage so the freed
                // space shows.
                showList();
                showStorage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
