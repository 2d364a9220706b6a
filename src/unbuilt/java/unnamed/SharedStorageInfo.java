/*
 * Immutable configuration value for shared storage. It holds an on/off switch, a list of enabled
 * backings, a secret, two directory paths, include and exclude package lists, three feature
 * booleans and client flags. The constructor rejects null for every reference argument before
 * storing anything, so later methods can call methods on those fields directly. equals compares
 * all eleven fields and toString prints all of them, but hashCode leaves clientFlags out.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {
    public final boolean allowEmptySnapshotToken;
    public final ClientFlags clientFlags;
    public final String dirPath;
    public final List enabledBackings;
    public final boolean enableCommitV2Api;
    public final List excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final List includeStaticConfigPackages;
    public final String gmsCoreDirPath;
    public final SecretValue secret;
    public final boolean shouldUseSharedStorage;

    public SharedStorageInfo(boolean shouldUseSharedStorage, ReadOnlyList enabledBackings,
                             SecretValue secret, String dirPath, String gmsCoreDirPath,
                             ReadOnlyList includeStaticConfigPackages, ReadOnlyList excludeStaticConfigPackages,
                             boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken,
                             boolean enableCommitV2Api, ClientFlags clientFlags) {
        // getClass() throws NullPointerException on a null receiver, so a null reference argument
        // stops construction before any field is assigned; the boolean parameters need no check.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();

        this.shouldUseSharedStorage = shouldUseSharedStorage;
        // The ReadOnlyList arguments are assigned directly, so the fields refer to the same list
        // objects the caller passed in.
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SharedStorageInfo)) return false;

        SharedStorageInfo info = (SharedStorageInfo) other;
        // Lists are compared with equals directly because the constructor rules out null; the
        // secret, paths and client flags go through EqualityUtil.isEqual. The cheap boolean test
        // runs first to short-circuit.
        return this.shouldUseSharedStorage == info.shouldUseSharedStorage &&
            this.enabledBackings.equals(info.enabledBackings) &&
            EqualityUtil.isEqual(this.secret, info.secret) &&
            EqualityUtil.isEqual(this.dirPath, info.dirPath) &&
            EqualityUtil.isEqual(this.gmsCoreDirPath, info.gmsCoreDirPath) &&
            this.includeStaticConfigPackages.equals(info.includeStaticConfigPackages) &&
            this.excludeStaticConfigPackages.equals(info.excludeStaticConfigPackages) &&
            this.hasStorageInfoFromGms == info.hasStorageInfoFromGms &&
            this.allowEmptySnapshotToken == info.allowEmptySnapshotToken &&
            this.enableCommitV2Api == info.enableCommitV2Api &&
            EqualityUtil.isEqual(this.clientFlags, info.clientFlags);
    }

    @Override
    public final int hashCode() {
        // clientFlags is not hashed. Equal objects still get equal hashes, but instances that
        // differ only in client flags collide.
        return Objects.hash(
            this.shouldUseSharedStorage,
            this.enabledBackings,
            this.secret,
            this.dirPath,
            this.gmsCoreDirPath,
            this.includeStaticConfigPackages,
            this.excludeStaticConfigPackages,
            this.hasStorageInfoFromGms,
            this.allowEmptySnapshotToken,
            this.enableCommitV2Api);
    }

    @Override
    public final String toString() {
        boolean shouldUse = this.shouldUseSharedStorage;
        List backings = this.enabledBackings;
        SecretValue secretValue = this.secret;
        String dirPathVal = this.dirPath;
        String gmsCoreDir = this.gmsCoreDirPath;
        List includeList = this.includeStaticConfigPackages;
        List excludeList = this.excludeStaticConfigPackages;
        boolean hasFromGms = this.hasStorageInfoFromGms;
        boolean allowEmpty = this.allowEmptySnapshotToken;
        boolean enableV2 = this.enableCommitV2Api;
        ClientFlags flags = this.clientFlags;

        // Rough presize: each constant stands for label and separator text, added to the printed
        // length of the values. If the estimate is short, the builder simply grows as it would for
        // any append.
        int capacity = 5
            + String.valueOf(shouldUse).length()
            + 9
            + String.valueOf(backings).length()
            + 10
            + String.valueOf(secretValue).length()
            + 17
            + String.valueOf(dirPathVal).length()
            + 30
            + String.valueOf(gmsCoreDir).length()
            + 24
            + String.valueOf(hasFromGms).length()
            + 20
            + String.valueOf(enableV2).length()
            + 12
            + String.valueOf(flags).length()
            + 3
            + String.valueOf(includeList).length()
            + 1
            + String.valueOf(excludeList).length();

        // Fields are appended in declaration order of the constructor rather than the order used
        // in the capacity sum; only the final text matters.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("SharedStorageInfo(shouldUseSharedStorage=").append(shouldUse);
        sb.append(", enabledBackings=").append(backings);
        sb.append(", secret=").append(secretValue);
        sb.append(", dirPath=").append(dirPathVal);
        sb.append(", gmsCoreDirPath=").append(gmsCoreDir);
        sb.append(", includeStaticConfigPackages=").append(includeList);
        sb.append(", excludeStaticConfigPackages=").append(excludeList);
        sb.append(", hasStorageInfoFromGms=").append(hasFromGms);
        sb.append(", allowEmptySnapshotToken=").append(allowEmpty);
        sb.append(", enableCommitV2Api=").append(enableV2);
        sb.append(", clientFlags=").append(flags);
        // The closing parenthesis ends the record-style text, so the output reads as
        // "SharedStorageInfo(...)".
        sb.append(')');
        return sb.toString();
    }
}
