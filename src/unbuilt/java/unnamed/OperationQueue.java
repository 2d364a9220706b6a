/*
 * Records operations with their int and object arguments in three parallel growable arrays and
 * replays them in insertion order. push reserves operation.a ints and operation.b objects
 * alongside each operation. execute steps a Frame through the queue, applies each operation,
 * advances the argument offsets by those same amounts, and then clears the queue.
 */
package unnamed;

import java.util.Arrays;

public final class OperationQueue extends Checks {
    public vf7[] operations;
    /**
     * Number of operations queued in operations.
     */
    public int opCount;
    public int[] intArgs;
    public int intCount;
    public Object[] objectArgs;
    public int objectCount;

    public OperationQueue() {
        // Each array starts with room for 16 entries and grows in push.
        operations = new vf7[16];
        intArgs = new int[16];
        objectArgs = new Object[16];
    }

    public final void clear() {
        opCount = 0;
        intCount = 0;
        // Only the object slots in use are nulled, so queued objects are not kept reachable;
        // operations and ints are reset by count alone.
        Arrays.fill(objectArgs, 0, objectCount, null);
        objectCount = 0;
    }

    public final void execute(Context2 executionContext, Builder2 builder, Tracker state, Listener2 operationErrorContext) {
        // An empty queue goes straight to clear.
        if (opCount != 0) {
            Frame frame = new Frame(this);
            OperationQueue operationQueue = (OperationQueue) frame.owner;
            while (true) {
                vf7 operation = operationQueue.operations[frame.opIndex];
                Key2 key = operation.b(frame);
                try {
                    operation.apply(frame, executionContext, builder, state, operationErrorContext);
                } catch (Throwable e) {
                    bg7.o(e, operationErrorContext, builder, key);
                    throw e;
                }
                int index = frame.opIndex;
                int count = operationQueue.opCount;
                // Stops once opIndex, read after the operation was applied, is at or past the end.
                if (index >= count) {
                    break;
                }
                // Move the argument offsets past the arguments of the operation just applied.
                vf7 applied = operationQueue.operations[index];
                frame.intOffset += applied.a;
                frame.objectOffset += applied.b;
                index++;
                frame.opIndex = index;
                if (index >= count) {
                    break;
                }
            }
        }

        this.clear();
    }

    public final boolean isEmpty() {
        return this.opCount == 0;
    }

    public final void push(vf7 operation) {
        int opCount = this.opCount;
        // The operations array grows by its current count, at most 1024 at a time: 16 becomes 32
        // and 2048 becomes 3072.
        if (opCount == this.operations.length) {
            int growth = opCount;
            if (opCount > 1024) {
                growth = 1024;
            }

            vf7[] newOperations = new vf7[opCount + growth];
            System.arraycopy(this.operations, 0, newOperations, 0, opCount);
            this.operations = newOperations;
        }

        int intSize = operation.a;
        int objectSize = operation.b;
        int newCapacity = this.intCount + intSize;
        int[] oldIntArgs = this.intArgs;
        int oldSize = oldIntArgs.length;
        // Example: an int array of 16 with intCount 14 and an operation needing 5 requires 19, so
        // the array grows to 32.
        if (newCapacity > oldSize) {
            int sizeIncrement = oldSize;
            if (oldSize > 1024) {
                sizeIncrement = 1024;
            }

            int newSize = oldSize + sizeIncrement;
            int[] newIntArgs;
            // If one growth step is still too small, the array is sized to exactly the needed
            // count.
            if (newSize < newCapacity) {
                newIntArgs = new int[newCapacity];
            } else {
                newIntArgs = new int[newSize];
            }

            ArrayCopies.copyInto(0, 0, oldSize, oldIntArgs, newIntArgs);
            this.intArgs = newIntArgs;
        }

        int objectCapacity = this.objectCount + objectSize;
        Object[] oldObjectArgs = this.objectArgs;
        oldSize = oldObjectArgs.length;
        // Object arguments grow by the same rule as the int arguments.
        if (objectCapacity > oldSize) {
            int arraySize = oldSize;
            if (oldSize > 1024) {
                arraySize = 1024;
            }

            int size = oldSize + arraySize;
            Object[] newObjArgs;
            if (size < objectCapacity) {
                newObjArgs = new Object[objectCapacity];
            } else {
                newObjArgs = new Object[size];
            }

            System.arraycopy(oldObjectArgs, 0, newObjArgs, 0, oldSize);
            this.objectArgs = newObjArgs;
        }

        // The operation is stored only after both argument arrays have room for it.
        this.operations[this.opCount++] = operation;
        this.intCount += operation.a;
        this.objectCount += objectSize;
    }

}
