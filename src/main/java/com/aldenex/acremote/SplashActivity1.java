/*
 * Adds to the start screen a horizontal row of the maker's apps, drawn from
 * Common.allAppsArrayList. The adapter gets that shared list, which SettingService clears and
 * refills in place before it sends APPS_LOADED, so the receiver only has to redraw. The receiver
 * is registered in onCreate once the adapter exists, and removed in onDestroy.
 */
package com.aldenex.acremote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aldenex.acremote.exit.adapter.AllAppsAdapter;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.SettingService;

/**
 * Start screen when online: the start button, and up to ten of the maker's apps, shown again
 * when SettingService has loaded them.
 */
public class SplashActivity1 extends DefaultActivity {
    private AllAppsAdapter allAppsAdapter;

    /**
     * Registered only after allAppsAdapter has been assigned in onCreate, so onReceive has an
     * adapter to notify.
     */
    private final BroadcastReceiver appsLoaded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            allAppsAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Passes the list object that SettingService refills, not one built here, so a notify
        // after a load is enough to show the new entries.
        allAppsAdapter = new AllAppsAdapter(Common.allAppsArrayList, this);
        recyclerView.setAdapter(allAppsAdapter);
        LocalBroadcastManager.getInstance(this).registerReceiver(appsLoaded, new IntentFilter(SettingService.APPS_LOADED));
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that a load finishing after the screen has gone does
        // not reach its adapter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appsLoaded);
        super.onDestroy();
    }
}
