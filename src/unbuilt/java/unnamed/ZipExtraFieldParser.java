/*
 * A callback run for each zip extra field, given its header id and data size, that reads
 * timestamps from a ByteReader into MutableRef cells. Kind 0 parses the extended timestamp field
 * and kind 1 the NTFS attribute. Each kind returns Unit for ids it ignores or after a successful
 * read. On a malformed field it calls Failures.fail, and if that returns, the callback yields
 * null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZipExtraFieldParser implements Function2 {
   // 0: extended timestamp field, 1: NTFS field
   public final int kind;
   public final MutableRef modifiedTime;
   public final ByteReader reader;
   public final MutableRef accessTime;
   public final MutableRef createTime;

   /**
    * This NTFS-kind overload differs from the other constructor only in parameter order, which
    * keeps the two signatures distinct.
    */
   public ZipExtraFieldParser(MutableRef $modifiedTime, ByteReader $reader, MutableRef $accessTime, MutableRef $createTime) {
      this.kind = 1;
      this.modifiedTime = $modifiedTime;
      this.reader = $reader;
      this.accessTime = $accessTime;
      this.createTime = $createTime;
   }

   public ZipExtraFieldParser(ByteReader $reader, MutableRef $modifiedTime, MutableRef $accessTime, MutableRef $createTime) {
      this.kind = 0;
      this.reader = $reader;
      this.modifiedTime = $modifiedTime;
      this.accessTime = $accessTime;
      this.createTime = $createTime;
   }

   @Override
   public final Object invoke(Object headerId, Object dataSize) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      MutableRef createTime = this.createTime;
      MutableRef accessTime = this.accessTime;
      ByteReader reader = this.reader;
      MutableRef modifiedTime = this.modifiedTime;
      switch (kind) {
         case 0: {
            // Unboxing expects an Integer id and a Long size; any other type throws
            // ClassCastException.
            int id = (Integer) headerId;
            long size = (Long) dataSize;
            // extended timestamp extra field (0x5455)
            if (id == 21589) {
               // required starts by counting the flag byte and grows by 4 bytes per present
               // timestamp. For example, flags 0b101 set required to 5 for modified, and the
               // create bit raises the check to 9.
               long required = 1L;
               if (size >= 1L) {
                  byte flags = reader.readByte();
                  boolean hasModified;
                  boolean hasAccess;
                  boolean hasCreate = false;
                  if ((flags & 1) == 1) {
                     hasModified = true;
                  } else {
                     hasModified = false;
                  }

                  if ((flags & 2) == 2) {
                     hasAccess = true;
                  } else {
                     hasAccess = false;
                  }

                  if ((flags & 4) == 4) {
                     hasCreate = true;
                  }

                  // Assigning 5 instead of adding 4 works only because required is still 1 at this
                  // point.
                  if (hasModified) {
                     required = 5L;
                  }

                  if (hasAccess) {
                     required += 4L;
                  }

                  // The create time is added only inside this comparison. A larger size passes,
                  // and its extra bytes are left unread.
                  if (size >= (hasCreate ? required + 4L : required)) {
                     // Reads happen in the order modified, access, create, matching flag bits 1, 2
                     // and 4.
                     if (hasModified) {
                        modifiedTime.value = reader.readIntTimestamp();
                     }

                     if (hasAccess) {
                        accessTime.value = reader.readIntTimestamp();
                     }

                     if (hasCreate) {
                        createTime.value = reader.readIntTimestamp();
                     }

                     return result;
                  }
                  Failures.fail("bad zip: extended timestamp extra too short");
               } else {
                  Failures.fail("bad zip: extended timestamp extra too short");
               }
               // This is reached only if Failures.fail returns, so the callback then yields null
               // instead of Unit.
               result = null;
            }
            return result;
         }
         default: {
            int id = (Integer) headerId;
            long size = (Long) dataSize;
            // Only tag 1 is parsed; other tags return Unit without reading.
            if (id == 1) {
               // A modifiedTime that is already set is treated as a repeated tag.
               if (modifiedTime.value == null) {
                  // The tag must hold exactly three 8-byte timestamps, read in the order modified,
                  // access, create.
                  if (size == 24L) {
                     modifiedTime.value = reader.readLongTimestamp();
                     accessTime.value = reader.readLongTimestamp();
                     createTime.value = reader.readLongTimestamp();
                     return result;
                  }
                  Failures.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24");
               } else {
                  Failures.fail("bad zip: NTFS extra attribute tag 0x0001 repeated");
               }
               result = null;
            }
            return result;
         }
      }
   }
}
