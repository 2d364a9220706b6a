/*
 * Links the details form's seven text fields to the view model's text values in both directions,
 * and enables or disables the five main fields from the view model's editing flag. Nothing is
 * bound until executePendingBindings runs with bit 0x200 set in dirtyFlags and a view model
 * assigned, so the caller sets viewModel, the lifecycle owner and the flag first. Every rebind
 * first undoes the last one: the recorded observers are removed and the text watchers detached,
 * and then bindText fills and watches each field again. A typed change goes into the matching
 * MutableLiveData, and refreshDetailsState(false) is called at once.
 */
package mivirio.cvbuilder.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.views.CvTextInputEditText;
import unnamed.DetailsViewModel;

/**
 * Binding for res/layout/fragment_details.xml. Field N shows the view model's text N (intro,
 * projects, third, career, fifth, then the two dates) and writes what is typed back to it, which
 * saves the section; the fields take input only while the view model is editing.
 */
public final class FragmentDetailsBinding {

    /** The assistant card: its container and icon. */
    public static final class AiAssistantCard {
        public final View container;
        public final View icon;

        AiAssistantCard(View container, View icon) {
            this.container = container;
            this.icon = icon;
        }
    }

    /** One observation of a view-model value, removed when the view goes. */
    public static final class WeakListener {
        /**
         * Kept so that unregister removes exactly the observer that observe attached to this
         * LiveData, and leaves any other observers on it alone.
         */
        private final LiveData data;
        private final Observer observer;

        WeakListener(LiveData data, Observer observer) {
            this.data = data;
            this.observer = observer;
        }

        public void unregister() {
            data.removeObserver(observer);
        }
    }

    public final View root;
    public final TextView aiHeader;
    public final AiAssistantCard aiAssistant;
    public final Button aiRewriteButton;
    public final TextInputLayout field1Layout;
    public final CvTextInputEditText field1Edit;
    public final TextInputLayout field2Layout;
    public final CvTextInputEditText field2Edit;
    public final TextInputLayout field3Layout;
    public final TextInputEditText field3Edit;
    public final TextInputLayout field4Layout;
    public final CvTextInputEditText field4Edit;
    public final TextInputLayout field5Layout;
    public final TextInputEditText field5Edit;
    public final TextInputLayout startDateLayout;
    public final TextInputEditText startDateEdit;
    public final TextInputLayout endDateLayout;
    public final TextInputEditText endDateEdit;
    public final TextView underlinedLink;
    public final View bottomContainer;
    public final Button actionButton;
    /**
     * Every observation made by the latest rebind. executePendingBindings unregisters and clears
     * them before binding again, so observers do not pile up across rebinds.
     */
    public final List<WeakListener> listeners = new ArrayList<>();
    public DetailsViewModel viewModel;
    /** Bit 0x200: the view model changed and the fields are rebound on the next executePendingBindings. */
    public long dirtyFlags;
    /**
     * Owner for every observation made in observe. It must be set before executePendingBindings,
     * because each observation takes whatever owner is set at that moment.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Undo actions for the text watchers that bindText added. They are run and cleared at the
     * start of each rebind, so each field keeps only one watcher.
     */
    private final List<Runnable> watcherRemovals = new ArrayList<>();

    private FragmentDetailsBinding(View root) {
        this.root = root;
        aiHeader = root.findViewById(R.id.details_ai_header);
        aiAssistant = new AiAssistantCard(root.findViewById(R.id.details_ai_assistant), root.findViewById(R.id.details_ai_assistant_icon));
        aiRewriteButton = root.findViewById(R.id.details_ai_rewrite_button);
        field1Layout = root.findViewById(R.id.details_field1_layout);
        field1Edit = root.findViewById(R.id.details_field1_edit);
        field2Layout = root.findViewById(R.id.details_field2_layout);
        field2Edit = root.findViewById(R.id.details_field2_edit);
        field3Layout = root.findViewById(R.id.details_field3_layout);
        field3Edit = root.findViewById(R.id.details_field3_edit);
        field4Layout = root.findViewById(R.id.details_field4_layout);
        field4Edit = root.findViewById(R.id.details_field4_edit);
        field5Layout = root.findViewById(R.id.details_field5_layout);
        field5Edit = root.findViewById(R.id.details_field5_edit);
        startDateLayout = root.findViewById(R.id.details_start_date_layout);
        startDateEdit = root.findViewById(R.id.details_start_date_edit);
        endDateLayout = root.findViewById(R.id.details_end_date_layout);
        endDateEdit = root.findViewById(R.id.details_end_date_edit);
        underlinedLink = root.findViewById(R.id.details_underlined_link);
        bottomContainer = root.findViewById(R.id.details_bottom_container);
        actionButton = root.findViewById(R.id.details_action_button);
    }

