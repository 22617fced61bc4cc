/*
 * Declares an empty class whose simple name MainActivity2 uses as its log tag.
 */
package com.cyvevel.deutsch_b1_sprechen_and_horen_lerner_prufung;

public class InterstitialAdActivity {
}
