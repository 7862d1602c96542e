/*
 * Robolectric tests of ClassDetailActivity, opened with a title and a package id. They cover
 * paging and load-more of the class list in its first fragment, opening a class's sessions,
 * pull-to-refresh, both no-network layouts with their retry buttons, and an empty package. Each
 * test logs in first so that requests carry a session. Fragment views are read through frag, which
 * takes the list fragment to be the first attached one.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.zalronix.ybgk.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ClassDetailTest extends AppTest {
    private ClassDetailActivity a;

    /**
     * setup() takes the activity through create, start and resume, so its views and first fragment
     * exist when the test reads them.
     */
    private void open(String packageId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class)
                .putExtra("PARAS_TITLE", "行测套餐").putExtra("PARAS_PackageId", packageId);
        a = Robolectric.buildActivity(ClassDetailActivity.class, i).setup().get();
    }

    private View frag(int id) {
        return a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The count includes a header row and a footer row besides the classes.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    // title, page 1 (10 + header + footer), load-more to 13 then off, a row opens the class's sessions, a pull reloads page 1
    @Test
    public void pagesAndOpensClass() {
        login("13800000001", "123456");
        open("501");
        assertEquals("行测套餐", text(a.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = (RecyclerView) frag(R.id.live_recyclerview);
        // More than 2 rows means page 1 has arrived: 10 classes plus header and footer give 12.
        idleUntil(() -> rows(rv) > 2);
        assertEquals(12, rows(rv));
        // Scrolling to the footer triggers load-more; the wait for 14 rows covers page 2 arriving,
        // and position 13 then holds the last class.
        rv.scrollToPosition(11);
        idleUntil(() -> rows(rv) == 14);
        rv.scrollToPosition(13);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(13) != null);
        assertEquals("错题复盘班", ((TextView) rv.findViewHolderForAdapterPosition(13).itemView).getText().toString());
        rv.scrollToPosition(0);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is the second class because position 0 is the header; its click must start
        // MyClassLiveActivity with that class's id and name.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(MyClassLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("classid"));
        assertEquals("数量关系精讲班", next.getStringExtra("classname"));
        // A synthetic drag down from y=10 to y=300 at the top of the list acts as a
        // pull-to-refresh; going back to 12 rows shows the list was reloaded to page 1 only.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 300, 0));
        idleUntil(() -> rows(rv) == 12);
    }

    // offline shows both no-network layouts; the activity's retry re-checks, the list's retry loads
    @Test
    public void offlineRetry() {
        login("13800000001", "123456");
        // Clearing the active network before the activity opens sends both the activity and its
        // fragment down their offline branch.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        open("501");
        // The activity-level offline layout is found by position: the second child of the view
        // pager's grandparent, so a layout change there breaks this lookup.
        View over = ((ViewGroup) a.findViewById(R.id.vp_playlist).getParent().getParent()).getChildAt(1);
        RecyclerView rv = (RecyclerView) frag(R.id.live_recyclerview);
        assertEquals(View.VISIBLE, over.getVisibility());
        assertEquals(a.getString(R.string.default_no_network_title), text(over, R.id.tv_default_title));
        assertEquals(View.VISIBLE, frag(R.id.layout_default).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(net);
        // The activity's retry only re-checks the network and hides its own layout; the fragment's
        // retry is still needed to load the list.
        over.findViewById(R.id.btn_default).performClick();
        assertEquals(View.GONE, over.getVisibility());
        // An always-true condition just drains the main looper once.
        idleUntil(() -> true);
        frag(R.id.btn_default).performClick();
        idleUntil(() -> rows(rv) == 12);
        assertEquals(View.GONE, frag(R.id.layout_default).getVisibility());
        assertEquals(View.VISIBLE, rv.getVisibility());
    }

    // an empty package shows the no-class layout without a button
    @Test
    public void emptyPackage() {
        login("13800000001", "123456");
        // Package 502 has no classes in the server data, so the fragment shows the no-class text
        // with its button hidden.
        open("502");
        View def = frag(R.id.layout_default);
        idleUntil(() -> def.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.default_null_class), text(def, R.id.tv_default_title));
        assertEquals(View.GONE, def.findViewById(R.id.btn_default).getVisibility());
        assertEquals(View.GONE, frag(R.id.live_recyclerview).getVisibility());
    }
}
