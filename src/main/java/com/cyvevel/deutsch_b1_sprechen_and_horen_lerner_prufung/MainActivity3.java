/*
 * Presents a list of B1 German topics and, once one is tapped, a two-column list of German lines
 * with their English meanings, where each line can be spoken by one of two TextToSpeech engines.
 * onCreate loads the topic names into lists3, sets up the header and stop views, and on a topic
 * tap picks a matching pair of string arrays by index before calling show_topic. show_topic swaps
 * lays2 for lays1 and binds CustomAdapter, which reads the activity's current arrays directly. The
 * back field records which layout is showing, and onBackPressed uses it to either return to the
 * list or leave for MainActivity. A banner ad loads at start, while interstitial_ads, onAdLoaded,
 * time and onBackPressed share adLoaded to decide when an interstitial is requested or shown.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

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

import java.util.Arrays;
import java.util.Locale;

/**
 * Screen with a topic list (lists3, in lays2) and a detail layout (lays1) that shows paired German
 * and English lines in lists2. Tapping a line or a header reads it aloud, and the back button
 * steps from the detail layout to the topic list, then to MainActivity.
 */
public class MainActivity3 extends AppCompatActivity {
    /**
     * stop appears whenever a header view starts speech, and tapping it silences both engines. Of
     * the four level texts, only a1_txt gets a listener in this class.
     */
    private TextView a1_txt, a2_txt, b1_txt, b2_txt, english_txts, subject_txts, german_txts, exam_txts, stop;
    /**
     * Position of the last tapped topic in lists3, written in onItemClick and used only to choose
     * the array pair.
     */
    private int selectedIndex;
    /**
     * onCreate overwrites this initial text with adapter item 2, the third topic name, so
     * b1_german needs at least three entries.
     */
    private String topic = "R.array.german_B1_lists";
    /**
     * Line count of the current topic, set in show_topic and used as repeat's upper bound.
     */
    private int wordCount;
    /**
     * 0 while the topic list (lays2) shows and 1 while the detail layout (lays1) shows;
     * onBackPressed branches on it.
     */
    private int back;
    /**
     * speeches gets Locale.GERMAN and speeches2 gets Locale.ENGLISH, each only once its engine
     * reports a non-error init status.
     */
    TextToSpeech speeches, speeches2;
    /**
     * german_lists holds topic names; german_lists2 and english_list2 hold the open topic's lines
     * matched by position, so english_list2 must be at least as long as german_lists2 for
     * CustomAdapter to fill every row.
     */
    private String[] german_lists, german_lists2, english_list2;
    /**
     * Whole-topic texts spoken from the header views; show_topic builds them with Arrays.toString,
     * so a two-line topic becomes "[line one, line two]" with brackets and a comma.
     */
    private String german_string, english_string;
    /**
     * Cursor for repeat, reset to 0 each time a topic opens.
     */
    private int wordIndex = 0;
    /**
     * 1 from the moment an interstitial finishes loading until a one-minute timer ends;
     * onBackPressed shows an ad only while it is 1 and requests a new one while it is 0.
     */
    private int adLoaded = 0;
    private ListView lists1, lists2, lists3;
    private ConstraintLayout lays1, lays2;
    private AdView adView;
    private ArrayAdapter<String> adapter_for_list, adapter_for_list2;

    /**
     * Replaced on every interstitial_ads call, so the field always points at the most recently
     * requested ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Only the latest timer is kept because time() overwrites this field, so onDestroy cancels
     * that one alone.
     */
    private CountDownTimer timer;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lists1 = findViewById(R.id.list1);
        lists2 = findViewById(R.id.list2);
        lists3 = findViewById(R.id.list3);

        lays1 = findViewById(R.id.lay1);
        lays2 = findViewById(R.id.lay2);

        subject_txts = findViewById(R.id.subject_txt);
        exam_txts = findViewById(R.id.exam_txt);
        english_txts = findViewById(R.id.answer_txt);
        german_txts = findViewById(R.id.question_txt);
        stop = findViewById(R.id.textView13);

        a1_txt = findViewById(R.id.textView5);
        a2_txt = findViewById(R.id.textView10);
        b1_txt = findViewById(R.id.textView7);
        b2_txt = findViewById(R.id.textView8);

        //GUTE ARRAY AUSWAHL FILES

        german_lists = getResources().getStringArray(R.array.b1_german);

