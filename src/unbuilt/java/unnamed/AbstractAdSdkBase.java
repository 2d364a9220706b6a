/*
 * Abstract subtype of AdSdkBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractAdSdkBase extends AdSdkBase {
}
