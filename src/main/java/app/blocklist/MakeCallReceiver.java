/*
 * Places a call for MAKE_CALL broadcasts while the receiver is enabled, using the phone extra;
 * other intents, or this one while disabled, go to the next receiver.
 */
package app.blocklist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MakeCallReceiver extends BaseReceiver {

	private static final String tag = MakeCallReceiver.class.getSimpleName();


    public MakeCallReceiver(Context context) {
        super(context);
    }

	@Override
	public void handleIntent(Intent intent) {
		if (intent.getAction().equals("com.calldorado.android.intent.MAKE_CALL") && enabled) {
			
			AppLogger.log(tag, " processing intent ...");
			this.intent = intent;
			String phone = this.intent.getStringExtra("phone");
			// Without a phone extra, the intent is consumed and nothing happens.
			if(phone != null) {
				AppLogger.log(tag, "tel:" + phone);

				// Call directly when permitted, otherwise open the dialer
				String action = (context.checkCallingOrSelfPermission( Manifest.permission.CALL_PHONE ) == PackageManager.PERMISSION_GRANTED) ?  Intent.ACTION_CALL : Intent.ACTION_DIAL;
				Intent callIntent = new Intent(action, Uri.parse("tel:" + phone));
				// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a
				// non-Activity context.
				callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
				context.startActivity(callIntent);

			}
			
		} else {
			if (next != null) {
				next.handleIntent(intent);
			}
		}
			 
	}

}
