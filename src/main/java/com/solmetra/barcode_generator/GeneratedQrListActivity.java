/*
 * Lists the image files in the public Pictures/QR Scanner folder, after asking for storage read
 * and write permission. Each tap opens a dialog that shares or deletes that file. The list and its
 * click handler are built only in onCreate. So both a newly granted permission and every delete
 * restart the activity through startActivity(getIntent()) and finish(), which rebuilds items from
 * disk. items is shared by the adapter and the dialog handlers, and a row's position is its index
 * in items.
 */
package com.solmetra.barcode_generator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import c.w.a_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import app.qr.GalleryItem;

import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class GeneratedQrListActivity extends AppCompatActivity
{
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it, and only
     * re-checks the grants.
     */
    public int permissionRequestCode = 1;
    public String[] permissions = new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
    public ListView galleryList;

    public ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();

    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generated_qr_list);

        //FB ADS
        AudienceNetworkAds.initialize(GeneratedQrListActivity.this);
        //FB ADS

        a_2.k(GeneratedQrListActivity.this, new c_2()
        {
            @Override
            public void a(b_2 initializationStatus) {
                mAdView = new AdView(GeneratedQrListActivity.this);
                mAdView.setAdSize(f_2.a);
                mAdView.setAdUnitId(getString(R.string.bannerad));
                mAdView = findViewById(R.id.admain);
                e_2.a_2 builder = new e_2.a_2();
                e_2 request = new e_2(builder);
                mAdView.a(request);
            }
        });

        if (!hasPermissions(GeneratedQrListActivity.this, permissions))
        {
            ActivityCompat.requestPermissions(GeneratedQrListActivity.this, permissions, permissionRequestCode);
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Checked again after the call above; if the permissions are not yet granted, nothing is
        // listed and no click handler is set until onRequestPermissionsResult restarts the screen.
        if (hasPermissions(GeneratedQrListActivity.this, permissions))
        {
            File f = Environment.getExternalStoragePublicDirectory("/Pictures/QR Scanner");
            if (f.exists())
            {
                File[] files = f.listFiles();
                // The loop counts down from length, so with three files items gets files[2],
                // files[1], files[0] in that order, the reverse of listFiles.
                int l = files.length;
                while (--l >= 0)
                {
                    File file = files[l];
                    //Display the file
                    GalleryItem item = new GalleryItem();
                    item.uri = Uri.fromFile(file);
                    item.name = file.getName();
                    items.add(item);
                }
            }

            galleryList = findViewById(R.id.galleryList);
            GalleryAdapter adapter = new GalleryAdapter();
            galleryList.setAdapter(adapter);


            galleryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view, final int position, long id) {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(GeneratedQrListActivity.this);
                    LayoutInflater li = LayoutInflater.from(GeneratedQrListActivity.this);

                    View promptsView = li.inflate(R.layout.gallery_dialog, null, false);
                    dialog.setView(promptsView);

                    // The window background is made transparent so only the gallery_dialog
                    // layout's own background shows.
                    final AlertDialog a = dialog.create();
                    a.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    a.show();
                    TextView share = promptsView.findViewById(R.id.share);
                    share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is final and captured per tap, so it indexes the row that
                            // was tapped, as items stood when the dialog opened.
                            Uri sourceFileUri = items.get(position).uri;

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_STREAM, sourceFileUri);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, items.get(position).name);
                            sendIntent.setType("*/*");
                            startActivity(Intent.createChooser(sendIntent,"Share via"));
                            a.dismiss();
                        }
                    });

                    TextView delete = promptsView.findViewById(R.id.delete);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The Uri was made with Uri.fromFile, so its string is a file: URI
                            // that java.net.URI turns back into the same File.
                            String fileDeleted = items.get(position).uri.toString();
                            File file = null;
                            try {
                                file = new File(new java.net.URI(fileDeleted));
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                            if (file.exists()) {
                                if (file.delete()) {
                                    Toast.makeText(GeneratedQrListActivity.this, "Deleted", Toast.LENGTH_SHORT).show();
                                    // The broadcast asks the media scanner to re-check the path,
                                    // so gallery apps stop showing the removed file.
                                    GeneratedQrListActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                                    items.remove(position);
                                }
                                else {
                                    Toast.makeText(GeneratedQrListActivity.this, "Failed to Delete", Toast.LENGTH_SHORT).show();
                                }
                            }
                            a.dismiss();
                            // Runs on success, failure or a missing file alike; the restart lists
                            // the folder again, so the screen matches the disk.
                            startActivity(getIntent());
                            finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * The list is built in onCreate, so once the user grants the permissions the activity is
     * restarted to build it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        // If any permission is still denied, the activity stays up with no list and no row
        // handler.
        if (hasPermissions(GeneratedQrListActivity.this, permissions))
        {
            startActivity(getIntent());
            finish();
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install, and for a null array.
     * Otherwise it returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null)
        {
            for (String permission : permissions)
            {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * getItem and getItemId return fixed values; rows are drawn only from items by position in
     * getView.
     */
    public class GalleryAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position) 
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call and convertView is not reused; each row shows
            // the file name and loads the image from its file Uri.
            View view = getLayoutInflater().inflate(R.layout.galleryview, null);
            TextView fileName = view.findViewById(R.id.name);
            fileName.setText(items.get(position).name);
            ImageView imageView = view.findViewById(R.id.img);
            imageView.setImageURI(items.get(position).uri);
            return view;
        }
    }
}
