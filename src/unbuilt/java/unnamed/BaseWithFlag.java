/*
 * Abstract subclass that passes an int and a boolean flag unchanged to AbstractFlagged.
 */
package unnamed;

public abstract class BaseWithFlag extends AbstractFlagged {
    public BaseWithFlag(int something, boolean basicTypeFlag) {
        super(something, basicTypeFlag);
    }
}
