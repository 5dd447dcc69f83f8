// Stand-in for Google's AdMob SDK, which is not rebuilt: called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
