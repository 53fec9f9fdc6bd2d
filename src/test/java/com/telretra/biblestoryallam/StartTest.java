/*
 * Checks that the launcher opens on the categories and each bottom navigation item shows its own
 * screen.
 */
package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsCategoriesAndEachNavigationItemItsScreen() {
        MainActivity main = launch().get();
        assertEquals(Category_Fragment.class, shown(main).getClass());

        // Parallel arrays; categories comes last so navigation returns to it from the About screen
        // through the default branch.
        int[] items = {R.id.nav_bookmarks, R.id.nav_settings, R.id.nav_about, R.id.nav_categories};
        Class<?>[] screens = {Favorite_Fragment.class, Setting_Fragment.class, About_Fragment.class, Category_Fragment.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i], navigate(main, items[i]).getClass());
        }
    }
}
