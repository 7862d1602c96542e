/*
 * Robolectric tests drive MainActivity's home tab against the test ApiServer and check both what
 * it shows and which activity each tap starts. Each test builds the activity with startHome and
 * waits in waitHome until the free-class list, the live state and the banner have all loaded. It
 * then clicks views and reads the next started intent through next, which also asserts the target
 * class. shown builds a list screen from such an intent and flattens its title and rows into one
 * string. It leaves that screen's ListView in the list field so a test can click a row next.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.fragment.HomeFragment;
import com.zalronix.ybgk.http.TGConsts;

import java.lang.reflect.Field;
import java.util.List;

import apiserver.ApiServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    /**
     * Set by startHome, and every view helper below reads from it, so startHome must run before
     * any of them.
     */
    private MainActivity main;
    /**
     * ListView of the screen most recently built by shown; it stays null until shown has run once
     * in the test.
     */
    private ListView list;

    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Banner banner() {
        return main.findViewById(R.id.home_banner);
    }

    /**
     * The home data counts as loaded only when all three parts are in: two free-class rows, the
     * live label text, and an adapter on the banner's first child (its ViewPager) reporting
     * exactly `images` pages. bannerClicks waits for 4 and later for 5, so a changed count shows
     * that a reload happened.
     */
    private void waitHome(int images) {
        RecyclerView free = main.findViewById(R.id.free_class_recycler);
        idleUntil(() -> free.getChildCount() == 2 && text(R.id.tv_live_state).equals("正在直播")
                && ((ViewPager) banner().getChildAt(0)).getAdapter().getCount() == images);
    }

    /**
     * Banner keeps its page views in the private field mViews. Reflection clicks the view at that
     * list index directly, so no swipe or auto-scroll is needed to reach it.
     */
    @SuppressWarnings("unchecked")
    private void clickBanner(int position) throws Exception {
        Field f = Banner.class.getDeclaredField("mViews");
        f.setAccessible(true);
        ((List<View>) f.get(banner())).get(position).performClick();
    }

    /**
     * Pops the next started intent and fails unless its component is class c. If nothing was
     * started, the null intent throws a NullPointerException at getComponent instead of failing an
     * assertion.
     */
    private static Intent next(Class<?> c) {
        Intent i = nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    // title and rows of a list screen started with this intent
    private String shown(Class<? extends Activity> c, Intent i) {
        // The screen is built from the captured intent, so its extras decide what it loads, just
        // as they would for a real start.
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        // Also stored in the list field so the caller can perform a row click on this same screen
        // afterwards.
        ListView lv = list = a.findViewById(R.id.listview);
        // The adapter is set only once the rows have arrived, so the row count is read only after
        // that.
        idleUntil(() -> lv.getAdapter() != null);
        StringBuilder s = new StringBuilder(((TextView) a.findViewById(R.id.tv_title)).getText());
        // Rows are appended after the title, each preceded by '|' and rendered with the item's
        // toString. A title with one row gives "申论入门|申论审题入门课", as startShowsHomeData expects.
        for (int k = 0; k < lv.getAdapter().getCount(); k++) s.append('|').append(lv.getAdapter().getItem(k));
        return s.toString();
    }

    @Test // launcher shows HomeFragment with its data; a free-class row opens that category's classes, a class its sessions
    public void startShowsHomeData() {
        startHome();
        // Tab fragments are looked up by the tags tab0 to tab2. The home one must be both attached
        // as a HomeFragment and visible.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(home instanceof HomeFragment && home.isVisible());
        waitHome(4);
        RecyclerView free = main.findViewById(R.id.free_class_recycler);
        assertEquals("行测入门", ((TextView) free.getChildAt(0)).getText().toString());
        assertEquals("申论入门", ((TextView) free.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_live).getVisibility());
        assertEquals("申论高分技巧公开课", text(R.id.tv_live_name));
        assertEquals("李老师   2024-06-01 19:00", text(R.id.tv_teacher_name));
        // Tapping the second free-class row must pass that row's category through the
        // paras_appbannerid extra, here "2".
        free.getChildAt(1).performClick();
        Intent i = next(FreeClassListActivity.class);
        assertEquals("2", i.getStringExtra("paras_appbannerid"));
        assertEquals("申论入门|申论审题入门课", shown(FreeClassListActivity.class, i));
        // With a null view and position 0, performItemClick fires the list's item listener for the
        // first row.
        list.performItemClick(null, 0, 0);
        Intent c = next(MyClassLiveActivity.class);
        assertEquals("104 申论审题入门课", c.getStringExtra("classid") + " " + c.getStringExtra("classname"));
    }

    @Test // offline layout, consult toast instead of opening; retry loads once back online
    public void offlineAndRetry() {
        // The current network info is saved before being replaced with null, so the test can
        // restore it before the retry.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        startHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_default).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_scrollView).getVisibility());
        assertEquals("网络连接失败", text(R.id.tv_default_title));
        click(R.id.layout_receive_material);
        assertEquals("网络不可用，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        // The offline tap shows only a toast and starts no activity.
        assertNull(nextStarted());
        shadowOf(cm).setActiveNetworkInfo(net);
        // With the network back, the retry button reloads the page, and waitHome(4) confirms the
        // full data arrived.
        click(R.id.btn_default);
        waitHome(4);
        assertEquals(View.GONE, main.findViewById(R.id.layout_default).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_scrollView).getVisibility());
    }

    @Test // onClick routes logged out, then logged in; the open-class list shows the open classes
    public void clickRoutes() {
        startHome();
        waitHome(4);
        click(R.id.layout_job_search);
        Intent i = next(ActivePageActivity.class);
        assertEquals("http://www.jobs-portal.example/jobsearch/search.html", i.getStringExtra("3"));
        // all_url is set for the job search page.
        assertTrue(i.getBooleanExtra("all_url", false));
        click(R.id.layout_receive_material);
        // The receive-material entry builds its page URL from LEYU_URL followed by a fixed number.
        assertEquals(TGConsts.LEYU_URL + "10095681", next(ActivePageActivity.class).getStringExtra("3"));
        click(R.id.layout_learning_progress);
        // While logged out, learning progress opens LoginActivity with goToPageType 0, and the
        // live card opens NickNameSettingActivity.
        assertEquals(0, next(LoginActivity.class).getIntExtra("goToPageType", -1));
        click(R.id.fl_live);
        i = next(NickNameSettingActivity.class);
        assertEquals("http://www.appsite.example/live/9001.html", i.getStringExtra("WebUrl"));
        assertEquals("申论高分技巧公开课", i.getStringExtra("LiveName"));
        click(R.id.layout_open_class);
        assertEquals("开班信息|2024国考开班|2024省考开班|面试特训开班",
                shown(OpenClassListActivity.class, next(OpenClassListActivity.class)));
        // The same two taps are repeated after login and now route elsewhere. The live card's URL
        // is built around the same live id as before, and the session's nickname is added.
        login("13800000001", "123456");
        click(R.id.layout_learning_progress);
        next(MyGradeActivity.class);
        click(R.id.fl_live);
        i = next(LiveNewActivity.class);
        assertEquals("考生小王", i.getStringExtra("NickName"));
        assertEquals("http://www.appsite.example/live/MobileLive.html?id=9001", i.getStringExtra("WebUrl"));
    }

    @Test // a banner position opens the entry whose image it shows; type 1 switches tab
    public void bannerClicks() throws Exception {
        // Logging in before startHome means the TGHtmlActivity intent carries the session's user
        // id 1001 in web_uid.
        login("13800000001", "123456");
        startHome();
        waitHome(4);
        // Positions are clicked in the order 2, 3, 0, 1. Position 1 goes last because it switches
        // tabs instead of starting an activity, which leaves home hidden.
        clickBanner(2);
        Intent i = next(TGHtmlActivity.class);
        assertEquals("501", i.getStringExtra("web_pid"));
        assertEquals("1001", i.getStringExtra("web_uid"));
        clickBanner(3);
        next(MockExamsActivity.class);
        clickBanner(0);
        i = next(ActivePageActivity.class);
        assertEquals("http://www.appsite.example/activity/1.html", i.getStringExtra("3"));
        assertEquals("1", i.getStringExtra("ACTIVE_ISSHARE"));
        assertEquals("1", i.getStringExtra("ActiveID"));
        clickBanner(1);
        // The type 1 entry shows tab1 and hides tab0. assertNull confirms it started no activity.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        assertNull(nextStarted());
        // the third entry gets an image: back on home the banner reloads with 5, position 2 is type 2
        Field d = ApiServer.class.getDeclaredField("d");
        // ApiServer keeps its served data in the private JsonObject d. Changing it in place alters
        // later responses without restarting the server.
        d.setAccessible(true);
        ((JsonObject) d.get(server)).getAsJsonObject("banners").getAsJsonArray("LunBo").get(2).getAsJsonObject()
                .addProperty("NewImage", "http://api.appsite.example/img/banner3.png");
        click(R.id.tv_tab_home);
        waitHome(5);
        clickBanner(2);
        next(OpenClassListActivity.class);
    }
}
