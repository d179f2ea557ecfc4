package com.zalrevo.zuixinzhaopin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Drives the app as a user would under Robolectric, against the stub server on this machine. */
public class AppDriver {
    private static StubServer server;

    /**
     * Starts the stub server once per Robolectric sandbox (a test class with another configuration gets a sandbox, and so a
     * server, of its own); every later call empties its store and points the JVM's proxy setting back at it.
     */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        } else {
            server.reset();
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity that the manifest names, as a device would start it. */
    public static Activity launchApp() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return cls.cast(start(new Intent(app(), cls)));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, after letting up to the given time pass on the main looper. */
    public static Activity follow(long maxMillis) {
        Intent[] next = new Intent[1];
        waitFor(maxMillis, () -> (next[0] = nextStarted()) != null);
        if (next[0] == null) {
            throw new AssertionError("no activity was started");
        }
        return start(next[0]);
    }

    /** Lets time pass on the main looper in small steps (HTTP replies arrive from other threads) until cond holds. */
    public static boolean waitFor(long maxMillis, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        long simulated = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (simulated >= maxMillis && System.currentTimeMillis() > end) {
                return false;
            }
            if (simulated < maxMillis) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                simulated += 50;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts a form to the stub server as the app does (route such as "android/login"), and returns its JSON reply. */
    public static JSONObject api(String route, String... keysAndValues) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://api.recruit.example/index.php?r=mobile/" + route)
                .post(form.build()).build();
        try {
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user of group "1" (seeker) or "2" (recruiter) as the app does; returns its login reply (token, userId). */
    public static JSONObject register(String mobile, String password, String group) {
        api("android/Register", "group", group, "mobile", mobile, "password", password, "regType", "1");
        return api("android/login", "mobile", mobile, "password", password);
    }

    /** Logs in through the app's login screen, and returns the main screen the app opens. */
    public static Activity login(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.lg_edit_phone, mobile);
        type(login, R.id.lg_edit_password1, password);
        click(login, R.id.lg_login_bt);
        return follow(3000);
    }

    /** The texts a person sees on the screen, in order. */
    public static String screenText(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return String.join(" | ", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
