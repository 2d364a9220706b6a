/*
 * Parcelable pairing an int value with a Payload; writeToParcel writes both as numbered fields
 * inside a header block that finishHeader closes, and CREATOR handles reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends BaseParcelable {
	public final int value;
	public final Payload payload;

	public static final Parcelable.Creator<IntParcelable> CREATOR = new ParcelCreator(6);

	public IntParcelable(final int value, final Payload payload) {
		this.value = value;
		this.payload = payload;
	}

	@Override public void writeToParcel(Parcel out, int flags) {
		int header = SerializerFactory.beginHeader(out, 20293);
		// Field numbers 1 and 2 identify value and payload in the written data.
		SerializerFactory.writeInt(out, 1, value);
		SerializerFactory.writeParcelable(out, 2, payload, flags);
		// finishHeader takes the position returned by beginHeader to close the block opened there.
		SerializerFactory.finishHeader(out, header);
	}
}
