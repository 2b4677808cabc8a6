/*
 * Reports expansion of an intro item's text to the owning fragment's button-click tracking with
 * the artiste id as a string; collapsing sends nothing.
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.ExpandableTextView;

class IntroExpandListener implements ExpandableTextView.OnExpandStateChangeListener {
    final IntroItem owner;

    IntroExpandListener(IntroItem owner) {
        this.owner = owner;
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        if (isExpanded) {
            owner.fragment.onUTButtonClick("Artiste_Introduction_Button", owner.data.id + "");
        }
    }
}
