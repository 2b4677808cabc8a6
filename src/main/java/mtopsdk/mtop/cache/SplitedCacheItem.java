package mtopsdk.mtop.cache;

/** One piece of a response that is cached under its own key (no caller reads its parts yet). */
public class SplitedCacheItem {
}
