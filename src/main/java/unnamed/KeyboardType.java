package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each getter returns the qq5 constant with the matching name. The values are plain ints and are
 * compared with ==.
 */
public final class KeyboardType {
    private KeyboardType() {}

    /**
     * marker is ignored; this just delegates to the private constructor.
     */
    public KeyboardType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * These static methods have empty bodies; calling them does nothing.
     */
    public static void getAscii_PjHm6EE$annotations() {}

    public static void getDate_PjHm6EE$annotations() {}

    public static void getDateTime_PjHm6EE$annotations() {}

    public static void getDecimal_PjHm6EE$annotations() {}

    public static void getDecimalPassword_PjHm6EE$annotations() {}

    public static void getDecimalPasswordSigned_PjHm6EE$annotations() {}

    public static void getDecimalSigned_PjHm6EE$annotations() {}

    public static void getEmail_PjHm6EE$annotations() {}

    public static void getEmailSubject_PjHm6EE$annotations() {}

    public static void getFilter_PjHm6EE$annotations() {}

    public static void getLongMessage_PjHm6EE$annotations() {}

    public static void getNumber_PjHm6EE$annotations() {}

    public static void getNumberPassword_PjHm6EE$annotations() {}

    public static void getNumberPasswordSigned_PjHm6EE$annotations() {}

    public static void getNumberSigned_PjHm6EE$annotations() {}

    public static void getPassword_PjHm6EE$annotations() {}

    public static void getPasswordVisible_PjHm6EE$annotations() {}

    public static void getPersonName_PjHm6EE$annotations() {}

    public static void getPhone_PjHm6EE$annotations() {}

    public static void getPhonetic_PjHm6EE$annotations() {}

    public static void getPostalAddress_PjHm6EE$annotations() {}

    public static void getShortMessage_PjHm6EE$annotations() {}

    public static void getText_PjHm6EE$annotations() {}

    public static void getTime_PjHm6EE$annotations() {}

    public static void getUnspecified_PjHm6EE$annotations() {}

    public static void getUri_PjHm6EE$annotations() {}

    /**
     * The int returned here is what distinguishes each keyboard type, so two getters must never
     * share a qq5 field.
     */
    public final int getAscii_PjHm6EE() {
        return qq5.d;
    }
    
    public final int getDate_PjHm6EE() {
        return qq5.u;
    }
    
    public final int getDateTime_PjHm6EE() {
        return qq5.t;
    }
    
    public final int getDecimal_PjHm6EE() {
        return qq5.k;
    }
    
    public final int getDecimalPassword_PjHm6EE() {
        return qq5.y;
    }
    
    public final int getDecimalPasswordSigned_PjHm6EE() {
        return qq5.A;
    }
    
    public final int getDecimalSigned_PjHm6EE() {
        return qq5.x;
    }
    
    public final int getEmail_PjHm6EE() {
        return qq5.h;
    }
    
    public final int getEmailSubject_PjHm6EE() {
        return qq5.o;
    }
    
    public final int getFilter_PjHm6EE() {
        return qq5.r;
    }
    
    public final int getLongMessage_PjHm6EE() {
        return qq5.q;
    }
    
    public final int getNumber_PjHm6EE() {
        return qq5.e;
    }
    
    public final int getNumberPassword_PjHm6EE() {
        return qq5.j;
    }
    
    public final int getNumberPasswordSigned_PjHm6EE() {
        return qq5.z;
    }
    
    public final int getNumberSigned_PjHm6EE() {
        return qq5.w;
    }
    
    public final int getPassword_PjHm6EE() {
        return qq5.i;
    }
    
    public final int getPasswordVisible_PjHm6EE() {
        return qq5.l;
    }
    
    public final int getPersonName_PjHm6EE() {
        return qq5.n;
    }
    
    public final int getPhone_PjHm6EE() {
        return qq5.f;
    }
    
    public final int getPhonetic_PjHm6EE() {
        return qq5.s;
    }
    
    public final int getPostalAddress_PjHm6EE() {
        return qq5.m;
    }
    
    public final int getShortMessage_PjHm6EE() {
        return qq5.p;
    }
    
    public final int getText_PjHm6EE() {
        return qq5.c;
    }
    
    public final int getTime_PjHm6EE() {
        return qq5.v;
    }
    
    /**
     * Unspecified is the only value fixed here. It is always 0 and does not come from a qq5 field.
     */
    public final int getUnspecified_PjHm6EE() {
        final KeyboardType companion = qq5.b;
        return 0;
    }
    
    public final int getUri_PjHm6EE() {
        return qq5.g;
    }
}
