// Stand-in for Google's AdMob SDK, which is not rebuilt: called members only.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
