/*
 * Launches the app inside Robolectric after starting StubServer, using the manifest's launcher
 * intent or the activity class named by the start.activity property. start advances the main
 * looper and follows each newly started activity for up to ten hops, building each one through
 * launch. The settle pauses give background HTTP callbacks time to reach the looper. After a final
 * one-second settle, print and screenshot both read the decor view of the screen left in front.
 */
package com.dordatec.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): starts the app in Robolectric as Android would,
 * with the manifest's Application and its launcher activity (or the activity named by -Dstart.activity),
 * follows the activities it starts until the flow settles, then prints the visible texts and buttons of the
 * screen in front and saves a PNG screenshot of it. The stand-in backend server is started first.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        // An empty property means no activity was named, which selects the launcher intent below.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        }
        Activity front = launch(intent);
        // Bounded at ten hops so two screens that keep starting each other cannot loop forever.
        for (int hops = 0; hops < 10; hops++) {
            settle(Long.getLong("start.wait.ms", 6000));
            // Starts made through the activity are checked first; starts made through the
            // application context show up only on the application's shadow.
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component (an implicit one) cannot be built by launch, so the
            // flow ends there.
            if (next == null || next.getComponent() == null) break;
            front = launch(next);
        }
        settle(1000);
        System.out.println("== Front screen: " + front.getClass().getName());
        print(front.getWindow().getDecorView(), "  ");
        System.out.println("== Screenshot: " + screenshot(front).getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; the cast is unchecked, so a name that is not an Activity
        // subclass fails only when Robolectric builds it.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== Starting " + cls.getName());
        // setup() runs create, start, post-create and resume and makes the window visible, so the
        // views are attached before anything reads them.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Runs the main looper in steps of 100 ms for the given time, letting background work (HTTP) finish. */
    private static void settle(long millis) throws InterruptedException {
        // Each pass moves the looper's clock 100 ms and sleeps 20 ms of real time; 6000 ms gives
        // 60 passes, about 1.2 s of real sleep, for worker threads to post their results.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void print(View view, String indent) {
        // A hidden view hides its whole subtree, so recursion stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText is checked first because it is itself a TextView; any other clickable
            // TextView is reported as a button.
            String kind = view instanceof EditText ? "input" : view instanceof Button || view.isClickable() ? "button" : "text";
            // An empty field falls back to its hint, so blank inputs still show what they ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println(indent + "[" + kind + "] " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children keep the same indent, so the output is a flat list in layout order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static File screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a decor view that was never laid out
        // would give; clamping to 1 keeps the screenshot from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Named after the activity's simple class name, so a later run on the same screen
        // overwrites the file.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
                activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
