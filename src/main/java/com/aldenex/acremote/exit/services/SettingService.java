/*
 * Started service that makes one GET to the admin API's allapps endpoint through Common's shared
 * queue. On success it empties allAppsArrayList and commonAllAppsArrayList and fills both with the
 * same entries from the response's data array. On an error response it stops without touching the
 * lists. START_NOT_STICKY means the system does not restart it after killing it.
 */
package com.aldenex.acremote.exit.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the maker's apps from the admin server into Common's lists, tells the screens with the
 * APPS_LOADED broadcast, then stops itself.
 */
public class SettingService extends Service {
    public static final String APPS_LOADED = "com.aldenex.acremote.APPS_LOADED";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Common.API_URL + "allapps", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The lists are the ones the screens hold, so they are refilled, not replaced.
                        Common.allAppsArrayList.clear();
                        // The second list is cleared along with the first so that the two keep the
                        // same entries in the same order.
                        Common.commonAllAppsArrayList.clear();
                        // A missing field or a bad entry ends the loop at that entry, leaving the
                        // entries read before it in both lists.
                        try {
                            JSONArray apps = response.getJSONArray("data");
                            for (int i = 0; i < apps.length(); i++) {
                                JSONObject app = apps.getJSONObject(i);
                                CommonAllApp item = new CommonAllApp(app.getString("app_name"), app.getString("package_name"),
                                        app.getString("icon"), app.getString("promo_banner"));
                                Common.allAppsArrayList.add(item);
                                Common.commonAllAppsArrayList.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sent even when parsing stopped partway, so the screens redraw with
                        // whatever the lists hold now.
                        LocalBroadcastManager.getInstance(SettingService.this).sendBroadcast(new Intent(APPS_LOADED));
                        stopSelf();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No broadcast here, so the screens keep showing what the lists held
                        // before the request.
                        stopSelf();
                    }
                });
        Common.requestQueue(this).add(request);
        return START_NOT_STICKY;
    }
}
