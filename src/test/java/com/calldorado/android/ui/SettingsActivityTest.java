/*
 * Checks SettingsActivity against the SharedPreferences file named by the package name plus
 * "settings". Flags are committed before the activity is built, and switches are collected from
 * its window in layout order. The view with id 8000 is clicked as the save button. One test checks
 * that saving leaves untouched false flags as they were and that each switch draws its thumb at
 * the row's end. The other checks that switches show the stored flags and that saving stores the
 * changed ones and finishes the activity.
 */
package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import app.blocklist.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Recursive pre-order walk, so list indexes follow the order of switches in the layout.
     */
    private static void collect(View v, List<Switch> out) {
        if (v instanceof Switch) out.add((Switch) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void saveLeavesUntouchedFlagsAndSwitchesSitAtTheRowEnd() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName() + "settings", Context.MODE_PRIVATE);
        // commit writes synchronously, so the activity sees these values when it is set up.
        prefs.edit().putBoolean("redial_in_contacts", false).putBoolean("missed_call_in_contacts", false).commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(ctx, SettingsActivity.class)).setup().get();
        List<Switch> switches = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), switches);
        activity.findViewById(8000).performClick();
        // The default of true means this passes only if a stored false is still there after
        // saving.
        assertFalse(prefs.getBoolean("redial_in_contacts", true));
        assertFalse(prefs.getBoolean("missed_call_in_contacts", true));

        for (Switch s : switches) {
            // Drawing the switch into a bitmap of its own size is what gives the thumb drawable
            // its bounds for the check below.
            s.draw(new Canvas(Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888)));
            // The thumb's left edge must lie inside the right compound padding, that is, at the
            // end of the row.
            assertTrue(s.getThumbDrawable().getBounds().left >= s.getWidth() - s.getCompoundPaddingRight());
        }
    }

    @Test
    public void switchesShowTheFlagsAndSaveStoresThem() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName() + "settings", Context.MODE_PRIVATE);
        // missed_call false and wic true are what switches 0 and 3 are expected to show below.
        prefs.edit().putBoolean("missed_call", false).putBoolean("wic", true).commit();

        Intent intent = new Intent(ctx, SettingsActivity.class).putExtra("ShowCurrentScreen", true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Starting with the ShowCurrentScreen extra is expected to leave the static
        // countHeaderClicks set to true.
        assertTrue(SettingsActivity.countHeaderClicks);
        List<Switch> switches = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), switches);
        assertEquals(5, switches.size());
        assertEquals(LocalizedStrings.getInstance().missedCall, switches.get(0).getText().toString());
        assertFalse(switches.get(0).isChecked());
        assertTrue(switches.get(3).isChecked());

        // Switch 0 goes from off to on and switch 4 is turned off; after saving, each is read back
        // with the opposite default so only a stored value passes.
        switches.get(0).setChecked(true);
        switches.get(4).setChecked(false);
        TextView save = activity.findViewById(8000);
        assertEquals(LocalizedStrings.getInstance().save, save.getText().toString());
        save.performClick();
        assertTrue(prefs.getBoolean("missed_call", false));
        assertFalse(prefs.getBoolean("wic_in_contacts", true));
        assertFalse(prefs.getBoolean("completed_call_in_contacts", true));
        // Saving also finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
