package app.blocklist;

import android.content.Context;

import com.calldorado.android.db.dao.ReEngagementDao;
import com.calldorado.data.ReEngagement;

/**
 * The re-engagement to show on the after-call screen: the first one the server sent, if any.
 */
public final class ReEngagementProvider {

    private ReEngagementProvider() {
    }

    public static ReEngagement getReEngagement(Context context) {
        // Whatever the DAO returns when nothing is stored is passed straight through.
        return ReEngagementDao.getInstance(context).getFirstReEngagement();
    }
}
