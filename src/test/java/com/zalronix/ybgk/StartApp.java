/*
 * Waits until the free-class list has rows and the live card is visible, then prints the title,
 * each free class, each banner image and the live card's state, name and teacher.
 */
package com.zalronix.ybgk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zalronix.ybgk.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): starts the app's launcher under Robolectric against the API stand-in
 * and prints what the home screen shows. Not part of the default test run.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView free = main.findViewById(R.id.free_class_recycler);
        View live = main.findViewById(R.id.fl_live);
        idleUntil(() -> free.getChildCount() > 0 && live.getVisibility() == View.VISIBLE);
        System.out.println("== home screen ==");
        System.out.println("title: " + ((TextView) main.findViewById(R.id.tv_title)).getText());
        for (int i = 0; i < free.getChildCount(); i++) {
            // Every free-class row is cast to TextView, so a row of another view type would fail
            // here.
            System.out.println("free class: " + ((TextView) free.getChildAt(i)).getText());
        }
        // The banner's image list is read from its private mImages field by reflection.
        Field images = Banner.class.getDeclaredField("mImages");
        images.setAccessible(true);
        for (Object image : (Iterable<?>) images.get(main.findViewById(R.id.home_banner))) {
            System.out.println("banner image: " + image);
        }
        System.out.println("live card: " + ((TextView) main.findViewById(R.id.tv_live_state)).getText() + " | "
                + ((TextView) main.findViewById(R.id.tv_live_name)).getText() + " | "
                + ((TextView) main.findViewById(R.id.tv_teacher_name)).getText());
    }
}
