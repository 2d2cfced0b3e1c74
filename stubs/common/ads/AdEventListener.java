// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package common.ads;

import d.c.b.b.a.c_2;

/**
 * The ad listener c_2 under its readable name.
 */
public abstract class AdEventListener extends c_2 {
    public abstract void onAdClicked();

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdLoaded();
}
