package image.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AssetRequestHandlerTest {
    @Test
    public void loadsAssetUrisFromDisk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AssetRequestHandler handler = new AssetRequestHandler(context);
        // an image that the framework's assets hold
        ImageRequest request = new ImageRequest(Uri.parse("file:///android_asset/images/android-logo-mask.png"));
        assertTrue(handler.canHandleRequest(request));
        assertFalse(handler.canHandleRequest(new ImageRequest(Uri.parse("file:///sdcard/images/a.png"))));
        assertFalse(handler.canHandleRequest(new ImageRequest(Uri.parse("content://media/android_asset/1"))));

        LoadResult result = handler.load(request, 0);
        assertEquals(ImageLoader.Origin.DISK, result.origin);
        byte[] expected;
        try (InputStream in = context.getAssets().open("images/android-logo-mask.png")) {
            expected = Okio.buffer(Okio.source(in)).readByteArray();
        }
        assertArrayEquals(expected, Okio.buffer(result.source).readByteArray());
    }
}
