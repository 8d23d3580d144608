/*
 * Shows the ac_googl_map layout as a screen; onCreate only sets the content view and does no
 * further setup.
 */
package com.cyremex.babasmart.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyremex.babasmart.R;

public class MyGoogleMapActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_googl_map);

    }
}
