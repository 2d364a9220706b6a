/*
 * Handles a submit click. It reads the spinner's chosen item and the radio group state, turns them
 * into an OptionSelection, and asks the dialog to run a "create" action with the view model and a
 * CreateTask that carries the text field and that selection.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.List;

public final class SubmitClickListener implements View.OnClickListener {
    public final List items;
    public final Spinner spinner;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton;
    public final ScoreEntryDialog dialog;
    public final SubmitViewModel viewModel;
    public final EditText editText;

    public SubmitClickListener(SubmitViewModel viewModel, ScoreEntryDialog dialog, EditText editText, RadioButton radioButton, RadioGroup radioGroup, Spinner spinner, List items) {
        this.items = items;
        this.spinner = spinner;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.dialog = dialog;
        this.viewModel = viewModel;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        int selectedItemPosition = this.spinner.getSelectedItemPosition();
        List list = this.items;
        // If getOrNull yields null for the selected position, the first list item is used instead,
        // so item is null only when both helpers return null.
        SpinnerItem item = (SpinnerItem) ListUtils.getOrNull(selectedItemPosition, list);
        if (item == null) {
            item = (SpinnerItem) ListUtils.firstOrNull(list);
        }

        // An option id is sent only when the given radio button is the checked one and an item
        // exists; otherwise NoSelectedOption is used.
        OptionSelection selection = (this.radioGroup.getCheckedRadioButtonId() == this.radioButton.getId() && item != null) ? new SelectedOption(item.id) : NoSelectedOption.INSTANCE;

        ScoreEntryDialog scoreEntryDialog = this.dialog;
        CreateTask createTask = new CreateTask(scoreEntryDialog, this.editText, selection, null, 2);
        scoreEntryDialog.runAction("create", this.viewModel, createTask);
    }
}
