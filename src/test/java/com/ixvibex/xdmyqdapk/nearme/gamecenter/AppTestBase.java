package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Runs the app as Android does: MyApplication from the manifest, the real activities, the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void prepareHost() {
        // Runs before each test so that MediaPlayer.create finds media info for raw/background.
        Host.prepare(RuntimeEnvironment.getApplication());
    }

    static void idleFor(int seconds) {
        // Moves the main looper's clock on and runs tasks that fall due in that span. Zero runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many times the tag logged the message. */
    static long logged(String tag, String message) {
        // Only exact message matches count, so a message with extra text is not counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }
}
