package app.blocklist;

import android.content.Context;

import com.calldorado.android.db.dao.Bo;
import com.calldorado.data.ReEngagement;

/**
 * The re-engagement to show on the after-call screen: the first one the server sent, if any.
 */
public final class ReEngagementProvider {

    private ReEngagementProvider() {
    }

    public static ReEngagement getReEngagement(Context context) {
        return Bo.getInstance(context).getFirstReEngagement();
    }
}
