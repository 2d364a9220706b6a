/*
 * Wires ten section buttons and nine swap buttons to a SectionsViewModel, where table index i
 * stands for section i+1. setViewModel attaches the click handlers, a title observer for each
 * button, and one observer on the section index that decides which buttons show. setViewModel must
 * come after setLifecycleOwner, because every observation uses the owner set at that moment.
 */
package mivirio.cvbuilder.databinding;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;

import mivirio.cvbuilder.R;
import unnamed.SectionsViewModel;

/**
 * Binding for res/layout/fragment_sections.xml: button N shows section N's title while N sections
 * are saved, and one more button (while the menu type has a slot for it) opens the next section;
 * change button N (from 2) swaps sections N-1 and N. Clicks go to the view model.
 */
public final class FragmentSectionsBinding {
    private static final int[] SELECT_IDS = {
            R.id.section_select_button_1, R.id.section_select_button_2, R.id.section_select_button_3,
            R.id.section_select_button_4, R.id.section_select_button_5, R.id.section_select_button_6,
            R.id.section_select_button_7, R.id.section_select_button_8, R.id.section_select_button_9,
            R.id.section_select_button_10};
    /**
     * Index 0 is 0 and is never looked up: the first section has no change button, every loop
     * skips it with i > 0, and changeButtons[0] stays null.
     */
    private static final int[] CHANGE_IDS = {
            0, R.id.section_change_button_2, R.id.section_change_button_3, R.id.section_change_button_4,
            R.id.section_change_button_5, R.id.section_change_button_6, R.id.section_change_button_7,
            R.id.section_change_button_8, R.id.section_change_button_9, R.id.section_change_button_10};

    public final View root;
    public final View contentView;
    public final Button[] selectButtons = new Button[10];
    public final Button[] changeButtons = new Button[10];
    public SectionsViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    private FragmentSectionsBinding(View root) {
        this.root = root;
        this.contentView = root;
        for (int i = 0; i < 10; i++) {
            selectButtons[i] = root.findViewById(SELECT_IDS[i]);
            if (i > 0) changeButtons[i] = root.findViewById(CHANGE_IDS[i]);
        }
    }

    public static FragmentSectionsBinding bind(View rootView) {
        return new FragmentSectionsBinding(rootView);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public void setViewModel(SectionsViewModel model) {
        this.viewModel = model;
        for (int i = 0; i < 10; i++) {
            Button select = selectButtons[i];
            select.setOnClickListener(model::onSelectSectionTapped);
            ((androidx.lifecycle.MutableLiveData<String>) ((Object[]) model.getSectionTitles().getValue())[i])
                    .observe(lifecycleOwner, select::setText);
            if (i > 0) changeButtons[i].setOnClickListener(model::onSwitchSectionsTapped);
        }
        // The slot count is read once, when the view model is set, and the visibility observer
        // below compares against that number.
        int slots = ((Number) model.getSectionCount().getValue()).intValue();
        model.getSectionIndex().observe(lifecycleOwner, count -> {
            int shown = count == null ? 0 : count;
            for (int i = 0; i < 10; i++) {
                // Worked case: a section index of 3 with 10 slots shows select buttons 1 to 4
                // (three sections plus one to open the next) and change buttons 2 and 3. With only
                // 3 slots, the fourth select button stays hidden.
                selectButtons[i].setVisibility(i <= shown && i < slots ? View.VISIBLE : View.GONE);
                if (i > 0) changeButtons[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
            }
        });
    }
}
