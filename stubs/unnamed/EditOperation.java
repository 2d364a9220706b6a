// Stand-in for the Compose text-input internals TextFieldDelegate works with (see TextFieldParts.kt), in Java so javac sees it before Kotlin compiles.
package unnamed;

/** An edit the input method asks for; a applies it to the editing buffer. */
public interface EditOperation {
    void a(TextEditingBuffer buffer);
}
