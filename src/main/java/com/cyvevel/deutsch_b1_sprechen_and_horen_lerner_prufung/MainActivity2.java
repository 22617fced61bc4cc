/*
 * Runs a study screen that lists topics and, when one is tapped, shows its German and English
 * texts with text-to-speech playback, alongside a banner ad and an interstitial ad. onCreate binds
 * the views, loads three parallel string arrays from resources, starts ad loading, creates one
 * German and one English speech engine, and wires the click handlers. List rows come from
 * CustomAdapter. The back_press flag records whether the detail layout or the list is showing, so
 * back either returns to the list or reopens the home menu. onDestroy releases the engines, the
 * ads and the timer.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Locale;

public class MainActivity2 extends AppCompatActivity {

    private int a;

    private TextView german_txt, english_txt, english_audio_txt, german_audio_txt, stop, title;

    private ConstraintLayout lays;

    /**
     * title_list, english_des and german_des are read as parallel arrays: one position gives a
     * topic's title and its two texts. english_string and german_string hold the texts of the
     * topic now shown, for speech.
     */
    private String title_list[], english_des[], german_des[], english_string, german_string;

    private ListView list1;

    private ArrayAdapter<String> adapter_for_english, adapter_for_german, adapter_for_title;

    /**
     * Row numbers shown by CustomAdapter, indexed by list position; 38 entries.
     */
    private String[] id_string = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38"};


    private InterstitialAd interstitialAd;

    private int adLoaded = 0;

    /**
     * speeches is set to German and speeches2 to English once each engine reports a successful
     * init. Every speak handler stops both engines first, so only one voice plays at a time.
     */
    TextToSpeech speeches2, speeches;

    /**
     * 0 while the topic list is visible, 1 while a topic's detail layout is visible; onBackPressed
     * branches on it.
     */
    private int back_press = 0;

    /**
     * Row icons, indexed by list position like id_string; 40 entries, several of them repeated
     * drawables.
     */
    int image_integer[] = {R.drawable.deutsch_a1_1, R.drawable.deutsch_a1_2, R.drawable.deutsch_a1_3, R.drawable.deutsch_a1_4, R.drawable.deutsch_a1_5, R.drawable.deutsch_a1_6, R.drawable.deutsch_a1_7,
            R.drawable.deutsch_a1_8, R.drawable.deutsch_a1_9, R.drawable.deutsch_a1_10, R.drawable.deutsch_a1_11, R.drawable.deutsch_a1_12, R.drawable.deutsch_a1_13, R.drawable.deutsch_a1_14, R.drawable.deutsch_a1_15, R.drawable.deutsch_a1_16,
            R.drawable.deutsch_a1_16, R.drawable.deutsch_a1_17,
            R.drawable.deutsch_a1_1, R.drawable.deutsch_a1_2,
            R.drawable.deutsch_a1_3, R.drawable.deutsch_a1_4, R.drawable.deutsch_a1_5, R.drawable.deutsch_a1_6, R.drawable.deutsch_a1_7, R.drawable.deutsch_a1_8, R.drawable.deutsch_a1_9,
            R.drawable.deutsch_a1_10,
            R.drawable.deutsch_a1_11, R.drawable.deutsch_a1_12, R.drawable.deutsch_a1_13, R.drawable.deutsch_a1_14, R.drawable.deutsch_a1_15, R.drawable.deutsch_a1_16, R.drawable.deutsch_a1_16
            , R.drawable.deutsch_a1_17,
            R.drawable.deutsch_a1_1, R.drawable.deutsch_a1_2, R.drawable.deutsch_a1_3, R.drawable.deutsch_a1_4
    };

    private AdView adView;

    /**
     * Holds the countdown most recently started by time(); it stays null until the first
     * interstitial loads, which onDestroy checks before cancelling.
     */
    private CountDownTimer timer;

    /**
     * Log tag for the ad callbacks; it takes the simple name of InterstitialAdActivity, not of
     * this class.
     */
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // go full screen (hide status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        german_txt = findViewById(R.id.textView13);
        english_txt = findViewById(R.id.textView17);
        title = findViewById(R.id.textView23);
        lays = findViewById(R.id.layss1);
        list1 = findViewById(R.id.lists1);
        english_audio_txt = findViewById(R.id.textView11);
        german_audio_txt = findViewById(R.id.textView10);
        stop = findViewById(R.id.textView12);

        // The three arrays must line up by index, and both description arrays need at least as
        // many entries as a2_title_list, because the item click reads all three at the tapped
        // position.
        title_list = getResources().getStringArray(R.array.a2_title_list);
        english_des = getResources().getStringArray(R.array.a2_description_english);
        german_des = getResources().getStringArray(R.array.a2_description_german);

        // These adapters are never attached to a view here; the screen reads them only through
        // getItem(position), as lookups into the arrays.
        adapter_for_english = new ArrayAdapter<>(this, R.layout.layout_for_a1, R.id.textView8, english_des);
        adapter_for_german = new ArrayAdapter<>(this, R.layout.layout_for_a1, R.id.textView8, german_des);
        adapter_for_title = new ArrayAdapter<>(this, R.layout.layout_for_a1, R.id.textView8, title_list);

        // banner
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.facebook_banner);
        adContainer.addView(adView);
        adView.loadAd();

        // interstitial_ads() assigns a new InterstitialAd again before loading, so the instance
        // built here is replaced.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitial_ads();



        german_audio_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping both engines first silences an English utterance still playing on the
                // other engine; QUEUE_FLUSH then drops anything queued on this one. The stop view
                // is shown so playback can be cut off.
                speeches.stop();
                speeches2.stop();
                // Concatenating with an empty string passes the text "null" if no topic has been
                // chosen yet.
                speeches.speak("" + german_string, TextToSpeech.QUEUE_FLUSH, null);
                stop.setVisibility(View.VISIBLE);
            }
        });

        // The engine starts asynchronously and onInit sets German later, only if status is not
        // ERROR. The click listeners above can only run after onCreate returns, when this field is
        // already set.
        speeches = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    speeches.setLanguage(Locale.GERMAN);
                }
            }
        });

        english_audio_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speeches.stop();
                speeches2.stop();
                speeches2.speak("" + english_string, TextToSpeech.QUEUE_FLUSH, null);
                stop.setVisibility(View.VISIBLE);
            }
        });

        speeches2 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    speeches2.setLanguage(Locale.ENGLISH);
                }
            }
        });


        // Stops both engines and hides this view again until the next playback.
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speeches.stop();
                speeches2.stop();
                stop.setVisibility(View.GONE);
            }
        });



        // Creating Adapter for presenting home list to user
        CustomAdapter adapter = new CustomAdapter();
        // getCount follows title_list, so the list shows one row per title.
        list1.setAdapter(adapter);

        // showing article on click of list item
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Swaps the list for the detail layout and sets back_press, so the next back press
                // returns to the list instead of leaving the screen.
                lays.setVisibility(View.VISIBLE);
                list1.setVisibility(View.GONE);
                back_press = 1;

                // selecting an item number which is clickable from array list
                german_txt.setText(adapter_for_german.getItem(position));
                english_txt.setText(adapter_for_english.getItem(position));
                title.setText(adapter_for_title.getItem(position));

                // Kept in fields so the text views and the audio buttons speak the topic now
                // shown. Tapping row 2, for example, shows and later speaks entry 2 of each
                // description array.
                german_string = adapter_for_german.getItem(position);
                english_string = adapter_for_english.getItem(position);

            }
        });

        // click to speak
        german_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the German text itself behaves like the German audio button and reads it
                // aloud.
                speeches.stop();
                speeches2.stop();
                speeches.speak("" + german_string, TextToSpeech.QUEUE_FLUSH, null);
                stop.setVisibility(View.VISIBLE);
            }
        });


        english_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speeches.stop();
                speeches2.stop();
                speeches2.speak("" + english_string, TextToSpeech.QUEUE_FLUSH, null);
                stop.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public void onBackPressed() {
        // From the detail view, back returns to the list, silences speech, hides the stop view and
        // resets the flag. From the list, it reopens the home menu and finishes this screen.
        if (back_press == 1) {
            lays.setVisibility(View.GONE);
            list1.setVisibility(View.VISIBLE);
            speeches.stop();
            speeches2.stop();
            stop.setVisibility(View.GONE);
            back_press = 0;
        } else {
            open_another_screen2();
        }
    }


    public void interstitial_ads() {
        // Each call builds a fresh InterstitialAd and starts loading it with the listener below.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

            // creating an InterstitialAdListener object
            InterstitialAdListener interstitialAdListener =
                    new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // InterstitialAd displayed callback
                            Log.e(TAG, "Interstitial ad displayed.");
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // InterstitialAd dismissed callback
                            Log.e(TAG, "Interstitial ad dismissed.");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // InterstitialAd failed to load
                            Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // InterstitialAd is loaded and ready to be displayed
                            Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                            Toast.makeText(MainActivity2.this, "Loaded", Toast.LENGTH_SHORT).show();

                            // After each successful load, adLoaded is 1 until the 60-second timer
                            // below sets it back to 0.
                            time();
                            adLoaded = 1;
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // InterstitialAd clicked callback
                            Log.d(TAG, "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // InterstitialAd impression logged callback
                            Log.d(TAG, "Interstitial ad impression logged!");
                        }
                    };

            // Loading is asynchronous: the result arrives later in onAdLoaded or onError, which
            // only log, show a toast or start the timer.
            interstitialAd.loadAd(
                    interstitialAd
                            .buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());


    }


    public void time() {
        // Runs 60000 ms with 1000 ms ticks. onTick does nothing, so the only effect comes from
        // onFinish after one minute.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Toast.makeText(MainActivity2.this, "Thanks For supporting ", Toast.LENGTH_SHORT).show();
                adLoaded = 0;
            }
        }.start();
    }

    /**
     * Releases what this screen holds: both speech engines, the ads and the ad timer.
     */
    @Override
    protected void onDestroy() {
        // Both engines are created once per onCreate, so both are shut down here to release them.
        speeches.shutdown();
        speeches2.shutdown();
        adView.destroy();
        interstitialAd.destroy();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Starts the home menu and finishes this activity, because MainActivity finishes itself when
     * it opens this screen and is not on the back stack to return to.
     */
    public void open_another_screen2() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Builds list rows from title_list, id_string and image_integer by position.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return title_list.length;
        }

        /**
         * getItem and getItemId return placeholders. The item click listener works from the
         * position alone, so nothing here reads them.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new home_lays row on every call without reusing convertView. The row's
            // textView23 is looked up inside the row, apart from the screen's title view with the
            // same id.
            View v = getLayoutInflater().inflate(R.layout.home_lays, null);
            TextView number_home = v.findViewById(R.id.textView20);
            TextView title_home = v.findViewById(R.id.textView23);
            ImageView image_home = v.findViewById(R.id.imageView4);

            // position indexes id_string and image_integer directly, so both must be at least as
            // long as title_list.
            number_home.setText(id_string[position]);
            title_home.setText(title_list[position]);

            image_home.setImageResource(image_integer[position]);


            return v;
        }
    }
}
