package com.aldenex.acremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The AC brands. A tap names a remote of that brand in RenameActivity, and the name goes back to
 * HomeActivity.
 */
public class MainActivity extends AppCompatActivity {
    /** The brand picked last; RenameActivity builds its names from it. */
    public static String selectedAc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] brands = getResources().getStringArray(R.array.ac_brands);
        ListView acList = (ListView) findViewById(R.id.acList);
        acList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, brands));
        acList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedAc = brands[position];
                startActivityForResult(new Intent(MainActivity.this, RenameActivity.class), 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
