/*
 * Serializes a crash thread record into a ValueWriter as three named fields: name, importance as
 * an int, and frames. The shared INSTANCE reuses field keys that are built once.
 */
package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements Encoder2 {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldName NAME_KEY = FieldName.named("name");
    public static final FieldName IMPORTANCE_KEY = FieldName.named("importance");
    public static final FieldName FRAMES_KEY = FieldName.named("frames");

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // The argument is cast to CrashThread and then to CrashThreadValue, so it must be both, or
        // a ClassCastException is thrown.
        CrashThread thread = (CrashThread) o;
        ValueWriter writer = (ValueWriter) o1;
        String name = ((CrashThreadValue) thread).name;
        writer.write(NAME_KEY, name);
        CrashThreadValue value = (CrashThreadValue) thread;
        writer.writeInt(IMPORTANCE_KEY, value.importance);
        writer.write(FRAMES_KEY, value.frames);
    }
}
