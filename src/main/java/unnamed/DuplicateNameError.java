/*
 * Error for a resume name that is already taken, with one shared DUPLICATE_NAME instance. Equality
 * goes by type alone, so any two instances are equal whatever their message, and hashCode and
 * toString return fixed values.
 */
package unnamed;

public final class DuplicateNameError extends ResumeError {
    public static final DuplicateNameError DUPLICATE_NAME;
    static {
        DuplicateNameError duplicateNameError;
        DUPLICATE_NAME = duplicateNameError = new DuplicateNameError("Resume name already exists");
    }

    public DuplicateNameError(String string) {
        super(string);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof DuplicateNameError)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1361871693;
    }

    @Override
    public String toString() {
        return "DuplicateName";
    }
}
