/*
 * Backs a Compose editing screen for a stored resignation letter: six snapshot states mirror the
 * letter's fields, toInput and isComplete read them back, and persist writes a changed letter
 * through the repository's preference writer. The constructor fills the states from the stored
 * letter and records it in current, which persist compares against to skip unchanged saves; a
 * coroutine in the view model scope then runs CvEditorRefresh with this model.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import mivirio.cvbuilder.AppServices;

public final class CvEditorViewModel extends ViewModel {
    public static final int MAX_ITEMS = 8;
    /**
     * Holds the letter's company, not a first name; lastName, email, phone and address likewise
     * hold job title, manager name, user name and last day, as the constructor's loads show.
     */
    public final MutableState firstName;
    public final MutableState lastName;
    public final MutableState email;
    public final MutableState phone;
    public final MutableState address;
    public final MutableState level;
    /**
     * Starts false and is not changed anywhere in this class.
     */
    public final MutableState enabled;

    public final SettingsRepositoryState repository;
    public final String userId;

    public final CvMenuController settings;

    public final Analytics stateManager;

    /**
     * The letter last loaded or handed to the writer, which persist compares with toInput to skip
     * saves that change nothing.
     */
    public ResignationLetter current;

    static {
        new Companion(null);
    }

    public CvEditorViewModel(){
        AppServices appServices = AppServices.INSTANCE;
        this.repository = AppServices.fetchRequestConfig;
        this.settings = AppServices.fetchRequest;
        this.stateManager = AppServices.getConfigDispatcher();
        this.userId = AppServices.getCurrentUserId();
        this.firstName = SnapshotStateKt.mutableStateOf("");
        this.lastName = SnapshotStateKt.mutableStateOf("");
        this.email = SnapshotStateKt.mutableStateOf("");
        this.phone = SnapshotStateKt.mutableStateOf("");
        this.address = SnapshotStateKt.mutableStateOf("");
        this.level = SnapshotStateKt.mutableStateOf(ResignationTone.PROFESSIONAL);
        this.enabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE);

        ResignationLetter saved = this.repository.repository.getPreferences().getResignationLetter();
        // Starting current at the stored letter means a persist before any edit finds no change,
        // as long as toInput of the loaded values equals it.
        this.current = saved;
        this.firstName.setValue(saved.getCompany());
        this.lastName.setValue(saved.getJobTitle());
        this.email.setValue(saved.getManagerName());
        this.phone.setValue(saved.getUserName());
        this.address.setValue(saved.getLastDay());
        this.level.setValue(saved.getTone());
        // Launched only after every state is filled; the job belongs to the view model scope and
        // ends when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CvEditorRefresh(this));
    }

    /**
     * Address is passed through as-is, while the other four text fields are trimmed. persist
     * compares the result in that form.
     */
    public final ResignationLetter toInput() {
        return new ResignationLetter(
                StringsKt.trim((CharSequence) (String) this.firstName.getValue()).toString(),
                StringsKt.trim((CharSequence) (String) this.lastName.getValue()).toString(),
                StringsKt.trim((CharSequence) (String) this.email.getValue()).toString(),
                StringsKt.trim((CharSequence) (String) this.phone.getValue()).toString(),
                (String) this.address.getValue(),
                (ResignationTone) this.level.getValue()
        );
    }

    /**
     * True only when each of the five text states holds a non-whitespace character; the tone is
     * not checked, and a phone of "  " makes it false.
     */
    public final boolean isComplete() {
        return !StringsKt.isBlank((String) this.firstName.getValue()) &&
                !StringsKt.isBlank((String) this.lastName.getValue()) &&
                !StringsKt.isBlank((String) this.email.getValue()) &&
                !StringsKt.isBlank((String) this.phone.getValue()) &&
                !StringsKt.isBlank((String) this.address.getValue());
    }

    /** Saves the edited letter if it changed, unless busy or the current user is no longer the one this model was created for. */
    public final void persist() {
        SettingsRepositoryState repository = this.repository;
        if (repository.isBusy()) {
            return;
        }
        AppServices appServices = AppServices.INSTANCE;
        if (!Intrinsics.areEqual(AppServices.getCurrentUserId(), this.userId)) {
            return;
        }
        ResignationLetter input = toInput();
        if (input.equals(this.current)) {
            return;
        }
        // Set before the save starts, so a second persist with the same input returns early while
        // the first is still pending.
        this.current = input;
        // A failed save forgets the letter again, so the next persist retries it.
        Function0<Unit> callback = () -> {
            // Compared by identity: if a later persist has already replaced current with newer
            // input, a late failure of this save leaves that newer letter in place.
            if (this.current == input) {
                this.current = null;
            }
            return Unit.INSTANCE;
        };
        try {
            repository.repository.getPreferenceWriter().saveResignationLetter(input, callback);
        } catch (Exception e) {
            // A synchronous throw from the writer is handled like a reported failure, then
            // rethrown to the caller.
            callback.invoke();
            throw e;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
