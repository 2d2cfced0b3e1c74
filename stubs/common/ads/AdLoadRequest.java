// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package common.ads;

import d.c.b.b.a.e_2;

/**
 * The ad request e_2 under its readable name.
 */
public class AdLoadRequest extends e_2 {
    public AdLoadRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a_2 {
    }
}
