/*
 * Mutable holder of a dirty flag, a ViewState and one ObjectPool built with 16, which both pool
 * fields share.
 */
package unnamed;

public final class BufferHolder {
    public boolean dirty;
    public ViewState animator;
    public final ObjectPool poolAlias;
    public final ObjectPool pool;

    public BufferHolder() {
        ObjectPool pool = new ObjectPool(16);
        this.pool = pool;
        this.poolAlias = pool;
    }
}
