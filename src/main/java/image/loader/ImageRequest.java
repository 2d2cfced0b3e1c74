package image.loader;

import android.net.Uri;

/**
 * A request for the image at a URI.
 */
public class ImageRequest {
    public final Uri uri;

    public ImageRequest(Uri uri) {
        this.uri = uri;
    }
}
