/*
 * Computes a stable hash of a configuration map. computeHash encodes the map to a JSON tree with
 * the default Json instance and the map serializer, then canonicalize rebuilds that tree with
 * object entries in sorted order. The tree's string form is hashed with SHA-256 over its UTF-8
 * bytes and returned as hex text. Sorting first makes the digest independent of the map's
 * iteration order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class JsonHasher {

  private JsonHasher() {}

  public JsonHasher(DefaultConstructorMarker marker) {
    this();
  }

  final String computeHash(Map<String, ConfigValue> config) {
    JsonFormat defaultJson = JsonHolder.instance.getDefaultJson();
    ConfigMapSerializer registeredKSerializer = Serializers.MAP;
    // Dereferences the JSON instance and serializer so that a missing one throws
    // NullPointerException before encoding.
    defaultJson.getClass();
    registeredKSerializer.getClass();

    kotlinx.serialization.json.JsonElement canonical = canonicalize(Checks.encode(defaultJson, config, registeredKSerializer));
    return sha256Hex(canonical.toString());
  }

  private final kotlinx.serialization.json.JsonElement canonicalize(kotlinx.serialization.json.JsonElement element) {
    if (element instanceof kotlinx.serialization.json.JsonObject) {
      // Object entries are sorted with the given comparator before being copied into an
      // insertion-ordered map, so the output follows the sorted order, not the input order.
      Iterable iterable = (Iterable) CollectionUtils.sortedWith(
          (Iterable) ((kotlinx.serialization.json.JsonObject) element).content.entrySet(), new ComparatorByKind(7));
      int capacity = MapFactory.mapCapacity(CollectionSizer.sizeHint(iterable, 10));
      // The map's starting capacity is never below 16.
      if (capacity < 16) capacity = 16;

      Map result = new LinkedHashMap(capacity);
      Iterator iterator = iterable.iterator();

      while (iterator.hasNext()) {
        Map.Entry next = (Map.Entry) iterator.next();
        Object key = next.getKey();
        Object value = next.getValue();

        // Each nested value is canonicalized through ConfigMap's shared instance rather than by
        // calling this method directly.
        result.put(key, ConfigMap.instance().canonicalize((kotlinx.serialization.json.JsonElement) value));
      }
      return new kotlinx.serialization.json.JsonObject(result);
    } else if (element instanceof kotlinx.serialization.json.JsonArray) {
      Iterable iterator1 = (Iterable) element;
      ArrayList elements = new ArrayList(CollectionSizer.sizeHint(iterator1, 10));

      // Array order is kept as it is; only the elements inside are canonicalized.
      for (Object value : iterator1) {

        elements.add(ConfigMap.instance().canonicalize(
                (kotlinx.serialization.json.JsonElement) value));
      }
      return new kotlinx.serialization.json.JsonArray(elements);
    } else {
      // Primitives and null pass through unchanged.
      return element;
    }
  }

  private final String sha256Hex(String input) {
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      byte[] inputBytes = input.getBytes(TextCharsets.UTF_8);
      byte[] digest = md.digest(inputBytes);
      return HexEncoder.toHex(digest, "", HexDigits.DIGITS, 30);
    } catch (Throwable thrown) {
      // Rethrows the original exception, including a checked one such as a missing algorithm,
      // without wrapping it; the throw keyword only satisfies the compiler, since rethrow never
      // returns.
      throw rethrow(thrown);
    }
  }

  public final KSerializer serializer() {
    return JsonHasherSerializer.INSTANCE;
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable rethrow) throws T {
    throw (T) rethrow;
  }
}
