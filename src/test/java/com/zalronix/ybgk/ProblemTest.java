/*
 * Exercises asking a question and following one up, with Robolectric building each screen from the
 * intent the previous screen started and handing results back by hand through the shadows. The
 * static helpers chain together: ask builds the ask screen and fills its text, submit taps send
 * and reads the newest toast, sent waits for the screen to close with RESULT_OK, pick runs a
 * picker screen and feeds its result back, and rows reads the detail list. Both tests log in
 * first, and later assertions depend on the rows that earlier steps stored on the API server.
 */
package com.zalronix.ybgk;

import static com.zalronix.ybgk.ReportTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class ProblemTest extends AppTest {
    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static ProblemAskActivity ask(Intent i, String text) {
        ProblemAskActivity a = start(ProblemAskActivity.class, i);
        ((EditText) a.findViewById(R.id.et_content)).setText(text);
        return a;
    }

    /**
     * Returns the latest toast of the whole run, so a tap that shows no toast would return an
     * older text; the checks in askQuestion rely on each failed submit showing a new one.
     */
    static String submit(ProblemAskActivity a) {
        tap(a.findViewById(R.id.btn_right));
        return ShadowToast.getTextOfLatestToast();
    }

    static void sent(ProblemAskActivity a) {
        submit(a);
        // Waits for the screen to finish before reading the result code it set.
        idleUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    // picker c from row id: click its row i, hand its result back
    static void pick(ProblemAskActivity a, int id, Class<? extends Activity> c, int i) {
        tap(a.findViewById(id));
        // The picker is built from the very intent the ask screen started, so it gets the same
        // extras, and receiveResult below finds the pending request by that same intent.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        Activity p = start(c, r.intent);
        ListView lv = p.findViewById(R.id.listview);
        // The list is filled after a load, so clicking before the adapter exists would fail.
        idleUntil(() -> lv.getAdapter() != null);
        // Clicks row i, passing i as both position and id; the picker's result code and intent
        // read below come from this click.
        lv.performItemClick(null, i, i);
        shadowOf(a).receiveResult(r.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    static String rows(ProblemDetailActivity d, int n) {
        RecyclerView rv = d.findViewById(R.id.recyclerview);
        // Waits for exactly n rows; each must also be laid out, since
        // findViewHolderForAdapterPosition gives null for a row without a view holder.
        idleUntil(() -> rv.getAdapter().getItemCount() == n);
        String s = "";
        for (int i = 0; i < n; i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each row adds type, then content, then a comma, e.g. 提问 + question text + ",".
            s += t(v, R.id.tv_problem_type) + t(v, R.id.tv_problem_content) + ",";
        }
        return s;
    }

    @Test // checks, pickers, submit stored, RESULT_OK
    public void askQuestion() {
        login1();
        // The text is four characters between two spaces; it first fails the course and type
        // checks, which come before the length check.
        ProblemAskActivity a = ask(new Intent(), " 四个字符 ");
        assertEquals("请选择所属课程", submit(a));
        pick(a, R.id.ll_belong_class, BelongClassFirstActivity.class, 1);
        assertEquals("请选择问题分类", submit(a));
        pick(a, R.id.ll_question_type, ProblemTypeActivity.class, 1);
        View v = root(a);
        assertEquals("行测-数量关系题目疑问", t(v, R.id.tv_belong_class) + t(v, R.id.tv_question_type));
        // Only now does the length check fail: trimmed, the text is four characters, below the
        // minimum of five, although with its spaces it is six.
        assertEquals("请输入5-500字以内的问题", submit(a));
        EditText et = a.findViewById(R.id.et_content);
        // 600 characters are set, but the field keeps 500 and shows the limit toast.
        et.setText(new String(new char[600]).replace('\0', '字'));
        assertEquals(500, et.length());
        assertEquals("最多输入500字", ShadowToast.getTextOfLatestToast());
        // The stored row at the end has no surrounding spaces, so the text is trimmed before it is
        // sent.
        et.setText(" 数量关系怎么快速列方程？ ");
        sent(a);
        // The new question is opened as problemId 2, one above problem 1, which the detail test
        // reads.
        assertEquals("提问数量关系怎么快速列方程？,", rows(start(ProblemDetailActivity.class, new Intent().putExtra("problemId", 2)), 1));
    }

    @Test // detail; follow-up with an image (permission, picker, upload); reload in time order; back result
    public void detailAndFollowUpWithImage() throws Exception {
        login1();
        ProblemDetailActivity d = start(ProblemDetailActivity.class, new Intent().putExtra("problemId", 1));
        String q = "提问逻辑填空题怎样快速排除选项？,", reply = "老师回复先看语境的感情色彩，再看搭配。,";
        // Problem 1 starts with two items, the question and then a teacher reply.
        assertEquals(q + reply, rows(d, 2));
        tap(d.findViewById(R.id.btn_ask));
        assertEquals("ProblemAskActivity true 1", started("is_ask_again", "problemId"));
        IntentForResult r = shadowOf(d).getNextStartedActivityForResult();
        ProblemAskActivity a = ask(r.intent, "能再举个例子吗？");
        // Follow-up mode hides the course and type rows.
        assertFalse(a.findViewById(R.id.ll_belong_class).isShown() || a.findViewById(R.id.ll_question_type).isShown());
        RecyclerView grid = a.findViewById(R.id.recycler);
        // Without the storage permission, clicking the first grid cell shows the permission dialog
        // and starts no picker.
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("一步公考需要下列权限才可以 正常使用", ((TextView) dialog.findViewById(R.id.tv_dialog_body)).getText());
        dialog.dismiss();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // Granting through the application shadow lets the second click start the
        // ACTION_GET_CONTENT picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        grid.getChildAt(0).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A three-byte temporary file is handed back as the picked item through its file URI.
        File f = File.createTempFile("pic", ".jpg");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idleUntil(() -> grid.getChildCount() == 2);
        sent(a);
        // Passing the ask screen's result back makes the detail screen reload, with the follow-up
        // last.
        shadowOf(d).receiveResult(r.intent, shadowOf(a).getResultCode(), null);
        assertEquals(q + reply + "追问能再举个例子吗？,", rows(d, 3));
        // Reads the problem straight from the API through the app's own client; the third item,
        // the follow-up, carries the one uploaded attachment.
        assertEquals(1, TGRequest.getInstance().getTgApi().getProblemDetail(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), 1)
                .toBlocking().first().Info.get(2).Attachments.size());
        d.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }
}
