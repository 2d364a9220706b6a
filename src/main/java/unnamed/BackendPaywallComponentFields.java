/*
 * Immutable value holder for nineteen nullable fields describing a paywall component and the
 * index, context, package and product values tied to it. The constructor stores every argument as
 * given. equals, hashCode and toString each walk all nineteen fields in the same declared order,
 * so two instances are equal exactly when every field pair is equal or both null. Because hashCode
 * reads the same fields as equals, equal instances always hash alike, which keeps the type usable
 * as a map key or set element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, which lets equals rely on instanceof without any subclass breaking symmetry.
 */
public final class BackendPaywallComponentFields {
    /**
     * There are four component-level strings; componentUrl, like the rest, is a plain String with
     * no format check.
     */
    public final String componentType;
    public final String componentName;
    public final String componentValue;
    public final String componentUrl;
    /**
     * The three index fields are boxed Integer rather than int, so each can be null; equals
     * compares them by value through areEqual, not by reference.
     */
    public final Integer originIndex;
    public final Integer destinationIndex;
    public final String originContextName;
    public final String destinationContextName;
    public final Integer defaultIndex;

    /**
     * Origin, destination and default identifiers come in parallel package and product triples,
     * and nothing in this class checks that the values in a triple agree with one another.
     */
    public final String originPackageIdentifier;
    public final String destinationPackageIdentifier;
    public final String defaultPackageIdentifier;

    public final String originProductIdentifier;
    public final String destinationProductIdentifier;
    public final String defaultProductIdentifier;

    /**
     * Current and resulting identifiers form two more pairs, one for packages and one for
     * products, stored and compared like every other field.
     */
    public final String currentPackageIdentifier;
    public final String resultingPackageIdentifier;

    public final String currentProductIdentifier;
    public final String resultingProductIdentifier;

    /**
     * Performs no validation: any argument may be null, and each field keeps exactly the reference
     * passed in.
     */
    public BackendPaywallComponentFields(
            final String componentType,
            final String componentName,
            final String componentValue,
            final String componentUrl,
            final Integer originIndex,
            final Integer destinationIndex,
            final String originContextName,
            final String destinationContextName,
            final Integer defaultIndex,
            final String originPackageIdentifier,
            final String destinationPackageIdentifier,
            final String defaultPackageIdentifier,
            final String originProductIdentifier,
            final String destinationProductIdentifier,
            final String defaultProductIdentifier,
            final String currentPackageIdentifier,
            final String resultingPackageIdentifier,
            final String currentProductIdentifier,
            final String resultingProductIdentifier) {
        // Assignments follow parameter order one for one. Adding a field means updating this
        // constructor, equals, hashCode and toString together, or equality and hashing will
        // disagree.
        this.componentType = componentType;
        this.componentName = componentName;
        this.componentValue = componentValue;
        this.componentUrl = componentUrl;
        this.originIndex = originIndex;
        this.destinationIndex = destinationIndex;
        this.originContextName = originContextName;
        this.destinationContextName = destinationContextName;
        this.defaultIndex = defaultIndex;
        this.originPackageIdentifier = originPackageIdentifier;
        this.destinationPackageIdentifier = destinationPackageIdentifier;
        this.defaultPackageIdentifier = defaultPackageIdentifier;
        this.originProductIdentifier = originProductIdentifier;
        this.destinationProductIdentifier = destinationProductIdentifier;
        this.defaultProductIdentifier = defaultProductIdentifier;
        this.currentPackageIdentifier = currentPackageIdentifier;
        this.resultingPackageIdentifier = resultingPackageIdentifier;
        this.currentProductIdentifier = currentProductIdentifier;
        this.resultingProductIdentifier = resultingProductIdentifier;
    }

