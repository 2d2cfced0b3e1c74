package app.qr;

import com.solmetra.barcode_generator.GenerateActivity;

import common.ads.AdEventListener;
import common.ads.AdLoadRequest;

public class GenerateActivityListener extends AdEventListener {
    public final GenerateActivity activity;

    /**
     * A click starts a new interstitial load, so interstitialAd must be set before it. A loaded ad
     * is kept until it is shown, and a failed load is not retried at once.
     */
    @Override
    public void onAdClicked() {
        activity.mInterstitialAd.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Holds the activity for as long as the listener lives.
     */
    public GenerateActivityListener(GenerateActivity activity) {
        this.activity = activity;
    }
}
