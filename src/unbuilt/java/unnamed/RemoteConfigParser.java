/*
 * Reads remote source lists of URL, priority and weight from a ConfigMap and collapses duplicate
 * URLs. sourcesFor picks the config key and URL field by SourceType and calls parseSources, which
 * walks the sources array of that entry and builds a RemoteSource for each element that yields all
 * three fields. dedupe, called separately, keeps one source per URL. The helpers optInt and string
 * return null for absent or unsuitable values, and parseSources then skips that element.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class RemoteConfigParser {
   private RemoteConfigParser() {
   }

   public RemoteConfigParser(DefaultConstructorMarker marker) {
      this();
   }

   private final Integer optInt(kotlinx.serialization.json.c object, String key) {
      // Returns null when the key is absent or its element is not a d; otherwise JsonInts.asInt
      // decides, and a null from it is passed on.
      Object element = object.get(key);
      kotlinx.serialization.json.d primitive;
      if (element instanceof kotlinx.serialization.json.d) {
         primitive = (kotlinx.serialization.json.d)element;
      } else {
         primitive = null;
      }

      Integer result;
      if (primitive != null) {
         result = JsonInts.asInt(primitive);
      } else {
         result = null;
      }

      return result;
   }

   private final String string(kotlinx.serialization.json.c object, String key) {
      Object element = object.get(key);
      kotlinx.serialization.json.d primitive;
      if (element instanceof kotlinx.serialization.json.d) {
         primitive = (kotlinx.serialization.json.d)element;
      } else {
         primitive = null;
      }

      if (primitive != null) {
         // Only an element for which b() is true yields its a() content; every other case returns
         // null.
         if (!primitive.b()) {
            primitive = null;
         }

         if (primitive != null) {
            String content = primitive.a();
            return content;
         }

         return null;
      } else {
         return null;
      }
   }

   public final List<RemoteSource> dedupe(List<RemoteSource> sources) {
      // LinkedHashMap keeps URLs in first-seen order, and replacing the value under an existing
      // URL does not move it.
      LinkedHashMap<String, RemoteSource> dedupe = new LinkedHashMap<>();
      Iterator iterator = sources.iterator();
      while(iterator.hasNext()) {
         RemoteSource source = (RemoteSource) iterator.next();
         String sourceUrl = source.url;
         int sourceWeight = source.weight;
         int sourcePriority = source.priority;

         RemoteSource existing = dedupe.get(sourceUrl);
         if (existing == null) {
            dedupe.put(sourceUrl, source);
         } else {
            // A warning is logged on any conflict, whether or not the new source wins, and only
            // when LogConfig.logLevel orders at or before WARN.
            if (sourcePriority != existing.priority || sourceWeight != existing.weight) {
               LogLevel level = LogLevel.WARN;
               if (LogConfig.logLevel.compareTo(level) <= 0) {
                  Log.w(Extensions.buildTag(level, new StringBuilder("[Purchases] - ")), "Found remote config sources sharing the same URL with conflicting priority/weight (" + sourceUrl + "). Keeping the highest-priority one (lowest priority number), tie-broken by weight.");
               }
            }

            // The lower priority number wins, ties go to the higher weight, and full ties keep the
            // earlier source. Example: for one URL, (2, 5), then (1, 1), then (1, 3) leaves (1,
            // 3).
            if (sourcePriority < existing.priority || sourcePriority == existing.priority && sourceWeight > existing.weight) {
               dedupe.put(sourceUrl, source);
            }
         }
      }

      Collection<RemoteSource> values = dedupe.values();
      // The returned list follows the map's first-seen URL order.
      return Joiner.toList((Iterable) values);
   }

   public final List<RemoteSource> parseSources(ConfigMap configs, String list, String urlFieldName) {
      kotlinx.serialization.json.a arr;
      if (configs != null) {
         ResponseSerializerCompanion config = (ResponseSerializerCompanion)configs.get(list);
         kotlinx.serialization.json.b sources;
         if (config != null) {
            sources = (kotlinx.serialization.json.b) config.content.get("sources");
         } else {
            sources = null;
         }

         if (sources instanceof kotlinx.serialization.json.a) {
            arr = (kotlinx.serialization.json.a)sources;
         } else {
            arr = null;
         }
      } else {
         arr = null;
      }

      // A null configs, no entry under list, or a sources value that is not an a all give an empty
      // list.
      if (arr == null) {
         return EmptyList.INSTANCE;
      } else {
         ArrayList<RemoteSource> parsed = new ArrayList<>();

         Iterator<kotlinx.serialization.json.b> iterator = ((List<kotlinx.serialization.json.b>) arr.a).iterator();
         while(true) {
            if (!iterator.hasNext()) {
               break;
            }

            kotlinx.serialization.json.c obj;

            kotlinx.serialization.json.b element = (kotlinx.serialization.json.b)iterator.next();

            if (element instanceof kotlinx.serialization.json.c) {
               obj = (kotlinx.serialization.json.c)element;
            } else {
               obj = null;
            }

            RemoteSource parsedSource;
            // An element is kept only when it is a c and string yields a URL while optInt yields
            // both priority and weight; otherwise it is dropped silently, and duplicates are not
            // removed here.
            if (obj != null) {
               // Parsing goes through the ProductCache.Companion parser instance rather than this
               // one.
               RemoteConfigParser parser = ProductCache.Companion;
               String url = parser.string(obj, urlFieldName);
               if (url != null) {
                  Integer priorityValue = parser.optInt(obj, "priority");
                  if (priorityValue != null) {
                     int priority = priorityValue;
                     Integer weightValue = parser.optInt(obj, "weight");
                     if (weightValue != null) {
                        int weight = weightValue;
                        parsedSource = new RemoteSource(url, priority, weight);
                     } else {
                        parsedSource = null;
                     }
                  } else {
                     parsedSource = null;
                  }
               } else {
                  parsedSource = null;
               }
            } else {
              parsedSource = null;
            }

            if (parsedSource != null) {
               parsed.add(parsedSource);
            }
         }

         return (List<RemoteSource>)parsed;
      }
   }

   public final List<RemoteSource> sourcesFor(ConfigMap config, SourceType configType) {
      switch(configType) {
      case API:
         List<RemoteSource> sources = this.parseSources(config, "api", "url");
         // An empty API list, whether absent or with no usable entries, falls back to
         // ProductCache.fallbackBaseUrls; BLOB has no such fallback.
         if (sources.isEmpty()) {
            sources = (List<RemoteSource>) ProductCache.fallbackBaseUrls;
         }

         return sources;
      case BLOB:
         return this.parseSources(config, "blob", "url_format");
      default:
         // Other SourceType values go to Logger2.fail, and if that returns, the result is null.
         Logger2.fail();
         return null;
      }
   }
}
