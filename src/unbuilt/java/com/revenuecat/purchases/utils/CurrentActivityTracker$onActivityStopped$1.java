package com.revenuecat.purchases.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.fi3;
import unnamed.mk4;
import unnamed.ya4;

final class CurrentActivityTracker$onActivityStopped$1 extends mk4 implements fi3 {
    final /* synthetic */ Activity $activity;

    public CurrentActivityTracker$onActivityStopped$1(Activity activity) {
        super(1);
        this.$activity = activity;
    }

    /**
     * Same test as the start predicate: true for a cleared reference, or when ya4.m holds for the
     * referenced activity and this one.
     */
    public final Boolean invoke(WeakReference<Activity> weakReference) {
        weakReference.getClass();
        return Boolean.valueOf(weakReference.get() == null || ya4.m(weakReference.get(), this.$activity));
    }

    @Override
    public Object invoke(Object value) {
        return invoke((WeakReference) value);
    }
}