        // Each row inflates layout_for_b1 and writes the topic name into its R.id.textView8 view;
        // this adapter feeds lists3 and also serves repeat.
        adapter_for_list = new ArrayAdapter<>(this, R.layout.layout_for_b1, R.id.textView8, german_lists);

        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner is created in code and appended to this container before it is asked to load.
        LinearLayout adContainer = findViewById(R.id.facebook_banner);
        adContainer.addView(adView);
        adView.loadAd();
        // interstitial_ads destroys whatever the field holds before building its own ad, so the
        // field must be non-null before that first call.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitial_ads();

        //A1
        a1_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_another_screen();
            }
        });

        topic = adapter_for_list.getItem(2);
        // Engine setup is asynchronous; the language is set only inside onInit, and any status
        // other than ERROR is treated as ready.
        speeches = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speeches.setLanguage(Locale.GERMAN);
                }
            }
        });
        german_txts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation turns a null german_string into the text "null", which is
                // what gets spoken if the header is tapped before any topic has been opened.
                speeches.speak(""+ german_string, TextToSpeech.QUEUE_FLUSH,null);
                // The stop view stays visible until it is tapped or back is pressed; nothing here
                // hides it when speech ends by itself.
                stop.setVisibility(View.VISIBLE);
            }
        });

        speeches2 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speeches2.setLanguage(Locale.ENGLISH);
                }
            }
        });
        english_txts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speeches2.speak(""+ english_string, TextToSpeech.QUEUE_FLUSH,null);
                stop.setVisibility(View.VISIBLE);
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both engines are stopped because either header may have started speech.
                speeches.stop();
                speeches2.stop();
                stop.setVisibility(View.GONE);
            }
        });

        // lists3 is the only list bound in onCreate; lists2 gets its adapter later in show_topic.
        lists3.setAdapter(adapter_for_list);
        lists3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Selection and detail mode are recorded before the layout switch, so the next
                // back press returns to the list.
                selectedIndex = i;
                back = 1;
                subject_txts.setText(adapter_for_list.getItem(i));
                // Shows the one-based position, so the first topic reads "Thema : Thema 1".
                exam_txts.setText("Thema : Thema " + (i + 1));
                // Each index loads a German array and its _english partner.
                if(selectedIndex == 0){
                    german_lists2 = getResources().getStringArray(R.array.hinkommen);
                    english_list2 = getResources().getStringArray(R.array.hinkommen_english);
                }
                if(selectedIndex == 1){
                    german_lists2 = getResources().getStringArray(R.array.Zustimmung);
                    english_list2 = getResources().getStringArray(R.array.Zustimmung_english);
                }
                if(selectedIndex == 2){
                    german_lists2 = getResources().getStringArray(R.array.Vorschlag_ablehnen);
                    english_list2 = getResources().getStringArray(R.array.Vorschlag_ablehnen_english);
                }
                if(selectedIndex == 3){
                    german_lists2 = getResources().getStringArray(R.array.Das_sprechen);
                    english_list2 = getResources().getStringArray(R.array.Das_sprechen_english);
                }
                if(selectedIndex == 4){
                    german_lists2 = getResources().getStringArray(R.array.Freizeit_planen);
                    english_list2 = getResources().getStringArray(R.array.Freizeit_planen_english);
                }
                if(selectedIndex == 5){
                    german_lists2 = getResources().getStringArray(R.array.Haben_Kinder);
                    english_list2 = getResources().getStringArray(R.array.Haben_Kinder_english);
                }
                if(selectedIndex == 6){
                    german_lists2 = getResources().getStringArray(R.array.Auswanderung);
                    english_list2 = getResources().getStringArray(R.array.Auswanderung_english);
                }
                if(selectedIndex == 7){
                    german_lists2 = getResources().getStringArray(R.array.sehen_Kinder);
                    english_list2 = getResources().getStringArray(R.array.sehen_Kinder_english);
                }

                if(selectedIndex == 8){
                    german_lists2 = getResources().getStringArray(R.array.Make_up);
                    english_list2 = getResources().getStringArray(R.array.Make_up_english);
                }
                if(selectedIndex == 9){
                    german_lists2 = getResources().getStringArray(R.array.Opern);
                    english_list2 = getResources().getStringArray(R.array.Opern_english);
                }
                if(selectedIndex == 10){
                    german_lists2 = getResources().getStringArray(R.array.Im_Radio_2);
                    english_list2 = getResources().getStringArray(R.array.Im_Radio_2_english);
                }
                if(selectedIndex == 11){
                    german_lists2 = getResources().getStringArray(R.array.Typische_Männer_oder_Frauenberufe);
                    english_list2 = getResources().getStringArray(R.array.Typische_Männer_oder_Frauenberufe_english);
                }
                if(selectedIndex == 12){
                    german_lists2 = getResources().getStringArray(R.array.An_einem_Marktstand);
                    english_list2 = getResources().getStringArray(R.array.An_einem_Marktstand_english);
                }
                if(selectedIndex == 13){
                    german_lists2 = getResources().getStringArray(R.array.Hotel_MaMa);
                    english_list2 = getResources().getStringArray(R.array.Hotel_MaMa_english);
                }
                // Index 14 is tested further down, after 38; since each test is a separate if with
                // a distinct value, that order does not change which pair loads.
                if(selectedIndex == 15){
                    german_lists2 = getResources().getStringArray(R.array.An_einer_Bushaltestelle);
                    english_list2 = getResources().getStringArray(R.array.An_einer_Bushaltestelle_english);
                }
                if(selectedIndex == 16){
                    german_lists2 = getResources().getStringArray(R.array.Linienfluggesellschften);
                    english_list2 = getResources().getStringArray(R.array.Linienfluggesellschften_english);
                }
                if(selectedIndex == 17){
                    german_lists2 = getResources().getStringArray(R.array.In_Supermarkt);
                    english_list2 = getResources().getStringArray(R.array.In_Supermarkt_english);
                }
                if(selectedIndex == 18){
                    german_lists2 = getResources().getStringArray(R.array.Englischen_Sprache_in_der_Grundschule);
                    english_list2 = getResources().getStringArray(R.array.Englischen_Sprache_in_der_Grundschule_english);
                }
                if(selectedIndex == 19){
                    german_lists2 = getResources().getStringArray(R.array.Binationale_ehen_und_ihre_Schierigkeiten);
                    english_list2 = getResources().getStringArray(R.array.Binationale_ehen_und_ihre_Schierigkeiten_english);
                }
                if(selectedIndex == 20){
                    german_lists2 = getResources().getStringArray(R.array.In_der_Supermarktschlange);
                    english_list2 = getResources().getStringArray(R.array.In_der_Supermarktschlange_english);
                }
                if(selectedIndex == 21){
                    german_lists2 = getResources().getStringArray(R.array.Eine_nachricht_auf_dem_Anrufbeantworter);
                    english_list2 = getResources().getStringArray(R.array.Eine_nachricht_auf_dem_Anrufbeantworter_english);
                }
                if(selectedIndex == 22){
                    german_lists2 = getResources().getStringArray(R.array.eine_Nachricht_auf_dem_Anrufbeantworter);
                    english_list2 = getResources().getStringArray(R.array.eine_Nachricht_auf_dem_Anrufbeantworter_english);
                }
                if(selectedIndex == 23){
                    german_lists2 = getResources().getStringArray(R.array.Aus_dem_cockpit_folgende_Durchsage);
                    english_list2 = getResources().getStringArray(R.array.Aus_dem_cockpit_folgende_Durchsage_english);
                }
                if(selectedIndex == 24){
                    german_lists2 = getResources().getStringArray(R.array.eine_Durchsage_am_Hauptbahnof);
                    english_list2 = getResources().getStringArray(R.array.eine_Durchsage_am_Hauptbahnof_english);
                }
                if(selectedIndex == 25){
                    german_lists2 = getResources().getStringArray(R.array.eine_Ansage_auf_dem_Anrufbeantworter);
                    english_list2 = getResources().getStringArray(R.array.eine_Ansage_auf_dem_Anrufbeantworter_english);
                }
                if(selectedIndex == 26){
                    german_lists2 = getResources().getStringArray(R.array.Den_wetterbericht_im_fernsehen);
                    english_list2 = getResources().getStringArray(R.array.Den_wetterbericht_im_fernsehen_english);
                }
                if(selectedIndex == 27){
                    german_lists2 = getResources().getStringArray(R.array.an_einem_Rundgang_in_der_Universität_teil);
                    english_list2 = getResources().getStringArray(R.array.an_einem_Rundgang_in_der_Universität_teil_english);
                }
                if(selectedIndex == 28){
                    german_lists2 = getResources().getStringArray(R.array.Gespräch_zweier_älterer_Damen);
                    english_list2 = getResources().getStringArray(R.array.Gespräch_zweier_älterer_Damen_english);
                }
                if(selectedIndex == 29){
                    german_lists2 = getResources().getStringArray(R.array.english_in_unserer_Gesellschaft);
                    english_list2 = getResources().getStringArray(R.array.english_in_unserer_Gesellschaft_english);
                }
                if(selectedIndex == 30){
                    german_lists2 = getResources().getStringArray(R.array.eine_Nachricht_im_fernsehen);
                    english_list2 = getResources().getStringArray(R.array.eine_Nachricht_im_fernsehen_english);
                }
                if(selectedIndex == 31){
                    german_lists2 = getResources().getStringArray(R.array.Tierpark_);
                    english_list2 = getResources().getStringArray(R.array.Tierpark__english);
                }
                if(selectedIndex == 32){
                    german_lists2 = getResources().getStringArray(R.array.Im_radio);
                    english_list2 = getResources().getStringArray(R.array.Im_radio_english);
                }
                if(selectedIndex == 33){
                    german_lists2 = getResources().getStringArray(R.array.eine_Nachricht);
                    english_list2 = getResources().getStringArray(R.array.eine_Nachricht_english);
                }
                if(selectedIndex == 34){
                    german_lists2 = getResources().getStringArray(R.array.Im_kaufhaus);
                    english_list2 = getResources().getStringArray(R.array.Im_kaufhaus_english);
                }
                if(selectedIndex == 35){
                    german_lists2 = getResources().getStringArray(R.array.an_einer_Führung);
                    english_list2 = getResources().getStringArray(R.array.an_einer_Führung_english);
                }
                if(selectedIndex == 36){
                    german_lists2 = getResources().getStringArray(R.array.Einen_Dschungelwanderer);
                    english_list2 = getResources().getStringArray(R.array.Einen_Dschungelwanderer_english);
                }
                if(selectedIndex == 37){
                    german_lists2 = getResources().getStringArray(R.array.Deutsche__im_Ausland_nicht_so_sehr_beliebt);
                    english_list2 = getResources().getStringArray(R.array.Deutsche__im_Ausland_nicht_so_sehr_beliebt_english);
                }
                if(selectedIndex == 38){
                    german_lists2 = getResources().getStringArray(R.array.In_einem_ortlichen_krankenhaus_unterhalten);
                    english_list2 = getResources().getStringArray(R.array.In_einem_ortlichen_krankenhaus_unterhalten_english);
                }
                if(selectedIndex == 14){
                    german_lists2 = getResources().getStringArray(R.array.Gliickliche_Scheidungskinder_);
                    english_list2 = getResources().getStringArray(R.array.Gliickliche_Scheidungskinder__english);
                }
                // Indices 0 to 39 each have a branch; a tap at 40 or above keeps whatever arrays
                // were loaded last, which on the first tap are still unset.
                if(selectedIndex == 39){
                    german_lists2 = getResources().getStringArray(R.array.Einkaufzentren);
                    english_list2 = getResources().getStringArray(R.array.Einkaufzentren_english);
                }
                // Runs after the arrays are chosen, since show_topic reads german_lists2.length at
                // once.
                show_topic();

            }
        });
    }

    /**
     * Switches to the detail layout and rebinds lists2 to the arrays chosen in onItemClick.
     * adapter_for_list2 is rebuilt here too, but lists2 is given a CustomAdapter;
     * adapter_for_list2 is read by repeat.
     */
    public void show_topic(){

        lays2.setVisibility(View.GONE);
        lays1.setVisibility(View.VISIBLE);
        adapter_for_list2 = new ArrayAdapter<>(this, R.layout.listrow3, R.id.text4a, german_lists2);

        CustomAdapter adapter = new CustomAdapter();
        // A new CustomAdapter per topic makes lists2 rebuild its rows from the freshly assigned
        // arrays.
        lists2.setAdapter(adapter);
        english_string = "";
        wordIndex = 0;
        // A topic with 12 German lines gives wordCount 12.
        wordCount = german_lists2.length;
        // For english_list2 {"Hello", "Bye"} this yields "[Hello, Bye]", the exact text speeches2
        // will read from the English header.
        english_string = Arrays.toString(english_list2);
        german_string = Arrays.toString(german_lists2);
    }

    /**
     * Recursively steps wordIndex up by one while it is below wordCount - 1, each time appending
     * item wordIndex of adapter_for_list2 to english_string and item wordIndex of adapter_for_list
     * to german_string. With wordCount 3 and wordIndex 0 it appends items 1 and 2 and stops, so
     * adapter_for_list needs at least wordCount entries and the recursion depth equals wordCount -
     * 1.
     */
    public void repeat(){
        if(wordIndex < wordCount-1) {
            wordIndex = wordIndex + 1;
            adapter_for_list2 = new ArrayAdapter<>(this, R.layout.listrow3, R.id.text4a, german_lists2);
            english_string = english_string + adapter_for_list2.getItem(wordIndex);
            german_string = german_string + adapter_for_list.getItem(wordIndex);
            repeat();
        }
    }

    /**
     * Replaces speeches with a new engine that switches to English once initialised and asks it to
     * speak a fixed word straight away; taps that later use speeches go to this new engine.
     */
    public void speak(){

        speeches = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speeches.setLanguage(Locale.ENGLISH);
                }
            }
        });
        speeches.speak("he", TextToSpeech.QUEUE_FLUSH,null);
    }

    /**
     * Both engines are silenced and the stop view hidden before either branch runs. On the list
     * (back 0) it leaves for MainActivity; in a topic (back 1) it returns to the list and handles
     * the interstitial.
     */
    @Override
    public void onBackPressed() {
        speeches.stop();
        speeches2.stop();
        stop.setVisibility(View.GONE);
        if(back == 0){
            open_another_screen();
        }else if(back == 1){
            lays2.setVisibility(View.VISIBLE);
            lays1.setVisibility(View.GONE);
            // Resetting to 0 means the next back press leaves the screen.
            back = 0;
            // With adLoaded 0 a fresh interstitial is requested; its load later flips adLoaded to
            // 1 through onAdLoaded.
            if(adLoaded == 0){
                interstitial_ads();
            }
            if(adLoaded == 1){
                // Showing needs both adLoaded 1 and a loaded ad, so a destroyed or still-loading
                // ad is skipped.
                if(interstitialAd != null && interstitialAd.isAdLoaded()){
                    interstitialAd.show();
                    // Starts another one-minute countdown without cancelling the one begun in
                    // onAdLoaded; whichever finishes first sets adLoaded back to 0.
                    time();
                    Toast.makeText(this, "show", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Finishing after startActivity removes this screen from the back stack, so back from
     * MainActivity does not return here.
     */
    public void open_another_screen(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Releases both speech engines, the ads and the latest ad timer.
     */
    @Override
    protected void onDestroy() {
        speeches.shutdown();
        speeches2.shutdown();
        adView.destroy();
        interstitialAd.destroy();
        // timer is null until time() has run at least once.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each call destroys the earlier InterstitialAd and replaces the field with a new one. The
     * listener is the only place adLoaded becomes 1.
     */
    public void interstitial_ads(){

        // Needs interstitialAd non-null, which onCreate ensures before the first call.
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                Toast.makeText(MainActivity3.this, "Loaded", Toast.LENGTH_SHORT).show();
                // The countdown starts here: adLoaded becomes 1 now and the timer resets it to 0
                // after 60,000 ms.
                time();
                adLoaded = 1;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The load runs asynchronously; onAdLoaded or onError arrives later on the listener built
        // above.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * 1*60*1000 = 60,000 ms in total, ticking every 1,000 ms; onTick is empty, so only onFinish
     * has an effect.
     */
    public void time(){
        timer = new CountDownTimer(1*60*1000, 1*1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Toast.makeText(MainActivity3.this, "Thanks For supporting ", Toast.LENGTH_SHORT).show();
                // From here the next back press from a topic requests a new interstitial rather
                // than showing one.
                adLoaded = 0;
            }
        }.start();
    }

    /**
     * Inner class reading the activity's german_lists2 and english_list2 directly, pairing entry i
     * of each in row i.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from the German array only, read afresh each call, so it follows
            // whichever topic is loaded.
            return german_lists2.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call and the recycled view argument is ignored;
            // inflating with a null parent means the row root's layout params are not resolved
            // against the list.
            final View row = getLayoutInflater().inflate(R.layout.listrow3, null);

            TextView textView = row.findViewById(R.id.text4a);
            TextView meaning = row.findViewById(R.id.textView3);

            // A German array longer than the English one would fail here on the English lookup for
            // the extra positions.
            textView.setText(german_lists2[position]);
            meaning.setText(english_list2[position]);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both engines are stopped first because QUEUE_FLUSH only clears the engine it
                    // is called on, so this keeps English speech from overlapping the German line.
                    speeches.stop();
                    speeches2.stop();
                    speeches.speak(""+ german_lists2[position], TextToSpeech.QUEUE_FLUSH,null);
                    // German taps also echo the line in a toast; English taps do not, and neither
                    // row tap shows the stop view.
                    Toast.makeText(MainActivity3.this, ""+ german_lists2[position], Toast.LENGTH_SHORT).show();
                }
            });
            meaning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speeches.stop();
                    speeches2.stop();
                    // Reads english_list2 at tap time, so if a new topic has been loaded the text
                    // comes from the current array at this position.
                    speeches2.speak(""+ english_list2[position], TextToSpeech.QUEUE_FLUSH,null);
                }
            });

            return row;
        }
    }
}
