package com.aldenex.acremote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldenex.acremote.exit.SettingActivity;

import java.util.ArrayList;

/**
 * The remotes named so far. Add opens MainActivity, a tap opens RemoteActivity, and back opens the
 * exit screen.
 */
public class HomeActivity extends AppCompatActivity {
    /** The name of the remote that RemoteActivity shows, and that RenameActivity starts from. */
    public static String textForRemote = "";
    /** The open Home screen, which the exit screen closes. */
    public static Activity activity;

    /** Kept in memory for the life of the process, like the other screens' static state. */
    private static final ArrayList<String> remotes = new ArrayList<>();
    private ArrayAdapter<String> remotesAdapter;
    private int selectedRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activity = this;

        ListView remoteList = (ListView) findViewById(R.id.remoteList);
        remotesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, remotes);
        remoteList.setAdapter(remotesAdapter);
        remoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedRemote = position;
                textForRemote = remotes.get(position);
                startActivityForResult(new Intent(HomeActivity.this, RemoteActivity.class), 1003);
            }
        });

        findViewById(R.id.addBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(HomeActivity.this, MainActivity.class), 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 adds a new remote; 1003 renames the remote that was opened, or removes it on 1005.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1001) {
                remotes.add(data.getStringExtra("finalname"));
            } else if (requestCode == 1003) {
                remotes.set(selectedRemote, data.getStringExtra("finalname"));
            }
        } else if (resultCode == 1005 && requestCode == 1003) {
            remotes.remove(selectedRemote);
        }
        remotesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
        intent.putExtra("Exit Dialog", "Exit");
        startActivity(intent);
    }
}
