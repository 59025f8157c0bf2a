/*
 * Handles taps on a unit converter screen. Each listener is bound to a fixed integer action that
 * chooses one of four things: convert, close the screen, or open one of two other activities. To
 * convert, it reads the chosen source and target unit labels and the typed text from the activity,
 * checks that the text is a plain decimal number, maps the activity's category name to an index
 * and runs that category's conversion. Most categories scale into a base unit and then out to the
 * target, temperature uses a formula per scale pair, and number bases pass through a decimal
 * value. The result is written to the activity's result text, the result views are shown and the
 * soft keyboard is hidden.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixvinor.bubblelevel.leveltool.SettingsActivity;
import com.ixvinor.bubblelevel.leveltool.ui.Go_PremiumActivity;
import com.ixvinor.bubblelevel.leveltool.ui.UnitConverterHomeActivity;

/**
 * Each instance keeps one hosting activity and one action code. Both are final, so a given
 * listener performs the same action on every tap, and the code is fixed when the listener is
 * constructed.
 */
public final class UnitConverterHomeClickListener implements View.OnClickListener {

    // 0: convert, 1: close, 2: open premium, anything else: open settings
    public final int action;
    /**
     * The converter activity whose spinners, input field, result views and unitType and
     * previousValue state are read and written on conversion. It is also the Context for toasts,
     * intents and the input-method service.
     */
    public final UnitConverterHomeActivity activity;

    /**
     * Stores both arguments as given. The activity is not checked for null, and any int is
     * accepted as an action code.
     */
    public UnitConverterHomeClickListener(UnitConverterHomeActivity unitConverterHomeActivity, int action) {
        this.action = action;
        activity = unitConverterHomeActivity;
    }

