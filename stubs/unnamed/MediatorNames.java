// Stand-in for RevenueCat's AdMediatorName (a Kotlin value class; Java calls the companion's mangled getter).
package unnamed;

public final class MediatorNames {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getAD_MOB_GyoM_N4() {
            return "AdMob";
        }
    }
}
