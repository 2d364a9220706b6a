/*
 * Holds four optional corner values and compares them by identity. The constructor's mask decides
 * which arguments are discarded, so Empty, built with mask 63, has all four corners null.
 */
package unnamed;

public final class CornerSizes {

    /**
     * Shared companion instance, built with a null argument.
     */
    public static final CornerSizesCompanion Default = new CornerSizesCompanion(null);
    /**
     * Mask 63 sets bits 1, 2, 4 and 16 among others, so every corner comes out null whatever is
     * passed.
     */
    public static final CornerSizes Empty = new CornerSizes(null, null, null, null, 63);
    public final AccountWriteCheck cornerTopLeft;
    public final AccountWriteCheck cornerTopRight;
    public final AccountWriteCheck cornerBottomLeft;
    public final AccountWriteCheck cornerBottomRight;

    public CornerSizes(AccountWriteCheck topLeft, AccountWriteCheck topRight, AccountWriteCheck bottomLeft, AccountWriteCheck bottomRight, int mask) {
        // Each set mask bit drops its value; bit 8 has no stored value
        AccountWriteCheck resizeTopLeft = (mask & 1) != 0 ? null : topLeft;
        AccountWriteCheck resizeTopRight = (mask & 2) != 0 ? null : topRight;
        AccountWriteCheck resizeBottomLeft = (mask & 4) != 0 ? null : bottomLeft;
        AccountWriteCheck resizeBottomRight = (mask & 16) != 0 ? null : bottomRight;
        this.cornerTopLeft = resizeTopLeft;
        this.cornerTopRight = resizeTopRight;
        this.cornerBottomLeft = resizeBottomLeft;
        this.cornerBottomRight = resizeBottomRight;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CornerSizes)) {
            return false;
        }
        CornerSizes cornerSizes = (CornerSizes) object;
        // Corners are compared with == rather than equals, so two distinct corner objects with
        // equal values make the sizes unequal.
        if (this.cornerTopLeft != cornerSizes.cornerTopLeft) {
            return false;
        }
        if (this.cornerTopRight != cornerSizes.cornerTopRight) {
            return false;
        }
        if (this.cornerBottomLeft != cornerSizes.cornerBottomLeft) {
            return false;
        }
        return this.cornerBottomRight == cornerSizes.cornerBottomRight;
    }

    @Override
    public int hashCode() {
        // Null corners hash as 0. The running sum is multiplied by 31 after the first and second
        // corners, by 961 (31 squared) after the third, and the final sum by 31 again.
        AccountWriteCheck accountWriteCheck = this.cornerTopLeft;
        int n2 = accountWriteCheck != null ? accountWriteCheck.hashCode() : 0;
        int n3 = n2 * 31;
        accountWriteCheck = this.cornerTopRight;
        n2 = accountWriteCheck != null ? accountWriteCheck.hashCode() : 0;
        n3 = (n3 + n2) * 31;
        accountWriteCheck = this.cornerBottomLeft;
        n2 = accountWriteCheck != null ? accountWriteCheck.hashCode() : 0;
        n3 = (n3 + n2) * 961;
        accountWriteCheck = this.cornerBottomRight;
        n2 = accountWriteCheck != null ? accountWriteCheck.hashCode() : 0;
        return (n3 + n2) * 31;
    }

}
