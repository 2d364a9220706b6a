/*
 * Holds a value computed by a calculation function, caching the result in snapshot state records
 * together with the state objects it read. getValue reports the read to the current snapshot's
 * read observer, then asks recalculate for a record readable in the current snapshot. recalculate
 * reuses a record that is still valid, replaying its recorded dependency reads when asked.
 * Otherwise it reruns the calculation while recording what it reads, and stores the outcome in the
 * existing record or a new one under the shared IdGenerator lock. A thread-local nesting counter
 * tracks how deeply derived states are evaluated inside one another.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DerivedSnapshotState extends FlagHolder implements DerivedState {
    public final Function0 calculation;
    public final SnapshotPolicy policy;
    /**
     * Head of the record chain; IdGenerator picks from it the record readable in a given snapshot.
     */
    public StateRecord firstStateRecord;

    public DerivedSnapshotState(Function0 calculation, SnapshotPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
        // The initial record is stamped with the id of the snapshot current at construction.
        this.firstStateRecord = new StateRecord(IdGenerator.currentSnapshot().getId());
    }

    @Override
    public final StateRecordBase getFirstRecord() {
        return this.firstStateRecord;
    }

    @Override
    public final void setFirstRecord(StateRecordBase record) {
        this.firstStateRecord = (StateRecord) record;
    }

    @Override
    public final Object getValue() {
        SnapshotHolder companion = Snapshot.Companion;
        Mapper readObserver = companion.getCurrent().readObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        Snapshot current = companion.getCurrent();
        // Passes true so a still-valid cached record also re-reports its dependencies to the
        // snapshot's read observer.
        return recalculate((StateRecord) IdGenerator.readable(firstStateRecord, current), current, true, calculation).result;
    }

    /**
     * Returns record itself when it is valid for snapshot, or else a record holding a freshly
     * computed result; the calculation parameter, not the field, is what runs.
     */
    public final StateRecord recalculate(StateRecord record, Snapshot snapshot, boolean forceDependencyReads, Function0 calculation) {
        StateRecord newRecord = record;
        if (record.isValid(this, snapshot)) {
            // Replaying the reads lets an observer of this derived state also observe the objects
            // it depends on, even though the calculation does not run again.
            if (forceDependencyReads) {
                ObjectList applyObservers = SnapshotKt.observers();
                Object[] elements = applyObservers.content;
                int size = applyObservers.size;
                // Apply observers get start before the replay and done in the finally block, so
                // done runs even if the replay throws.
                for (int i = 0; i < size; i++) {
                    ((ApplyObserver) elements[i]).start();
                }
                try {
                    ObjectIntMap dependencies = record.dependencies;
                    ThreadLocalValue nestingLocal = SnapshotKt.nestingLevel;
                    // The counter is created lazily, once per thread, the first time it is needed.
                    NestingCounter state = (NestingCounter) nestingLocal.get();
                    if (state == null) {
                        state = new NestingCounter();
                        nestingLocal.set(state);
                    }
                    int baseLevel = state.level;
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    // The last metadata word is not scanned as a group; for example three words
                    // give lastIndex 1, so only groups 0 and 1 are scanned.
                    int lastIndex = metadata.length - 2;
                    // Replay the recorded dependency reads, walking the occupied slots of each 8-slot metadata group.
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long group = metadata[groupIndex];
                            // Groups in which the mask test finds no occupied slot are skipped
                            // whole.
                            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before lastIndex and to 7 for the
                                // last one: with groupIndex equal to lastIndex, ~0 >>> 31 is 1.
                                int groupSize = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < groupSize; slot++) {
                                    // A slot is occupied when its low metadata byte has the top
                                    // bit clear; shifting group right by 8 after each slot brings
                                    // the next slot's byte down.
                                    if ((group & 0xffL) < 128L) {
                                        // Each group covers eight consecutive key slots, so group
                                        // 1 slot 2 maps to index 10.
                                        int index = (groupIndex << 3) + slot;
                                        Object key = keys[index];
                                        int level = values[index];
                                        FlagSource stateObject = (FlagSource) key;
                                        // Each dependency is reported at its recorded depth,
                                        // offset by the level the caller is already at.
                                        state.level = baseLevel + level;
                                        Mapper readObserver = snapshot.readObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(stateObject);
                                        }
                                    }
                                    group >>= 8;
                                }
                                // Only the last group is short, so the scan stops after it.
                                if (groupSize != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                    state.level = baseLevel;
                } finally {
                    Object[] elements2 = applyObservers.content;
                    int size2 = applyObservers.size;
                    for (int i = 0; i < size2; i++) {
                        ((ApplyObserver) elements2[i]).done();
                    }
                }
            }
            return record;
        }
        // For an invalid record the calculation runs again under a DependencyRecorder that fills
        // observed with the objects it reads.
        ObjectIntMap observed = new ObjectIntMap();
        ThreadLocalValue nestingLocal = SnapshotKt.nestingLevel;
        NestingCounter state2 = (NestingCounter) nestingLocal.get();
        if (state2 == null) {
            state2 = new NestingCounter();
            nestingLocal.set(state2);
        }
        int bufferPos = state2.level;
        ObjectList applyObservers2 = SnapshotKt.observers();
        Object[] elements3 = applyObservers2.content;
        int size3 = applyObservers2.size;
        for (int i = 0; i < size3; i++) {
            ((ApplyObserver) elements3[i]).start();
        }
        int nextLevel = bufferPos + 1;
        Object value;
        try {
            // Raising the level by one marks reads made inside this calculation as one step
            // deeper; bufferPos holds the caller's level, which is restored after the calculation.
            state2.level = nextLevel;
            value = Snapshot.Companion.observe(new DependencyRecorder(this, state2, observed, bufferPos), null, calculation);
            state2.level = bufferPos;
        } finally {
            Object[] elements4 = applyObservers2.content;
            int size4 = applyObservers2.size;
            for (int i = 0; i < size4; i++) {
                ((ApplyObserver) elements4[i]).done();
            }
        }
        Object lock = IdGenerator.lock;
        SnapshotHolder snapshotHolder;
        synchronized (lock) {
            snapshotHolder = Snapshot.Companion;
            Snapshot current = snapshotHolder.getCurrent();
            SnapshotPolicy policy;
            // With a prior result and a policy that judges the new value equivalent, the existing
            // record is kept and only its dependencies and hash are refreshed, so readers still
            // see the old result object.
            if (record.result != StateRecord.Companion.getUnset() && (policy = this.policy) != null && policy.equivalent(value, record.result)) {
                record.dependencies = observed;
                record.resultHash = record.readableHash(this, current);
            } else {
                // Otherwise a writable record is created from the chain head, copied from it and
                // stamped with the current snapshot id before the new result is stored.
                StateRecord first = this.firstStateRecord;
                StateRecordBase mutationRecord;
                // Taking the same lock again is allowed because Java monitors are reentrant.
                synchronized (lock) {
                    mutationRecord = IdGenerator.newWritableRecord(first, this);
                    mutationRecord.assign(first);
                    mutationRecord.snapshotId = current.getId();
                }
                newRecord = (StateRecord) mutationRecord;
                newRecord.dependencies = observed;
                newRecord.resultHash = newRecord.readableHash(this, current);
                newRecord.result = value;
            }
        }
        NestingCounter outerState = (NestingCounter) SnapshotKt.nestingLevel.get();
        // Only the outermost evaluation, at level 0, notifies initialized objects and stamps the
        // record with the snapshot id and write count it was validated against; nested evaluations
        // return without stamping.
        if (outerState != null && outerState.level == 0) {
            snapshotHolder.notifyObjectsInitialized();
            synchronized (lock) {
                Snapshot current = snapshotHolder.getCurrent();
                newRecord.validSnapshotId = current.getId();
                newRecord.validWriteCount = current.getWriteCount();
            }
            return newRecord;
        }
        return newRecord;
    }

    /**
     * Works like getValue but notifies no read observer and does not replay dependency reads for a
     * valid record.
     */
    public final StateRecord getCurrentRecord() {
        Snapshot current = Snapshot.Companion.getCurrent();
        return recalculate((StateRecord) IdGenerator.readable(this.firstStateRecord, current), current, false, this.calculation);
    }

    @Override
    public final String toString() {
        StateRecord record = (StateRecord) IdGenerator.current(this.firstStateRecord);
        StateRecord currentRecord = (StateRecord) IdGenerator.current(this.firstStateRecord);
        // Shows the cached result only if the current record is valid for the current snapshot, so
        // toString never runs the calculation.
        return "DerivedState(value=" + (currentRecord.isValid(this, Snapshot.Companion.getCurrent()) ? String.valueOf(currentRecord.result) : "<Not calculated>")
                + ")@" + hashCode();
    }
}
