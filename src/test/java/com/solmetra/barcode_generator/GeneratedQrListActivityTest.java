/*
 * Seeds the public Pictures/QR Scanner folder with two PNGs. It then checks that the list screen
 * asks for storage permissions, restarts itself once they are granted, and lists both files.
 * Finally it checks that sharing or deleting a row goes through a dialog, and that deleting
 * restarts the screen again.
 */
package com.solmetra.barcode_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GeneratedQrListActivityTest {
    static GeneratedQrListActivity open(Intent intent) {
        return Robolectric.buildActivity(GeneratedQrListActivity.class, intent).setup().get();
    }

    /**
     * Clicks the row's child view at that position, so it works only for rows already laid out,
     * and returns the dialog the click opened.
     */
    static Dialog tapRow(GeneratedQrListActivity activity, int position) {
        ListView list = activity.galleryList;
        list.performItemClick(list.getChildAt(position), position, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsSavedImagesAndSharesOrDeletesOne() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory("/Pictures/QR Scanner");
        folder.mkdirs();
        for (String name : new String[] {"first.png", "second.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Blank 10 by 10 images are enough, since only the listing and the file names are
                // checked.
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        // without the storage permissions no list is built; granting them in the dialog builds it
        GeneratedQrListActivity asked = open(new Intent());
        assertNull(asked.galleryList);
        assertEquals(ScannerActivityTest.PERMISSION_DIALOG, shadowOf(asked).getNextStartedActivity().getAction());
        // The grant results must match the two permissions in order. The screen is expected to
        // finish and start itself again with a fresh intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.permissions);
        asked.onRequestPermissionsResult(asked.permissionRequestCode, asked.permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(asked.isFinishing());
        // Opens the restarted screen from the intent that the first instance started.
        GeneratedQrListActivity activity = open(shadowOf(asked).getNextStartedActivity());
        assertEquals(2, activity.galleryList.getAdapter().getCount());
        View row = activity.galleryList.getChildAt(0);
        assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
        // The file is picked by the row's name, so the test does not rely on any order of the
        // listing.
        String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
        File file = new File(folder, name);

        tapRow(activity, 0).findViewById(R.id.share).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the ACTION_SEND, with the file URI
        // as the stream and the file name as the text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(name, send.getStringExtra(Intent.EXTRA_TEXT));

        tapRow(activity, 0).findViewById(R.id.delete).performClick();
        // Deleting removes the file from disk, shows a toast, and finishes and restarts the
        // screen, which then lists only the other image.
        assertFalse(file.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1, open(shadowOf(activity).getNextStartedActivity()).galleryList.getAdapter().getCount());
    }
}
