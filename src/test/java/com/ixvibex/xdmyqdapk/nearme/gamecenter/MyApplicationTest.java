/*
 * Checks that the manifest's application is MyApplication and that its start-up initialises the
 * game-center SDK once and the ad SDK once, with the app id and debug off.
 */
package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyApplicationTest extends AppTestBase {
    @Test
    public void setsUpGameCenterAndAdSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(1, logged("GameCenterSDK", "init"));
        assertEquals(1, logged("MobAdManager", "init " + Constants.APP_ID + ", debug false"));
        assertTrue(MobAdManager.getInstance().isInitialised());
    }
}
