package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in a Parcel, each field prefixed by an int size and an int id; dataStart
 * and dataEnd bound the readable range.
 */
public class b_2 extends a_2
{
    public final SparseIntArray fieldStarts = new SparseIntArray();
    public final String indent;
    public final int dataStart;
    public final int dataEnd;
    public final Parcel parcel;
    /**
     * nextRead is the read offset of the next field header; fieldId is the id of the last header
     * read, -1 before any header.
     */
    public int nextRead = 0;
    public int fieldId = -1;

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
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.nextRead = dataStart;
        this.indent = indent;
    }

    /**
     * Id of the field being written; -1 means none is open, so a() has nothing to patch.
     */
    public int currentField = -1;

    // Writes a size placeholder and the field id; the size is filled in by a().
    @Override
    public void p(final int key)
    {
        // Closes the previous field first, so its size is patched before the next header starts.
        a();
        currentField = key;
        fieldStarts.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void a()
    {
        if (currentField < 0) return;

        // The size counts from the header start, so it includes the 8 header bytes. A field opened
        // at 100 and closed at 140 gets size 40, and the reader's nextRead += size lands at 140.
        final int firstPosition = fieldStarts.get(currentField);
        final int lastPosition = parcel.dataPosition();
        parcel.setDataPosition(firstPosition);
        parcel.writeInt(lastPosition - firstPosition);
        parcel.setDataPosition(lastPosition);
    }

    // Skips forward over field headers until the field with the given id is reached.
    @Override
    public boolean i(final int key)
    {
        while (nextRead < dataEnd)
        {
            if (fieldId == key)
            {
                return true;
            }
            else if (String.valueOf(fieldId).compareTo(String.valueOf(key)) > 0)
            {
                return false;
            }

            parcel.setDataPosition(nextRead);
            final int size = parcel.readInt();
            fieldId = parcel.readInt();
            nextRead += size;
        }

        return fieldId == key;
    }

    @Override
    public a_2 b()
    {
        // The nested reader spans from the current position to the end of the current field, or to
        // dataEnd if no header has been read yet.
        return new b_2(parcel, parcel.dataPosition(), nextRead == dataStart ? dataEnd : nextRead, indent + "  ", readCache, writeCache, parcelizerCache);
    }

    @Override
    public boolean f()
    {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] g()
    {
        final int length = parcel.readInt();
        // -1 marks a null array, matching r().
        if (length < 0) return null;
        final byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h()
    {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int j()
    {
        return parcel.readInt();
    }

    @Override
    public String n()
    {
        return parcel.readString();
    }

    @Override
    public <T extends Parcelable> T l()
    {
        return parcel.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public void q(final boolean value)
    {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] array)
    {
        if (array != null)
        {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        }
        else
        {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void s(final CharSequence value)
    {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void t(final int value)
    {
        parcel.writeInt(value);
    }

    @Override
    public void v(final String value)
    {
        parcel.writeString(value);
    }

    @Override
    public void u(final Parcelable value)
    {
        parcel.writeParcelable(value, 0);
    }
}