    /**
     * Runs on each tap of the view it is attached to. The view argument is not used; only the
     * stored action decides what happens.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Conversion runs only when the activity's previousValue string is non-empty. If
                // it is empty, the final else branch shows the prompt toast and nothing else
                // happens. The typed text itself is checked separately below.
                if (!activity.previousValue.isEmpty()) {
                    // Spinner labels are compared as exact, case-sensitive strings against the
                    // case labels below, so the spinner text must match them character for
                    // character.
                    String fromUnit = activity.fromSpinner.getSelectedItem().toString();
                    String toUnit = activity.toSpinner.getSelectedItem().toString();
                    // The typed text is read fresh on each tap; no value from an earlier
                    // conversion is reused.
                    String userInput = activity.valueInput.getText().toString();
                    // Accepts an optional leading minus, one or more digits and an optional
                    // fraction with at least one digit after the point. "-12.5" and "7" pass,
                    // while "3.", ".5", "+1", "1e3" and text with surrounding spaces fail and
                    // reach the invalid-number toast.
                    if (userInput.matches("-?\\d+(\\.\\d+)?")) {
                        // Parsing cannot fail here because the pattern has already limited the
                        // text to forms Double.parseDouble accepts. A very long digit string still
                        // parses, but may lose precision or become Infinity.
                        double numericVal = Double.parseDouble(userInput);
                        // Stays 0 whenever no target case matches, so an unknown target label
                        // shows a result of 0.0 instead of an error.
                        double convertedVal = 0;
                        // -1 marks a category name not listed below. It falls through to the empty
                        // default of the conversion switch.
                        int categoryIndex = -1;
                        // Matches the activity's unitType string exactly. "Weight" and "Mass" get
                        // different indices but share one grams table below. "Length" (0) and
                        // "Distance" (12) also get separate indices, with tables that are
                        // identical case for case.
                        switch (activity.unitType) {
                            case "Length": categoryIndex = 0; break;
                            case "Volume": categoryIndex = 1; break;
                            case "Weight": categoryIndex = 2; break;
                            case "Pressure": categoryIndex = 3; break;
                            case "Numbers": categoryIndex = 4; break;
                            case "Area": categoryIndex = 5; break;
                            case "Mass": categoryIndex = 6; break;
                            case "Time": categoryIndex = 7; break;
                            case "Angle": categoryIndex = 8; break;
                            case "Force": categoryIndex = 9; break;
                            case "Power": categoryIndex = 10; break;
                            case "Speed": categoryIndex = 11; break;
                            case "Distance": categoryIndex = 12; break;
                            case "Temperature": categoryIndex = 13; break;
                            case "Energy": categoryIndex = 14; break;
                        }

                        // Each scaling category first converts numericVal into its base unit using
                        // the source label, then converts that base value into the target label.
                        // This way n labels need 2n cases instead of n×n. For example, 1 Mile to
                        // Foot in length gives 1 × 1609.34 = 1609.34 m, then 1609.34 / 0.3048 ≈
                        // 5280 ft.
                        switch (categoryIndex) {
                            case 0: {
                                // Convert from unit to meters
                                switch (fromUnit) {
                                    case "Meter":
                                        break;
                                    case "Kilometer":
                                        numericVal *= 1000;
                                        break;
                                    case "Centimeter":
                                        numericVal /= 100;
                                        break;
                                    case "Millimeter":
                                        numericVal /= 1000;
                                        break;
                                    case "Mile":
                                        numericVal *= 1609.34;
                                        break;
                                    case "Yard":
                                        numericVal *= 0.9144;
                                        break;
                                    case "Inch":
                                        numericVal *= 0.0254;
                                        break;
                                    case "Foot":
                                        numericVal *= 0.3048;
                                        break;
                                    // An unrecognised source label sets the base value to zero, so
                                    // the result is 0.0 whatever the target.
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from meters to the desired unit
                                switch (toUnit) {
                                    // The target factors are the inverses of the source factors
                                    // above, so converting a unit to itself returns the input up
                                    // to rounding. For example, 2 Inch → 0.0508 m → 2.0 Inch.
                                    case "Meter":
                                        convertedVal = numericVal;
                                        break;
                                    case "Kilometer":
                                        convertedVal = numericVal / 1000;
                                        break;
                                    case "Centimeter":
                                        convertedVal = numericVal * 100;
                                        break;
                                    case "Millimeter":
                                        convertedVal = numericVal * 1000;
                                        break;
                                    case "Mile":
                                        convertedVal = numericVal / 1609.34;
                                        break;
                                    case "Yard":
                                        convertedVal = numericVal / 0.9144;
                                        break;
                                    case "Inch":
                                        convertedVal = numericVal / 0.0254;
                                        break;
                                    case "Foot":
                                        convertedVal = numericVal / 0.3048;
                                        break;
                                }
                                break;
                            }
                            // Volume goes through liters. 1 Gallon becomes 3.78541 L, then 3.78541
                            // / 0.473176 ≈ 8.0 Pint.
                            case 1: {
                                // Convert from unit to liters
                                switch (fromUnit) {
                                    case "Liter":
                                        break;
                                    case "Milliliter":
                                        numericVal /= 1000;
                                        break;
                                    case "Pint":
                                        numericVal *= 0.473176;
                                        break;
                                    case "Quart":
                                        numericVal *= 0.946353;
                                        break;
                                    case "Gallon":
                                        numericVal *= 3.78541;
                                        break;
                                    case "Fluid Ounce":
                                        numericVal *= 0.0295735;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from liters to the desired unit
                                switch (toUnit) {
                                    case "Liter":
                                        convertedVal = numericVal;
                                        break;
                                    case "Milliliter":
                                        convertedVal = numericVal * 1000;
                                        break;
                                    case "Pint":
                                        convertedVal = numericVal / 0.473176;
                                        break;
                                    case "Quart":
                                        convertedVal = numericVal / 0.946353;
                                        break;
                                    case "Gallon":
                                        convertedVal = numericVal / 3.78541;
                                        break;
                                    case "Fluid Ounce":
                                        convertedVal = numericVal / 0.0295735;
                                        break;
                                }
                                break;
                            }
                            // Both the Weight and Mass categories land on this grams table, so
                            // they accept the same labels. For example, 1 Pound → 453.592 g →
                            // 453.592 / 28.3495 ≈ 16.0 Ounce.
                            case 2:
                            case 6: {
                                // Convert from unit to grams
                                switch (fromUnit) {
                                    case "Gram":
                                        break;
                                    case "Kilogram":
                                        numericVal *= 1000;
                                        break;
                                    case "Pound":
                                        numericVal *= 453.592;
                                        break;
                                    case "Ounce":
                                        numericVal *= 28.3495;
                                        break;
                                    case "Milligram":
                                        numericVal /= 1000;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from grams to the desired unit
                                switch (toUnit) {
                                    case "Gram":
                                        convertedVal = numericVal;
                                        break;
                                    case "Kilogram":
                                        convertedVal = numericVal / 1000;
                                        break;
                                    case "Pound":
                                        convertedVal = numericVal / 453.592;
                                        break;
                                    case "Ounce":
                                        convertedVal = numericVal / 28.3495;
                                        break;
                                    case "Milligram":
                                        convertedVal = numericVal * 1000;
                                        break;
                                }
                                break;
                            }
                            // Area goes through square meters. Several factors are squared length
                            // factors, for example 0.3048² = 0.09290304 for Square foot and
                            // 0.0254² = 0.00064516 for Square inch. These labels use a lowercase
                            // second word and must match the spinner text exactly.
                            case 5: {
                                // Convert from unit to square meters
                                switch (fromUnit) {
                                    case "Square meter":
                                        break;
                                    case "Square kilometer":
                                        numericVal *= 1e6;
                                        break;
                                    case "Square centimeter":
                                        numericVal /= 10000;
                                        break;
                                    case "Square millimeter":
                                        numericVal /= 1e6;
                                        break;
                                    case "Square mile":
                                        numericVal *= 2.58998811e6;
                                        break;
                                    case "Square yard":
                                        numericVal *= 0.83612736;
                                        break;
                                    case "Square foot":
                                        numericVal *= 0.09290304;
                                        break;
                                    case "Square inch":
                                        numericVal *= 0.00064516;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from square meters to the desired unit
                                switch (toUnit) {
                                    case "Square meter":
                                        convertedVal = numericVal;
                                        break;
                                    case "Square kilometer":
                                        convertedVal = numericVal / 1e6;
                                        break;
                                    case "Square centimeter":
                                        convertedVal = numericVal * 10000;
                                        break;
                                    case "Square millimeter":
                                        convertedVal = numericVal * 1e6;
                                        break;
                                    case "Square mile":
                                        convertedVal = numericVal / 2.58998811e6;
                                        break;
                                    case "Square yard":
                                        convertedVal = numericVal / 0.83612736;
                                        break;
                                    case "Square foot":
                                        convertedVal = numericVal / 0.09290304;
                                        break;
                                    case "Square inch":
                                        convertedVal = numericVal / 0.00064516;
                                        break;
                                }
                                break;
                            }
                            // Time goes through seconds. Day and Week multiply by the int products
                            // 86400 and 604800, which are widened to double when applied.
                            case 7: {
                                // Convert from unit to seconds
                                switch (fromUnit) {
                                    case "Second":
                                        break;
                                    case "Minute":
                                        numericVal *= 60;
                                        break;
                                    case "Hour":
                                        numericVal *= 3600;
                                        break;
                                    case "Day":
                                        numericVal *= 24 * 3600;
                                        break;
                                    case "Week":
                                        numericVal *= 7 * 24 * 3600;
                                        break;
                                    case "Month":
                                        // 2.6298e6 seconds is one twelfth of the 365.25-day year
                                        // used for Year: 31557600 / 12 = 2629800, an average month
                                        // of 30.4375 days.
                                        numericVal *= 2.6298e6;
                                        break;
                                    case "Year":
                                        numericVal *= 365.25 * 24 * 3600;
                                        break;
                                    case "Millisecond":
                                        numericVal /= 1000;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from seconds to the desired unit
                                switch (toUnit) {
                                    case "Second":
                                        convertedVal = numericVal;
                                        break;
                                    case "Minute":
                                        convertedVal = numericVal / 60;
                                        break;
                                    case "Hour":
                                        convertedVal = numericVal / 3600;
                                        break;
                                    case "Day":
                                        // The parentheses make the divisor the single product
                                        // 86400. Without them the value would be divided by 24 and
                                        // then multiplied by 3600.
                                        convertedVal = numericVal / (24 * 3600);
                                        break;
                                    case "Week":
                                        convertedVal = numericVal / (7 * 24 * 3600);
                                        break;
                                    case "Month":
                                        convertedVal = numericVal / 2.6298e6;
                                        break;
                                    case "Year":
                                        convertedVal = numericVal / (365.25 * 24 * 3600);
                                        break;
                                    // For example, 1.5 Second → 1500.0 Millisecond.
                                    case "Millisecond":
                                        convertedVal = numericVal * 1000;
                                        break;
                                }
                                break;
                            }
                            // Temperature scales have different zero points, so scaling through
                            // one base factor cannot work; each source and target pair has its own
                            // formula.
                            case 13: {
                                // Convert directly between each pair of temperature scales
                                switch (fromUnit) {
                                    case "Celsius":
                                        switch (toUnit) {
                                            case "Fahrenheit":
                                                // For example, 100 Celsius → 100 × 9 / 5 + 32 =
                                                // 212.0 Fahrenheit.
                                                convertedVal = ((numericVal * 9) / 5) + 32;
                                                break;
                                            case "Kelvin":
                                                convertedVal = numericVal + 273.15;
                                                break;
                                            default:
                                                // Any other target, including the same scale,
                                                // returns the input unchanged.
                                                convertedVal = numericVal;
                                                break;
                                        }
                                        break;
                                    case "Fahrenheit":
                                        switch (toUnit) {
                                            case "Celsius":
                                                convertedVal = ((numericVal - 32) * 5) / 9;
                                                break;
                                            case "Kelvin":
                                                // Adding 459.67 measures from absolute zero before
                                                // scaling by 5/9. For example, 32 Fahrenheit → (32 +
                                                // 459.67) × 5 / 9 = 273.15 Kelvin.
                                                convertedVal = ((numericVal + 459.67) * 5) / 9;
                                                break;
                                            default:
                                                convertedVal = numericVal;
                                                break;
                                        }
                                        break;
                                    case "Kelvin":
                                        switch (toUnit) {
                                            case "Celsius":
                                                convertedVal = numericVal - 273.15;
                                                break;
                                            case "Fahrenheit":
                                                // For example, 0 Kelvin → 0 × 9 / 5 − 459.67 =
                                                // −459.67 Fahrenheit.
                                                convertedVal = ((numericVal * 9) / 5) - 459.67;
                                                break;
                                            default:
                                                convertedVal = numericVal;
                                                break;
                                        }
                                        break;
                                    default:
                                        // An unknown source scale gives 0 regardless of the
                                        // target.
                                        convertedVal = 0;
                                        break;
                                }
                                break;
                            }
                            // Pressure goes through pascals. 1 Atmosphere → 101325 Pa, which is
                            // 101325 / 6894.76 ≈ 14.696 Pound per square inch or 1.01325 Bar.
                            case 3: {
                                // Convert from unit to pascals
                                switch (fromUnit) {
                                    case "Pascal":
                                        break;
                                    case "Kilopascal":
                                        numericVal *= 1000;
                                        break;
                                    case "Megapascal":
                                        numericVal *= 1e6;
                                        break;
                                    case "Millibar":
                                        numericVal *= 100;
                                        break;
                                    case "Bar":
                                        numericVal *= 100000;
                                        break;
                                    case "Atmosphere":
                                        numericVal *= 101325;
                                        break;
                                    case "Pound per square inch":
                                        numericVal *= 6894.76;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from pascals to the desired unit
                                switch (toUnit) {
                                    case "Pascal":
                                        convertedVal = numericVal;
                                        break;
                                    case "Kilopascal":
                                        convertedVal = numericVal / 1000;
                                        break;
                                    case "Megapascal":
                                        convertedVal = numericVal / 1e6;
                                        break;
                                    case "Millibar":
                                        convertedVal = numericVal / 100;
                                        break;
                                    case "Bar":
                                        convertedVal = numericVal / 100000;
                                        break;
                                    case "Atmosphere":
                                        convertedVal = numericVal / 101325;
                                        break;
                                    case "Pound per square inch":
                                        convertedVal = numericVal / 6894.76;
                                        break;
                                }
                                break;
                            }
                            // Number bases convert through a decimal value. Parsing digits in
                            // another base can throw NumberFormatException. The catch shows a
                            // toast and returns before any result view is touched, so an earlier
                            // result stays on screen and the keyboard stays open.
                            case 4: {
                                try {
                                    // Convert from unit to decimal
                                    switch (fromUnit) {
                                        // Decimal keeps any fraction; the other source bases drop
                                        // it by casting before the digits are read.
                                        case "Decimal":
                                            break;
                                        case "Binary":
                                            // The number is truncated to an int, turned back into
                                            // text and read as base 2, so 101 becomes 5 and 101.9
                                            // also becomes 5. A digit other than 0 or 1, as in
                                            // 102, throws into the catch. A leading minus is kept,
                                            // so -101 becomes -5.
                                            numericVal = Integer.parseInt(String.valueOf((int) numericVal), 2);
                                            break;
                                        case "Octal":
                                            // Works like binary but in base 8: 17 becomes 15,
                                            // while 18 throws because 8 is not an octal digit.
                                            numericVal = Integer.parseInt(String.valueOf((int) numericVal), 8);
                                            break;
                                        case "Hexadecimal":
                                            // The input pattern admits only decimal digits, so hex
                                            // input can only use 0–9, and letters are rejected
                                            // before this point. 10 is read as 16 and 255 as 597.
                                            // A long is used here, so longer digit strings fit
                                            // than in the int-based binary and octal cases.
                                            numericVal = Long.parseLong(String.valueOf((long) numericVal), 16);
                                            break;
                                        default:
                                            numericVal = 0;
                                            break;
                                    }
// Convert from decimal to the desired unit; binary and octal digits are shown read in base 10
                                    switch (toUnit) {
                                        case "Decimal":
                                            convertedVal = numericVal;
                                            break;
                                        case "Binary":
                                            // Produces the binary digits and reads them back as a
                                            // decimal long, so the number is displayed as those
                                            // digits. For example, 5 → "101" → 101, shown as
                                            // 101.0. Values of 2^19 = 524288 or more give 20 or
                                            // more digits, and negative values give 64. Both
                                            // exceed the long range and throw into the catch.
                                            convertedVal = Long.parseLong(Long.toBinaryString((long) numericVal));
                                            break;
                                        case "Octal":
                                            // Uses the same digit trick in base 8: 8 → "10" → 10.
                                            // Negative values give 22 octal digits and throw into
                                            // the catch.
                                            convertedVal = Long.parseLong(Long.toOctalString((long) numericVal));
                                            break;
                                        case "Hexadecimal":
                                            // The hex string is parsed straight back in base 16,
                                            // so for non-negative input convertedVal equals the
                                            // truncated decimal value. The hex text itself is
                                            // produced only when the result is displayed. A
                                            // negative value gives 16 hex digits starting at 8 or
                                            // above, which parseLong rejects as out of range.
                                            convertedVal = Long.parseLong(Long.toHexString((long) numericVal), 16);
                                            break;
                                    }
                                } catch (NumberFormatException e) {
                                    Toast.makeText(activity, "Please enter a valid number.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                break;
                            }
                            // Force and energy use parallel arrays instead of switches. units[i]
                            // names a unit and factors[i] is its size in the base unit, newtons
                            // here.
                            case 9: {
                                // Convert from unit to newtons
                                double[] factors = {1, 1000, 4.44822, 0.2780139}; // newton, kilonewton, pound-force, ounce-force
                                String[] units = {"Newton", "Kilonewton", "Pound-force", "Ounce-force"};
                                // Both indices start at -1 and are set in one pass. Every spinner
                                // label must appear in units, because an index left at -1 is used
                                // directly as an array index; that throws
                                // ArrayIndexOutOfBoundsException, which this handler does not
                                // catch.
                                int fromIndex = -1, toIndex = -1;

                                // For example, 2 Kilonewton to Pound-force gives fromIndex 1 and
                                // toIndex 2, so 2 × 1000 / 4.44822 ≈ 449.6.
                                for (int i = 0; i < units.length; i++) {
                                    if (units[i].equals(fromUnit)) fromIndex = i;
                                    if (units[i].equals(toUnit)) toIndex = i;
                                }

// Convert from the source unit to newtons
                                numericVal *= factors[fromIndex];

// Convert from newtons to the target unit
                                convertedVal = numericVal / factors[toIndex];
                                break;
                            }
                            // Energy uses the same parallel-array lookup with joules as the base.
                            // For example, 1 Kilowatt-hour to Kilocalorie gives 3.6e6 / 4184 ≈
                            // 860.4.
                            case 14: {
                                // Convert from unit to joules
                                double[] factors = {1, 1000, 4.184, 4184, 3600, 3.6e6}; // joule, kilojoule, calorie, kilocalorie, watt-hour, kilowatt-hour
                                // Names must stay in the same order as factors, because the
                                // position found by the loop picks the factor.
                                String[] units = {"Joule", "Kilojoule", "Calorie", "Kilocalorie", "Watt-hour", "Kilowatt-hour"};
                                int fromIndex = -1, toIndex = -1;

                                // When source and target are the same label, both indices get the
                                // same position and the result equals the input up to rounding.
                                for (int i = 0; i < units.length; i++) {
                                    if (units[i].equals(fromUnit)) fromIndex = i;
                                    if (units[i].equals(toUnit)) toIndex = i;
                                }

// Convert from the source unit to joules
                                numericVal *= factors[fromIndex];

// Convert from joules to the target unit
                                convertedVal = numericVal / factors[toIndex];
                                break;
                            }
                            // Power goes through watts. For example, 1 Horsepower → 745.7 W →
                            // 0.7457 Kilowatt.
                            case 10: {
                                // Convert from unit to watts
                                switch (fromUnit) {
                                    case "Watt":
                                        break;
                                    case "Kilowatt":
                                        numericVal *= 1000;
                                        break;
                                    case "Horsepower":
                                        numericVal *= 745.7;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from watts to the desired unit
                                switch (toUnit) {
                                    case "Watt":
                                        convertedVal = numericVal;
                                        break;
                                    case "Kilowatt":
                                        convertedVal = numericVal / 1000;
                                        break;
                                    case "Horsepower":
                                        convertedVal = numericVal / 745.7;
                                        break;
                                }
                                break;
                            }
                            // Speed goes through meters per second.
                            case 11: {
                                // Convert from unit to meters per second
                                switch (fromUnit) {
                                    case "Meter per second":
                                        break;
                                    case "Kilometer per hour":
                                        // Dividing by 3.6 converts km/h, since 1000 m / 3600 s =
                                        // 1/3.6. For example, 36 Kilometer per hour → 10 m/s → 10
                                        // / 0.44704 ≈ 22.37 Mile per hour.
                                        numericVal /= 3.6;
                                        break;
                                    case "Mile per hour":
                                        numericVal *= 0.44704;
                                        break;
                                    case "Foot per second":
                                        numericVal *= 0.3048;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from meters per second to the desired unit
                                switch (toUnit) {
                                    case "Meter per second":
                                        convertedVal = numericVal;
                                        break;
                                    case "Kilometer per hour":
                                        convertedVal = numericVal * 3.6;
                                        break;
                                    case "Mile per hour":
                                        convertedVal = numericVal / 0.44704;
                                        break;
                                    case "Foot per second":
                                        convertedVal = numericVal / 0.3048;
                                        break;
                                }
                                break;
                            }
                            // Repeats the length table case for case, so Distance and Length give
                            // the same results for the same labels.
                            case 12: {
                                // Convert from unit to meters
                                switch (fromUnit) {
                                    case "Meter":
                                        break;
                                    case "Kilometer":
                                        numericVal *= 1000;
                                        break;
                                    case "Centimeter":
                                        numericVal /= 100;
                                        break;
                                    case "Millimeter":
                                        numericVal /= 1000;
                                        break;
                                    case "Mile":
                                        numericVal *= 1609.34;
                                        break;
                                    case "Yard":
                                        numericVal *= 0.9144;
                                        break;
                                    case "Inch":
                                        numericVal *= 0.0254;
                                        break;
                                    case "Foot":
                                        numericVal *= 0.3048;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from meters to the desired unit
                                switch (toUnit) {
                                    case "Meter":
                                        convertedVal = numericVal;
                                        break;
                                    case "Kilometer":
                                        convertedVal = numericVal / 1000;
                                        break;
                                    case "Centimeter":
                                        convertedVal = numericVal * 100;
                                        break;
                                    case "Millimeter":
                                        convertedVal = numericVal * 1000;
                                        break;
                                    case "Mile":
                                        convertedVal = numericVal / 1609.34;
                                        break;
                                    case "Yard":
                                        convertedVal = numericVal / 0.9144;
                                        break;
                                    case "Inch":
                                        convertedVal = numericVal / 0.0254;
                                        break;
                                    case "Foot":
                                        convertedVal = numericVal / 0.3048;
                                        break;
                                }
                                break;
                            }
                            // Angle goes through radians.
                            case 8: {
                                // Convert from unit to radians
                                switch (fromUnit) {
                                    case "Radian":
                                        break;
                                    case "Degree":
                                        // A full turn is 360 degrees or 400 gradians, both equal
                                        // to 2π radians. For example, 90 Degree → π/2 → π/2 × 200
                                        // / π = 100.0 Gradian.
                                        numericVal = numericVal * Math.PI / 180;
                                        break;
                                    case "Gradian":
                                        numericVal = numericVal * Math.PI / 200;
                                        break;
                                    default:
                                        numericVal = 0;
                                        break;
                                }
// Convert from radians to the desired unit
                                switch (toUnit) {
                                    case "Radian":
                                        convertedVal = numericVal;
                                        break;
                                    case "Degree":
                                        convertedVal = numericVal * 180 / Math.PI;
                                        break;
                                    case "Gradian":
                                        convertedVal = numericVal * 200 / Math.PI;
                                        break;
                                }
                                break;
                            }
                            // Reached when categoryIndex is -1. convertedVal stays 0, so 0.0 is
                            // displayed.
                            default:
                        }

                        // Only a Numbers conversion to Hexadecimal is shown as uppercase hex
                        // digits of the truncated value, for example 255 → "FF". Every other
                        // result uses String.valueOf(double), which shows 5.0 for 5 and switches
                        // to scientific form at 1e7 or more, or below 1e-3, for example 1.0E7 or
                        // 1.0E-4.
                        activity.resultValueText.setText(categoryIndex == 4 && toUnit.equals("Hexadecimal") ? Long.toHexString((long) convertedVal).toUpperCase() : String.valueOf(convertedVal));
                        // Each successful conversion makes the three result views visible; nothing
                        // in this handler hides them again.
                        activity.resultValueText.setVisibility(View.VISIBLE);
                        activity.resultCard.setVisibility(View.VISIBLE);
                        activity.resultLabelText.setVisibility(View.VISIBLE);
                        // Closes the soft keyboard after a conversion so it does not cover the
                        // result. It is closed through the window token of whichever view
                        // currently has focus.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        View focusedView = activity.getCurrentFocus();

                        // getCurrentFocus returns null when no view in the window has focus, and
                        // then there is no token to close the keyboard with.
                        if (focusedView != null) imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

                    } else {
                        // Reached when the text fails the number pattern. No conversion runs and
                        // no view changes.
                        Toast.makeText(activity, "Please enter a valid number.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Reached when previousValue is empty, whatever the input field holds.
                    Toast.makeText(activity, "Please enter a value to convert!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Finishes the hosting converter activity.
            case 1: {
                activity.finish();
                break;
            }
            // Starts Go_PremiumActivity on top of the converter without finishing it.
            case 2: {
                activity.startActivity(new Intent(activity, Go_PremiumActivity.class));
                break;
            }
            // Any action code other than 0, 1 or 2, including negatives, opens SettingsActivity.
            default: {
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            }
        }
    }
}
