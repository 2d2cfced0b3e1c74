package image.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;

public class AssetRequestHandler extends RequestHandler {
    // length of "file:///android_asset/", cut off to get the asset path
    private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
    public final Context context;
    public AssetManager assetManager;
    public final Object lock = new Object();




    public AssetRequestHandler(final Context c) {
        this.context = c;
    }

    @Override
    public boolean canHandleRequest(final Request request) {
        final Uri uri = request.uri;
        boolean canHandle = false;
        if ("file".equals(uri.getScheme())) {
            if (!uri.getPathSegments().isEmpty()) {
                if ("android_asset".equals(uri.getPathSegments().get(0))) {
                    canHandle = true;
                }
            }
        }
        return canHandle;
    }

    @Override
    public Result load(final Request request, final int networkPolicy) throws IOException {
        if (this.assetManager == null) {
            synchronized (this.lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // fetching the manager twice.
                if (this.assetManager == null) {
                    this.assetManager = this.context.getAssets();
                }
            }
        }
        return new Result(Okio.source(this.assetManager.open(request.uri.toString().substring(AssetRequestHandler.ASSET_PREFIX_LENGTH))), Picasso.LoadedFrom.DISK);
    }
}
