package image.loader;

import java.io.IOException;

/**
 * Loads the requests of one kind of source.
 */
public abstract class ImageSourceHandler {
    public abstract boolean canHandleRequest(ImageRequest request);

    public abstract LoadResult load(ImageRequest request, int networkPolicy) throws IOException;
}
