/*
 * Checks network connectivity off the main thread with a fixed number of polls. The constructor
 * copies loopCount and loopDelay from SearchHolder. doInBackground polls
 * StatusBarUtil.isConnected, and onPostExecute passes the result to the callback on the main
 * thread.
 */
package app.blocklist;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

public class NetworkCheckTask extends AsyncTask<Object, Void, Boolean> {

    private static final String tag = NetworkCheckTask.class.getSimpleName();
    private ConnectionCallback callback;
    private boolean networkConnected;
    private Context context;
    private int loopCount = 0;
    private int retryDelay = 0;

    @Override
    protected Boolean doInBackground(Object... values) {
        return checkNetworkWithRetries();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        deliverResult(result);
    }

    public NetworkCheckTask(ContextWrapper context, ConnectionCallback cb) {
        SearchHolder sh = AppSettings.getInstance(context).getSearchHolder();
        this.context = context;
        loopCount = sh.getLoopCount();
        retryDelay = sh.getLoopDelay();
        AppLogger.log(tag, "loopcount = " + loopCount + " : time = " + retryDelay);
        callback = cb;
    }

    protected Boolean checkNetworkWithRetries()
    {
        /*
         * try to check, if the internet connection is accessible
         * retry it loopCount times and wait retryDelay ms before every check
         */
        for(int i=0; i<loopCount; i++) {
            try {
                Thread.sleep(retryDelay);
                if(!StatusBarUtil.isConnected(context)) {
                    networkConnected = false;
                    AppLogger.logDebug(tag, "Network connected? " + networkConnected + " : retry = "+i);
                    continue;
                }
                networkConnected = true;
                AppLogger.logDebug(tag, "Network connected? " + networkConnected + " : retry = "+i);
                return networkConnected;
            } catch (InterruptedException e) {
                // The interrupt flag is set again and polling stops, which returns the last
                // recorded value.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return networkConnected;	// if network is NOT connected, we will return false here
    }

    protected void deliverResult(Boolean result)
    {
        // The field is updated before the callback so it holds the delivered result.
        networkConnected = result;
        AppLogger.logDebug(tag, "Post Execute - Network connected? " + networkConnected);
        if(callback!=null)
            callback.onResult(networkConnected);
    }

}
