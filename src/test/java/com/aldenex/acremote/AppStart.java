package com.aldenex.acremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenex.acremote.exit.services.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its host does, from the manifest's launcher intent, with the stand-in admin
 * server serving, and prints what each screen shows: the splash, the start screen, and Home once
 * its start button is pressed. The README names the command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Device.boot();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash);

        Device.runServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String next = shadowOf(splash).peekNextStartedActivity().getComponent().getClassName();
        Class<? extends DefaultActivity> startScreen = next.equals(SplashActivity1.class.getName()) ? SplashActivity1.class : DefaultActivity.class;
        Activity start = Device.next(splash, startScreen);
        if (start instanceof SplashActivity1) {
            Device.waitFor(() -> !Common.allAppsArrayList.isEmpty());
        }
        show(start);

        start.findViewById(R.id.btnStart).performClick();
        show(Device.next(start, HomeActivity.class));
    }

    private static void show(Activity activity) throws InterruptedException {
        View content = activity.findViewById(android.R.id.content);
        // The app's images come from the stand-in server in the background.
        Device.waitFor(() -> show(content, "", false));
        System.out.println("== " + activity.getClass().getSimpleName());
        show(content, "", true);
    }

    /**
     * Walks the shown views, printing those that say something, indented as they nest, and tells
     * whether every image has been loaded.
     */
    private static boolean show(View view, String indent, boolean print) {
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        boolean loaded = !(view instanceof ImageView) || ((ImageView) view).getDrawable() != null;
        String says = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof ImageView ? "image" : view.getClass().getSimpleName().equals("ProgressBar") ? "progress bar" : "";
        if (print && !says.isEmpty()) {
            System.out.println(indent + says.replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loaded &= show(((ViewGroup) view).getChildAt(i), indent + "  ", print);
            }
        }
        return loaded;
    }
}
