/*
 * Runs PauseRunnable twice on one UnityPlayer, each time with a semaphore at zero permits so
 * availablePermits counts its releases: the first run releases two, the second, on the same
 * player, one.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Semaphore;

@RunWith(RobolectricTestRunner.class)
public class PauseRunnableTest {
    @Test
    public void releasesTwoPermitsWhenEnginePausedAndOneWhenNot() {
        UnityPlayer player = new UnityPlayer(RuntimeEnvironment.getApplication());
        Semaphore paused = new Semaphore(0);
        new PauseRunnable(player, paused).run();
        assertEquals(2, paused.availablePermits());
        Semaphore alreadyPaused = new Semaphore(0);
        new PauseRunnable(player, alreadyPaused).run();
        assertEquals(1, alreadyPaused.availablePermits());
    }
}
