/*
 * Shows the full-screen home menu, where each of four tappable layouts either opens another screen
 * or shows a notice. Tapping one of the first three starts MainActivity2, MainActivity3 or
 * MainActivity4 and finishes this activity; the fourth only shows a long toast. Back ends the
 * process.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MainActivity extends AppCompatActivity {

    private ConstraintLayout lays1,lays2,lays3,lays4;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // go full screen (hide status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        lays1 = findViewById(R.id.lay1a);
        lays2 = findViewById(R.id.lay2);
        lays3 = findViewById(R.id.lay3);
        lays4 = findViewById(R.id.lay4);

        // Each handler below calls finish() after startActivity, so the menu leaves the back stack
        // and a later screen must start MainActivity again to come back here, as MainActivity2
        // does on back.
        lays1.setOnClickListener(view -> open_another_screen2());
        lays2.setOnClickListener(view -> open_another_screen3());
        lays3.setOnClickListener(view -> open_another_screen4());
        lays4.setOnClickListener(view -> Toast.makeText(this, "Working On It...", Toast.LENGTH_LONG).show());

    }
    @Override
    public void onBackPressed() { // exits the whole app
        System.exit(0);
    }

    public void open_another_screen2() {
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);
        finish();
    }

    public void open_another_screen3() {
        Intent intent = new Intent(this, MainActivity3.class);
        startActivity(intent);
        finish();
    }
    public void open_another_screen4() {
        Intent intent = new Intent(this, MainActivity4.class);
        startActivity(intent);
        finish();
    }

}
