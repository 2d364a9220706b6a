// Stand-in for RevenueCat's ad-event trigger kinds (the app sends MANUAL).
package unnamed;

public enum AdTrigger {
    MANUAL,
}
