/*
 * Generated-message class holding device details. Static setters fill fields from Build or from
 * arguments and mark each field as set by ORing its own bit into zzd. dynamicMethod answers the
 * base class's requests for a builder, a fresh instance, schema info or the shared default
 * registered in the static block.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfoMessage extends GeneratedMessageBase {
   private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();
   private int zzd;
   private int zze;
   private int zzh;
   private String zzf = "";
   private String zzg = "";

   static {
      GeneratedMessageBase.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
   }

   public static DeviceInfoBuilder newBuilder() {
      return (DeviceInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setSdkInt(DeviceInfoMessage message, int sdkInt) {
      // Bit 8 records that zzh now holds the given value.
      message.zzd |= 8;
      message.zzh = sdkInt;
   }

   public static void setDeviceModel(DeviceInfoMessage message) {
      String model = Build.MODEL;
      // getClass() on a null MODEL throws a NullPointerException before zzd or zzg changes; the
      // same pattern guards RELEASE in setOsVersion.
      model.getClass();
      message.zzd = 4 | message.zzd;
      message.zzg = model;
   }

   public static void setOsVersion(DeviceInfoMessage message) {
      String release = Build.VERSION.RELEASE;
      release.getClass();
      message.zzd = 2 | message.zzd;
      message.zzf = release;
   }

   public static void setPlatform(DeviceInfoMessage message) {
      message.zze = 1;
      // Bit 1 marks zze as set. The other setters use bits 2, 4 and 8, so the four flags never
      // overlap: setting all four leaves zzd at 15.
      message.zzd = 1 | message.zzd;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The request code counts from 1. After subtracting 1, index 0 returns the byte 1, 2 returns
      // schema info, 3 a new message, 4 a builder over the default, and 5 the default itself.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new DeviceInfoBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new DeviceInfoMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
