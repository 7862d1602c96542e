/*
 * Tests the report screen for several report tags and provides the static helpers that the other
 * screen tests import. The helpers turn screen state into short strings that a single assertEquals
 * can compare: the text of a view, a cell's mark taken from the resource its background came from,
 * the ring's texts joined, every answer cell, and the class and extras of the next started
 * activity. The event field collects strings posted on EventBus, but only after paperReport
 * registers the test.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import com.google.gson.Gson;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.been.TestReportBean.InfoBean;
import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.utils.TGConfig;
import java.util.*;
import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

// Test report; its static helpers serve RecordTest, WrongPracticeTest and ProblemTest too
public class ReportTest extends AppTest {
    /**
     * Extras read from the explanation screen's intent, in this order; a missing one prints as
     * null, as the MOCK_REPORT asserts show.
     */
    static final String[] KEYS = {"reportID", "explain_tag", "PaperID", "tag"};
    String event;

    @Subscribe
    public void onEvent(String e) {
        event = e;
    }

    static void login1() {
        login("13800000001", "123456");
    }

    static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The view under id must be a TextView, or the cast fails.
     */
    static String t(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // click, then idle so that ButterKnife's click guard lets the next click through
    static void tap(View v) {
        v.performClick();
        idleUntil(() -> true);
    }

    // loading page text (last child of fl_content), "" while hidden
    static String msg(View root) {
        ViewGroup fl = root.findViewById(R.id.fl_content);
        // Assumes the state page is the last child added to fl_content.
        View p = fl.getChildAt(fl.getChildCount() - 1);
        return p.getVisibility() == View.VISIBLE ? t(p, R.id.tv_state_msg) : "";
    }

    // marks: + right, x wrong, o unanswered, s selected
    static String mark(View c) {
        // Compares the resource id the background drawable was created from; any drawable not
        // listed gives "?". For example, a cell with text 1 on the right shape reads "1+".
        int bg = shadowOf(c.getBackground()).getCreatedFromResId();
        return ((TextView) c).getText() + (bg == R.drawable.round_right_shape ? "+" : bg == R.drawable.round_wrong_shape ? "x"
                : bg == R.drawable.bg_option_shape ? "o" : bg == R.drawable.bg_tijiao_shape ? "s" : "?");
    }

    static TestReportActivity open(String id, String tag) {
        return Robolectric.buildActivity(TestReportActivity.class, new Intent().putExtra("reportID", id).putExtra("tag", tag)).setup().get();
    }

    static String ring(TestReportActivity a) {
        View v = root(a);
        // Joins title, ring description, number and unit with no separator, as in 正确率60%.
        return t(v, R.id.tv_report_title) + t(v, R.id.tv_ring_des) + t(v, R.id.tv_ring_num) + t(v, R.id.tv_unit);
    }

    static String cells(TestReportActivity a) {
        RecyclerView rv = a.findViewById(R.id.rlv_result);
        String s = "";
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each cell must have a view holder, so the grid has to be fully laid out.
            s += mark(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_datika_option));
        }
        return s;
    }

    // the next started activity's class and the given extras
    static String started(String... keys) {
        Intent e = nextStarted();
        // Strips the package part of the short class name, so .activity.LoginActivity becomes
        // LoginActivity.
        String s = e.getComponent().getShortClassName().replace(".activity.", "");
        // A key missing from the extras adds " null"; with no keys, as for LoginActivity, only the
        // class name is returned.
        for (String k : keys) s += " " + e.getExtras().get(k);
        return s;
    }

    static String click(TestReportActivity a, int id, String... keys) {
        tap(a.findViewById(id));
        return started(keys);
    }

    static RecyclerView loaded(TestReportActivity a) {
        RecyclerView tree = a.findViewById(R.id.rlv_situation);
        // Eight is the section and point rows of report 70010 together, so reaching it means the
        // report has loaded.
        idleUntil(() -> tree.getAdapter().getItemCount() == 8);
        return tree;
    }

    @Test // ring, grid, sections, comments, explanations, consult, back event
    public void paperReport() {
        login1();
        TestReportActivity a = open("70010", "moni_linian");
        RecyclerView tree = loaded(a);
        assertEquals("2022年省考行测真题(节选)正确率60%", ring(a));
        // Five questions with three right, so the ring shows 3 * 100 / 5 = 60%.
        assertEquals("1+2o3+4+5x", cells(a));
        String rows = "";
        for (int i = 0; i < 8; i++) {
            // Holders are created and bound by hand so that rows not laid out on screen are read
            // as well.
            RecyclerView.ViewHolder h = tree.getAdapter().createViewHolder(tree, 0);
            tree.getAdapter().bindViewHolder(h, i);
            rows += t(h.itemView, R.id.tv_report_name) + t(h.itemView, R.id.tv_report_num) + ",";
        }
        assertEquals("言语理解1/2,片段阅读1/1,逻辑填空0/1,数量关系1/2,数学运算0/1,数字推理1/1,判断推理1/1,逻辑判断1/1,", rows);
        ListAdapter c = ((ListView) a.findViewById(R.id.lst_assessment)).getAdapter();
        // A rate of 60 falls in the server's 60 to 79 band, whose comment list has two lines; the
        // second is this one.
        assertEquals("2建议重点复习错题。", c.getCount() + "" + c.getItem(1));
        // The two explanation buttons differ only in explain_tag: wrong answers only, or all.
        assertEquals("TestExpalinActivity 70010 explain_no_all 812 moni_linian", click(a, R.id.tv_baogao_jiexi, KEYS));
        assertEquals("TestExpalinActivity 70010 explain_all 812 moni_linian", click(a, R.id.tv_baogao_all_jiexi, KEYS));
        // The consultation link opens a page at LEYU_URL plus a fixed suffix, under the extra key
        // "3".
        assertEquals("ActivePageActivity " + TGConsts.LEYU_URL + "10100852", click(a, R.id.tv_consultation, "3"));
        // Registering only now means that event holds what the back button posts.
        EventBus.getDefault().register(this);
        tap(a.findViewById(R.id.btn_datika_back));
        assertEquals("refresh_tag", event);
        assertTrue(a.isFinishing());
    }

    @Test // a count tag; MOCK_REPORT rate and MockExpalinActivity
    public void otherTags() {
        login1();
        TestReportActivity a = open("70013", "special");
        // A special-practice report shows the count of right answers instead of a rate.
        idleUntil(() -> ring(a).equals("数量关系专项练习答对2题"));
        TestReportActivity m = open("70015", "MOCK_REPORT");
        idleUntil(() -> ring(m).equals("2024年第一期万人模考正确率50%"));
        // A MOCK_REPORT report opens the mock explanation screen and sends no PaperID or tag.
        assertEquals("MockExpalinActivity 70015 explain_no_all null null", click(m, R.id.tv_baogao_jiexi, KEYS));
        assertEquals("MockExpalinActivity 70015 explain_all null null", click(m, R.id.tv_baogao_all_jiexi, KEYS));
    }

    @Test // logged out / refused -> login page; another user's report -> nothing
    public void loginPageAndForeignReport() {
        TestReportActivity a = open("70010", "moni_linian");
        assertEquals(a.getString(R.string.ui_state_no_login), msg(root(a)));
        assertEquals("LoginActivity", click(a, R.id.btn_state_login));
        login1();
        // With a wrong auth key, the server refuses the report and the screen shows the
        // login-expired message.
        TGConfig.setUserAuthKey("bad");
        TestReportActivity s = open("70010", "moni_linian");
        idleUntil(() -> msg(root(s)).equals("登录已失效，请重新登录"));
        login1();
        // Report 70016 belongs to another user, so the server refuses it and nothing is filled in.
        TestReportActivity o = open("70016", "moni_linian");
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        idleUntil(() -> !d.isShowing());
        assertEquals("", ring(o) + msg(root(o)));
        assertNull(((RecyclerView) o.findViewById(R.id.rlv_result)).getAdapter());
    }

    @Test // a second, shorter report shows exactly its own cells
    public void shorterSecondReport() {
        login1();
        TestReportActivity a = open("70010", "moni_linian");
        RecyclerView tree = loaded(a);
        // Feeds a two-question report straight into showReport after the five-question one; with
        // no section list, the tree empties.
        a.showReport(Arrays.asList(new Gson().fromJson("{LstTExamSubjects:[{DefineNO:Q1,JudgeResult:2},{DefineNO:Q2,JudgeResult:1}],LstAnalysis:[]}", InfoBean.class)));
        idleUntil(() -> tree.getAdapter().getItemCount() == 0);
        // JudgeResult 2 marks wrong and 1 marks right; none of the earlier five cells remain.
        assertEquals("Q1xQ2+", cells(a));
    }
}
