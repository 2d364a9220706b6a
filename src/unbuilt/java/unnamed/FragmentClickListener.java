/*
 * Click handler for a code-entry fragment. Kind 0 resends the code and restarts the resend
 * countdown; any other kind enqueues a BackStackPop action on the activity's support fragment
 * manager.
 */
package unnamed;

import android.view.View;

import mivirio.cvbuilder.R;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final CodeEntryFragment fragment;

    public FragmentClickListener(CodeEntryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int i = this.kind;
        final CodeEntryFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.codeSender.sendCode(
                        fragment.requireActivity(), fragment.phoneNumber, true);
                // 8 and 0 are View.GONE and View.VISIBLE, so the resend link hides while the
                // countdown text shows.
                fragment.resendLink.setVisibility(8);
                fragment.countdownText.setVisibility(0);
                // Restart the 60 second resend countdown
                fragment.countdownText.setText(
                        String.format(
                                fragment.getString(R.string.fui_resend_code_in),
                                Long.valueOf(60L)));
                // The countdown state is reset to 60000 ms to match the 60 shown in the text, then
                // countdownRunnable is first scheduled 500 ms later.
                fragment.remainingMillis = 60000L;
                fragment.handler.postDelayed(fragment.countdownRunnable, 500L);
                return;
            default:
                Host supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager.enqueueAction(
                        new BackStackPop(supportFragmentManager, null, -1, 0), false);
                return;
        }
    }
}
