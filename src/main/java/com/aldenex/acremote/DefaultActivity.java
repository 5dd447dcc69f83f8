package com.aldenex.acremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Start screen when offline: the start button alone, which opens HomeActivity.
 */
public class DefaultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() keeps this screen off the back stack, so leaving Home closes the app.
                startActivity(new Intent(DefaultActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
