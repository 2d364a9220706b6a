/*
 * A single-constant enum, so every non-null value of this type is ACTIVITY_PREVENT_RESTART.
 */
package unnamed;

/**
 * How a tapped push notification opens the app; the push module uses ACTIVITY_PREVENT_RESTART.
 */
public enum PushClickBehavior {
    ACTIVITY_PREVENT_RESTART
}
