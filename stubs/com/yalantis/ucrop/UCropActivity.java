// Stand-in for the image-crop library's screen, which no registry here serves. With no crop frame
// to drag, it takes the whole image as the crop and writes it in the asked format and quality.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            // A missing format name makes valueOf throw, so the crop ends in RESULT_ERROR, while
            // the library's activity falls back to JPEG.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                    intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME));
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("Not an image: " + input);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                image.compress(format, quality, out);
            }
            // Only the output URI is returned, without the library's extras for the crop's size
            // and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
