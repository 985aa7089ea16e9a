/*
 * Robolectric tests that drive AppActivity through its menu buttons, its store-search and share
 * intents, the table that slides in and out, the banner areas and how often the interstitial
 * shows. Each test gets a fresh activity from the field initializer. The helpers click or press
 * back, then settle the main looper, so animations and posted work finish before any assertion
 * reads the views.
 */
package com.dravaza.android.sc_EVCKU.app_30716;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavia.ads.mediation.admob.Banner;
import com.meltavia.ads.mediation.admob.Interstitial;
import com.meltavia.ads.mediation.admob.Listener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts on an untouched menu.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    private static void settle() {
        // Advances the paused main looper by one second and runs whatever falls due in that span,
        // including the slide animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertTwentyButtonsShown() {
        for (int i = 0; i < 20; i++)
            assertTrue(activity.buttons[i].isShown());
    }

    private boolean tableHidden() {
        // Hidden means shifted left by exactly the screen width, compared as exact floats.
        return activity.table.getTranslationX() == -activity.screenSize.x;
    }

    private void openTable(int number) {
        // Table numbers start at 1 and the buttons array at 0, so table 7 is buttons[6].
        activity.buttons[number - 1].performClick();
        settle();
    }

    private void back() {
        activity.onBackPressed();
        settle();
    }

    @Test
    public void menuShowsTwentyButtonsThatDimWhileTouched() {
        assertTwentyButtonsShown();
        View button = activity.buttons[4];
        // A touch at (1, 1) with no meta state. The alpha must drop to 0.25 on press and return to
        // 1 on release.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0.25f, button.getAlpha(), 0f);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1f, button.getAlpha(), 0f);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeMenuShowsTwentyButtons() {
        assertTwentyButtonsShown();
    }

    @Test
    public void moreAppsOpensStoreSearchAndShareSendsText() {
        activity.findViewById(R.id.imageViewMore).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call further down
        // yields the share intent.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/search?q=SampleStudio&c=apps", more.getDataString());

        activity.findViewById(R.id.imageViewShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getText(R.string.share), share.getCharSequenceExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingTableSevenSlidesInItsTwentyOneRows() {
        assertTrue(tableHidden());
        openTable(7);

        assertEquals("Table of 7", activity.getSupportActionBar().getTitle());
        assertEquals(0f, activity.table.getTranslationX(), 0f);
        ListView list = activity.table.findViewById(R.id.listOperations);
        // 21 rows are the multipliers 0 through 20.
        assertEquals(21, list.getCount());
        assertEquals("7 x 0 = 0", ((TextView) list.getChildAt(0)).getText().toString());
        // Row 20 may lie below the visible area and so has no child view, so the adapter builds it
        // directly.
        TextView last = (TextView) list.getAdapter().getView(20, null, list);
        assertEquals("7 x 20 = 140", last.getText().toString());
    }

    @Test
    public void backAndUpArrowCloseTheTableAndBackOnTheMenuLeaves() {
        openTable(3);
        back();
        assertTrue(tableHidden());

        openTable(4);
        // android.R.id.home is the up arrow in the action bar.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(tableHidden());
        // Closing a table does not finish the activity. Only a back press with no table open does,
        // as the next lines check.
        assertFalse(activity.isFinishing());

        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersShowTheFirstUnitThatLoadsAndAChainOfEmptyIdsStaysEmpty() {
        // Each banner area's first child is a Banner holding exactly one TextView, which names the
        // unit that loaded.
        assertEquals("Ad ca-app-pub-0000000000000000/MENU_BANNER_1", bannerText(R.id.adView));
        assertEquals("Ad ca-app-pub-0000000000000000/TABLE_BANNER_1", bannerText(R.id.tableBannerView));

        // Both units have empty ids, so neither loads and the banner must add no view.
        Banner empty = new Banner(activity);
        empty.addAdUnit("");
        empty.addAdUnit("");
        empty.load();
        settle();
        assertEquals(0, empty.getChildCount());
    }

    private String bannerText(int area) {
        Banner banner = (Banner) ((ViewGroup) activity.findViewById(area)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        return ((TextView) banner.getChildAt(0)).getText().toString();
    }

    @Test
    public void interstitialShowsOnTheFirstCloseThenEveryFifth() {
        for (int close = 1; close <= 6; close++) {
            openTable(close);
            back();
            assertTrue(tableHidden());
            assertEquals(-1, activity.currentTable);
            // Expected counters for closes 1 to 6 are 4, 3, 2, 1, 0, 4. The counter resets to 4
            // when the interstitial shows, which is on the first and the sixth close, and drops by
            // one on every other close.
            assertEquals(close == 1 || close == 6 ? 4 : 5 - close, activity.backCounter);
            // Stays true after each show, so a new interstitial is loaded again every time.
            assertTrue(activity.interstitial.isLoaded());
        }
    }

    @Test
    public void interstitialWithNothingLoadedShowsNothing() {
        final boolean[] closed = {false};
        Interstitial interstitial = new Interstitial(activity);
        interstitial.setAdListener(new Listener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        // show() is called before any unit is added. Then an empty unit fails to preload, and the
        // second show() must not reach onAdClosed.
        interstitial.show();
        interstitial.addAdUnit("");
        interstitial.preload();
        settle();
        assertFalse(interstitial.isLoaded());
        interstitial.show();
        assertFalse(closed[0]);
    }
}
