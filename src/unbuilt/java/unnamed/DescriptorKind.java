/*
 * Declares four public constants of this CoroutineUtils subclass, each created separately with the
 * same constructor argument, 23.
 */
package unnamed;

public final class DescriptorKind extends CoroutineUtils {
    public static final DescriptorKind first = new DescriptorKind(23);
    public static final DescriptorKind second = new DescriptorKind(23);
    public static final DescriptorKind third = new DescriptorKind(23);
    public static final DescriptorKind fourth = new DescriptorKind(23);

    public DescriptorKind(int kind) {
        super(kind);
    }
}
