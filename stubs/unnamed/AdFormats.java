// Stand-in for RevenueCat's AdFormat (a Kotlin value class; Java calls the companion's mangled getter).
package unnamed;

public final class AdFormats {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getREWARDED_y0COY5Q() {
            return "rewarded";
        }
    }
}
