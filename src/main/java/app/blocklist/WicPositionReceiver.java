package app.blocklist;

import android.content.Context;
import android.content.Intent;

public class WicPositionReceiver extends BaseReceiver {

    private static final String TAG = WicPositionReceiver.class.getSimpleName();

    public WicPositionReceiver(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The first receiver whose action matches handles the intent. Any other action goes down
        // the chain to next, if there is one.
        if (intent.getAction().equals("com.calldorado.android.intent.WIC_POSITION")) {
            AppLogger.debug(TAG, " processing intent ...");
            this.intent = intent;
            // The position defaults to 0 when the extra is absent, so a bare broadcast resets the
            // setting.
            int wicPosition = this.intent.getIntExtra("wicPosition", 0);
            settings.getWicPrefs().setWicPosition(wicPosition);
        } else if (next != null) {
            next.handleIntent(intent);
        }

    }
}
