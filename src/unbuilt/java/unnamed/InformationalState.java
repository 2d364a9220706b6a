/*
 * Route result whose destination is the intermediate SignatureHelper it was built with.
 */
package unnamed;

public final class InformationalState extends RouteResult {

    public final SignatureHelper intermediateSignatureHelper;

    public InformationalState(SignatureHelper intermediateSignatureHelper) {
        this.intermediateSignatureHelper = intermediateSignatureHelper;
    }

    @Override
    public SignatureHelper destination() {
        return this.intermediateSignatureHelper;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two states are equal only when they hold the very same helper object, not merely an
        // equal one.
        return (other instanceof InformationalState) && this.intermediateSignatureHelper == ((InformationalState) other).intermediateSignatureHelper;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since one helper object always yields one hash; a null helper throws
        // here.
        return this.intermediateSignatureHelper.hashCode();
    }

    @Override
    public String toString() {
        return "Informational(intermediateSignatureHelper=" + this.intermediateSignatureHelper + ")";
    }
}