    @Override // java.lang.Object
    public boolean equals(final Object other) {
        // An object is always equal to itself, and this check also spares the nineteen field
        // comparisons.
        if (this == other) {
            return true;
        }
        // This also covers null, since instanceof is false for null; because the class is final, a
        // match here means the exact same class.
        if (!(other instanceof BackendPaywallComponentFields)) {
            return false;
        }
        final BackendPaywallComponentFields backendPaywallComponentFields = (BackendPaywallComponentFields) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field only matches a null field. The first mismatch returns false, and
        // later fields are never read.
        if (!Intrinsics.areEqual(this.componentType, backendPaywallComponentFields.componentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentName, backendPaywallComponentFields.componentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentValue, backendPaywallComponentFields.componentValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentUrl, backendPaywallComponentFields.componentUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originIndex, backendPaywallComponentFields.originIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationIndex, backendPaywallComponentFields.destinationIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originContextName, backendPaywallComponentFields.originContextName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationContextName, backendPaywallComponentFields.destinationContextName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultIndex, backendPaywallComponentFields.defaultIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originPackageIdentifier, backendPaywallComponentFields.originPackageIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationPackageIdentifier, backendPaywallComponentFields.destinationPackageIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultPackageIdentifier, backendPaywallComponentFields.defaultPackageIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originProductIdentifier, backendPaywallComponentFields.originProductIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationProductIdentifier, backendPaywallComponentFields.destinationProductIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultProductIdentifier, backendPaywallComponentFields.defaultProductIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPackageIdentifier, backendPaywallComponentFields.currentPackageIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultingPackageIdentifier, backendPaywallComponentFields.resultingPackageIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentProductIdentifier, backendPaywallComponentFields.currentProductIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultingProductIdentifier, backendPaywallComponentFields.resultingProductIdentifier)) {
            return false;
        }
        // Reached only when all nineteen field pairs matched.
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds the standard 31-multiplier polynomial over the fields in declared order, with
        // null contributing 0; int arithmetic wraps silently on overflow.
        final String str = this.componentType;
        int i = 0;
        // Worked example: if only componentType is set, with hash h, it is multiplied by 31 here
        // and again at each of the next seventeen steps, giving h times 31 to the 18th, wrapped to
        // int.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        final String str2 = this.componentName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        final String str3 = this.componentValue;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        final String str4 = this.componentUrl;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        final Integer num = this.originIndex;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        final Integer num2 = this.destinationIndex;
        int hashCode6 = (hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        final String str5 = this.originContextName;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        final String str6 = this.destinationContextName;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        final Integer num3 = this.defaultIndex;
        int hashCode9 = (hashCode8 + (num3 == null ? 0 : num3.hashCode())) * 31;
        final String str7 = this.originPackageIdentifier;
        int hashCode10 = (hashCode9 + (str7 == null ? 0 : str7.hashCode())) * 31;
        final String str8 = this.destinationPackageIdentifier;
        int hashCode11 = (hashCode10 + (str8 == null ? 0 : str8.hashCode())) * 31;
        final String str9 = this.defaultPackageIdentifier;
        int hashCode12 = (hashCode11 + (str9 == null ? 0 : str9.hashCode())) * 31;
        final String str10 = this.originProductIdentifier;
        int hashCode13 = (hashCode12 + (str10 == null ? 0 : str10.hashCode())) * 31;
        final String str11 = this.destinationProductIdentifier;
        int hashCode14 = (hashCode13 + (str11 == null ? 0 : str11.hashCode())) * 31;
        final String str12 = this.defaultProductIdentifier;
        int hashCode15 = (hashCode14 + (str12 == null ? 0 : str12.hashCode())) * 31;
        final String str13 = this.currentPackageIdentifier;
        int hashCode16 = (hashCode15 + (str13 == null ? 0 : str13.hashCode())) * 31;
        final String str14 = this.resultingPackageIdentifier;
        int hashCode17 = (hashCode16 + (str14 == null ? 0 : str14.hashCode())) * 31;
        final String str15 = this.currentProductIdentifier;
        int hashCode18 = (hashCode17 + (str15 == null ? 0 : str15.hashCode())) * 31;
        final String str16 = this.resultingProductIdentifier;
        // The last field is added without a trailing multiply. An instance whose only non-null
        // field is resultingProductIdentifier "a" hashes to 97, and an all-null instance hashes to
        // 0.
        if (str16 != null) {
            i = str16.hashCode();
        }
        // hashCode18 already carries every earlier field, each scaled by its power of 31.
        return hashCode18 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Produces text like BackendPaywallComponentFields(componentType=x, componentName=null,
        // ...) with every field in declared order. A null field prints as the word null, because
        // StringBuilder.append writes that for a null reference.
        return new StringBuilder("BackendPaywallComponentFields(componentType=").append(this.componentType).append(", componentName=").append(this.componentName).append(", componentValue=").append(this.componentValue).append(", componentUrl=").append(this.componentUrl).append(", originIndex=").append(this.originIndex).append(", destinationIndex=").append(this.destinationIndex).append(", originContextName=").append(this.originContextName).append(", destinationContextName=").append(this.destinationContextName).append(", defaultIndex=").append(this.defaultIndex).append(", originPackageIdentifier=").append(this.originPackageIdentifier).append(", destinationPackageIdentifier=").append(this.destinationPackageIdentifier).append(", defaultPackageIdentifier=").append(this.defaultPackageIdentifier).append(", originProductIdentifier=").append(this.originProductIdentifier).append(", destinationProductIdentifier=").append(this.destinationProductIdentifier).append(", defaultProductIdentifier=").append(this.defaultProductIdentifier).append(", currentPackageIdentifier=").append(this.currentPackageIdentifier).append(", resultingPackageIdentifier=").append(this.resultingPackageIdentifier).append(", currentProductIdentifier=").append(this.currentProductIdentifier).append(", resultingProductIdentifier=").append(this.resultingProductIdentifier).append(')').toString();
    }
}
