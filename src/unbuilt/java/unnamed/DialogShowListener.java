/*
 * Styles an alert dialog once it is shown and takes over its positive button's clicks, handing the
 * option list, host and dialog to a ClickHandler.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

import mivirio.cvbuilder.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final AlertDialog2 dialog;
  public final List options;
  public final ResumeDialogHelper host;

  public DialogShowListener(AlertDialog2 paramAlertDialog2, List paramList, ResumeDialogHelper paramResumeDialogHelper) {
    this.dialog = paramAlertDialog2;
    this.options = paramList;
    this.host = paramResumeDialogHelper;
  }

  @Override
  public final void onShow(DialogInterface paramDialogInterface) {
    AlertDialog2 alertDialog2 = this.dialog;
    TextView textView = (TextView)alertDialog2.findViewById(R.id.alertTitle);
    // Style 1 is Typeface.BOLD; a null typeface keeps the current family.
    if (textView != null)
      textView.setTypeface(null, 1); 
    // -1 is DialogInterface.BUTTON_POSITIVE; a listener set directly on the button replaces the
    // dialog's own click handling for it.
    TextView button2 = alertDialog2.getButton(-1);
    button2.setOnClickListener(new ClickHandler(1, this.options, this.host, alertDialog2));
    // -2 is DialogInterface.BUTTON_NEGATIVE.
    TextView button1 = alertDialog2.getButton(-2);
    if (button1 != null) {
      int i = this.host.context.getColor(R.color.textColorSecondary);
      button1.setTextColor(i);
    } 
  }
}
