/*
 * Robolectric tests that drive the unit converter through its screens. Each test builds the main
 * screen, clicks a category card and starts the converter screen from the intent that click fired.
 * Most then type a value, pick the source and target units by label, click convert and read the
 * result text; the others check the toast for an empty value or the units a card lists.
 */
package com.ixvinor.bubblelevel.leveltool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterHomeActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterMainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /** Taps a category card on the main screen and opens the converter it starts. */
    private static UnitConverterHomeActivity open(int cardId) {
        UnitConverterMainActivity main = Robolectric.buildActivity(UnitConverterMainActivity.class).setup().get();
        main.findViewById(cardId).performClick();
        // The converter is built from the exact intent the card click started, so it sees whatever
        // that card put in it.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(UnitConverterHomeActivity.class, next).setup().get();
    }

    private static String convert(int cardId, String value, String from, String to) {
        UnitConverterHomeActivity home = open(cardId);
        ((EditText) home.findViewById(R.id.Edvalue)).setText(value);
        select(home.findViewById(R.id.spinnerfrom), from);
        select(home.findViewById(R.id.spinnerto), to);
        home.findViewById(R.id.cd_convertit).performClick();
        // The result is read as displayed text, so callers compare the formatted string or parse
        // it themselves.
        return ((TextView) home.findViewById(R.id.Edresult)).getText().toString();
    }

    private static void select(Spinner spinner, String unit) {
        // Units are matched by their shown label; a label missing from the list gives index -1.
        spinner.setSelection(Arrays.asList(units(spinner)).indexOf(unit));
    }

    private static String[] units(Spinner spinner) {
        Adapter adapter = spinner.getAdapter();
        String[] units = new String[adapter.getCount()];
        // Each adapter item's toString is taken as its label, the same text select matches
        // against.
        for (int i = 0; i < units.length; i++) units[i] = adapter.getItem(i).toString();
        return units;
    }

    @Test
    public void kilometersToMiles() {
        // 5 / 1.609344 is 3.1068559..., which lies within 1e-5 of 3.10686, so the parsed result
        // passes without needing an exact string.
        assertEquals(3.10686, Double.parseDouble(convert(R.id.cdv_distance, "5", "Kilometer", "Mile")), 1e-5);
    }

    @Test
    public void celsiusToFahrenheit() {
        // 100 × 9/5 + 32 = 212, and a double prints as "212.0", so the text is compared exactly.
        assertEquals("212.0", convert(R.id.cdv_temperature, "100", "Celsius", "Fahrenheit"));
    }

    @Test
    public void kilojoulesToJoules() {
        assertEquals("1000.0", convert(R.id.cdv_energy, "1", "Kilojoule", "Joule"));
    }

    @Test
    public void emptyValueToasts() {
        UnitConverterHomeActivity home = open(R.id.cdv_length);
        // Convert is clicked without any text typed, so the value field is still empty.
        home.findViewById(R.id.cd_convertit).performClick();
        assertEquals("Please enter a value to convert!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numbersCardListsItsUnits() {
        UnitConverterHomeActivity home = open(R.id.cdv_numbers);
        String[] expected = {"Decimal", "Binary", "Octal", "Hexadecimal"};
        // List equality checks both the four labels and their order, for each spinner.
        assertEquals(Arrays.asList(expected), Arrays.asList(units(home.findViewById(R.id.spinnerfrom))));
        assertEquals(Arrays.asList(expected), Arrays.asList(units(home.findViewById(R.id.spinnerto))));
    }
}
