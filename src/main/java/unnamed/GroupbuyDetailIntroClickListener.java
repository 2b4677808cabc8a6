/*
 * Shows the group-buy usage notes: on click the fragment's instruction text is written to a local
 * HTML file, and that file is then opened by URL with a fixed title.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.GroupbuyDetailFragment;

import pnf.this_.object.does.not.Exist;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class GroupbuyDetailIntroClickListener implements View.OnClickListener {

    private final GroupbuyDetailFragment fragment;

    public GroupbuyDetailIntroClickListener(GroupbuyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // If the write fails, nothing is opened, so a file left from an earlier write is not
        // shown.
        if (FileUtils2.writeFile("gpIntro.html", fragment.ticketDetailMo.instruction))
        {
            String url = "file:///data/data/" + MovieSdk.getInstance().getContext().getPackageName() + "/files/gpIntro.html";
            MovieNavigator.handleUrlWithTitleFlag(fragment.getActivity(), url, "使用须知", false);
        }
    }

}
