/*
 * Decodes barcodes either from a camera view or from a gallery image the user crops. For each
 * result it opens ScanDetailActivity with the text, the format name and a formatted timestamp,
 * then stores the same three values through QrDatabaseHelper. The gallery path goes from a button
 * click to a picker with request 101, then to onActivityResult, which launches UCropActivity to
 * write CROP.png in the cache directory, and finally to decodeCropResult, which reads that file
 * with ZXing. The camera path installs a callback on codeScanner whose a(Result) handler does the
 * same work on the UI thread. The permissions array gates both paths: h(), b() and the picker run
 * only when all three permissions are granted.
 */
package com.solmetra.barcode_generator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.qr.QrDatabaseHelper;

import com.budiyev.android.codescanner.CodeScannerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import d.b.a.a.f_2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScannerActivity extends AppCompatActivity {

    public d.b.a.a.a_2 codeScanner;
    public int permissionRequestCode = 1;
    /**
     * Storage and camera are requested and checked together, so missing any one of them blocks
     * both the scanner calls and the gallery picker.
     */
    public String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Set by decodeCropResult to the bitmap loaded from the crop output, and kept after the method
     * returns.
     */
    public Bitmap croppedBitmap;
    public ImageView galleryButton;
    public QrDatabaseHelper historyDatabase;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK or UCrop.RESULT_ERROR result code with a non-null Intent gets past here;
        // other result codes, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK || resultCode == UCrop.RESULT_ERROR) {
            if (null != data) {
                switch (requestCode) {
                    // Request 101 is the picker started by the gallery button. The picked Uri
                    // becomes UCrop's input and the cache file CROP.png its output, saved as PNG
                    // at quality 100 with free-style cropping and the bottom controls shown.
                    case 101:
                        final Uri pickedImage = data.getData();
                        Uri imageUri = Uri.fromFile(new File(getCacheDir(), "CROP.png"));

                        Intent intent = new Intent();
                        Bundle extras = new Bundle();
                        extras.putParcelable(UCrop.EXTRA_INPUT_URI, pickedImage);
                        extras.putParcelable(UCrop.EXTRA_OUTPUT_URI, imageUri);

                        Bundle options = new Bundle();
                        options.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
                        options.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 100);
                        options.putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, false);
                        options.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true);
                        extras.putAll(options);
                        intent.setClass(ScannerActivity.this, UCropActivity.class);
                        intent.putExtras(extras);
                        // The finished crop arrives in a later onActivityResult call with request
                        // UCrop.REQUEST_CROP, and that Intent carries the output Uri that
                        // decodeCropResult looks for.
                        startActivityForResult(intent, UCrop.REQUEST_CROP);
                        // falls through
                    case UCrop.REQUEST_CROP:
                        try {
                            decodeCropResult(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // falls through
                    case UCrop.RESULT_ERROR:
                        final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
                        if (cropError != null) {
                            Log.e("TAG", "handleCropError: ", cropError);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Decodes the image at EXTRA_OUTPUT_URI, opens the detail screen and records the scan. Nothing
     * happens when the Intent has no output URI, and an image with no code only shows a toast. Any
     * exception inside ends the method without opening the screen or writing history.
     */
    public final void decodeCropResult(Intent result) throws IOException {
        final Uri resultUri = result.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (resultUri != null) {
            try {
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // Holds one packed ARGB int per pixel, filled row by row with a stride equal to
                // the width; a 200×100 crop gives 20000 entries.
                int[] intArray = new int[croppedBitmap.getWidth() * croppedBitmap.getHeight()];
                croppedBitmap.getPixels(intArray, 0, croppedBitmap.getWidth(), 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight());
                Result rawResult = null;
                // The luminance source turns the ARGB pixels into grey levels, and HybridBinarizer
                // thresholds them into the black-and-white matrix that MultiFormatReader searches.
                RGBLuminanceSource source = new RGBLuminanceSource(croppedBitmap.getWidth(), croppedBitmap.getHeight(), intArray);
                BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
                MultiFormatReader reader = new MultiFormatReader();
                try {
                    // With null hints the reader tries every format it supports, and
                    // decodeWithState keeps using the readers set up here.
                    reader.setHints(null);
                    rawResult = reader.decodeWithState(bBitmap);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "No code found", Toast.LENGTH_SHORT).show();
                    return;
                }
                String result_1 = rawResult.getText();
                String type = rawResult.getBarcodeFormat().toString();
                Date Ndate = new Date();
                // Uses twelve-hour time with an AM/PM marker, then day-month-year. The same string
                // goes to the detail screen and to the history row, so both show identical times.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a, dd-MM-yyyy");
                String time = sdf.format(Ndate);

                Intent intent = new Intent(getApplicationContext(), ScanDetailActivity.class);
                intent.putExtra("result", result_1);
                intent.putExtra("type", type);
                intent.putExtra("time", time);
                startActivity(intent);
                // Runs after startActivity, so by the time the insert executes the detail screen
                // has already been started.
                historyDatabase.insertQr(rawResult.getText(), rawResult.getBarcodeFormat().toString(), time);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        // Created before the scanner callback is installed, because both result paths write
        // history through this object.
        historyDatabase = new QrDatabaseHelper(ScannerActivity.this);

        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
        galleryButton = findViewById(R.id.gallery);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasPermissions(ScannerActivity.this, permissions)) {
                    Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(gallery, 101);
                } else {
                    Toast.makeText(ScannerActivity.this, "Permission not Given", Toast.LENGTH_SHORT).show();
                    // Asks again on each click while anything is still missing, since the request
                    // in onCreate may have been refused.
                    ActivityCompat.requestPermissions(ScannerActivity.this, permissions, permissionRequestCode);
                }
            }
        });

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // Wraps the layout's CodeScannerView; h() and b() are called on it from the lifecycle
        // methods below.
        codeScanner = new d.b.a.a.a_2(this, scannerView);
        d.b.a.a.c_2 decodeCallback = new d.b.a.a.c_2() {
            @Override
            public void a(final Result result) {
                // Posts the handler's work to the UI thread, so the activity start and the history
                // insert happen there whichever thread calls a.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String type = result.getBarcodeFormat().toString();
                        Date Ndate = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a, dd-MM-yyyy");
                        String time = sdf.format(Ndate);

                        Intent intent = new Intent(getApplicationContext(), ScanDetailActivity.class);
                        intent.putExtra("result", result.getText());
                        intent.putExtra("type", type);
                        intent.putExtra("time", time);
                        startActivity(intent);
                        historyDatabase.insertQr(result.getText(), result.getBarcodeFormat().toString(), time);
                    }
                });
            }
        };
        // install the decode callback; once the scanner is initialized, its decoder gets it too
        synchronized (codeScanner.g) {
            codeScanner.v = decodeCallback;
            if (codeScanner.y) {
                f_2 decoder = codeScanner.w;
                if (decoder != null) {
                    decoder.b.f = decodeCallback;
                }
            }
        }
        // h() is called only with every permission granted; onResume repeats the same guarded
        // call.
        if (hasPermissions(this, permissions)) {
            codeScanner.h();
        }
    }

    /**
     * Returns true without checking below API 23, or when the context or the array is null.
     * Otherwise it stops at the first permission not granted: with only CAMERA denied, the default
     * array returns false after both storage entries pass.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // b() runs before super.onPause and h() after super.onResume, with the same permission
        // guard as onCreate.
        if (hasPermissions(this, permissions)) {
            codeScanner.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPermissions(this, permissions)) {
            codeScanner.h();
        }
    }

    /**
     * Holds the ScannerActivity that ScanResultSaver starts the detail screen from and stores in.
     */
    public static class ResultCallback {
        public final ScannerActivity activity;

        public ResultCallback(ScannerActivity activity) {
            this.activity = activity;
        }
    }
}
