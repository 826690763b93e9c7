/*
 * Runs the app from its launcher entry: Backend.start is called first, then the package's launch
 * intent is resolved and the activity it names is built. The main looper is advanced in
 * half-second steps until that activity starts another one, which becomes the next to build. The
 * activity left showing has its visible texts printed through print and collect, and so does any
 * dialog still open over it. The last printed view tree is drawn into target/screen.png. The loops
 * stop after 10 activities, and each activity gets at most 5 s of looper time.
 */
package com.welvizo.magicsoccer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -q test -Dtest=AppLauncher). Does the host's part: starts the backend
 * stand-in and points the app at it, launches the manifest's LAUNCHER activity as Android would,
 * lets the clock run through the splash screens (starting each activity the app asks for), then
 * prints the activity now showing with its texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Comes before any activity exists, so the api.url and ws.url properties it sets are in
        // place when the app first starts.
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Null when the package declares no launcher activity; the loop below then never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity showing = null;
        // Each hop replaces showing with the newly built activity; the earlier one is left as it
        // is, not finished.
        for (int hop = 0; hop < 10 && intent != null; hop++) {
            // The class is loaded by name from the intent's component, and setup drives the
            // activity through create, start, resume and visible.
            showing = (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = null;
            // At most 10 ticks of 500 ms each. A screen that starts the next one after 2 s is
            // caught on the 4th tick; one that starts nothing within 5 s ends both loops with
            // intent null.
            for (int tick = 0; tick < 10 && intent == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
                // getNextStartedActivity removes the intent from the shadow's queue, so each start
                // is seen only once.
                intent = shadowOf(showing).getNextStartedActivity();
            }
        }
        View root = showing.getWindow().getDecorView();
        // The newest dialog created anywhere, not necessarily one owned by showing; isShowing
        // below skips dismissed ones.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Showing: " + showing.getClass().getName());
        print(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            root = dialog.getWindow().getDecorView();
            print(root);
        }
        // Sizes are clamped to at least 1 because createBitmap rejects a zero width or height,
        // which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /**
     * Depth-first walk. A view that is not VISIBLE hides its whole subtree, TextView subclasses
     * such as buttons are also collected, and empty texts are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
