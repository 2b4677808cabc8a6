/*
 * Handles clicks and exposures of search suggestion rows on behalf of a SearchInputManager. A
 * click starts a new session id, applies the trimmed suggestion word as the search input, stores
 * the item id and type, and tracks the click. An exposure tracks the current input and the word,
 * then schedules a SuggestClickTask one second later. Both methods first offer the call to the
 * surgeon flag.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.search.v2.adapter.SuggestAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.bricks.util.SoftInputUtils;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.search.SuggestionUTConstants;

import java.util.HashMap;

public class SuggestClickListener implements SuggestAdapter.OnSuggestListener {
    private static transient ISurgeon $surgeonFlag;
    final SearchInputManager host;

    SuggestClickListener(SearchInputManager host) {
        this.host = host;
    }

    @Override
    public void onSuggestClick(View view, SearchSuggest suggest, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) { surgeon.surgeon$dispatch("1", new Object[]{this, view, suggest, Integer.valueOf(position)}); return; }
        // The session id changes before the word is checked, so even a suggestion with an empty
        // word starts a new session.
        host.newSessionId();
        String clickWord = suggest.sugWord;
        if (TextUtils.isEmpty(clickWord)) {
            return;
        }
        // A word made only of whitespace stops here, after the keyboard check but before any input
        // is applied.
        String input = clickWord.trim();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        SoftInputUtils.hideSoftInput(host.activity, host.getInputView());

        // The position is passed as text, so row 3 becomes "3".
        host.applyInput(input, 20, String.valueOf(position), "", true);

        // The id and type are each stored only when non-empty; otherwise this call leaves the
        // stored value untouched.
        if (!TextUtils.isEmpty(suggest.item_id)) {
            SuggestionUTConstants.Companion.setSuggestionItemId(suggest.item_id);
        }
        if (!TextUtils.isEmpty(suggest.item_type)) {
            SuggestionUTConstants.Companion.setSuggestionItemType(suggest.item_type);
        }

        // Tracks what the user typed alongside the suggestion they chose.
        SearchTracker.trackSuggestionItemClick(host.typedKeyword, input, position);
    }

    @Override
    public void onSuggestExpose(View view, SearchSuggest suggest, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) { surgeon.surgeon$dispatch("2", new Object[]{this, view, suggest, Integer.valueOf(position)}); return; }
        String content = suggest.sugWord;
        if (TextUtils.isEmpty(content)) {
            return;
        }

        HashMap<String, String> properties = new HashMap<>();
        properties.put("keyword", host.getInputInfo().getInput());
        properties.put("titlelabel", content);
        ExposureUtils2.trackExposure("item_", position, DogCat.INSTANCE.expose(view), "search", "suggestion")
                .setArgs(properties)
                .send();

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. The task runs 1000 ms later.
        new Handler().postDelayed(new SuggestClickTask(this, content, suggest, view, position), 1000);
    }
}
