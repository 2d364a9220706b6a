/*
 * Holds string resource ids. titleRes is a boxed Integer so that null can mean no title of its
 * own, while messageRes is a plain int and is always given.
 */
package unnamed;

/** The texts of the rewarded-ad dialog for one feature; a null title leaves the dialog's own. */
public final class AdSettings {
    public final Integer titleRes;
    public final int messageRes;
    public final DownloadLimit feature;

    public AdSettings(Integer titleRes, int messageRes, DownloadLimit feature) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.feature = feature;
    }
}
