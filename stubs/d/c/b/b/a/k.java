// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package d.c.b.b.a;

import android.content.Context;

import common.ads.AdLoadRequest;

/**
 * An interstitial ad. It never loads, so there is never anything to show.
 */
public class k {
    public String adUnitId;
    public c_2 listener;

    public k(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(e_2 request) {
    }

    public void loadAd(AdLoadRequest request) {
        b(request);
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
