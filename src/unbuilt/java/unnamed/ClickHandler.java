/*
 * One click listener serving two screens: kind picks the branch, and the three Object fields are
 * cast to that branch's types, so the constructor's argument order must match the kind. Kind 0
 * starts sign-in with a provider only when a network is connected or connecting, and otherwise
 * shows a short no-internet snackbar. Every other kind guards library creation: at 10 or more
 * entries it reports a limit message, and below that it closes the current dialog before opening
 * the create dialog.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;

import java.util.List;

import mivirio.cvbuilder.R;

public final class ClickHandler implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) this.first;
                SignInProvider signInProvider = (SignInProvider) this.second;
                ProviderEntry providerEntry = (ProviderEntry) this.third;
                // A null manager or a null active network falls through to the snackbar instead of
                // starting sign-in.
                ConnectivityManager connectivityManager = (ConnectivityManager) authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    signInProvider.startSignIn(authMethodPickerActivity.L().b, authMethodPickerActivity, providerEntry.id);
                    return;
                } else {
                    Snackbar.make(authMethodPickerActivity.findViewById(android.R.id.content), authMethodPickerActivity.getString(R.string.fui_no_internet), -1).show();
                    return;
                }
            default:
                List list = (List) this.first;
                LibraryCreateDialog libraryCreateDialog = (LibraryCreateDialog) this.second;
                AlertDialog alertDialog2 = (AlertDialog) this.third;
                // The check uses the list passed at construction, so a list of 9 opens the dialog
                // and a list of 10 shows the limit message.
                if (list.size() >= 10) {
                    libraryCreateDialog.templateStore.invoke(R.string.resume_library_delete_limit);
                    return;
                } else {
                    alertDialog2.dismiss();
                    libraryCreateDialog.showCreateLibraryDialog(list);
                    return;
                }
        }
    }
}
