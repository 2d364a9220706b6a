package unnamed;

public final class ParsingException extends Exception {

    public final String message;
    public final String location;

    public ParsingException(String message, ParsedElement source) {
        super(message);
        this.message = message;
        // A null source gives the location "unknown".
        this.location = (source != null) ? source.getLocation() : "unknown";
    }

    @Override
    public final String toString() {
        // The line number is always printed as 0.
        return "CLParsingException (" + hashCode() + ") : " + new StringBuilder(message).append(" (").append(location).append(" at line 0)").toString();
    }
}
