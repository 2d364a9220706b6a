/*
 * Keeps a fixed-capacity stack of reusable objects. release and releaseIfAbsent push at index
 * size, and acquire pops from size - 1. Slots from size up to the end always hold null. Nothing
 * here locks, so callers must not share one pool across threads without their own locking.
 */
package unnamed;

public class ObjectPool {
    public int size;
    public final Object[] pool;

    public ObjectPool() {
        this(256);
    }

    public ObjectPool(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[capacity];
    }

    public Object acquire() {
        // An empty pool returns null rather than creating an instance, so callers must build their
        // own on null.
        if (this.size > 0) {
            int last = this.size - 1;
            Object instance = this.pool[last];
            instance.getClass();
            // Clearing the slot keeps the pool from holding a reference to an object it has handed
            // out.
            this.pool[last] = null;
            this.size--;
            return instance;
        }
        return null;
    }

    public void release(Object instance) {
        // When the pool is full, the instance is silently dropped and left for garbage collection.
        if (this.size < this.pool.length) {
            this.pool[this.size] = instance;
            this.size++;
        }
    }

    public boolean releaseIfAbsent(Object instance) {
        // Identity scan over the pooled items. A duplicate is not added: it throws.
        for (int i = 0; i < this.size; i++) {
            if (this.pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        // Returns false, not an exception, when the pool is already full.
        if (this.size < this.pool.length) {
            this.pool[this.size] = instance;
            this.size++;
            return true;
        }
        return false;
    }
}
