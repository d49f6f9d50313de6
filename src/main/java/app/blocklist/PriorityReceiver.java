/*
 * Handles priority broadcasts while the receiver is enabled. An intent missing clid or spid is
 * treated as a screen-config update from this app's own package: each toggle extra overrides the
 * stored ScreenConfig value, the config version is raised, and CommSender.sendNow runs. An intent
 * carrying both extras is checked against the current and previous spid in PriorityState, and only
 * a new id triggers sendNow. Other intents, or this one while disabled, go to the next receiver.
 */
package app.blocklist;

import android.content.Context;
import android.content.Intent;

public class PriorityReceiver extends BaseReceiver {
	
	private static final String tag = PriorityReceiver.class.getSimpleName();
    
    public PriorityReceiver(Context context){
        super(context);
    }
	
    
	@Override
	public void handleIntent(Intent intent) {
		if (intent.getAction().equals("com.calldorado.android.intent.PRIORITY") && enabled) {
			AppLogger.log(tag, " processing intent ...");
			this.intent = intent;

			if(intent==null
					|| intent.getStringExtra("clid")==null
					|| intent.getStringExtra("spid")==null) {
				String packagename = intent.getPackage();
				SearchHolder sh = settings.getSearchHolder();
                // Updates are applied only when the intent's package equals the stored app
                // package; otherwise the intent is consumed unchanged.
                if(sh.getAppPackage().equals(packagename)) {
                    ScreenConfig screenConfig=sh.getScreenConfig();
					// Each extra defaults to the current value, so keys missing from the intent
					// keep their settings.
					screenConfig=new ScreenConfig(
							intent.getBooleanExtra("wic", screenConfig.getWic()),
							intent.getBooleanExtra("wic_in_contacts", screenConfig.getWicInContacts()),
							intent.getBooleanExtra("redial", screenConfig.getRedial()),
							intent.getBooleanExtra("redial_in_contacts", screenConfig.getRedialInContacts()),
							intent.getBooleanExtra("missed_call", screenConfig.getMissedCall()),
							intent.getBooleanExtra("missed_call_in_contacts", screenConfig.getMissedCallInContacts()),
							intent.getBooleanExtra("completed_call", screenConfig.getCompletedCall()),
							intent.getBooleanExtra("completed_call_in_contacts", screenConfig.getCompletedCallInContacts()));
                    sh.setScreenConfig(screenConfig);
                    // Raising the version marks a local change, and sendNow then sends at once.
                    sh.setConfigVersion(sh.getConfigVersion()+1);
					CommSender commSender = new CommSender();
					commSender.sendNow(context, tag);
                }
			} else {
				// intent carries a client id and a session id
				String senderSessionId = intent.getStringExtra("spid");
			
				if(senderSessionId!=null) {
					String currentSessionId = settings.getPriorityState().getCurrentSpid();
					String previousSessionId = settings.getPriorityState().getPreviousSpid();
				
					// Example: with current "a" and previous "b", an incoming "b" or "a" is
					// ignored, and "c" becomes the current id and triggers a send.
					if(!currentSessionId.equals(senderSessionId) && !senderSessionId.equals(previousSessionId)) {
						settings.getPriorityState().setCurrentSpid(senderSessionId);
						CommSender commSender = new CommSender();
						commSender.sendNow(context, tag);
					}
				}
			}
		} else {
			if (next != null) {
				next.handleIntent(intent);
			}
		}
			 
	}

}
