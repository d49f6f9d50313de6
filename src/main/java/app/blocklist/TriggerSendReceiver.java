/*
 * Runs sendTrigger for TRIGGER_SEND broadcasts while the receiver is enabled; other intents, or
 * this one while disabled, are passed to the next receiver in the chain.
 */
package app.blocklist;

import android.content.Context;
import android.content.Intent;

public class TriggerSendReceiver extends BaseReceiver {

	private static final String tag = TriggerSendReceiver.class.getSimpleName();
	
	public TriggerSendReceiver(Context context) {
        super(context);
    }
	
	@Override
	public void handleIntent(Intent intent) {
		if (intent.getAction().equals("com.calldorado.android.intent.TRIGGER_SEND") && enabled) {
			AppLogger.log(tag, " processing intent ...");
			this.intent = intent;
			sendTrigger();
			
		} else {
			if (next != null) {
				next.handleIntent(intent);
			}
		}
			 
	}

}
