/*
 * Holds one shared EmptyUtils companion instance and the protocol version constant, fixed at 1.
 */
package unnamed;

public abstract class ProtocolConstants {
    public static final EmptyUtils Companion = new EmptyUtils(null);
    public static final int VERSION = 1;
}
