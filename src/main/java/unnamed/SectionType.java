/*
 * Fifteen section kinds: seven with fixed translated titles, and eight custom slots, CUSTOM_1 to
 * CUSTOM_8.
 */
package unnamed;

/** The CV's sections, in their default order. */
public enum SectionType {
    CAREER,
    EDUCATION,
    PROJECTS,
    CUSTOM_1,
    CUSTOM_2,
    CUSTOM_3,
    CUSTOM_4,
    CUSTOM_5,
    CUSTOM_6,
    CUSTOM_7,
    CUSTOM_8,
    KEY_SKILLS,
    INTERESTS,
    REFERENCES,
    EXTRA_CONTACT_INFO
}
