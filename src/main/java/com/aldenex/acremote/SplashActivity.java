/*
 * Launch screen that prepares shared state and then hands off after 500 ms: to SplashActivity1
 * when the device is connected to the internet, otherwise to DefaultActivity. First it replaces
 * Common's four app lists and starts SettingService. On the first connected launch only, it also
 * POSTs the app's package name as a download report through the Volley queue from
 * Common.requestQueue. The report is sent asynchronously, and the hand-off does not wait for it.
 */
package com.aldenex.acremote;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.aldenex.acremote.Utils.AppPrefs;
import com.aldenex.acremote.Utils.CommonUtilities;
import com.aldenex.acremote.exit.services.Common;
import com.aldenex.acremote.exit.services.ConnectionDetector;
import com.aldenex.acremote.exit.services.SettingService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    public static String name = "";
    JsonObjectRequest jsonObjRequest;
    AppPrefs objPref;
    String requestBody;
    ConnectionDetector cd;

    private RequestQueue mVolleyQueue;
    /**
     * Tag set on the report request so the queue can cancel it by tag.
     */
    private static final String TAG_REQUEST = "MY_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        findViewById(R.id.Progress_status_text).setVisibility(View.VISIBLE);
        objPref = new AppPrefs(this);
        cd = new ConnectionDetector(this);
        mVolleyQueue = Common.requestQueue(this);

        /*** COMMON****/
        try {
            // New empty lists replace whatever a previous run left in these static fields.
            Common.allAppsArrayList = new ArrayList<>();
            Common.withBannersArrayList = new ArrayList<>();
            Common.withoutBannersArrayList = new ArrayList<>();
            Common.commonAllAppsArrayList = new ArrayList<>();
        } catch (Exception e) {

        }
        /****SERVICE****/
        startService(new Intent(SplashActivity.this, SettingService.class));
        try {
            // If this throws before a hand-off is posted, the exception is only printed and this
            // screen stays open.
            if (cd.isConnectingToInternet()) {
                getData2();
            } else {
                callHome1();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData2() {
        // Report the download once, on the first launch
        if (objPref.getIsFirstTimeLoading().equals("") || objPref.getIsFirstTimeLoading().equals(" ") || objPref.getIsFirstTimeLoading().equals("true")) {
            getDataSetDown();
            // The flag is written right after the report is queued, not when it succeeds, so later
            // launches skip the report whatever its outcome. A stored value of "", a single space
            // or "true" all count as a first launch.
            objPref.setIsFirstTimeLoading("false");
            callHome();

        } else {
            Log.e("Service", "Started from splashbg");
            callHome();
        }
    }

    public void callHome() {
        // Each hand-off finishes this activity, so pressing back on the next screen does not
        // return here. The delay runs on the looper of the thread that created the Handler, here
        // the main thread.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                Intent i = new Intent(SplashActivity.this, SplashActivity1.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }, 500L);
    }

    public void callHome1() {
        new Handler().postDelayed(new Runnable() {

            public void run() {
                Intent i = new Intent(SplashActivity.this, DefaultActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }, 500L);
    }

    private void getDataSetDown() {

        String finalUrl = "http://remote-admin.example/appAdmin/index.php/api/setdownload";
        try {
            // The body is {"aId": <package name>}. If building it fails, requestBody stays null
            // and getBody sends no body.
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("aId", getApplicationContext().getPackageName());
            requestBody = jsonBody.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri.Builder builder = Uri.parse(finalUrl).buildUpon();
        // The JSON argument is null because the getBody override supplies the body instead.
        jsonObjRequest = new JsonObjectRequest(Request.Method.POST, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // Only a ServerError that carries a response has its body decoded, using the
                // charset from the response headers, and then parsed as JSON. Decode and parse
                // failures are printed.
                if (error instanceof ServerError && response != null) {
                    try {
                        String res = new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                        JSONObject obj = new JSONObject(res);
                        Log.e("", "");
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        e2.printStackTrace();
                    }
                }
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Encoded as UTF-8 to match the content type declared above.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (Exception uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };
        int socketTimeout = 30000;
        // One retry with multiplier 1.0: the first try waits 30000 ms and the retry waits 30000 +
        // 30000 × 1.0 = 60000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjRequest.setRetryPolicy(policy);
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);
    }
}
