/*
 * Follows the launch intent through at most three activities, building each one and giving it 3 s
 * of simulated main-looper time. It then reports on the last one: the texts visible in its window,
 * those of a dialog still showing, and a PNG of each window. texts walks the view tree depth-first
 * and skips any subtree whose root is not VISIBLE. save draws a view onto white in an ARGB bitmap,
 * measuring and laying the view out itself when it has not been laid out yet.
 */
package com.jalrovo.haitunjijiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in on loopback, launches the manifest's
 * launcher activity through the app's own manifest and Application under Robolectric, lets the
 * splash run, follows the screens it opens, and reports what shows: the screen's class, its visible
 * texts, an open dialog's texts, and a PNG of each window in target/start/. Not a test (surefire
 * does not pick it up by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Runs before any activity is built, so every request goes to the loopback backend.
        AppHost.setUp();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // At most three hops: the splash and the screens it forwards to. The loop stops early once
        // a screen starts nothing, and activity is left on the last screen built.
        for (int i = 0; intent != null && i < 3; i++) {
            // Built with the intent itself, so its extras reach the activity.
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // 3 s of simulated time lets a delayed forward from the splash run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Only the first activity each screen starts is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        System.out.println("== screen: " + activity.getClass().getName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        save(activity.getWindow().getDecorView(), new File(dir, "screen.png"));
        // The latest dialog of the whole run, which is why it is reported only while still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + dialog.getClass().getName());
            System.out.println("   texts: " + texts(dialog.getWindow().getDecorView()));
            save(dialog.getWindow().getDecorView(), new File(dir, "dialog.png"));
        }
        System.out.println("== pictures: " + dir.getAbsolutePath());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // INVISIBLE and GONE both stop here, and children of a hidden view are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    private static void save(View view, File file) throws Exception {
        // 720×1280 is used only as the bounds for a view that has not been laid out.
        int w = view.getWidth() > 0 ? view.getWidth() : 720;
        int h = view.getHeight() > 0 ? view.getHeight() : 1280;
        // An unlaid-out view is measured within those bounds and laid out, then sized to what it
        // measured. The size is at least 1×1 because Bitmap.createBitmap rejects zero width or
        // height.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            w = Math.max(1, view.getMeasuredWidth());
            h = Math.max(1, view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so areas the view leaves transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
