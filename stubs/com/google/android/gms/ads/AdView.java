// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;

/**
 * A banner's place in a layout; it stays empty.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is ignored here, while the real AdView keeps it for the banner it loads.
     */
    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(e_2 request) {
    }
}
