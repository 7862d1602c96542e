/*
 * Robolectric tests cover MainActivity's bottom tabs, whose fragments are found under the tags
 * tab0, tab1 and tab2 and switched by hiding and showing. show taps a tab, waits until its
 * fragment is visible, and asserts that it is the only one of the three that is not hidden. opens
 * taps a view inside a fragment's layout and asserts which activity was started.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.http.TGConsts;


import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends AppTest {
    private MainActivity main;

    private Fragment tab(int i) {
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    // clicks a tab and checks only that tab's fragment is shown
    private Fragment show(int tabId, int i) {
        main.findViewById(tabId).performClick();
        idleUntil(() -> tab(i).isVisible());
        // Every index other than i must be hidden; the loop covers only the three known tabs.
        for (int k = 0; k < 3; k++) assertEquals(k != i, tab(k).isHidden());
        return tab(i);
    }

    private static Intent opens(Fragment f, int id, Class<?> c) {
        f.getView().findViewById(id).performClick();
        // Idling the main looper lets the click's posted work run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test // 题库 tab by show/hide; its entries open 错题, records and mock reports; back to home
    public void lineTestTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment f = show(R.id.tv_tab_tiku, 1);
        assertEquals("题库", ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString());
        opens(f, R.id.tv_cuoti, TiKuKaoShiActivity.class);
        opens(f, R.id.tv_record, MyGradeActivity.class);
        opens(f, R.id.tv_report, MyMockPageActivity.class);
        // Returning home checks that tab0 is shown again and the other two are hidden.
        show(R.id.tv_tab_home, 0);
    }

    @Test // 我的 tab entries logged out; once logged in the nickname shows and the header opens nothing
    public void myTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment f = show(R.id.tv_tab_my, 2);
        TextView name = f.getView().findViewById(R.id.my_personal_center_name_tv);
        assertEquals("点击登录", name.getText().toString());
        // While logged out, the header opens LoginActivity with goToPageType 0.
        assertEquals(0, opens(f, R.id.my_personal_center, LoginActivity.class).getIntExtra("goToPageType", -1));
        opens(f, R.id.item_cache_download, ClassCacheActivity.class);
        opens(f, R.id.item_my_mock_exam, MyMockPageActivity.class);
        assertEquals(TGConsts.LEYU_URL + "10095681",
                opens(f, R.id.item_customer_service, ActivePageActivity.class).getStringExtra("3"));
        assertEquals(TGConsts.UserAgreements_URL,
                opens(f, R.id.item_my_agreement, ActivePageActivity.class).getStringExtra("3"));
        login("13800000001", "123456");
        // Leaving the tab and coming back is what lets it show the nickname. name is the same
        // TextView found before login, so the fragment's view was updated in place.
        show(R.id.tv_tab_home, 0);
        show(R.id.tv_tab_my, 2);
        assertEquals("考生小王", name.getText().toString());
        f.getView().findViewById(R.id.my_personal_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once logged in, tapping the header starts nothing.
        assertNull(nextStarted());
    }
}
