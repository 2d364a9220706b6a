/*
 * Supplies the int codes of 26 keyboard types through the shared instance companion, each instance
 * getter returning a fixed literal. Together the getters use every value from 0 to 25 exactly
 * once, with Unspecified at 0 and the other types at 1 to 25, so the next free code is 26. The
 * static methods ending in $annotations have empty bodies and return nothing, so codes come only
 * from the instance getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each getter returns the keyboard type constant with the matching name. The values are plain ints
 * and are compared with ==.
 */
public final class KeyboardType {
    /**
     * Shared instance through which the getters are called, e.g. companion.getEmail_PjHm6EE()
     * returns 6; it holds no state, so any instance gives the same codes.
     */
    public static final KeyboardType companion = new KeyboardType();

    /**
     * Private, so new instances come only from this class itself or through the marker-taking
     * constructor.
     */
    private KeyboardType() {}

    /**
     * The marker argument is never read; this just runs the private constructor, and the result
     * answers every getter exactly as companion does.
     */
    public KeyboardType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Empty and void, like every $annotations method here; calling one has no effect and yields no
     * code.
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
     * share a value.
     */
    public final int getAscii_PjHm6EE() {
        return 2;
    }
    
    public final int getDate_PjHm6EE() {
        return 10;
    }
    
    public final int getDateTime_PjHm6EE() {
        return 11;
    }
    
    public final int getDecimal_PjHm6EE() {
        return 9;
    }
    
    /**
     * Codes 12 to 25 follow the alphabetical order of the type names, starting here with
     * DecimalPassword at 12 and ending with Time at 25.
     */
    public final int getDecimalPassword_PjHm6EE() {
        return 12;
    }
    
    public final int getDecimalPasswordSigned_PjHm6EE() {
        return 13;
    }
    
    public final int getDecimalSigned_PjHm6EE() {
        return 14;
    }
    
    public final int getEmail_PjHm6EE() {
        return 6;
    }
    
    public final int getEmailSubject_PjHm6EE() {
        return 15;
    }
    
    public final int getFilter_PjHm6EE() {
        return 16;
    }
    
    public final int getLongMessage_PjHm6EE() {
        return 17;
    }
    
    public final int getNumber_PjHm6EE() {
        return 3;
    }
    
    public final int getNumberPassword_PjHm6EE() {
        return 8;
    }
    
    public final int getNumberPasswordSigned_PjHm6EE() {
        return 18;
    }
    
    public final int getNumberSigned_PjHm6EE() {
        return 19;
    }
    
    public final int getPassword_PjHm6EE() {
        return 7;
    }
    
    public final int getPasswordVisible_PjHm6EE() {
        return 20;
    }
    
    public final int getPersonName_PjHm6EE() {
        return 21;
    }
    
    public final int getPhone_PjHm6EE() {
        return 4;
    }
    
    public final int getPhonetic_PjHm6EE() {
        return 22;
    }
    
    public final int getPostalAddress_PjHm6EE() {
        return 23;
    }
    
    public final int getShortMessage_PjHm6EE() {
        return 24;
    }
    
    public final int getText_PjHm6EE() {
        return 1;
    }
    
    public final int getTime_PjHm6EE() {
        return 25;
    }
    
    /**
     * Unspecified is always 0.
     */
    public final int getUnspecified_PjHm6EE() {
        return 0;
    }
    
    public final int getUri_PjHm6EE() {
        // Uri is declared last yet holds 5, so a getter's position in the class does not give its
        // code.
        return 5;
    }
}
