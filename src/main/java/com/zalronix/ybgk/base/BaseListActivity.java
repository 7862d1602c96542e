/*
 * Base for screens that load one data object and show it as a list of text rows. onCreate sets up
 * the layout, back button and row clicks, then gives the subclass's request Observable to a
 * TGDataPresenter, which reports back through the IDataView methods. showData stores the result,
 * turns it into strings with rows, and shows the empty label when there are none.
 */
package com.zalronix.ybgk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.activity.LoginActivity;
import com.zalronix.ybgk.activity.ToastUtil;
import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.contract.TGDataContract;
import com.zalronix.ybgk.customView.TGCustomProgress;
import com.zalronix.ybgk.http.TGApi;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.presenter.TGDataPresenter;

import java.util.List;

import rx.Observable;

/**
 * 列表页基类：请求一份数据，每行显示一段文字(activity_list)
 */
public abstract class BaseListActivity<T extends BaseBean> extends BaseActivity implements TGDataContract.IDataView<T> {
    protected ListView listview;
    protected TextView tvEmpty;
    /**
     * Holds the last loaded object so subclasses can match a clicked row back to its data.
     */
    protected T mData;
    private TGCustomProgress mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview = findViewById(R.id.listview);
        tvEmpty = findViewById(R.id.tv_empty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position equals the index into the list returned by rows.
                onRowClick(position);
            }
        });
        // The progress dialog must exist before the load starts, since showProgress and
        // hideProgress use it.
        mProgress = new TGCustomProgress(this);
        // The presenter is not stored; the request starts once for each onCreate, so a recreated
        // activity loads again.
        new TGDataPresenter<>(this).load(request());
    }

    protected TGApi getTgApi() {
        return TGRequest.getInstance().getTgApi();
    }

    protected abstract String getTitleText();

    protected abstract Observable<T> request();

    // 每行显示的文字
    protected abstract List<String> rows(T data);

    protected abstract void onRowClick(int position);

    @Override
    public void showProgress() {
        mProgress.show(this, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showData(T data) {
        mData = data;
        List<String> rows = rows(data);
        // A new ArrayAdapter is built for each result, replacing any earlier rows.
        listview.setAdapter(new ArrayAdapter<>(this, R.layout.list_item, rows));
        // The empty label is shown only when rows returns an empty list.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(this, msg);
    }

    @Override
    public void exitLogin(String msg) {
        ToastUtil.showShortoastBottom(this, msg);
        // Opens the login screen with goToPageType 0, and finish removes this list so going back
        // does not return to it.
        startActivity(new Intent(this, LoginActivity.class).putExtra("goToPageType", 0));
        finish();
    }
}
