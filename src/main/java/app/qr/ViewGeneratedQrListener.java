/*
 * Listens for ad events on ViewGeneratedQrActivity. A click on an ad starts a new interstitial
 * load into the activity's interstitialAd, and load failures and successes do nothing.
 */
package app.qr;

import com.solmetra.barcode_generator.ViewGeneratedQrActivity;

import common.ads.AdEventListener;
import common.ads.AdLoadRequest;

public class ViewGeneratedQrListener extends AdEventListener {
    public final ViewGeneratedQrActivity activity;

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

    public ViewGeneratedQrListener(ViewGeneratedQrActivity activity) {
        this.activity = activity;
    }
}
