/*
 * Drives the editing screen for one CV section. The section type comes from the navigation
 * arguments and picks which of five text fields appear, along with their hints, length limits and
 * keyboard types, and whether the AI header, assistant card or rewrite button is offered. A
 * DetailsViewModel built in onViewCreated holds the section text, and its syncEnabledView LiveData
 * decides when deferred work may run. Three deferred items survive recreation through the saved
 * instance state and are applied only once the section is editable: the focused field with its
 * selection, an accepted rewrite returned by AiAssistantActivity, and a pending assistant intro.
 * Date fields open a child dialog whose result comes back through a fragment result listener.
 */
package mivirio.cvbuilder.ui.details;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import mivirio.cvbuilder.databinding.FragmentDetailsBinding;
import unnamed.Event;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity;
import mivirio.cvbuilder.views.CvTextInputEditText;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import unnamed.CvAssistantGate;
import unnamed.ExperimentPromptResolver;
import unnamed.AiRewriteMetadata;
import unnamed.AiRewriteRequest;
import unnamed.Analytics;
import unnamed.LazyInit;
import unnamed.LazyValueFactory;
import unnamed.BackPressHandler;
import unnamed.CvMenuController;
import unnamed.PromptMenu;
import unnamed.DetailsViewModel;
import unnamed.DispatchWrapper;
import unnamed.EventTracker;
import unnamed.AppUtils2;
import unnamed.ToolbarUtils;
import unnamed.AppLanguage;
import unnamed.Language;
import unnamed.DetailsFragmentArgs;
import unnamed.PromptFlow;
import unnamed.RewriteEventFactory;
import unnamed.RewriteTracker;

/**
 * Implements BackPressHandler so the host can hide the rewrite comparison when back is pressed.
 */
public final class DetailsFragment extends Fragment implements BackPressHandler {
    /**
     * Section types that get the AI header; aiAssistantEnabled and onStart read it to choose the
     * AI controls. CONTACT and REFERENCES are absent, so those sections hide all three AI views.
     */
    public static final Set sectionsWithScanButton;
    public FragmentDetailsBinding binding;
    public DetailsViewModel viewModel;
    public MenuType menuType;
    /**
     * Extras of an accepted assistant result, held until applyAiRewriteResult can consume them;
     * saved under pending_ai_rewrite so a rewrite survives recreation.
     */
    public Bundle pendingAiRewrite;
    /**
     * Focus snapshot read back from the saved instance state in onCreate. restoreEditorState
     * reapplies it, and it is dropped only when the menu becomes visible or a resumed page is
     * hidden.
     */
    public Bundle savedEditorState;
    /**
     * Snapshot taken in onPause; onSaveInstanceState falls back to it when the fragment is no
     * longer added.
     */
    public Bundle pausedEditorState;
    /**
     * Set by setUserVisibleHint; editor state is saved or restored only while this is true.
     */
    public boolean userVisible;
    /**
     * Becomes true at the first onResume and gates the dropping of snapshots in
     * setUserVisibleHint.
     */
    public boolean resumed;
    /**
     * Read from the saved instance state; showAiIntroIfPending shows the intro once and then
     * clears it.
     */
    public boolean pendingAiAssistantIntro;
    /**
     * The arguments are parsed into DetailsFragmentArgs on first read, which happens in onCreate;
     * a fragment created without arguments throws here.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(DetailsFragmentArgs.class), () -> {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });
    /**
     * Read through getRepository; the same analytics object feeds the view model, the screen
     * events and the parsing of rewrite tracking data.
     */
    public final Lazy repository;
    public final Lazy menuController;
    public final Lazy appSettings;
    /**
     * The value is cached after the first read, so it reflects menuType at that moment. onCreate
     * sets menuType before onStart first reads this through shouldShowAiAssistant.
     */
    public final Lazy aiAssistantEnabled;
    public final Lazy adManager;
    public final ActivityResultLauncher editorResultLauncher;
    public final ActivityResultLauncher aiAssistantLauncher;

    static {
        new Companion(null);
        sectionsWithScanButton = SetsKt.setOf(new MenuType[]{MenuType.INTRO, MenuType.CAREER, MenuType.EDUCATION, MenuType.PROJECTS,
                MenuType.SKILLS, MenuType.USER_NAMED, MenuType.INTERESTS});
    }

