// Stand-in for the Facebook SDK's event logger, which is not rebuilt: called members only; it logs nothing.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
