/*
 * Robolectric tests of handouts. They cover downloading one from the waiting-live list through
 * TGPDFDownloadService and opening it from HandoutCacheActivity. They also cover the no-url,
 * no-stored-session and no-storage cases, and ClassCacheActivity's edit and delete. sessions()
 * logs in, fetches class 301's first page and inserts each session into the course provider, so
 * the screens find stored rows. openWaitList binds the real service before starting the list
 * activity.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.been.LiveClassDetailBean.ClassList;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.provider.*;
import com.zalronix.ybgk.service.TGPDFDownloadService;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.TGConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HandoutTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecyclerView rv;

    // class 301's first page, stored as MyClassLivingFragment stores it
    private ArrayList<ClassList> sessions() {
        // Storage starts out mounted for every test that stores sessions; noUrlAndNoStorage later
        // switches it to removed.
        ShadowEnvironment.setExternalStorageState("mounted");
        login("13800000001", "123456");
        // The fetched list is copied into an ArrayList so it can be put into the intent as an
        // extra.
        ArrayList<ClassList> l = new ArrayList<>(TGRequest.getInstance().getTgApi().getLivingData(TGConfig.getUserAuthKey(),
                TGConfig.getUserTableId(), "1", "301", "2").toBlocking().first().ClassList);
        for (ClassList s : l) {
            TgCourseData c = new TgCourseData();
            // Rows are keyed by the numeric server id (ClassId "30101" becomes 30101), the key
            // that later lookups use.
            c.serverId = Integer.parseInt(s.ClassId);
            c.classId = 301;
            c.name = s.ClassName;
            c.downloadPdfUrl = s.JiangYiUrl;
            c.insert(app);
        }
        return l;
    }

    private ActivityController<WaitLiveListActivity> wait;

    private void openWaitList() {
        TGPDFDownloadService s = Robolectric.buildService(TGPDFDownloadService.class).create().get();
        // Registering the created service's binder for its component makes the activity's
        // bindService connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TGPDFDownloadService.class), s.onBind(null));
        Intent i = new Intent(app, WaitLiveListActivity.class).putExtra("waitLiveList", sessions());
        wait = Robolectric.buildActivity(WaitLiveListActivity.class, i).setup();
        rv = wait.get().findViewById(R.id.recyclerview);
        // Waits until the first session rows are bound; adapter positions are shifted by one for
        // the header.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(3) != null);
    }

    private TextView handout(int pos) {
        // pos + 1 skips the header row, so handout(0) is the first session.
        return rv.findViewHolderForAdapterPosition(pos + 1).itemView.findViewById(R.id.tv_handout);
    }

    private static void click(View v) {
        v.performClick();
        idleUntil(() -> true);
    }

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    // download through the bound service, broadcast refreshes the row, then it opens the handout cache and the PDF;
    // a pause and resume keep one status receiver, which stop removes
    @Test
    public void downloadThenOpenHandout() throws Exception {
        openWaitList();
        // Pausing and resuming must not register a second status receiver; the end of the test
        // checks that none is left after stop.
        wait.pause().resume();
        assertEquals("下载讲义", handout(0).getText().toString());
        click(handout(0));
        // The bound service downloads the file, and its status broadcast refreshes the row to 查看讲义
        // once status 4 and the path are stored.
        idleUntil(() -> "查看讲义".equals(handout(0).getText().toString()));
        TgCourseData c = TgDataApi.getCursorData(app, 30101);
        assertEquals(4, c.downloadPdfStatus);
        File pdf = new File(TGCommonUtils.getCurrSelectPath(), "30101.pdf");
        assertEquals(pdf.getAbsolutePath(), c.pdfPath);
        // The saved file has to start with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        click(handout(0));
        assertEquals(HandoutCacheActivity.class.getName(), nextStarted().getComponent().getClassName());
        ListView list = view(open(HandoutCacheActivity.class), R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("第1讲", list.getAdapter().getItem(0));
        // Clicking the cached handout opens it with ACTION_VIEW through the app's FileProvider
        // authority.
        list.performItemClick(null, 0, 0);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.zalronix.ybgk.fileprovider", view.getData().getAuthority());
        wait.pause().stop();
        // After stop, no registered receiver listens for the download status action.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.intentFilter.hasAction("com.zalronix.ybgk.service.pdfdownloadstatus"));
        }
    }

    // no handout url or no stored session does nothing; no storage: toast, cache screen says so; nothing downloaded: empty handout cache
    @Test
    public void noUrlAndNoStorage() {
        openWaitList();
        // The third session (position 2) has no handout url, so clicking it starts nothing.
        assertEquals("暂无讲义", handout(2).getText().toString());
        click(handout(2));
        assertNull(nextStarted());
        // With session 30102's stored row deleted, its list row also shows 暂无讲义 and ignores clicks
        // without a toast.
        TgDataApi.deleteCourse(app, 30102);
        rv.getAdapter().notifyDataSetChanged();
        idleUntil(() -> rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("暂无讲义", handout(1).getText().toString());
        click(handout(1));
        assertNull(nextStarted());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With storage removed, a download click shows the no-sdcard toast and leaves status 0;
        // both cache screens then report empty or no storage.
        ShadowEnvironment.setExternalStorageState("removed");
        click(handout(0));
        assertEquals(app.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TgDataApi.getCursorData(app, 30101).downloadPdfStatus);
        HandoutCacheActivity h = open(HandoutCacheActivity.class);
        assertEquals(0, ((ListView) view(h, R.id.listview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, view(h, R.id.tv_empty).getVisibility());
        assertEquals("无可用存储", ((TextView) view(open(ClassCacheActivity.class), R.id.tv_storage_space_size)).getText().toString());
    }

    // rows listed; edit mode; delete the selection, then all (default block shows); the handout file goes with its row
    @Test
    public void cacheEditAndDelete() throws Exception {
        sessions();
        File pdf = new File(TGCommonUtils.getCurrSelectPath(), "30101.pdf");
        // An empty file at the handout path, recorded with status 4, lets the test check that
        // deleting the row also removes the file.
        pdf.createNewFile();
        TgCourseData c = TgDataApi.getCursorData(app, 30101);
        c.downloadPdfStatus = 4;
        c.pdfPath = pdf.getAbsolutePath();
        c.update(app);
        ClassCacheActivity a = open(ClassCacheActivity.class);
        ListView list = view(a, R.id.listview);
        View empty = (View) view(a, R.id.tv_default_title).getParent();
        TextView compile = view(a, R.id.btn_compile);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("第1讲", list.getAdapter().getItem(0));
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(((TextView) view(a, R.id.tv_storage_space_size)).getText().toString().startsWith("可用空间"));
        click(compile);
        assertEquals("完成", compile.getText().toString());
        assertEquals(View.VISIBLE, view(a, R.id.item_clear).getVisibility());
        // Checking list position 0 selects 30101, and tv_clear deletes that row and its file,
        // leaving 9.
        list.setItemChecked(0, true);
        click(view(a, R.id.tv_clear));
        assertEquals(9, TgDataApi.getAllCourses(app).size());
        assertNull(TgDataApi.getCursorData(app, 30101));
        assertFalse(pdf.exists());
        // tv_all selects every remaining row, so the second clear empties the table and shows the
        // default block.
        click(view(a, R.id.tv_all));
        click(view(a, R.id.tv_clear));
        assertTrue(TgDataApi.getAllCourses(app).isEmpty());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Leaving edit mode restores the 编辑 label and hides the clear bar.
        click(compile);
        assertEquals("编辑", compile.getText().toString());
        assertEquals(View.GONE, view(a, R.id.item_clear).getVisibility());
    }
}