    public DetailsFragment() {
        // The analytics logger, the CV menu controller (AppServices.fetchRequest) and the remote
        // config.
        repository = LazyKt.lazy(new LazyInit(13));
        menuController = LazyKt.lazy(new LazyValueFactory(5));
        appSettings = LazyKt.lazy(new LazyInit(10));
        // The assistant card is offered for the sections that have the AI header.
        Function0<Boolean> aiEnabledCallback = () -> sectionsWithScanButton.contains(menuType);
        aiAssistantEnabled = LazyKt.lazy(aiEnabledCallback);
        LazyValueFactory adManagerFactory = new LazyValueFactory(0);
        adManager = LazyKt.lazy(adManagerFactory);
        editorResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // An editor that saved changes returns RESULT_OK: the section is read again.
            if (result.getResultCode() == Activity.RESULT_OK && viewModel != null) {
                // The reload runs on the view model's scope, so it is tied to the view model's
                // lifetime and not to this view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.initializeContactInfo(continuation));
            }
        });
        aiAssistantLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The assistant's accepted rewrite comes back in the result's extras (AiAssistantClickListener).
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The extras are stored before being applied. If the section is not yet editable,
                // onResume or the syncEnabledView observer applies them later.
                pendingAiRewrite = result.getData().getExtras();
                applyAiRewriteResult();
            }
        });
    }

    // Bit 1 of flags forces the plain text input type, bit 2 selects the "next" IME action instead of "done".
    public static void configureTextInput(TextInputEditText field, int inputType, int flags) {
        // IME action 5 is EditorInfo.IME_ACTION_NEXT and 6 is IME_ACTION_DONE; 8193 is
        // TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_CAP_WORDS. Example: flags 3 gives capitalised words
        // with Next, flags 2 keeps the given type with Next, and flags 1 gives capitalised words
        // with Done.
        int imeOptions = (flags & 2) != 0 ? 5 : 6;
        field.setInputType((flags & 1) != 0 ? 8193 : inputType);
        field.setSingleLine(true);
        field.setImeOptions(imeOptions);
    }

    /**
     * Bits of mask zero a limit: 2 clears second, 4 clears third, and 8 clears fourth, which is
     * otherwise 2000. fifth is always 0, and bits 1 and 16 have no effect. Example: mask 16 with
     * 100, 100, 1000 gives 100, 100, 1000, 2000, 0, while mask 30 keeps only first.
     */
    public static void setFieldLimitsDefaults(DetailsFragment fragment, int first, int second, int third, int mask) {
        fragment.setFieldLimits(first, (mask & 2) != 0 ? 0 : second, (mask & 4) != 0 ? 0 : third, (mask & 8) == 0 ? 2000 : 0, 0);
    }

    /**
     * Uses the same mask bits as setFieldLimitsDefaults. The fourth hint is menu_details unless
     * bit 8 is set, and a zeroed hint becomes an empty string through getStringOrEmpty. Example:
     * mask 28 keeps the first two hints and blanks the other three.
     */
    public static void setFieldHintsDefaults(DetailsFragment fragment, int first, int second, int third, int mask) {
        fragment.setFieldHints(first, (mask & 2) != 0 ? 0 : second, (mask & 4) != 0 ? 0 : third,
                (mask & 8) == 0 ? mivirio.cvbuilder.R.string.menu_details : 0, 0);
    }

    /**
     * Turns a text field into a picker trigger. Input type 0 (TYPE_NULL) and a null key listener
     * block typing, and the soft keyboard never opens on focus.
     */
    public static void makeReadOnly(TextInputEditText field, Function0 openPicker) {
        field.setInputType(0);
        field.setKeyListener(null);
        field.setCursorVisible(false);
        field.setTextIsSelectable(false);
        field.setLongClickable(false);
        field.setShowSoftInputOnFocus(false);
        // Only the release opens the picker, and that touch is consumed, so one tap opens it once.
        // The click listener covers clicks that do not come from touch.
        field.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                openPicker.invoke();
                return true;
            }
            return false;
        });
        field.setOnClickListener(view -> openPicker.invoke());
    }

    /**
     * Throws between onDestroyView and the next onCreateView, while binding is null. Code that may
     * run in that window checks binding directly instead, as launchAiAssistant does.
     */
    public final FragmentDetailsBinding requireBinding() {
        FragmentDetailsBinding current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final Analytics getRepository() {
        return (Analytics) repository.getValue();
    }

    /**
     * Resource id 0 is the "no hint" value that the defaults helpers pass; it yields an empty
     * string instead of a resource lookup.
     */
    public final String getStringOrEmpty(int resId) {
        if (resId == 0) {
            return "";
        }
        String text = getString(resId);
        return text;
    }

    /**
     * Chooses the assistant card over the plain rewrite button. For an AI section it returns true
     * unless all three of these hold: the saved layout language is English, the section is INTRO
     * or CAREER, and the experiment has an assignment. Example: an English CAREER section with an
     * assignment gives false, so onStart shows the rewrite button; the same section in another
     * language gives true.
     */
    public final boolean shouldShowAiAssistant() {
        if ((Boolean) aiAssistantEnabled.getValue()) {
            AppServices services = AppServices.INSTANCE;
            ExperimentPromptResolver experiment = (ExperimentPromptResolver) AppServices.lazyAppVersion.getValue();
            MenuType currentType = this.menuType;
            if (currentType == null) {
                throw new IllegalStateException("lateinit property menuType has not been initialized");
            }
            Language language = Language.Companion.fromOrdinalOrEnglish(((CvMenuController) menuController.getValue()).getSavedLayoutIndex());
            if (language != Language.English || currentType != MenuType.INTRO && currentType != MenuType.CAREER || experiment.fetchAssignment() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the view is gone or the fragment is detached. The extras use the keys that
     * applyAiRewriteResult reads back from the returned extras. The resume id and section index
     * pin the rewrite to the entry that was open at launch.
     */
    public final void launchAiAssistant() {
        FragmentDetailsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DetailsViewModel model = this.viewModel;
                if (model == null) {
                    throw new IllegalStateException("lateinit property viewModel has not been initialized");
                }
                // The previous rewrite comparison is hidden before a new rewrite starts.
                model.getAssistantHintVisible().setValue(false);
                Intent intent = new Intent(activity, AiAssistantActivity.class);
                DetailsViewModel model1 = this.viewModel;
                if (model1 == null) {
                    throw new IllegalStateException("lateinit property viewModel has not been initialized");
                }
                intent.putExtra("AI_ASSISTANT_ACTIVITY_KEY_ORIGINAL_TEXT", model1.getText());
                MenuType currentType = this.menuType;
                if (currentType == null) {
                    throw new IllegalStateException("lateinit property menuType has not been initialized");
                }
                intent.putExtra("AI_ASSISTANT_ACTIVITY_KEY_MENU_TYPE", currentType);
                Lazy controllerLazy = this.menuController;
                // The active resume id is read at launch time; applyAiRewriteResult drops the
                // result if this id does not come back.
                intent.putExtra("ai_rewrite_target_resume", AppServices.getLogger().getActiveResumeId());
                CvMenuController controller = (CvMenuController) controllerLazy.getValue();
                MenuType currentType1 = this.menuType;
                if (currentType1 == null) {
                    throw new IllegalStateException("lateinit property menuType has not been initialized");
                }
                // The chosen index of the open entry travels with the request and returns under
                // ai_rewrite_target_section.
                intent.putExtra("ai_rewrite_target_section", controller.getChosenSectionIndex(currentType1));
                View icon = (ImageView) currentBinding.aiAssistant.icon;
                String transitionName = icon.getTransitionName();
                // A missing transition name becomes an empty shared-element name.
                String sharedName = transitionName == null ? "" : transitionName;
                // The icon is the shared element, so the assistant screen opens with a transition
                // from the card's icon.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, icon, sharedName);
                aiAssistantLauncher.launch(intent, options);
                return;
            }
        }
    }

    /**
     * Called from the pre-draw listener, the syncEnabledView observer, onResume and
     * setUserVisibleHint. It does nothing until the snapshot exists, the page is visible, the
     * fragment is added and the section is editable. The snapshot is not cleared here, so later
     * calls reapply the same focus.
     */
    public final void restoreEditorState() {
        Bundle state = this.savedEditorState;
        if (state != null && userVisible && isAdded()) {
            DetailsViewModel model = this.viewModel;
            if (model == null) {
                throw new IllegalStateException("lateinit property viewModel has not been initialized");
            }
            if (Intrinsics.areEqual(model.syncEnabledView.getValue(), Boolean.TRUE)) {
                View root = requireBinding().root;
                // Posted so that focus and selection are set after the pending layout pass.
                root.post(() -> {
                    // Focus goes back to the saved field with its selection, and the keyboard too if it was shown.
                    View target = root.findViewById(state.getInt("field"));
                    if (target instanceof TextInputEditText && target.isEnabled()) {
                        TextInputEditText field = (TextInputEditText) target;
                        int length = field.length();
                        field.requestFocus();
                        // The selection is clamped to the current length because the text may have
                        // changed. Example: a saved selection of 40 to 45 on a 30-character field
                        // becomes 30 to 30.
                        field.setSelection(Math.min(state.getInt("start"), length), Math.min(state.getInt("end"), length));
                        if (state.getBoolean("ime")) {
                            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
                        }
                    }
                });
                return;
            }
        }
    }

    /**
     * Start and end date fields are read-only. Tapping either one opens the date picker, for the
     * beginning date or the end date.
     */
    public final void showSecondaryFields() {
        // Visibility 0 is View.VISIBLE.
        requireBinding().startDateLayout.setVisibility(0);
        TextInputEditText startField = requireBinding().startDateEdit;
        makeReadOnly(startField, () -> {
            showDatePicker(true);
            return Unit.INSTANCE;
        });
        requireBinding().endDateLayout.setVisibility(0);
        TextInputEditText endField = requireBinding().endDateEdit;
        makeReadOnly(endField, () -> {
            showDatePicker(false);
            return Unit.INSTANCE;
        });
    }

    /**
     * Limits apply by position to field1 through field5, and each value goes to
     * AppUtils2.setMaxLength as given.
     */
    public final void setFieldLimits(int first, int second, int third, int fourth, int fifth) {
        CvTextInputEditText field1 = requireBinding().field1Edit;
        AppUtils2.setMaxLength(field1, first);
        CvTextInputEditText field2 = requireBinding().field2Edit;
        AppUtils2.setMaxLength(field2, second);
        TextInputEditText field3 = requireBinding().field3Edit;
        AppUtils2.setMaxLength(field3, third);
        CvTextInputEditText field4 = requireBinding().field4Edit;
        AppUtils2.setMaxLength(field4, fourth);
        TextInputEditText field5 = requireBinding().field5Edit;
        AppUtils2.setMaxLength(field5, fifth);
    }

    /**
     * Each resource id becomes a hint through getStringOrEmpty, so 0 clears that field's hint.
     */
    public final void setFieldHints(int first, int second, int third, int fourth, int fifth) {
        requireBinding().field1Layout.setHint(getStringOrEmpty(first));
        requireBinding().field2Layout.setHint(getStringOrEmpty(second));
        requireBinding().field3Layout.setHint(getStringOrEmpty(third));
        requireBinding().field4Layout.setHint(getStringOrEmpty(fourth));
        requireBinding().field5Layout.setHint(getStringOrEmpty(fifth));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menuType must be set here, before onCreateView, onViewCreated and onStart read it; those
        // methods throw if it is still null.
        menuType = ((DetailsFragmentArgs) args.getValue()).menuType;
        // All three restored values use the keys that onSaveInstanceState writes.
        savedEditorState = savedInstanceState != null ? savedInstanceState.getBundle("details_editor_state") : null;
        pendingAiRewrite = savedInstanceState != null ? savedInstanceState.getBundle("pending_ai_rewrite") : null;
        pendingAiAssistantIntro = savedInstanceState != null && savedInstanceState.getBoolean("pending_ai_assistant_intro");
        // The date picker (shown on the child fragment manager) hands its date back under "selectedDate".
        getChildFragmentManager().setFragmentResultListener("selectedDate", this, (requestKey, result) -> new DispatchWrapper(this, 0).restoreDate(result));
    }

    /**
     * Field 1 is not touched, so a count of 1 or less shows nothing more. This method only makes
     * fields visible and never hides any.
     */
    public final void showFieldsUpTo(int count) {
        if (count > 1) {
            requireBinding().field2Layout.setVisibility(0);
        }
        if (count > 2) {
            requireBinding().field3Layout.setVisibility(0);
        }
        if (count > 3) {
            requireBinding().field4Layout.setVisibility(0);
        }
        if (count > 4) {
            requireBinding().field5Layout.setVisibility(0);
        }
    }

    /**
     * beginning selects the start-date text, otherwise the end-date text. The picked date returns
     * through the selectedDate listener set in onCreate.
     */
    public final void showDatePicker(boolean beginning) {
        // A dialog already present under the tag means it is open, for example after a quick
        // double tap; returning keeps a single picker.
        if (getChildFragmentManager().findFragmentByTag("selectedDate") != null) {
            return;
        }
        SetDateDialogFragment.Companion companion = SetDateDialogFragment.Companion;
        DetailsViewModel model = this.viewModel;
        LiveData date;
        if (beginning) {
            if (model == null) {
                throw new IllegalStateException("lateinit property viewModel has not been initialized");
            }
            date = model.getStartDateText();
        } else {
            if (model == null) {
                throw new IllegalStateException("lateinit property viewModel has not been initialized");
            }
            date = model.getEndDateText();
        }
        // The current date text seeds the picker and may be null.
        String value = (String) date.getValue();
        MenuType currentType = this.menuType;
        if (currentType == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
        }
        PromptMenu editor = this.viewModel;
        if (editor == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        // The dialog is shown on the child manager under selectedDate, the same tag checked above
        // and the key of the result listener.
        companion.newInstance(beginning, value, currentType, AppLanguage.Companion.fromOrdinalOrEnglish(editor.getLocaleInfo().getSavedLayoutIndex())).show(getChildFragmentManager(), "selectedDate");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mivirio.cvbuilder.R.layout.fragment_details, container, false);
        binding = FragmentDetailsBinding.bind(view);
        // The binding observes LiveData with the view's lifecycle, so updates stop when the view
        // is destroyed.
        requireBinding().setLifecycleOwner(getViewLifecycleOwner());
        // 8 is Paint.UNDERLINE_TEXT_FLAG
        requireBinding().underlinedLink.setPaintFlags(requireBinding().underlinedLink.getPaintFlags() | 8);
        // The link deletes the open entry; the later entries move up one place.
        requireBinding().underlinedLink.setOnClickListener(v -> BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new unnamed.CvSectionCoroutine(viewModel, null, 2)));
        MenuType currentType = this.menuType;
        if (currentType == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
        }
        // Only these two sections get the insets listener.
        if (currentType == MenuType.USER_NAMED || currentType == MenuType.REFERENCES) {
            View content = requireBinding().bottomContainer;
            // The bottom container keeps clear of the system bars.
            androidx.core.view.OnApplyWindowInsetsListener listener = (v, insets) -> {
                // Bottom padding is replaced with the system bars' bottom inset; the other
                // paddings are kept.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                return insets;
            };
            ViewCompat.setOnApplyWindowInsetsListener(content, listener);
        }
        View root = requireBinding().root;
        return root;
    }

    /**
     * The flag is cleared before the explainer is shown, so the intro appears once even if
     * onResume and the observer both call this method.
     */
    public final void showAiIntroIfPending() {
        if (pendingAiAssistantIntro && isAdded()) {
            DetailsViewModel model = this.viewModel;
            if (model == null) {
                throw new IllegalStateException("lateinit property viewModel has not been initialized");
            }
            if (Intrinsics.areEqual(model.syncEnabledView.getValue(), Boolean.TRUE)) {
                pendingAiAssistantIntro = false;
                DetailsViewModel model1 = this.viewModel;
                if (model1 == null) {
                    throw new IllegalStateException("lateinit property viewModel has not been initialized");
                }
                // The assistant dialog opens after the explainer completes.
                model1.showAssistantExplainer(() -> {
                    model1.showCvAssistantDialog();
                    return Unit.INSTANCE;
                });
                return;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // The context is cleared from the view model only if it is this fragment's context, so a
        // context set by a newer view is left in place.
        DetailsViewModel model = this.viewModel;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        Context context = requireContext();
        if (model.context == context) {
            model.context = null;
        }
        super.onDestroyView();
        FragmentDetailsBinding current = this.binding;
        if (current != null) {
            // Each binding listener is unregistered before the binding is dropped, so the old view
            // stops receiving updates.
            for (FragmentDetailsBinding.WeakListener listener : current.listeners) {
                if (listener != null) {
                    listener.unregister();
                }
            }
        }
        // From here, requireBinding throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        // Becoming the visible menu page drops both snapshots, so focus from an earlier visit is
        // not restored.
        if (menuVisible) {
            savedEditorState = null;
            pausedEditorState = null;
        }
    }

    @Override
    public final void onPause() {
        // The snapshot is taken while the view still holds focus; onSaveInstanceState uses it if
        // the fragment is no longer added by then.
        pausedEditorState = saveEditorState();
        DetailsViewModel model = this.viewModel;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        model.getAssistantHintVisible().setValue(false);
        super.onPause();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // A resumed page that stops being visible forgets its snapshots. A page that becomes
        // visible tries to restore its saved snapshot.
        if (resumed && this.userVisible && !isVisibleToUser) {
            savedEditorState = null;
            pausedEditorState = null;
        }
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            restoreEditorState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DetailsViewModel model = this.viewModel;
        MainActivity activity = null;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        // Each of the three deferred steps below checks on its own that the section is editable. A
        // step that cannot run yet is left for the syncEnabledView observer.
        model.updateToolbarTitle();
        resumed = true;
        restoreEditorState();
        applyAiRewriteResult();
        showAiIntroIfPending();
        Context context = getContext();
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
        // The assistant gate runs only when the host is MainActivity.
        if (activity != null) {
            ((CvAssistantGate) adManager.getValue()).showAssistantInMain(activity);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The intro flag and the rewrite are always written. A null rewrite is stored as null and
        // read back as null in onCreate.
        outState.putBoolean("pending_ai_assistant_intro", pendingAiAssistantIntro);
        outState.putBundle("pending_ai_rewrite", pendingAiRewrite);
        // Editor state is saved only for the visible page. A live snapshot is preferred, and a
        // detached fragment uses the onPause snapshot. If that result is null, the snapshot
        // restored in onCreate is written again, so focus survives repeated recreation.
        if (userVisible) {
            Bundle editorState;
            if (isAdded()) {
                editorState = saveEditorState();
            } else {
                editorState = pausedEditorState;
            }
            if (editorState == null) {
                editorState = savedEditorState;
            }
            if (editorState != null) {
                outState.putBundle("details_editor_state", editorState);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        DetailsViewModel model = this.viewModel;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        // The section is reloaded when the loaded key differs from the active resume, as after
        // another resume was chosen while this screen was stopped. A null key means nothing has
        // loaded yet, and no reload starts.
        String loadedKey = model.loadedKey;
        if (loadedKey != null && !loadedKey.equals(AppServices.getLogger().getActiveResumeId())) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> model.initializeContactInfo(continuation));
        }
        MenuType currentType = this.menuType;
        if (currentType == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
        }
        // Sets hints and visible fields per section. CONTACT and REFERENCES set all five hints
        // directly. The others pass mask 30 for one field, 28 for two and 16 for four. Example:
        // CAREER with mask 16 shows company name, job title, intro and menu_details as hints.
        switch (currentType) {
            case INTRO:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.intro_hint, 0, 0, 30);
                break;
            case CAREER:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.career_company_name, mivirio.cvbuilder.R.string.career_job_title,
                        mivirio.cvbuilder.R.string.career_intro, 16);
                showFieldsUpTo(4);
                // CAREER, EDUCATION and PROJECTS also show the start and end date fields as
                // pickers.
                showSecondaryFields();
                break;
            case EDUCATION:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.edu_school, mivirio.cvbuilder.R.string.edu_qual,
                        mivirio.cvbuilder.R.string.edu_grade, 16);
                showFieldsUpTo(4);
                showSecondaryFields();
                break;
            case SKILLS:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.key_skills_details, 0, 0, 30);
                break;
            case PROJECTS:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.project_title, mivirio.cvbuilder.R.string.menu_details, 0, 28);
                showFieldsUpTo(2);
                showSecondaryFields();
                break;
            case USER_NAMED:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.user_named_title, mivirio.cvbuilder.R.string.menu_details, 0, 28);
                showFieldsUpTo(2);
                break;
            case INTERESTS:
                setFieldHintsDefaults(this, mivirio.cvbuilder.R.string.interests_details, 0, 0, 30);
                break;
            case REFERENCES:
                setFieldHints(mivirio.cvbuilder.R.string.ref_name, mivirio.cvbuilder.R.string.career_job_title,
                        mivirio.cvbuilder.R.string.career_company_name, mivirio.cvbuilder.R.string.contact_info_mobile,
                        mivirio.cvbuilder.R.string.contact_info_email);
                showFieldsUpTo(5);
                break;
            case CONTACT:
                setFieldHints(mivirio.cvbuilder.R.string.contact_info_full_name, mivirio.cvbuilder.R.string.contact_info_email,
                        mivirio.cvbuilder.R.string.contact_info_mobile, mivirio.cvbuilder.R.string.contact_info_address,
                        mivirio.cvbuilder.R.string.contact_info_dob);
                showFieldsUpTo(5);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // This runs on every start, so the view setup and listeners below are applied again each
        // time the screen returns.
        ToolbarUtils.setButtonVisibility(mivirio.cvbuilder.R.id.app_bar_toolbar_resume_scan_button, 0, this);
        MenuType currentType1 = this.menuType;
        if (currentType1 == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
        }
        // AI sections show the header and one of two controls: the assistant card when
        // shouldShowAiAssistant is true, otherwise the rewrite button. Other sections hide all
        // three views; 8 is View.GONE.
        if (sectionsWithScanButton.contains(currentType1)) {
            requireBinding().aiHeader.setVisibility(0);
            if (shouldShowAiAssistant()) {
                ((ConstraintLayout) requireBinding().aiAssistant.container).setVisibility(0);
            } else {
                requireBinding().aiRewriteButton.setVisibility(0);
            }
        } else {
            requireBinding().aiHeader.setVisibility(8);
            ((ConstraintLayout) requireBinding().aiAssistant.container).setVisibility(8);
            requireBinding().aiRewriteButton.setVisibility(8);
        }
        // The rewrite button opens the explainer first, then the assistant dialog.
        requireBinding().aiRewriteButton.setOnClickListener(view -> viewModel.showAssistantExplainer(() -> {
            viewModel.showCvAssistantDialog();
            return Unit.INSTANCE;
        }));
        // The assistant card passes the same gate as the rewrite button: past the free uses, the paywall.
        ((ConstraintLayout) requireBinding().aiAssistant.container).setOnClickListener(view -> {
            Function0<Unit> launch = () -> { launchAiAssistant(); return Unit.INSTANCE; };
            // The card does nothing unless the host is MainActivity. Both gate outcomes call
            // launchAiAssistant, and the third callback hides the loading indicator.
            if (getActivity() instanceof MainActivity main) AppServices.getCredentialProvider().gateAiAssistant(main, launch, launch,
                    () -> { main.getLoadingIndicator().hide(); return Unit.INSTANCE; });
        });
        // Saves the section now.
        requireBinding().actionButton.setOnClickListener(view -> viewModel.refreshDetailsState(true));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is built here because it needs the lazy services, the context and
        // menuType. ViewModelProvider calls the factory only when no instance exists for this
        // fragment, so after recreation the existing model is reused with its state.
        Analytics analytics = getRepository();
        FirebaseRemoteConfig settings = (FirebaseRemoteConfig) appSettings.getValue();
        CvMenuController controller = (CvMenuController) menuController.getValue();
        MenuType currentType = this.menuType;
        if (currentType == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
        }
        Context context = requireContext();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DetailsViewModel(analytics, context, settings, currentType, controller, Dispatchers.getIO(), () -> Unit.INSTANCE);
            }
        };
        (this.viewModel = (DetailsViewModel) new ViewModelProvider(this, factory).get(DetailsViewModel.class)).context = requireContext();
        FragmentDetailsBinding detailsBinding = requireBinding();
        DetailsViewModel model = this.viewModel;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        detailsBinding.viewModel = model;
        // The dirty flag and property notice mark the view model as changed, so
        // executePendingBindings evaluates the bindings against it now instead of on the next
        // frame.
        synchronized (detailsBinding) {
            detailsBinding.dirtyFlags |= 0x200L;
        }
        detailsBinding.notifyPropertyChanged(2);
        detailsBinding.requestRebind();
        requireBinding().executePendingBindings();
        for (TextInputEditText field : (List<TextInputEditText>) CollectionsKt.listOf(new TextInputEditText[]{requireBinding().field1Edit, requireBinding().field2Edit, requireBinding().field3Edit,
                requireBinding().field4Edit, requireBinding().field5Edit})) {
            // IME option 1 is EditorInfo.IME_ACTION_NONE; the per-section setup below overrides it
            // for most fields.
            field.setImeOptions(1);
            // Touching a field to edit it hides the rewrite comparison.
            field.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN && viewModel != null) {
                    viewModel.getAssistantHintVisible().setValue(false);
                }
                // Returning false keeps normal touch handling, so focus and cursor still move.
                return false;
            });
        }
        MenuType currentType1 = this.menuType;
        if (currentType1 == null) {
            throw new IllegalStateException("lateinit property menuType has not been initialized");
        }
        // Sets limits and keyboards per section. Example: INTRO with mask 30 gets limits 500, 0,
        // 0, 0, 0; CAREER with mask 16 gets 100, 100, 1000, 2000, 0; PROJECTS with mask 28 gets
        // 100, 2000, 0, 0, 0.
        switch (currentType1) {
            case INTRO:
                {
                    setFieldLimitsDefaults(this, 500, 0, 0, 30);
                    TextView field1 = requireBinding().field1Edit;
                    // 49153 is text with sentence capitals and auto-correct. Single-line mode is
                    // then turned off so the field accepts free text.
                    field1.setInputType(49153);
                    requireBinding().field1Edit.setSingleLine(false);
                    break;
                }
            case CAREER:
                {
                    setFieldLimitsDefaults(this, 100, 100, 1000, 16);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    configureTextInput(field1, 0, 3);
                    CvTextInputEditText field2 = requireBinding().field2Edit;
                    configureTextInput(field2, 0, 3);
                    TextView field3 = requireBinding().field3Edit;
                    field3.setInputType(49153);
                    requireBinding().field3Edit.setSingleLine(false);
                    CvTextInputEditText field4 = requireBinding().field4Edit;
                    TextInputLayout layout = requireBinding().field4Layout;
                    AppUtils2.setupMultilineCounter(layout, field4);
                    break;
                }
            case EDUCATION:
                {
                    setFieldLimitsDefaults(this, 100, 100, 50, 16);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    configureTextInput(field1, 0, 3);
                    CvTextInputEditText field2 = requireBinding().field2Edit;
                    configureTextInput(field2, 0, 3);
                    TextInputEditText field3 = requireBinding().field3Edit;
                    // 16385 is text with sentence capitals, ending on the Next action.
                    configureTextInput(field3, 16385, 2);
                    CvTextInputEditText field4 = requireBinding().field4Edit;
                    TextInputLayout layout = requireBinding().field4Layout;
                    AppUtils2.setupMultilineCounter(layout, field4);
                    break;
                }
            case SKILLS:
                {
                    setFieldLimitsDefaults(this, 2000, 0, 0, 30);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    TextInputLayout layout = requireBinding().field1Layout;
                    AppUtils2.setupMultilineCounter(layout, field1);
                    break;
                }
            case PROJECTS:
                {
                    setFieldLimitsDefaults(this, 100, 2000, 0, 28);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    configureTextInput(field1, 0, 3);
                    CvTextInputEditText field2 = requireBinding().field2Edit;
                    TextInputLayout layout = requireBinding().field2Layout;
                    AppUtils2.setupMultilineCounter(layout, field2);
                    break;
                }
            case USER_NAMED:
                {
                    setFieldLimitsDefaults(this, 100, 2000, 0, 28);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    configureTextInput(field1, 0, 3);
                    CvTextInputEditText field2 = requireBinding().field2Edit;
                    TextInputLayout layout = requireBinding().field2Layout;
                    AppUtils2.setupMultilineCounter(layout, field2);
                    break;
                }
            case INTERESTS:
                {
                    setFieldLimitsDefaults(this, 2000, 0, 0, 30);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    TextInputLayout layout = requireBinding().field1Layout;
                    AppUtils2.setupMultilineCounter(layout, field1);
                    break;
                }
            case REFERENCES:
                {
                    setFieldLimits(40, 100, 100, 30, 50);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    // 8289 is text with the person-name variation and word capitals. The 3 used
                    // for field4 is the phone class.
                    configureTextInput(field1, 8289, 2);
                    CvTextInputEditText field2 = requireBinding().field2Edit;
                    configureTextInput(field2, 0, 3);
                    TextInputEditText field3 = requireBinding().field3Edit;
                    configureTextInput(field3, 0, 3);
                    CvTextInputEditText field4 = requireBinding().field4Edit;
                    configureTextInput(field4, 3, 2);
                    TextView field5 = requireBinding().field5Edit;
                    // 33 is text with the email-address variation; IME option 6 gives this last
                    // field the Done action.
                    field5.setInputType(33);
                    field5.setSingleLine(true);
                    field5.setImeOptions(6);
                    break;
                }
            case CONTACT:
                {
                    setFieldLimits(50, 70, 30, 120, 40);
                    CvTextInputEditText field1 = requireBinding().field1Edit;
                    configureTextInput(field1, 8289, 2);
                    CvTextInputEditText field2 = requireBinding().field2Edit;
                    configureTextInput(field2, 33, 2);
                    TextInputEditText field3 = requireBinding().field3Edit;
                    configureTextInput(field3, 3, 2);
                    CvTextInputEditText field4 = requireBinding().field4Edit;
                    configureTextInput(field4, 0, 3);
                    TextInputEditText field5 = requireBinding().field5Edit;
                    // Flags 1 gives the last field capitalised-word text with the Done action.
                    configureTextInput(field5, 0, 1);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Restores focus once, just before the new view's first draw.
        OneShotPreDrawListener.add(view, () -> restoreEditorState());
        DetailsViewModel model1 = this.viewModel;
        if (model1 == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        LiveData editing = model1.syncEnabledView;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Once the section is editable, the steps that wait for it run: editor state, AI result, intro.
        Observer editingCallback = value -> {
            if (Boolean.TRUE.equals(value)) {
                restoreEditorState();
                applyAiRewriteResult();
                showAiIntroIfPending();
            }
        };
        editing.observe(owner, editingCallback);
        DetailsViewModel model2 = this.viewModel;
        if (model2 == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        LiveData events = model2.getAssistantAvailable();
        LifecycleOwner owner1 = getViewLifecycleOwner();
        // The rewrite controls work only while the text has letters or digits.
        Observer eventsCallback = value -> {
            boolean available = Boolean.TRUE.equals(value);
            requireBinding().aiRewriteButton.setEnabled(available);
            requireBinding().aiAssistant.container.setEnabled(available);
        };
        events.observe(owner1, eventsCallback);
        // Screen events are recorded only on first creation, not after recreation. CONTACT falls
        // to the default branch and records no event.
        if (savedInstanceState == null) {
            MenuType currentType2 = this.menuType;
            if (currentType2 == null) {
                throw new IllegalStateException("lateinit property menuType has not been initialized");
            }
            switch (currentType2) {
                case INTRO:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("personal_statement", 0));
                        return;
                    }
                case CAREER:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("career_details", 0));
                        return;
                    }
                case EDUCATION:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("education_details", 0));
                        return;
                    }
                case SKILLS:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("key_skills", 0));
                        return;
                    }
                case PROJECTS:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("projects_details", 0));
                        return;
                    }
                case USER_NAMED:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("user_named_details", 0));
                        return;
                    }
                case INTERESTS:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("interests", 0));
                        return;
                    }
                case REFERENCES:
                    {
                        EventTracker tracker = getRepository().getEventTracker();
                        tracker.record(new Event("references_details", 0));
                        return;
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        DetailsViewModel model = this.viewModel;
        if (model == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        // Back hides the rewrite comparison.
        model.getAssistantHintVisible().setValue(false);
    }

    /**
     * Consumes pendingAiRewrite once the fragment is added and the section is editable. The field
     * is cleared before the checks, so a bundle without a menu type, rewritten text, original text
     * or resume id is dropped, not retried. INTRO and CAREER rewrites need tracking data. When
     * tracking is present, its flow must be COMPARISON_ACTIVITY and its section must match the
     * type.
     */
    public final void applyAiRewriteResult() {
        if (isAdded()) {
            DetailsViewModel model = this.viewModel;
            if (model != null && Intrinsics.areEqual(model.syncEnabledView.getValue(), Boolean.TRUE)) {
                Bundle pending = this.pendingAiRewrite;
                if (pending != null) {
                    RewriteTracker tracking = null;
                    this.pendingAiRewrite = null;
                    Serializable serializable = pending.getSerializable("AI_ASSISTANT_ACTIVITY_KEY_MENU_TYPE");
                    MenuType type;
                    if (serializable instanceof MenuType) {
                        type = (MenuType) serializable;
                    } else {
                        type = null;
                    }
                    if (type != null) {
                        String rewrittenText = pending.getString("ai_rewrite_text");
                        if (rewrittenText != null) {
                            String originalText = pending.getString("AI_ASSISTANT_ACTIVITY_KEY_ORIGINAL_TEXT");
                            if (originalText != null) {
                                String targetResume = pending.getString("ai_rewrite_target_resume");
                                if (targetResume != null) {
                                    DetailsViewModel model1 = this.viewModel;
                                    if (model1 == null) {
                                        throw new IllegalStateException("lateinit property viewModel has not been initialized");
                                    }
                                    // A missing section index reads as -1.
                                    int sectionIndex = pending.getInt("ai_rewrite_target_section", -1);
                                    Bundle trackingBundle = pending.getBundle("ai_rewrite_tracking");
                                    // A null target field from the view model also drops the
                                    // rewrite.
                                    MutableLiveData targetField = model1.currentTextState();
                                    if (targetField != null) {
                                        if (trackingBundle != null) {
                                            tracking = new RewriteEventFactory(getRepository()).parseFromBundle(trackingBundle);
                                        }
                                        // Example: a PROJECTS rewrite without tracking skips the
                                        // checks and is applied, while one with tracking reaches
                                        // the default branch and returns. A CAREER rewrite passes
                                        // only with tracking whose section is career.
                                        if (type != MenuType.INTRO && type != MenuType.CAREER || tracking != null) {
                                            if (tracking != null) {
                                                AiRewriteMetadata metadata = tracking.bundleSource;
                                                if (metadata.uiFlow != PromptFlow.COMPARISON_ACTIVITY) {
                                                    return;
                                                }
                                                String section = metadata.section;
                                                String expectedSection;
                                                switch (type) {
                                                    case INTRO:
                                                        expectedSection = "personal_statement";
                                                        break;
                                                    case CAREER:
                                                        expectedSection = "career";
                                                        break;
                                                    default:
                                                        return;
                                                }
                                                if (!section.equals(expectedSection)) {
                                                    return;
                                                }
                                            }
                                            // The request pairs the resume and section captured at
                                            // launch with the currently loaded key and the target
                                            // text field. A true result shows the comparison hint.
                                            if (model1.applyAiRewrite(new AiRewriteRequest(type, targetResume, sectionIndex, model1.loadedKey, targetField, originalText), rewrittenText, tracking)) {
                                                model1.getAssistantHintVisible().setValue(true);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Records the focused field and selection so that editing can resume after a configuration change.
    public final Bundle saveEditorState() {
        // Returns null unless the page is visible, not being removed and editable, and focus sits
        // in an enabled field that opens the soft keyboard. Read-only date fields never show it on
        // focus, so they are never saved.
        if (userVisible && !isRemoving()) {
            DetailsViewModel model = this.viewModel;
            if (model == null) {
                throw new IllegalStateException("lateinit property viewModel has not been initialized");
            }
            if (Intrinsics.areEqual(model.syncEnabledView.getValue(), Boolean.TRUE)) {
                View focused = requireBinding().root.findFocus();
                TextInputEditText field;
                if (focused instanceof TextInputEditText) {
                    field = (TextInputEditText) focused;
                } else {
                    field = null;
                }
                if (field == null) {
                    return null;
                }
                if (field.isEnabled() && field.getShowSoftInputOnFocus()) {
                    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(field);
                    boolean imeVisible = false;
                    // Insets type 8 is WindowInsetsCompat.Type.ime().
                    if (insets != null && insets.isVisible(8)) {
                        imeVisible = true;
                    }
                    if (!imeVisible) {
                        Configuration configuration = getResources().getConfiguration();
                        int keyboard = configuration.keyboard;
                        // Without a visible soft keyboard, focus is still saved when a hardware
                        // keyboard is present and shown. That means keyboard is neither 0
                        // (undefined) nor 1 (no keys), and hardKeyboardHidden is 1 (not hidden);
                        // otherwise nothing is saved.
                        if (keyboard == 1 || keyboard == 0 || configuration.hardKeyboardHidden != 1) {
                            return null;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("field", field.getId());
                    bundle.putInt("start", field.getSelectionStart());
                    bundle.putInt("end", field.getSelectionEnd());
                    // The ime flag tells restoreEditorState whether to reopen the soft keyboard.
                    bundle.putBoolean("ime", imeVisible);
                    return bundle;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Has no members; the static initializer creates one instance and discards it.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
