/*
 * Holds four collaborators and gives them value-style equals, hashCode and toString. equals
 * compares each field by reference identity, not by its equals method. Objects that are equal
 * therefore share the same field instances, which keeps them consistent with hashCode.
 */
package unnamed;

public final class ResumeScanDependencies {
    public final ConfigProvider isEnglish;
    public final LineCounter lineCounter;
    public final ResumeValidator validator;
    public final StringResources strings;

    public ResumeScanDependencies(StringResources strings, LineCounter lineCounter, ResumeValidator validator, ConfigProvider isEnglish) {
        this.strings = strings;
        this.lineCounter = lineCounter;
        this.validator = validator;
        this.isEnglish = isEnglish;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResumeScanDependencies)) {
            return false;
        }
        ResumeScanDependencies resumeScanDependencies = (ResumeScanDependencies) obj;
        if (this.strings != resumeScanDependencies.strings) {
            return false;
        }
        if (this.lineCounter != resumeScanDependencies.lineCounter) {
            return false;
        }
        if (this.validator != resumeScanDependencies.validator) {
            return false;
        }
        return this.isEnglish == resumeScanDependencies.isEnglish;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes with 31: ((strings·31 + lineCounter)·31 + validator)·31 + isEnglish.
        // Any null field makes this throw NullPointerException, although equals accepts nulls.
        return this.isEnglish.hashCode() + ((this.validator.hashCode() + ((this.lineCounter.hashCode() + (this.strings.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ResumeScanDependencies(strings=" + this.strings + ", lineCounter=" + this.lineCounter + ", validator=" + this.validator + ", isEnglish=" + this.isEnglish + ")";
    }
}
