/*
 * Robolectric tests for the home screen, MainActivity. They check that the launcher intent
 * resolves to it and that its four tiles are visible. Tiles one to three must start MainActivity2,
 * MainActivity3 and MainActivity4 and finish home, while tile four only shows a toast. Back on
 * MainActivity4 must start MainActivity again and finish.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherIsHomeWithFourTiles() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this fails if another
        // activity is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.lay1a, R.id.lay2, R.id.lay3, R.id.lay4}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void tilesOneToThreeOpenTheirScreenAndFinishHome() {
        int[] tiles = {R.id.lay1a, R.id.lay2, R.id.lay3};
        // Parallel to tiles: the tile at index i must open the screen at index i.
        Class<?>[] screens = {MainActivity2.class, MainActivity3.class, MainActivity4.class};
        for (int i = 0; i < tiles.length; i++) {
            // A new home is built on each pass because the click finishes the previous one.
            Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void tileFourShowsNotice() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.lay4).performClick();
        assertEquals("Working On It...", ShadowToast.getTextOfLatestToast());
        // A null next activity shows the fourth tile starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOnThirdTileScreenReopensHome() {
        Activity screen = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // MainActivity4 is built directly, without home, and back must still start MainActivity.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
