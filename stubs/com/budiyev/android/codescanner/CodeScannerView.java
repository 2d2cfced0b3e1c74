// Stand-in for the camera code-scanner library's preview view: the camera is a device, so this
// only holds the preview's place in the layout.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    /**
     * No children are added here, whereas the library's view builds its own camera preview surface
     * and viewfinder frame.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
