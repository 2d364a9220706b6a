package unnamed;

import mivirio.cvbuilder.AppServices;

public final class CvEditorViewModel extends rvb {
    public static final int MAX_ITEMS = 8;
    public final gp7 firstName;
    public final gp7 lastName;
    public final gp7 email;
    public final gp7 phone;
    public final gp7 address;
    public final gp7 level;
    public final gp7 enabled;

    public final SettingsRepositoryState repository;
    public final String userId;

    public final CvMenuController settings;

    public final AnalyticsLogger stateManager;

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
        this.firstName = jb2.O("");
        this.lastName = jb2.O("");
        this.email = jb2.O("");
        this.phone = jb2.O("");
        this.address = jb2.O("");
        this.level = jb2.O(ResignationTone.PROFESSIONAL);
        this.enabled = jb2.O(Boolean.FALSE);

        // The fields start at "" and PROFESSIONAL only until the saved letter overwrites them.
        // current keeps that letter so persist can detect changes.
        ResignationLetter saved = this.repository.repository.reader().loadLetter();
        this.current = saved;
        this.firstName.setValue(saved.firstName);
        this.lastName.setValue(saved.lastName);
        this.email.setValue(saved.email);
        this.phone.setValue(saved.phone);
        this.address.setValue(saved.address);
        this.level.setValue(saved.tone);
        s21.I(bva.I(this), null, null, new TimeoutLambda(this, null, 3), 3);
    }

    /**
     * Address is passed through as-is, while the other four text fields go through dja.L0. persist
     * compares the result in that form.
     */
    public final ResignationLetter toInput() {
        return new ResignationLetter(
                dja.L0((String) this.firstName.getValue()).toString(),
                dja.L0((String) this.lastName.getValue()).toString(),
                dja.L0((String) this.email.getValue()).toString(),
                dja.L0((String) this.phone.getValue()).toString(),
                (String) this.address.getValue(),
                (ResignationTone) this.level.getValue()
        );
    }

    /**
     * All five text fields must pass; the tone in level is not checked.
     */
    public final boolean isComplete() {
        return !dja.k0((String) this.firstName.getValue()) &&
                !dja.k0((String) this.lastName.getValue()) &&
                !dja.k0((String) this.email.getValue()) &&
                !dja.k0((String) this.phone.getValue()) &&
                !dja.k0((String) this.address.getValue());
    }

    /** Saves the edited letter if it changed, unless busy or the current user is no longer the one this model was created for. */
    public final void persist() {
        SettingsRepositoryState repository = this.repository;
        if (repository.isBusy()) {
            return;
        }
        AppServices appServices = AppServices.INSTANCE;
        // userId was captured at construction, so a user switch afterwards blocks saving.
        if (!ze5.f(AppServices.getCurrentUserId(), this.userId)) {
            return;
        }
        ResignationLetter input = toInput();
        if (input.equals(this.current)) {
            return;
        }
        // current is updated before the save, so a repeat call with the same input returns early
        // instead of saving twice.
        this.current = input;
        ActionInvoker2 callback = new ActionInvoker2(9, this, input);
        try {
            repository.repository.writer().saveLetter(input, callback);
        } catch (Exception e) {
            callback.invoke();
            throw e;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(aw2 marker) {
            this();
        }
    }
}
