package app.qr;

import com.solmetra.barcode_generator.LastActivity;

import common.ads.AdEventListener;
import common.ads.AdLoadRequest;

public class LastActivityListener extends AdEventListener {
    public final LastActivity activity;

    /**
     * A click starts a new interstitial load, so interstitialAd must be set before it. A loaded ad
     * is kept until it is shown, and a failed load is not retried at once.
     */
    @Override
    public void onAdClicked() {
        activity.interstitialAd.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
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
    public LastActivityListener(LastActivity activity) {
        this.activity = activity;
    }
}
