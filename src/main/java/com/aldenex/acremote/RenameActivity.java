/*
 * Lets the user name an AC remote, either by typing or by tapping one of six preset room labels,
 * and hands the name back to the caller as the "finalname" extra with RESULT_OK. onCreate fills
 * the field from MainActivity.selectedAc. When SettingsActivity.editRenameID is "1", it fills the
 * field from HomeActivity.textForRemote instead, shows Save and Cancel in place of OK, and resets
 * that flag. It then copies the brand word from the field back into MainActivity.selectedAc and
 * loads a banner ad, falling back from Audience Network to AdMob.
 */
package com.aldenex.acremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.aldenex.acremote.Utils.AddOptimization;
import com.aldenex.acremote.Utils.CommonUtilities;

public class RenameActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Last name accepted by OK or Save. It is static, so it can still be read after the activity
     * finishes. This class writes it only when one of those two buttons is pressed.
     */
    public static String finalAcname;
    private EditText editAcNeme;
    private TextView textView1,textView2,textView3,textView4,textView5,textView6;
    private Button okBtn,saveBtn,cancelBtn;
    private ImageView addBtn;

    @Override
    public void onClick(View v) {

        // The closing paths differ in what the caller receives. addBtn and cancelBtn finish
        // without setResult, so the caller gets RESULT_CANCELED and no data, while OK and Save
        // return the name.
        switch (v.getId()) {
            case R.id.addBtn:
                finish();
                break;
            case R.id.textView1:
                // Each preset puts a room label before the current brand and appends " AC". With
                // selectedAc "Brand", textView3 gives "Bed Room Brand AC". Presets only change the
                // field; nothing is returned until OK or Save is pressed.
                editAcNeme.setText("Default "+MainActivity.selectedAc+" AC");
                break;
            case R.id.textView2:
                editAcNeme.setText("Living Room "+MainActivity.selectedAc+" AC");
                break;
            case R.id.textView3:
                editAcNeme.setText("Bed Room "+MainActivity.selectedAc+" AC");
                break;
            case R.id.textView4:
                editAcNeme.setText("Study "+MainActivity.selectedAc+" AC");
                break;
            case R.id.textView5:
                editAcNeme.setText("Dining Room "+MainActivity.selectedAc+" AC");
                break;
            case R.id.textView6:
                editAcNeme.setText("Office "+MainActivity.selectedAc+" AC");
                break;
            case R.id.okBtn:
                // The field is taken exactly as typed, so surrounding spaces stay in the name. A
                // name made only of spaces is not empty and is accepted, while an empty field
                // keeps the activity open and shows a toast.
                finalAcname = editAcNeme.getText().toString();

                if (!finalAcname.equals("") && !finalAcname.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("finalname",finalAcname);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else {
                    Toast.makeText(RenameActivity.this, "Enter the AC name", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.saveBtn:
                // Save behaves exactly like OK. onCreate shows one of them and hides the other, so
                // only one is ever visible.
                finalAcname = editAcNeme.getText().toString();

                if (!finalAcname.equals("") && !finalAcname.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("finalname",finalAcname);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else {
                    Toast.makeText(RenameActivity.this, "Enter the AC name", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);

        editAcNeme = (EditText) findViewById(R.id.editAcNeme);
        // The default text is the brand plus " AC", with the cursor placed at the end so typing
        // extends it. In edit mode this text is replaced below.
        editAcNeme.setText(MainActivity.selectedAc +" AC");
        editAcNeme.setSelection(editAcNeme.getText().length());

        textView1 = (TextView) findViewById(R.id.textView1);
        textView1.setOnClickListener(this);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setOnClickListener(this);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setOnClickListener(this);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setOnClickListener(this);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setOnClickListener(this);
        textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setOnClickListener(this);

        okBtn = (Button) findViewById(R.id.okBtn);
        okBtn.setOnClickListener(this);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        addBtn = (ImageView) findViewById(R.id.addBtn);
        addBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // editRenameID "1" marks an edit started from SettingsActivity, which shows the remote's
        // current name with Save and Cancel. The flag is reset to "0" here, so the next launch
        // opens in OK mode unless the flag is set again.
        if (SettingsActivity.editRenameID.equals("1")) {
            okBtn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            SettingsActivity.editRenameID = "0";
            editAcNeme.setText(HomeActivity.textForRemote);
        }
        else {
            okBtn.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }

        // The brand is the word before the trailing "AC"
        // Example: "Bed Room Brand AC" splits into [Bed, Room, Brand, AC], and index length-2
        // gives "Brand". A one-word name leaves selectedAc unchanged. A name that does not end in
        // " AC" still sets selectedAc to its second-to-last word.
        String[] words = editAcNeme.getText().toString().split(" ");
        // This runs after the edit-mode text swap, so in edit mode the brand is taken from
        // HomeActivity.textForRemote. Later changes made in this activity do not update
        // selectedAc.
        if (words.length >= 2) {
            MainActivity.selectedAc = words[words.length - 2];
        }
        /* BANNER_AUDIENCE_NETWORK*/
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Ad SDK setup and the AddOptimization load run on every creation, before the banner is
        // requested.
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        new AddOptimization(this);
        AddOptimization.loadADAudience();
        /*BANNER_AUDIENCE_NETWORK*/
       BannerAdd();
    }
    private void BannerAdd() {
        try {
            // Requests a 50dp Audience Network banner into fl_adplaceholder. The banner is added
            // only once it has loaded, so the container stays empty while loading and on failure.
            // Any exception while building it is swallowed and no banner is shown.
            final RelativeLayout BannerContainer = ((RelativeLayout) findViewById(R.id.fl_adplaceholder));
            final AdView adView = new AdView(this, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Fall back to an AdMob banner when the Audience Network banner fails
                    if (ad.getPlacementId().equals(CommonUtilities.BG_BANNER_ON_HOME)) {
                        try {
                            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(RenameActivity.this);
                            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                            adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                            AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
                            adView.loadAd(adRequest);
                            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // The fallback clears the container before adding its
                                        // banner, so only the AdMob view remains.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView);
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
                    // Added without clearing the container first, unlike the fallback path.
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
}
