/*
 * Click listener that sends a date result to a SetDateDialogFragment, with the constructor's mode
 * choosing what is sent. Mode 0 sends the fragment's localized string for the present; every other
 * mode sends an empty string.
 */
package unnamed;

import android.view.View;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.details.SetDateDialogFragment;

public final class DetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final SetDateDialogFragment detailsFragment;

    public DetailsClickListener(SetDateDialogFragment detailsFragment,int mode){
        this.mode=mode;
        this.detailsFragment=detailsFragment;
    }
    public void onClick(View view){
        switch(this.mode){
            case 0:
                SetDateDialogFragment fragment=this.detailsFragment;
                SetDateDialogFragment.Companion companion=SetDateDialogFragment.Companion;
                String currentDate=fragment.getString(R.string.action_present);
                // getClass() is only a null check, so a null string throws here instead of
                // reaching the fragment.
                currentDate.getClass();
                fragment.sendDateResult(currentDate);
                return;
            default:
                fragment=this.detailsFragment;
                companion=SetDateDialogFragment.Companion;
                fragment.sendDateResult("");
        }
    }
}
