/*
 * Plain holder of one list entry; both fields are public and start out null.
 */
package app.qr;

import android.net.Uri;

/**
 * One saved QR image in the generated list: its file URI and its file name.
 */
public class GalleryItem {
    public Uri uri;
    public String name;
}
