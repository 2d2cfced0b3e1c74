package com.solmetra.barcode_generator;

/**
 * Belongs to a ScannerActivity, which ScanResultSaver reaches through this$0.
 */
public class ScannerActivity$ResultCallback {
    public final ScannerActivity this$0;

    public ScannerActivity$ResultCallback(ScannerActivity activity) {
        this.this$0 = activity;
    }
}
