/*
 * Declares a field-by-id format. A writer opens each field with p, writes one typed value and ends
 * with a; a reader seeks each field with i before reading it, and b gives a nested reader.
 */
package c.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the field readers and writers: a field is opened by its id, then its values are read or
 * written. The three caches are handed on to nested readers.
 */
public abstract class a_2
{
    public final ArrayMap<String, Method> readCache;
    public final ArrayMap<String, Method> writeCache;
    public final ArrayMap<String, Class> parcelizerCache;

    /**
     * The maps are stored as given, not copied, so a parent and its nested readers see the same
     * entries.
     */
    public a_2(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache)
    {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** Opens a nested reader over the current field. */
    public abstract a_2 b();

    /**
     * The readers and writers pair up by type: f and q for boolean, g and r for byte arrays, h and
     * s for CharSequence, j and t for int, l and u for Parcelable, n and v for String.
     */
    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /** Moves to the field with the given id; false when it isn't there. */
    public abstract boolean i(int key);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /** Starts writing the field with the given id. */
    public abstract void p(int key);

    public abstract void q(boolean value);

    public abstract void r(byte[] array);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
