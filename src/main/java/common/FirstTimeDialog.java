/*
 * Builds an alert telling the user the app has free caller ID, with a neutral button that opens
 * SettingsActivity and an OK button that only closes it. Showing the dialog sets
 * "first_time_dialog_shown" in the "calldorado" preferences, so other code can check that the user
 * has seen it.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.blocklist.LocalizedStrings;

import com.calldorado.android.ui.SettingsActivity;

/**
 * Tells the user, once, that the app now has free caller ID, with a way to its settings.
 */
public class FirstTimeDialog extends AlertDialog {

    public FirstTimeDialog(final Activity activity) {
        super(activity);
        LocalizedStrings.StringsBase strings = LocalizedStrings.getInstance();
        setTitle(strings.freeCallerId);
        // The message begins with the app's own label from the package manager, then a space, then
        // the localized description.
        setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + strings.freeCallerIdDescription);
        setButton(BUTTON_NEUTRAL, strings.settingsAlt, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivity(new Intent(activity, SettingsActivity.class));
            }
        });
        // A null listener leaves OK with nothing to do but dismiss.
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (OnClickListener) null);
    }

    @Override
    public void show() {
        super.show();
        // The flag is written only after super.show() returns, so it is set only for a dialog that
        // reached the screen; commit writes it synchronously.
        getContext().getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
                .putBoolean("first_time_dialog_shown", true).commit();
    }
}
