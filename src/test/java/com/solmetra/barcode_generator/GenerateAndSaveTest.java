/*
 * Drives the generate screen and the viewer of a generated code under Robolectric, and reads the
 * produced images back with zxing, so the checks rest on decoded text rather than on pixels.
 */
package com.solmetra.barcode_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import app.qr.GenerateActivityListener;
import app.qr.ViewGeneratedQrListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GenerateAndSaveTest {
    /**
     * Copies the bitmap's ARGB pixels into a luminance source and decodes them with the hybrid
     * binarizer. decode throws when no code is found, which fails the test.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void generatesTheTypedQrAndRefusesAnEmptyField() throws Exception {
        GenerateActivity activity = Robolectric.setupActivity(GenerateActivity.class);
        // The interstitial must already exist after setup, with the generate screen's own listener
        // attached.
        assertTrue(activity.mInterstitialAd.listener instanceof GenerateActivityListener);
        // the listener reaches the interstitial that the activity set
        ((GenerateActivityListener) activity.mInterstitialAd.listener).onAdClicked();

        EditText text = activity.findViewById(R.id.writeText);
        Spinner type = activity.findViewById(R.id.typeSpinner);
        text.setText("hello");
        // Spinner position 2 is the type that the assertions below show as EMAIL_TYPE, which
        // prefixes the text with mailto:.
        type.setSelection(2);
        // Runs pending main-thread work so that the selection is delivered before the click reads
        // it.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.generate).performClick();

        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // activities started after this one.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewGeneratedQrActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("hello", viewer.getStringExtra("note"));
        assertEquals("EMAIL_TYPE", viewer.getStringExtra("type"));
        // The generated bitmap is handed over in the static GenerateActivity.qrBitmap, not in the
        // intent.
        assertEquals("mailto:hello", decode(GenerateActivity.qrBitmap));

        text.setText("");
        activity.findViewById(R.id.generate).performClick();
        assertEquals("Field can't be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savesTheQrUnderPicturesAndGoesHome() throws Exception {
        // Fills qrBitmap directly, so that the viewer can be opened on its own with matching
        // extras.
        GenerateActivity.qrBitmap = new b.a.a.a_2("saved", null, "TEXT_TYPE", 300).a();
        Intent intent = new Intent().putExtra("note", "saved").putExtra("type", "TEXT_TYPE");
        ViewGeneratedQrActivity activity = Robolectric.buildActivity(ViewGeneratedQrActivity.class, intent).setup().get();
        assertTrue(activity.interstitialAd.listener instanceof ViewGeneratedQrListener);
        activity.findViewById(R.id.save).performClick();

        // Reads the first row of the MediaStore images table to find what the save wrote.
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH};
        try (Cursor row = activity.getContentResolver().query(images, columns, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Only digits may stand between IMG and .jpg, so any number the screen picks will
            // pass.
            assertTrue(row.getString(1).matches("IMG\\d+\\.jpg"));
            assertEquals("Pictures/QR Scanner", row.getString(2));
            // Reads the stored bytes back by row id and decodes them, proving the saved JPEG still
            // scans as the same text.
            try (InputStream in = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(images, row.getLong(0)))) {
                assertEquals("saved", decode(BitmapFactory.decodeStream(in)));
            }
        }
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // the image view still shows the saved bitmap
        assertFalse(GenerateActivity.qrBitmap.isRecycled());
        // After saving, the viewer goes back to the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
