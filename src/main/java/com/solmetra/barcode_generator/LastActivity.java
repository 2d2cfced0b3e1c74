/*
 * Sets up its ads the same way as MainActivity, through MainActivity.setUpAds, but with a
 * LastActivityListener bound to this screen.
 */
package com.solmetra.barcode_generator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.qr.LastActivityListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import d.c.b.b.a.k;

/**
 * A screen that holds a banner and an interstitial.
 */
public class LastActivity extends AppCompatActivity {
    public AdView bannerAd;
    public k interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        AudienceNetworkAds.initialize(this);
        // Both ad fields stay null until this callback runs, so nothing may use them earlier. The
        // layout must be set first, because setUpAds looks up admain in it.
        c.w.a_2.k(this, new d.c.b.b.a.w.c_2() {
            @Override
            public void a(d.c.b.b.a.w.b_2 status) {
                bannerAd = findViewById(R.id.admain);
                interstitialAd = MainActivity.setUpAds(LastActivity.this, new LastActivityListener(LastActivity.this));
            }
        });
    }
}
