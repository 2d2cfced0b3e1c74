/*
 * Fills three text views from the string extras result, type and time of the starting intent. It
 * keeps nothing and reads no storage.
 */
package com.solmetra.barcode_generator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one scan: its result, its barcode type and the time it was scanned.
 */
public class ScanDetailActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_detail);
        // The extras are read only once, in onCreate, so a later intent delivered to this same
        // instance would not change the views.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.result)).setText(intent.getStringExtra("result"));
        ((TextView) findViewById(R.id.type)).setText(intent.getStringExtra("type"));
        ((TextView) findViewById(R.id.time)).setText(intent.getStringExtra("time"));
    }
}
