/*
 * Chains onto a pending evaluation's future, turning its completion into a JsEvaluation through an
 * EvaluationCallback built from that evaluation and run on DirectExecutor.
 */
package unnamed;

public final class ResultTransformer implements AsyncTransform {
    @Override
    public final JsEvaluation apply(Object obj) {
        PendingEvaluation result = (PendingEvaluation) obj;
        return FutureTransforms.transform(result.future(), new EvaluationCallback(result, 3), DirectExecutor.INSTANCE);
    }
}
