/*
 * Supplies the predicate that onActivityStopped hands to removeAll: it selects entries whose
 * activity has been cleared or equals the captured one, so stopping an activity removes its entry
 * along with any collected references.
 */
package com.revenuecat.purchases.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentActivityTracker$onActivityStopped$1 extends Lambda implements Function1 {
    final /* synthetic */ Activity $activity;

    public CurrentActivityTracker$onActivityStopped$1(Activity activity) {
        super(1);
        this.$activity = activity;
    }

    /**
     * getClass() throws NullPointerException on a null list entry; areEqual compares with equals
     * and tolerates nulls.
     */
    public final Boolean invoke(WeakReference<Activity> weakReference) {
        weakReference.getClass();
        return Boolean.valueOf(weakReference.get() == null || Intrinsics.areEqual(weakReference.get(), this.$activity));
    }

    @Override
    public Object invoke(Object value) {
        return invoke((WeakReference) value);
    }
}
