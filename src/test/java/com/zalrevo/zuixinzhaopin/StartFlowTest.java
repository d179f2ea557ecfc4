/*
 * Robolectric tests of where launching the app leads. A first run goes from splash to the guide
 * pager to the login choice, while a second launch or a stored session skips the guide. Each test
 * starts the server, launches the launcher activity and follows the screen it starts by itself
 * within three seconds; LoginPrefs is written directly to set up the stored state.
 */
package com.zalrevo.zuixinzhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrevo.zuixinzhaopin.activity.MainLoginActivity;
import com.zalrevo.zuixinzhaopin.activity.SplashActivity;
import com.zalrevo.zuixinzhaopin.activity.ViewPageActivity;
import com.zalrevo.zuixinzhaopin.boss.View.BossMainActivity;
import com.zalrevo.zuixinzhaopin.job.View.JobMainActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void setUp() {
        AppDriver.server();
    }

    @Test
    public void firstRunShowsTheGuideOnceThenTheLoginChoice() {
        Activity splash = AppDriver.launchApp();
        assertTrue(splash instanceof SplashActivity);

        Activity guide = AppDriver.follow(3000);
        assertTrue(guide instanceof ViewPageActivity);
        View start = guide.findViewById(R.id.star_taste);
        // The start button stays hidden until the guide reaches page index 3.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_vpag)).setCurrentItem(3, false);
        AppDriver.waitFor(100, () -> start.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, start.getVisibility());
        AppDriver.click(guide, R.id.star_taste);
        assertTrue(AppDriver.start(AppDriver.nextStarted()) instanceof MainLoginActivity);
        assertTrue(guide.isFinishing());

        // A second launch goes straight to login, so the guide is shown only once.
        AppDriver.launchApp();
        assertTrue(AppDriver.follow(3000) instanceof MainLoginActivity);
    }

    @Test
    public void loggedInSeekerAndRecruiterReachTheirOwnMainScreens() {
        LoginPrefs prefs = new LoginPrefs(AppDriver.app());
        prefs.markFirstLoginDone();
        // With the first-login flag set and a stored session, launch is routed by group: "1" leads
        // to the seeker's main screen and "2" to the recruiter's.
        prefs.setLoggedIn(true).setUserId("1").setToken("t").setGroup("1");
        AppDriver.launchApp();
        assertTrue(AppDriver.follow(3000) instanceof JobMainActivity);

        prefs.setGroup("2");
        AppDriver.launchApp();
        assertTrue(AppDriver.follow(3000) instanceof BossMainActivity);
    }
}
