package app.blocklist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The caller-ID part's receiver in the manifest: for each broadcast it builds the receiver chain
 * and hands it the intent.
 */
public class CallerIdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Order matters: each link handles its own actions and passes the rest on, so an action
        // claimed by two links goes to the earlier one.
        BaseReceiver[] chain = {new PhoneCallHandler(context), new CommEndReceiver(context), new PriorityReceiver(context),
                new BannerStateReceiver(context), new MakeCallReceiver(context), new TriggerSendReceiver(context),
                new WicPositionReceiver(context), new ServerRequestReceiver(context)};
        // Links each receiver to the next. The last keeps a null next, so an intent no link
        // handles stops there.
        for (int i = 0; i + 1 < chain.length; i++) chain[i].next = chain[i + 1];
        chain[0].handleIntent(intent);
    }

    /**
     * INITSDK registers with the lookup server; SEARCH sends a search for the "phone" extra.
     */
    static class ServerRequestReceiver extends BaseReceiver {

        ServerRequestReceiver(Context context) {
            super(context);
        }

        @Override
        public void handleIntent(Intent intent) {
            String action = intent.getAction();
            if ("com.calldorado.android.intent.SEARCH".equals(action)) {
                // The "phone" extra is stored as given, even when absent. "isAb" defaults to
                // false.
                settings.getSearchHolder().setPendingSearch(intent.getStringExtra("phone"), intent.getBooleanExtra("isAb", false));
                sendTrigger();
            } else if ("com.calldorado.android.intent.INITSDK".equals(action)) {
                // Registration sends a request with no search attached.
                sendTrigger();
            } else if (next != null) {
                next.handleIntent(intent);
            }
        }
    }
}
