// Stand-in for androidx.fragment.app.DialogFragment: a fragment that shows the Dialog from onCreateDialog while it is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onStart() {
        if (dialog == null) {
            // The dialog is made at the first start with a null savedInstanceState, unlike
            // androidx, which builds it while the fragment's view is created.
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    /** A dialog closed by the user (or by dismiss) takes its fragment with it. */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onStop() {
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
