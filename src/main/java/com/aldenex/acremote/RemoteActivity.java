/*
 * Simulates an air-conditioner remote on screen: each press in onClick steps a string state field
 * through a fixed cycle and then updates the display views or shows a toast. The state fields are
 * shared across cases: mode changes speedBtnID, Cooling reads the setTextTemp kept by the
 * temperature buttons, and offbtnID decides whether any press vibrates or plays the click sound.
 * vibeID and soundID, the other two feedback switches, are derived in onResume from
 * SettingsActivity's static flags. Settings opens with request code 1005, and its result either
 * renames the title or, with result code 1005, is passed back while this screen closes. onCreate
 * binds the views, creates the click sound and starts Facebook ads, with an AdMob banner as
 * fallback.
 */
package com.aldenex.acremote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.aldenex.acremote.Utils.AddOptimization;
import com.aldenex.acremote.Utils.CommonUtilities;

/**
 * Each state field is a string code compared with equals; a value that no branch of a case matches
 * leaves that control unchanged on a press.
 */
public class RemoteActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView off_btn, mode_btn, speed_btn, timer_btn, sleep_btn, more_btn;
    private TextView direction_btn, swing_btn, tempDown_btn, temp_btn, tempUp_btn;
    private ImageView modeImg, speedImg, directionImg, swingImg, auto_icon, c_icon;
    private TextView modeText, speedText, directionText, swingText, tempText, topAcText;
    /**
     * Whole display area, hidden while the unit is off.
     */
    private RelativeLayout rl_displayView;

    /**
     * offbtnID "0" means the unit is on; modeBtnId "0" means the next mode press selects Heating;
     * direction and sleep also start at their first step.
     */
    private String directionBtnId = "0", modeBtnId = "0", offbtnID = "0", sleepBtnID = "0";

    /**
     * soundID and vibeID "1" enable feedback, and onResume overwrites both from the settings flags
     * before the first press; speedBtnID can also hold "5", which Auto mode sets.
     */
    private String soundID = "1", speedBtnID = "0", swingBtnID = "0", timerBtnID = "0";
    private String vibeID = "1";
    private ImageView iv_back, settingBtn;
    /**
     * Sleep indicator, toggled by the sleep button.
     */
    private LinearLayout ll_sleep;

    private TextView textView1, textView2, textView3, textView4, textView5;
    private LinearLayout ll_dialogTop;
    /**
     * Last temperature read from or written to tempText by the temperature buttons, seeded from
     * the layout text in onCreate; Cooling mode writes it back to the display.
     */
    private int setTextTemp;

    MediaPlayer m;

    /**
     * Name returned by SettingsActivity; stays null until a RESULT_OK result with data arrives,
     * and onBackPressed returns it only when non-empty.
     */
    private String finalname;
    private FrameLayout fl_adplaceholder;
    private Vibrator vibe;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1005 on request 1005 passes the settings result, with its data when present,
        // on to whoever started this screen and then closes it, so the close reaches one screen
        // further back.
        if (resultCode == 1005 && requestCode == 1005) {

            if (data != null) {
                setResult(1005, data);
            } else {
                setResult(1005);
            }
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 1005) {
            if (data != null) {
                finalname = data.getStringExtra("finalname");
                topAcText.setText("" + finalname);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // An empty or unset name sets no result, so the caller receives Android's default
        // RESULT_CANCELED.
        if (!TextUtils.isEmpty(finalname)) {
            Intent intent = new Intent();
            intent.putExtra("finalname", finalname);
            setResult(RESULT_OK, intent);
        }

        finish();
    }


    /**
     * Counts every click handled by onClick, including back and settings, but not taps inside the
     * More dialog.
     */
    int counter = 0;

    @Override
    public void onClick(View v) {
        // Reload the interstitial ad on every third click
        counter = counter + 1;
        if (counter % 3 == 0) {
            AddOptimization.loadADAudience();
        }
        // Each control case follows one pattern: advance its state code, update views, then
        // vibrate for 100 ms and play the click only when the matching setting is "1" and the unit
        // is on.
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.settingBtn:
                startActivityForResult(new Intent(RemoteActivity.this, SettingsActivity.class), 1005);
                break;


            case R.id.off_btn:

                // Turning off hides the whole display and relabels the button "On"; turning on
                // reverses both.
                if (offbtnID.equals("0")) {
                    rl_displayView.setVisibility(View.GONE);
                    off_btn.setText("On");
                    offbtnID = "1";
                } else if (offbtnID.equals("1")) {
                    rl_displayView.setVisibility(View.VISIBLE);
                    off_btn.setText("Off");
                    offbtnID = "0";
                }

                // The check runs after the toggle, so the press that turns the unit off gives no
                // vibration or sound and the press that turns it on does.
                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }

                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();
                }

                break;

            case R.id.mode_btn:

                // Mode cycles Heating (1), Auto (2), Fan (3), Dehumidifying (4), Cooling (0), then
                // back to Heating.
                if (modeBtnId.equals("0")) {

                    auto_icon.setVisibility(View.GONE);

                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);

                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);


                    modeImg.setImageResource(R.drawable.hrating_btn);
                    modeText.setText("Heating");
                    // Heating shows 20 without updating setTextTemp, so a later Cooling restores
                    // the earlier value unless a temperature button was pressed in between, which
                    // parses the 20.
                    tempText.setText("20");
                    modeBtnId = "1";


                } else if (modeBtnId.equals("1")) {

                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.auto_icon);
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");

                    // Auto hides the temperature and mode views, but tempText keeps its last
                    // number, so the temperature buttons can still parse it.
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    modeBtnId = "2";
                    // "5" matches no branch of the speed case, so speed presses change nothing
                    // while Auto is selected; Fan below resets it to "0".
                    speedBtnID = "5";


                } else if (modeBtnId.equals("2")) {
                    speedBtnID = "0";
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);

                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.fan_icon);
                    modeText.setText("Fan");
                    // Fan also shows 24 without updating setTextTemp.
                    tempText.setText("24");
                    modeBtnId = "3";

                } else if (modeBtnId.equals("3")) {
                    auto_icon.setVisibility(View.VISIBLE);
                    // Dehumidifying reuses auto_icon with another image and hides the temperature
                    // as Auto does, but leaves speedBtnID as it was.
                    auto_icon.setImageResource(R.drawable.dehumidifying);

                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    modeBtnId = "4";
                } else if (modeBtnId.equals("4")) {
                    auto_icon.setVisibility(View.GONE);

                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.cooling_btn);
                    modeText.setText("Cooling");
                    // Cooling restores the last temperature set, at first the display's starting
                    // number.
                    tempText.setText(Integer.toString(setTextTemp));
                    modeBtnId = "0";
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();

                }
                break;

            case R.id.speed_btn:

                // Speed cycles through steps 1, 2 and 3, then back to 0, which is shown as Auto.
                if (speedBtnID.equals("0")) {
                    speedBtnID = "1";
                    speedImg.setImageResource(R.drawable.speed1);
                    speedText.setText("Speed\nLaw");
                } else if (speedBtnID.equals("1")) {
                    speedBtnID = "2";
                    speedImg.setImageResource(R.drawable.spped2);
                    speedText.setText("Speed\nNormal");

                } else if (speedBtnID.equals("2")) {
                    speedBtnID = "3";
                    speedImg.setImageResource(R.drawable.speed3);
                    speedText.setText("Speed\nHigh");
                } else if (speedBtnID.equals("3")) {
                    speedBtnID = "0";
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");
                }


                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();

                }
                break;

            case R.id.direction_btn:

                // Direction cycles Middle (1), Down (2), Up (0); the code keeps its value while
                // swing hides these views.
                if (directionBtnId.equals("0")) {

                    directionImg.setImageResource(R.drawable.direction1);
                    directionText.setText("Direction\nMiddle");

                    directionBtnId = "1";

                } else if (directionBtnId.equals("1")) {

                    directionImg.setImageResource(R.drawable.direction3);
                    directionText.setText("Direction\nDown");

                    directionBtnId = "2";
                } else if (directionBtnId.equals("2")) {

                    directionImg.setImageResource(R.drawable.direction2);
                    directionText.setText("Direction\nUp");
                    directionBtnId = "0";

                }
                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();

                }

                break;

            case R.id.swing_btn:
                // Fixed (1) shows the direction views and Swinging (0) hides them; the state
                // starts at "0", so the first press selects Fixed.
                if (swingBtnID.equals("0")) {
                    swingBtnID = "1";

                    swingImg.setImageResource(R.drawable.fixed);
                    directionImg.setVisibility(View.VISIBLE);
                    directionText.setVisibility(View.VISIBLE);
                    swingText.setText("Fixed");


                } else if (swingBtnID.equals("1")) {

                    swingImg.setImageResource(R.drawable.swining);
                    directionImg.setVisibility(View.GONE);
                    directionText.setVisibility(View.GONE);
                    swingText.setText("Swinging");
                    swingBtnID = "0";
                }
                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();

                }

                break;

            case R.id.tempDown_btn:
                // Reading the display text instead of setTextTemp picks up the 20 or 24 that
                // Heating and Fan write; text that is not an integer would throw
                // NumberFormatException.
                setTextTemp = Integer.parseInt(tempText.getText().toString());

                // A value above 30 is first pulled to 30, so for example 35 becomes 29 after the
                // press.
                if (setTextTemp > 30) {
                    setTextTemp = 30;
                }
                setTextTemp = setTextTemp - 1;
                Log.e("min", "" + setTextTemp);

                // The display and setTextTemp stay within 16–30. For example, 16 steps to 15,
                // and both go back to 16.
                if (setTextTemp > 15) {
                    tempText.setText(Integer.toString(setTextTemp));
                }
                if (setTextTemp < 16) {
                    setTextTemp = 16;
                    tempText.setText("16");
                }
                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();

                }
                break;

            case R.id.tempUp_btn:
                setTextTemp = Integer.parseInt(tempText.getText().toString());
                // A value below 16 is first raised to 16, so for example 10 becomes 17 after the
                // press.
                if (setTextTemp < 16) {
                    setTextTemp = 16;
                }

                setTextTemp = setTextTemp + 1;

                Log.e("min", "" + setTextTemp);

                // For example, 30 steps to 31, and both the text and setTextTemp go back to 30.
                if (setTextTemp > 30) {
                    setTextTemp = 30;
                    tempText.setText("30");
                }

                // After the clamp above, setTextTemp is at most 30, so this line runs on every
                // press and shows the new value.
                if (setTextTemp < 31) {
                    tempText.setText(Integer.toString(setTextTemp));
                }
                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();
                }
                break;

            case R.id.timer_btn:

                // The timer only alternates between two toast messages; nothing is scheduled.
                if (timerBtnID.equals("0")) {

                    Toast.makeText(RemoteActivity.this, "Timer On", Toast.LENGTH_SHORT).show();
                    timerBtnID = "1";
                } else if (timerBtnID.equals("1")) {

                    Toast.makeText(RemoteActivity.this, "Timer Off", Toast.LENGTH_SHORT).show();
                    timerBtnID = "0";
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();
                }
                break;

            case R.id.sleep_btn:

                // Sleep shows or hides the ll_sleep indicator; the state starts at "0", so the
                // first press shows it.
                if (sleepBtnID.equals("0")) {

                    sleepBtnID = "1";
                    ll_sleep.setVisibility(View.VISIBLE);

                } else if (sleepBtnID.equals("1")) {

                    sleepBtnID = "0";
                    ll_sleep.setVisibility(View.GONE);
                }

                if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                }
                if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                    m.start();
                }
                break;

            case R.id.more_btn:
                // A new dialog is built on each More press, and its views replace those held in
                // textView1 to textView5, ll_dialogTop and fl_adplaceholder from any earlier
                // dialog.
                final Dialog dialog = new Dialog(RemoteActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_more_functions);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                ll_dialogTop = (LinearLayout) dialog.findViewById(R.id.ll_dialogTop);
                textView1 = (TextView) dialog.findViewById(R.id.textView1);
                textView2 = (TextView) dialog.findViewById(R.id.textView2);
                textView3 = (TextView) dialog.findViewById(R.id.textView3);
                textView4 = (TextView) dialog.findViewById(R.id.textView4);
                textView5 = (TextView) dialog.findViewById(R.id.textView5);
                fl_adplaceholder = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);

                Window window = dialog.getWindow();
                // A full-screen window with a transparent background and no dimming lets the
                // dialog lie over the remote without darkening it.
                window.setLayout(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.MATCH_PARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Tapping the top area dismisses the dialog; the function entries only toast and
                // leave it open.
                ll_dialogTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // These listeners read the activity's vibeID, soundID and offbtnID when tapped, so
                // they follow the current settings and power state.
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "Turbo on", Toast.LENGTH_SHORT).show();

                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                            m.start();
                        }
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "Echo on", Toast.LENGTH_SHORT).show();

                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                            m.start();
                        }
                    }
                });

                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "Lr_Wind_mode on", Toast.LENGTH_SHORT).show();

                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                            m.start();
                        }
                    }
                });
                textView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "comfort on", Toast.LENGTH_SHORT).show();

                        if (!vibeID.equals("0") && vibeID.equals("1") && offbtnID.equals("0")) {
                            vibe.vibrate(100);
                        }
                        if (!soundID.equals("0") && soundID.equals("1") && offbtnID.equals("0")) {
                            m.start();
                        }
                    }
                });
                // The cleaning entry shows its toast with no vibration or sound.
                textView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(RemoteActivity.this, "cleaning on", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Loads a Facebook banner into the fl_adplaceholder container of the activity layout, which is
     * a different view from the dialog's field of the same name; any exception during setup is
     * swallowed and leaves no banner.
     */
    private void BannerAdd() {
        try {
            // Final so the anonymous ad listeners can add views to it after the load finishes.
            final RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.fl_adplaceholder);
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(RemoteActivity.this, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);

            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to an AdMob banner when the Facebook banner fails
                    if (ad.getPlacementId().equals(CommonUtilities.BG_BANNER_ON_HOME)) {
                        try {
                            // The fallback banner is inserted only once it loads, replacing
                            // anything in the container; if it fails too, the container stays
                            // empty.
                            final com.google.android.gms.ads.AdView adViews = new com.google.android.gms.ads.AdView(RemoteActivity.this);
                            adViews.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                            adViews.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                            // The request registers CommonUtilities.TestDeviceID as a test device.
                            AdRequest adRequests = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
                            adViews.loadAd(adRequests);
                            adViews.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adViews);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // On success the Facebook banner is added without clearing the container
                    // first.
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

            });
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_romate);

        // The sound is created once, replayed by start() on each press and released at destroy.
        m = MediaPlayer.create(RemoteActivity.this, R.raw.remotescner);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        settingBtn = (ImageView) findViewById(R.id.settingBtn);
        settingBtn.setOnClickListener(this);
        topAcText = (TextView) findViewById(R.id.topAcText);
        // The title starts from HomeActivity's static text, read once here; a settings result may
        // replace it later.
        topAcText.setText(HomeActivity.textForRemote);

        tempText = (TextView) findViewById(R.id.tempText);
        // Seeds setTextTemp from the layout's starting temperature text, so Cooling has a value to
        // restore before any temperature press.
        setTextTemp = Integer.parseInt(tempText.getText().toString());


        modeImg = (ImageView) findViewById(R.id.modeImg);
        modeText = (TextView) findViewById(R.id.modeText);

        speedImg = (ImageView) findViewById(R.id.speedImg);
        speedText = (TextView) findViewById(R.id.speedText);

        directionImg = (ImageView) findViewById(R.id.directionImg);
        directionText = (TextView) findViewById(R.id.directionText);

        swingImg = (ImageView) findViewById(R.id.swingImg);
        swingText = (TextView) findViewById(R.id.swingText);

        off_btn = (TextView) findViewById(R.id.off_btn);
        off_btn.setOnClickListener(this);

        mode_btn = (TextView) findViewById(R.id.mode_btn);
        mode_btn.setOnClickListener(this);

        speed_btn = (TextView) findViewById(R.id.speed_btn);
        speed_btn.setOnClickListener(this);

        direction_btn = (TextView) findViewById(R.id.direction_btn);
        direction_btn.setOnClickListener(this);

        swing_btn = (TextView) findViewById(R.id.swing_btn);
        swing_btn.setOnClickListener(this);

        tempDown_btn = (TextView) findViewById(R.id.tempDown_btn);
        tempDown_btn.setOnClickListener(this);

        // temp_btn is registered, but onClick has no case for its id, so a tap only advances
        // counter.
        temp_btn = (TextView) findViewById(R.id.temp_btn);
        temp_btn.setOnClickListener(this);

        tempUp_btn = (TextView) findViewById(R.id.tempUp_btn);
        tempUp_btn.setOnClickListener(this);

        timer_btn = (TextView) findViewById(R.id.timer_btn);
        timer_btn.setOnClickListener(this);

        sleep_btn = (TextView) findViewById(R.id.sleep_btn);
        sleep_btn.setOnClickListener(this);

        more_btn = (TextView) findViewById(R.id.more_btn);
        more_btn.setOnClickListener(this);

        rl_displayView = (RelativeLayout) findViewById(R.id.rl_displayView);

        auto_icon = (ImageView) findViewById(R.id.auto_icon);
        c_icon = (ImageView) findViewById(R.id.c_icon);

        ll_sleep = (LinearLayout) findViewById(R.id.ll_sleep);

        // System vibrator used by every press that has feedback turned on.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // SDK setup and test-device registration come before the AddOptimization and BannerAdd
        // calls below, which load ads.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(RemoteActivity.this);

        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // The constructed instance is not kept; afterwards only the static loadADAudience is
        // called, once here and then from onClick.
        new AddOptimization(RemoteActivity.this);

        AddOptimization.loadADAudience();

        BannerAdd();
    }

    @Override
    protected void onResume() {

        // The settings flags are inverted: "1" there turns feedback off here, "0" turns it on, and
        // any other value keeps the current setting. Since this runs on every resume, choices made
        // in settings apply as soon as the user returns.
        if (SettingsActivity.vibrateBtnID.equals("1")) {
            vibeID = "0";
        } else if (SettingsActivity.vibrateBtnID.equals("0")) {
            vibeID = "1";
        }
        if (SettingsActivity.soundBtnID.equals("1")) {
            soundID = "0";
        } else if (SettingsActivity.soundBtnID.equals("0")) {
            soundID = "1";
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the click-sound player created in onCreate before the activity is torn down.
        m.release();
        super.onDestroy();
    }
}
