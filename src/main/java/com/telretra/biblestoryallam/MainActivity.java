/*
 * Shows one screen at a time in the container: the categories at first start, then whichever
 * screen the bottom navigation picks. Each tap builds a fresh fragment, even for the screen
 * already shown.
 */
package com.telretra.biblestoryallam;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: a toolbar for the fragments' menus, the categories first, and a bottom navigation
 * to the bookmarks, settings and about screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fragments' menu items, like the search item, appear on this toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_bookmarks:
                        show(new Favorite_Fragment());
                        return true;
                    case R.id.nav_settings:
                        show(new Setting_Fragment());
                        return true;
                    case R.id.nav_about:
                        show(new About_Fragment());
                        return true;
                    // Any other item, nav_categories included, falls back to the categories.
                    default:
                        show(new Category_Fragment());
                        return true;
                }
            }
        });
        // After a recreation the fragment manager restores the fragment already shown, so adding
        // one here would replace it.
        if (savedInstanceState == null) {
            show(new Category_Fragment());
        }
    }

    private void show(Fragment fragment) {
        // Replace keeps one fragment in the container and adds no back stack entry; the commit
        // runs later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
