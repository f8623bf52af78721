package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.concurrent.Semaphore;

/**
 * Stand-in for the Unity engine's player view: no engine or game runs here. It is a plain view
 * that keeps only whether the engine is paused, and messages to the game are logged.
 */
public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    private boolean paused;

    /**
     * Unity's own player starts the engine when it is built; this stub only sets a background
     * colour.
     */
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
    }

    /** Reaches no game here: the message is logged. */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.d(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
    }

    /** Answers whether the engine takes the pause: not when it is already paused. */
    boolean nativePause() {
        return !paused;
    }

    static void access$5600(UnityPlayer player) {
        player.paused = true;
    }

    void f() {
        Log.d(TAG, "engine stops rendering");
    }

    /** Runs PauseRunnable and reads from the permits it released whether the engine paused. */
    public void pause() {
        Semaphore semaphore = new Semaphore(0);
        new PauseRunnable(this, semaphore).run();
        Log.d(TAG, "pause: engine paused " + (semaphore.availablePermits() == 2));
    }

    public void resume() {
        paused = false;
        Log.d(TAG, "resume");
    }

    public void destroy() {
        Log.d(TAG, "destroy");
    }
}
