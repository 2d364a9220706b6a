/*
 * Supplies the predicate that onActivityStarted hands to removeAll: it selects every entry whose
 * activity has been cleared or equals the captured activity, so stale references and the
 * activity's earlier entry are dropped together.
 */
package com.revenuecat.purchases.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentActivityTracker$onActivityStarted$1 extends Lambda implements Function1 {
    final /* synthetic */ Activity $activity;

    public CurrentActivityTracker$onActivityStarted$1(Activity activity) {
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
