package com.aldenex.acremote.exit.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The maker's apps, shared by the screens, and what a tap on one of them does.
 */
public class Common {
    /** The admin server's API; SplashActivity names the same address. */
    public static final String API_URL = "http://remote-admin.example/appAdmin/index.php/api/";
    /** The admin server's image folder, put before an app's icon or banner. */
    public static final String PreviewURL = "http://remote-admin.example/appAdmin/uploads/";

    public static ArrayList<CommonAllApp> allAppsArrayList = new ArrayList<>();
    public static ArrayList<CommonAllApp> withBannersArrayList = new ArrayList<>();
    public static ArrayList<CommonAllApp> withoutBannersArrayList = new ArrayList<>();
    public static ArrayList<CommonAllApp> commonAllAppsArrayList = new ArrayList<>();

    private static RequestQueue requestQueue;

    /**
     * The one queue for the requests from here, SplashActivity and SettingService: a queue per
     * request or launch would leave its threads running.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Reports a download of the given app to the admin server, as SplashActivity does for this one.
     */
    public static void getDataSetDown(Context context, String packageName) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("aId", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestQueue(context).add(new JsonObjectRequest(Request.Method.POST, API_URL + "setdownload", jsonBody, null, null));
    }

    /** Opens the app's store page. */
    public static void getApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
