/*
 * Builds the home screen and wires each of four buttons to start its screen. Ads are set up only
 * once the callback passed to c.w.a_2.k runs. setUpAds is static so that LastActivity can reuse it
 * with its own listener, and it returns the interstitial for the caller to keep.
 */
package com.solmetra.barcode_generator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.qr.MainActivityListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import d.c.b.b.a.c_2;
import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.k;

/**
 * The home screen, the app's launcher: a button for each screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {
    public AdView bannerAd;
    public k interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each button id must exist in activity_main; otherwise findViewById returns null and
        // setting the listener throws.
        openOnClick(R.id.openScanner, ScannerActivity.class);
        openOnClick(R.id.openGenerate, GenerateActivity.class);
        openOnClick(R.id.openGeneratedList, GeneratedQrListActivity.class);
        openOnClick(R.id.openLast, LastActivity.class);

        AudienceNetworkAds.initialize(this);
        c.w.a_2.k(this, new d.c.b.b.a.w.c_2() {
            @Override
            public void a(d.c.b.b.a.w.b_2 status) {
                bannerAd = findViewById(R.id.admain);
                interstitialAd = setUpAds(MainActivity.this, new MainActivityListener(MainActivity.this));
            }
        });
    }

    /**
     * screen is final so that the anonymous listener can capture it. Each click starts a new
     * activity from the application context.
     */
    public void openOnClick(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }

    /**
     * Loads the banner admain of the activity's layout, and creates and loads an interstitial
     * that reports to the listener.
     */
    public static k setUpAds(Activity activity, c_2 listener) {
        // The activity must already have a layout containing admain; otherwise banner is null and
        // the next line throws.
        AdView banner = activity.findViewById(R.id.admain);
        banner.setAdSize(f_2.a);
        banner.setAdUnitId(activity.getString(R.string.bannerad));
        banner.a(new e_2(new e_2.a_2()));

        k interstitial = new k(activity);
        interstitial.d(activity.getString(R.string.interestitialad));
        interstitial.b(new e_2(new e_2.a_2()));
        interstitial.c(listener);
        return interstitial;
    }
}
