/*
 * Turns algorithm names into HashAlgorithm constants and hands out the serializer, which it reads
 * through HashAlgorithm.cachedSerializerDelegate() on each call.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Locale;

import kotlinx.serialization.KSerializer;

public final class HashAlgorithmCompanion {
   private HashAlgorithmCompanion() {
   }

   public HashAlgorithmCompanion(DefaultConstructorMarker marker) {
      this();
   }

   private final KSerializer get$cachedSerializer() {
      return (KSerializer)HashAlgorithm.cachedSerializerDelegate().getValue();
   }

   /**
    * Case is folded with Locale.ROOT, so "SHA256" matches under any default locale. Unknown names
    * return null rather than throwing.
    */
   public final HashAlgorithm fromString(String algorithm) {
      // A null algorithm throws NullPointerException here, before the switch is reached.
      String normalized = algorithm.toLowerCase(Locale.ROOT);
      switch(normalized) {
      case "sha256":
         return HashAlgorithm.SHA256;
      case "sha384":
         return HashAlgorithm.SHA384;
      case "sha512":
         return HashAlgorithm.SHA512;
      case "md5":
         return HashAlgorithm.MD5;
      // Example: "Sha1" folds to "sha1", matches no case, and falls through to return null.
      default:
         break;
      }

      return null;
   }

   /**
    * This companion keeps no serializer field of its own.
    */
   public final KSerializer serializer() {
      return this.get$cachedSerializer();
   }
}
