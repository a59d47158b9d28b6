/*
 * Starts the app under Robolectric with native graphics. It resolves the launcher through the
 * package manager and follows each activity the current one starts, for up to 20 hops. It then
 * prints the last activity's visible texts and writes a PNG of its decor view. Every result is
 * printed with a "START:" prefix. When no launcher resolves or its class cannot be loaded, start
 * prints the reason and returns without failing.
 */
package com.ralrolor.evvelin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app from its MAIN/LAUNCHER intent as the manifest declares it, lets it
 * settle, and prints where it lands (activity, visible texts) with a screenshot in target/start.png.
 * Not a test of the suite (its name is outside surefire's patterns): run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The host creates the manifest's application class before anything else: say so while it is still left out. */
    @BeforeClass
    public static void applicationBuilt() throws Exception {
        // Reads the manifest by relative path, so this must run from the module root. If no
        // application android:name is found, the check is skipped.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) return;
        // A failed assumption in @BeforeClass marks the whole class as skipped rather than failed.
        try { Class.forName(m.group(1)); } catch (ClassNotFoundException e) {
            System.out.println("START: application " + m.group(1) + " is still left out of the build (build/left-out.txt)");
            Assume.assumeTrue(false);
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) { System.out.println("START: the manifest declares no MAIN/LAUNCHER activity"); return; }
        // Only the first matching launcher activity is used.
        String name = found.get(0).activityInfo.name;
        Class<?> cls;
        try { cls = Class.forName(name); } catch (ClassNotFoundException e) {
            System.out.println("START: launcher " + name + " is still left out of the build (build/left-out.txt)"); return;
        }
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity first = Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
        Activity current = first;
        // The cap of 20 stops a chain of activities that keep starting each other from running
        // forever.
        for (int i = 0; i < 20; i++) {
            // the app's background work (remote config, Room, WorkManager) posts its results to the main looper
            Intent next = null;
            // Each hop waits up to 5 seconds of wall time, idling the main looper every 20 ms,
            // until the current activity has started another.
            for (long end = System.currentTimeMillis() + 5_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(current).getNextStartedActivity();
            }
            // An implicit intent has no component, so it ends the walk just like no start at all.
            if (next == null || next.getComponent() == null) break;
            System.out.println("START: " + current.getClass().getName() + " started " + next.getComponent().getClassName());
            // The next activity is built with the started intent, so it receives its extras. The
            // previous activity is left as it was.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // A last idle lets pending main-thread posts reach the views before they are read and
        // drawn.
        ShadowLooper.idleMainLooper();
        System.out.println("START: landed on " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("START: visible texts:" + texts);
        // Each side is at least 1, because createBitmap throws on a zero width or height, as with
        // an unmeasured root.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream); }
        System.out.println("START: screenshot " + out.getAbsolutePath());
    }

    /**
     * Depth-first: a view that is not VISIBLE cuts off its whole subtree. Empty texts are skipped,
     * and each text goes on its own indented line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
