package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in a Parcel, each field prefixed by an int size and an int id; f and g
 * bound the readable range.
 */
public class b_2 extends a_2
{
    public final SparseIntArray d_4 = new SparseIntArray();
    public final String h;
    public final int f;
    public final int g;
    public final Parcel e;
    /**
     * j is the read offset of the next field header; k is the id of the last header read, -1
     * before any header.
     */
    public int j = 0;
    public int k = -1;

    public b_2(Parcel parcel)
    {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel,
               int dataStart,
               int dataEnd,
               String indent,
               ArrayMap<String, Method> parcelableReadMethods,
               ArrayMap<String, Method> parcelableWriteMethods,
               ArrayMap<String, Class> parcelableNestedClassLoaderCache)
    {
        super(parcelableReadMethods, parcelableWriteMethods, parcelableNestedClassLoaderCache);
        this.e = parcel;
        this.f = dataStart;
        this.g = dataEnd;
        this.j = dataStart;
        this.h = indent;
    }

    /**
     * Id of the field being written; -1 means none is open, so a() has nothing to patch.
     */
    public int i = -1;

    // Writes a size placeholder and the field id; the size is filled in by a().
    @Override
    public void p(final int key)
    {
        // Closes the previous field first, so its size is patched before the next header starts.
        a();
        i = key;
        d_4.put(key, e.dataPosition());
        e.writeInt(0);
        e.writeInt(key);
    }

    @Override
    public void a()
    {
        if (i < 0) return;

        // The size counts from the header start, so it includes the 8 header bytes. A field opened
        // at 100 and closed at 140 gets size 40, and the reader's j += size lands at 140.
        final int firstPosition = d_4.get(i);
        final int lastPosition = e.dataPosition();
        e.setDataPosition(firstPosition);
        e.writeInt(lastPosition - firstPosition);
        e.setDataPosition(lastPosition);
    }

    // Skips forward over field headers until the field with the given id is reached.
    @Override
    public boolean i(final int key)
    {
        while (j < g)
        {
            if (k == key)
            {
                return true;
            }
            else if (String.valueOf(k).compareTo(String.valueOf(key)) > 0)
            {
                return false;
            }

            e.setDataPosition(j);
            final int size = e.readInt();
            k = e.readInt();
            j += size;
        }

        return k == key;
    }

    @Override
    public a_2 b()
    {
        // The nested reader spans from the current position to the end of the current field, or to
        // g if no header has been read yet.
        return new b_2(e, e.dataPosition(), j == f ? g : j, h + "  ", a, b, c);
    }

    @Override
    public boolean f()
    {
        return e.readInt() != 0;
    }

    @Override
    public byte[] g()
    {
        final int length = e.readInt();
        // -1 marks a null array, matching r().
        if (length < 0) return null;
        final byte[] bytes = new byte[length];
        e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h()
    {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public int j()
    {
        return e.readInt();
    }

    @Override
    public String n()
    {
        return e.readString();
    }

    @Override
    public <T extends Parcelable> T l()
    {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public void q(final boolean value)
    {
        e.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] array)
    {
        if (array != null)
        {
            e.writeInt(array.length);
            e.writeByteArray(array);
        }
        else
        {
            e.writeInt(-1);
        }
    }

    @Override
    public void s(final CharSequence value)
    {
        TextUtils.writeToParcel(value, e, 0);
    }

    @Override
    public void t(final int value)
    {
        e.writeInt(value);
    }

    @Override
    public void v(final String value)
    {
        e.writeString(value);
    }

    @Override
    public void u(final Parcelable value)
    {
        e.writeParcelable(value, 0);
    }
}
