/*
 * Shared setup for the Robolectric tests. Before each test it starts ApiServer once, points HTTP
 * at it through the proxy system properties and resets its data. It then clears static state that
 * would otherwise carry over between tests. Subclasses log in through the real request stack with
 * login, wait on asynchronous answers with idleUntil, and read launched activities with
 * nextStarted.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import com.zalronix.ybgk.been.TGLogin;
import com.zalronix.ybgk.fragment.HomeFragment;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.QuestionsManager;
import com.zalronix.ybgk.utils.TGConfig;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests: the API stand-in runs in-process, reached through the JVM proxy setting, with its
 * data reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Held static so the server is started only once; later tests reuse it and only reset its
     * data.
     */
    static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0, Paths.get("stubs/api-server/data.json"));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Resetting before every test keeps data changed by an earlier test, such as collect flags
        // or recorded corrections, from reaching the next one.
        server.reset();
        // process-wide state that outlives one test's application
        HomeFragment.mHomeFragment = null;
        // The QuestionsManager singleton outlives the application, so its private mAnswers map is
        // emptied by reflection.
        Field answers = QuestionsManager.class.getDeclaredField("mAnswers");
        answers.setAccessible(true);
        ((Map<?, ?>) answers.get(QuestionsManager.getSingleton())).clear();
        // Nulling the default instance makes the next EventBus.getDefault build a fresh bus, which
        // drops subscribers left by earlier activities.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife's debounce flag is set back to true so that a click in the previous test
        // cannot swallow the first click of this one.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until the condition holds (RxJava answers on it), failing after 10 s. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each pass runs the queued main-looper tasks, then sleeps 10 ms so background request
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs work posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the API and stores the session as LoginActivity does. */
    static void login(String phone, String password) {
        // toBlocking().first() waits on the calling thread, so the session is stored before the
        // test goes on.
        TGLogin user = TGRequest.getInstance().getTgApi().login(phone, password, "", 0).toBlocking().first();
        TGConfig.setUserAuthKey(user.getAuthKey());
        TGConfig.setUserTableId(user.getUserTableId());
        TGConfig.setNickName(user.getNicName());
        TGConfig.setIsLogin(true);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
