/*
 * Drives the add-a-remote flow end to end under Robolectric: Home's add button opens MainActivity,
 * picking a brand there opens RenameActivity with a suggested name, and confirming it passes
 * results back until Home's list has one more entry. The second test builds RenameActivity alone,
 * setting the brand straight into the static MainActivity.selectedAc, to check that a blank name
 * is refused and that the add button closes the screen as cancelled. Both tests lean on static
 * fields shared between the activities.
 */
package com.aldenex.acremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A remote is named from its brand in RenameActivity, and the name reaches Home. */
@RunWith(RobolectricTestRunner.class)
public class NamingTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so both start from the same Device setup.
        Device.boot();
    }

    @Test
    public void aBrandAPresetAndTypingNameARemoteOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Creating Home stores this very instance in the static HomeActivity.activity field.
        assertSame(home, HomeActivity.activity);
        ListView remotes = home.findViewById(R.id.remoteList);
        // Size before adding; the new remote is expected at index count, the end of the list.
        int count = remotes.getCount();

        home.findViewById(R.id.addBtn).performClick();
        // The activity started from home, taken as a MainActivity so the test can work on it
        // directly.
        MainActivity main = Device.next(home, MainActivity.class);
        ListView brands = main.findViewById(R.id.acList);
        // Position 1 holds Daikin, so the click below picks it; if the list order changes, the
        // index and the expected name must change together.
        assertEquals("Daikin", brands.getItemAtPosition(1));
        shadowOf(brands).performItemClick(1);
        // The choice lands in the static selectedAc, the same field the second test sets by hand.
        assertEquals("Daikin", MainActivity.selectedAc);

        RenameActivity rename = Device.next(main, RenameActivity.class);
        EditText name = rename.findViewById(R.id.editAcNeme);
        // The suggestion is the brand plus " AC", and in this flow the save button stays hidden.
        assertEquals("Daikin AC", name.getText().toString());
        assertEquals(View.GONE, rename.findViewById(R.id.saveBtn).getVisibility());
        // Tapping textView3 prefixes the name: "Daikin AC" becomes "Bed Room Daikin AC".
        rename.findViewById(R.id.textView3).performClick();
        assertEquals("Bed Room Daikin AC", name.getText().toString());
        // Appending to the Editable keeps the prefix, giving "Bed Room Daikin AC 2".
        name.getText().append(" 2");
        rename.findViewById(R.id.okBtn).performClick();

        // Results go back innermost first, RenameActivity to MainActivity, then MainActivity to
        // Home.
        Device.returnResult(rename, main);
        Device.returnResult(main, home);
        assertEquals(count + 1, remotes.getCount());
        // Home lists the typed name, not the brand.
        assertEquals("Bed Room Daikin AC 2", remotes.getItemAtPosition(count));
    }

    @Test
    public void anEmptyNameIsRefusedAndTheAddButtonCloses() {
        // Set by hand because no MainActivity runs in this test.
        MainActivity.selectedAc = "LG";
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class).setup().get();
        ((EditText) rename.findViewById(R.id.editAcNeme)).setText("");
        rename.findViewById(R.id.okBtn).performClick();
        // The toast is the refusal, and isFinishing false shows the screen stayed open.
        assertEquals("Enter the AC name", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());

        rename.findViewById(R.id.addBtn).performClick();
        assertTrue(rename.isFinishing());
        // Closing through addBtn reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rename).getResultCode());
    }
}