    public static FragmentDetailsBinding bind(View rootView) {
        return new FragmentDetailsBinding(rootView);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /** The view model property (id 2) changed. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void requestRebind() {
    }

    public void executePendingBindings() {
        long dirty;
        // The flags are taken and reset together under this object's lock. They are cleared even
        // when the checks below return early, so a skipped rebind needs the bit set again.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        DetailsViewModel model = viewModel;
        // Worked case: dirtyFlags 0x200 with a view model set rebinds everything, while 0x100
        // alone, or 0x200 with viewModel still null, does nothing.
        if ((dirty & 0x200L) == 0 || model == null) {
            return;
        }
        // The previous bind's observers and watchers go first. Otherwise an old observer would
        // keep writing into the fields, and an old watcher would push each keystroke into the
        // previous model's values.
        for (WeakListener listener : listeners) {
            listener.unregister();
        }
        listeners.clear();
        for (Runnable removal : watcherRemovals) {
            removal.run();
        }
        watcherRemovals.clear();
        bindText(field1Edit, model.getIntroText());
        bindText(field2Edit, model.getProjectsText());
        bindText(field3Edit, model.getThirdText());
        bindText(field4Edit, model.getCareerText());
        bindText(field5Edit, model.getFifthText());
        bindText(startDateEdit, model.getStartDateText());
        bindText(endDateEdit, model.getEndDateText());
        // Only the five main fields follow the editing flag; the two date fields keep whatever
        // enabled state they already have.
        EditText[] fields = {field1Edit, field2Edit, field3Edit, field4Edit, field5Edit};
        observe(model.syncEnabledView, editing -> {
            for (EditText field : fields) {
                // Boolean.TRUE.equals treats a null flag as not editing, so the fields stay
                // disabled until the view model reports true.
                field.setEnabled(Boolean.TRUE.equals(editing));
            }
        });
    }

    /** Two-way: the value is shown in the field, and typing sets the value. */
    private void bindText(EditText field, MutableLiveData<String> value) {
        // As a generated binding does, the field shows the value at once: a field re-set before the
        // first delivery (an input type change re-sets its text) would otherwise type its stale text back.
        field.setText(value.getValue() == null ? "" : value.getValue());
        // When the value changes, the field is updated only if its text differs. The value's own
        // write-back from typing therefore does not set again the text it came from.
        observe(value, text -> {
            String shown = field.getText().toString();
            String next = text == null ? "" : (String) text;
            if (!shown.equals(next)) {
                field.setText(next);
            }
        });
        // The watcher is added after the initial setText above, so filling the field does not
        // count as typing and does not save the section.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String typed = s.toString();
                // Comparing with the current value ends the loop with the observer: text that the
                // observer just set equals the value, so it is neither written back nor saved. A
                // null value never equals typed text, so any change to such a field is stored.
                if (!typed.equals(value.getValue())) {
                    value.setValue(typed);
                    // Saved at once, as a picked date is (DispatchWrapper.restoreDate).
                    viewModel.refreshDetailsState(false);
                }
            }
        };
        field.addTextChangedListener(watcher);
        // The removal closes over this field and this watcher, so the next rebind detaches exactly
        // this watcher.
        watcherRemovals.add(() -> field.removeTextChangedListener(watcher));
    }

    private void observe(LiveData data, Observer observer) {
        // Each observation is started under lifecycleOwner and also recorded in listeners; that
        // record is what lets the next rebind remove it.
        data.observe(lifecycleOwner, observer);
        listeners.add(new WeakListener(data, observer));
    }
}
