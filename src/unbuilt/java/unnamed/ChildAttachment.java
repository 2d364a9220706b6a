/*
 * Config node that passes its layout and the constant 4 to SdkConfigBase and keeps the attached
 * delegate.
 */
package unnamed;

public final class ChildAttachment extends SdkConfigBase {
    public final AttachedChild delegate;

    public ChildAttachment(SectionTitleContentLayout layout, AttachedChild delegate) {
        super(layout, 4);
        this.delegate = delegate;
    }
}
