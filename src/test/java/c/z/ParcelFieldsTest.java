/*
 * Writes three fields with b_2 and reads them back from the same Parcel, showing that fields are
 * found by id and that lookups only move forward.
 */
package c.z;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelFieldsTest {
    @Test
    public void fieldsAreReadBackByIdAndAnEarlierIdIsNotFoundLater() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.p(1);
        writer.t(42);
        writer.p(2);
        writer.v("two");
        writer.p(3);
        writer.r(new byte[] {7, 8});
        writer.a();

        // Rewinds so that the reader starts at the first field the writer wrote.
        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        assertTrue(reader.i(1));
        assertEquals(42, reader.j());
        assertTrue(reader.i(3));
        assertArrayEquals(new byte[] {7, 8}, reader.g());
        // After field 3 has been read, id 2 lies behind the current position, so it is reported
        // missing.
        assertFalse(reader.i(2));
        parcel.recycle();
    }
}
