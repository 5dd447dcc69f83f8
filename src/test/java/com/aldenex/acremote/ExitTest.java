/*
 * Robolectric tests of the exit screen that back on Home opens. setUp boots the test device, puts
 * four apps into Common.commonAllAppsArrayList, and builds a Home screen. Each test then presses
 * back through exitFromHome and checks the SettingActivity it opens. Together they cover the grid
 * and the list of apps, the yes and no buttons, back outside the exit menu, the offline warning,
 * and a tap on an app being reported and opening its store page.
 */
package com.aldenex.acremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldenex.acremote.exit.SettingActivity;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.CommonAllApp;
import com.aldenex.acremote.exit.services.SettingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The exit screen, and a tap on one of the maker's apps. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Device.boot();
        // A fresh list for each test, so apps left by another test don't change the counts of four
        // asserted below.
        Common.commonAllAppsArrayList = new ArrayList<>();
        for (String app : new String[] {"tvremote", "fanremote", "lightdimmer", "thermometer"}) {
            Common.commonAllAppsArrayList.add(new CommonAllApp(app, "com.aldenex." + app, "icon.png", "banner.png"));
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private SettingActivity exitFromHome() {
        home.onBackPressed();
        return Device.next(home, SettingActivity.class);
    }

    @Test
    public void exitMenuShowsTheAppsAndYesClosesTheApp() {
        SettingActivity exit = exitFromHome();
        // Home is expected to be finishing as soon as the exit screen opens, so yes has no screen
        // to go back to.
        assertTrue(home.isFinishing());
        RecyclerView grid = exit.findViewById(R.id.horizontal_recycler_view);
        // Expects the grid in three columns holding all four apps, and the list below it holding
        // the same four.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) exit.findViewById(R.id.AllApps_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ExitMenu).getVisibility());

        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        // No screen is started after yes: finishing the exit screen is what closes the app.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void noAndBackOutsideTheExitMenuReturnHome() {
        SettingActivity exit = exitFromHome();
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        Device.next(exit, HomeActivity.class);

        // Built without the "Exit Dialog" extra that Home sends, this screen is expected to hide
        // the exit menu, and back from it is expected to reopen Home.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.ExitMenu).getVisibility());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        Device.next(settings, HomeActivity.class);
    }

    @Test
    public void offlineTheWarningContinuesByClosingAndLoadingTheApps() {
        // A null active network makes ConnectionDetector report offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SettingActivity exit = exitFromHome();
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Network / Internet Problem !", warning.getTitleText());
        // Offline, the grid is expected to have no adapter at all, not an empty one.
        assertNull(((RecyclerView) exit.findViewById(R.id.horizontal_recycler_view)).getAdapter());

        // Confirming the warning is expected to close the exit screen and start SettingService to
        // load the apps.
        warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(SettingService.class.getName(), shadowOf(exit).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tappingAnAppReportsItsDownloadAndOpensItsStorePage() throws Exception {
        SettingActivity exit = exitFromHome();
        RecyclerView grid = exit.findViewById(R.id.horizontal_recycler_view);
        RecyclerView list = exit.findViewById(R.id.AllApps_recycler_view);
        // Row views exist only once the list has been laid out, so the test waits for the first
        // two rows before tapping them.
        Device.waitFor(() -> list.getChildCount() >= 2);
        // Grid position 2 is the third app from setUp, lightdimmer; list rows 0 and 1 are tvremote
        // and fanremote, tapped once through their image and once through their text.
        Device.tapApp(exit, grid.getChildAt(2).findViewById(R.id.image), "com.aldenex.lightdimmer");
        Device.tapApp(exit, list.getChildAt(0).findViewById(R.id.imageview), "com.aldenex.tvremote");
        Device.tapApp(exit, list.getChildAt(1).findViewById(R.id.text_vertival_image), "com.aldenex.fanremote");
    }
}
