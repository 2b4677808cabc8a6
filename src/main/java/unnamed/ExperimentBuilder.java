/*
 * Converts experiment data between three forms: the server response objects (the PO classes), the
 * in-memory models (ExperimentGroup and ExperimentV5, each with a chain of ExperimentCognation
 * nodes), and the database rows (ExperimentDO and ExperimentGroupDO). The file readers h and i
 * stream a JSON file with JSONReader. Method i passes each root domain to k, and k and p call each
 * other recursively to build one cognation chain per layer path. Along the way they drop
 * experiments and groups that fail a precondition, the beta gate or URI parsing. When lazy loading
 * is enabled for the release or beta channel, i passes the lazily working experiments to a, which
 * rewrites an index of them in SharedPreferences. The other methods are one-step mappings used by
 * these paths and by outside callers; the class keeps no fields, and the only state it writes is
 * those preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.evo.internal.bucketing.model.ExperimentDomainV5PO;
import com.alibaba.evo.internal.bucketing.model.ExperimentGroupV5;
import com.alibaba.evo.internal.bucketing.model.ExperimentGroupV5PO;
import com.alibaba.evo.internal.bucketing.model.ExperimentLayerV5PO;
import com.alibaba.evo.internal.bucketing.model.ExperimentV5;
import com.alibaba.evo.internal.bucketing.model.ExperimentV5PO;
import com.alibaba.evo.internal.database.ExperimentDO;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.ut.abtest.internal.ABConstants;
import com.alibaba.ut.abtest.internal.bucketing.ExperimentGroupDO;
import com.alibaba.ut.abtest.internal.bucketing.ExperimentRoutingType;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentBetaDevice;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentCognation;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentCognationPO;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentCognationType;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentGroup;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentGroupPO;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentResponseData;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentTrack;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentTrackPO;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentType;
import com.alibaba.ut.abtest.internal.track.ExperimentServerTrackPO;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final holder of static conversion methods with no instance state, so every result depends only
 * on the arguments and on the singletons read through getInstance and a_2.i().
 */
public final class ExperimentBuilder {
    /**
     * Replaces the lazy-load index for one channel, release or beta as chosen by isBeta, in a
     * single editor transaction. It first removes every per-item entry named in the previous index
     * strings, then writes one entry per experiment, per switch name and per retained layer, and
     * finally writes the new index strings so the next call can find and remove them.
     */
    private static void a(Map<Long, ExperimentV5> experiments, boolean isBeta) {
        SharedPreferences sharedPreferences = SharedPreferencesHolder.getInstance().getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Each index is a single string of names, each followed by "###". The beta channel uses
        // keys with a "Beta" infix, so the two channels never overwrite each other's index.
        String experimentKeys = sharedPreferences.getString(isBeta ? "allBetaLazyLoadExpKeys" : "allLazyLoadExpKeys", "");
        // Splitting an empty index gives one empty element, which the isEmpty check below skips. A
        // trailing "###" adds no element because String.split drops trailing empty strings, so
        // "k1###k2###" yields exactly k1 and k2.
        String[] experimentKeyArray = experimentKeys != null ? experimentKeys.split("###") : new String[0];
        for (String experimentKey : experimentKeyArray) {
            if (!TextUtils.isEmpty(experimentKey)) {
                editor.remove("expKey_" + experimentKey);
            }
        }

        // Same removal pass for switch-name entries, which map a switch to the experiment keys
        // that declare it.
        String switchNames = sharedPreferences.getString(isBeta ? "allBetaLazyLoadSwitchNames" : "allLazyLoadSwitchNames", "");
        String[] switchNameArray = switchNames != null ? switchNames.split("###") : new String[0];
        for (String switchName : switchNameArray) {
            if (!TextUtils.isEmpty(switchName)) {
                editor.remove("switchName_" + switchName);
            }
        }

        // Same removal pass for layer entries, which list the retained experiments of each layer
        // id.
        String layerIds = sharedPreferences.getString(isBeta ? "allBetaLazyLoadEmptyLayerIds" : "allLazyLoadEmptyLayerIds", "");
        String[] layerIdArray = layerIds != null ? layerIds.split("###") : new String[0];
        for (String layerId : layerIdArray) {
            if (!TextUtils.isEmpty(layerId)) {
                editor.remove("layerId_" + layerId);
            }
        }

        editor.remove(isBeta ? "allBetaLazyLoadEmptyLayerIds" : "allLazyLoadEmptyLayerIds");

        // These builders become the new index strings, and the two maps hold the values of the
        // per-switch and per-layer entries until all experiments have been seen.
        StringBuilder experimentKeyBuilder = new StringBuilder();
        StringBuilder switchBuilder = new StringBuilder();
        StringBuilder layerBuilder = new StringBuilder();
        Map<String, String> switchExperimentMap = new HashMap<String, String>();
        Map<Long, String> layerExperimentMap = new HashMap<Long, String>();

        for (ExperimentV5 experiment : experiments.values()) {
            if (experiment != null) {
                // The whole experiment is stored as JSON under "expKey_" plus its key, with every
                // double quote turned into a single quote. Any reader of this entry has to reverse
                // that substitution before parsing.
                editor.putString("expKey_" + experiment.getKey(), JSON.toJSONString(experiment).replace("\"", "'"));
                experimentKeyBuilder.append(experiment.getKey()).append("###");

                Set<String> experimentSwitchNames = experiment.getSwitchSet();
                for (String switchName : experimentSwitchNames) {
                    if (!TextUtils.isEmpty(switchName)) {
                        // Keys of experiments that share a switch are joined in iteration order.
                        // For example, if experiment A lists switches s1 and s2 and B lists s1,
                        // then s1 maps to "A###B" and s2 maps to "A".
                        String value2 = switchExperimentMap.get(switchName);
                        if (TextUtils.isEmpty(value2)) {
                            switchExperimentMap.put(switchName, experiment.getKey());
                        } else {
                            switchExperimentMap.put(switchName, value2 + "###" + experiment.getKey());
                        }

                        // A switch is appended once for each experiment that declares it, so the
                        // index can contain repeats such as "s1###s2###s1###". Repeats only cause
                        // a repeated remove on the next rewrite.
                        switchBuilder.append(switchName);
                        switchBuilder.append("###");
                    }
                }

                // 保留实验层
                if (experiment.isRetain()) {
                    // Only experiments flagged as retained are indexed by layer id. The values
                    // join experiment keys with "###", in the same way as for switches.
                    String value2 = layerExperimentMap.get(experiment.getLayerId());
                    if (TextUtils.isEmpty(value2)) {
                        layerExperimentMap.put(experiment.getLayerId(), experiment.getKey());
                    } else {
                        layerExperimentMap.put(experiment.getLayerId(), value2 + "###" + experiment.getKey());
                    }

                    layerBuilder.append(experiment.getLayerId());
                    layerBuilder.append("###");
                }
            }
        }

        // Entries with an empty switch name or an empty key list are not written.
        for (Map.Entry<String, String> entry : switchExperimentMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                editor.putString("switchName_" + entry.getKey(), entry.getValue());
            }
        }

