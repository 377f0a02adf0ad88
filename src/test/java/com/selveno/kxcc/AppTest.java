/*
 * Base for the Robolectric tests: each test gets a fresh AppServer with the app's static state
 * pointed at it and zeroed, plus helpers to launch, read texts, tap and wait. Replies arrive on
 * other threads, so tests run the main looper by hand through await, tap and idleFor.
 */
package com.selveno.kxcc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selveno.kxcc.constants.Const;
import com.selveno.kxcc.view.ToastDialog2;

import example.api.AppServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the server replacement on loopback, points the app at it, and launches the app as a
 * device does: the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppServer server;
    protected ActivityController<? extends Activity> controller;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        // Set before start so the app's first requests already go to the local server.
        Const.apiUrl = server.url();
        // Const fields are static and outlive a test in the same process, so counters are zeroed
        // here; sid and adEnabled are left to subclasses.
        Const.coinCount = 0;
        Const.playCount = 0;
        Const.curPlayCount = 0;
        Const.curVideo = 0;
        Const.shareCount = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Takes the launcher class from the manifest rather than naming MainActivity, so the test
        // launches whatever the manifest does.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, as a real launch does.
        controller = Robolectric.buildActivity(launcher, launch).setup();
        activity = controller.get();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the reward dialog and the balance that the server's reply shows.
     */
    protected Dialog awaitReward(String balance) throws InterruptedException {
        // Balance and a showing ToastDialog2 must hold together, so an earlier dialog or the
        // balance alone does not end the wait.
        await(() -> text(R.id.my_wxb).equals(balance) && ShadowDialog.getLatestDialog() instanceof ToastDialog2
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the main looper until the condition holds: the server's replies come on other threads.
     */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // Up to ten real seconds: each round sleeps 10 ms so other threads can deliver, then runs
        // what they posted to the main looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps a view, then runs what the tap posted (ButterKnife lets the next tap through only then).
     */
    protected void tap(int id) {
        activity.findViewById(id).performClick();
        // idle runs only tasks due now; delayed posts wait for idleFor to move the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
