/*
 * Robolectric tests of a class's session list (MyClassLiveActivity with MyClassLivingFragment),
 * the live room LiveNewActivity and NickNameSettingActivity. The list tests check that loaded
 * sessions are written to the course provider through TgDataApi. They also check that a refresh
 * rewrites rows but keeps the local download fields. A row click opens the live room when a
 * nickname is stored and the nickname screen when it is not. The live-room and nickname tests
 * build those activities directly from intent extras.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.fragment.MyClassLivingFragment;
import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.provider.*;
import com.zalronix.ybgk.utils.TGConfig;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClassSessionsTest extends AppTest {
    /**
     * The field initializer runs for each test instance, after Robolectric has created the
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MyClassLiveActivity a;

    private void open(String classId) {
        Intent i = new Intent(app, MyClassLiveActivity.class).putExtra("classid", classId).putExtra("classname", "言语理解精讲班");
        a = Robolectric.buildActivity(MyClassLiveActivity.class, i).setup().get();
    }

    private View frag(int id) {
        return a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a stored session by its server id, for example 30110 for session 10 of class 301;
     * returns null when it is not stored.
     */
    private TgCourseData row(int id) {
        return TgDataApi.getCursorData(app, id);
    }

    /**
     * Waits for page 1 (10 sessions plus header and footer, 12 items) and a bound first session at
     * position 1, then clicks it and returns the intent it started.
     */
    private Intent clickFirstRow(RecyclerView rv) {
        idleUntil(() -> rv.getAdapter().getItemCount() == 12 && rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        return nextStarted();
    }

    // title, page 1 then 12, sessions stored, refresh updates rows (keeps a downloaded handout), a row opens the live room
    @Test
    public void sessionsStoredAndOpenLive() throws Exception {
        login("13800000001", "123456");
        open("301");
        assertEquals("言语理解精讲班", text(a.getWindow().getDecorView(), R.id.tv_title));
        XRecyclerView rv = (XRecyclerView) frag(R.id.live_detail_recyclerview);
        // Waiting for row 30110 as well makes sure the page has been written to storage, not only
        // shown.
        idleUntil(() -> rv.getAdapter().getItemCount() == 12 && row(30110) != null);
        assertEquals("第1讲", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_live_class_name));
        // Only page 1 is stored at this point, so there are 10 rows.
        assertEquals(10, TgDataApi.getAllCourses(app).size());
        TgCourseData c = row(30101);
        assertEquals(301, c.classId);
        assertEquals("王老师", c.teacherName);
        assertEquals("http://api.appsite.example/handouts/30101.pdf", c.downloadPdfUrl);
        // A session without a handout is stored with an empty url, not null.
        assertEquals("", row(30103).downloadPdfUrl);
        rv.scrollToPosition(11);
        // Load-more appends page 2 and stores it; the wait for row 30112 confirms the write.
        idleUntil(() -> rv.getAdapter().getItemCount() == 13 && row(30112) != null);
        rv.scrollToPosition(0);
        // Local edits to 30110 (a stale name, download status 4 and a pdf path) show which fields
        // a refresh overwrites.
        c = row(30110);
        c.name = "旧";
        c.downloadPdfStatus = 4;
        c.pdfPath = "/p.pdf";
        c.update(app);
        // The fragment's private refresh listener is called by reflection, which triggers a
        // refresh without a pull gesture.
        Field f = MyClassLivingFragment.class.getDeclaredField("loadingListener");
        f.setAccessible(true);
        ((XRecyclerView.LoadingListener) f.get(a.getSupportFragmentManager().getFragments().get(0))).onRefresh();
        // The refresh restores the server name 第10讲 but keeps downloadPdfStatus and pdfPath, and
        // the stored count stays 12, so rows are updated rather than duplicated.
        idleUntil(() -> "第10讲".equals(row(30110).name));
        assertEquals(12, TgDataApi.getAllCourses(app).size());
        assertEquals(4, row(30110).downloadPdfStatus);
        assertEquals("/p.pdf", row(30110).pdfPath);
        Intent next = clickFirstRow(rv);
        assertEquals(LiveNewActivity.class.getName(), next.getComponent().getClassName());
        String x = "";
        // Joins the six live extras in order, each followed by a comma, so a single assertion
        // checks all of them.
        for (String k : new String[]{"NickName", "LiveName", "LiveId", "TeacherName", "LiveTime", "EndTime"}) x += next.getStringExtra(k) + ",";
        assertEquals("考生小王,第1讲,30101,王老师,2024-06-01 19:00,2024-06-01 21:00,", x);
    }

    // without a stored nickname a row opens the nickname setting with the live extras
    @Test
    public void noNicknameOpensSetting() {
        // This account's login yields no usable nickname, so a row opens NickNameSettingActivity
        // with the live extras but without NickName.
        login("13800000002", "abcdef");
        open("301");
        Intent next = clickFirstRow((RecyclerView) frag(R.id.live_detail_recyclerview));
        assertEquals(NickNameSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("第1讲", next.getStringExtra("LiveName"));
        assertFalse(next.hasExtra("NickName"));
    }

    // offline shows the retry layout; retry loads class 302, which is empty
    @Test
    public void offlineThenEmptyClass() {
        login("13800000001", "123456");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        open("302");
        View def = frag(R.id.layout_default);
        assertEquals(View.VISIBLE, def.getVisibility());
        assertEquals(a.getString(R.string.default_no_network_title), text(def, R.id.tv_default_title));
        // After reconnecting, the fragment's retry loads class 302, which is empty, so the same
        // layout switches to the no-session text and hides its button.
        shadowOf(cm).setActiveNetworkInfo(net);
        def.findViewById(R.id.btn_default).performClick();
        idleUntil(() -> text(def, R.id.tv_default_title).equals(a.getString(R.string.live_null_class)));
        assertEquals(View.GONE, def.findViewById(R.id.btn_default).getVisibility());
        assertEquals(View.GONE, frag(R.id.live_detail_recyclerview).getVisibility());
    }

    /**
     * Clicks the view and drains the main looper once, so posted work such as toasts and activity
     * starts has run.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    // live room shows the extras; share, consult, swap, collect panel, local video, back
    @Test
    public void liveRoom() {
        // No login is needed here: the live room shows only what the extras give it.
        Intent i = new Intent(app, LiveNewActivity.class).putExtra("LiveName", "第1讲").putExtra("TeacherName", "王老师")
                .putExtra("LiveTime", "19:00").putExtra("EndTime", "21:00").putExtra("NickName", "小王");
        LiveNewActivity l = Robolectric.buildActivity(LiveNewActivity.class, i).setup().get();
        View root = l.getWindow().getDecorView();
        assertEquals("第1讲", text(root, R.id.tv_live_title));
        assertEquals("主讲：王老师    19:00 - 21:00", text(root, R.id.tv_students));
        click(l, R.id.btn_share);
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share goes through UMShare's chooser, and the sent text ends with the share link because
        // UMShare appends the url after the text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(TGConsts.SHARE_OPEN_LIVE));
        click(l, R.id.btn_consult);
        next = nextStarted();
        assertEquals(ActivePageActivity.class.getName(), next.getComponent().getClassName());
        // Consult opens ActivePageActivity with the consult URL constant plus a fixed suffix under
        // the extra key "3".
        assertEquals(TGConsts.LEYU_URL + "10095681", next.getStringExtra("3"));
        ViewGroup max = l.findViewById(R.id.layout_max), min = l.findViewById(R.id.layout_min);
        // btn_full puts the video view in the large container and the document view in the small
        // one; btn_change then swaps them, so the document view takes the large container.
        click(l, R.id.btn_full);
        assertEquals(R.id.gs_video_view, max.getChildAt(0).getId());
        assertEquals(R.id.gs_doc_view, min.getChildAt(0).getId());
        click(l, R.id.btn_change);
        assertEquals(R.id.gs_doc_view, max.getChildAt(0).getId());
        View panel = l.findViewById(R.id.live_collect_data_rl);
        click(l, R.id.live_collect_data);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(l, R.id.live_collect_close);
        assertEquals(View.GONE, panel.getVisibility());
        click(l, R.id.btnCloseLocalVideo);
        assertEquals(View.GONE, l.findViewById(R.id.locVideoGroup).getVisibility());
        click(l, R.id.btn_back);
        assertTrue(l.isFinishing());
    }

    // nickname setting refuses an empty name, then saves one and opens the live room with the extras
    @Test
    public void nicknameSetting() {
        // Only LiveName is given, so the save path has to pass the extras on to the live room.
        Intent i = new Intent(app, NickNameSettingActivity.class).putExtra("LiveName", "第1讲");
        NickNameSettingActivity n = Robolectric.buildActivity(NickNameSettingActivity.class, i).setup().get();
        click(n, R.id.btn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        ((EditText) n.findViewById(R.id.et_nick_name)).setText(" 小李 ");
        click(n, R.id.btn_save);
        assertEquals("小李", TGConfig.getNickName());
        Intent next = nextStarted();
        assertEquals(LiveNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小李", next.getStringExtra("NickName"));
        assertEquals("第1讲", next.getStringExtra("LiveName"));
        assertTrue(n.isFinishing());
    }
}
