package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start, not a test (it asserts nothing): `mvn test -Dtest=Start` runs the app in Robolectric
 * as Android does and prints the app's log. The Application comes from the manifest, then the
 * launcher activity; the permission prompt is granted as a user would, the splash ad shows and
 * closes, the intent it starts is followed, and the looper runs past one banner refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.prepare(app);
        // Replays what the Application logged before this point. Log priorities 2 to 7 (VERBOSE to
        // ASSERT) map to the letters in order.
        ShadowLog.getLogs().forEach(item -> System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg));
        // From here on, new log lines go straight to standard output.
        ShadowLog.stream = System.out;

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== launcher: " + launch.getComponent().getClassName());
        Activity splash = launch(launch);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity(); // the prompt itself
        System.out.println("== permission prompt granted: " + Arrays.toString(request.requestedPermissions));
        // Granting in the shadow app and in the result keeps permission checks and the callback
        // consistent.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Five seconds covers the splash countdown, so MainActivity has been started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== splash finished: " + splash.isFinishing() + ", starts " + next.getComponent().getClassName());
        launch(next);
        System.out.println("== 20 s of looper time");
        // Twenty seconds covers exactly one banner refresh at the default refresh time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the intent hands it to the activity as getIntent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
