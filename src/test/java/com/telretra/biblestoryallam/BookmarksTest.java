/*
 * Drives bookmarking end to end. A detail page's button adds a story, the bookmarks screen of a
 * new launch lists and opens it, and removing it empties that screen once it resumes; searching
 * narrows the list before a tap.
 */
package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BookmarksTest extends AppTest {

    /**
     * Tells the bookmark states apart by the mipmap the button's drawable was made from: fav when
     * not bookmarked, fav_hover when it is.
     */
    static int icon(Detailpage_Activity page) {
        return shadowOf(page.btnfav.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookmarkIsListedOpensAndLeavesTheScreenWhenRemoved() {
        Detailpage_Activity page = story("1", 1);
        assertEquals(R.mipmap.fav, icon(page));
        page.btnfav.performClick();
        assertEquals("Added to Bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.fav_hover, icon(page));

        // A separate launch must find the bookmark stored by the detail page.
        ActivityController<MainActivity> main = launch();
        Favorite_Fragment bookmarks = navigate(main.get(), R.id.nav_bookmarks);
        assertEquals(View.GONE, bookmarks.txt_no.getVisibility());
        assertEquals(1, bookmarks.listfavo.getCount());

        bookmarks.listfavo.performItemClick(null, 0, 0);
        Detailpage_Activity opened = next(main.get(), Detailpage_Activity.class);
        assertEquals("የኖኅ መርከብ", opened.txttitle.getText().toString());
        assertEquals(R.mipmap.fav_hover, icon(opened));
        opened.btnfav.performClick();
        assertEquals("Removed from Bookmark", ShadowToast.getTextOfLatestToast());
        // the handler keeps working after AddtoFav and RemoveFav closed it
        opened.btnfav.performClick();
        opened.btnfav.performClick();
        assertEquals(R.mipmap.fav, icon(opened));

        // Pausing and resuming makes the screen reload its bookmarks; with none left it shows its
        // hint and drops the adapter.
        main.pause().resume();
        assertEquals(View.VISIBLE, bookmarks.txt_no.getVisibility());
        assertNull(bookmarks.listfavo.getAdapter());
    }

    @Test
    public void searchNarrowsBookmarksAndTapOpensThatOne() {
        // Bookmarks the first story of categories 1 and 2. Only the second one's title contains
        // the searched text, so position 0 afterwards opens story 3.
        story("1", 0).btnfav.performClick();
        story("2", 0).btnfav.performClick();
        MainActivity main = launch().get();
        Favorite_Fragment bookmarks = navigate(main, R.id.nav_bookmarks);
        assertEquals(2, bookmarks.listfavo.getCount());

        search(main, "ልደት");
        assertEquals(1, bookmarks.listfavo.getCount());
        bookmarks.listfavo.performItemClick(null, 0, 0);
        assertEquals("3", next(main, Detailpage_Activity.class).storyId);
    }
}
