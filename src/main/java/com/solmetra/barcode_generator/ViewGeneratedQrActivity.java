/*
 * Shows a generated QR bitmap, read from the static GenerateActivity.qrBitmap, next to the "note"
 * and "type" extras, and saves it as a JPEG at quality 100. Below Android 10 it writes a file into
 * the public Pictures/QR Scanner directory and broadcasts a media scan. From Android 10 on it
 * inserts a MediaStore row with the same relative path and streams the bytes into it. Both save
 * paths start MainActivity on success. A save click first checks interstitialAd: when a() returns
 * true, f() is called, and the only save in that branch is in the e() method of the listener
 * installed right after.
 */
package com.solmetra.barcode_generator;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.qr.ViewGeneratedQrListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.k;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ViewGeneratedQrActivity extends AppCompatActivity {
    public ImageView qrImageView, saveButton;
    public TextView contentView, typeView;
    public String noteText, qrType;
    public AdView bannerAd;
    /**
     * Assigned only inside the initialisation callback in onCreate, so it stays null if a save
     * click comes first.
     */
    public k interstitialAd;
    public int permissionRequestCode = 1;
    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final int placeholder = 0;

    public void saveBitmapToFile(Bitmap bitmap) {
        if (hasPermissions(this, storagePermissions)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            // The directory's mkdirs result is not checked, so a failure to create it shows up as
            // an IOException from the FileOutputStream.
            File fileName = Environment.getExternalStoragePublicDirectory("/Pictures/QR Scanner");
            try {
                if (!fileName.exists())
                    fileName.mkdirs();
                String title = noteText.replaceAll("[-+.^/:,]", "");
                File imageFile = new File(fileName, title + ".jpg");

                try (FileOutputStream outStream = new FileOutputStream(imageFile)) {
                    outStream.write(outputStream.toByteArray());
                }

                Toast.makeText(ViewGeneratedQrActivity.this, "Image Saved " + imageFile, Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                // Asks the media scanner to index the file written directly to disk, so it appears
                // among the device's images.
                Intent updateGallery = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                updateGallery.setData(Uri.fromFile(imageFile));
                sendBroadcast(updateGallery);

                // Runs after MainActivity has been started, so this screen is removed from the
                // back stack.
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image not Saved, An Error Occur", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ViewGeneratedQrActivity.this, "Permission not Given", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check as ScannerActivity.hasPermissions but without a null-context test; returns true
     * below API 23 or for a null array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_generated_qr);

        AudienceNetworkAds.initialize(this);

        // The callback passed to c.w.a_2.k builds both ad objects, so bannerAd and interstitialAd
        // are null until it runs.
        c.w.a_2.k(this, new d.c.b.b.a.w.c_2() {
            @Override
            public void a(d.c.b.b.a.w.b_2 status) {
                bannerAd = new AdView(ViewGeneratedQrActivity.this);
                bannerAd.setAdSize(f_2.a);
                bannerAd.setAdUnitId(getString(R.string.bannerad));
                // The AdView created and configured just above is replaced by the layout view with
                // id admain, and a() is then called on that layout view.
                bannerAd = findViewById(R.id.admain);
                e_2.a_2 adRequest = new e_2.a_2();
                e_2 adRequest1 = new e_2(adRequest);
                bannerAd.a(adRequest1);

                interstitialAd = new k(ViewGeneratedQrActivity.this);
                interstitialAd.d(getString(R.string.interestitialad));
                e_2.a_2 adRequest2 = new e_2.a_2();
                interstitialAd.b(new e_2(adRequest2));
                interstitialAd.c(new ViewGeneratedQrListener(ViewGeneratedQrActivity.this));
            }
        });

        // Requests only storage permissions; the Android 10+ save path does not check them.
        if (!hasPermissions(this, storagePermissions)) {
            ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode);
        }
        Intent intent = getIntent();
        noteText = intent.getStringExtra("note");
        qrType = intent.getStringExtra("type");

        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The null test covers a click that comes before the ad callback has run.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            saveBitmapToFile(GenerateActivity.qrBitmap);
                        } else {
                            // RELATIVE_PATH, used by saveBitmapToGallery, exists only from API 29,
                            // which is why the split is at Q.
                            saveBitmapToGallery(GenerateActivity.qrBitmap);
                        }
                    }

                    // Installed on every click, replacing the ViewGeneratedQrListener from
                    // onCreate. If interstitialAd is null, this call throws after the else branch
                    // has already saved, and the outer catch logs it.
                    interstitialAd.c(new d.c.b.b.a.c_2() {
                        @Override
                        public void e() {
                            // b() receives a fresh e_2 before saving; an exception there is logged
                            // and the save still runs.
                            try {
                                e_2.a_2 adRequest = new e_2.a_2();
                                e_2 adRequest1 = new e_2(adRequest);
                                interstitialAd.b(adRequest1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                saveBitmapToFile(GenerateActivity.qrBitmap);
                            } else {
                                saveBitmapToGallery(GenerateActivity.qrBitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        qrImageView = findViewById(R.id.mainQR);
        // The static field is read here and again at save time, so the saved image is whatever
        // qrBitmap holds when the button is clicked.
        qrImageView.setImageBitmap(GenerateActivity.qrBitmap);

        contentView = findViewById(R.id.content);
        contentView.setText(noteText);

        typeView = findViewById(R.id.type);
        typeView.setText(qrType);
    }

    public void saveBitmapToGallery(Bitmap bitmap) {
        String path = Environment.DIRECTORY_PICTURES + File.separator + "QR Scanner";
        ContentValues values = new ContentValues();
        // Builds the name from the current epoch milliseconds, so at 1000 ms it is IMG1000.jpg and
        // saves in different milliseconds get distinct names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        try {
            insertImage(values, bytes);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not Saved, An Error Occur", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the MediaStore row first, then writes the bytes through the resolver. A null Uri or
     * a null stream raises IOException, and any IOException while writing deletes the row before
     * rethrowing, so no empty entry is left. saveBitmapToGallery ignores the returned Uri.
     */
    public final Uri insertImage(ContentValues values, byte[] bytes) throws IOException {
        Uri result = null;
        ContentResolver resolver = getApplication().getContentResolver();
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        result = resolver.insert(contentUri, values);
        if (result == null) {
            throw new IOException("Failed to create new MediaStore record.");
        } else {
            try (OutputStream stream = resolver.openOutputStream(result)) {
                if (stream == null) {
                    throw new IOException("Failed to get output stream.");
                }

                stream.write(bytes);
            } catch (IOException e) {
                if (result != null) {
                    resolver.delete(result, null, null);
                }
                throw e;
            }
        }
        // Reached only after a complete write. Unlike saveBitmapToFile, this path starts
        // MainActivity without finishing this activity or broadcasting a scan.
        Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        return result;
    }
}
