/*
 * Robolectric tests of a remote's life from Home. setUp adds one remote named "Study LG AC" by
 * handing Home a result for its add request, and keeps the row it lands in. openSettings taps that
 * row, opens RemoteActivity, then its SettingsActivity. The tests pass each finished screen's
 * result up the chain by hand with Device.returnResult, in the order the screens close, then check
 * the name on the remote and on Home.
 */
package com.aldenex.acremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldenex.acremote.exit.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home opens its remotes, and Settings renames or deletes them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;
    private ListView remotes;
    private int position;
    private RemoteActivity remote;

    @Before
    public void setUp() throws Exception {
        Device.boot();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        remotes = home.findViewById(R.id.remoteList);
        // Home's list is static and may still hold remotes from earlier tests, so the new remote's
        // row is the count before adding, not zero.
        position = remotes.getCount();
        // MainActivity's part, which NamingTest takes through.
        home.findViewById(R.id.addBtn).performClick();
        Intent main = shadowOf(home).getNextStartedActivity();
        // receiveResult takes the request code from the intent Home just started, 1001, so Home
        // appends the "finalname" extra of this OK result to its list.
        shadowOf(home).receiveResult(main, Activity.RESULT_OK, new Intent().putExtra("finalname", "Study LG AC"));
    }

    /** Taps the remote on Home, opens it, and opens its Settings. */
    private SettingsActivity openSettings() {
        shadowOf(remotes).performItemClick(position);
        // Home sets textForRemote before it starts the remote screen, which is expected to show
        // that name as its title.
        assertEquals("Study LG AC", HomeActivity.textForRemote);
        remote = Device.next(home, RemoteActivity.class);
        assertEquals("Study LG AC", title());
        remote.findViewById(R.id.settingBtn).performClick();
        return Device.next(remote, SettingsActivity.class);
    }

    private String title() {
        return ((TextView) remote.findViewById(R.id.topAcText)).getText().toString();
    }

    @Test
    public void aRemoteRenamedInSettingsIsRenamedOnTheRemoteAndOnHome() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.editTextBtn).performClick();
        RenameActivity rename = Device.next(settings, RenameActivity.class);
        // Opened from Settings, the rename screen is expected to show save instead of ok, with its
        // field filled with the current name.
        assertEquals(View.VISIBLE, rename.findViewById(R.id.saveBtn).getVisibility());
        assertEquals(View.GONE, rename.findViewById(R.id.okBtn).getVisibility());
        EditText name = rename.findViewById(R.id.editAcNeme);
        assertEquals("Study LG AC", name.getText().toString());
        name.setText("Office LG AC");
        rename.findViewById(R.id.saveBtn).performClick();

        // Results go up one screen at a time: rename to settings, settings to the remote, then the
        // remote to Home, where an OK result for request 1003 replaces the row at selectedRemote.
        Device.returnResult(rename, settings);
        settings.findViewById(R.id.iv_back).performClick();
        Device.returnResult(settings, remote);
        assertEquals("Office LG AC", title());
        remote.findViewById(R.id.iv_back).performClick();
        Device.returnResult(remote, home);
        assertEquals("Office LG AC", remotes.getItemAtPosition(position));
    }

    @Test
    public void aRemoteDeletedInSettingsClosesAndLeavesHome() {
        int count = remotes.getCount();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.deleteTextBtn).performClick();
        // Delete is expected to make the remote finish and pass Home the 1005 code, which removes
        // the selected row, so Home ends with one row fewer.
        Device.returnResult(settings, remote);
        assertTrue(remote.isFinishing());
        Device.returnResult(remote, home);
        assertEquals(count - 1, remotes.getCount());
    }

    @Test
    public void backOnHomeOpensTheExitMenu() {
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), exit.getComponent().getClassName());
        // The "Exit Dialog" extra is what sets this exit screen apart from one opened without it.
        assertEquals("Exit", exit.getStringExtra("Exit Dialog"));
    }
}
