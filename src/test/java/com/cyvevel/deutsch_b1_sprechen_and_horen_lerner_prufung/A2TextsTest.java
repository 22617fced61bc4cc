/*
 * Robolectric tests for MainActivity2. They check that its list shows every entry of a2_title_list
 * with a 1-based number, its title and an image. They check that tapping a row hides the list and
 * shows that entry's title with its German and English texts, and that the two speech engines
 * speak German and English. They also check that back first returns to the list and then reopens
 * MainActivity. The setup hands both engines a SUCCESS init result and loads three string arrays
 * that every test indexes by the same row position.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class A2TextsTest {

    /**
     * Kept so the last test can destroy the activity and then check that both speech engines were
     * shut down.
     */
    private ActivityController<MainActivity2> controller;
    private MainActivity2 screen;
    private ListView list;
    /**
     * Parallel arrays: the tests assume the German and English texts at index i belong to the
     * title at index i.
     */
    private String[] titles, german, english;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        screen = controller.get();
        // Both engines report ready, as Android's speech service does once it is bound.
        for (TextToSpeech engine : new TextToSpeech[]{screen.speeches, screen.speeches2}) {
            shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        list = screen.findViewById(R.id.lists1);
        titles = screen.getResources().getStringArray(R.array.a2_title_list);
        german = screen.getResources().getStringArray(R.array.a2_description_german);
        english = screen.getResources().getStringArray(R.array.a2_description_english);
    }

    /**
     * The unchecked cast means an id that is not a TextView fails with ClassCastException rather
     * than with a failed assertion.
     */
    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void tap(int position) {
        // A fresh row view is built for the position, and the position is passed as both position
        // and id, so the click listener sees the same index whichever argument it reads.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void listShowsEveryTitleNumberedWithImage() {
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Numbering is 1-based: row 0 must show "1" and the last row must show titles.length.
            assertEquals(String.valueOf(i + 1), text(row.findViewById(R.id.textView20)));
            assertEquals(titles[i], text(row.findViewById(R.id.textView23)));
            assertNotNull(((ImageView) row.findViewById(R.id.imageView4)).getDrawable());
        }
    }

    @Test
    public void tappingRowShowsThatEntry() {
        // Checks the first and last positions to catch off-by-one indexing; back after each tap
        // returns to the list so the next tap hits a visible list.
        for (int i : new int[]{0, titles.length - 1}) {
            tap(i);
            assertEquals(View.GONE, list.getVisibility());
            assertTrue(screen.findViewById(R.id.layss1).isShown());
            // Searched inside layss1 because list rows also contain textView23, so a search from
            // the screen root could match a row's view instead.
            assertEquals(titles[i], text(screen.findViewById(R.id.layss1).findViewById(R.id.textView23)));
            assertEquals(german[i], text(screen.findViewById(R.id.textView13)));
            assertEquals(english[i], text(screen.findViewById(R.id.textView17)));
            screen.onBackPressed();
        }
    }

    @Test
    public void controlsSpeakTheirLanguageAndStopSilencesBoth() {
        tap(1);
        assertEquals(Locale.GERMAN, shadowOf(screen.speeches).getCurrentLanguage());
        assertEquals(Locale.ENGLISH, shadowOf(screen.speeches2).getCurrentLanguage());
        int[] controls = {R.id.textView13, R.id.textView10, R.id.textView17, R.id.textView11};
        for (int c = 0; c < controls.length; c++) {
            // The first two controls speak German and the last two English; for example, c = 2
            // clicks textView17, so speeches2 must have spoken english[1].
            boolean inGerman = c < 2;
            TextToSpeech speaking = inGerman ? screen.speeches : screen.speeches2;
            TextToSpeech silent = inGerman ? screen.speeches2 : screen.speeches;
            // The silent engine may have spoken in the previous iteration (speeches spoke at c =
            // 1). Clearing it makes the null check cover only this click.
            shadowOf(silent).clearLastSpokenText();
            screen.findViewById(controls[c]).performClick();
            assertEquals(inGerman ? german[1] : english[1], shadowOf(speaking).getLastSpokenText());
            assertNull(shadowOf(silent).getLastSpokenText());
            View stop = screen.findViewById(R.id.textView12);
            assertTrue(stop.isShown());
            stop.performClick();
            assertTrue(shadowOf(speaking).isStopped());
            assertEquals(View.GONE, stop.getVisibility());
        }
    }

    @Test
    public void backLeavesEntryThenReopensHome() {
        tap(0);
        // Starts German speech so the first back can be shown to stop it and hide the stop
        // control.
        screen.findViewById(R.id.textView10).performClick();
        screen.onBackPressed();
        assertTrue(list.isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.layss1).getVisibility());
        assertTrue(shadowOf(screen.speeches).isStopped());
        assertEquals(View.GONE, screen.findViewById(R.id.textView12).getVisibility());

        // The second back happens on the list, so it leaves the screen instead of closing an
        // entry.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Destroying runs the activity's teardown, after which both engines must report shutdown.
        controller.destroy();
        assertTrue(shadowOf(screen.speeches).isShutdown());
        assertTrue(shadowOf(screen.speeches2).isShutdown());
    }
}
