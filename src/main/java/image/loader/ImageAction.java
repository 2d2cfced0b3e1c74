/*
 * Holds the settings of one image load: request, memory policy, target size, error drawable, cache
 * key and tag. The target is held through a weak TargetReference registered on the loader's
 * referenceQueue. When the target is collected, that reference is queued and still carries its
 * action. Subclasses define complete and error, and paused and cancelled are plain flags.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class ImageAction<T> {

    public final ImageLoader picasso;

    public final Request request;

    public final WeakReference<T> target;
    public final boolean skipMemoryCache;
    public final int memoryPolicy;
    public final int targetWidth;
    public final int targetHeight;
    public final Drawable errorDrawable;
    public final String key;
    public final Object tag;

    public boolean paused;
    public boolean cancelled;

    public ImageAction(final ImageLoader picasso, final T target, final Request request, final int memoryPolicy, final int targetWidth, final int targetHeight, final Drawable errorDrawable, final String key, final Object requestTag, final boolean skipMemoryCache) {
        this.picasso = picasso;
        this.request = request;
        // With no target, the field is null. Otherwise the reference is queued on the loader's
        // referenceQueue once the target is garbage collected.
        this.target = ((target == null) ? null : new TargetReference<T>(this, target, picasso.referenceQueue));
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.skipMemoryCache = skipMemoryCache;
        this.memoryPolicy = memoryPolicy;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // the action itself serves as tag when none is given
        Object tag = requestTag;
        if (requestTag == null) {
            tag = this;
        }
        this.tag = tag;
    }

    /**
     * Only sets the flag; nothing here stops a load that is already running.
     */
    public void cancel() {
        this.cancelled = true;
    }

    public abstract void complete(final Bitmap bitmap, final Picasso.LoadedFrom origin);

    public abstract void error(final Exception exception);

    /**
     * Returns null when the action was built without a target and also after the target has been
     * collected.
     */
    public T getTarget() {
        T t;
        if (this.target == null) {
            t = null;
        }
        else {
            t = this.target.get();
        }
        return t;
    }

    /**
     * Keeps a strong link to its action, so code that polls the reference queue can tell which
     * action lost its target.
     */
    public static class TargetReference<M> extends WeakReference<M> {
        public final ImageAction action;

        public TargetReference(final ImageAction action, final M m, final ReferenceQueue<? super M> referenceQueue) {
            super(m, referenceQueue);
            this.action = action;
        }
    }
}
