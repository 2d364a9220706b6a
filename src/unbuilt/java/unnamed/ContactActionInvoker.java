/*
 * Performs one of four contact-screen actions each time invoke is called, picked by the actionId
 * fixed at construction. Each branch reads or updates the ContactInfoViewModel's fields, flows and
 * flags, and uses the Context to show dialogs or reach a MainActivity or HostActivity. Every
 * branch returns Unit.INSTANCE, so callers get no result beyond the side effects.
 */
package unnamed;

import kotlin.Unit;

import android.app.AlertDialog;
import android.content.Context;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/**
 * One invoker for four contact-screen actions, chosen by actionId. 0 continues, 1 asks to delete
 * the photo, 2 trims the fields and resets state, and any other value opens the feedback dialog.
 */
public final class ContactActionInvoker implements Supplier0 {
   /**
    * Set once by the constructor and read on every invoke call; the view model holds the fields
    * and flows each branch reads or changes.
    */
   public final ContactInfoViewModel viewModel;
   public final Context context;
   /**
    * Values 0, 1 and 2 pick their own branch; any other value, negatives included, takes the
    * default feedback branch.
    */
   public final int actionId;

   public ContactActionInvoker(ContactInfoViewModel viewModel, Context context, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      ContactInfoViewModel viewModel = this.viewModel;
      switch(actionId) {
         case 0:
            // These getClass calls throw NullPointerException at once if viewModel or context is
            // null, before anything is changed.
            viewModel.getClass();
            context.getClass();
            // Computed once and used both for the drawer check and for the later launch, so a
            // non-MainActivity context can neither open the drawer nor launch the main screen.
            boolean isMainActivity = context instanceof MainActivity;
            MainActivity launchActivity = null;
            MainActivity activity;
            if (isMainActivity) {
               activity = (MainActivity)context;
            } else {
               activity = null;
            }

            // The drawer opens only when the remote flag is off, at least one contact field is
            // non-empty, the state is not busy, and the context is an unlocked MainActivity.
            // Otherwise the code falls through to navigation.
            if (!((RemoteConfigImpl)viewModel.remoteConfig.getValue()).getBoolean(ContactInfoViewModel.resolveString(R.string.REMOTE_CONFIG_KEY_ONBOARDING_SHOW_NAV_DRAWER))
                  && (!StringChecks.isEmpty((String)viewModel.nameField.getValue()) || !StringChecks.isEmpty((String)viewModel.titleField.getValue())
                  || !StringChecks.isEmpty((String)viewModel.phoneField.getValue()) || !StringChecks.isEmpty((String)viewModel.addressField.getValue())
                  || !StringChecks.isEmpty((String)viewModel.emailField.getValue()))
                  && !viewModel.getState().cachedState.getValue().isBusy() && activity != null && !activity.isLocked()) {
               ActivityHelper.prepare(activity);
               activity.getDrawerController().open();
            } else if (!viewModel.navigated) {
               // The flag and the session start happen even when the context is not a MainActivity
               // and no screen is launched.
               viewModel.navigated = true;
               ((SettingsRepositoryState)viewModel.settingsFlow.getValue()).repository.getSession().start();
               if (isMainActivity) {
                  launchActivity = (MainActivity)context;
               }

               if (launchActivity != null) {
                  ActivityHelper.prepare(launchActivity);
                  launchActivity.launchMainScreen();
               }
            }

            // Runs after either branch, and also when nothing was opened or launched.
            viewModel.updateForContext(context, true);
            return unit;
         case 1:
            viewModel.getClass();
            context.getClass();
            String title = ContactInfoViewModel.resolveString(R.string.message_delete_photo);
            String message = ContactInfoViewModel.resolveString(R.string.message_lose_photo);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Showing the dialog does not delete anything; deletion happens only if the positive
            // button's ConfirmDeleteListener runs.
            builder.setTitle(title).setMessage(message).setPositiveButton(ContactInfoViewModel.resolveString(R.string.action_delete), new ConfirmDeleteListener(viewModel, 0)).setNegativeButton(ContactInfoViewModel.resolveString(R.string.action_cancel), new CancelListener());
            builder.create().show();
            return unit;
         case 2:
            viewModel.getClass();
            context.getClass();
            ContactInfoFlow field = viewModel.nameField;
            // Limits passed to truncate: name 50, title 70, phone 30, address 120, email 40,
            // website 100.
            field.setValue(RenderChecks.truncate(50, (String)field.getValue(), ""));
            field = viewModel.titleField;
            field.setValue(RenderChecks.truncate(70, (String)field.getValue(), ""));
            field = viewModel.phoneField;
            field.setValue(RenderChecks.truncate(30, (String)field.getValue(), ""));
            field = viewModel.addressField;
            field.setValue(RenderChecks.truncate(120, (String)field.getValue(), ""));
            field = viewModel.emailField;
            field.setValue(RenderChecks.truncate(40, (String)field.getValue(), ""));
            field = viewModel.websiteField;
            field.setValue(RenderChecks.truncate(100, (String)field.getValue(), ""));
            // With the fields shortened first, these section updates and the context update work
            // on the trimmed values.
            viewModel.updateSection1(false, false);
            viewModel.updateSection2(false, false);
            viewModel.updateSection3(false, false);
            viewModel.updateSection4(false, false);
            viewModel.updateForContext(context, false);
            // clearState runs before the compareAndSet loop, which then writes a copy of whatever
            // state value is current at that point.
            viewModel.clearState();
            MutableStateFlow stateFlow = viewModel.stateFlow;

            Object state;
            // Retries whenever another writer changes the state between getValue and
            // compareAndSet, so no concurrent update is overwritten.
            do {
               state = stateFlow.getValue();
            } while(!stateFlow.compareAndSet(state, ContactInfoViewState.copy((ContactInfoViewState)state, false, null, 0L, false, false, false, false, false, false, false, false, false, null, false, 28671)));

            // Tracked only after the state write has succeeded.
            Analytics.track(new LazyInitializer(28));
            return unit;
         default:
            viewModel.getClass();
            context.getClass();
            (new ImproveFeedbackDialog(0)).showForPage((HostActivity)context, ContactInfoViewModel.resolveString(R.string.menu_contact));
            return unit;
      }
   }
}
