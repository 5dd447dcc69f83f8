/*
 * Exercises RemoteActivity under Robolectric by clicking its views and reading back texts,
 * visibilities and the resource ids of their images. One test walks every control once, one checks
 * the temperature bounds across mode cycles, and one checks vibration and sound feedback,
 * including how switching the remote off and toggling SettingsActivity change it. setUp writes the
 * static SettingsActivity.vibrateBtnID and soundBtnID before building the activity, and keeps the
 * controller so the feedback test can pause, stop, restart and resume the same instance around the
 * settings screen.
 */
package com.aldenex.acremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The remote, and the feedback settings it obeys. */
@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {
    /**
     * Kept so the activity's lifecycle can be driven after setup, as the feedback test does around
     * SettingsActivity.
     */
    private ActivityController<RemoteActivity> controller;
    private RemoteActivity remote;

    @Before
    public void setUp() throws Exception {
        Device.boot();
        // Set before the activity is built; with both "0" the feedback test expects vibration and
        // sound on.
        SettingsActivity.vibrateBtnID = "0";
        SettingsActivity.soundBtnID = "0";
        controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        remote = controller.get();
    }

    private void press(int id) {
        press(id, 1);
    }

    /**
     * Clicks the same view the given number of times; zero clicks nothing.
     */
    private void press(int id, int times) {
        for (int i = 0; i < times; i++) {
            remote.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) remote.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return remote.findViewById(id).getVisibility();
    }

    private int image(int id) {
        // The drawable resource id the image was created from, so tests compare against R.drawable
        // constants rather than bitmaps.
        return shadowOf(((ImageView) remote.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachControlChangesTheRemote() {
        assertEquals("Cooling", text(R.id.modeText));
        // Off hides the display and relabels the button On; a second press brings both back.
        press(R.id.off_btn);
        assertEquals(View.GONE, visibility(R.id.rl_displayView));
        assertEquals("On", text(R.id.off_btn));
        press(R.id.off_btn);
        assertEquals(View.VISIBLE, visibility(R.id.rl_displayView));
        assertEquals("Off", text(R.id.off_btn));

        // From Cooling, one mode press gives Heating, whose temperature reads 20.
        press(R.id.mode_btn);
        assertEquals("Heating", text(R.id.modeText));
        assertEquals(R.drawable.hrating_btn, image(R.id.modeImg));
        assertEquals("20", text(R.id.tempText));
        press(R.id.tempUp_btn);
        assertEquals("21", text(R.id.tempText));
        // 21 less two presses gives 19.
        press(R.id.tempDown_btn, 2);
        assertEquals("19", text(R.id.tempText));
        // The next mode hides the temperature and shows auto_icon instead.
        press(R.id.mode_btn);
        assertEquals(View.VISIBLE, visibility(R.id.auto_icon));
        assertEquals(View.GONE, visibility(R.id.tempText));

        // In that mode speed reads Auto after one press.
        press(R.id.speed_btn);
        assertEquals("Speed\nAuto", text(R.id.speedText));
        // Fan follows; one speed press there gives "Speed\nLaw" with the speed1 image.
        press(R.id.mode_btn);
        assertEquals("Fan", text(R.id.modeText));
        press(R.id.speed_btn);
        assertEquals("Speed\nLaw", text(R.id.speedText));
        assertEquals(R.drawable.speed1, image(R.id.speedImg));

        // The direction control appears only once swing is Fixed; its first press gives Middle.
        assertEquals(View.GONE, visibility(R.id.directionText));
        press(R.id.swing_btn);
        assertEquals("Fixed", text(R.id.swingText));
        assertEquals(View.VISIBLE, visibility(R.id.directionText));
        press(R.id.direction_btn);
        assertEquals("Direction\nMiddle", text(R.id.directionText));

        // Timer answers with a toast, while sleep reveals ll_sleep.
        press(R.id.timer_btn);
        assertEquals("Timer On", ShadowToast.getTextOfLatestToast());
        press(R.id.sleep_btn);
        assertEquals(View.VISIBLE, visibility(R.id.ll_sleep));

        press(R.id.more_btn);
        // More opens a dialog; textView1 in it turns turbo on, and tapping its top area dismisses
        // it.
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.textView1).performClick();
        assertEquals("Turbo on", ShadowToast.getTextOfLatestToast());
        more.findViewById(R.id.ll_dialogTop).performClick();
        assertFalse(more.isShowing());
    }

    @Test
    public void temperatureStaysWithin16To30AndCoolingShowsTheLastOneSet() {
        // Five presses bring Cooling back, so the cycle has five modes; Cooling shows 24 here, not
        // Heating's 20.
        press(R.id.mode_btn, 5);
        assertEquals("Cooling", text(R.id.modeText));
        assertEquals("24", text(R.id.tempText));

        // Ten presses from 24 would reach 34, but the value stops at 30 and survives a full mode
        // cycle, since Cooling shows the last temperature set.
        press(R.id.tempUp_btn, 10);
        assertEquals("30", text(R.id.tempText));
        press(R.id.mode_btn, 5);
        assertEquals("30", text(R.id.tempText));

        // Twenty presses from 30 would give 10, but the floor is 16.
        press(R.id.tempDown_btn, 20);
        assertEquals("16", text(R.id.tempText));
        press(R.id.mode_btn, 5);
        assertEquals("16", text(R.id.tempText));
    }

    /** Presses the button and tells whether it vibrated and sounded, letting both end after. */
    private boolean[] feedback(int id) {
        // Both states are sampled right after the click; the 200 ms idle comes after, so it cannot
        // end a vibration before it is read.
        press(id);
        Vibrator vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
        // Index 0 is vibration, index 1 is sound.
        boolean[] given = {shadowOf(vibrator).isVibrating(), remote.m.isPlaying()};
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return given;
    }

    @Test
    public void feedbackFollowsTheSettingsAndStopsWhileOff() {
        // With both settings "0" from setUp, a press vibrates and sounds.
        boolean[] on = feedback(R.id.mode_btn);
        assertTrue(on[0] && on[1]);

        // Pressing off does not vibrate; while off, other buttons give neither, and pressing off
        // again to switch on sounds.
        assertFalse(feedback(R.id.off_btn)[0]);
        boolean[] off = feedback(R.id.speed_btn);
        assertFalse(off[0] || off[1]);
        assertTrue(feedback(R.id.off_btn)[1]);

        // Settings opens on top, so the remote is paused and stopped as on a device, then
        // restarted and resumed after back; the test expects the new settings to hold from then
        // on.
        press(R.id.settingBtn);
        SettingsActivity settings = Device.next(remote, SettingsActivity.class);
        controller.pause().stop();
        // One click turns vibration off, shown by toggle_off; soundBtn is clicked once to turn
        // sound off too.
        settings.findViewById(R.id.vibrateBtn).performClick();
        assertEquals(R.drawable.toggle_off, shadowOf(((ImageView) settings.findViewById(R.id.vibrateBtn)).getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.soundBtn).performClick();
        settings.onBackPressed();
        controller.restart().resume();
        boolean[] muted = feedback(R.id.mode_btn);
        assertFalse(muted[0] || muted[1]);
    }
}
