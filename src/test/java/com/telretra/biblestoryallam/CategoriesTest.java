/*
 * Checks the categories screen online, offline with and without a cache, under search, when its
 * response arrives late, and the null of a failed request.
 */
package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.item.Item_Category;
import com.util.Constant;
import com.util.JsonUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class CategoriesTest extends AppTest {

    static List<String> names(List<Item_Category> categories) {
        List<String> names = new ArrayList<String>();
        for (Item_Category category : categories) {
            names.add(category.getCategoryName());
        }
        return names;
    }

    @Test
    public void onlineLoadShowsCategoriesAndCachesEachOnceForOffline() {
        List<String> expected = Arrays.asList("ብሉይ ኪዳን", "ሐዲስ ኪዳን", "ነቢያት");
        assertEquals(expected, names(categories().arrayOfCategory));
        // Each categories() call is a fresh launch and load; rows replaced by cid keep the offline
        // read at three categories.
        assertEquals(3, categories().gridcat.getAdapter().getCount());

        offline();
        assertEquals(expected, names(categories().arrayOfCategory));
    }

    @Test
    public void offlineWithEmptyCacheShowsHint() {
        offline();
        assertEquals(0, categories().gridcat.getCount());
        assertEquals("First Time Load Data from Internet ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsGridAndTapOpensThatCategory() {
        Category_Fragment categories = categories();
        // Row_Adapter narrows the list in place, so position 0 of the grid is the only match and
        // the tap selects category 3.
        search(categories.getActivity(), "ነቢ");
        assertEquals(1, categories.gridcat.getCount());

        categories.gridcat.performItemClick(null, 0, 0);
        next(categories.getActivity(), CategoryList_Activity.class);
        assertEquals("3", Constant.CATEGORY_CIDD);
        assertEquals("ነቢያት", Constant.CATEGORY_NAMEE);
    }

    @Test
    public void categoriesArrivingAfterTheScreenIsLeftAreReadWithoutACrash() {
        List<Runnable> requests = new ArrayList<Runnable>();
        // Queues the background request instead of running it, so the response can be released
        // only after the user has moved to the bookmarks.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        MainActivity main = launch().get();
        Category_Fragment categories = (Category_Fragment) shown(main);
        navigate(main, R.id.nav_bookmarks);

        requests.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, categories.arrayOfCategory.size());
        // The list still fills, but no adapter is set on a fragment that is no longer shown.
        assertNull(categories.categoryAdapter);
    }

    @Test
    public void failedRequestGivesNull() throws IOException {
        // Binding port 0 and closing it leaves a free port with nothing listening, so the
        // connection fails and getJSONString returns null.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        assertNull(JsonUtils.getJSONString("http://127.0.0.1:" + socket.getLocalPort() + "/api.php"));
    }
}
