/*
 * Checks the story list opened from a category: its title and stories, offline reading from the
 * cache by category, and search followed by a tap.
 */
package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.item.Item_StoryList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoryListTest extends AppTest {

    static List<String> titles(CategoryList_Activity list) {
        List<String> titles = new ArrayList<String>();
        for (Item_StoryList story : list.arrayListstorylist) {
            titles.add(story.getStoryTitle());
        }
        return titles;
    }

    @Test
    public void tappedCategoryListsItsOwnStories() {
        CategoryList_Activity list = storyList("2");
        assertEquals("ሐዲስ ኪዳን", list.toolbar.getTitle());
        assertEquals(Arrays.asList("የኢየሱስ ልደት", "አምስቱ እንጀራ"), titles(list));
        assertEquals(2, list.lsv.getCount());
        // The progress bar is hidden once the stories load.
        assertEquals(View.INVISIBLE, list.pbar.getVisibility());

        // Another category lists only its own stories.
        assertEquals(Arrays.asList("ዮናስ እና ዓሣው", "ዳንኤል በአንበሶች ጉድጓድ"), titles(storyList("3")));
    }

    @Test
    public void offlineListsTheCachedStoriesOfThatCategoryOnly() {
        // An online load of category 1 caches its stories; offline, that category lists them,
        // while never-loaded category 2 lists none and shows the hint.
        storyList("1");
        offline();
        assertEquals(Arrays.asList("ፍጥረት", "የኖኅ መርከብ"), titles(storyList("1")));

        assertEquals(0, storyList("2").lsv.getCount());
        assertEquals("First Time Load Data from Internet ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsListAndTapOpensThatStory() {
        CategoryList_Activity list = storyList("3");
        // Search narrows the list in place, so row 0 becomes the one match and opens story 6.
        search(list, "ዳንኤል");
        assertEquals(1, list.lsv.getCount());

        list.lsv.performItemClick(null, 0, 0);
        Detailpage_Activity page = next(list, Detailpage_Activity.class);
        assertEquals("6", page.storyId);
        assertEquals("ዳንኤል በአንበሶች ጉድጓድ", page.txttitle.getText().toString());
    }
}
