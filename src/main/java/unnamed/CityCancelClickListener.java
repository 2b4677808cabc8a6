/*
 * Cancel button of the city-switch prompt.
 */
package unnamed;

import android.content.DialogInterface;

class CityCancelClickListener implements DialogInterface.OnClickListener {
    final RegionChangeLocationCallback owner;

    CityCancelClickListener(RegionChangeLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Tells the owner's listener that the region did not change.
        owner.regionListener.onRegionChange(false);
    }
}
