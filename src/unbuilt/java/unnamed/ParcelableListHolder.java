/*
 * Writes a list to a Parcel as a typed list under field id 1, wrapped in an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A parcelable that holds a list. */
public final class ParcelableListHolder extends AbstractSafeParcelable {
  /**
   * Creates instances from a Parcel through ParcelCreator, chosen by the number 28.
   */
  public static final Parcelable.Creator<ParcelableListHolder> CREATOR =
      new ParcelCreator(28);

  public final List items;

  public ParcelableListHolder(ArrayList items) {
    this.items = items;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value returned marks where the header starts and must be passed to finishObjectHeader.
    int header = ParcelWriter.beginObjectHeader(dest, 20293);
    // Each list element is written as a typed Parcelable.
    ParcelWriter.writeTypedList(dest, 1, items);
    ParcelWriter.finishObjectHeader(dest, header);
  }
}
