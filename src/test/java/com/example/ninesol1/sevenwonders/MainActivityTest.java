/*
 * Covers the splash hand-over and the main screen: database install, the home fragment, the banner
 * and drawer navigation. startMain and shown are also used by the other test classes. shown idles
 * the main looper before it reads main_frame, so committed fragment transactions have already run.
 */
package com.example.ninesol1.sevenwonders;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.ninesol1.sevenwonders.fragment.AboutUsFragment;
import com.example.ninesol1.sevenwonders.fragment.IndexFragment;
import com.example.ninesol1.sevenwonders.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity startMain() {
        // setup takes the activity through create, start and resume; the idle then runs the posted
        // IndexFragment commit.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whatever fragment sits in main_frame now, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    @Test
    public void splashOpensMainScreenAfterItsWait() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Nothing is started straight away; the splash does its waiting on its own thread.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // join blocks until that thread ends, so this test lasts as long as the splash's wait.
        splash.SplashThread.join();

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested by masking, since other flags may be set alongside it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    }

    @Test
    public void mainScreenInstallsDatabaseAndShowsHome() {
        MainActivity activity = startMain();

        assertTrue(activity.getDatabasePath("SevenWonders_DB.sqlite").exists());
        assertEquals("Seven Wonders", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(shown(activity) instanceof IndexFragment);
        // The first drawer item, Home, starts out checked.
        assertTrue(activity.navigationView.getMenu().getItem(0).isChecked());
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
    }

    @Test
    public void aboutUsHidesBannerAndBackReturnsHome() {
        MainActivity activity = startMain();
        // performIdentifierAction calls onNavigationItemSelected as a tap would.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);

        assertTrue(shown(activity) instanceof AboutUsFragment);
        assertEquals("About Us", activity.getTitle());
        // About Us takes the banner out of the layout entirely (GONE), and going back home makes
        // it VISIBLE again.
        assertEquals(View.GONE, activity.mAdView.getVisibility());

        activity.onBackPressed();
        assertTrue(shown(activity) instanceof IndexFragment);
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
    }

    @Test
    public void drawerOpensSettingsAndHomeReturns() {
        MainActivity activity = startMain();
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);

        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals("Language", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertTrue(shown(activity) instanceof IndexFragment);
        // Zero entries show that Home popped the Settings entry instead of pushing a new one.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Seven Wonders", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }
}
