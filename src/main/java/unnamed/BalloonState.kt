/*
 * A mutable flag, false until set, that tooltip code reads and writes.
 */
package unnamed

/** Whether a tooltip is on screen. */
class BalloonState {
    @JvmField var isShowing = false
}
