package image.loader;

import java.lang.ref.ReferenceQueue;

/**
 * Loads images for actions; a target that is collected is enqueued on referenceQueue.
 */
public class ImageLoader {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<Object>();
}
