/*
 * Robolectric tests cover LoginActivity, RegisterActivity and FindPasswordActivity against the
 * test server. open starts a screen with an optional goToPageType extra, type fills the phone and
 * password fields, and click taps a view and then idles the main looper. loginCode calls the login
 * API directly and returns its MsgCode: "001" for the credentials these tests expect to work, and
 * "003" for a password that no longer matches. The tests check what a successful login stores in
 * TGConfig and which result, EventBus event or RxBus message each goToPageType yields. They also
 * check the guards that refuse a login before it is sent.
 */
package com.zalronix.ybgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.ybgk.activity.*;
import com.zalronix.ybgk.event.RefreshActiveH5Event;
import com.zalronix.ybgk.http.TGConsts;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.service.PostPlayRecordService;
import com.zalronix.ybgk.utils.RxBus;
import com.zalronix.ybgk.utils.TGConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.Subscription;
import rx.subjects.Subject;

public class LoginTest extends AppTest {
    /**
     * EventBus subscriber that collects every String event posted while it is registered. Tests
     * compare got with the exact events a login should post.
     */
    public static class Rec {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            got.add(s);
        }
    }

    static <T extends Activity> T open(Class<T> c, int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // A negative type adds no extra at all, which is how the register and find-password
        // screens are opened.
        if (type >= 0) i.putExtra("goToPageType", type);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, String phone, String pw) {
        // A null phone leaves the phone field untouched, for example keeping a pre-filled stored
        // phone. The password field is always overwritten.
        if (phone != null) ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(pw);
    }

    static String loginCode(String phone, String pw) {
        // Blocking login request with an empty string and 0 as the last two arguments.
        return TGRequest.getInstance().getTgApi().login(phone, pw, "", 0).toBlocking().first().getMsgCode();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // login with goToPageType 1 saves the session, starts the record service, posts the refresh, finishes
    @Test
    public void loginSavesSession() {
        Rec rec = new Rec();
        EventBus.getDefault().register(rec);
        LoginActivity a = open(LoginActivity.class, 1);
        type(a, "13800000001", "123456");
        // Ticking the agreement box is required, since loginGuards shows that the login is refused
        // without it.
        click(a, R.id.check_box);
        click(a, R.id.btn_login);
        // Finishing is the sign that the login round trip completed.
        idleUntil(a::isFinishing);
        assertTrue(TGConfig.getIsLogin());
        assertEquals("1001", TGConfig.getUserTableId());
        assertEquals("考生小王", TGConfig.getNickName());
        assertEquals("13800000001", TGConfig.getUserPhone());
        // An authenticated call made with the stored auth key and table id returns "001", showing
        // that the saved session is accepted.
        assertEquals("001", TGRequest.getInstance().getTgApi()
                .getMockData(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), 801).toBlocking().first().getMsgCode());
        // Exactly one String event, the refresh tag, is posted for goToPageType 1.
        assertEquals(Arrays.asList("evenbus_tag_refresh"), rec.got);
        // Robolectric records started services, and the next one must be PostPlayRecordService.
        Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PostPlayRecordService.class.getName(), s.getComponent().getClassName());
    }

    // exits by goToPageType 0 / 5 / 14 / 15 (stored phone is pre-filled)
    @Test
    public void loginExits() throws Exception {
        Rec rec = new Rec();
        EventBus.getDefault().register(rec);
        // Reflection into RxBus's private mBus subject lets the test see every object posted on
        // it.
        Field f = RxBus.class.getDeclaredField("mBus");
        f.setAccessible(true);
        List<Object> rx = new ArrayList<>();
        Subscription sub = ((Subject<Object, Object>) f.get(RxBus.getDefault())).subscribe(rx::add);
        // Storing the phone first makes the screen pre-fill it, which is why type below passes
        // null for the phone.
        TGConfig.setUserPhone("13800000001");
        try {
            for (int t : new int[]{0, 5, 14, 15}) {
                LoginActivity a = open(LoginActivity.class, t);
                type(a, null, "123456");
                click(a, R.id.check_box);
                click(a, R.id.btn_login);
                idleUntil(a::isFinishing);
                // For type 5 the result code is 1 with IsLogin true. Type 15 posts
                // "refresh_search" on EventBus, and type 14 posts a RefreshActiveH5Event with
                // isRefresh on RxBus. Type 0 does none of these, and every iteration checks that
                // the other channels stayed empty.
                assertEquals(t == 5 ? 1 : 0, shadowOf(a).getResultCode());
                if (t == 5) assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("IsLogin", false));
                assertEquals(t == 15 ? Arrays.asList("refresh_search") : Arrays.asList(), rec.got);
                assertEquals(t == 14 ? 1 : 0, rx.size());
                if (t == 14) assertTrue(((RefreshActiveH5Event) rx.get(0)).isRefresh);
                // Both collectors are cleared so each iteration counts only its own posts.
                rec.got.clear();
                rx.clear();
            }
        } finally {
            // Unsubscribing in finally keeps this subscription from collecting posts made by later
            // tests.
            sub.unsubscribe();
        }
    }

    // clear icons, button enabling, agreement box, special characters and offline block the login
    @Test
    public void loginGuards() {
        LoginActivity a = open(LoginActivity.class, 0);
        ImageView box = a.findViewById(R.id.check_box);
        View btn = a.findViewById(R.id.btn_login);
        // On a fresh screen the button is disabled and both clear icons are hidden.
        assertFalse(btn.isEnabled() || visible(a, R.id.iv_clear_phone) || visible(a, R.id.iv_clear_password));
        // A phone alone shows its clear icon but keeps the button disabled; both fields need text.
        type(a, "13800000001", "");
        assertTrue(visible(a, R.id.iv_clear_phone));
        assertFalse(btn.isEnabled() || visible(a, R.id.iv_clear_password));
        type(a, null, "123456");
        assertTrue(btn.isEnabled() && visible(a, R.id.iv_clear_password));
        // Clearing the phone empties the field, hides its icon and disables the button again.
        click(a, R.id.iv_clear_phone);
        assertEquals("", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        assertFalse(btn.isEnabled() || visible(a, R.id.iv_clear_phone));
        click(a, R.id.iv_clear_password);
        assertFalse(visible(a, R.id.iv_clear_password));
        type(a, "13800000001", "123456");
        // With both fields filled but the box unticked, the login stops at the agreement toast.
        click(a, R.id.btn_login);
        assertEquals("请勾选相关协议", toast());
        click(a, R.id.check_box);
        // Each tap on the box swaps its drawable between agree2 (ticked) and agree1 (unticked),
        // checked through the drawable's source resource id.
        assertEquals(R.mipmap.ig_quick_login_agree2, shadowOf(box.getDrawable()).getCreatedFromResId());
        click(a, R.id.check_box);
        assertEquals(R.mipmap.ig_quick_login_agree1, shadowOf(box.getDrawable()).getCreatedFromResId());
        click(a, R.id.btn_login);
        assertEquals("请勾选相关协议", toast());
        click(a, R.id.check_box);
        // A space counts as a special character and is rejected locally.
        type(a, null, "123 456");
        click(a, R.id.btn_login);
        assertEquals("请不要输入特殊字符", toast());
        // With valid input and the box ticked, taking the network away yields the play_no_connect
        // toast.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        type(a, null, "123456");
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.play_no_connect), toast());
        // Four toasts in total (agreement twice, special character, offline), and no dialog or
        // saved login, show that none of these attempts reached the server.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(TGConfig.getIsLogin() || a.isFinishing());
    }

    // a wrong password shows the server's message and the failure dialog; no session is saved
    @Test
    public void loginFails() {
        LoginActivity a = open(LoginActivity.class, 0);
        type(a, "13800000001", "654321");
        click(a, R.id.check_box);
        click(a, R.id.btn_login);
        // The server's rejection message arrives as a toast, and then the failure dialog is read.
        idleUntil(() -> "账号或密码错误".equals(toast()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("登录失败，请重新登录", ((TextView) d.findViewById(R.id.tv_dialog_body)).getText().toString());
        // OK dismisses the dialog but leaves the screen open for another try.
        d.findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing() || a.isFinishing() || TGConfig.getIsLogin());
        // Auth key and table id stay unset after a failed login.
        assertNull(TGConfig.getUserAuthKey());
        assertNull(TGConfig.getUserTableId());
    }

    // register, forgot-password, agreement and privacy links
    @Test
    public void loginLinks() {
        LoginActivity a = open(LoginActivity.class, 0);
        click(a, R.id.tv_register);
        // Each link starts one activity, read back in start order by nextStarted.
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a, R.id.tv_lost);
        assertEquals(FindPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        for (int id : new int[]{R.id.tv_protocol, R.id.tv_privacy}) {
            click(a, id);
            Intent i = nextStarted();
            assertEquals(ActivePageActivity.class.getName(), i.getComponent().getClassName());
            // Both links open ActivePageActivity with the page in extra "3": the protocol link
            // uses UserAgreements_URL and the privacy link uses ARREEMENT_URL.
            assertEquals(id == R.id.tv_protocol ? TGConsts.UserAgreements_URL : TGConsts.ARREEMENT_URL, i.getStringExtra("3"));
        }
    }

    // registering a new phone saves it and allows login; an existing phone keeps the screen with the server's message;
    // a password that login refuses is refused here too
    @Test
    public void register() {
        RegisterActivity a = open(RegisterActivity.class, -1);
        // An underscore is refused with the special-character toast, the same rule the login
        // screen applies.
        type(a, "13900000009", "111_222");
        click(a, R.id.btn_submit);
        assertEquals("请不要输入特殊字符", toast());
        type(a, "13800000001", "111222");
        click(a, R.id.btn_submit);
        // An already registered phone gets the server's message as a toast, and the screen stays
        // open.
        idleUntil(() -> "该手机号已注册".equals(toast()));
        assertFalse(a.isFinishing());
        type(a, "13900000009", "111222");
        click(a, R.id.btn_submit);
        idleUntil(a::isFinishing);
        // A successful registration finishes the screen and stores the phone in TGConfig, ready to
        // pre-fill login.
        assertEquals("13900000009", TGConfig.getUserPhone());
        // The login API then accepts the new phone and password.
        assertEquals("001", loginCode("13900000009", "111222"));
    }

    // FindPasswordActivity changes the password
    @Test
    public void findPassword() {
        FindPasswordActivity a = open(FindPasswordActivity.class, -1);
        type(a, "13800000002", "222333");
        click(a, R.id.btn_submit);
        idleUntil(a::isFinishing);
        assertEquals("001", loginCode("13800000002", "222333"));
        // After the change, the new password returns "001" and a different one returns "003".
        assertEquals("003", loginCode("13800000002", "abcdef"));
    }
}
