/*
 * Gives lazy access to one InstanceHolder kept in its static instance field: the first getInstance
 * call creates and stores it, and later calls return the stored one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstanceCompanion {
   private InstanceCompanion() {
   }

   public InstanceCompanion(DefaultConstructorMarker marker) {
      this();
   }

   public static void getInstance$annotations() {
   }

   public final InstanceHolder getInstance() {
      InstanceHolder instance = InstanceHolder.instance;
      if (instance == null) {
         instance = new InstanceHolder();
         InstanceHolder.instance = instance;
      }

      instance.getClass();
      return instance;
   }
}
