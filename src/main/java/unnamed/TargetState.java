/*
 * Value pair of two Firestore document snapshots, an account and a target, compared and hashed by
 * both.
 */
package unnamed;

public final class TargetState {
    public final com.google.firebase.firestore.DocumentSnapshot account;
    public final com.google.firebase.firestore.DocumentSnapshot target;

    public TargetState(com.google.firebase.firestore.DocumentSnapshot snapshotData, com.google.firebase.firestore.DocumentSnapshot data2) {
        account = snapshotData;
        target = data2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TargetState)) {
            return false;
        }

        TargetState other = (TargetState) obj;

        // Both snapshots are dereferenced directly here and in hashCode, so equality and hashing
        // need both to be non-null; the constructor does not check this.
        return account.equals(other.account) && target.equals(other.target);
    }

    @Override
    public final int hashCode() {
        return (account.hashCode() * 31) + target.hashCode();
    }

    @Override
    public final String toString() {
        return "TargetState(account=" + account + ", target=" + target + ")";
    }
}
