// Stand-in for the camera code-scanner library: the decoder. In place of the camera it is handed
// preview frames as bitmaps, and decodes them with zxing.
package d.b.a.a;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class f_2 {
    /** Holds the callback that gets each decoded result. */
    public final State b = new State();
    public final MultiFormatReader reader = new MultiFormatReader();

    public static class State {
        public volatile c_2 f;
    }

    /**
     * Decodes one preview frame; a frame with a code hands its result to the callback, a frame
     * without one is dropped.
     */
    public void decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return;
        }
        c_2 callback = b.f;
        if (callback != null) {
            callback.a(result);
        }
    }
}
