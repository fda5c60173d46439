/*
 * Checks the wonder detail screen reached by tapping a list row. openDetail drives the main screen
 * through a category card and a row click, then builds the detail activity from the intent that
 * click started. The tests cover the title, picture and HTML body for an English row, Hindi text
 * passed unchanged into the WebView, and which ads get requested with and without a network. The
 * interstitial holder is static, so the tests clear it through reflection before asserting on it.
 */
package com.example.ninesol1.sevenwonders;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.ads.InterstitialAdSingleton;
import com.example.ninesol1.sevenwonders.globalclass.GlobalImages;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import static com.example.ninesol1.sevenwonders.MainActivityTest.startMain;
import static com.example.ninesol1.sevenwonders.WondersTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    // The app's one interstitial holder, or null while nobody asked for an interstitial
    static Field interstitial() throws Exception {
        // The field is private, so it is reached by reflection; get and set take null as the
        // object because the field is static.
        Field instance = InterstitialAdSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        return instance;
    }

    /**
     * card indexes WondersTest.CARDS (0 natural, 1 modern, 2 ancient, 3 medieval), and position is
     * the row to tap.
     */
    static Detail_History_Activity openDetail(int card, int position) {
        MainActivity activity = startMain();
        ListView listView = openList(activity, card);
        listView.performItemClick(listView, position, position);
        // Robolectric records the started activity without launching it, so the test takes the
        // intent and builds the activity itself, with the extras the row click put in.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<Detail_History_Activity> detail = Robolectric.buildActivity(Detail_History_Activity.class, intent).setup();
        // Runs posted main-thread work, such as the banner's load callback, before the assertions
        // look at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return detail.get();
    }

    @Test
    public void tappedRowShowsItsWonderAndUpCloses() throws Exception {
        // Clearing the holder first means the assertNotNull below proves that this screen created
        // it, not an earlier test in the same JVM.
        interstitial().set(null, null);
        // Card 2 is ancient and row 3 is the fourth ancient wonder, so the picture must be
        // ancientWorldImages[3].
        Detail_History_Activity detail = openDetail(2, 3);

        String name = "Statue of Zeus at Olympia";
        assertEquals(name, ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals(name, ((TextView) detail.findViewById(R.id.title)).getText());
        ImageView image = detail.findViewById(R.id.image);
        assertEquals(GlobalImages.ancientWorldImages[3], shadowOf(image.getDrawable()).getCreatedFromResId());
        String html = shadowOf((WebView) detail.findViewById(R.id.description)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<html><body><p align=\"justify\">The Statue of Zeus was a seated figure"));
        assertTrue(html.endsWith("</p></body></html>"));
        // The banner's load reports a failure once the looper has idled, and the screen leaves the
        // banner INVISIBLE.
        assertEquals(View.INVISIBLE, detail.mAdView.getVisibility());
        assertNotNull(interstitial().get(null));

        // Up arrives as the android.R.id.home item, and the screen answers by finishing.
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void hindiDetailReachesTheWebViewAsItIs() {
        // Language 1 is Hindi, saved before the screens are built so that they pick it up.
        new WeeklyNotificationPrefs(RuntimeEnvironment.getApplication()).setLanguage(1);
        Detail_History_Activity detail = openDetail(0, 0);

        // The wondersdetail extra carries the description; comparing it with the loaded data shows
        // the wrapper adds only the tags around it.
        String text = detail.getIntent().getStringExtra("wondersdetail");
        assertTrue(text, text.startsWith("अमेरिका के एरिज़ोना में"));
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) detail.findViewById(R.id.description)).getLastLoadDataWithBaseURL();
        assertEquals("<html><body><p align=\"justify\">" + text + "</p></body></html>", loaded.data);
        assertEquals("utf-8", loaded.encoding);
    }

    @Test
    public void withoutNetworkNoAdIsAskedFor() throws Exception {
        interstitial().set(null, null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen sees that it is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Card 1 is modern, and row 6 is its last row.
        Detail_History_Activity detail = openDetail(1, 6);

        assertEquals("Taj Mahal", ((TextView) detail.findViewById(R.id.title)).getText());
        assertEquals(View.INVISIBLE, detail.mAdView.getVisibility());
        // Still null, so offline no interstitial holder was even created.
        assertNull(interstitial().get(null));
    }
}
