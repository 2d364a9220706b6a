/*
 * Names which kind of target is set, with one value for none.
 */
package unnamed;

public enum TargetTypeCase {
    QUERY,
    DOCUMENTS,
    PIPELINE_QUERY,
    TARGETTYPE_NOT_SET;

}
