/*
 * Shows the activity_main4 layout with the status bar hidden, and sends the back button to a new
 * MainActivity start before closing itself.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of the home screen's third tile.
 */
public class MainActivity4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        // go full screen (hide status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Overrides default back handling, so leaving this screen always starts MainActivity
     * explicitly.
     */
    @Override
    public void onBackPressed() {
        open_another_screen();
    }

    public void open_another_screen() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing after startActivity takes this screen off the back stack, so back from
        // MainActivity does not return here.
        finish();
    }
}
