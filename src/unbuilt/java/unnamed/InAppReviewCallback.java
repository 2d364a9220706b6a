/*
 * Holds the review object, a logger tagged "OnRequestInstallCallback" and a TaskCompletionSource.
 * The constructor registers this object with attachInterface under the in-app review service
 * callback descriptor string.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InAppReviewCallback extends AbstractNode {
    public final ReviewLogger logger;
    public final InAppReview review;
    public final TaskCompletionSource taskCompletionSource;

    public InAppReviewCallback(InAppReview inAppReview, TaskCompletionSource taskCompletionSource) {
        ReviewLogger reviewLogger = new ReviewLogger("OnRequestInstallCallback");
        this.review = inAppReview;
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = reviewLogger;
        this.taskCompletionSource = taskCompletionSource;
    }
}
