package com.pelronix.kuangjia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.bean.LoginBean;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.ClickUtil;
import com.yang.base.utils.system.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Starts the stand-in server for each test, points the app at it, and waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        HttpUtil.baseUrl = server.url();
        // A fresh bus, so screens left from earlier tests receive no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the seeded merchant in as LoginActivity does: the token under "user_key", then the user. */
    protected void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13800138000");
        map.put("password", "123456");
        HttpUtil.post("login", map, LoginBean.class, bean -> SPUtil.put(BaseApp.getAppContext(), "user_key", bean.getToken()), Assert::fail);
        waitFor(() -> !SPUtil.get(BaseApp.getAppContext(), "user_key", "").toString().isEmpty());
        HttpUtil.post("userinfo", new HashMap<>(), UseBean.class, SPConfig::updateUserData, Assert::fail);
        waitFor(() -> SPConfig.getUserData() != null);
    }

    /** Runs the main looper until the condition holds (the HTTP helper and Glide answer from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClassName("com.pelronix.kuangjia", cls.getName())).setup().get();
    }

    /** The intent of the activity that the given one started last. */
    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Opens the activity that the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) {
        Intent intent = started(from);
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user would, some time after any earlier tap (SafeClickListener drops quick repeats). */
    protected static void tap(View view) {
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClick", 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, joined by "|". */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
