/*
 * Robolectric tests cover the mock-exam flow against the test server: MockExamsActivity for one
 * paper, MyMockPageActivity for past mocks, MockExamsQuestionsActivity for answering and
 * TestReportActivity for results. Helpers wait rather than idle once. click passes idleUntil a
 * condition that is already true, toast waits for a given toast text, started waits for the next
 * started intent and checks its class, and mock opens a paper by MOCK_EXAMS_PAGERID and waits for
 * its content. Answers persist in the QuestionsManager singleton between question screens and are
 * cleared on submit, as answerKeepSubmitReport checks.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import apiserver.ApiServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.been.MockBean;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.QuestionsManager;
import com.zalronix.ybgk.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MockExamTest extends AppTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    private static void toast(String s) {
        idleUntil(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent started(Class<?> c) {
        Intent[] i = new Intent[1];
        // The one-element array lets the lambda keep the intent it pulled. The condition both pops
        // and tests it, so the first non-null intent is returned.
        idleUntil(() -> (i[0] = nextStarted()) != null);
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    private static MockExamsActivity mock(int paperId) {
        MockExamsActivity a = Robolectric.buildActivity(MockExamsActivity.class,
                new Intent().putExtra("MOCK_EXAMS_PAGERID", paperId)).setup().get();
        // ll_content becomes visible once the paper data has loaded.
        idleUntil(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        return a;
    }

    private static void offline() {
        // Null network info makes the app see no network for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    // load logged out; login gate, purchase, share, my mocks, offline toast
    @Test
    public void loadAndActionsLoggedOut() {
        MockExamsActivity a = mock(0);
        assertEquals("万人模考", text(a, R.id.tv_title));
        assertEquals("2024年第二期万人模考", text(a, R.id.tv_model_test_title));
        assertEquals("06月01日 09:00-11:00", text(a, R.id.tv_model_test_time));
        // The joiner count is formatted into the sign_up_num string; signUp expects it to rise
        // from 120 to 121.
        assertEquals(String.format(a.getString(R.string.sign_up_num), 120), text(a, R.id.tv_joincount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_purchase).getVisibility());
        assertEquals("立即报名", text(a, R.id.tv_mock_sing_up));
        click(a, R.id.tv_mock_sing_up);
        assertEquals(0, started(LoginActivity.class).getIntExtra("goToPageType", -1));
        click(a, R.id.tv_purchase);
        Intent buy = started(TGHtmlActivity.class);
        assertEquals("501", buy.getStringExtra("web_pid"));
        // Logged out, web_uid is the empty string while web_pid still carries the paper's package
        // id.
        assertEquals("", buy.getStringExtra("web_uid"));
        click(a, R.id.tv_share);
        // Share starts a system chooser, so it is checked by action rather than by class.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        click(a, R.id.iv_float);
        started(MyMockPageActivity.class);
        offline();
        click(a, R.id.tv_mock_sing_up);
        // Offline, sign-up shows the no_network_upgrade toast and starts nothing, not even the
        // login screen.
        assertEquals(a.getString(R.string.no_network_upgrade), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    // an ended paper without a package or its title: disabled button, no purchase; no mock message: blank page
    @Test
    public void endedPaper() throws Exception {
        Field d = ApiServer.class.getDeclaredField("d");
        d.setAccessible(true);
        ((JsonObject) d.get(server)).getAsJsonObject("mockDefaults").remove("PackageTitle");
        MockExamsActivity a = mock(800);
        assertEquals("考试已结束", text(a, R.id.tv_mock_sing_up));
        assertFalse(a.findViewById(R.id.tv_mock_sing_up).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.tv_purchase).getVisibility());
        assertEquals("", text(a, R.id.tv_purchase_des));
        // showMockData is called directly with an empty MockMessage list to reach the empty-state
        // message without a request.
        a.showMockData(new Gson().fromJson("{\"MsgCode\":\"001\",\"Info\":{\"MockMessage\":[]}}", MockBean.class));
        assertEquals("暂无模考数据", text(a, R.id.tv_state_msg));
    }

    // sign-up when logged in, report before submitting; not-open paper waits
    @Test
    public void signUp() {
        login("13800000001", "123456");
        MockExamsActivity a = mock(0);
        click(a, R.id.tv_mock_sing_up);
        toast("报名成功");
        idleUntil(() -> text(a, R.id.tv_mock_sing_up).equals("开始考试"));
        assertEquals(String.format(a.getString(R.string.sign_up_num), 121), text(a, R.id.tv_joincount));
        click(a, R.id.tv_mock_report);
        // Before submitting, the report button shows a toast and starts nothing.
        toast("交卷后才能查看报告");
        assertNull(nextStarted());
        // For this paper, sign-up leads to the waiting state, and a second tap only toasts that
        // the exam has not started.
        MockExamsActivity b = mock(802);
        click(b, R.id.tv_mock_sing_up);
        idleUntil(() -> text(b, R.id.tv_mock_sing_up).equals("已报名，等待开考"));
        click(b, R.id.tv_mock_sing_up);
        toast("考试尚未开始");
        assertNull(nextStarted());
    }

    // a refused session shows the exit-login page
    @Test
    public void refusedSession() {
        login("13800000001", "123456");
        // Replacing the auth key with a value the server refuses sends MockExamsActivity, built
        // without a paper extra, to the exit-login state.
        TGConfig.setUserAuthKey("bad");
        MockExamsActivity a = Robolectric.buildActivity(MockExamsActivity.class).setup().get();
        idleUntil(() -> "登录已失效，请重新登录".equals(text(a, R.id.tv_state_msg)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_state_login).getVisibility());
        ViewGroup fl = a.findViewById(R.id.fl_content);
        // The last child of fl_content, the state page, must be visible.
        assertEquals(View.VISIBLE, fl.getChildAt(fl.getChildCount() - 1).getVisibility());
    }

    // my mocks lists submitted mocks; a row opens its report
    @Test
    public void myMocks() {
        login("13800000001", "123456");
        MyMockPageActivity a = Robolectric.buildActivity(MyMockPageActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.listview);
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        // A row joins the mock title and submit time with two spaces.
        assertEquals("2024年第一期万人模考  2024-03-15 11:00:00", lv.getAdapter().getItem(0));
        lv.performItemClick(null, 0, 0);
        Intent i = started(TestReportActivity.class);
        assertEquals("70015", i.getStringExtra("reportID"));
        assertEquals("MOCK_REPORT", i.getStringExtra("tag"));
    }

    /**
     * Option rows are found by matching the question text because the ViewPager's children are
     * only the pages it currently holds. An AssertionError naming the question is thrown if that
     * page is not among them.
     */
    private static View option(ViewPager vp, String question, int k) {
        for (int i = 0; i < vp.getChildCount(); i++) {
            View p = vp.getChildAt(i);
            if (question.equals(((TextView) p.findViewById(R.id.tv_mock_question_content)).getText().toString())) {
                return ((ViewGroup) p.findViewById(R.id.ll_mock_options)).getChildAt(k);
            }
        }
        throw new AssertionError(question);
    }

    /**
     * The choice label's text color is read; a selected option shows color_white.
     */
    private static int color(View row) {
        return ((TextView) row.findViewById(R.id.tv_choice)).getCurrentTextColor();
    }

    // start, answer, keep answers, submit, then the report shows the computed rate
    @Test
    public void answerKeepSubmitReport() {
        login("13800000001", "123456");
        // The test signs up for paper 801 through the API and keeps the report id that the
        // questions and report intents must carry.
        String rid = TGRequest.getInstance().getTgApi().toSingUp(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), 801)
                .toBlocking().first().getInfo().getReportId();
        // The controller is kept so the test can pause and resume the screen, which makes it
        // reload its button state.
        ActivityController<MockExamsActivity> mc = Robolectric.buildActivity(MockExamsActivity.class).setup();
        MockExamsActivity m = mc.get();
        idleUntil(() -> text(m, R.id.tv_mock_sing_up).equals("开始考试"));
        click(m, R.id.tv_mock_sing_up);
        Intent qi = started(MockExamsQuestionsActivity.class);
        assertEquals(801, qi.getIntExtra("paperId", 0));
        assertEquals(rid, qi.getStringExtra("reportId"));
        ActivityController<MockExamsQuestionsActivity> qc = Robolectric.buildActivity(MockExamsQuestionsActivity.class, qi).setup();
        MockExamsQuestionsActivity q = qc.get();
        idleUntil(() -> text(q, R.id.tv_total_num).equals("/5"));
        ViewPager vp = q.findViewById(R.id.vp_mockQuestions_content);
        String q1 = "他做事一向____，从不拖泥带水。", q2 = "“守株待兔”比喻：";
        option(vp, q1, 0).performClick();
        option(vp, q2, 3).performClick();
        // Choosing option index 0 stores reply "A" under question id 8011, and the second answer
        // is stored under paper 801.
        assertEquals("A", QuestionsManager.getSingleton().getAnswer(8011).getReplyAnswer());
        assertEquals(801, QuestionsManager.getSingleton().getAnswer(8012).getPaperId());
        int white = q.getResources().getColor(R.color.color_white);
        assertEquals(white, color(option(vp, q1, 0)));
        assertNotEquals(white, color(option(vp, q1, 1)));
        click(q, R.id.btn_datika_back);
        // The questions screen is torn down completely, so the restored selection below can only
        // come from the stored answers.
        qc.pause().stop().destroy();
        mc.pause().resume();
        idleUntil(() -> text(m, R.id.tv_mock_sing_up).equals("继续考试"));
        // A new questions screen built from the same intent shows the earlier selection again.
        MockExamsQuestionsActivity q3 = Robolectric.buildActivity(MockExamsQuestionsActivity.class, qi).setup().get();
        idleUntil(() -> text(q3, R.id.tv_total_num).equals("/5"));
        ViewPager vp3 = q3.findViewById(R.id.vp_mockQuestions_content);
        assertEquals(white, color(option(vp3, q1, 0)));
        click(q3, R.id.iv_datika);
        // The answer sheet counts the two answered questions out of five.
        assertEquals("已答 2 / 5", text(q3, R.id.tv_mock_datika_des));
        click(q3, R.id.tv_mock_tijiao);
        Intent r = started(TestReportActivity.class);
        assertEquals(rid, r.getStringExtra("reportID"));
        assertEquals("MOCK_REPORT", r.getStringExtra("tag"));
        assertTrue(q3.isFinishing());
        // Submitting opens the report with the same report id, finishes the questions screen and
        // removes the paper's stored answers, which are keyed by "801" as a string.
        assertTrue(QuestionsManager.getSingleton().getAllMockExamAnswers("801").isEmpty());
        mc.pause().resume();
        // After a resume, the submitted state disables the button, and the report button then
        // opens the same report.
        idleUntil(() -> text(m, R.id.tv_mock_sing_up).equals("已交卷"));
        assertFalse(m.findViewById(R.id.tv_mock_sing_up).isEnabled());
        click(m, R.id.tv_mock_report);
        Intent r2 = started(TestReportActivity.class);
        assertEquals(rid, r2.getStringExtra("reportID"));
        TestReportActivity t = Robolectric.buildActivity(TestReportActivity.class, r2).setup().get();
        idleUntil(() -> text(t, R.id.tv_ring_num).equals("20"));
    }
}
