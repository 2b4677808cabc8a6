/*
 * Runnable that reports a search-suggestion item: when run, it gathers the typed input, keyword
 * and the host's two request ids, plus the suggestion's id and type when present, and commits them
 * as arguments of an exposure event for the item at the given position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.ut.DogCat;

import java.util.HashMap;
import java.util.Objects;

public final class SuggestClickTask implements Runnable {
    public final String keyword;
    public final SearchSuggest suggestion;
    public final View view;
    public final int position;
    public final SuggestClickListener owner;

    /**
     * @param owner the owner
     * @param keyword keyword
     * @param suggestion suggestion
     * @param view view
     * @param position position
     */
    public SuggestClickTask(SuggestClickListener owner, String keyword, SearchSuggest suggestion, View view, int position) {
        this.owner = owner;
        this.keyword = keyword;
        this.suggestion = suggestion;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        // Throws NullPointerException straight away for a task built without an owner, before any
        // host field is read.
        Objects.requireNonNull(owner);
        HashMap<String, String> args = new HashMap<>();
        args.put("typing_word", owner.host.getInputInfo().getInput());
        args.put("keyword", keyword);
        // The host's sessionId is sent as sug_request_id and its sugReqId as sug_trace_id.
        args.put("sug_request_id", owner.host.sessionId);
        args.put("sug_trace_id", owner.host.sugReqId);
        // Null or empty id and type are left out of the map instead of being sent as empty values.
        if (!TextUtils.isEmpty(suggestion.item_id)) {
            args.put("sug_word_id", suggestion.item_id);
        }
        if (!TextUtils.isEmpty(suggestion.item_type)) {
            args.put("sug_word_type", suggestion.item_type);
        }
        // Arguments are attached before commit, so every entry must be in the map by this point.
        ExposureUtils2
                .trackExposure("item_", position,
                        DogCat.INSTANCE.expose(view), "search",
                        "suggestion")
                .setArgs(args)
                .commit();
    }
}
