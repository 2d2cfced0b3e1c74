/*
 * Clicks each launcher button in turn and checks the screen it starts. It then checks that
 * MainActivity and LastActivity both have their banner, and an interstitial with their own
 * listener, after setup.
 */
package com.solmetra.barcode_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.qr.LastActivityListener;
import app.qr.MainActivityListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensEachScreenAndSetsUpItsAds() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.openScanner, R.id.openGenerate, R.id.openGeneratedList, R.id.openLast};
        Class<?>[] screens = {ScannerActivity.class, GenerateActivity.class, GeneratedQrListActivity.class, LastActivity.class};
        // The two arrays pair up by index. Each getNextStartedActivity takes one intent off the
        // queue, so clicks and checks must alternate.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // These pass only if the callback given to c.w.a_2.k has run by the end of setup.
        assertNotNull(main.bannerAd);
        assertTrue(main.interstitialAd.listener instanceof MainActivityListener);

        LastActivity last = Robolectric.setupActivity(LastActivity.class);
        assertNotNull(last.bannerAd);
        assertTrue(last.interstitialAd.listener instanceof LastActivityListener);
    }
}
