/*
 * Extends the Material text input so that an input method's plain-text commits can go through the
 * view's content-receiving path, and so that undo, redo and text set from code bypass any
 * CounterLengthFilter. filteringInProgress is raised around super.a, undo/redo and setText, and
 * each time it is put back to its earlier value, so nested calls keep the outer state.
 * receiveBulkCommits decides whether onCreateInputConnection wraps the platform connection in a
 * ContentInputConnection that is given this view.
 */
package mivirio.cvbuilder.views;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import unnamed.ContentInputConnection;
import unnamed.CounterLengthFilter;
import unnamed.WordSplitter;

public final class CvTextInputEditText extends TextInputEditText {
  private boolean filteringInProgress;

  /**
   * False by default, and while it is false the platform input connection is returned unwrapped.
   */
  private boolean receiveBulkCommits;

  public CvTextInputEditText(Context context) {
    this(context, null, 6);
  }

  public CvTextInputEditText(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 4);
  }

  /**
   * Bit 2 of defaultsMask discards attributeSet. The one-argument constructor passes 6, and 6 & 2
   * = 2, so null is used. The two-argument constructor passes 4, and 4 & 2 = 0, so its attributes
   * are kept. The default style attribute is 0 in every case.
   */
  public CvTextInputEditText(Context context, AttributeSet attributeSet, int defaultsMask) {
    super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
  }

  @Override
  public ContentInfoCompat a(ContentInfoCompat contentInfo) {
    contentInfo.getClass();
    boolean wasFiltering = filteringInProgress;
    filteringInProgress = true;
    try {
      return super.a(contentInfo);
    } finally {
      filteringInProgress = wasFiltering;
    }
  }
  /**
   * A commit is taken over only when the editor has text, the sequence is not empty, i is 1 and no
   * composing span exists. A single character passes only when it replaces a selection and is one
   * of WordSplitter.SKIPPED_CHARS. For example, typing one listed character over a selected word
   * qualifies, but typing it at a collapsed caret returns false.
   */
  public boolean commitContent(int i, CharSequence charSequence) {
    ContentInfoCompat.BuilderCompat builder;
    Editable text = getText();
    if (text != null && charSequence.length() != 0 && i == 1 && BaseInputConnection.getComposingSpanStart(text) < 0) {
      if (charSequence.length() == 1) {
        if (getSelectionStart() == getSelectionEnd()) {
          return false;
        }
        char charAt = charSequence.charAt(0);
        if (!WordSplitter.SKIPPED_CHARS.contains(Character.valueOf(charAt))) {
          return false;
        }
      }
      // The text is wrapped as a clip with an empty label, and the same source value 1 is given on
      // both API paths.
      ClipData newPlainText = ClipData.newPlainText("", charSequence);
      // API 31 and later use the platform-backed builder, while older releases fill the compat
      // builder's fields directly.
      if (Build.VERSION.SDK_INT >= 31) {
        builder = new ContentInfoCompat.BuilderCompat31Impl(newPlainText, 1);
      } else {
        ContentInfoCompat.BuilderCompatImpl compatBuilder = new ContentInfoCompat.BuilderCompatImpl();
        compatBuilder.b = newPlainText;
        compatBuilder.c = 1;
        builder = compatBuilder;
      }
      // True is returned only when performReceiveContent returns null. Any other result means the caller performs
      // the usual commit.
      if (ViewCompat.performReceiveContent(this, builder.build()) == null) {
        return true;
      }
    }
    return false;
  }
  
  public boolean getReceiveBulkCommits$app() {
    return receiveBulkCommits;
  }
  @Override
  public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
    editorInfo.getClass();
    InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
    if (onCreateInputConnection == null) {
      return null;
    }
    if (!receiveBulkCommits) {
      return onCreateInputConnection;
    }
    return new ContentInputConnection(onCreateInputConnection, this);
  }
  @Override
  public boolean onTextContextMenuItem(int id) {
    switch (id) {
      // Undo and redo run with every CounterLengthFilter removed, while the other filters still
      // apply.
      // The original array is put back afterwards, even if the call throws.
      case android.R.id.undo:
      case android.R.id.redo:
        boolean wasFiltering = filteringInProgress;
        filteringInProgress = true;
        try {
          InputFilter[] inputFilterArr = getFilters();
          try {
            inputFilterArr.getClass();
            for (InputFilter inputFilter : inputFilterArr) {
              if (inputFilter instanceof CounterLengthFilter) {
                ArrayList arrayList = new ArrayList();
                for (InputFilter otherFilter : inputFilterArr) {
                  if (!(otherFilter instanceof CounterLengthFilter)) {
                    arrayList.add(otherFilter);
                  }
                }
                // Example: filters {A, CounterLengthFilter, B} become {A, B} for the call, and the
                // original three-element array is put back afterwards.
                Object[] array = arrayList.toArray(new InputFilter[0]);
                setFilters((InputFilter[]) array);
                // Stopping at the first match is enough, because the rebuilt array already drops
                // every CounterLengthFilter.
                break;
              }
            }
            return super.onTextContextMenuItem(id);
          } finally {
            // The identity check restores the array only when it was actually swapped.
            if (getFilters() != inputFilterArr) {
              setFilters(inputFilterArr);
            }
          }
        } finally {
          filteringInProgress = wasFiltering;
        }
      
// Every other menu item goes straight to the superclass with the filters unchanged.
default:
        return super.onTextContextMenuItem(id);
    }
  }
  public void setReceiveBulkCommits$app(boolean receiveBulkCommits) {
    this.receiveBulkCommits = receiveBulkCommits;
  }

  @Override
  public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
    // Text set from code skips CounterLengthFilter in the same way as undo and redo, and the
    // original filters come back in finally.
    boolean wasFiltering = filteringInProgress;
    filteringInProgress = true;
    try {
      InputFilter[] inputFilterArr = getFilters();
      try {
        inputFilterArr.getClass();
        for (InputFilter inputFilter : inputFilterArr) {
          if (inputFilter instanceof CounterLengthFilter) {
            ArrayList arrayList = new ArrayList();
            for (InputFilter otherFilter : inputFilterArr) {
              if (!(otherFilter instanceof CounterLengthFilter)) {
                arrayList.add(otherFilter);
              }
            }
            Object[] array = arrayList.toArray(new InputFilter[0]);
            setFilters((InputFilter[]) array);
            break;
          }
        }
        super.setText(charSequence, bufferType);
      } finally {
        if (getFilters() != inputFilterArr) {
          setFilters(inputFilterArr);
        }
      }
    } finally {
      filteringInProgress = wasFiltering;
    }
  }
}
