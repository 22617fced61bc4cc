/*
 * Robolectric tests for MainActivity3, whose topic list (list3) opens a list of lines (list2) for
 * the tapped topic. The tests check each topic's title, its "Thema : Thema n" label and its paired
 * German and English lines. They check that each control speaks through the German engine
 * (speeches) or the English engine (speeches2) and that the stop control halts both. Back closes a
 * topic and then reopens MainActivity, as does the textView5 label. The setup reports SUCCESS to
 * both engines before any test runs.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class B1TopicsTest {

    private MainActivity3 screen;
    /**
     * topics is the list of subjects; lines shows the German and English rows of the topic that is
     * open.
     */
    private ListView topics, lines;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // Both engines report ready, as Android's speech service does once it is bound.
        for (TextToSpeech engine : new TextToSpeech[]{screen.speeches, screen.speeches2}) {
            shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        topics = screen.findViewById(R.id.list3);
        lines = screen.findViewById(R.id.list2);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void tap(int position) {
        topics.performItemClick(topics.getAdapter().getView(position, null, topics), position, position);
    }

    /**
     * The next started activity must be MainActivity and the screen must be finishing, since the
     * home screen is reopened rather than returned to.
     */
    private void assertOpensHome(Activity from) {
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void eachTopicShowsItsOwnLines() {
        String[] titles = screen.getResources().getStringArray(R.array.b1_german);
        // Each row holds {tapped position, German array, English array}; tapping position 14, for
        // example, must show the first array's lines and the label "Thema : Thema 15".
        int[][] topicArrays = {{14, R.array.Gliickliche_Scheidungskinder_, R.array.Gliickliche_Scheidungskinder__english},
                {39, R.array.Einkaufzentren, R.array.Einkaufzentren_english}};
        for (int[] topic : topicArrays) {
            tap(topic[0]);
            assertTrue(lines.isShown());
            assertEquals(titles[topic[0]], text(screen.findViewById(R.id.subject_txt)));
            assertEquals("Thema : Thema " + (topic[0] + 1), text(screen.findViewById(R.id.exam_txt)));
            String[] german = screen.getResources().getStringArray(topic[1]);
            String[] english = screen.getResources().getStringArray(topic[2]);
            // The row count must equal the German array's length; the English array is read at the
            // same indexes, so it must be at least as long.
            assertEquals(german.length, lines.getAdapter().getCount());
            for (int i = 0; i < german.length; i++) {
                View row = lines.getAdapter().getView(i, null, lines);
                assertEquals(german[i], text(row.findViewById(R.id.text4a)));
                assertEquals(english[i], text(row.findViewById(R.id.textView3)));
            }
            // Returns to the topic list so the next tap works on visible topics.
            screen.onBackPressed();
        }
    }

    @Test
    public void linesAndHeadersSpeakTheirLanguage() {
        tap(0);
        // Topic 0 is expected to use the hinkommen arrays.
        String[] german = screen.getResources().getStringArray(R.array.hinkommen);
        String[] english = screen.getResources().getStringArray(R.array.hinkommen_english);
        assertEquals(Locale.GERMAN, shadowOf(screen.speeches).getCurrentLanguage());
        assertEquals(Locale.ENGLISH, shadowOf(screen.speeches2).getCurrentLanguage());

        // The row is built by the adapter, so clicks on its views reach the listeners the adapter
        // attaches.
        View row = lines.getAdapter().getView(1, null, lines);
        row.findViewById(R.id.text4a).performClick();
        assertEquals(german[1], shadowOf(screen.speeches).getLastSpokenText());
        // A German line click also shows its text as a toast.
        assertEquals(german[1], ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.speeches2).getLastSpokenText());
        row.findViewById(R.id.textView3).performClick();
        assertEquals(english[1], shadowOf(screen.speeches2).getLastSpokenText());

        screen.findViewById(R.id.question_txt).performClick();
        // The header speaks the whole German array as one string in Arrays.toString form, for
        // example "[first, second]".
        assertEquals(Arrays.toString(german), shadowOf(screen.speeches).getLastSpokenText());
        screen.findViewById(R.id.answer_txt).performClick();
        assertEquals(Arrays.toString(english), shadowOf(screen.speeches2).getLastSpokenText());

        View stop = screen.findViewById(R.id.textView13);
        assertTrue(stop.isShown());
        stop.performClick();
        // One stop click must halt both engines, unlike the A2 screen's test, which checks only
        // the engine that spoke.
        assertTrue(shadowOf(screen.speeches).isStopped());
        assertTrue(shadowOf(screen.speeches2).isStopped());
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void backLeavesTopicThenReopensHome() {
        tap(0);
        screen.onBackPressed();
        assertTrue(topics.isShown());
        // After the first back, the topic view lay1 is gone and the topics are shown again.
        assertEquals(View.GONE, screen.findViewById(R.id.lay1).getVisibility());
        screen.onBackPressed();
        assertOpensHome(screen);
    }

    @Test
    public void a1LabelReopensHome() {
        // Clicking the textView5 label leaves the screen the same way the second back does.
        screen.findViewById(R.id.textView5).performClick();
        assertOpensHome(screen);
    }
}
