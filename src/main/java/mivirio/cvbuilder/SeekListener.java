/*
 * Forwards each seek bar change to the ViewCv activity, which updates the label with the given
 * view id.
 */
package mivirio.cvbuilder;

import android.widget.SeekBar;

/**
 * Keeps a CV setting's label in step with its seek bar.
 */
public class SeekListener implements SeekBar.OnSeekBarChangeListener {

    private final ViewCv activity;
    private final int labelId;

    public SeekListener(ViewCv activity, int labelId) {
        this.activity = activity;
        this.labelId = labelId;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code updates the label too.
        activity.setLabelText(labelId, progress);
    }

    /**
     * The touch start and stop callbacks need no action, but the interface requires them.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
