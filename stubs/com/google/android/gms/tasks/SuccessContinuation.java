// Stand-in for Google Play services Tasks: maps a successful result to the next Task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
