package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;

import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class SplashActivityTest extends AppTestBase {
    /**
     * A field initialiser gives each test a fresh controller, since JUnit makes a new instance per
     * test.
     */
    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);

    private ShadowActivity start() {
        SplashActivity splash = controller.setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the permission prompt
        // Denied: below phone state, which SDK 35 does not ask, nothing stops the splash ad.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});
        return shadowOf(splash);
    }

    private void assertOpensMainOnce(ShadowActivity splash) {
        Intent next = splash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // Idling past the splash countdown would expose a second start from any later callback.
        idleFor(5);
        assertNull(splash.getNextStartedActivity());
    }

    @Test
    public void asksPermissionsThenShowsSplashAdThenOpensMainOnce() {
        ShadowActivity splash = start();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                splash.getLastRequestedPermission().requestedPermissions);
        // After one second the ad has shown but MainActivity has not started; two more seconds
        // reach the 3-second countdown and the dismissal.
        idleFor(1);
        assertEquals(1, logged("SplashActivity", "onAdShow"));
        assertNull(splash.getNextStartedActivity());
        idleFor(2);
        assertEquals(1, logged("SplashActivity", "onAdDismissed"));
        assertOpensMainOnce(splash);
    }

    @Test
    public void failedSplashAdOpensMainOnce() {
        // Exiting the manager first makes the splash ad fail at once instead of showing.
        MobAdManager.getInstance().exit(null);
        ShadowActivity splash = start();
        idleFor(0);
        assertEquals(1, logged("SplashActivity", "onAdFailed code:-1,msg:MobAdManager is not initialised"));
        assertOpensMainOnce(splash);
    }

    @Test
    public void dismissalWhilePausedOpensMainOnResume() {
        ShadowActivity splash = start();
        // Paused before the countdown ends: the dismissal is logged but the start waits for
        // resume.
        controller.pause();
        idleFor(3);
        assertEquals(1, logged("SplashActivity", "onAdDismissed"));
        assertNull(splash.getNextStartedActivity());
        controller.resume();
        assertOpensMainOnce(splash);
    }

    @Test
    public void holdsBackAndHome() {
        SplashActivity splash = controller.setup().get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }
}
