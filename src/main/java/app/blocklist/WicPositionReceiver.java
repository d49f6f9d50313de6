package app.blocklist;

import android.content.Context;
import android.content.Intent;

public class WicPositionReceiver extends BaseReceiver {

    private static final String TAG = WicPositionReceiver.class.getSimpleName();

    public WicPositionReceiver(Context context) {
        super(context);
    }

    @Override
    public void onReceive(Intent intent) {
        // The first receiver whose action matches handles the intent. Any other action goes down
        // the chain to nextReceiver, if there is one.
        if (intent.getAction().equals("com.calldorado.android.intent.WIC_POSITION")) {
            AppLogger.debug(TAG, " processing intent ...");
            currentIntent = intent;
            // The position defaults to 0 when the extra is absent, so a bare broadcast resets the
            // setting.
            int wicPosition = currentIntent.getIntExtra("wicPosition", 0);
            configProvider.getSettings().setWicPosition(wicPosition);
        } else if (nextReceiver != null) {
            nextReceiver.onReceive(intent);
        }

    }
}
