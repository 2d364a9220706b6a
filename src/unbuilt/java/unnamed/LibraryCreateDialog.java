/*
 * Builds and shows the dialog for creating a resume library: a name field, a choice between
 * copying an existing library or starting blank, and a spinner of source libraries. The views are
 * assembled in code, and the dialog's show listener receives them together with the entry list.
 * launchInScope starts a coroutine on the repository for work tied to an open dialog. Padding
 * comes from dimension resources through the two helpers.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mivirio.cvbuilder.R;

public final class LibraryCreateDialog {
    public final ActivityBinding callbacks;
    public final HostActivity context;
    public final Function0 coroutineScope;
    public boolean layoutBuilt;
    public final PreviewBuilder previewBuilder;
    public final LibraryRepository repository;
    public final ResourceLoader resourceLoader;
    public final ResumeLibraryRepository sourceProvider;
    public final HexEncodeOptions templateStore;

    static {
        new LibraryCreateDialogCompanion(null);
    }

    /**
     * The coroutine-scope function and the preview builder are created here from the host
     * activity; the other collaborators are injected.
     */
    public LibraryCreateDialog(HostActivity context, LibraryRepository libraryRepository, ResumeLibraryRepository resumeLibraryRepository, HexEncodeOptions hexEncodeOptions, ActivityBinding activityBinding, ResourceLoader resourceLoader) {
        this.context = context;
        this.repository = libraryRepository;
        this.sourceProvider = resumeLibraryRepository;
        this.templateStore = hexEncodeOptions;
        this.callbacks = activityBinding;
        this.resourceLoader = resourceLoader;
        this.coroutineScope = new DispatchTask3(context, 17);
        this.previewBuilder = new PreviewBuilder(context);
    }

    public final int getMediumPadding() {
        return this.context.getResources().getDimensionPixelSize(R.dimen.padding_m);
    }

    public final int getLargePadding() {
        return this.context.getResources().getDimensionPixelSize(R.dimen.padding_m2);
    }

    /**
     * Launches a LaunchBlock carrying this object, the open dialog, the string and the mapper
     * through Builder3.launch$default on the repository. It returns the Job so a caller can cancel
     * it.
     */
    public final Job launchInScope(String str, AlertDialog2 alertDialog2, Mapper mapper) {
        return Builder3.launch$default(this.repository, null, null, new LaunchBlock(this, alertDialog2, str, mapper, null, 5), 3);
    }

    /**
     * list supplies both the spinner names and the initial selection.
     */
    public final void showCreateLibraryDialog(List<LibraryEntry> list) {
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(1);
        // The container gets large padding left and right, medium padding on top and none at the
        // bottom.
        linearLayout.setPadding(getLargePadding(), getMediumPadding(), getLargePadding(), 0);
        final EditText editText = new EditText(this.context);
        editText.setHint(this.context.getString(R.string.resume_library_name_hint));
        editText.setInputType(532481);
        editText.setSingleLine(true);
        editText.setImeOptions(6);
        final RadioGroup radioGroup = new RadioGroup(this.context);
        radioGroup.setOrientation(1);
        radioGroup.setPadding(radioGroup.getPaddingLeft(), getMediumPadding(), radioGroup.getPaddingRight(), radioGroup.getPaddingBottom());
        final RadioButton radioButton = new RadioButton(this.context);
        radioButton.setId(View.generateViewId());
        radioButton.setText(this.context.getString(R.string.resume_library_create_copy));
        // Copying is the preselected option when the dialog opens.
        radioButton.setChecked(true);
        final RadioButton radioButton2 = new RadioButton(this.context);
        radioButton2.setId(View.generateViewId());
        radioButton2.setText(this.context.getString(R.string.resume_library_create_blank));
        final Spinner spinner = new Spinner(this.context);
        Iterable iterable = list;
        // Names are copied in list order, so spinner position i matches list index i, which the
        // show listener relies on when it gets list2.
        ArrayList arrayList = new ArrayList(CollectionSizer.capacityFor(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            arrayList.add(((LibraryEntry) it2.next()).name);
        }
        spinner.setAdapter(new ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item, arrayList));
        // Finds the index of the first entry marked selected, or -1 when none is. Example: entries
        // A, B (selected), C give 1. An empty list or no selected entry gives -1.
        Iterator<LibraryEntry> it3 = list.iterator();
        int i = 0;
        while (true) {
            if (!it3.hasNext()) {
                i = -1;
                break;
            } else if (it3.next().selected) {
                break;
            } else {
                i++;
            }
        }
        // A result of -1 is shown as position 0, so the spinner never gets a negative selection.
        spinner.setSelection(i < 0 ? 0 : i);
        radioGroup.addView(radioButton);
        radioGroup.addView(radioButton2);
        linearLayout.addView(editText);
        linearLayout.addView(radioGroup);
        TextView textView = new TextView(this.context);
        textView.setText(this.context.getString(R.string.resume_library_select_source));
        textView.setPadding(textView.getPaddingLeft(), getMediumPadding(), textView.getPaddingRight(), textView.getPaddingBottom());
        linearLayout.addView(textView);
        linearLayout.addView(spinner);
        final TextView textView2 = textView;
        // The listener gets the spinner, the copy button and the source label, so changing the
        // radio choice can act on them.
        radioGroup.setOnCheckedChangeListener(new LibraryRadioListener(spinner, radioButton, textView2));
        LibraryAlertBuilder builder = new LibraryAlertBuilder(this.context);
        builder.setTitle(R.string.resume_library_create_title);
        ((DialogParams) builder.params).customView = linearLayout;
        // No click handler is given here; the show listener below receives the input views and the
        // list instead.
        builder.setPositiveButton(R.string.resume_library_create_action, null);
        builder.setNegativeButton(android.R.string.cancel, null);
        final List<LibraryEntry> list2 = list;
        AlertDialog2 alertDialog2 = builder.create();
        // The listener is set before show() so it is in place when the dialog first appears.
        alertDialog2.setOnShowListener(new LibraryDialogShowListener(alertDialog2, this, editText, radioButton, radioGroup, spinner, list2));
        alertDialog2.show();
    }
}
