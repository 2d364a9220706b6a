/*
 * Combines several DescriptorPatterns into one and precomputes two CompositeDescriptors at
 * construction. One is built from every part's forward descriptor and one from every part's
 * reverse descriptor, both in the parts' order. The accessors return these cached composites, so
 * what the parts would return later is not consulted again. toString uses the given name, or lists
 * the parts when the name is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class NestedPattern implements DescriptorPattern {
    public final String name;
    public final DescriptorPattern[] parts;
    public final CompositeDescriptor forwardDescriptors;
    public final CompositeDescriptor reverseDescriptors;

    /**
     * A null name is accepted and makes toString describe the parts instead.
     */
    public NestedPattern(String innermostOf, DescriptorPattern[] parts) {
        this.name = innermostOf;
        this.parts = parts;
        int kind = PatternDescriptor.KIND;
        DescriptorPattern[] reverseParts = this.parts;
        // The reverse composite is built first. Each part's reverseDescriptor is called once here,
        // in array order.
        final ArrayList reverseList = new ArrayList(reverseParts.length);
        final int length = reverseParts.length;
        int index = 0;
        while (index < length) {
            final PatternDescriptor descriptor = reverseParts[index].reverseDescriptor();
            reverseList.add(descriptor);
            ++index;
        }
        final PatternDescriptor[] reverseArray = (PatternDescriptor[]) reverseList.toArray(new PatternDescriptor[0]);
        // CompositeDescriptor receives its own copy of the collected array.
        final PatternDescriptor[] reverseCopy = Arrays.copyOf(reverseArray, reverseArray.length);
        this.reverseDescriptors = new CompositeDescriptor(reverseCopy);
        int kindAgain = PatternDescriptor.KIND;
        DescriptorPattern[] forwardParts = this.parts;
        final ArrayList forwardList = new ArrayList(forwardParts.length);
        final int length2 = forwardParts.length;
        int index2 = 0;
        while (index2 < length2) {
            // Forward descriptors are collected the same way, one call per part in array order.
            final PatternDescriptor descriptor2 = forwardParts[index2].forwardDescriptor();
            forwardList.add(descriptor2);
            ++index2;
        }
        final PatternDescriptor[] forwardArray = (PatternDescriptor[]) forwardList.toArray(new PatternDescriptor[0]);
        final PatternDescriptor[] forwardCopy = Arrays.copyOf(forwardArray, forwardArray.length);
        this.forwardDescriptors = new CompositeDescriptor(forwardCopy);
    }

    @Override
    public final PatternDescriptor forwardDescriptor() {
        return this.forwardDescriptors;
    }

    @Override
    public final PatternDescriptor reverseDescriptor() {
        return this.reverseDescriptors;
    }

    @Override
    public final String toString() {
        String name = this.name;
        if (name == null) {
            // With no name, the joined parts are wrapped as innermostOf( ... ).
            name = ArrayJoining.joinToString(this.parts, null, "innermostOf(", ")", null, 57);
        }
        return name;
    }
}
