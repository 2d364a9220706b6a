/*
 * Configures Material text fields. One routine turns an edit text into a multiline field with a
 * character counter sized from its existing length limits, swaps each length filter for a
 * counter-aware one, attaches a text watcher and registers a handler for received text content.
 * The other routine replaces all of a field's filters with a single length limit. The counter
 * reads the filters present when it is set up, so any limit must already be installed by then.
 */
package unnamed;

import kotlin.text.StringsKt;

import com.revenuecat.purchases.LogLevel;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.views.CvTextInputEditText;

public abstract class AppUtils2 {

    /**
     * The counter limit comes only from length filters present at call time, so a limit added
     * later is not reflected in the counter.
     */
    public static final void setupMultilineCounter(TextInputLayout layout, CvTextInputEditText text) {
        text.setSingleLine(false);
        // text | multi-line | auto-correct | sentence capitalisation
        text.setInputType(180225);
        text.setReceiveBulkCommits$app(true);
        InputFilter[] filters = text.getFilters();
        filters.getClass();
        ArrayList<InputFilter> lengthFilters = new ArrayList<>();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                lengthFilters.add(filter);
            }
        }
        // Takes the smallest max among the length filters, so limits of 500 and 200 give 200; with
        // no length filter the result is null and the counter limit becomes -1.
        Iterator<InputFilter> iterator = lengthFilters.iterator();
        Integer maxLength;
        if (!iterator.hasNext()) {
            maxLength = null;
        } else {
            maxLength = ((InputFilter.LengthFilter) iterator.next()).getMax();
            while (iterator.hasNext()) {
                Integer candidate = ((InputFilter.LengthFilter) iterator.next()).getMax();
                if (maxLength.compareTo(candidate) > 0) {
                    maxLength = candidate;
                }
            }
        }
        layout.setCounterMaxLength(maxLength != null ? maxLength.intValue() : -1);
        // The counter is enabled only if the initial text already reaches the limit: with a limit
        // of 200, 150 characters leave it off, 200 turn it on, and -1 never does.
        layout.setCounterEnabled(layout.getCounterMaxLength() > 0 && text.length() >= layout.getCounterMaxLength());
        InputFilter[] currentFilters = text.getFilters();
        currentFilters.getClass();
        // Keeps every filter in its original order, rebuilding only the length filters with the
        // same max.
        ArrayList<InputFilter> replacedFilters = new ArrayList<>(currentFilters.length);
        for (InputFilter filter : currentFilters) {
            if (filter instanceof InputFilter.LengthFilter) {
                filter = new CounterLengthFilter(((InputFilter.LengthFilter) filter).getMax());
            }
            replacedFilters.add(filter);
        }
        text.setFilters(replacedFilters.toArray(new InputFilter[0]));
        text.addTextChangedListener(new CounterTextWatcher(layout, text));
        // The text may be null, in which case normalization is skipped.
        Editable editable = text.getText();
        if (editable != null) {
            EditableUtils.normalize(editable);
        }
        String[] mimeTypes = {"text/*"};
        ContentReceiveListener listener = new ContentReceiveListener(layout, text);
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        // On API 31 and above the platform listener is registered and the method returns; older
        // versions store the MIME types and listener as view tags instead.
        if (Build.VERSION.SDK_INT >= 31) {
            ViewCompat.setOnReceiveContentListener(text, mimeTypes, listener);
            return;
        }
        boolean validMimeType = !mimeTypes[0].startsWith("*");
        if (!validMimeType) {
            throw new IllegalArgumentException("A MIME type set here must not start with *: " + Arrays.toString(mimeTypes));
        }
        text.setTag(R.id.tag_on_receive_content_mime_types, mimeTypes);
        text.setTag(R.id.tag_on_receive_content_listener, listener);
    }

    /**
     * Replaces every existing filter, not only length filters, with one length limit; call it
     * before the counter setup so the counter sees this limit.
     */
    public static final void setMaxLength(TextInputEditText text, int maxLength) {
        text.getClass();
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
