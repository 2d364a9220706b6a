/*
 * Serializable model holding one step identifier; equality, hash and string form are all based on
 * that identifier.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SerialModel
public final class Step extends StepBase {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final String stepId;

    /**
     * Deserialization constructor: bit 0 of seen1 says whether stepId was read. With seen1 = 1 the
     * id is stored; with seen1 = 0 the missing field is reported against the serializer's
     * descriptor.
     */
    public Step(int seen1, String stepId2) {
        super();
        if (1 == (seen1 & 1)) {
            this.stepId = stepId2;
            return;
        }
        AppUtil.throwMissingFields(seen1, 1, StepSerializer.INSTANCE.getDescriptor());
        // Reached only if the report returns. throw null raises NullPointerException, so the
        // object is never finished without stepId.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Step)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.stepId, ((Step) other).stepId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only stepId, consistent with equals.
        return this.stepId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder $this$toString_u24lambda_u240 = new StringBuilder();
        $this$toString_u24lambda_u240.append("Step(");
        // Produces output such as Step(stepId=intro).
        $this$toString_u24lambda_u240.append("stepId=" + this.stepId);
        $this$toString_u24lambda_u240.append(')');
        return $this$toString_u24lambda_u240.toString();
    }
}
