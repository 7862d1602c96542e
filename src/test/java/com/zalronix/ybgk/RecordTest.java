/*
 * Checks the study record screen, whose tabs are fragments told apart by their study_record_type
 * argument. Each test calls open, which keeps the activity controller in c so that destroy, run
 * after every test, can pause, stop and destroy the screen; a test that never called open would
 * fail there on a null c. tab, list and row find a tab's views and read one row, clicking it to
 * capture the report screen it starts.
 */
package com.zalronix.ybgk;

import static com.zalronix.ybgk.ReportTest.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import apiserver.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronix.ybgk.activity.*;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordTest extends AppTest {
    ActivityController<MyGradeActivity> c;

    @After
    public void destroy() {
        c.pause().stop().destroy();
    }

    MyGradeActivity open() {
        c = Robolectric.buildActivity(MyGradeActivity.class).setup();
        return c.get();
    }

    // the root view of the tab's RecordFragment
    static View tab(MyGradeActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("study_record_type") == type) return f.getView();
        }
        return null;
    }

    static RecyclerView list(MyGradeActivity a, int type) {
        return tab(a, type).findViewById(R.id.record_recyclerview);
    }

    // row i: title, time, the report it opens
    static String row(RecyclerView rv, int i) {
        // Position 0 is the list header, so row i sits at adapter position i + 1.
        View v = rv.findViewHolderForAdapterPosition(i + 1).itemView;
        v.performClick();
        return t(v, R.id.tv_record_title) + " " + t(v, R.id.tv_time) + " " + started("reportID", "tag");
    }

    @Test // pages of 10, load-more off at 12; tab 2 = type 1; rows open their report
    public void pagingAndTabs() {
        login1();
        MyGradeActivity a = open();
        RecyclerView rv = list(a, 0);
        // header + 10 rows + load-more footer; the stand-in may load page 2 by itself
        idleUntil(() -> rv.getAdapter().getItemCount() >= 12);
        assertEquals("2022年省考行测真题(节选) 2024-04-12 10:00:00 TestReportActivity 70012 moni_linian", row(rv, 0));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Scrolling to the end loads page two: the header plus 12 rows makes 13, and with all 12
        // loaded the load-more footer is gone.
        idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        // Row 11 (position 12) must be laid out before row() can read it.
        rv.scrollToPosition(12);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(12) != null);
        // Rows run newest first, so the last row has the earliest time.
        assertEquals("2023年国考行测真题(节选) 2024-04-01 10:00:00 TestReportActivity 70001 moni_linian", row(rv, 11));
        // Still 13 after the scroll, so no third page was asked for.
        assertEquals(13, rv.getAdapter().getItemCount());
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView rv2 = list(a, 1);
        idleUntil(() -> rv2.getAdapter().getItemCount() == 3);
        assertEquals("数量关系专项练习 2024-04-21 10:00:00 TestReportActivity 70014 special", row(rv2, 0));
    }

    @Test // a server error shows its message and leaves no progress dialog up
    public void failedLoad() throws Exception {
        login1();
        // Replaces the server's paper list in its private data with an empty array; the record
        // list then cannot look up paper titles, and the server answers with an error.
        Field d = ApiServer.class.getDeclaredField("d");
        d.setAccessible(true);
        ((JsonObject) d.get(server)).add("papers", new JsonArray());
        open();
        idleUntil(() -> "服务器出错".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog shown for the load must be dismissed after the failure as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test // login page; after the login event: blank page (1002) / list (1001)
    public void loginPageThenRefresh() {
        MyGradeActivity a = open();
        View tab = tab(a, 0);
        assertEquals(a.getString(R.string.to_login_cjs_mess), msg(tab));
        tab.findViewById(R.id.btn_state_login).performClick();
        // This screen's login button passes goToPageType 1.
        assertEquals("LoginActivity 1", started("goToPageType"));
        login("13800000002", "abcdef");
        // Logging in alone does not reload the tab; this event does. The second user has no
        // records, so the empty-list message shows.
        EventBus.getDefault().post("evenbus_tag_refresh");
        idleUntil(() -> msg(tab).equals(a.getString(R.string.no_julu)));
        login1();
        EventBus.getDefault().post("evenbus_tag_refresh");
        // User 1001 has records, so the list fills and the state page hides.
        idleUntil(() -> list(a, 0).getAdapter().getItemCount() >= 12);
        assertEquals("", msg(tab));
    }
}
