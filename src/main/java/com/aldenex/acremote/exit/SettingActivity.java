/*
 * Lists promoted apps from the shared Common.commonAllAppsArrayList in two RecyclerViews and can
 * show an exit prompt. onCreate checks connectivity first. When online, it fills a vertical banner
 * list and a three-column grid, then finishes the activity held in HomeActivity.activity. When
 * offline, it shows a warning dialog instead. The yes button finishes only this screen; the no
 * button, and the back key when the "Exit Dialog" extra is not "Exit", also reopen HomeActivity
 * with a slide animation.
 */
package com.aldenex.acremote.exit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aldenex.acremote.HomeActivity;
import com.aldenex.acremote.R;
import com.aldenex.acremote.exit.adapter.AllAppsAdapter1;
import com.aldenex.acremote.exit.adapter.WithoutBannerAdapter;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.ConnectionDetector;
import com.aldenex.acremote.exit.services.SettingService;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener
{
    RecyclerView horizontal_recycler_view, AllApps_recycler_view;
    WithoutBannerAdapter withoutBannerAdapter;
    ConnectionDetector cd;
    LinearLayout ExitMenu;
    TextView btnYes, btnNo;
    /**
     * Public and static, so it holds the default display width in pixels of the most recently
     * created instance and can be read without a reference to the activity.
     */
    public static int displayWidth;
    Display display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        display = getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();


        cd = new ConnectionDetector(SettingActivity.this);
        // Both lists are built only when online; offline, the RecyclerViews get no adapter and
        // HomeActivity.activity is not finished here.
        if (cd.isConnectingToInternet())
        {
            AllAppWithoutBanner();
            AllAppsData();
            // Finishes the activity stored in HomeActivity's static field, so that field must be
            // set before this screen starts, otherwise this call throws a NullPointerException.
            HomeActivity.activity.finish();
        }

        else
        {
            // The dialog offers only a confirm button, which closes the dialog, finishes this
            // activity and then starts SettingService with this activity as the Context.
            new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Network / Internet Problem !")
                    .setContentText("Themes might not work properly!")
                    .setConfirmText("Continue!")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                    {
                        @Override
                        public void onClick(SweetAlertDialog sDialog)
                        {
                            sDialog.cancel();
                            finish();
                            startService(new Intent(SettingActivity.this, SettingService.class));
                        }
                    }).show();
        }
        // Looked up after the connectivity branch, so the exit menu and its buttons are wired
        // whether or not the lists were built.
        ExitMenu = (LinearLayout) findViewById(R.id.ExitMenu);
        btnYes = (TextView) findViewById(R.id.btnYes);
        btnNo = (TextView) findViewById(R.id.btnNo);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);

        try
        {
            // Without the extra the menu stays hidden.
            if ("Exit".equals(getIntent().getStringExtra("Exit Dialog")))
            {
                // The comparison is case-sensitive, so an extra of "exit" does not show the menu.
                ExitMenu.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception E)
        {
            E.printStackTrace();
        }
    }



    /**
     * Builds the three-column vertical grid. The adapter is attached only when the shared list has
     * items, so an empty list leaves the grid with a layout manager but no rows.
     */
    private void AllAppsData()
    {
        horizontal_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        horizontal_recycler_view.setLayoutManager(gridLayoutManager);
        if (Common.commonAllAppsArrayList.size() > 0) {
            AllAppsAdapter1 allAppsAdapter = new AllAppsAdapter1(Common.commonAllAppsArrayList, SettingActivity.this);
            horizontal_recycler_view.setAdapter(allAppsAdapter);
        }

    }


    /**
     * Builds the full vertical banner list. Unlike AllAppsData, it sets even the layout manager
     * only when the shared list is non-empty.
     */
    private void AllAppWithoutBanner()
    {
        AllApps_recycler_view = (RecyclerView) findViewById(R.id.AllApps_recycler_view);
        if (Common.commonAllAppsArrayList.size() > 0) {
            withoutBannerAdapter = new WithoutBannerAdapter(Common.commonAllAppsArrayList, SettingActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            AllApps_recycler_view.setLayoutManager(linearLayoutManager);
            AllApps_recycler_view.setAdapter(withoutBannerAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // With "Exit", back just closes this screen. Otherwise, the extra absent too, it returns to
        // HomeActivity with the slide animation.
        try {
            if ("Exit".equals(getIntent().getStringExtra("Exit Dialog"))) {
                ExitMenu.setVisibility(View.VISIBLE);
                finish();
            }
            else
            {
                finish();
                Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Yes finishes this screen and starts nothing else.
            case R.id.btnYes:
                finish();
                break;
            // No returns to a new HomeActivity with the same transition as the non-exit back path.
            case R.id.btnNo:
                finish();
                Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }
}
