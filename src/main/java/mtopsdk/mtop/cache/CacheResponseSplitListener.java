package mtopsdk.mtop.cache;

import java.util.List;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

/** Splits a response into pieces that are cached apart; null keeps it whole. */
public interface CacheResponseSplitListener extends MtopListener {

    List<SplitedCacheItem> onSplit(MtopResponse mtopResponse);
}
