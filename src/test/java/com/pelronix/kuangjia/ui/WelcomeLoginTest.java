/*
 * Checks where the welcome screen routes and how the login screen validates input and handles the
 * server's answers. The welcome tests run WelcomeActivity, advance the main looper by simulated
 * seconds and read which activity it started; whether a user_key is stored decides between login
 * and main. The login tests type into the form, tap submit, then read the toast, the stored key
 * and the saved user data. The permission test feeds a refusal straight into the activity's
 * permission callback and expects a prompt instead of routing.
 */
package com.pelronix.kuangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.home.WelcomeActivity;
import com.pelronix.kuangjia.ui.login.LoginActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeLoginTest extends AppTest {

    /**
     * Seven permissions, the count refusedPermissionShowsPrompt expects the welcome screen to
     * request; granting them all first lets welcomeGoesTo route without a prompt.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO};

    private String welcomeGoesTo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two simulated seconds are enough for the welcome delay; the looper runs tasks that fall
        // due in that time without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(welcome.isFinishing());
        return started(welcome).getComponent().getClassName();
    }

    @Test
    public void welcomeWithoutTokenGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), welcomeGoesTo());
        // Left during the wait and come back: the wait starts anew and still routes on.
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Stopped during the wait: three seconds later it still has not finished, so the pending
        // route does not fire while stopped.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(c.get().isFinishing());
        // After coming back, a fresh two seconds finishes it; the permissions granted in
        // welcomeGoesTo still hold on the application.
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(c.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), started(c.get()).getComponent().getClassName());
    }

    @Test
    public void welcomeWithTokenGoesToMain() {
        // A token that StubServer's login never issued is enough for the welcome screen to open
        // MainActivity.
        SPUtil.put(BaseApp.getAppContext(), "user_key", "stored-token");
        assertEquals(MainActivity.class.getName(), welcomeGoesTo());
    }

    @Test
    public void refusedPermissionShowsPrompt() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(7, request.requestedPermissions.length);
        // A new int array holds zeros, and 0 equals PERMISSION_GRANTED, so only index 3, CAMERA,
        // is refused.
        int[] results = new int[7];
        results[3] = PackageManager.PERMISSION_DENIED;
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("权限请求失败"));
        // Three seconds covers the welcome delay, yet the activity stays open, so a refusal stops
        // the routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(welcome.isFinishing());
    }

    private LoginActivity loginWith(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.frg_login_pwd_edt_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.frg_login_pwd_edt_pwd)).setText(password);
        tap(login.findViewById(R.id.frg_login_pwd_submit));
        return login;
    }

    @Test
    public void loginChecksToastAndSendNothing() {
        // Each case breaks one rule: an empty mobile, a ten-digit number starting with 2, and a
        // password of spaces only, which must count as empty.
        String[][] cases = {{"", "123456", "手机号不能为空"}, {"2380013800", "123456", "手机号格式错误"},
                {"13800138000", "  ", "密码不能为空"}};
        for (String[] c : cases) {
            LoginActivity login = loginWith(c[0], c[1]);
            waitFor(() -> toast() != null);
            assertEquals(c[2], toast());
            // A real sleep gives any background reply time to arrive, and idling then runs what it
            // posted; an unchanged toast and no started activity show that nothing came back.
            try { Thread.sleep(200); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], toast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // user_key still at its empty default means no failed attempt stored a token.
        assertEquals("", SPUtil.get(BaseApp.getAppContext(), "user_key", ""));
    }

    @Test
    public void wrongPasswordToastsServerMessage() {
        LoginActivity login = loginWith("13800138000", "654321");
        // StubServer answers with code 0 and this message for a wrong password, and the toast must
        // show that text.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void seededMerchantLogsIn() {
        // The credentials seeded in StubServer's user row.
        LoginActivity login = loginWith("13800138000", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(SPUtil.get(BaseApp.getAppContext(), "user_key", "").toString().length() > 0);
        // Login must also save the user's data, whose mobile matches the seeded one.
        assertEquals("13800138000", SPConfig.getUserData().getUser_info().getMobile());
    }
}
