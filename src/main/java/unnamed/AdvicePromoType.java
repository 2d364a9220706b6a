/*
 * Chooses which promotion follows the blocks in AdviceContent.
 */
package unnamed;

/**
 * The promotion shown under a section's advice.
 */
public enum AdvicePromoType {
    SOCIAL_MEDIA,
    RESUME_SCAN
}
