// Stand-in for androidx.compose.ui.text.AnnotatedString: text with styled ranges; the stand-in keeps the plain text.
package androidx.compose.ui.text;

/**
 * Keeps only the text, so equality, hashing and subSequence ignore the styles Compose's
 * AnnotatedString compares and keeps.
 */
public final class AnnotatedString implements CharSequence {
    private final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new AnnotatedString(text.substring(start, end));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedString && text.equals(((AnnotatedString) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
