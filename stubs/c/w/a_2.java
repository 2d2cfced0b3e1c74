// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package c.w;

import android.content.Context;

import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

public class a_2 {
    /**
     * Initialises the SDK and reports it at once, so the callers' ad set-up runs.
     */
    public static void k(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
