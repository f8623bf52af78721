package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What Robolectric needs of the host to run the app: media info for raw/background, or MediaPlayer.create answers null. */
final class Host {
    static void prepare(Context context) {
        // The 500 is the duration in milliseconds and the 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.background),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }
}
