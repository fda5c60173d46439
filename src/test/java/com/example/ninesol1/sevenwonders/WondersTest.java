/*
 * Checks the category lists and the database copy. openList taps a home card by index and asserts
 * that the matching list fragment fills main_frame; rowText builds a single adapter row to read
 * its name. One test runs every language against every card, comparing row count, first row,
 * distinct names and each row's picture with GlobalImages. Others call DBManager.createDataBase
 * and check that the stored database version decides whether the bundled file is copied again.
 */
package com.example.ninesol1.sevenwonders;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.dbhelper.DBManager;
import com.example.ninesol1.sevenwonders.fragment.AncientListFragment;
import com.example.ninesol1.sevenwonders.fragment.IndexFragment;
import com.example.ninesol1.sevenwonders.fragment.MedievalListFragment;
import com.example.ninesol1.sevenwonders.fragment.ModernListFragment;
import com.example.ninesol1.sevenwonders.fragment.NatureListFragment;
import com.example.ninesol1.sevenwonders.globalclass.GlobalImages;
import com.example.ninesol1.sevenwonders.preference.SettingsSharedPref;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static com.example.ninesol1.sevenwonders.MainActivityTest.shown;
import static com.example.ninesol1.sevenwonders.MainActivityTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WondersTest {

    /**
     * CARDS, LISTS and IMAGES are parallel: index 0 natural, 1 modern, 2 ancient, 3 medieval, and
     * the card argument of openList and openDetail indexes all three.
     */
    static final int[] CARDS = {R.id.CV_NatureWorld, R.id.CV_ModernWorld, R.id.CV_AncientWorld, R.id.CV_MedievalWorld};
    static final Class<?>[] LISTS = {NatureListFragment.class, ModernListFragment.class, AncientListFragment.class, MedievalListFragment.class};
    static final int[][] IMAGES = {GlobalImages.naturalWorldImages, GlobalImages.modernWorldImages,
            GlobalImages.ancientWorldImages, GlobalImages.medievalWorldImages};
    // First row of each list, by language code
    static final String[][] FIRST_ROWS = {
            {"Grand Canyon", "Great Wall of China", "Great Pyramid of Giza", "Stonehenge"},
            {"ग्रैंड कैन्यन", "चीन की महान दीवार", "गीज़ा का महान पिरामिड", "स्टोनहेंज"},
            {"科罗拉多大峡谷", "中国长城", "吉萨大金字塔", "巨石阵"},
            {"Gran Cañón", "Gran Muralla China", "Gran Pirámide de Guiza", "Stonehenge"}};

    /**
     * Robolectric gives each test a fresh application, so preferences and the database start
     * empty.
     */
    Application app = RuntimeEnvironment.getApplication();

    static ListView openList(MainActivity activity, int card) {
        // The click replaces main_frame with the category's list; shown idles so that commit has
        // run.
        activity.findViewById(CARDS[card]).performClick();
        Fragment list = shown(activity);
        assertEquals(LISTS[card], list.getClass());
        // getView is the fragment's root, and the ListView lives inside it.
        return list.getView().findViewById(R.id.listView);
    }

    static String rowText(ListView listView, int position) {
        // Asks the adapter for a fresh row, with no view to reuse, instead of reading laid-out
        // children, so rows off screen can be checked too.
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(R.id.txt_view)).getText().toString();
    }

    @Test
    public void homeCardsFollowLanguageAndOpenTheirLists() {
        MainActivity activity = startMain();
        assertEquals("7 Wonders of Natural World", ((TextView) activity.findViewById(R.id.natural_text)).getText());
        openList(activity, 0);
        // Opening a list pushes a single entry on top of home, and back pops it.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof IndexFragment);

        // Code 2 is Chinese; the new activity built by startMain reads it.
        new WeeklyNotificationPrefs(app).setLanguage(2);
        activity = startMain();
        assertEquals("现代世界的七大奇迹", ((TextView) activity.findViewById(R.id.modern_text)).getText());
    }

    @Test
    public void eachListShowsSevenWondersWithPicturesInEachLanguage() {
        // Codes 0 to 3, each with a new activity so the home cards and lists are rebuilt in that
        // language.
        for (int language = 0; language < 4; language++) {
            new WeeklyNotificationPrefs(app).setLanguage(language);
            MainActivity activity = startMain();
            for (int card = 0; card < 4; card++) {
                ListView listView = openList(activity, card);
                assertEquals(7, listView.getAdapter().getCount());
                assertEquals(FIRST_ROWS[language][card], rowText(listView, 0));
                // Collecting the names in a set catches duplicate rows: seven rows must give seven
                // distinct names.
                Set<String> names = new HashSet<>();
                for (int position = 0; position < 7; position++) {
                    View row = listView.getAdapter().getView(position, null, listView);
                    names.add(((TextView) row.findViewById(R.id.txt_view)).getText().toString());
                    ImageView image = row.findViewById(R.id.img_view);
                    // Row i must show IMAGES[card][i]; for card 2, row 3 that is
                    // ancientWorldImages[3].
                    assertEquals(IMAGES[card][position], shadowOf(image.getDrawable()).getCreatedFromResId());
                }
                assertEquals(7, names.size());
                String title = activity.getTitle().toString();
                if (language == 0) {
                    assertEquals(new String[]{"Natural World", "Modern World", "Ancient World", "Medieval World"}[card], title);
                } else {
                    // The assertion message is the title itself; in languages 1 to 3 the word
                    // World must not appear.
                    assertTrue(title, !title.contains("World"));
                }
                // Back pops the list, so the next openList starts from home.
                activity.onBackPressed();
                assertTrue(shown(activity) instanceof IndexFragment);
            }
        }
    }

    @Test
    public void createDataBaseCopiesOnFirstRunAndAgainOnlyForOldVersions() throws Exception {
        DBManager manager = new DBManager(app);
        manager.createDataBase();
        // After the first copy the stored version is 2.
        assertEquals(2, SettingsSharedPref.chkDbVersion());
        assertEquals(7, manager.getWonders("7 Wonders Of The Modern World").size());

        // A version of 2 keeps the installed file as it is
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("SevenWonders_DB.sqlite").getPath(), null, 0);
        // Emptying the English table makes any later recopy visible as rows coming back.
        db.execSQL("DELETE FROM English");
        db.close();
        new DBManager(app).createDataBase();
        // Zero rows after English is emptied show that getWonders reads that table and that the
        // file was not replaced.
        assertEquals(0, new DBManager(app).getWonders("7 Wonders Of The Modern World").size());

        // A version of 1 or less copies the bundled file again and stores 2
        SettingsSharedPref.setDbVersion(1);
        new DBManager(app).createDataBase();
        assertEquals(2, SettingsSharedPref.chkDbVersion());
        // The recopy brings back all seven modern rows.
        assertEquals(7, new DBManager(app).getWonders("7 Wonders Of The Modern World").size());
    }

    @Test
    public void topicWithoutRowsGivesEmptyList() throws Exception {
        new DBManager(app).createDataBase();
        // This topic string differs from the one given to getWonders above; with no matching row
        // the result is an empty list, not null.
        assertTrue(new DBManager(app).getSpanishWonders("Modern World").isEmpty());
    }
}
