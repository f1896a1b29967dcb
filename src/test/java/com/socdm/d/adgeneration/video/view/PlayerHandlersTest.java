/*
 * Robolectric tests of VideoView and two handler classes in the player view package. They drive a
 * shadowed MediaPlayer whose media info is registered for one data source. A listener set on the
 * view appends to events, so each test can check which callbacks fired and in what order.
 */
package com.socdm.d.adgeneration.video.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerHandlersTest {
    private final List<String> events = new ArrayList<>();

    private MediaPlayer player() throws Exception {
        // Registers a 30000 ms duration with no preparation delay for this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        return player;
    }

    private VideoView view(MediaPlayer player) {
        VideoView view = new VideoView(RuntimeEnvironment.getApplication(), player);
        view.s = new VideoView.VideoViewListener() {
            public void onPrepared() { events.add("prepared"); }
            public void onError() { events.add("error"); }
        };
        return view;
    }

    @Test
    public void aPreparedVideoKeepsItsSizeAndReturnsPausedToItsPosition() throws Exception {
        MediaPlayer player = player();
        // Sets the video size the shadow reports, which the test then expects in g and h.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 360);
        VideoView view = view(player);
        // The value put in i before prepare is the position the player must end at, seeked to but
        // not started.
        view.i = 5000;
        player.prepare();
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of("prepared"), events);
        assertEquals(2, view.b);
        assertEquals(640, view.g);
        assertEquals(360, view.h);
        assertEquals(5000, player.getCurrentPosition());
        assertFalse(player.isPlaying());
    }

    @Test
    public void aPlayerThatRefusesToStartReportsAnError() throws Exception {
        MediaPlayer player = player();
        VideoView view = view(player);
        // EMULATE makes calls on the released player fail as they would on a device rather than
        // being ignored.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.release();
        // Called directly on the released player: the listener reports prepared first and then
        // error, and b still ends at 2.
        new d(view).onPrepared(player);

        assertEquals(List.of("prepared", "error"), events);
        assertEquals(2, view.b);
    }

    @Test
    public void visibilityResumesAndPausesThePlayer() throws Exception {
        MediaPlayer player = player();
        player.prepare();
        a_2 listener = new a_2(new VastPlayer(player));
        // Through VastPlayer, true resumes the prepared player and false pauses it.
        listener.onChange(true);
        assertTrue(player.isPlaying());
        listener.onChange(false);
        assertFalse(player.isPlaying());
    }
}
