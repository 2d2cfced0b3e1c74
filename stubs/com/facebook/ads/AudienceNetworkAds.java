// Stand-in for the second ad SDK, which is not rebuilt here: it does nothing and uses no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * This is empty here, while the real call starts the Audience Network SDK's initialisation.
     */
    public static void initialize(Context context) {
    }
}
