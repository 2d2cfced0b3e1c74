/*
 * Covers the three ways a scan reaches ScannerActivity: a camera frame, a gallery image that is
 * cropped first, and ScanResultSaver run directly. Each case ends in assertScanShownAndStored,
 * which checks the intent to ScanDetailActivity, the text shown, and the matching row in the scan
 * history database.
 */
package com.solmetra.barcode_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import app.qr.QrDatabaseHelper;
import app.qr.ScanResultSaver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    /**
     * The action of the platform's permission request, used to check that a permission dialog was
     * started.
     */
    static final String PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Time as the screens write it: two-digit hour and minute, then AM or PM, then three
     * dash-separated numbers of two, two and four digits.
     */
    static final String TIME = "\\d\\d:\\d\\d [AP]M, \\d\\d-\\d\\d-\\d{4}";

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A 300-pixel code holding the given text, made the same way GenerateAndSaveTest makes its
     * saved image.
     */
    static Bitmap qr(String text) throws Exception {
        return new b.a.a.a_2(text, null, "TEXT_TYPE", 300).a();
    }

    /** Checks that the detail screen opened with the scan, shows it, and that the scan is stored. */
    static void assertScanShownAndStored(Activity from, String text) {
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(ScanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("QR_CODE", detail.getStringExtra("type"));
        assertTrue(detail.getStringExtra("time").matches(TIME));
        ScanDetailActivity screen = Robolectric.buildActivity(ScanDetailActivity.class, detail).setup().get();
        assertEquals(text, ((TextView) screen.findViewById(R.id.result)).getText().toString());

        // The history row must hold the same time string as the intent, so the shown and the
        // stored time come from one value. The try closes both the helper and the cursor.
        try (QrDatabaseHelper history = new QrDatabaseHelper(from);
             Cursor row = history.getReadableDatabase().rawQuery("SELECT TYPE, DATE FROM QRs WHERE CONTENT = ?", new String[] {text})) {
            assertTrue(row.moveToFirst());
            assertEquals("QR_CODE", row.getString(0));
            assertEquals(detail.getStringExtra("time"), row.getString(1));
        }
    }

    @Test
    public void cameraFrameWithACodeOpensTheDetailAndIsStored() throws Exception {
        // first launch: the permissions are granted in the dialog, and the screen resumes
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity activity = controller.get();
        assertEquals(PERMISSION_DIALOG, shadowOf(activity).getNextStartedActivity().getAction());
        grantPermissions();
        controller.pause().resume();

        // A blank bitmap holds no code, so nothing is started.
        activity.codeScanner.w.decode(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.codeScanner.w.decode(qr("hello scan"));
        assertScanShownAndStored(activity, "hello scan");
    }

    @Test
    public void galleryImageIsCroppedThenScanned() throws Exception {
        ScannerActivity activity = Robolectric.setupActivity(ScannerActivity.class);
        // Before the grant, the gallery button only shows a toast.
        activity.findViewById(R.id.gallery).performClick();
        assertEquals("Permission not Given", ShadowToast.getTextOfLatestToast());

        grantPermissions();
        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The pick result is matched to request code 101.
        assertEquals(101, picker.requestCode);

        // The chosen image is a real PNG file, so the crop step has bytes to read.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            qr("from gallery").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // A picked image is not scanned at once; it is first sent to UCrop with its URI as the
        // input.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // Running the crop screen for real produces the result intent that is handed back next, so
        // the scan reads the cropped output.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        assertScanShownAndStored(activity, "from gallery");
    }

    @Test
    public void saverOpensTheDetailAndStoresTheScan() {
        ScannerActivity activity = Robolectric.setupActivity(ScannerActivity.class);
        // A bare result with no raw bytes or points is enough, since the checks below look only at
        // its text and format.
        Result result = new Result("saved scan", null, null, BarcodeFormat.QR_CODE);
        // run is called on the test thread, so the detail intent is queued before the check.
        new ScanResultSaver(new ScannerActivity.ResultCallback(activity), result).run();
        assertScanShownAndStored(activity, "saved scan");
    }
}
