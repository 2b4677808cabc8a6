/*
 * Row view holder for the profile list. The constructor finds the icon, text, badge and container
 * views and attaches one click listener, and bind fills those views from a ProfileMenuItem that
 * the listener later runs.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.ComboBadgeView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

public class ProfileItemViewHolder extends RecyclerView.ViewHolder {
    ProfileMenuItem action;
    BaseActivity activity;
    private ComboBadgeView badge;
    private View container;
    private MIconfontTextView icon;
    private TextView text;

    public ProfileItemViewHolder(View itemView, BaseActivity activity2) {
        super(itemView);
        this.activity = activity2;
        this.icon = itemView.findViewById(R.id.profile_item_left_icon);
        this.text = itemView.findViewById(R.id.profile_item_left_text);
        this.badge = itemView.findViewById(R.id.profile_item_right_badge);
        this.container = itemView.findViewById(R.id.profile_item_container);
        this.container.setOnClickListener(new ProfileItemClickListener(this));
    }

    public void bind(ProfileMenuItem action2) {
        // With a null item or activity nothing changes, and the holder keeps its previous item and
        // view contents.
        if (action2 != null && this.activity != null) {
            this.action = action2;
            // A badge with a widget id is still registered from an earlier bind, so a recycled row
            // unregisters it before the new item registers.
            if (!TextUtils.isEmpty(this.badge.getWidgetId())) {
                BadgeUtils.unregisterBadge(this.badge);
            }
            this.badge.setIsForce(this.action.badgeCount);
            if (this.action.hasArrow) {
                this.badge.setVisibility(View.VISIBLE);
                this.badge.setText(this.action.iconCode);
                BadgeUtils.registerBadge(this.badge, this.action.targetUrl);
            } else {
                // INVISIBLE keeps the badge's layout space, unlike GONE.
                this.badge.setVisibility(View.INVISIBLE);
            }
            // The subtitle goes to the plain text view and the title to the icon font view.
            this.text.setText(this.action.subtitle);
            this.icon.setText(this.action.title);
        }
    }
}
