/*
 * Lists the courses whose downloadPdfStatus is 4 by name, and opens a tapped course's PDF in
 * another app through a FileProvider URI. The course list is read once in onCreate, so it does not
 * change while the screen is open. mCourses and names are filled together in one loop, which keeps
 * a row position valid as an index into mCourses.
 */
package com.zalronix.ybgk.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.provider.TgCourseData;
import com.zalronix.ybgk.provider.TgDataApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已下载的讲义(课程库里 downloadPdfStatus 为 4 的课程)，点击用系统应用打开 PDF
 */
public class HandoutCacheActivity extends BaseActivity {
    private List<TgCourseData> mCourses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("讲义缓存");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> names = new ArrayList<>();
        for (TgCourseData course : TgDataApi.getAllCourses(this)) {
            if (course.downloadPdfStatus == 4) {
                mCourses.add(course);
                names.add(course.name);
            }
        }
        ListView listview = findViewById(R.id.listview);
        listview.setAdapter(new ArrayAdapter<>(this, R.layout.list_item, names));
        // The empty text is shown or hidden by hand because no empty view is set on this ListView.
        findViewById(R.id.tv_empty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPdf(mCourses.get(position));
            }
        });
    }

    private void openPdf(TgCourseData course) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is handed over as a content URI under the authority "<package>.fileprovider",
        // so pdfPath must lie in a location that provider is set up to share.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(course.pdfPath)), "application/pdf");
        // Gives the receiving viewer read access to this one URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortoastBottom(this, "没有可以打开PDF的应用");
        }
    }
}
