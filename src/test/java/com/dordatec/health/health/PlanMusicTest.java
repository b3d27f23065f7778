/*
 * Opens the music plan from my plan's second card and registers each served track's duration with
 * Robolectric's media player, reading the length from the WAV file itself. It plays the third
 * row's track and checks the player's source and state, the bar's title and progress maximum, and
 * that the plan is counted on my plan and stored as finished. The bar then pauses and resumes, a
 * second tap on the playing track only shows a toast, and another track switches the source.
 */
package com.dordatec.health.health;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static com.dordatec.health.health.ContentSupport.row;
import static com.dordatec.health.health.ContentSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.HPMusicInfoActivity;
import com.dordatec.health.other.healthplan.HealthPlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

import stubserver.StubServer;

/** A music plan's tracks play from the server's files with the play/pause bar; the first play finishes the plan. */
@RunWith(AppTestRunner.class)
public class PlanMusicTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        PlanSupport.signIn("4403");
    }

    @org.junit.After
    public void close() {
        PlanSupport.closeAll();
    }

    @Test
    public void trackPlaysAndFinishesThePlanOnce() throws Exception {
        HealthPlanActivity[] plan = new HealthPlanActivity[1];
        RecyclerView list = PlanSupport.myPlan(plan);
        // For this user the card at index 1 is the music plan, so its intent starts the music
        // screen.
        ActivityController<HPMusicInfoActivity> screen = Robolectric.buildActivity(HPMusicInfoActivity.class, tap(plan[0], row(PlanSupport.cards(list), 1))).setup();
        HPMusicInfoActivity music = screen.get();
        RecyclerView tracks = music.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> tracks.getAdapter().getItemCount() == 3));
        assertEquals("细雨", text(music, R.id.bottom_music_title));
        // The goods list is filled by a separate answer, so it is waited for on its own.
        assertTrue(waitFor(() -> ((RecyclerView) music.findViewById(R.id.goods_recycleview)).getAdapter().getItemCount() == 1));
        // the player is Robolectric's: it gets each served file's length (8-bit mono WAV, its byte rate in the header)
        for (String track : new String[]{"http://static-files.example/music/plan-rain.wav", "http://static-files.example/music/plan-sea.wav"}) {
            try (InputStream in = new URL(track).openStream()) {
                // A 64 KiB buffer, filled until end of stream or until it is full; a longer file
                // would be cut there and get a shorter duration.
                byte[] wav = new byte[1 << 16];
                int length = 0;
                for (int n; (n = in.read(wav, length, wav.length - length)) > 0; ) length += n;
                // Bytes 28 to 31 of the WAV header hold the little-endian byte rate; only the low
                // two bytes are read, which holds for rates below 65536.
                int rate = (wav[28] & 0xff) | (wav[29] & 0xff) << 8;
                // Duration in ms is (bytes - 44-byte header) * 1000 / byte rate; for instance
                // 320044 bytes at 8000 B/s gives 40000 ms, the value the progress bar's maximum is
                // checked against. This must be registered before a tap sets the player's source.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo((length - 44) * 1000 / rate, 0));
            }
        }
        // Reads the activity's private mediaPlayer field by reflection, so the field name must
        // match the activity's.
        MediaPlayer player = ReflectionHelpers.getField(music, "mediaPlayer");

        tap(music, row(tracks, 2).findViewById(R.id.item_hp_music_state));
        assertEquals(DataSource.toDataSource("http://static-files.example/music/plan-sea.wav"), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals("海浪", text(music, R.id.bottom_music_title));
        // The progress bar's maximum is the track's duration in milliseconds.
        assertEquals(40000, ((android.widget.ProgressBar) music.findViewById(R.id.bottom_music_progress_bar)).getMax());
        assertTrue(waitFor(() -> "今日计划已完成2/3".equals(PlanSupport.stat(list))));
        // The stored record shows this user's day 2 with its finished count at 2.
        assertTrue(StubServer.records("health_plans").contains("\"userId\":\"4403\",\"day\":\"2\",\"plan\":{\"finished\":\"2\""));

        // The same bar button toggles between pause and play on the one player.
        click(music, R.id.bottom_music_action);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        click(music, R.id.bottom_music_action);
        assertTrue(player.isPlaying());
        tap(music, row(tracks, 2).findViewById(R.id.item_hp_music_state));
        // Tapping the track that is already playing does not restart it; only the toast is shown.
        assertEquals("播放中。。。", ShadowToast.getTextOfLatestToast());

        // another track plays
        tap(music, row(tracks, 1).findViewById(R.id.item_hp_music_state));
        assertEquals(DataSource.toDataSource("http://static-files.example/music/plan-rain.wav"), shadowOf(player).getDataSource());
        screen.pause().stop().destroy(); // its player and progress updates end with it
    }

    /**
     * Reads the current text of a TextView on the music screen.
     */
    private static String text(HPMusicInfoActivity music, int id) {
        return ((TextView) music.findViewById(id)).getText().toString();
    }
}
