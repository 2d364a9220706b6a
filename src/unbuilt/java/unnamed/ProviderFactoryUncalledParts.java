// Moved out of the build (h2): ProviderFactory's cases that nothing constructs (1 the local sign-in manager's wiring,
// 2, 5, 7 a Firebase component lookup, 10) with the obfuscated shipped names they build; in the build these kinds
// throw. The rest of the class stays in src/main/java/unnamed/ProviderFactory.java.
package unnamed;

final class ProviderFactoryUncalledParts {
    static Object invoke(int index) {
        switch (index) {
            case 1: {
                final mivirio.cvbuilder.b registry = mivirio.cvbuilder.b.a;
                return new s96(mivirio.cvbuilder.b.n(), new y96(new File(MyApplication.companion.getAppContext().getNoBackupFilesDir(), "local_sign_in"), new ra2(28), new ra2(29), mivirio.cvbuilder.b.t()), new la6(mivirio.cvbuilder.b.f(), mivirio.cvbuilder.b.d(), new ck(19), new lq2(5)), new ck(20), new ck(21), new cg(1), new oq2(0), new oq2(1), new z42(5), new w42(), new mivirio.cvbuilder.a(), new oq2(2), new z42(6));
            }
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
        return null;
    }
}
