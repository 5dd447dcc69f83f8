/*
 * Settings screen with two on/off toggles held in static string flags, a link to rename the
 * current remote, and a delete action. Rename sets editRenameID to "1" and starts RenameActivity
 * for request 1002, which reads and resets that flag. The returned name is kept in finalname and
 * passed back as RESULT_OK with "finalname" when the user leaves through the back key or the back
 * icon. Delete finishes at once with result code 1005. A banner ad loads the same way as on the
 * rename screen.
 */
package com.aldenex.acremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class SettingsActivity extends AppCompatActivity {

     private ImageView iv_back;
     private ImageView vibrateBtn;
     private ImageView soundBtn;
     private TextView editTextBtn;
     private TextView deleteTextBtn;
     /**
      * Toggle state as "0" or "1". It is static, so it lasts across instances for the life of the
      * process. "0" is drawn as toggle_on and "1" as toggle_off.
      */
     public static String vibrateBtnID = "0";
     public static String soundBtnID = "0";
     /**
      * Set to "1" just before RenameActivity is opened, so that screen starts in edit mode.
      * RenameActivity sets it back to "0".
      */
     public static String editRenameID = "0";

     /**
      * Name returned by RenameActivity. It is null until a rename succeeds, and each later
      * successful rename replaces it.
      */
     private String finalname;

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // Only a RESULT_OK reply to request 1002 that carries data counts. A cancelled rename
          // leaves any earlier name in place.
          if (resultCode == RESULT_OK) {
               if (requestCode == 1002) {
                    if (data != null) {
                         finalname = data.getStringExtra("finalname");

                    }
               }
          }
     }

     @Override
     public void onBackPressed() {
          // With no new name, no result is set, so the caller sees RESULT_CANCELED.
          // TextUtils.isEmpty treats null and "" the same way.
          if (!TextUtils.isEmpty(finalname)) {
               Intent mIntent = new Intent();
               mIntent.putExtra("finalname", finalname);
               setResult(RESULT_OK, mIntent);
          }
          finish();
     }

     /**
      * Same banner flow as on the rename screen: Audience Network first, then AdMob on error. The
      * container is cleared only on the fallback path.
      */
     private void BannerAdd() {
          try {
               final RelativeLayout BannerContainer = ((RelativeLayout) findViewById(R.id.fl_adplaceholder));
               final AdView adView = new AdView(this, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
               adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                         // Fall back to an AdMob banner when the Audience Network banner fails
                         if (ad.getPlacementId().equals(CommonUtilities.BG_BANNER_ON_HOME)) {
                              try {
                                   final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(SettingsActivity.this);
                                   adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                                   adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                                   AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
                                   adView.loadAd(adRequest);
                                   adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                             super.onAdLoaded();
                                             try {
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
          setContentView(R.layout.activity_settings);

          iv_back = (ImageView) findViewById(R.id.iv_back);
          vibrateBtn = (ImageView) findViewById(R.id.vibrateBtn);
          soundBtn = (ImageView) findViewById(R.id.soundBtn);
          editTextBtn = (TextView) findViewById(R.id.editTextBtn);
          deleteTextBtn = (TextView) findViewById(R.id.deleteTextBtn);

          // Any value other than "0" or "1" leaves the image set in the layout.
          if (vibrateBtnID.equals("1"))
               vibrateBtn.setImageResource(R.drawable.toggle_off);
          else if (vibrateBtnID.equals("0"))
               vibrateBtn.setImageResource(R.drawable.toggle_on);

          if (soundBtnID.equals("1"))
               soundBtn.setImageResource(R.drawable.toggle_off);
          else if (soundBtnID.equals("0"))
               soundBtn.setImageResource(R.drawable.toggle_on);

          // Routed through onBackPressed, so the back icon returns a new name exactly as the
          // system back key does.
          iv_back.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    onBackPressed();
               }
          });

          vibrateBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                    // Each tap flips the flag and its image together, so the two stay in step.
                    if (vibrateBtnID.equals("0")) {
                         vibrateBtn.setImageResource(R.drawable.toggle_off);
                         vibrateBtnID = "1";
                    } else if (vibrateBtnID.equals("1")) {
                         vibrateBtn.setImageResource(R.drawable.toggle_on);
                         vibrateBtnID = "0";
                    }
               }
          });
          soundBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    if (soundBtnID.equals("0")) {
                         soundBtn.setImageResource(R.drawable.toggle_off);
                         soundBtnID = "1";
                    } else if (soundBtnID.equals("1")) {
                         soundBtn.setImageResource(R.drawable.toggle_on);
                         soundBtnID = "0";
                    }
               }
          });

          editTextBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Set before startActivityForResult so that RenameActivity's onCreate sees
                    // "1".
                    editRenameID = "1";
                    Intent i = new Intent(SettingsActivity.this, RenameActivity.class);
                    startActivityForResult(i, 1002);
               }
          });
          deleteTextBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // 1005 is a custom result code sent with no data. It also bypasses
                    // onBackPressed, so a pending new name is not returned.
                    setResult(1005);
                    finish();
               }
          });


          /*BANNER_AUDIENCE_NETWORK*/
          FacebookSdk.sdkInitialize(getApplicationContext());
          AppEventsLogger.activateApp(this);
          AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
          new AddOptimization(this);
          AddOptimization.loadADAudience();
          /*BANNER_AUDIENCE_NETWORK*/
          BannerAdd();

     }
}
