/*
 * Type adapter that reads and writes java.sql.Timestamp values through a Date adapter given as its
 * delegate, which does the actual reading and writing.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends TypeAdapterBase {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final TypeAdapterBase delegate;

    public TimestampAdapter(TypeAdapterBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonInput reader) {
        // The delegate reads a Date, whose milliseconds become the Timestamp; a null result stays
        // null.
        Date date = (Date) this.delegate.read(reader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        Timestamp timestamp = (Timestamp) value;
        // A Timestamp is a Date subclass, so it goes straight to the Date delegate without
        // conversion.
        this.delegate.write(writer, timestamp);
    }
}
