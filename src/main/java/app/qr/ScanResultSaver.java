package app.qr;

import android.content.Intent;

import barcode.DecodeResult;

import com.solmetra.barcode_generator.ScanDetailActivity;
import com.solmetra.barcode_generator.ScannerActivity$ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanResultSaver implements Runnable{
    public final DecodeResult result;
    public final ScannerActivity$ResultCallback owner;
    @Override
    public void run(){
        // The time is formatted once, so the detail screen and the stored row carry the same
        // string.
        Date date = new Date();
        // 12-hour clock with an AM/PM marker.
        SimpleDateFormat s = new SimpleDateFormat("hh:mm a, dd-MM-yyyy");
        String formattedTime = s.format(date);
        Intent intent = new Intent(owner.this$0.getApplicationContext(), ScanDetailActivity.class);
        intent.putExtra("result", result.text);
        intent.putExtra("type", result.format.toString());
        intent.putExtra("time", formattedTime);
        owner.this$0.startActivity(intent);
        // Each run inserts a new row, so running twice stores a duplicate.
        owner.this$0.qrDatabase.insertQr(result.text,result.format.toString(),formattedTime);
    }

    public ScanResultSaver(ScannerActivity$ResultCallback owner, DecodeResult result) {
        this.result = result;
        this.owner = owner;
    }
}
