/*
 * Edit operation that clears fields d and e of a TextEditingBuffer by setting both to -1; all
 * instances are interchangeable, since equals accepts any instance and hashCode is the same for
 * every one.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditOperation {
    public FinishComposingTextCommand() {}

    @Override
    public final void a(TextEditingBuffer buffer) {
        buffer.d = -1;
        buffer.e = -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
