/*
 * An immutable value holding a list of addresses, a non-null AttributeSet and an optional
 * load-balancing config that may be null. equals and hashCode cover all three fields, so two
 * instances with equal content are interchangeable as map keys. toBuilder copies the fields into a
 * MultiBuilder to make changed copies. toString lists addresses, then the config, then attributes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ResolvedAddresses {
    public final List addresses;
    public final AttributeSet attributes;
    public final Object loadBalancingPolicyConfig;

    public ResolvedAddresses(List list, AttributeSet attributes, Object loadBalancingPolicyConfig) {
        NullGuards.checkNotNull(list, "addresses");
        // The caller's list is copied before it is wrapped, so later changes to that list do not
        // show here, and this list cannot be modified.
        this.addresses = Collections.unmodifiableList(new ArrayList<>(list));
        // The null check on attributes comes after the address copy, so a null attributes value
        // fails only once the list has been copied.
        NullGuards.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        this.loadBalancingPolicyConfig = loadBalancingPolicyConfig;
    }

    public final MultiBuilder toBuilder() {
        MultiBuilder builder = new MultiBuilder(28);
        AttributeSet emptyAttributes = AttributeSet.EMPTY;
        // The builder gets the same list, attribute and config references, with no new copy.
        builder.first = this.addresses;
        builder.second = this.attributes;
        builder.third = this.loadBalancingPolicyConfig;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResolvedAddresses)) {
            return false;
        }
        ResolvedAddresses resolvedAddresses = (ResolvedAddresses) obj;
        // Objects.equals lets a null config compare equal to another null config.
        return Objects.equals(this.addresses, resolvedAddresses.addresses) && Objects.equals(this.attributes, resolvedAddresses.attributes) && Objects.equals(this.loadBalancingPolicyConfig, resolvedAddresses.loadBalancingPolicyConfig);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.addresses, this.attributes, this.loadBalancingPolicyConfig);
    }

    @Override
    public final String toString() {
        FieldsToString helper = ToStrings.of(this);
        helper.add(this.addresses, "addresses");
        helper.add(this.loadBalancingPolicyConfig, "loadBalancingPolicyConfig");
        helper.add(this.attributes, "attributes");
        return helper.toString();
    }
}
