/*
 * Checks that settings chosen through the dialogs are saved to the application instance and
 * applied by screens opened later: a story page and the About screen.
 */
package com.telretra.biblestoryallam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.util.ApplicationContextHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

    @Test
    public void chosenLargeFontAndNightAreSavedAndUsedByAStory() {
        Setting_Fragment settings = navigate(launch().get(), R.id.nav_settings);
        settings.llfontSize.performClick();
        // The third font option saves size 26 and the second night option saves 1, as the asserts
        // below require.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        settings.llNight.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        assertEquals(26, ApplicationContextHolder.getAppInstance().getFont());
        assertEquals(1, ApplicationContextHolder.getAppInstance().getNight());
        assertEquals("ትልቅ ፊደል", ((TextView) settings.getView().findViewById(R.id.tv_viewFontSize)).getText().toString());

        // A story opened afterwards must read the saved font size and use white text.
        Detailpage_Activity page = story("3", 0);
        assertEquals(26, page.webnewsdes.getSettings().getDefaultFontSize());
        assertTrue(shadowOf(page.webnewsdes).getLastLoadDataWithBaseURL().data.contains("color: #ffffff"));
    }

    @Test
    public void aboutOpensInNightColours() {
        // Night mode is saved before launch, so the About fragment reads it when it opens.
        ApplicationContextHolder.getAppInstance().saveNight(1);
        About_Fragment about = navigate(launch().get(), R.id.nav_about);
        int black = about.getResources().getColor(R.color.background_black);
        // The About divider takes the black background, and both texts turn white.
        assertEquals(black, ((ColorDrawable) about.abline.getBackground()).getColor());
        int white = about.getResources().getColor(R.color.white);
        assertEquals(white, about.txt_aname.getCurrentTextColor());
        assertEquals(white, ((TextView) about.getView().findViewById(R.id.website_name)).getCurrentTextColor());
    }
}
