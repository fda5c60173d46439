/*
 * Drives the language screen. Saving stores the checked radio button's code, shows a toast and
 * returns home with the text translated. Reset asks first, and only the positive button restores
 * English. Assertions on the stored code read the same preferences file that the screen writes.
 */
package com.example.ninesol1.sevenwonders;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.fragment.IndexFragment;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.ninesol1.sevenwonders.MainActivityTest.shown;
import static com.example.ninesol1.sevenwonders.MainActivityTest.startMain;
import static com.example.ninesol1.sevenwonders.WondersTest.openList;
import static com.example.ninesol1.sevenwonders.WondersTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * getLanguage on this object shows what Save or Reset stored.
     */
    WeeklyNotificationPrefs prefs = new WeeklyNotificationPrefs(RuntimeEnvironment.getApplication());

    static MainActivity openSettings() {
        MainActivity activity = startMain();
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Idles so the Settings fragment's views exist before findViewById looks for them.
        shown(activity);
        return activity;
    }

    /**
     * The natural card's caption on home shows which language is in effect.
     */
    static String naturalCard(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.natural_text)).getText().toString();
    }

    @Test
    public void saveStoresCheckedLanguageAndReturnsHome() {
        MainActivity activity = openSettings();
        // With nothing stored, the code reads 0, so English is the checked button.
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonenglish)).isChecked());

        // Spanish is code 3, as the assertion below expects.
        activity.findViewById(R.id.radioButtonspanish).performClick();
        activity.findViewById(R.id.savebutton).performClick();

        assertEquals("Settings Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs.getLanguage());
        assertTrue(shown(activity) instanceof IndexFragment);
        assertEquals("7 Maravillas de la Naturaleza Mundo", naturalCard(activity));
        // Card 1 is modern; its first Spanish row matches WondersTest.FIRST_ROWS[3][1].
        assertEquals("Gran Muralla China", rowText(openList(activity, 1), 0));
    }

    @Test
    public void resetAsksFirstAndYesRestoresEnglish() {
        // Stored before the screen opens, so it starts with Spanish checked.
        prefs.setLanguage(3);
        MainActivity activity = openSettings();
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonspanish)).isChecked());

        activity.findViewById(R.id.resetbutton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog; after the idle the dialog is gone and the
        // code is still 3.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, prefs.getLanguage());

        // A second tap opens a new dialog, which getLatestDialog returns below.
        activity.findViewById(R.id.resetbutton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown(activity) instanceof IndexFragment);
        // The positive button wrote code 0, English, and sent the app home.
        assertEquals(0, prefs.getLanguage());
        assertEquals("7 Wonders of Natural World", naturalCard(activity));
    }
}
