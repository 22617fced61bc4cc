/*
 * Robolectric tests for the ads on MainActivity2 and MainActivity3. Each screen must place a
 * Facebook AdView into facebook_banner and request one interstitial when it is created. Going back
 * from a topic on MainActivity3 must request another. The ad SDK cannot load off a device, so each
 * request ends in a logged failure line, and the tests count those lines as requests.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The interstitial listener's error lines; the SDK's ad engine cannot load off a device. */
    private long loadErrorsLogged() {
        // Runs main-thread callbacks queued for up to one second so the failure logs exist before
        // they are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String prefix = "Interstitial ad failed to load: ";
        // Only lines with text after the prefix count, so a failure logged with an empty message
        // is ignored.
        return ShadowLog.getLogsForTag(InterstitialAdActivity.class.getSimpleName()).stream()
                .filter(log -> log.msg.startsWith(prefix) && log.msg.length() > prefix.length())
                .count();
    }

    @Test
    public void bothScreensShowBannerAndRequestInterstitial() {
        for (Class<? extends Activity> type : List.of(MainActivity2.class, MainActivity3.class)) {
            // Clearing the log per screen keeps the second screen's count from including the first
            // screen's line.
            ShadowLog.clear();
            Activity screen = Robolectric.buildActivity(type).setup().get();
            LinearLayout container = screen.findViewById(R.id.facebook_banner);
            assertTrue(container.getChildAt(0) instanceof AdView);
            assertEquals(1, loadErrorsLogged());
        }
    }

    @Test
    public void backFromTopicWithoutAdRequestsAnother() {
        MainActivity3 screen = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // One request comes from creation. Opening a topic and going back adds one more, so the
        // count becomes 2.
        assertEquals(1, loadErrorsLogged());
        ListView topics = screen.findViewById(R.id.list3);
        topics.performItemClick(topics.getAdapter().getView(0, null, topics), 0, 0);
        screen.onBackPressed();
        assertEquals(2, loadErrorsLogged());
    }
}
