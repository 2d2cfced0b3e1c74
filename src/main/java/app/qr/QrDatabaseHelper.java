/*
 * Keeps scan history in a SQLite file named QRs.db at schema version 1, with one QRs table. The
 * table is created when the database is first made and dropped and rebuilt on any upgrade, so an
 * upgrade discards all stored rows. insertQr opens a writable handle, adds one row and closes the
 * handle.
 */
package app.qr;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class QrDatabaseHelper extends SQLiteOpenHelper{
    public QrDatabaseHelper(Context context) {
        super(context, "QRs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE);
        db.execSQL(CREATE_TABLE);
    }


    private static final String TABLE = "QRs";

    /**
     * ID is filled automatically, and insertQr never sets mID, so that column stays NULL in rows
     * it writes.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "+TABLE+ "(ID INTEGER PRIMARY KEY AUTOINCREMENT, " +"mID TEXT, " + "CONTENT TEXT, " +"TYPE TEXT, "+ "DATE TEXT)";

    public boolean insertQr(String text,String type,String date){
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("CONTENT", text);
        cv.put("TYPE", type);
        cv.put("DATE", date);
        // SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
        long l = db.insert(TABLE, null, cv);
        // The handle is closed before the result is checked, and both outcomes are logged at error
        // level.
        db.close();
        if(l==-1){
            Log.e("DATA","Not Inserted");
            return false;
        }else {
            Log.e("DATA","Inserted");
            return true;
        }
    }

}
