package image.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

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
        Request request = new Request.Builder(Uri.parse("file:///android_asset/images/android-logo-mask.png")).build();
        assertTrue(handler.canHandleRequest(request));
        assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse("file:///sdcard/images/a.png")).build()));
        // This URI's path also starts with android_asset, so its refusal shows that the handler
        // checks the scheme and not just the path.
        assertFalse(handler.canHandleRequest(
                new Request.Builder(Uri.parse("content://media/android_asset/1")).build()));

        // The second argument is Picasso's network-policy bit set, and 0 sets no flags.
        RequestHandler.Result result = handler.load(request, 0);
        assertEquals(Picasso.LoadedFrom.DISK, result.getLoadedFrom());
        byte[] expected;
        try (InputStream in = context.getAssets().open("images/android-logo-mask.png")) {
            expected = Okio.buffer(Okio.source(in)).readByteArray();
        }
        assertArrayEquals(expected, Okio.buffer(result.getSource()).readByteArray());
    }
}
