/*
 * Three tabs (home, question bank and mine) each own one fragment in fl_main. onCreate adds any
 * fragment the manager does not already hold under "tab0" to "tab2", hides all but the first, and
 * marks tab 0 selected. showTab swaps visibility with hide and show and records the index in
 * current. onBackPressed uses current to give the visible fragment the first chance at the back
 * key. The home fragment's callback switches to tab 1.
 */
package com.zalronix.ybgk.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.base.BaseActivity;
import com.zalronix.ybgk.fragment.HomeFragment;
import com.zalronix.ybgk.fragment.LineTestFragment;
import com.zalronix.ybgk.fragment.MyPagerFragment;
import com.zalronix.ybgk.fragment.backFragment.BackHandledFragment;

/**
 * 主页：首页 / 题库 / 我的 三个标签，fragment 只添加一次，用 show/hide 切换
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * fragments and tabs share the indexes 0 to 2 in home, question-bank, mine order. current is
     * the index of the visible one.
     */
    private Fragment[] fragments = new Fragment[3];
    private TextView[] tabs = new TextView[3];
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs[0] = findViewById(R.id.tv_tab_home);
        tabs[1] = findViewById(R.id.tv_tab_tiku);
        tabs[2] = findViewById(R.id.tv_tab_my);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < 3; i++) {
            tabs[i].setOnClickListener(this);
            // Looking fragments up by tag reuses any the manager restored after the activity was
            // recreated, so they are not added a second time.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? HomeFragment.newInsteance() : i == 1 ? new LineTestFragment() : new MyPagerFragment();
                ft.add(R.id.fl_main, fragments[i], "tab" + i);
            }
            if (i > 0) {
                ft.hide(fragments[i]);
            }
        }
        // All adds and hides go into this one commit, with tab 0 shown.
        ft.show(fragments[0]).commit();
        ((HomeFragment) fragments[0]).setCallBack(new HomeFragment.CallBack() {
            @Override
            public void getResult() {
                showTab(1);
            }
        });
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                showTab(0);
                break;
            case R.id.tv_tab_tiku:
                showTab(1);
                break;
            case R.id.tv_tab_my:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        // Tapping the tab that is already visible does nothing.
        if (index == current) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[index]).commit();
        current = index;
        selectTab(index);
    }

    private void selectTab(int index) {
        for (int i = 0; i < 3; i++) {
            tabs[i].setSelected(i == index);
            // The selected tab gets the first color and the others the second.
            tabs[i].setTextColor(i == index ? 0xFF3A7CF5 : 0xFF666666);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment f = fragments[current];
        // The activity handles back only when the visible fragment is not a BackHandledFragment,
        // or when its onBackPressed returns false.
        if (f instanceof BackHandledFragment && ((BackHandledFragment) f).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
