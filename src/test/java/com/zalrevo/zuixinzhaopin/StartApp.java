package com.zalrevo.zuixinzhaopin;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, with the stub server,
 * and prints each screen the app reaches by itself and that screen's text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppDriver.server();
        Activity screen = AppDriver.launchApp();
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            System.out.println("  text: " + AppDriver.screenText(screen));
            Intent[] next = new Intent[1];
            AppDriver.waitFor(5000, () -> (next[0] = AppDriver.nextStarted()) != null);
            screen = next[0] == null ? null : AppDriver.start(next[0]);
        }
    }
}
