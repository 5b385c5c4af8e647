package com.cytevia.desktopdatecountdown.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, with Robolectric as its host: the manifest's Application
 * class, then the activity that answers MAIN/LAUNCHER. It runs the main looper, follows every
 * activity the app starts, and prints what a person sees (the front activity, its visible texts and
 * any dialog), then writes a PNG of the screen. The app talks to the stand-in server from stubs/,
 * started here on this machine.
 *
 * <p>Arguments: view id names to tap in turn once the screen has settled (e.g. "tv_confirm"), so a
 * person can walk a path from the start (-Dtaps="a,b" in the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static String[] taps = new String[0];
    private static String png = "target/screen.png";

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("app.server.url", server.baseUrl());
        String joined = String.join(" ", args).trim();
        taps = joined.isEmpty() ? new String[0] : joined.split("[ ,]+");
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "start"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        Activity front = follow(launch);
        for (String tap : taps) {
            View view = find(front, tap);
            if (view == null) {
                System.out.println("No view '" + tap + "' on the screen.");
                break;
            }
            System.out.println("Tap " + tap);
            view.performClick();
            Activity next = followStarted(front);
            front = next != null ? next : front;
        }
        show(front);
    }

    /** Starts the activity of the intent, lets the looper run, and follows what it starts. */
    private Activity follow(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        Activity next = followStarted(activity);
        return next != null ? next : activity;
    }

    private Activity followStarted(Activity from) throws Exception {
        settle();
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : follow(next);
    }

    /** Runs the main looper for a while, letting delayed posts and server replies arrive. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    private void show(Activity activity) throws Exception {
        System.out.println("On screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Visible texts: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog on top: " + dialogTexts);
            root = dialog.getWindow().getDecorView();
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        if (root != activity.getWindow().getDecorView()) {
            root.draw(new Canvas(bitmap));
        }
        File file = new File(png);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
