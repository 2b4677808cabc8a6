/*
 * Builds and merges A/B variation sets. copyVariationSet and createVariationSet produce mutable
 * sets that carry a name and four numeric ids. mergeVariationSets copies those fields from a main
 * set and appends the variations of further sets, and parseVariationSets rebuilds named sets from
 * a JSON object. The merge and parse code cast the created set to MutableVariationSetImpl to add
 * variations, so they depend on these factories producing that type.
 */
package unnamed;

public class VariationSetUtils {
  public static com.taobao.android.ab.internal.variation.MutableVariationSet mergeVariationSets(@androidx.annotation.NonNull com.taobao.android.ab.internal.variation.NamedVariationSet main, com.taobao.android.ab.api.VariationSet... variationSets) {
    // Only main's name and four ids are passed to the new set; its variations come from
    // variationSets, added in argument order and then iteration order.
    com.taobao.android.ab.internal.variation.MutableVariationSet mergeSet = unnamed.VariationSetUtils.copyVariationSet(main);
    for(com.taobao.android.ab.api.VariationSet vs: variationSets) {
      java.util.Iterator iterator = vs.iterator();
      while(iterator.hasNext()) {
        Object variation = iterator.next();
        ((unnamed.MutableVariationSetImpl)mergeSet).addVariation((com.taobao.android.ab.api.Variation)variation);
      }
    }
    return mergeSet;
  }

  public static com.taobao.android.ab.internal.variation.MutableVariationSet copyVariationSet(com.taobao.android.ab.internal.variation.NamedVariationSet source) {
    return new unnamed.MutableVariationSetImpl(source.getName(), source.getExperimentId(), source.getReleaseId(), source.getGroupId(), source.getBucketId());
  }

  public static com.taobao.android.ab.internal.variation.MutableVariationSet createVariationSet(String name, long experimentId, long releaseId, long groupId, long bucketId) {
    return new unnamed.MutableVariationSetImpl(name, experimentId, releaseId, groupId, bucketId);
  }

  public static com.taobao.android.ab.api.Variation createVariation(String name, String values) {
    return new unnamed.VariationImpl(name, values);
  }

  public static com.taobao.android.ab.api.Variation createTaggedVariation(String name, String values, String tag) {
    return new unnamed.VariationImpl(name, values, tag);
  }

  /**
   * Expects an object keyed by set name, for example
   * {"s":{"id":1,"release_id":2,"group_id":3,"bucket_id":4,"variations":{"color":"red"}}}, where
   * "variations" maps each variation name to a string value.
   */
  public static java.util.Map<java.lang.String, com.taobao.android.ab.internal.variation.NamedVariationSet> parseVariationSets(String jsons) {
    try {
      java.util.HashMap<java.lang.String, com.taobao.android.ab.internal.variation.NamedVariationSet> namedVariationSets = new java.util.HashMap<java.lang.String, com.taobao.android.ab.internal.variation.NamedVariationSet>();
      org.json.JSONObject json = new org.json.JSONObject(jsons);
      java.util.Iterator<String> keys = json.keys();
      while(keys.hasNext()) {
        String name = (String)keys.next();
        org.json.JSONObject setJson = json.getJSONObject(name);
        // The JSON "id" becomes the experiment id argument, followed by the release, group and
        // bucket ids.
        com.taobao.android.ab.internal.variation.MutableVariationSet set = unnamed.VariationSetUtils.createVariationSet(name, setJson.getLong("id"), setJson.getLong("release_id"), setJson.getLong("group_id"), setJson.getLong("bucket_id"));
        org.json.JSONObject variationJson = setJson.getJSONObject("variations");
        java.util.Iterator<String> variationKeys = variationJson.keys();
        while(variationKeys.hasNext()) {
          String variationName = (String)variationKeys.next();
          String variationValue = variationJson.getString(variationName);
          unnamed.VariationImpl variation = new unnamed.VariationImpl(variationName, variationValue);
          ((unnamed.MutableVariationSetImpl)set).addVariation((com.taobao.android.ab.api.Variation)variation);
        }
        namedVariationSets.put(name, (com.taobao.android.ab.internal.variation.NamedVariationSet)set);
      }
      return (java.util.Map<java.lang.String, com.taobao.android.ab.internal.variation.NamedVariationSet>)namedVariationSets;
    } catch(org.json.JSONException e) {
    }
    // Reached only after a JSONException, such as a missing key, a wrong type or malformed text.
    // Every set parsed so far is discarded in favour of this immutable empty map, so callers never
    // receive a partial result and must not add to it.
    return java.util.Collections.<java.lang.String, com.taobao.android.ab.internal.variation.NamedVariationSet>emptyMap();
  }
}
