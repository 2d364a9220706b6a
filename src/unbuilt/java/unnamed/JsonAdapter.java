package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

public abstract class JsonAdapter {

    public abstract Object read(JsonReader reader);

    public abstract void write(JsonWriter writer, Object value);

    public final Object fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    /**
     * Reads JSON from {@code reader} and converts it to a Java object using this adapter.
     */
    public final Object fromJson(Reader reader) throws IOException {
        return read(new JsonReader(reader));
    }

    public final Object fromJsonTree(JsonTree obj) {
        try {
            // Lets the compiler accept the catch; read() may still throw IOException at runtime.
            if (false) {
                throw (IOException) null;
            }
            return read(new TreeJsonReader(obj));
        } catch (IOException exception) {
            // The checked IOException is wrapped in the unchecked AppException, so callers of tree
            // conversion need not declare it.
            throw new AppException(exception);
        }
    }

    public final JsonAdapter nullSafe() {
        // An adapter that is already null-safe is returned as is, which avoids nesting one wrapper
        // inside another.
        return this instanceof NullSafeJsonAdapter ? this : new NullSafeJsonAdapter(this);
    }

    public final String toJson(Object obj) {
        StringBuilder builder = new StringBuilder();
        try {
            // Writes into the in-memory builder. Any IOException is rethrown as an AppException.
            toJson(AppendableWriters.writerFor(builder), obj);
        } catch (IOException exception) {
            throw new AppException(exception);
        }
        return builder.toString();
    }

    /**
     * Converts {@code obj} to JSON written to {@code writer}.
     */
    public final void toJson(Writer writer, Object obj) throws IOException {
        write(new JsonWriter(writer), obj);
    }

    public final JsonTree toJsonTree(Object obj) {
        try {
            // Lets the compiler accept the catch; write() may still throw IOException at runtime.
            if (false) {
                throw (IOException) null;
            }
            TreeJsonWriter treeWriter = new TreeJsonWriter();
            write(treeWriter, obj);
            // The result is read only after write() has finished building the whole tree.
            return treeWriter.getResult();
        } catch (IOException exception) {
            throw new AppException(exception);
        }
    }
}
