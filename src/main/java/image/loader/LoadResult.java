package image.loader;

import okio.Source;

/**
 * A loaded image's bytes and where they came from.
 */
public class LoadResult {
    public final Source source;
    public final ImageLoader.Origin origin;

    public LoadResult(Source source, ImageLoader.Origin origin) {
        this.source = source;
        this.origin = origin;
    }
}