        // The new index strings replace the old ones, each ending with "###" when non-empty and
        // empty when the map held no matching experiments.
        editor.putString(isBeta ? "allBetaLazyLoadExpKeys" : "allLazyLoadExpKeys", experimentKeyBuilder.toString());
        editor.putString(isBeta ? "allBetaLazyLoadSwitchNames" : "allLazyLoadSwitchNames", switchBuilder.toString());
        editor.putString(isBeta ? "allBetaLazyLoadEmptyLayerIds" : "allLazyLoadEmptyLayerIds", layerBuilder.toString());

        for (Map.Entry<Long, String> entry : layerExperimentMap.entrySet()) {
            editor.putString("layerId_" + entry.getKey(), entry.getValue());
        }

        // apply() writes the in-memory preferences at once and commits to disk asynchronously, so
        // a failed disk write is not reported to this method.
        editor.apply();
    }

    /**
     * Copies a cognation from its response form into the model and recurses through the child
     * chain, so a PO chain of any length becomes a model chain of the same length. The
     * experimentGroup argument is passed down to the recursive call only.
     */
    public static ExperimentCognation b(ExperimentCognationPO cognationPO, ExperimentGroup experimentGroup) {
        ExperimentCognation cognation = new ExperimentCognation();
        cognation.setId(cognationPO.id);
        cognation.setCode(cognationPO.code);
        cognation.setFeatureCondition(cognationPO.featureCondition);
        cognation.setRatioRange(cognationPO.ratioRange);
        cognation.setRoutingFactor(cognationPO.routingFactor);
        // Routing type 2 means UserId. Any other value, including 1, 0 and unknown codes, falls
        // back to Utdid.
        if (cognationPO.routingType == 2) {
            cognation.setRoutingType(ExperimentRoutingType.UserId);
        } else if (cognationPO.routingType == 1) {
            cognation.setRoutingType(ExperimentRoutingType.Utdid);
        } else {
            cognation.setRoutingType(ExperimentRoutingType.Utdid);
        }

        // Unrecognised or null type strings become Unknown rather than failing the conversion.
        if (TextUtils.equals("root_domain", cognationPO.type)) {
            cognation.setType(ExperimentCognationType.RootDomain);
        } else if (TextUtils.equals("domain", cognationPO.type)) {
            cognation.setType(ExperimentCognationType.Domain);
        } else if (TextUtils.equals("layer", cognationPO.type)) {
            cognation.setType(ExperimentCognationType.Layer);
        } else if (TextUtils.equals("launch_layer", cognationPO.type)) {
            cognation.setType(ExperimentCognationType.LaunchLayer);
        } else {
            cognation.setType(ExperimentCognationType.Unknown);
        }

        // The child is converted first and then linked back to this node, so after the call each
        // node's parent points to the node above it and the top node has no parent.
        if (cognationPO.child != null) {
            ExperimentCognation childCognation = b(cognationPO.child, experimentGroup);
            childCognation.setParent(cognation);

            cognation.setChild(childCognation);
        }

        return cognation;
    }

    /**
     * Flattens an experiment into a database row. Hit statistics come from the caller because the
     * experiment model does not carry them.
     */
    public static ExperimentDO c(ExperimentV5 experiment, long hitCount, long hitLatestTime) {
        ExperimentDO experimentDO = new ExperimentDO();
        experimentDO.setId(experiment.getId());
        experimentDO.setReleaseId(experiment.getReleaseId());
        experimentDO.setKey(experiment.getKey());
        // A missing type is stored as the AbComponent value, so l can always map the stored value
        // back to a type.
        if (experiment.getType() == null) {
            experimentDO.setType(ExperimentType.AbComponent.getValue());
        } else {
            experimentDO.setType(experiment.getType().getValue());
        }
        experimentDO.setBeginTime(experiment.getBeginTime());
        experimentDO.setEndTime(experiment.getEndTime());
        // Nested collections are stored as JSON strings only when present. A null collection
        // leaves the matching column unset, and l treats an empty column as absent.
        if (experiment.getTracks() != null) {
            experimentDO.setTracks(JSON.toJSONString(experiment.getTracks()));
        }
        experimentDO.setCondition(experiment.getCondition());
        if (experiment.getCognation() != null) {
            experimentDO.setCognation(JSON.toJSONString(experiment.getCognation()));
        }
        if (experiment.getGroups() != null) {
            experimentDO.setGroups(JSON.toJSONString(experiment.getGroups()));
        }
        if (experiment.getVariations() != null) {
            experimentDO.setVariations(JSON.toJSONString(experiment.getVariations()));
        }
        experimentDO.setHitCount(hitCount);
        experimentDO.setHitLatestTime(hitLatestTime);
        experimentDO.setRetain(experiment.isRetain());
        experimentDO.setPriorityLevel(experiment.getPriorityLevel());
        experimentDO.setExpIndexType(experiment.getExpIndexType());

        return experimentDO;
    }

    /**
     * Rebuilds a group from its stored JSON and returns null for any row that fails the identity
     * checks or whose URI cannot be parsed. Callers therefore get either a usable group or null,
     * never a partial one.
     */
    public static ExperimentGroup d(ExperimentGroupDO experimentGroupDO) {
        ExperimentGroup experimentGroup = CommonUtils.fromJson(experimentGroupDO.getData(), ExperimentGroup.class);
        // Every id must be positive and the key and type present. A row that was stored from an
        // unconvertible response, such as one with id 0, is discarded here.
        if (experimentGroup == null || experimentGroup.getId() <= 0
                || experimentGroup.getReleaseId() <= 0 || experimentGroup.getExperimentId() <= 0
                || TextUtils.isEmpty(experimentGroup.getKey()) || experimentGroup.getType() == null) {
            return null;
        }

        // URI-based groups need a parsed Uri, taken from the row key. If a_2.e returns null for
        // it, the whole group is rejected.
        if (experimentGroup.getType() == ExperimentType.AbUri || experimentGroup.getType() == ExperimentType.Redirect) {
            Uri uri = com.alibaba.ut.abtest.track.a_2.e(experimentGroupDO.getKey());
            if (uri == null) {
                return null;
            }

            experimentGroup.setUri(uri);
        }

        // The feature condition is kept as a string in the stored JSON and parsed into an
        // expression object again on every load.
        if (!TextUtils.isEmpty(experimentGroup.getFeatureCondition())) {
            ExpressionExp expressionExp = CommonUtils.fromJson(experimentGroup.getFeatureCondition(), ExpressionExp.class);
            experimentGroup.setFeatureConditionExpression(expressionExp);
        }

        // Ignore URLs are converted one by one and unparseable ones are dropped. The Uri set is
        // attached only when at least one URL survives, so an all-invalid list leaves the ignore
        // Uris unset.
        if (experimentGroup.getIgnoreUrls() != null && !experimentGroup.getIgnoreUrls().isEmpty()) {
            HashSet<Uri> uris = new HashSet<Uri>(experimentGroup.getIgnoreUrls().size());
            for (String url : experimentGroup.getIgnoreUrls()) {
                Uri uri = com.alibaba.ut.abtest.track.a_2.e(url);
                if (uri != null) {
                    uris.add(uri);
                }
            }

            if (!uris.isEmpty()) {
                experimentGroup.setIgnoreUris(uris);
            }
        }

        return experimentGroup;
    }

    /**
     * Inverse of d: the searchable columns are copied out, and the whole group is serialized into
     * the data column that d parses back.
     */
    public static ExperimentGroupDO e(ExperimentGroup experimentGroup) {
        ExperimentGroupDO experimentGroupDO = new ExperimentGroupDO();
        experimentGroupDO.setId(experimentGroup.getId());
        experimentGroupDO.setKey(experimentGroup.getKey());
        if (experimentGroup.getType() == null) {
            experimentGroupDO.setType(ExperimentType.AbComponent.getValue());
        } else {
            experimentGroupDO.setType(experimentGroup.getType().getValue());
        }
        experimentGroupDO.setBeginTime(experimentGroup.getBeginTime());
        experimentGroupDO.setEndTime(experimentGroup.getEndTime());
        // The data column holds the full group JSON, including the fields that also appear in the
        // separate columns.
        experimentGroupDO.setData(JSON.toJSONString(experimentGroup));

        return experimentGroupDO;
    }

    /**
     * Converts the group list from a response. A null or empty input returns null rather than an
     * empty list, so callers must check for null.
     */
    public static List<ExperimentGroup> f(List<ExperimentGroupPO> experimentGroupPOList) {
        if (experimentGroupPOList == null || experimentGroupPOList.isEmpty()) {
            return null;
        }

        List<ExperimentGroup> experimentGroupList = new ArrayList<ExperimentGroup>();
        for (ExperimentGroupPO experimentGroupPO : experimentGroupPOList) {
            ExperimentGroup experimentGroup = new ExperimentGroup();
            // Type mapping: "expt" with component "Rewrite" becomes AbUri, any other "expt"
            // becomes AbComponent, "dy" becomes Redirect, and every other or null type falls back
            // to AbComponent.
            if (TextUtils.equals("expt", experimentGroupPO.type)) {
                if (TextUtils.equals(experimentGroupPO.component, "Rewrite")) {
                    experimentGroup.setType(ExperimentType.AbUri);
                } else {
                    experimentGroup.setType(ExperimentType.AbComponent);
                }
            } else if (TextUtils.equals("dy", experimentGroupPO.type)) {
                experimentGroup.setType(ExperimentType.Redirect);
            } else {
                experimentGroup.setType(ExperimentType.AbComponent);
            }

            // For URI types the module string is both the key and the source of the Uri. A group
            // whose module cannot be parsed is logged and skipped, so the result can be shorter
            // than the input.
            if (experimentGroup.getType() == ExperimentType.Redirect || experimentGroup.getType() == ExperimentType.AbUri) {
                Uri uri = com.alibaba.ut.abtest.track.a_2.e(experimentGroupPO.module);
                if (uri == null) {
                    ErrorLogger6.logInfo("ExperimentBuilder", "实验分组" + experimentGroupPO.id + "解析URL错误。url=" + experimentGroupPO.module);
                    continue;
                }

                experimentGroup.setUri(uri);
                experimentGroup.setKey(experimentGroupPO.module);
            } else {
                // Non-URI groups are keyed by the component and module pair joined by
                // ExperimentKeyUtil.
                experimentGroup.setKey(ExperimentKeyUtil.joinKeyPair(experimentGroupPO.component, experimentGroupPO.module));
            }

            experimentGroup.setId(experimentGroupPO.id);
            experimentGroup.setReleaseId(experimentGroupPO.releaseId);
            experimentGroup.setExperimentId(experimentGroupPO.experimentId);
            experimentGroup.setBeginTime(experimentGroupPO.beginTime);
            experimentGroup.setEndTime(experimentGroupPO.endTime);
            // The raw condition and its parsed expression are set together, so a group with an
            // expression always also has the source string that d will re-parse after a round trip
            // through e.
            if (!TextUtils.isEmpty(experimentGroupPO.featureCondition)) {
                experimentGroup.setFeatureCondition(experimentGroupPO.featureCondition);
                experimentGroup.setFeatureConditionExpression(CommonUtils.fromJson(experimentGroupPO.featureCondition, ExpressionExp.class));
            }
            experimentGroup.setRatioRange(experimentGroupPO.ratioRange);
            experimentGroup.setGreyEndTime(experimentGroupPO.greyEndTime);
            experimentGroup.setGreyPhase(experimentGroupPO.greyPhase);
            experimentGroup.setGreyRoutingFactor(experimentGroupPO.greyRoutingFactor);
            // Variations are placed in a new HashMap, so later changes to the result map do not
            // change the PO's map.
            if (experimentGroupPO.variations != null) {
                experimentGroup.setVariations(new HashMap<String, String>(experimentGroupPO.variations));
            }

            // The cognation chain is converted recursively by b, with parent links set on every
            // child.
            if (experimentGroupPO.cognation != null) {
                experimentGroup.setCognation(b(experimentGroupPO.cognation, experimentGroup));
            }

            if (experimentGroupPO.tracks != null && !experimentGroupPO.tracks.isEmpty()) {
                experimentGroup.setTracks(j(experimentGroupPO.tracks));
            }

            // The raw URL list is always copied. The parsed Uri set is attached only if at least
            // one URL parses.
            experimentGroup.setIgnoreUrls(experimentGroupPO.ignoreUrls);
            if (experimentGroupPO.ignoreUrls != null && !experimentGroupPO.ignoreUrls.isEmpty()) {
                HashSet<Uri> uris = new HashSet<Uri>(experimentGroupPO.ignoreUrls.size());
                for (String url : experimentGroupPO.ignoreUrls) {
                    Uri uri = com.alibaba.ut.abtest.track.a_2.e(url);
                    if (uri != null) {
                        uris.add(uri);
                    }
                }

                if (!uris.isEmpty()) {
                    experimentGroup.setIgnoreUris(uris);
                }
            }

            experimentGroupList.add(experimentGroup);
        }

        return experimentGroupList;
    }

    /**
     * Builds groups from server tracking rules. Invalid entries are skipped with a warning that
     * includes the whole policy text, so the result can be an empty list. An empty input returns
     * null, and the input list itself must not be null.
     */
    public static List<ExperimentGroup> g(List<ExperimentServerTrackPO> experimentServerTrackPOList, String policyContent) {
        if (experimentServerTrackPOList.isEmpty()) {
            return null;
        }

        List<ExperimentGroup> experimentGroupList = new ArrayList<ExperimentGroup>();
        for (ExperimentServerTrackPO experimentServerTrackPO : experimentServerTrackPOList) {
            // A rule needs a positive release id and bucket id and a non-empty component and
            // module. The experiment id is not checked.
            if (experimentServerTrackPO == null || experimentServerTrackPO.releaseId <= 0
                    || experimentServerTrackPO.bucketId <= 0
                    || TextUtils.isEmpty(experimentServerTrackPO.component)
                    || TextUtils.isEmpty(experimentServerTrackPO.module)) {
                ErrorLogger6.logWarn("ExperimentBuilder", "服务端实验埋点规则内容不合法！埋点规则=" + policyContent);
                continue;
            }

            ExperimentGroup experimentGroup = new ExperimentGroup();
            // The bucket id becomes the group id.
            experimentGroup.setId(experimentServerTrackPO.bucketId);
            experimentGroup.setReleaseId(experimentServerTrackPO.releaseId);
            experimentGroup.setExperimentId(experimentServerTrackPO.experimentId);
            if (TextUtils.equals("expt", experimentServerTrackPO.type)) {
                if (TextUtils.equals(experimentServerTrackPO.component, "Rewrite")) {
                    experimentGroup.setType(ExperimentType.AbUri);
                } else {
                    experimentGroup.setType(ExperimentType.AbComponent);
                }
            } else if (TextUtils.equals("dy", experimentServerTrackPO.type)) {
                experimentGroup.setType(ExperimentType.Redirect);
            } else {
                experimentGroup.setType(ExperimentType.AbComponent);
            }

            // Same URI rule as in f: a rule of type Redirect or AbUri whose module cannot be
            // parsed is skipped.
            if (experimentGroup.getType() == ExperimentType.Redirect || experimentGroup.getType() == ExperimentType.AbUri) {
                Uri uri = com.alibaba.ut.abtest.track.a_2.e(experimentServerTrackPO.module);
                if (uri == null) {
                    ErrorLogger6.logWarn("ExperimentBuilder", "服务端实验埋点规则内容不合法，URI无法解析！URI=" + experimentServerTrackPO.module);
                    continue;
                }

                experimentGroup.setUri(uri);
                experimentGroup.setKey(experimentServerTrackPO.module);
            } else {
                experimentGroup.setKey(ExperimentKeyUtil.joinKeyPair(experimentServerTrackPO.component, experimentServerTrackPO.module));
            }

            // trackConfigs is a JSON array string parsed into track POs. A null or empty parse
            // result leaves the group without tracks.
            if (!TextUtils.isEmpty(experimentServerTrackPO.trackConfigs)) {
                List<ExperimentTrackPO> tracksPO = (List<ExperimentTrackPO>) CommonUtils.fromJsonType(experimentServerTrackPO.trackConfigs, new TypeReference<List<ExperimentTrackPO>>() {}.getType());
                if (tracksPO != null && !tracksPO.isEmpty()) {
                    experimentGroup.setTracks(j(tracksPO));
                }
            }

            experimentGroupList.add(experimentGroup);
        }

        return experimentGroupList;
    }

    public static ExperimentResponseData h(String experimentFileName) {
        JSONReader jsonReader = null;
        ExperimentResponseData value = null;

        try {
            // The file is decoded as UTF-8, and the top level must be a JSON object.
            jsonReader = new JSONReader(new InputStreamReader(new FileInputStream(experimentFileName), "UTF-8"));
            jsonReader.startObject();
            value = new ExperimentResponseData();
            value.groups = new ArrayList<ExperimentGroupPO>();

            // Each loop turn reads one property name and then its value, according to which of the
            // three known names it is.
            while (jsonReader.hasNext()) {
                String name = jsonReader.readString();
                if (TextUtils.equals("sign", name)) {
                    value.sign = jsonReader.readString();
                } else if (TextUtils.equals("version", name)) {
                    value.version = jsonReader.readLong();
                } else if (TextUtils.equals("groups", name)) {
                    // Groups are read one object at a time from the array, so the whole array is
                    // never parsed into one list before filtering.
                    jsonReader.startArray();
                    while (jsonReader.hasNext()) {
                        ExperimentGroupPO experimentGroupPO = jsonReader.readObject(ExperimentGroupPO.class);
                        if (experimentGroupPO != null) {
                            // A group is dropped only when its condition parses and
                            // evaluatePrecondition returns false; the group id goes in the third
                            // argument, with 0 for the experiment id. If parsing or evaluation
                            // throws, the error is logged and the group is kept.
                            if (!TextUtils.isEmpty(experimentGroupPO.featureCondition)) {
                                try {
                                    ExpressionExp expressionExp = CommonUtils.fromJson(experimentGroupPO.featureCondition, ExpressionExp.class);
                                    if (expressionExp != null && !com.alibaba.ut.abtest.internal.a_2.i().h().evaluatePrecondition(expressionExp, 0L, experimentGroupPO.id)) {
                                        continue;
                                    }
                                } catch (Throwable t) {
                                    ErrorLogger6.logException("ExperimentBuilder", t.getMessage(), t);
                                }
                            }

                            value.groups.add(experimentGroupPO);
                        }
                    }

                    jsonReader.endArray();
                }
            }

            jsonReader.endObject();
        } catch (Throwable t) {
            ErrorLogger6.logException("ExperimentBuilder", t.getMessage(), t);
        } finally {
            // The reader is closed on every path, and an error while closing is ignored so it
            // cannot replace the result.
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (Throwable t) {
                    // ignore
                }
            }
        }

        return value;
    }

    /**
     * Streams a V5 response file into experiments from the rootDomains tree and minimal entries
     * from nonValidExps. When the channel is "release" or "beta" and lazy loading is enabled, it
     * then refreshes that channel's lazy-load preferences. Errors are logged and swallowed, and
     * the partly filled response, or null, is returned.
     */
    public static ExperimentV5Response i(String experimentFileName, String channel) {
        JSONReader jsonReader = null;
        ExperimentV5Response experimentResponse = null;

        try {
            jsonReader = new JSONReader(new InputStreamReader(new FileInputStream(experimentFileName), "UTF-8"));
            jsonReader.startObject();
            experimentResponse = new ExperimentV5Response();

            // Lazily working experiments are collected by id while parsing, so that a can index
            // them after the whole file has been read. A repeated id keeps the last experiment
            // read.
            Map<Long, ExperimentV5> cachedExps = new HashMap<Long, ExperimentV5>();
            Map<Long, ExperimentV5> cachedNonValids = new HashMap<Long, ExperimentV5>();
            while (jsonReader.hasNext()) {
                String name = jsonReader.readString();
                if (TextUtils.equals("sign", name)) {
                    experimentResponse.sign = jsonReader.readString();
                } else if (TextUtils.equals("version", name)) {
                    experimentResponse.version = jsonReader.readLong();
                } else if (TextUtils.equals("rootDomains", name)) {
                    // The experiments list exists only if the file has a rootDomains property;
                    // otherwise it stays null.
                    experimentResponse.experiments = new ArrayList<ExperimentV5>();
                    jsonReader.startArray();
                    while (jsonReader.hasNext()) {
                        ExperimentDomainV5PO experimentDomainPO = jsonReader.readObject(ExperimentDomainV5PO.class);
                        if (experimentDomainPO != null) {
                            // A null parent makes k treat the domain as a root domain, so every
                            // chain built from it starts with a RootDomain node.
                            List<ExperimentV5> experimentList = k(experimentDomainPO, (ExperimentCognation) null);
                            for (ExperimentV5 experiment : experimentList) {
                                ExperimentCognation cognation = experiment.getCognation();
                                // 梳理Cognation关系
                                while (cognation.getChild() != null) {
                                    // p links nodes only through setChild, so walking down the
                                    // chain here sets each child's parent before the experiment is
                                    // used.
                                    cognation.getChild().setParent(cognation);
                                    cognation = cognation.getChild();
                                }

                                if (experiment.isLazyWork()) {
                                    cachedExps.put(experiment.getId(), experiment);
                                }
                            }

                            experimentResponse.experiments.addAll(experimentList);
                        }
                    }

                    jsonReader.endArray();
                } else if (TextUtils.equals("nonValidExps", name)) {
                    experimentResponse.nonValidExperiments = new ArrayList<>();
                    jsonReader.startArray();
                    while (jsonReader.hasNext()) {
                        ExperimentV5 experiment = null;
                        ExperimentV5PO experimentPO = jsonReader.readObject(ExperimentV5PO.class);
                        if (experimentPO != null) {
                            // Entries without a positive id, component or module are dropped
                            // without logging.
                            if (experimentPO.id <= 0 || TextUtils.isEmpty(experimentPO.component) || TextUtils.isEmpty(experimentPO.module)) {
                                experiment = null;
                            } else {
                                experiment = new ExperimentV5();

                                experiment.setId(experimentPO.id);
                                experiment.setPriorityLevel(experimentPO.priorityLevel);
                                experiment.setExpIndexType(experimentPO.expIndexType);
                                // For "Rewrite" the module is the key and the type is AbUri. No
                                // Uri is parsed here, unlike in p.
                                if (TextUtils.equals(experimentPO.component, "Rewrite")) {
                                    experiment.setKey(experimentPO.module);
                                    experiment.setType(ExperimentType.AbUri);
                                } else {
                                    experiment.setKey(ExperimentKeyUtil.joinKeyPair(experimentPO.component, experimentPO.module));
                                    experiment.setType(ExperimentType.AbComponent);
                                }
                            }

                            if (experiment != null) {
                                experimentResponse.nonValidExperiments.add(experiment);

                                if (experiment.isLazyWork()) {
                                    cachedNonValids.put(experiment.getId(), experiment);
                                }
                            }
                        }
                    }

                    jsonReader.endArray();
                } else {
                    // Any other property is read as an object and discarded, so unknown top-level
                    // fields do not stop the parse.
                    jsonReader.readObject();
                }
            }

            jsonReader.endObject();

            // Only the exact strings "release" and "beta" update preferences, and a beta channel
            // writes the beta-prefixed keys.
            boolean isRelease = "release".equals(channel);
            boolean isBeta = "beta".equals(channel);
            // This runs after endObject and inside the try, so a parse error anywhere in the file
            // skips the preference update and keeps the previous index.
            if ((isRelease || isBeta) && com.alibaba.ut.abtest.internal.a_2.i().a().isLazyLoadEnable()) {
                a(cachedExps, isBeta);
            }
        } catch (Throwable t) {
            ErrorLogger6.logException("ExperimentBuilder", t.getMessage(), t);
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (Throwable t) {
                    // ignore
                }
            }
        }

        return experimentResponse;
    }

    /**
     * Copies page names and app scope from each PO into a new track. The input must not be null,
     * and an empty input gives an empty list.
     */
    protected static List<ExperimentTrack> j(List<ExperimentTrackPO> trackConfigPOs) {
        List<ExperimentTrack> experimentTrackList = new ArrayList<ExperimentTrack>();
        for (ExperimentTrackPO trackConfigPO : trackConfigPOs) {
            ExperimentTrack track = new ExperimentTrack();
            track.setPageNames(trackConfigPO.pageNames);
            track.setAppScope(trackConfigPO.appScope);

            experimentTrackList.add(track);
        }

        return experimentTrackList;
    }

    /**
     * Gathers the experiments of one domain: all launch-layer experiments first, then all
     * normal-layer ones, each tagged with the matching cognation type on its layer node. It never
     * returns null, so callers can call addAll on the result directly.
     */
    protected static List<ExperimentV5> k(ExperimentDomainV5PO experimentDomainV5PO, ExperimentCognation parentCognation) {
        List<ExperimentV5> experimentList = new ArrayList<ExperimentV5>();
        if (experimentDomainV5PO.launchLayers != null) {
            List<ExperimentV5> domainExpList = p(experimentDomainV5PO, experimentDomainV5PO.launchLayers, ExperimentCognationType.LaunchLayer, parentCognation);
            if (domainExpList != null) {
                experimentList.addAll(domainExpList);
            }
        }

        if (experimentDomainV5PO.normalLayers != null) {
            List<ExperimentV5> domainExpList = p(experimentDomainV5PO, experimentDomainV5PO.normalLayers, ExperimentCognationType.Layer, parentCognation);
            if (domainExpList != null) {
                experimentList.addAll(domainExpList);
            }
        }

        return experimentList;
    }

    /**
     * Rebuilds an experiment from its database row and returns null, with an error log, when the
     * cognation or key is missing or the cognation JSON does not parse. Hit statistics stored by c
     * are not copied back.
     */
    public static ExperimentV5 l(ExperimentDO experimentDO) {
        if (TextUtils.isEmpty(experimentDO.getCognation()) || TextUtils.isEmpty(experimentDO.getKey())) {
            ErrorLogger6.logError("ExperimentBuilder", "实验数据读取错误，丢失关键信息。实验ID=" + experimentDO.getId());
            return null;
        }

        ExperimentCognation cognation = CommonUtils.fromJson(experimentDO.getCognation(), ExperimentCognation.class);
        if (cognation == null) {
            ErrorLogger6.logError("ExperimentBuilder", "实验数据读取错误，丢失关键信息。实验ID=" + experimentDO.getId());
            return null;
        }

        ExperimentV5 experiment = new ExperimentV5();
        experiment.setId(experimentDO.getId());
        experiment.setReleaseId(experimentDO.getReleaseId());
        experiment.setKey(experimentDO.getKey());
        // The stored type value written by c is mapped back through ExperimentType.valueOf.
        experiment.setType(ExperimentType.valueOf(experimentDO.getType()));
        experiment.setBeginTime(experimentDO.getBeginTime());
        experiment.setEndTime(experimentDO.getEndTime());
        experiment.setPriorityLevel(experimentDO.getPriorityLevel());
        experiment.setExpIndexType(experimentDO.getExpIndexType());
        // Tracks are attached only when the stored JSON parses to a non-empty list.
        if (!TextUtils.isEmpty(experimentDO.getTracks())) {
            List<ExperimentTrack> tracks = (List<ExperimentTrack>) CommonUtils.fromJsonType(experimentDO.getTracks(), new TypeReference<List<ExperimentTrack>>() {}.getType());
            if (tracks != null && !tracks.isEmpty()) {
                experiment.setTracks(tracks);
            }
        }

        if (!TextUtils.isEmpty(experimentDO.getCondition())) {
            ExpressionExp expressionExp = CommonUtils.fromJson(experimentDO.getCondition(), ExpressionExp.class);
            experiment.setConditionExpression(expressionExp);
        }

        if (!TextUtils.isEmpty(experimentDO.getVariations())) {
            Map<String, String> variations = (Map<String, String>) CommonUtils.fromJsonType(experimentDO.getVariations(), new TypeReference<Map<String, String>>() {}.getType());
            experiment.setVariations(variations);
        }

        experiment.setCognation(cognation);
        experiment.setRetain(experimentDO.isRetain());
        // After each condition string is parsed it is set to null, and each URL list is set to
        // null once converted, so the loaded groups hold mainly the parsed forms.
        if (!TextUtils.isEmpty(experimentDO.getGroups())) {
            List<ExperimentGroupV5> groups = (List<ExperimentGroupV5>) CommonUtils.fromJsonType(experimentDO.getGroups(), new TypeReference<List<ExperimentGroupV5>>() {}.getType());
            if (groups != null && !groups.isEmpty()) {
                for (ExperimentGroupV5 group : groups) {
                    if (!TextUtils.isEmpty(group.getCondition())) {
                        group.setConditionExpression(CommonUtils.fromJson(group.getCondition(), ExpressionExp.class));
                        group.setCondition(null);
                    }

                    // The raw URL list is kept only if none of its URLs parse, because the
                    // clearing happens inside the non-empty check.
                    if (group.getIgnoreUrls() != null && !group.getIgnoreUrls().isEmpty()) {
                        HashSet<Uri> uris = new HashSet<Uri>(group.getIgnoreUrls().size());
                        for (String url : group.getIgnoreUrls()) {
                            Uri uri = com.alibaba.ut.abtest.track.a_2.e(url);
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }

                        if (!uris.isEmpty()) {
                            group.setIgnoreUris(uris);
                            group.setIgnoreUrls(null);
                        }
                    }
                }
            }
            // The parsed list is assigned even when it is null or empty.
            experiment.setGroups(groups);
        }

        return experiment;
    }

    /**
     * Maps a legacy group onto the V5 group shape: the feature condition becomes the group
     * condition, and the collections are handed over to the setters as they are.
     */
    protected static ExperimentGroupV5 m(ExperimentGroup group) {
        ExperimentGroupV5 groupV5 = new ExperimentGroupV5();
        groupV5.setId(group.getId());
        groupV5.setCondition(group.getFeatureCondition());
        groupV5.setConditionExpression(group.getFeatureConditionExpression());
        groupV5.setRatioRange(group.getRatioRange());
        groupV5.setVariations(group.getVariations());
        groupV5.setIgnoreUrls(group.getIgnoreUrls());
        groupV5.setIgnoreUris(group.getIgnoreUris());

        return groupV5;
    }

    /**
     * Promotes one legacy group to a one-group V5 experiment. The group's experimentId becomes the
     * experiment id, and the experiment-level fields are taken from the group.
     */
    public static ExperimentV5 n(ExperimentGroup group) {
        ExperimentV5 experimentV5 = new ExperimentV5();
        experimentV5.setId(group.getExperimentId());
        experimentV5.setReleaseId(group.getReleaseId());
        experimentV5.setKey(group.getKey());
        experimentV5.setUri(group.getUri());
        experimentV5.setType(group.getType());
        experimentV5.setBeginTime(group.getBeginTime());
        experimentV5.setEndTime(group.getEndTime());
        experimentV5.setTracks(group.getTracks());
        experimentV5.setCondition(group.getFeatureCondition());
        experimentV5.setConditionExpression(group.getFeatureConditionExpression());
        experimentV5.setCognation(group.getCognation());

        // The list starts with capacity 6 so that o can add further groups for the same
        // experiment.
        List<ExperimentGroupV5> experimentGroups = new ArrayList<ExperimentGroupV5>(6);
        ExperimentGroupV5 groupV5 = m(group);
        experimentGroups.add(groupV5);
        experimentV5.setGroups(experimentGroups);
        return experimentV5;
    }

    /**
     * Adds another legacy group to an experiment built by n or loaded otherwise, creating the
     * group list if it is absent.
     */
    public static void o(ExperimentV5 experiment, ExperimentGroup experimentGroup) {
        if (experiment.getGroups() == null) {
            experiment.setGroups(new ArrayList<ExperimentGroupV5>(6));
        }
        experiment.getGroups().add(m(experimentGroup));
    }

    /**
     * For each layer, builds the cognation chain from the root down to that layer and then
     * converts the layer's experiments, recursing through k into any nested domains. Experiments
     * are dropped when their precondition fails, when no group survives, when the beta gate
     * rejects this device, or when their URI does not parse. The result is null only for a null
     * layer list.
     */
    protected static List<ExperimentV5> p(ExperimentDomainV5PO experimentDomainPO, List<ExperimentLayerV5PO> layerPOs, ExperimentCognationType type, ExperimentCognation parentDomainCognation) {
        if (layerPOs == null) {
            return null;
        }

        List<ExperimentV5> experimentList = new ArrayList<ExperimentV5>();
        for (ExperimentLayerV5PO layerPO : layerPOs) {
            ExperimentCognation rootCognation = null;
            // A fresh domain node is made for each layer, so layers of the same domain never share
            // a node.
            ExperimentCognation parentCognation = new ExperimentCognation();
            parentCognation.setId(experimentDomainPO.id);
            parentCognation.setCode(experimentDomainPO.code);
            parentCognation.setRatioRange(experimentDomainPO.ratioRange);
            parentCognation.setVariations(experimentDomainPO.variations);
            // At the top level the domain node is itself the root. For a nested domain the node is
            // appended below the parent chain.
            if (parentDomainCognation == null) {
                parentCognation.setType(ExperimentCognationType.RootDomain);
                rootCognation = parentCognation;
            } else {
                parentCognation.setType(ExperimentCognationType.Domain);
                // If the parent has no child, it is extended in place and used as this layer's
                // root.
                if (parentDomainCognation.getChild() == null) {
                    parentDomainCognation.setChild(parentCognation);
                    rootCognation = parentDomainCognation;
                } else {
                    // Otherwise the parent chain is copied and the new domain node is added after
                    // the copy's last node. For example, root R whose layer L1 holds domain D
                    // gives R → L1 → D for the nested layers, while experiments directly in L1
                    // keep R → L1.
                    rootCognation = parentDomainCognation.copy();
                    ExperimentCognation child = rootCognation.getChild();
                    while (child.getChild() != null) {
                        child = child.getChild();
                    }
                    child.setChild(parentCognation);
                }
            }

            ExperimentCognation cognation = new ExperimentCognation();
            if (parentCognation.getChild() == null) {
                parentCognation.setChild(cognation);
            } else {
                ExperimentCognation child = parentCognation.getChild();
                while (child.getChild() != null) {
                    child = child.getChild();
                }
                child.setChild(cognation);
            }

            cognation.setId(layerPO.id);
            cognation.setRoutingFactor(layerPO.routingFactor);
            cognation.setType(type);
            cognation.setBucketNum(layerPO.bucketNum);
            cognation.setRoutingAlg(layerPO.routingAlg);
            // Same routing-type rule as in b: 2 means UserId, and every other value means Utdid.
            if (layerPO.routingType == 2) {
                cognation.setRoutingType(ExperimentRoutingType.UserId);
            } else if (layerPO.routingType == 1) {
                cognation.setRoutingType(ExperimentRoutingType.Utdid);
            } else {
                cognation.setRoutingType(ExperimentRoutingType.Utdid);
            }

            // Experiments from nested domains are added before this layer's own experiments, so
            // list order follows a depth-first walk.
            if (layerPO.domains != null) {
                for (ExperimentDomainV5PO domainPO : layerPO.domains) {
                    List<ExperimentV5> domainExpList = k(domainPO, rootCognation);
                    experimentList.addAll(domainExpList);
                }
            }

            if (layerPO.experiments != null) {
                for (ExperimentV5PO experimentPO : layerPO.experiments) {
                    ExpressionExp expressionExp = null;
                    // The experiment is skipped only when its condition parses and
                    // evaluatePrecondition returns false; the experiment id goes in the second
                    // argument. A parse or evaluation error is logged and the experiment kept; the
                    // expression stays null only if parsing itself failed.
                    if (!TextUtils.isEmpty(experimentPO.condition)) {
                        try {
                            expressionExp = CommonUtils.fromJson(experimentPO.condition, ExpressionExp.class);
                            if (expressionExp != null && !com.alibaba.ut.abtest.internal.a_2.i().h().evaluatePrecondition(expressionExp, experimentPO.id, 0L)) {
                                continue;
                            }
                        } catch (Throwable t) {
                            ErrorLogger6.logException("ExperimentBuilder", t.getMessage(), t);
                        }
                    }

                    // Each group is filtered the same way, with the group id in the third
                    // argument. Groups whose precondition fails are skipped.
                    ArrayList<ExperimentGroupV5> experimentGroups = new ArrayList<ExperimentGroupV5>();
                    if (experimentPO.groups != null) {
                        for (ExperimentGroupV5PO groupPO : experimentPO.groups) {
                            ExpressionExp groupExpressionExp = null;
                            if (!TextUtils.isEmpty(groupPO.condition)) {
                                try {
                                    groupExpressionExp = CommonUtils.fromJson(groupPO.condition, ExpressionExp.class);
                                    if (groupExpressionExp != null && !com.alibaba.ut.abtest.internal.a_2.i().h().evaluatePrecondition(groupExpressionExp, 0L, groupPO.id)) {
                                        continue;
                                    }
                                } catch (Throwable t) {
                                    ErrorLogger6.logException("ExperimentBuilder", t.getMessage(), t);
                                }
                            }

                            ExperimentGroupV5 group = new ExperimentGroupV5();

                            group.setId(groupPO.id);
                            group.setRatioRange(groupPO.ratioRange);
                            if (groupPO.variations != null) {
                                group.setVariations(new HashMap<String, String>(groupPO.variations));
                            }
                            group.setCondition(groupPO.condition);
                            group.setConditionExpression(groupExpressionExp);
                            group.setIgnoreUrls(groupPO.ignoreUrls);
                            // Ignore URLs become a Uri set only when at least one of them parses.
                            if (groupPO.ignoreUrls != null && !groupPO.ignoreUrls.isEmpty()) {
                                HashSet<Uri> uris = new HashSet<Uri>(groupPO.ignoreUrls.size());
                                for (String url : groupPO.ignoreUrls) {
                                    Uri uri = com.alibaba.ut.abtest.track.a_2.e(url);
                                    if (uri != null) {
                                        uris.add(uri);
                                    }
                                }

                                if (!uris.isEmpty()) {
                                    group.setIgnoreUris(uris);
                                }
                            }

                            experimentGroups.add(group);
                        }
                    }

                    // An experiment whose groups were all filtered out, or that had none, produces
                    // no entry.
                    if (experimentGroups.isEmpty()) {
                        continue;
                    }

                    // The beta gate applies only when a device list or a positive ratio is set.
                    // Without either, the experiment passes unconditionally.
                    if (experimentPO.betaDevices != null && !experimentPO.betaDevices.isEmpty() || experimentPO.betaRatio > 0) {
                        boolean flag = false;
                        if (experimentPO.betaDevices != null && !experimentPO.betaDevices.isEmpty()) {
                            List<ExperimentBetaDevice> betaDevices = experimentPO.betaDevices;
                            // The three identifiers checked against the device lists are the
                            // device id and two values read from a_2.i().
                            String[] data = new String[]{
                                    DeviceInfo.getInstance().getDeviceId(),
                                    com.alibaba.ut.abtest.internal.a_2.i().o(),
                                    com.alibaba.ut.abtest.internal.a_2.i().n()
                            };

                            for (ExperimentBetaDevice device : betaDevices) {
                                // Only entries of type 1 with non-empty data are considered. The
                                // first match of any non-empty identifier admits the experiment
                                // and ends both loops.
                                if (device.data == null || device.data.isEmpty() || device.type != 1) {
                                    continue;
                                }

                                for (String deviceId : data) {
                                    if (!TextUtils.isEmpty(deviceId) && device.data.contains(deviceId)) {
                                        flag = true;
                                        break;
                                    }
                                }

                                if (flag) {
                                    break;
                                }
                            }
                        }

                        // 按比例分发
                        if (!flag && experimentPO.betaRatio > 0) {
                            // The bucket key uses this layer node's routing type and routing
                            // algorithm with the experiment's beta factor, so the result is fixed
                            // for a given device or user.
                            String key = ExperimentKeyUtil.buildBucketKey(cognation.getRoutingType(), experimentPO.betaFactor, cognation.routingAlg);
                            // The hash is made non-negative and reduced modulo 10000, giving a
                            // bucket from 0 to 9999.
                            int bucketId = Math.abs(com.alibaba.ut.abtest.internal.util.hash.c.a()
                                    .hashString(key, ABConstants.BasicConstants.DEFAULT_CHARSET).asInt()) % 10000;
                            // The comparison includes equality. With betaRatio 500, a bucket of
                            // 320 or 500 admits the experiment, while 501 or 7421 does not.
                            if (bucketId <= experimentPO.betaRatio) {
                                flag = true;
                            }
                        }

                        // 灰度测试维度不符合
                        if (!flag) {
                            continue;
                        }
                    }

                    // Every experiment of this layer shares the same rootCognation chain object.
                    ExperimentV5 experimentV5 = new ExperimentV5();
                    experimentV5.setGroups(experimentGroups);
                    experimentV5.setCognation(rootCognation);
                    experimentV5.setCondition(experimentPO.condition);
                    experimentV5.setConditionExpression(expressionExp);
                    experimentV5.setId(experimentPO.id);
                    experimentV5.setReleaseId(experimentPO.releaseId);
                    experimentV5.setBeginTime(experimentPO.beginTime);
                    experimentV5.setEndTime(experimentPO.endTime);
                    experimentV5.setPriorityLevel(experimentPO.priorityLevel);
                    experimentV5.setExpIndexType(experimentPO.expIndexType);
                    // Same type mapping as in f. Retain is set only for "expt" experiments that
                    // are not "Rewrite", and it is true when subtype is 1.
                    if (TextUtils.equals("expt", experimentPO.type)) {
                        if (TextUtils.equals(experimentPO.component, "Rewrite")) {
                            experimentV5.setType(ExperimentType.AbUri);
                        } else {
                            experimentV5.setType(ExperimentType.AbComponent);
                            experimentV5.setRetain(experimentPO.subtype == 1);
                        }
                    } else if (TextUtils.equals("dy", experimentPO.type)) {
                        experimentV5.setType(ExperimentType.Redirect);
                    } else {
                        experimentV5.setType(ExperimentType.AbComponent);
                    }

                    // For URI types the module must parse as a Uri; otherwise the experiment is
                    // logged and skipped even after it passed the beta gate.
                    if (experimentV5.getType() == ExperimentType.Redirect || experimentV5.getType() == ExperimentType.AbUri) {
                        Uri uri = com.alibaba.ut.abtest.track.a_2.e(experimentPO.module);
                        if (uri == null) {
                            ErrorLogger6.logWarn("ExperimentBuilder", "服务端实验埋点规则内容不合法，URI无法解析！URI=" + experimentPO.module);
                            continue;
                        }
                        experimentV5.setUri(uri);
                        experimentV5.setKey(experimentPO.module);
                    } else {
                        experimentV5.setKey(ExperimentKeyUtil.joinKeyPair(experimentPO.component, experimentPO.module));
                    }

                    // A single track object in the PO becomes a one-element track list.
                    if (experimentPO.track != null) {
                        List<ExperimentTrack> trackConfigs = new ArrayList<ExperimentTrack>();
                        ExperimentTrack trackConfig = new ExperimentTrack();
                        trackConfig.setPageNames(experimentPO.track.pageNames);
                        trackConfig.setAppScope(experimentPO.track.appScope);
                        trackConfigs.add(trackConfig);
                        experimentV5.setTracks(trackConfigs);
                    }
                    // Variations are attached only when non-empty, and the PO's map is passed on
                    // directly.
                    if (experimentPO.variations != null && !experimentPO.variations.isEmpty()) {
                        experimentV5.setVariations(experimentPO.variations);
                    }

                    experimentList.add(experimentV5);
                }
            }
        }
        // Returns an empty list when no layer yields an experiment.
        return experimentList;
    }
}
