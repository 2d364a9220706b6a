/*
 * Keeps an ordered list of weak references to started activities, so the most recently started
 * usable one can be looked up without the list holding activities in memory. Starting an activity
 * moves it to the end of the list and stopping removes it; both steps also drop cleared
 * references. All three methods synchronize on the tracker instance because they share the list.
 */
package com.revenuecat.purchases.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

public final class CurrentActivityTracker {
    /**
     * Ordered from oldest to newest start, with at most one entry per activity, because
     * onActivityStarted removes any existing entry before appending.
     */
    private final List<WeakReference<Activity>> startedActivities = new ArrayList();

    public final synchronized Activity getCurrentActivity() {
        Activity activity;
        List<WeakReference<Activity>> list = this.startedActivities;
        list.getClass();
        // Walk the started activities from the most recent one backwards
        ListIterator<WeakReference<Activity>> iterator = list.listIterator(list.size());
        activity = null;
        do {
            if (!iterator.hasPrevious()) {
                break;
            }
            Activity candidate = iterator.previous().get();
            // Cleared, finishing or destroyed entries are skipped but not removed, so an empty
            // list, or one with no usable activity, returns null.
            if (candidate != null && !candidate.isFinishing() && !candidate.isDestroyed()) {
                activity = candidate;
            }
        } while (activity == null);
        return activity;
    }

    public final synchronized void onActivityStarted(Activity activity) {
        activity.getClass();
        CollectionsKt.removeAll(this.startedActivities, new CurrentActivityTracker$onActivityStarted$1(activity));
        // Appending after the removal makes a restarted activity the newest: start A, start B,
        // start A leaves [B, A], and getCurrentActivity returns A.
        this.startedActivities.add(new WeakReference<>(activity));
    }

    public final synchronized void onActivityStopped(Activity activity) {
        activity.getClass();
        CollectionsKt.removeAll(this.startedActivities, new CurrentActivityTracker$onActivityStopped$1(activity));
    }
}
