/*
 * Queries the context's l() map by key or by widest or narrowest entry, returning null when that
 * map is null.
 */
package unnamed

fun TemplateContext.findByKey(key: Any) = l()?.get(key)

fun TemplateContext.findMax() = l()?.entries?.maxWithOrNull(MaxValueComparator.instance)?.value

fun TemplateContext.findMin() = l()?.entries?.minWithOrNull(MinValueComparator.instance)?.value
