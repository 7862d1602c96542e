/*
 * Robolectric tests of the answer-explanation screens for report 70009 (MockExpalinActivity and
 * TestExpalinActivity) and of CorrectActivity. Collect and correction requests go to ApiServer,
 * and the tests check the results there. collected re-reads IsCollect through the API, and
 * lastCorrection reads ApiServer's field d by reflection. open waits until the ll_jiexi layout is
 * visible, which marks that the report has loaded.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;
import com.google.gson.JsonObject;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExplainTest extends AppTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    private static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Passes the report id, paper 811, a tag and explain_tag; explain_tag picks wrong answers only
     * (explain_no_all) or all questions (explain_all).
     */
    private static <T extends Activity> T open(Class<T> c, String report, String tag) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("reportID", report).putExtra("PaperID", 811)
                .putExtra("tag", "moni_linian").putExtra("explain_tag", tag)).setup().get();
        idleUntil(() -> a.findViewById(R.id.ll_jiexi).getVisibility() == View.VISIBLE);
        return a;
    }

    // IsCollect of a question of report 70009, as the server has it now
    private static String collected(int sbjId) {
        // Fetches the explanation list with a blocking call and returns the IsCollect of the entry
        // whose SbjId matches, or null if no entry matches.
        for (TiKuJiXiBean.ListContainerBean b : TGRequest.getInstance().getTgApi()
                .getExplain(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), "70009", 1).toBlocking().first().ListContainer) {
            if (b.SbjId == sbjId) return b.IsCollect;
        }
        return null;
    }

    // wrong-only vs all, paging updates number and section
    @Test
    public void mockExplainCountsAndPaging() {
        login("13800000001", "123456");
        MockExpalinActivity a = open(MockExpalinActivity.class, "70009", "explain_no_all");
        // Report 70009 has 3 wrong answers out of 5 questions; page 1 is in 言语理解 and page 2 in
        // 数量关系.
        assertEquals("/3", text(a, R.id.tv_total_num));
        assertEquals("言语理解", text(a, R.id.tv_special_titile));
        ((ViewPager) a.findViewById(R.id.vp_mockjiexi_content)).setCurrentItem(1);
        assertEquals("2", text(a, R.id.tv_current_num));
        assertEquals("数量关系", text(a, R.id.tv_special_titile));
        // A second activity opened with explain_all counts all 5 questions.
        assertEquals("/5", text(open(MockExpalinActivity.class, "70009", "explain_all"), R.id.tv_total_num));
    }

    // collect, then uncollect through the dialog (cancel keeps it, OK removes it)
    @Test
    public void mockExplainCollect() {
        login("13800000001", "123456");
        MockExpalinActivity a = open(MockExpalinActivity.class, "70009", "explain_no_all");
        assertEquals("收藏", text(a, R.id.tv_soucang));
        // The label changes at once, before the server answers; the click is not followed by
        // idling, so the request is still pending.
        a.findViewById(R.id.iv_shoucang).performClick();
        assertEquals("已收藏", text(a, R.id.tv_soucang));
        // swiped to page 2 before the answer: page 1 keeps its confirmed state
        ViewPager vp = a.findViewById(R.id.vp_mockjiexi_content);
        // Swiping to page 2 while the collect request for 8111 is pending checks that the answer
        // marks page 1 rather than the current page; page 2's 8112 is already collected in the
        // server data.
        vp.setCurrentItem(1);
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", collected(8111));
        assertEquals("已收藏", text(a, R.id.tv_soucang));
        vp.setCurrentItem(0);
        assertEquals("已收藏", text(a, R.id.tv_soucang));
        vp.setCurrentItem(1);
        // On a collected question the button asks for confirmation in a dialog instead of sending
        // a request.
        click(a, R.id.iv_shoucang);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.cancleCollect), ((TextView) d.findViewById(R.id.tv_dialog_body)).getText().toString());
        // Cancel sends nothing, so both the label and the server flag stay collected.
        d.findViewById(R.id.btn_dialog_cancel).performClick();
        idleUntil(() -> true);
        assertEquals("已收藏", text(a, R.id.tv_soucang));
        assertEquals("1", collected(8112));
        click(a, R.id.iv_shoucang);
        // OK sends the uncollect; after its toast the label goes back to 收藏 and the server flag
        // reads "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(a, R.id.tv_soucang));
        assertEquals("0", collected(8112));
    }

    // logged out -> login page; offline collect -> toast, nothing sent
    @Test
    public void mockExplainLoginAndOffline() {
        // Without a login the screen shows the not-logged-in state, and its button opens
        // LoginActivity with goToPageType 0.
        MockExpalinActivity a = Robolectric.buildActivity(MockExpalinActivity.class,
                new Intent().putExtra("reportID", "70009")).setup().get();
        assertEquals(a.getString(R.string.ui_state_no_login), text(a, R.id.tv_state_msg));
        click(a, R.id.btn_state_login);
        Intent i = nextStarted();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("goToPageType", -1));
        login("13800000001", "123456");
        MockExpalinActivity b = open(MockExpalinActivity.class, "70009", "explain_all");
        // Going offline after loading makes the collect click stop at a toast before the label
        // changes.
        offline();
        click(b, R.id.iv_shoucang);
        assertEquals("亲，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(b, R.id.tv_soucang));
    }

    // test explanation with answer card, jump and correction
    @Test
    public void testExplainCardAndCorrect() {
        login("13800000001", "123456");
        TestExpalinActivity a = open(TestExpalinActivity.class, "70009", "explain_all");
        assertEquals("/5", text(a, R.id.tv_total_num));
        View card = a.findViewById(R.id.layout_datika);
        // The answer card lists 5 cells; clicking the fourth one (index 3) hides the card and
        // moves the pager to item 3, shown as number 4.
        click(a, R.id.iv_datika);
        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView rv = a.findViewById(R.id.rlc_datika);
        idleUntil(() -> rv.getChildCount() == 5);
        rv.getChildAt(3).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_jiexi_content)).getCurrentItem());
        assertEquals("4", text(a, R.id.tv_current_num));
        // The correction screen is started for the current question, 8114, with its id and type as
        // string extras.
        click(a, R.id.iv_correct);
        Intent i = nextStarted();
        assertEquals(CorrectActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("8114", i.getStringExtra("SubjectID"));
        assertEquals("1", i.getStringExtra("SubjectType"));
    }

    private static JsonObject lastCorrection() throws Exception {
        // Returns the first entry of "corrections" in field d, or null when none has been recorded
        // since the reset in setup.
        Field f = ApiServer.class.getDeclaredField("d");
        f.setAccessible(true);
        JsonObject d = (JsonObject) f.get(server);
        return d.has("corrections") ? d.getAsJsonArray("corrections").get(0).getAsJsonObject() : null;
    }

    private static CorrectActivity correct() {
        return Robolectric.buildActivity(CorrectActivity.class,
                new Intent().putExtra("SubjectID", "8114").putExtra("SubjectType", "1")).setup().get();
    }

    // no category -> no request; categories joined; submitted through the API
    @Test
    public void correctionSubmit() throws Exception {
        login("13800000001", "123456");
        CorrectActivity a = correct();
        // Submitting with no category checked only shows a toast, and lastCorrection being null
        // shows that no request was sent.
        click(a, R.id.tv_correct_tijiao);
        assertEquals("请选择纠错范围", ShadowToast.getTextOfLatestToast());
        assertNull(lastCorrection());
        // Options 1 and 3 end up as range, joined with a comma in order, and the content is sent
        // trimmed.
        click(a, R.id.ckb_option1);
        click(a, R.id.ckb_option3);
        ((EditText) a.findViewById(R.id.et_correct_content)).setText(" 答案应为C ");
        click(a, R.id.tv_correct_tijiao);
        // The activity finishes once the server has accepted the correction, so the test waits on
        // isFinishing.
        idleUntil(a::isFinishing);
        assertEquals("您的问题已提交", ShadowToast.getTextOfLatestToast());
        JsonObject c = lastCorrection();
        assertEquals("题干有误,解析有误", c.get("range").getAsString());
        assertEquals("答案应为C", c.get("content").getAsString());
        assertEquals("8114", c.get("subjectId").getAsString());
        assertEquals("1", c.get("subjectType").getAsString());
    }

    // 200-character limit and counter colours; offline toast
    @Test
    public void correctionLimitAndOffline() throws Exception {
        login("13800000001", "123456");
        CorrectActivity a = correct();
        EditText et = a.findViewById(R.id.et_correct_content);
        TextView num = a.findViewById(R.id.tv_input_num);
        // The text is 201 copies of one character: the field keeps 200, the counter turns red and
        // a toast warns about the limit.
        et.setText(new String(new char[201]).replace('\0', '字'));
        assertEquals(200, et.getText().length());
        assertEquals("200/200", num.getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_f05b48), num.getCurrentTextColor());
        assertEquals("仅限200字以内哦", ShadowToast.getTextOfLatestToast());
        // Below the limit the counter shows length/200 in grey again, here 3/200.
        et.setText("错别字");
        assertEquals("3/200", num.getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_999999), num.getCurrentTextColor());
        click(a, R.id.ckb_option2);
        // Submitting offline with a category checked passes validation but shows the no-network
        // toast, keeps the activity open and records nothing.
        offline();
        click(a, R.id.tv_correct_tijiao);
        assertEquals(a.getString(R.string.default_no_network_title), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(lastCorrection());
    }
}
