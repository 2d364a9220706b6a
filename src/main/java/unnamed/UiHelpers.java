/*
 * Converts an ISO 8601 style date duration such as "P1Y6M" into one whole-number length, expressed
 * in the smallest unit the string mentions. The text is matched against a pattern with year,
 * month, week and day parts. DurationPartParser.PARSE_PART turns each part into a number, and the
 * parts are then folded into a single total. The result keeps the original text alongside the
 * length and the unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.reflect.KCallable;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.TtsSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public abstract class UiHelpers {

    /**
     * Malformed text gives length 0 with unit UNKNOWN instead of an exception; only a null
     * argument throws.
     */
    public static ParsedDuration parseIsoDuration(String original) {
        // Dereferencing the argument makes a null input fail here with a NullPointerException,
        // before any matching happens.
        original.getClass();
        // The lookahead rejects a bare "P". Parts must appear in Y, M, W, D order, and a time
        // section such as "PT5H" does not match.
        kotlin.text.MatchResult match = new kotlin.text.Regex("^P(?!$)(\\d+(?:\\.\\d+)?Y)?(\\d+(?:\\.\\d+)?M)" +
                "?(\\d+(?:\\.\\d+)?W)?(\\d+(?:\\.\\d+)?D)?$").matchEntire(original);
        Pair result;
        if (match != null) {
            DurationPartParser partParser = DurationPartParser.PARSE_PART;
            // A part missing from the text comes back from groupValues as an empty string, not
            // null.
            String yearPart = (String) match.getGroupValues().get(1);
            String monthPart = (String) match.getGroupValues().get(2);
            String weekPart = (String) match.getGroupValues().get(3);
            String dayPart = (String) match.getGroupValues().get(4);
            int years = ((Number) partParser.invoke(yearPart)).intValue();
            int months = ((Number) partParser.invoke(monthPart)).intValue();
            int weeks = ((Number) partParser.invoke(weekPart)).intValue();
            int days = ((Number) partParser.invoke(dayPart)).intValue();
            // the smallest unit present decides the unit of the whole duration
            ParsedDuration.Unit durationUnit;
            // A part that parses to zero counts as absent, so "P0D" matches yet ends up UNKNOWN
            // with length 0.
            if (days > 0) {
                durationUnit = ParsedDuration.Unit.DAY;
            } else if (weeks > 0) {
                durationUnit = ParsedDuration.Unit.WEEK;
            } else if (months > 0) {
                durationUnit = ParsedDuration.Unit.MONTH;
            } else if (years > 0) {
                durationUnit = ParsedDuration.Unit.YEAR;
            } else {
                durationUnit = ParsedDuration.Unit.UNKNOWN;
            }
            double lengthSum;
            switch (durationUnit) {
                case YEAR:
                    lengthSum = years;
                    break;
                case MONTH:
                    lengthSum = years * 12.0 + months;
                    break;
                case WEEK:
                    // Example: "P1Y2W" sums 2 + 52.142857… = 54.14, which rounds to 54 weeks.
                    lengthSum = weeks + (months * 4.345238095238096 + years * 52.142857142857146);
                    break;
                case DAY:
                    // Example: "P1M2D" gives 30 + 2 = 32 days, since this branch counts a month as
                    // 30 days and a year as 365.
                    lengthSum = weeks * 7.0 + (months * 30.0 + years * 365.0) + days;
                    break;
                case UNKNOWN:
                    lengthSum = 0.0;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only the WEEK branch can yield a fraction, so rounding to the nearest integer
            // matters just there.
            result = new Pair(MathKt.roundToInt(lengthSum), durationUnit);
        } else {
            // Text that fails the pattern, such as "1Y" without the leading P, lands here.
            result = new Pair(0, ParsedDuration.Unit.UNKNOWN);
        }
        // The original string is passed through unchanged, even when parsing produced UNKNOWN.
        return new ParsedDuration(((Number) result.getFirst()).intValue(), (ParsedDuration.Unit) result.getSecond(), original);
    }
}
