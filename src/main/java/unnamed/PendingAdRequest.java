/*
 * Bundles an ad request with its dialog. job is the only mutable field and stays null until the
 * timeout job is assigned.
 */
package unnamed;

import android.app.Dialog;

import kotlinx.coroutines.Job;

/** A dialog waiting for an ad to load, with the job that gives up on it after a timeout. */
public final class PendingAdRequest {
    public final AdRequest request;
    public final Dialog dialog;
    public Job job;

    public PendingAdRequest(AdRequest request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }
}
