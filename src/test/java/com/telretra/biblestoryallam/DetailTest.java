/*
 * Exercises the detail page: its title, HTML body colours, font size and image, audio playback
 * through the menu item, leaving while the stream prepares, the music item hidden for a story
 * without audio, and sharing.
 */
package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

public class DetailTest extends AppTest {

    @Test
    public void pageShowsStoryInDayColoursAndDefaultFontWithItsImage() {
        // With no saved settings the page uses the day text colour #323232 and font size 20.
        Detailpage_Activity page = story("1", 0);
        assertEquals("ፍጥረት", page.txttitle.getText().toString());
        String html = shadowOf(page.webnewsdes).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("color: #323232") && html.contains("በመጀመሪያ እግዚአብሔር"));
        assertEquals(20, page.webnewsdes.getSettings().getDefaultFontSize());

        ImageView backdrop = page.findViewById(R.id.backdrop);
        // Waits for Picasso to deliver the story image into the backdrop.
        await(() -> backdrop.getDrawable() != null);
    }

    @Test
    public void playThenPauseDrivesTheMediaPlayer() {
        List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // Records each MediaPlayer the page creates so the test can query its state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Detailpage_Activity page = story("1", 0);
        assertTrue(page.storyMp3.endsWith("/BibleStoryAm/mp3/1.mp3"));
        // ShadowMediaPlayer needs media info registered for the exact data source: here a 120000
        // ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page.storyMp3), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        MenuItem music = page.menu.findItem(R.id.menu_music);
        assertTrue(music.isVisible());

        // The first selection prepares the stream in the background and starts it; later
        // selections toggle pause and resume on the same player.
        page.onOptionsItemSelected(music);
        await(() -> players.get(0).isPlaying());
        page.onOptionsItemSelected(music);
        assertFalse(players.get(0).isPlaying());
        page.onOptionsItemSelected(music);
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void leavingWhileTheStreamPreparesClosesItsDialogWithoutACrash() {
        CategoryList_Activity list = storyList("1");
        list.lsv.performItemClick(null, 0, 0);
        ActivityController<Detailpage_Activity> controller = opened(list, Detailpage_Activity.class);
        Detailpage_Activity page = controller.get();
        List<Runnable> preparing = new ArrayList<Runnable>();
        // Holds the prepare task so its progress dialog stays up while the page is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(preparing::add);
        page.onOptionsItemSelected(page.menu.findItem(R.id.menu_music));
        assertTrue(page.pDialog.isShowing());

        controller.pause().stop().destroy();
        assertFalse(page.pDialog.isShowing());
        // Running the held task after destruction and idling must complete without throwing.
        preparing.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storyWithoutAudioHidesMusicItem() {
        // This story has an empty audio path, so the music item stays hidden.
        Detailpage_Activity page = story("2", 1);
        assertEquals("", page.storyMp3);
        assertFalse(page.menu.findItem(R.id.menu_music).isVisible());
    }

    @Test
    public void shareSendsTheAppLink() {
        Detailpage_Activity page = story("1", 1);
        page.onOptionsItemSelected(page.menu.findItem(R.id.menu_share));
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text ends with the app's package id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.telretra.biblestoryallam"));
    }
}
