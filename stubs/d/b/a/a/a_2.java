// Stand-in for the camera code-scanner library: the scanner. The camera is a device, so starting
// the preview only sets up the decoder, which is handed the frames (see f_2).
package d.b.a.a;

import android.content.Context;

import com.budiyev.android.codescanner.CodeScannerView;

public class a_2 {
    /** Lock for the fields below. */
    public final Object g = new Object();
    /** The decode callback. */
    public c_2 v;
    /** Whether the scanner is initialised. */
    public boolean y;
    /** The decoder, set on initialisation. */
    public f_2 w;

    public a_2(Context context, CodeScannerView view) {
    }

    /**
     * Starts the preview; the first start after creation or release initialises the scanner.
     */
    public void h() {
        synchronized (g) {
            if (!y) {
                w = new f_2();
                w.b.f = v;
                y = true;
            }
        }
    }

    /**
     * Releases the camera and its decoder.
     */
    public void b() {
        synchronized (g) {
            y = false;
            w = null;
        }
    }
}
