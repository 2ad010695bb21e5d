/*
 * Drives the Mine tab and the account screens reached from it against the seeded test server. The
 * tests check what the screens show, which screen each entry opens and with which extra, and what
 * the server holds afterwards. Each test first calls login(); mine() then waits until the tab's
 * avatar, order counters and HTTP calls have settled, so later assertions do not race pending
 * replies. Screens opened for a result are started by hand from the recorded Intent, and their
 * result is fed back with receiveResult. The event field is written only by onMessage, and only
 * while a test has registered this instance on EventBus.
 */
package com.pelronix.kuangjia.ui;

import static com.pelronix.kuangjia.ui.mine.ModifyPasswordActivity.TYPE_LOGIN;
import static com.pelronix.kuangjia.ui.mine.ModifyPasswordActivity.TYPE_PAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.even.MessageEvent;
import com.pelronix.kuangjia.ui.home.WelcomeActivity;
import com.pelronix.kuangjia.ui.login.LoginActivity;
import com.pelronix.kuangjia.ui.main.MineFragment;
import com.pelronix.kuangjia.ui.mine.ModifyPasswordActivity;
import com.pelronix.kuangjia.ui.mine.PpRetrievedActivity;
import com.pelronix.kuangjia.ui.mine.SetNicknameActivity;
import com.pelronix.kuangjia.ui.mine.SetPasswordActivity;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

