/*
 * Resolves the launcher activity through the package manager instead of naming it, so the printout
 * follows the manifest.
 */
package com.solmetra.barcode_generator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the launcher's part under Robolectric, the app's host here. It asks for the
 * app's launch intent, starts that activity and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // launch is null when no activity declares a launcher entry, and the next line would then
        // throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so the layout and its
        // listeners exist before the views are walked.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + screen.getTitle());
        printButtons(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first, printing each Button's text in child order; other leaf
     * views print nothing.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printButtons(group.getChildAt(i));
            }
        }
    }
}
