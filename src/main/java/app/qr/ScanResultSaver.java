/*
 * Handles one decoded barcode as a Runnable. It stamps the current local time, opens
 * ScanDetailActivity with the text, format name and time as extras, then stores the same three
 * values through the activity's history database.
 */
package app.qr;

import android.content.Intent;

import com.google.zxing.Result;

import com.solmetra.barcode_generator.ScanDetailActivity;
import com.solmetra.barcode_generator.ScannerActivity.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanResultSaver implements Runnable{
    public final Result result;
    public final ResultCallback owner;
    @Override
    public void run(){
        Date date = new Date();
        // Uses a 12-hour clock with an AM/PM marker, followed by day-month-year.
        SimpleDateFormat s = new SimpleDateFormat("hh:mm a, dd-MM-yyyy");
        String formattedTime = s.format(date);
        Intent intent = new Intent(owner.activity.getApplicationContext(), ScanDetailActivity.class);
        intent.putExtra("result", result.getText());
        intent.putExtra("type", result.getBarcodeFormat().toString());
        intent.putExtra("time", formattedTime);
        owner.activity.startActivity(intent);
        // The same formattedTime string goes into both the extra and the stored row, so the detail
        // screen and the history row show identical times.
        owner.activity.historyDatabase.insertQr(result.getText(),result.getBarcodeFormat().toString(),formattedTime);
    }

    public ScanResultSaver(ResultCallback owner, Result result) {
        this.result = result;
        this.owner = owner;
    }
}
