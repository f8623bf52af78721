/*
 * Asks the native player to pause, then signals through the shared semaphore: two permits when the
 * pause succeeds, one when it fails.
 */
package com.unity3d.player;

import java.util.concurrent.Semaphore;

final class PauseRunnable implements Runnable {
    final UnityPlayer player;
    final Semaphore semaphore;

    PauseRunnable(UnityPlayer unityPlayer, Semaphore semaphore) {
        this.player = unityPlayer;
        this.semaphore = semaphore;
    }

    @Override
    public final void run() {
        if (this.player.nativePause()) {
            UnityPlayer.access$5600(this.player);
            this.player.f();
            // Native pause succeeded: release an extra permit
            this.semaphore.release(2);
            return;
        }
        // A failed pause still releases one permit, so a thread acquiring a single permit can
        // proceed.
        this.semaphore.release();
    }
}
