/*
 * Filters a text edit to at most three digits: every non-digit character is dropped from both the
 * old and the new text, and the result is the new value with its text replaced by the kept digits.
 * When the old value already holds three or more digits with a collapsed selection, an edit that
 * would add digits is rejected by returning the old value unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DigitsTransform extends FunctionReference implements Function2 {
    /**
     * Shared two-argument function reference naming SharedHelpers.transformRadiusInput, invoked as
     * (old value, new value).
     */
    public static final DigitsTransform INSTANCE = new DigitsTransform(
            2,
            SharedHelpers.class,
            "transformRadiusInput",
            "transformRadiusInput(Landroidx/compose/ui/text/input/TextFieldValue;Landroidx/compose/ui/text/input/TextFieldValue;)Landroidx/compose/ui/text/input/TextFieldValue;",
            1
    );

    @Override
    public final Object invoke(Object oldObj, Object newObj) {
        TextFieldState oldValue = (TextFieldState) oldObj;
        TextFieldState newValue = (TextFieldState) newObj;
        // getClass() throws NullPointerException if either value is null, so both arguments are
        // required.
        oldValue.getClass();
        newValue.getClass();

        // Extract digits from oldValue
        String oldText = oldValue.annotated.text;
        StringBuilder oldDigitsBuilder = new StringBuilder();
        StringBuilder oldDigits = oldDigitsBuilder;
        int oldLen = oldText.length();
        for (int i = 0; i < oldLen; i++) {
            char c = oldText.charAt(i);
            if (Character.isDigit(c)) {
                oldDigits.append(c);
            }
        }
        String oldDigitStr = oldDigits.toString();

        // Extract digits from newValue
        String newText = newValue.annotated.text;
        StringBuilder newDigitsBuilder = new StringBuilder();
        StringBuilder newDigits = newDigitsBuilder;
        int newLen = newText.length();
        for (int i = 0; i < newLen; i++) {
            char c = newText.charAt(i);
            if (Character.isDigit(c)) {
                newDigits.append(c);
            }
        }
        String newDigitStr = newDigits.toString();

        // If length limit already reached and user tries to add more, keep old
        if (InputFlags.isCollapsed(oldValue.selection) && oldDigitStr.length() >= 3 && newDigitStr.length() > oldDigitStr.length()) {
            return oldValue;
        }

        // Otherwise truncate new digits to 3
        String truncated = StringUtils2.take(3, newDigitStr);
        return TextFieldState.withText(newValue, truncated);
    }

    public DigitsTransform(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }
}
