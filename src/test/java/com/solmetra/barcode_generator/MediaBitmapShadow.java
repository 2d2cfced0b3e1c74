/*
 * Replaces MediaStore.Images.Media.getBitmap in the tests with a plain decode of the content the
 * resolver opens.
 */
package com.solmetra.barcode_generator;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's part, for the tests: Robolectric's own getBitmap returns a blank bitmap whatever the
 * URI, where the device decodes the URI's bytes, as this does.
 */
@Implements(MediaStore.Images.Media.class)
public class MediaBitmapShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed on return. An undecodable file gives null from decodeStream, and a
        // missing one throws from openInputStream.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
