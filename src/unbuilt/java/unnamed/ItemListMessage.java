/*
 * Generated-message class holding a version number and a repeated list of ItemEntryMessage values.
 * The static helpers change a message in place, and dynamicMethod serves the base class's schema,
 * instance, builder and default requests.
 */
package unnamed;

public final class ItemListMessage extends ServiceContext {
   private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
   private int zzd;
   private ProtoList zze = ProtoArrayList.EMPTY;

   static {
      ServiceContext.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
   }

   public static ItemListBuilder newBuilder() {
      return (ItemListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void addEntry(ItemListMessage message, ItemEntryMessage entry) {
      ProtoList entries = message.zze;
      // A list whose isMutable is false is swapped for a mutable copy with twice its size as
      // capacity (4 entries give room for 8). The copy is stored back in the message before the
      // add.
      if (!((AbstractProtoList)entries).isMutable) {
         int size = entries.size();
         entries = ((ProtoArrayList)entries).mutableCopyWithCapacity(size + size);
         message.zze = entries;
      }

      entries.add(entry);
   }

   public static void setVersion(ItemListMessage message, int version) {
      message.zzd = version;
   }

   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      switch(index) {
      case 2:
         Object[] objects = new Object[]{"", "", ItemEntryMessage.class};
         return new ifd(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ItemListMessage();
      case 4:
         return new ItemListBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      // Any other code, index 0 included, returns null.
      default:
         return null;
      }
   }
}
