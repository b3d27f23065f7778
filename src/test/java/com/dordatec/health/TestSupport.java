package com.dordatec.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: taps, waiting for HTTP answers, the texts a screen shows. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A tap, then the main looper runs (ButterKnife's listeners take one tap per frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets posted work run, so the next tap is not swallowed as part of the same frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started from the activity, or else from the application (a start through its context). */
    public static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Checks the activity first. Each call consumes the intent it answers.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, waiting for HTTP answers. */
    public static Intent waitNext(Activity activity) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = next(activity)) != null)) throw new AssertionError("nothing started");
        return next[0];
    }

    /** A new phone logs in by SMS code through LoginActivity2, as a new user would; answers the user id it saved. */
    public static String smsLogin(String phone) {
        Activity login = org.robolectric.Robolectric.buildActivity(com.dordatec.health.other.login.LoginActivity2.class).setup().get();
        ((TextView) login.findViewById(R.id.login2_input_phone)).setText(phone);
        click(login, R.id.login2_send_code);
        if (!waitFor(() -> code(phone) != null)) throw new AssertionError("no SMS code");
        click(login, R.id.login2_checkbox);
        ((TextView) login.findViewById(R.id.login2_input_code)).setText(code(phone));
        click(login, R.id.login2_button);
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null)) throw new AssertionError("not logged in");
        // Consumed here, so later next() calls in the test see only screens the test itself
        // starts.
        shadowOf(login).getNextStartedActivity(); // MainActivity, which the test opens itself
        login.finish();
        return com.dordatec.health.other.utils.SPUtil1.newInstance(login).getId();
    }

    private static String code(String phone) {
        try {
            return stubserver.StubServer.smsCode(phone); // starts the stand-in when needed
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** True when no HTTP call of the app's client is in flight (its answer may still wait on the main looper). */
    public static boolean callsDone() {
        // Counts only running calls. Calls still queued in the dispatcher are not counted.
        return com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    /** Asks for the next page once the layout is idle: while a refresh is still finishing it refuses. */
    public static void loadMore(View layout) {
        // autoLoadMore answers false while refused, so waitFor keeps trying until it is accepted
        // or time runs out.
        if (!waitFor(((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout)::autoLoadMore)) throw new AssertionError("load more refused");
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from worker threads), at most ~17 s (a loaded machine is slow). */
    public static boolean waitFor(BooleanSupplier condition) {
        // 250 rounds advance the looper clock 12.5 s in total. The condition is checked before the
        // first round, so an already-true condition costs nothing.
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The page the activity's web view loaded last, as its server answers it. */
    public static String loadedPage(Activity activity) throws java.io.IOException {
        stubserver.StubServer.ensureStarted();
        return fetch(shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The body the URL answers. */
    public static String fetch(String url) throws java.io.IOException {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            // The delimiter \A makes the whole body one token. An empty body throws
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /** The first WebView under the view. */
    public static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        // Null when there is no WebView under the view.
        return null;
    }

    /** The texts of the visible TextViews under a view, in reading order. */
    public static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
