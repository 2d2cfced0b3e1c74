package app.qr;

import com.solmetra.barcode_generator.GenerateActivity;

import common.ads.AdEventListener;
import common.ads.AdLoadRequest;

public class GenerateActivityListener extends AdEventListener {
    public final GenerateActivity activity;

    /**
     * Every event starts a new interstitial load, so interstitialAd must be set before the first
     * event.
     */
    @Override
    public void onAdClicked() {
        activity.mInterstitialAd.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.mInterstitialAd.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
    }

    @Override
    public void onAdLoaded() {
        activity.mInterstitialAd.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
    }

    /**
     * Holds the activity for as long as the listener lives.
     */
    public GenerateActivityListener(GenerateActivity activity) {
        this.activity = activity;
    }
}
