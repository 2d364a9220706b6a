// Stand-in for the Compose text-input internals TextFieldDelegate works with (see TextFieldParts.kt), in Java so javac sees it before Kotlin compiles.
package unnamed;

/** The text being edited; d and e are the composition's start and end (-1 when none). */
public final class TextEditingBuffer {
    public int d = -1;
    public int e = -1;
}
