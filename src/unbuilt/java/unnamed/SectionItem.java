/*
 * Holds one serializable section entry with value semantics. The constructor takes a bit mask of
 * the fields present in the serialized input. It rejects input that lacks title or icon and fills
 * absent optional fields with null, or with an empty list for overrides. equals and hashCode use
 * all six fields, and toString prints them under the label Item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;

@SerializableMarker
public final class SectionItem {
   public final SectionText title;
   public final Boolean visible;
   public final SectionText description;
   public final SectionIcon icon;
   public final SectionConnector connector;
   public final List overrides;
   public static final SectionItemCompanion Companion = new SectionItemCompanion(null);
   /**
    * One slot per field in declaration order; only the sixth, for overrides, holds a serializer, a
    * list serializer over SectionKind elements.
    */
   public static final KSerializer[] $childSerializers = new KSerializer[]{null, null, null, null, null, new ElementListSerializer(SectionKind.Companion.serializer(SectionKindSerializer.INSTANCE))};

   public SectionItem(int seenFields, SectionText title, Boolean visible, SectionText description, SectionIcon icon, SectionConnector connector, List overrides) {
      // title (bit 0) and icon (bit 3) are required
      if (9 != (seenFields & 9)) {
         FieldChecks.throwMissingFields(seenFields, 9, SectionItem$$serializer.INSTANCE.getDescriptor());
         // throw null ends the branch; if throwMissingFields ever returns, this line throws a
         // NullPointerException instead.
         throw null;
      }

      this.title = title;
      // Bits with values 2, 4, 16 and 32 mark visible, description, connector and overrides. For
      // example, seenFields 9 has only title and icon, so visible, description and connector
      // become null and overrides becomes EmptyItemList.INSTANCE.
      if ((seenFields & 2) == 0) {
         this.visible = null;
      } else {
         this.visible = visible;
      }

      if ((seenFields & 4) == 0) {
         this.description = null;
      } else {
         this.description = description;
      }

      this.icon = icon;
      if ((seenFields & 16) == 0) {
         this.connector = null;
      } else {
         this.connector = connector;
      }

      if ((seenFields & 32) == 0) {
         // Absent overrides get an empty list rather than null, which toString and hashCode read
         // without a null check.
         this.overrides = EmptyItemList.INSTANCE;
      } else {
         this.overrides = overrides;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Item(title=");
      builder.append(this.title);
      builder.append(", visible=");
      builder.append(this.visible);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", connector=");
      builder.append(this.connector);
      builder.append(", overrides=");
      return TextFormat.appendElement(builder, this.overrides, ')');
   }

   @Override
   public final int hashCode() {
      // title and icon are hashed directly as required fields, while visible, description and
      // connector add 0 when null; each step multiplies the running total by 31.
      int result = this.title.hashCode() * 31;
      result = (result + (this.visible == null ? 0 : this.visible.hashCode())) * 31;
      result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
      result = (this.icon.hashCode() + result) * 31;
      result = (result + (this.connector != null ? this.connector.hashCode() : 0)) * 31;
      return this.overrides.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference skips every field comparison and returns true; otherwise
      // Intrinsics.areEqual compares each field with null-safe equals.
      if (this != other) {
         if (!(other instanceof SectionItem)) {
            return false;
         }

         SectionItem item = (SectionItem) other;
         if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.visible, item.visible)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.description, item.description)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.icon, item.icon)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.connector, item.connector)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.overrides, item.overrides)) {
            return false;
         }
      }

      return true;
   }
}
