package app.blocklist;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A link of the caller-ID receiver chain: it handles its own action and hands any other intent to
 * next. The chain is built anew for each broadcast, so what its threads share is static.
 */
public abstract class BaseReceiver {
    /**
     * Static because every link is new for each broadcast; anything kept in instance fields is
     * gone once the broadcast ends.
     */
    protected static final ReentrantLock threadLock = new ReentrantLock();
    protected static volatile boolean searchRequestActive;
    protected static final List<Thread> receiverThreads = new CopyOnWriteArrayList<Thread>();

    protected Context context;
    protected Intent intent;
    protected BaseReceiver next;
    protected AppSettings settings;
    protected boolean enabled = true;

    public BaseReceiver(Context context) {
        this.context = context;
        settings = AppSettings.getInstance(context);
    }

    public abstract void handleIntent(Intent intent);

    protected void sendTrigger() {
        // The concrete receiver's class name tags the request in the send log.
        new CommSender().sendNow(context, getClass().getSimpleName());
    }
}
