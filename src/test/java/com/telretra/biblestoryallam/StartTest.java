package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsCategoriesAndEachNavigationItemItsScreen() {
        MainActivity main = launch().get();
        assertEquals(Category_Fragment.class, shown(main).getClass());

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        int[] items = {R.id.nav_bookmarks, R.id.nav_settings, R.id.nav_about, R.id.nav_categories};
        Class<?>[] screens = {Favorite_Fragment.class, Setting_Fragment.class, About_Fragment.class, Category_Fragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(main).getClass());
        }
    }
}