import java.time.Duration;
import java.util.HashMap;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Assert;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class MineSettingsTest extends AppTest {

    /**
     * Toast expected whenever the new and confirm password fields differ; sentNothing checks that
     * it is still the latest toast after a wait.
     */
    private static final String MISMATCH = "两次输入的密码不一致";
    /**
     * Message of the last MessageEvent seen by onMessage; it stays null unless a test registers
     * this instance on EventBus.
     */
    private String event;

    /**
     * True only when the ImageView holds a BitmapDrawable whose pixel at (5, 5) equals the fixed
     * opaque ARGB value, so an empty view or any other drawable type counts as not yet loaded.
     */
    private static boolean headShown(Activity a, int id) {
        ImageView iv = a.findViewById(id);
        return iv.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(5, 5) == 0xff3399ff;
    }

    /**
     * Pipe-joined texts of the order-counter list, where each badge number, when shown, comes
     * before its label, as in "3|待付款|3|待发货|...".
     */
    private static String orders(Activity a) {
        return texts(a.findViewById(R.id.me_my_order_rv));
    }

    /**
     * Names the Activity last started from the given screen plus one string extra. The greedy
     * regex strips everything up to the last dot, so
     * com.pelronix.kuangjia.ui.mine.ModifyPasswordActivity with no such extra becomes
     * "ModifyPasswordActivity null".
     */
    private static String opened(Activity from, String extra) {
        Intent intent = started(from);
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra(extra);
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static MainActivity mine(MainActivity main) {
        tap(main.findViewById(R.id.rb_main_mine));
        // Waits for both the avatar bitmap and a non-empty counter list, since either can arrive
        // before the other.
        waitFor(() -> headShown(main, R.id.iv_mine_head_icon) && orders(main).length() > 0);
        // The OkHttp client is read from HttpUtil's private static CLIENT field by reflection.
        // Waiting until its dispatcher has zero running and zero queued calls keeps late replies
        // from changing the screen after the caller asserts.
        Dispatcher d = ((OkHttpClient) ReflectionHelpers.getStaticField(HttpUtil.class, "CLIENT")).dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        // Runs the replies handed to the main thread after the calls finished, before the tab is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Starts the password screen for TYPE_LOGIN or TYPE_PAY, fills the old, new and confirm fields
     * and taps submit without waiting, so each caller decides whether to wait for finishing or for
     * a toast.
     */
    private static ModifyPasswordActivity modify(String type, String old, String pwd, String confirm) {
        ModifyPasswordActivity m = start(ModifyPasswordActivity.class, new Intent().putExtra(ModifyPasswordActivity.KEY_TYPE, type));
        fill(m, R.id.et_modify_password_old, old);
        fill(m, R.id.et_modify_password_new, pwd);
        fill(m, R.id.et_modify_password_new_confirm, confirm);
        tap(m.findViewById(R.id.btn_modify_password));
        return m;
    }

    /**
     * Proves that a rejected form sent no request: the mismatch toast must still be the latest
     * toast after the wait, and the screen must not be finishing.
     */
    private static void sentNothing(Activity a) {
        assertEquals(MISMATCH, toast());
        // The real 300 ms sleep gives a request, had one gone out on a background thread, time to
        // return; draining the looper then shows any reply toast.
        try { Thread.sleep(300); } catch (InterruptedException e) { throw new AssertionError(e); }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MISMATCH, toast());
        assertFalse(a.isFinishing());
    }

    /**
     * EventBus calls this on the posting thread while the instance is registered; only
     * setPayPassword registers it.
     */
    @Subscribe
    public void onMessage(MessageEvent e) {
        event = e.getMessage();
    }

    @Test
    public void mineTabShowsUserAndCountersAndOpensEntrances() {
        login();
        MainActivity main = mine(start(MainActivity.class));
        assertEquals("张三|13800138000|", texts(main.findViewById(R.id.ll_me_login_in)));
        assertEquals("3|待付款|3|待发货|3|已发货|3|售后|", orders(main));
        // An answer without user info leaves the screen as it is.
        ((MineFragment) main.getSupportFragmentManager().getFragments().get(3)).loginSuc(new Gson().fromJson("{}", UseBean.class));
        assertEquals("张三|13800138000|", texts(main.findViewById(R.id.ll_me_login_in)));
        // f holds the function entrances and b the business tiles; only the first three children
        // of f and the first two of b are tapped.
        RecyclerView f = main.findViewById(R.id.rv_me_function_entrance), b = main.findViewById(R.id.rv_me_business_recycler);
        String opens = "";
        for (View item : new View[]{f.getChildAt(0), f.getChildAt(1), f.getChildAt(2), b.getChildAt(0), b.getChildAt(1)}) {
            tap(item);
            // Each tap is recorded as the opened class plus its "type" extra, which builds one
            // string for a single assert.
            opens += opened(main, "type") + "|";
        }
        assertEquals("GoodsListActivity null|GoodsSpecActivity null|AddProductParameterActivity 1|"
                + "OrderReportActivity null|ProductReportActivity null|", opens);
    }

    // The seeded server holds 3 orders of each status, so the 0 and 99+ branches get their counts through the view's answer.
    @Test
    public void orderBadgeHidesZeroAndShows99Plus() {
        login();
        MainActivity main = mine(start(MainActivity.class));
        ((MineFragment) main.getSupportFragmentManager().getFragments().get(3)).loginSuc(new Gson().fromJson(
                "{user_info:{mobile:'1',merchant_status1:'0',merchant_status2:'98',merchant_status3:'99',merchant_status4:'150'}}", UseBean.class));
        // Badge rule traced: status1 0 hides its number, so nothing precedes 待付款; 98 shows as is;
        // 99 and 150 both become 99+, so the cap already applies at 99.
        waitFor(() -> orders(main).equals("待付款|98|待发货|99+|已发货|99+|售后|"));
    }

    @Test
    public void personalDataSavesNickname() {
        login();
        MainActivity main = mine(start(MainActivity.class));
        tap(main.findViewById(R.id.ll_mine_personal));
        Activity p = next(main);
        waitFor(() -> headShown(p, R.id.img_head));
        assertEquals("姓名|张三|昵称|小店老板|手机号|13800138000|", texts(p.findViewById(R.id.base_content)));
        tap(p.findViewById(R.id.ll_nickname));
        // The nickname screen is launched by hand with the recorded Intent, so it gets the current
        // nickname, and its result can be returned to p.
        Intent request = started(p);
        Activity n = start(SetNicknameActivity.class, request);
        assertEquals("小店老板", ((EditText) n.findViewById(R.id.et_set_nickname)).getText().toString());
        fill(n, R.id.et_set_nickname, "老张");
        tap(n.findViewById(R.id.btn_et_nickname));
        assertTrue(n.isFinishing());
        // Feeds the nickname screen's result code and Intent back to the personal-data screen,
        // which must then toast success and show the new name.
        shadowOf(p).receiveResult(request, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("老张", ((TextView) p.findViewById(R.id.txt_nickname)).getText().toString());
        // One-element array so the callback lambda can store the reply; reading the user back from
        // the server confirms that the nickname was stored and not only displayed.
        UseBean[] saved = {null};
        HttpUtil.post("userinfo", new HashMap<>(), UseBean.class, b -> saved[0] = b, Assert::fail);
        waitFor(() -> saved[0] != null);
        assertEquals("老张", saved[0].getUser_info().getNickname());
    }

    @Test
    public void settingRowsOpenScreensAndLogOut() throws Exception {
        login();
        MainActivity main = mine(start(MainActivity.class));
        tap(main.findViewById(R.id.iv_me_setting));
        Activity s = next(main);
        String opens = "";
        // Each row is tapped and its started Intent read for KEY_TYPE; the two modify rows and the
        // set row carry a type, the retrieve row none.
        for (int row : new int[]{R.id.txt_modify_login_pwd, R.id.txt_modify_pay_pwd, R.id.txt_set_pay_pwd, R.id.txt_retrieve_pay_pwd}) {
            tap(s.findViewById(row));
            opens += opened(s, ModifyPasswordActivity.KEY_TYPE) + "|";
        }
        assertEquals("ModifyPasswordActivity typeLogin|ModifyPasswordActivity typePay|SetPasswordActivity typePay|"
                + "PpRetrievedActivity null|", opens);
        // Logging out must start the login screen, finish the settings screen, empty the stored
        // user_key and clear the cached user data.
        tap(s.findViewById(R.id.txt_logout));
        assertEquals("LoginActivity null", opened(s, "type"));
        assertTrue(s.isFinishing());
        // The "-" default tells a missing key apart from one stored as empty; the assert expects
        // the empty value.
        assertEquals("", SPUtil.get(BaseApp.getAppContext(), "user_key", "-"));
        assertNull(SPConfig.getUserData());
        // Every permission the manifest requests is granted before the start-up screen runs. After
        // two seconds of main-looper time it must route to login, because no user data is left.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseApp.getAppContext().getPackageManager()
                .getPackageInfo(BaseApp.getAppContext().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        WelcomeActivity w = start(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("LoginActivity null", opened(w, "type"));
    }

    @Test
    public void modifyPasswordsOnServer() {
        login();
        // Changes the login password from the seeded 123456 to 654321, then signs in with the new
        // one; MainActivity opening proves that the server accepted the change.
        ModifyPasswordActivity m = modify(TYPE_LOGIN, "123456", "654321", "654321");
        waitFor(m::isFinishing);
        assertEquals("修改登录密码成功", toast());
        LoginActivity l = start(LoginActivity.class);
        fill(l, R.id.frg_login_pwd_edt_mobile, "13800138000");
        fill(l, R.id.frg_login_pwd_edt_pwd, "654321");
        tap(l.findViewById(R.id.frg_login_pwd_submit));
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
        assertEquals("MainActivity null", opened(l, "type"));
        // After the pay password changes to 111111, repeating the change with the old 123456 must
        // be refused with the wrong-original-password toast and keep the screen open.
        ModifyPasswordActivity pay = modify(TYPE_PAY, "123456", "111111", "111111");
        waitFor(pay::isFinishing);
        assertEquals("修改支付密码成功", toast());
        ModifyPasswordActivity wrong = modify(TYPE_PAY, "123456", "222222", "222222");
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void modifyPasswordMismatchSendsNothing() {
        login();
        // Mismatched new and confirm values are checked for both password types, each on a freshly
        // started screen.
        sentNothing(modify(TYPE_LOGIN, "123456", "111111", "222222"));
        sentNothing(modify(TYPE_PAY, "123456", "111111", "222222"));
    }

    @Test
    public void setPayPassword() {
        login();
        // Registered before the screen starts, so the MessageEvent posted on success is caught; it
        // is unregistered once the screen finishes.
        EventBus.getDefault().register(this);
        SetPasswordActivity s = start(SetPasswordActivity.class, new Intent().putExtra(SetPasswordActivity.KEY_TYPE, SetPasswordActivity.TYPE_PAY));
        fill(s, R.id.et_set_password, "222222");
        fill(s, R.id.et_set_password_confirm, "333333");
        tap(s.findViewById(R.id.btn_set_password));
        // The first submit has different values, so nothing may be sent; the second, with matching
        // values, must finish the screen.
        sentNothing(s);
        fill(s, R.id.et_set_password_confirm, "222222");
        tap(s.findViewById(R.id.btn_set_password));
        waitFor(s::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("设置支付密码成功", event);
        assertEquals("支付密码设置成功", toast());
        // Changing the pay password with 222222 as the old one succeeds only if the set request
        // reached the server.
        waitFor(modify(TYPE_PAY, "222222", "111111", "111111")::isFinishing);
    }

    @Test
    public void retrievePayPasswordWithCode() {
        login();
        PpRetrievedActivity p = start(PpRetrievedActivity.class);
        TextView get = p.findViewById(R.id.tv_get_code_pp_retrieved);
        tap(get);
        // The label reads 60s once the code request is answered; the code the server issued for
        // the number is then read from the test server.
        waitFor(() -> "60s".equals(get.getText().toString()));
        String code = server.codeFor("13800138000");
        // Ten seconds of looper time move the countdown to 50s, and the label stays unclickable
        // while it counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50s", get.getText().toString());
        assertFalse(get.isClickable());
        fill(p, R.id.et_code_pp_retrieved, code);
        fill(p, R.id.et_set_pp_retrieved, "333333");
        fill(p, R.id.et_set_pp_confirm_retrieved, "444444");
        tap(p.findViewById(R.id.btn_pp_retrieved));
        sentNothing(p);
        // A leading 0 makes the code wrong while the passwords now match, so the wrong-code toast
        // must appear and the screen stay open.
        fill(p, R.id.et_code_pp_retrieved, "0" + code);
        fill(p, R.id.et_set_pp_confirm_retrieved, "333333");
        tap(p.findViewById(R.id.btn_pp_retrieved));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(p.isFinishing());
        // With the right code the reset finishes, and 333333 then works as the old pay password.
        fill(p, R.id.et_code_pp_retrieved, code);
        tap(p.findViewById(R.id.btn_pp_retrieved));
        waitFor(p::isFinishing);
        assertEquals("支付密码重置成功", toast());
        waitFor(modify(TYPE_PAY, "333333", "111111", "111111")::isFinishing);
    }
}
