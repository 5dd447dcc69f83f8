/*
 * Robolectric tests of the launch through SplashActivity and the two start screens, against the
 * test admin server, on which AdminServer counts download reports. launch builds a fresh splash,
 * and waitForSplash moves the main looper on half a second so that the splash starts its next
 * screen. The online test launches twice to check that the first-time flag in AppPrefs allows one
 * report. The offline test expects DefaultActivity and no report. The last two tests build
 * SplashActivity1 directly.
 */
package com.aldenex.acremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldenex.acremote.Utils.AppPrefs;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.CommonAllApp;
import com.aldenex.acremote.exit.services.SettingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import adminserver.AdminServer;

/** The launch online and offline, the start screens, and the maker's apps. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The app's own package, the one the splash reports a download for.
     */
    private static final String PACKAGE = "com.aldenex.acremote";

    @Before
    public void setUp() throws Exception {
        Device.boot();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void waitForSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void firstLaunchOnlineReportsTheDownloadOnceThenOpensTheAppsScreen() throws Exception {
        // A leftover entry, which lets the test check that the splash empties the shared list when
        // it launches.
        Common.allAppsArrayList.add(new CommonAllApp("Left over", "left.over", "", ""));
        int before = AdminServer.downloads(PACKAGE);

        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.Progress_status_text).getVisibility());
        assertTrue(Common.allAppsArrayList.isEmpty());
        assertEquals(SettingService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        // After a first launch the splash is expected to have stored "false", which the second
        // launch below reads.
        assertEquals("false", new AppPrefs(splash).getIsFirstTimeLoading());
        Device.waitFor(() -> AdminServer.downloads(PACKAGE) == before + 1);
        waitForSplash();
        Device.next(splash, SplashActivity1.class);
        assertTrue(splash.isFinishing());

        SplashActivity again = launch();
        waitForSplash();
        Device.next(again, SplashActivity1.class);
        // Gives a second report time to reach the server, if one were sent, before checking that
        // the count is still only one up.
        Thread.sleep(1000);
        assertEquals(before + 1, AdminServer.downloads(PACKAGE));
    }

    @Test
    public void launchOfflineOpensTheStartButtonAloneAndReportsNothing() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = launch();
        assertEquals(SettingService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        waitForSplash();
        DefaultActivity start = Device.next(splash, DefaultActivity.class);
        // Offline, the flag is expected to stay unset, which AppPrefs reads back as "".
        assertEquals("", new AppPrefs(splash).getIsFirstTimeLoading());
        // The offline start screen is DefaultActivity, which sets no adapter on the recycler view.
        assertNull(((RecyclerView) start.findViewById(R.id.recycler_view)).getAdapter());

        start.findViewById(R.id.btnStart).performClick();
        Device.next(start, HomeActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void appsScreenShowsTheAppsOnceTheServiceHasLoadedThem() throws Exception {
        // Fresh lists, so the screen's adapter and the service work on the same new list, which
        // the service clears and refills in place.
        Common.allAppsArrayList = new ArrayList<>();
        Common.commonAllAppsArrayList = new ArrayList<>();
        SplashActivity1 start = Robolectric.buildActivity(SplashActivity1.class).setup().get();
        RecyclerView apps = start.findViewById(R.id.recycler_view);
        assertEquals(0, apps.getChildCount());

        start.startService(new android.content.Intent(start, SettingService.class));
        Device.runServices();
        // Expects the four apps from the test server's allapps response to appear once the
        // APPS_LOADED broadcast makes the screen redraw.
        Device.waitFor(() -> apps.getChildCount() == 4);
        assertEquals("TV Remote", ((TextView) apps.getChildAt(0).findViewById(R.id.text_app_name)).getText().toString());
        // The service puts the same entries in both shared lists, so the fourth entry here is the
        // app behind the fourth row.
        CommonAllApp last = Common.commonAllAppsArrayList.get(3);
        assertEquals("com.aldenex.thermometer", last.getPackageName());
        assertEquals("icon.png", last.getIcon());
        assertEquals("banner.png", last.getPromoBanner());
        Device.tapApp(start, apps.getChildAt(1).findViewById(R.id.image), "com.aldenex.fanremote");

        start.findViewById(R.id.btnStart).performClick();
        Device.next(start, HomeActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void appsScreenShowsTenAppsAtMost() {
        Common.allAppsArrayList = new ArrayList<>();
        // Twelve apps, two more than the cap, check that the adapter stops at ten.
        for (int i = 0; i < 12; i++) {
            Common.allAppsArrayList.add(new CommonAllApp("App " + i, "app" + i, "icon.png", "banner.png"));
        }
        SplashActivity1 start = Robolectric.buildActivity(SplashActivity1.class).setup().get();
        assertEquals(10, ((RecyclerView) start.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
