/*
 * Runs as one JUnit method under RobolectricTestRunner, with native graphics so that drawing into
 * a Bitmap produces real pixels. It sets the static HttpUtil.baseUrl before any activity is built,
 * so whatever reads it later sees the server's address. It then moves the main looper forward by
 * hand at each step. print walks the finished view tree depth-first and writes the text of each
 * visible TextView to standard output.
 */
package com.pelronix.kuangjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelronix.kuangjia.ui.home.WelcomeActivity;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * README's start example, not part of the test run (mvn -B test -Pstart): does the host's part only.
 * Starts the stand-in server, launches WelcomeActivity, grants the permissions it asks for, lets its
 * timer run, opens the screen it starts, prints that screen's texts and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        HttpUtil.baseUrl = server.url();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // This assumes WelcomeActivity asked for permissions during setup. If it asked for none,
        // request is null and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // The grant only changes what later permission checks return. Robolectric does not call
        // the activity back, so the next line delivers the result itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[n] is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every permission
        // reads as granted; for two permissions the result is {0, 0}.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Advances the main looper clock by 2 seconds, so every task posted with a delay of up to
        // 2 seconds runs now, including the welcome timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity removes the intent from the queue. The loop keeps taking intents
        // until one targets the app's own package. If the queue runs out, next becomes null and
        // getComponent throws.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        while (!next.getComponent().getPackageName().equals(welcome.getPackageName())) {
            next = shadowOf(welcome).getNextStartedActivity();
        }
        // Passing next as the intent lets the new screen read its extras through getIntent.
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the work that setup left posted on the main looper, so the screen is settled before
        // it is printed and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen shown: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // Uses the decor view's laid-out size. A width or height of 0 would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileNotFoundException is thrown.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
        server.stop();
    }

    /**
     * A view that is INVISIBLE or GONE is skipped together with all its children. A TextView
     * subclass such as Button or EditText prints its text, or its hint when the text is empty; a
     * null hint prints as "(hint) null".
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "(hint) " + text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
