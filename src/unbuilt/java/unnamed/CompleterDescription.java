/*
 * Describes a completer held through completerRef.a, and gives a warning instead when that yields
 * null.
 */
package unnamed;

public final class CompleterDescription extends kje {
    public final pre completerRef;

    public CompleterDescription(pre completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String c() {
        yke completer = (yke) this.completerRef.a.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        // String.valueOf still prints a null a, giving tag=[null].
        return jab.F("tag=[", String.valueOf(completer.a), "]");
    }
}
