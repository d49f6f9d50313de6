/*
 * Applies banner-state broadcasts to SearchHolder while the receiver is enabled, and passes any
 * other intent, or this one while disabled, to the next receiver in the chain. The state is stored
 * only when both this app's package and the intent's package pass CiaAppChecker.isCiaApp.
 */
package app.blocklist;

import android.content.Context;
import android.content.Intent;

public class BannerStateReceiver extends BaseReceiver {

	private static final String tag = BannerStateReceiver.class.getSimpleName();
			
	public BannerStateReceiver(Context context) {
        super(context);
    }

	@Override
	public void handleIntent(Intent intent) {
		 if (intent.getAction().equals("com.calldorado.android.intent.BANNERSTATE") && enabled) {
			 AppLogger.log(tag, " processing intent ...");
			 this.intent = intent;
			 // A missing extra counts as true.
			 boolean bannerState = this.intent.getBooleanExtra("bannerState", true);
			 
			 
			 AppLogger.log(tag, "Current packagename = " + context.getApplicationContext().getPackageName() + " : Sending packagename = "+ this.intent.getPackage());
			 // If either check fails, the intent is dropped without being forwarded.
			 if (CiaAppChecker.isCiaApp(context.getApplicationContext().getPackageName())) {
				 if (CiaAppChecker.isCiaApp(this.intent.getPackage())) {
					 AppLogger.log(tag, "from an cia application and in the CIA/KA App");
					 
					 SearchHolder sh = settings.getSearchHolder();
					 
					 sh.setBannerState(bannerState);
				 }}
				
			 
		 } else {
			 if (next != null) {
				 next.handleIntent(intent);
			 }
		 }
	}

}
