// Moved out of the build (h2): ProviderFactory's cases that nothing constructs (2, 5, 7 a Firebase component lookup, 10) with the obfuscated shipped names they build; in the build these kinds
// throw. The rest of the class stays in src/main/java/unnamed/ProviderFactory.java.
package unnamed;

final class ProviderFactoryUncalledParts {
    /**
     * Switches on index: cases 2 and 10 build a new object on every call, case 5 returns a shared
     * static field, and case 7 asks the t24.d() result for the j44 component.
     */
    static Object invoke(int index) {
        switch (index) {
            case 2: {
                return new w00(new oq2(3), new oq2(4), new oq2(5));
            }
            case 5: {
                return to4.h;
            }
            case 7: {
                final Object instanceLock = i44.l;
                return (i44)t24.d().b(j44.class);
            }
            case 10: {
                return new fk8();
            }
        }
        // Every other index returns null.
        return null;
    }
}
