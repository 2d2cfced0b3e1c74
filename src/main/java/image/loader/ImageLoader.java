/*
 * Each loader owns one queue, made with it and never replaced, so every reference registered
 * against it is reported in that one place.
 */
package image.loader;

import java.lang.ref.ReferenceQueue;

/**
 * Loads images for actions; a target that is collected is enqueued on referenceQueue.
 * ImageAction holds this, not Picasso itself, since Picasso keeps its queue package-private.
 */
public class ImageLoader {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<Object>();
}
