/*
 * Handles the confirm click of a library-creation dialog: it reads the spinner, radio group and
 * text field captured in the constructor and hands a create request to the presenter. Every click
 * reads the widgets' current state afresh.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.List;

public final class SearchClickListener implements View.OnClickListener {
    public final List items;
    public final Spinner spinner;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton;
    public final LibraryCreateDialog presenter;
    public final AlertDialog2 navigator;
    public final EditText searchInput;


    public SearchClickListener(AlertDialog2 navigator, LibraryCreateDialog presenter, EditText searchInput, RadioButton radioButton, RadioGroup radioGroup, Spinner spinner, List items){
        this.items = items;
        this.spinner = spinner;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.presenter = presenter;
        this.navigator = navigator;
        this.searchInput = searchInput;
    }

    @Override
    public final void onClick(View view) {
        int selectedItemPosition = this.spinner.getSelectedItemPosition();
        List libraryNames = this.items;
        // Takes the entry at the spinner's selected position and falls back to the first item when
        // that yields nothing, as with no selection (position -1); an empty list leaves it null.
        LibraryEntry libraryName = (LibraryEntry) CollectionUtils.getOrNull(selectedItemPosition, libraryNames);
        if (libraryName == null) {
            libraryName = (LibraryEntry) CollectionUtils.firstOrNull(libraryNames);
        }

        int checkedRadioButtonId = this.radioGroup.getCheckedRadioButtonId();

        RadioButton radioButton = this.radioButton;
        CompatUtils kind;

        // A library kind is sent only when an entry exists and the given radio button is the
        // checked one; otherwise it is NoLibraryKind, so an empty list always gives NoLibraryKind.
        if (libraryName != null && checkedRadioButtonId == radioButton.getId()) {
            kind = new SelectedLibraryKind(libraryName.id);
        } else {
            kind = NoLibraryKind.INSTANCE;
        }

        LibraryCreateDialog presenter = this.presenter;
        // Launches the request under the tag create together with the navigator; the trailing null
        // and 2 are passed to CreateTask as they stand.
        CreateTask request = new CreateTask(presenter, this.searchInput, kind, null, 2);
        presenter.launchInScope("create", this.navigator, request);
    }
}
