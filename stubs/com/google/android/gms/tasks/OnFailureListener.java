// Stand-in for Google Play services Tasks: listener called when a Task completes.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
