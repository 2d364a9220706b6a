/*
 * Work result that carries output data, which is always Data.EMPTY here. Equality needs the exact
 * same class and equal data.
 */
package unnamed;

public final class SuccessResult extends WorkResult {
    public final Data outputData = Data.EMPTY;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check, so a subclass is never equal to this type.
        if (obj == null || SuccessResult.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((SuccessResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        // Mixes in the class name's hash so this result hashes differently from other WorkResult
        // types holding the same data.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
