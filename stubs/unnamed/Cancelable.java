// Stand-in for the Google Mobile Ads (next-gen) SDK's listener base interface, under the name LifecycleCallbacks, RequestHandler and ParallelEntryRunner extend.
package unnamed;

/** The base every ads-SDK listener interface extends; nothing calls a member of it. */
public interface Cancelable {
}
