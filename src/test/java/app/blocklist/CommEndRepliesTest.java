/*
 * Sends COMM_END broadcasts that carry server replies built from JSON and checks where each reply
 * type lands. The priority table goes to AppSettings and the "calldorado.searchholder"
 * preferences, and re-engagements become rows in their table. A SKU record is stored and starts
 * GoogleSyncService, banner profiles are found by name and configured, and a revision updates the
 * SearchHolder. Every test goes through reply(), which sends the replies under the current session
 * id.
 */
package app.blocklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.db.dao.ReEngagementDao;
import com.calldorado.data.BannerProfile;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommEndRepliesTest {
    private Application app;

    @Before
    public void setUp() {
        // Each test gets the Robolectric application fresh from RuntimeEnvironment.
        app = RuntimeEnvironment.getApplication();
    }

    /** Delivers a COMM_END with the replies, as CommSender does after an exchange. */
    private void reply(String... replies) throws Exception {
        Intent end = ServerTestSupport.broadcast("COMM_END");
        // The id comes from the live SearchHolder, so the broadcast carries the current session's
        // id.
        end.putExtra("senderClidInit", AppSettings.getInstance(app).getSearchHolder().getSessionId());
        // The replies are joined into one {"replies":[...]} object and parsed with
        // CommSender.parseReply, so the extra holds what that parser produces.
        end.putExtra("replyList", CommSender.parseReply(new JSONObject("{\"replies\":[" + String.join(",", replies) + "]}")));
        end.putExtra("requestBundle", new Bundle());
        ServerTestSupport.send(end);
    }

    private long reEngagements() {
        // Counts the rows of re_engagements through the DAO's readable database.
        return DatabaseUtils.queryNumEntries(ReEngagementDao.getInstance(app).getReadableDatabase(), "re_engagements");
    }

    @Test
    public void priorityTableIsStoredAndHandedToTheBroadcaster() throws Exception {
        // The cipher transformation PacemakerBroadcaster hides is not one javax.crypto provides
        // here, so the encryption step stops the broadcast; the strings stay hidden.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> reply("{\"type\":\"ProfileSettings\",\"timestamp\":1000,"
                + "\"entries\":[{\"packageName\":\"" + app.getPackageName() + "\",\"priority\":3}]}"));
        // The thrown IllegalStateException wraps a GeneralSecurityException from the encryption
        // step.
        assertTrue(e.getCause() instanceof java.security.GeneralSecurityException);
        // The table was stored before the broadcast step threw: timestamp 1000, and priority 3 for
        // this package's entry in preferences.
        assertEquals(1000, AppSettings.getInstance(app).getPriorityState().getScreenPriority().getTimestamp().getTime());
        assertEquals(3, app.getSharedPreferences("calldorado.searchholder", 0).getInt("screenPriority", 0));

        // An older table is not taken.
        reply("{\"type\":\"ProfileSettings\",\"timestamp\":500,\"entries\":[]}");
        // The reply with timestamp 500 is older than the stored 1000, so the stored timestamp
        // stays 1000.
        assertEquals(1000, AppSettings.getInstance(app).getPriorityState().getScreenPriority().getTimestamp().getTime());
    }

    @Test
    public void reEngagementsAreReplacedOrRemoved() throws Exception {
        // Two ids give two rows. A later status "1" list with one id replaces them, leaving 1; an
        // empty status "1" list leaves that row; status "0" clears the table.
        reply("{\"type\":\"ReEngagementReply\",\"status\":\"1\",\"reEngagements\":[{\"id\":\"a\",\"text\":\"Hi\"},{\"id\":\"b\"}]}");
        assertEquals(2, reEngagements());
        reply("{\"type\":\"ReEngagementReply\",\"status\":\"1\",\"reEngagements\":[{\"id\":\"c\"}]}");
        assertEquals(1, reEngagements());
        reply("{\"type\":\"ReEngagementReply\",\"status\":\"1\",\"reEngagements\":[]}");
        assertEquals(1, reEngagements());
        reply("{\"type\":\"ReEngagementReply\",\"status\":\"0\",\"reEngagements\":[]}");
        assertEquals(0, reEngagements());
    }

    @Test
    public void skuRecordIsStoredAndStartsSync() throws Exception {
        reply("{\"type\":\"SkuRecord\",\"suid\":\"u1\",\"sku\":[\"pro\"]}");
        // The record is stored as a string under "skuRecord" that includes the sku name "pro".
        assertTrue(app.getSharedPreferences("calldorado.searchholder", 0).getString("skuRecord", "").contains("pro"));
        // getNextStartedService takes the first queued service start, which must be
        // GoogleSyncService.
        assertEquals(GoogleSyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bannerProfilesConfigureAsTheirProviderSays() throws Exception {
        // Four profiles: dfp with a unit and a size, dfp with only a size, smaato whose
        // application id has a letter, and flurry with only a unit.
        reply("{\"type\":\"BannerProfiles\",\"profiles\":["
                + "{\"name\":\"d\",\"sdk-provider\":\"dfp\",\"config\":\"adunitid=/1/x;adsize=SMART_BANNER\"},"
                + "{\"name\":\"e\",\"sdk-provider\":\"dfp\",\"config\":\"adsize=BANNER\"},"
                + "{\"name\":\"s\",\"sdk-provider\":\"smaato\",\"config\":\"adspaceid=12;applicationid=x1\"},"
                + "{\"name\":\"f\",\"sdk-provider\":\"flurry\",\"config\":\"adunitid=fl1\"}]}");
        ArrayList<BannerProfile> profiles = AppSettings.getInstance(app).getBanners()
                .getProfilesByName(new ArrayList<>(Arrays.asList("D", "e", "s", "f")));
        BannerProfile dfp = profiles.get(0);
        // configure is passed the profile itself and fills the unit and size from its config
        // string.
        dfp.configure(dfp);
        assertTrue(dfp.isValid());
        assertEquals("/1/x", dfp.getAdUnitId());
        assertEquals("SMART_BANNER", dfp.getAdSize());
        BannerProfile noUnit = profiles.get(1);
        noUnit.configure(noUnit);
        // A dfp profile without adunitid is not valid.
        assertFalse(noUnit.isValid());
        BannerProfile smaato = profiles.get(2);
        smaato.configure(smaato);
        // A smaato id must be all digits.
        assertFalse(smaato.isValid());
        // Neither the smaato nor the flurry config names a size, yet both report BANNER.
        assertEquals("BANNER", smaato.getAdSize());
        BannerProfile flurry = profiles.get(3);
        flurry.configure(flurry);
        assertTrue(flurry.isValid());
        assertEquals("BANNER", flurry.getAdSize());
    }

    @Test
    public void aNewRevisionReplacesAnOlderPriorityList() throws Exception {
        SearchHolder sh = AppSettings.getInstance(app).getSearchHolder();
        // A fresh PriorityList is installed first so the test can check that it gets swapped out.
        PriorityList older = new PriorityList();
        sh.setPriorityList(older);
        // Return code 0 with revision 2 sets the holder's revision to 2 and replaces its priority
        // list with another object.
        reply("{\"type\":\"CommReply\",\"returnCode\":0,\"revision\":2}");
        assertEquals(2, sh.getRevision());
        assertNotSame(older, sh.getPriorityList());
    }
}
