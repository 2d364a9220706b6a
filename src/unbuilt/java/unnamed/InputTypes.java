/*
 * Maps a fixed set of text-input kinds, such as email, phone, number and password variants, to int
 * values. Each getter except the unspecified one returns one static constant from InputTypeValue,
 * so results never depend on which instance is used or on call order. Every getter has a static,
 * empty companion method whose name adds $annotations, and the two lists run in the same order.
 * Outside the class, instances can only be made through the public constructor that takes an
 * ignored marker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Instances carry no state. Every getter returns a fixed int, so any instance gives the same
 * results.
 */
public final class InputTypes {
    /**
     * Nothing runs here, so creating an instance has no side effects and holds no resources.
     */
    private InputTypes() {
    }

    /**
     * The marker argument is never read. This constructor only delegates to the private one, which
     * lets other code create an instance.
     */
    public InputTypes(DefaultConstructorMarker marker) {
        // Passing null as the marker behaves the same as any other value, because the argument is
        // ignored.
        this();
    }

    // Annotation holders for the accessors below; they have no body.
    public static void getAscii_PjHm6EE$annotations() {
    }

    /**
     * Each holder's name is its getter's name plus $annotations, so renaming a getter means
     * renaming its holder too to keep the pair matched.
     */
    public static void getDate_PjHm6EE$annotations() {
    }

    public static void getDateTime_PjHm6EE$annotations() {
    }

    public static void getDecimal_PjHm6EE$annotations() {
    }

    public static void getDecimalPassword_PjHm6EE$annotations() {
    }

    public static void getDecimalPasswordSigned_PjHm6EE$annotations() {
    }

    public static void getDecimalSigned_PjHm6EE$annotations() {
    }

    public static void getEmail_PjHm6EE$annotations() {
    }

    public static void getEmailSubject_PjHm6EE$annotations() {
    }

    public static void getFilter_PjHm6EE$annotations() {
    }

    public static void getLongMessage_PjHm6EE$annotations() {
    }

    public static void getNumber_PjHm6EE$annotations() {
    }

    public static void getNumberPassword_PjHm6EE$annotations() {
    }

    public static void getNumberPasswordSigned_PjHm6EE$annotations() {
    }

    public static void getNumberSigned_PjHm6EE$annotations() {
    }

    public static void getPassword_PjHm6EE$annotations() {
    }

    public static void getPasswordVisible_PjHm6EE$annotations() {
    }

    public static void getPersonName_PjHm6EE$annotations() {
    }

    public static void getPhone_PjHm6EE$annotations() {
    }

    public static void getPhonetic_PjHm6EE$annotations() {
    }

    public static void getPostalAddress_PjHm6EE$annotations() {
    }

    public static void getShortMessage_PjHm6EE$annotations() {
    }

    public static void getText_PjHm6EE$annotations() {
    }

    public static void getTime_PjHm6EE$annotations() {
    }

    public static void getUnspecified_PjHm6EE$annotations() {
    }

    /**
     * The holder list ends with uri, like the getter list, and there is exactly one holder for
     * each getter.
     */
    public static void getUri_PjHm6EE$annotations() {
    }

    /**
     * Every getter from here on returns the like-named constant from InputTypeValue and does
     * nothing else. The getters are in alphabetical order, matching the holders above.
     */
    public final int getAscii_PjHm6EE() {
        // Because the getters are instance methods, a caller needs an InputTypes object even
        // though the result never uses it.
        return InputTypeValue.ascii;
    }

    public final int getDate_PjHm6EE() {
        return InputTypeValue.date;
    }

    public final int getDateTime_PjHm6EE() {
        return InputTypeValue.dateTime;
    }

    public final int getDecimal_PjHm6EE() {
        return InputTypeValue.decimal;
    }

    public final int getDecimalPassword_PjHm6EE() {
        return InputTypeValue.decimalPassword;
    }

    public final int getDecimalPasswordSigned_PjHm6EE() {
        // Combined kinds like this one have their own constant; the getter does not build the
        // value from the decimal, password and signed constants.
        return InputTypeValue.decimalPasswordSigned;
    }

    public final int getDecimalSigned_PjHm6EE() {
        return InputTypeValue.decimalSigned;
    }

    public final int getEmail_PjHm6EE() {
        return InputTypeValue.email;
    }

    public final int getEmailSubject_PjHm6EE() {
        return InputTypeValue.emailSubject;
    }

    public final int getFilter_PjHm6EE() {
        return InputTypeValue.filter;
    }

    public final int getLongMessage_PjHm6EE() {
        return InputTypeValue.longMessage;
    }

    public final int getNumber_PjHm6EE() {
        return InputTypeValue.number;
    }

    public final int getNumberPassword_PjHm6EE() {
        return InputTypeValue.numberPassword;
    }

    public final int getNumberPasswordSigned_PjHm6EE() {
        return InputTypeValue.numberPasswordSigned;
    }

    public final int getNumberSigned_PjHm6EE() {
        return InputTypeValue.numberSigned;
    }

    public final int getPassword_PjHm6EE() {
        return InputTypeValue.password;
    }

    public final int getPasswordVisible_PjHm6EE() {
        return InputTypeValue.passwordVisible;
    }

    public final int getPersonName_PjHm6EE() {
        return InputTypeValue.personName;
    }

    public final int getPhone_PjHm6EE() {
        return InputTypeValue.phone;
    }

    public final int getPhonetic_PjHm6EE() {
        return InputTypeValue.phonetic;
    }

    public final int getPostalAddress_PjHm6EE() {
        return InputTypeValue.postalAddress;
    }

    public final int getShortMessage_PjHm6EE() {
        return InputTypeValue.shortMessage;
    }

    public final int getText_PjHm6EE() {
        return InputTypeValue.text;
    }

    public final int getTime_PjHm6EE() {
        return InputTypeValue.time;
    }

    /**
     * The only getter that returns a literal, 0, instead of an InputTypeValue constant.
     */
    public final int getUnspecified_PjHm6EE() {
        // Unlike every other getter, this result does not change if InputTypeValue is edited.
        return 0;
    }

    public final int getUri_PjHm6EE() {
        // Adding a new kind means adding a constant to InputTypeValue, a getter here and its empty
        // holder above, keeping both lists in the same order.
        return InputTypeValue.uri;
    }
}
