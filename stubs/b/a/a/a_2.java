// Stand-in for a QR encoder library that no registry here serves: a small working replacement
// that hands the encoding on to zxing.
package b.a.a;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Encodes text of a type (TEXT_TYPE, EMAIL_TYPE, PHONE_TYPE, SMS_TYPE) as a square QR bitmap.
 */
public class a_2 {
    /** Colour of the light background. */
    public int a = 0xFFFFFFFF;
    /** Colour of the dark modules. */
    public int b = 0xFF000000;
    public final String data;
    public final String contents;
    public final int dimension;

    public a_2(String data, Bundle bundle, String type, int dimension) {
        this.data = data;
        this.dimension = dimension;
        switch (type) {
            case "EMAIL_TYPE":
                contents = "mailto:" + data;
                break;
            case "PHONE_TYPE":
                contents = "tel:" + data;
                break;
            case "SMS_TYPE":
                contents = "sms:" + data;
                break;
            default:
                contents = data;
        }
    }

    public Bitmap a() throws WriterException {
        if (data.isEmpty()) {
            throw new WriterException("Nothing to encode");
        }
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? b : a;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
