/*
 * Checks that RemoteActivity opens and stays open while no ad is served: its ad placeholder holds
 * no child view, and interstitials are reloaded on a count of temp_btn presses, seen as
 * AddOptimization.interstitialAd being replaced.
 */
package com.aldenex.acremote.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.aldenex.acremote.Device;
import com.aldenex.acremote.R;
import com.aldenex.acremote.RemoteActivity;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ads run against the stand-ins, which serve none, and no screen stops for them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theRemoteOpensWithoutABannerAndEveryThirdPressLoadsAnInterstitial() throws Exception {
        Device.boot();
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        assertFalse(remote.isFinishing());
        // An empty placeholder means no banner view was attached.
        assertEquals(0, ((ViewGroup) remote.findViewById(R.id.fl_adplaceholder)).getChildCount());

        // The current instance, so the asserts can tell by identity whether a new one was made:
        // two presses keep it, the third replaces it.
        InterstitialAd loaded = AddOptimization.interstitialAd;
        remote.findViewById(R.id.temp_btn).performClick();
        remote.findViewById(R.id.temp_btn).performClick();
        assertSame(loaded, AddOptimization.interstitialAd);
        remote.findViewById(R.id.temp_btn).performClick();
        assertNotSame(loaded, AddOptimization.interstitialAd);
    }
}
