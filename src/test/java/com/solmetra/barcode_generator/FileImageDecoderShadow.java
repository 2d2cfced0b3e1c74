/*
 * Replaces one native ImageDecoder factory for the tests by delegating it to the stream factory of
 * ShadowImageDecoder.
 */
package com.solmetra.barcode_generator;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * The host's part, for the tests: Robolectric's ImageDecoder lacks the file-descriptor decoder of
 * SDK 31 and later, which ImageView.setImageURI uses for a file; this reads the file as a stream.
 */
@Implements(ImageDecoder.class)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // The length is ignored: the stream reads from the descriptor's current position, using an
        // 8192-byte scratch buffer.
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
    }
}
