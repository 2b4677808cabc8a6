/*
 * Keeps a process-wide, synchronized cache from a string key to a list of parsed HTML content
 * items. The lists are held through soft references, so the garbage collector may reclaim them
 * under memory pressure.
 */
package unnamed;

import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParsedNodeCache {
   @NotNull
   private static final HashMap<String, SoftReference<ArrayList<HtmlParserManager.ContentItem>>> cache = new HashMap();
   @NotNull
   public static final ParsedNodeCache INSTANCE = new ParsedNodeCache();
   /** The same instance, for callers that read ParsedNodeCache.instance. */
   public static final ParsedNodeCache instance = INSTANCE;

   private ParsedNodeCache() {
   }

   @Nullable
   public final synchronized ArrayList<HtmlParserManager.ContentItem> get(@Nullable String key) {
      // Null or empty keys always miss. A hit can still return null when the garbage collector has
      // cleared the referent.
      if (key != null && key.length() != 0) {
         SoftReference<ArrayList<HtmlParserManager.ContentItem>> reference = cache.get(key);
         return reference != null ? reference.get() : null;
      } else {
         return null;
      }
   }

   public final synchronized void put(@Nullable String key, @Nullable ArrayList<HtmlParserManager.ContentItem> items) {
      if (key != null && key.length() != 0) {
         // Null or empty lists are not stored, so any existing entry for the key is kept.
         if (items != null && !items.isEmpty()) {
            cache.put(key, new SoftReference(items));
         }
      }
   }
}
