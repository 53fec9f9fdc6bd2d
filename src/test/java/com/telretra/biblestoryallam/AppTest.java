package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StoryServer;

/**
 * The app as a user runs it from its launcher, against the stand-in server of stubs/: started once
 * for the run, before Constant reads its address, unless -Dbiblestory.server names one already.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        if (System.getProperty("biblestory.server") == null) {
            try {
                HttpServer server = StoryServer.start(0);
                System.setProperty("biblestory.server",
                        "http://127.0.0.1:" + server.getAddress().getPort() + "/BibleStoryAm/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper and its clock until done holds, as AsyncTask and Picasso results arrive. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a bottom navigation item of the launcher and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T navigate(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) shown(main);
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the activity that from started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return opened(from, type).get();
    }

    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Types text into the search item of the activity's toolbar. */
    static void search(Activity activity, String text) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
    }

    /** The categories screen of a new launch, loaded. */
    static Category_Fragment categories() {
        Category_Fragment categories = (Category_Fragment) shown(launch().get());
        await(() -> categories.categoryAdapter != null);
        return categories;
    }

    /** The story list that a tap on category cid opens. */
    static CategoryList_Activity storyList(String cid) {
        Category_Fragment categories = categories();
        int position = 0;
        while (!categories.arrayOfCategory.get(position).getCategoryId().equals(cid)) {
            position++;
        }
        categories.gridcat.performItemClick(null, position, 0);
        CategoryList_Activity list = next(categories.getActivity(), CategoryList_Activity.class);
        await(() -> list.storyListAdapter != null);
        return list;
    }

    /** The detail page that a tap on a row of category cid's story list opens. */
    static Detailpage_Activity story(String cid, int row) {
        CategoryList_Activity list = storyList(cid);
        list.lsv.performItemClick(null, row, 0);
        return next(list, Detailpage_Activity.class);
    }
}
