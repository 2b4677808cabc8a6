/*
 * Reacts to an area chosen in the cinema filter popup. It updates the filter tag on the fragment,
 * closes the popup and starts a new search.
 */
package unnamed;

import android.view.View;

class FilterAreaSelectListener implements CinemaListFilterPopup.FilterSelectCallback {

    final SuitableCinemaFilterClickListener owner;

    FilterAreaSelectListener(SuitableCinemaFilterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(CinemaListFilterPopup.FilterItem filterItem, int i) {
        // The catch-all area title hides the tag; any other title is written into the tag and
        // shown.
        if ("全部区域".equals(filterItem.title)) {
            owner.fragment.filterTagView.setVisibility(View.GONE);
        } else {
            owner.fragment.filterTagTextView.setText(filterItem.title);
            owner.fragment.filterTagView.setVisibility(View.VISIBLE);
        }
        owner.fragment.filterPopup.dismiss();
        owner.fragment.startResearch();
    }
}
