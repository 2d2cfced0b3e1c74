/*
 * Lets the user pick a content type, enter text and generate a QR bitmap, then opens
 * ViewGeneratedQrActivity with the type and text. onCreate starts the ad SDKs, loads a banner and
 * an interstitial in the a_2.k callback, and fills the type spinner. The spinner listener stores
 * the chosen label in selectedType, which the Generate button's handler maps to a type string. The
 * bitmap goes into the static qrBitmap, so another screen can read it without passing it in the
 * Intent.
 */
package com.solmetra.barcode_generator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import c.w.a_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import app.qr.GenerateActivityListener;

import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.k;
import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

import java.util.ArrayList;
import java.util.List;

public class GenerateActivity extends AppCompatActivity
{
    public Spinner typeSpinner;
    public String selectedType;
    public List<String> typeOptions;
    public EditText inputText;
    public Button generateButton;
    /**
     * Static, so it outlives this activity; if encoding throws, it keeps the bitmap from the
     * previous click.
     */
    public static Bitmap qrBitmap;

    public AdView mAdView;

    public k mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);

        //FB ADS
        AudienceNetworkAds.initialize(GenerateActivity.this);
        //FB ADS

        a_2.k(GenerateActivity.this, new c_2()
        {
            // The banner that gets the request is the one found by R.id.admain in the layout,
            // because mAdView is reassigned just before the request is built.
            @Override
            public void a(b_2 initializationStatus) {
                mAdView = new AdView(GenerateActivity.this);
                mAdView.setAdSize(f_2.a);
                mAdView.setAdUnitId(getString(R.string.bannerad));
                mAdView = findViewById(R.id.admain);
                e_2.a_2 builder = new e_2.a_2();
                e_2 request = new e_2(builder);
                mAdView.a(request);

                // mInterstitialAd stays null until this callback runs, which is why the click
                // handler checks it before calling a().
                mInterstitialAd = new k(GenerateActivity.this);
                mInterstitialAd.d(getString(R.string.interestitialad));
                e_2.a_2 builder1 = new e_2.a_2();
                e_2 request1 = new e_2(builder1);
                mInterstitialAd.b(request1);
                mInterstitialAd.c(new GenerateActivityListener(GenerateActivity.this));
            }
        });

        inputText = findViewById(R.id.writeText);
        typeSpinner = findViewById(R.id.typeSpinner);


        // Setting the adapter selects position 0, so selectedType starts as "Select Type" and not
        // null; that label falls through every branch below to TEXT_TYPE.
        typeOptions = new ArrayList<>();
        typeOptions.add("Select Type");
        typeOptions.add("Text/URL");
        typeOptions.add("Email");
        typeOptions.add("Phone");
        typeOptions.add("SMS");
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, typeOptions);
        typeSpinner.setAdapter(typeAdapter);
        typeAdapter.setDropDownViewResource(R.layout.spinner_layout);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // getChildAt(0) is the spinner's one visible row, so only the closed spinner's
                // text is recolored, not the dropdown rows.
                TextView tv=(TextView)adapterView.getChildAt(0);
                tv.setTextColor(Color.parseColor("#2C3E50"));

                selectedType = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        generateButton = findViewById(R.id.generate);

        generateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only Email, Phone and SMS change the default; "Text/URL" does not equal "Text"
                // ignoring case, so it keeps TEXT_TYPE from the default.
                String qrType = "TEXT_TYPE";
                if(selectedType.equalsIgnoreCase("Text")){
                    qrType = "TEXT_TYPE";
                }
                else if(selectedType.equalsIgnoreCase("Email")){
                    qrType = "EMAIL_TYPE";
                }
                else if(selectedType.equalsIgnoreCase("Phone")){
                    qrType = "PHONE_TYPE";
                }
                else if(selectedType.equalsIgnoreCase("SMS")){
                    qrType = "SMS_TYPE";
                }

                // Encoding runs before the empty-text check, so qrBitmap is rewritten even when
                // the toast below rejects the input.
                b.a.a.a_2 qrgEncoder = new b.a.a.a_2(
                        inputText.getText().toString(), null, qrType, 1000);
                qrgEncoder.b = Color.BLACK;
                qrgEncoder.a = Color.WHITE;

                try {
                    qrBitmap = qrgEncoder.a();
                } catch (Exception e) {
                    Log.v("TAG", e.toString());
                }

                if(inputText.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(GenerateActivity.this, "Field can't be empty", Toast.LENGTH_SHORT).show();
                }
                else{
                    try{

                        // When a() returns true, f() is called and the viewer is not started here;
                        // it is started from e() of the listener set below.
                        if (mInterstitialAd != null && mInterstitialAd.a()) {
                            mInterstitialAd.f();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), ViewGeneratedQrActivity.class);
                            intent.putExtra("type", qrType);
                            intent.putExtra("note", inputText.getText().toString());
                            startActivity(intent);
                        }
                        // qrType is reassigned above, so the anonymous class needs this final copy
                        // to capture it.
                        final String finalQrType = qrType;
                        // e() sends a new request to the interstitial, then opens the viewer with
                        // the text as it is when e() runs, not when the button was pressed.
                        mInterstitialAd.c(new d.c.b.b.a.c_2() {
                            @Override
                            public void e() {

                                try {
                                    e_2.a_2 builder = new e_2.a_2();
                                    e_2 request = new e_2(builder);
                                    mInterstitialAd.b(request);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(getApplicationContext(), ViewGeneratedQrActivity.class);
                                intent.putExtra("type", finalQrType);
                                intent.putExtra("note", inputText.getText().toString());
                                startActivity(intent);
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });

    }
}
