package unnamed;

import android.view.View;

class CinemaDetailListItemClickListener implements View.OnClickListener {

    final CinemaDetailListItem owner;

    final ViewHolder holder;

    CinemaDetailListItemClickListener(CinemaDetailListItem cinemaDetailListItem, ViewHolder tmpHolder) {
        owner = cinemaDetailListItem;
        holder = tmpHolder;
    }

    @Override
    public void onClick(View view) {
        // Hands the description to the listener through the tag of a throwaway view
        View tagView = new View(holder.getContext());
        // The receiving listener gets only this tag, not the real row view.
        tagView.setTag(owner.desc);
        owner.clickListener.onClick(tagView);
    }
}
