// Stand-in for the Facebook SDK, which is not rebuilt: called members only; it starts nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
