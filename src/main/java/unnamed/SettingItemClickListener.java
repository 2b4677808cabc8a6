/*
 * Click handler installed by SettingItemViewHolder.bindItem that runs the bound item's execute
 * action when the row is clicked.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class SettingItemClickListener implements View.OnClickListener {

    final SettingItemViewHolder holder;
    final SettingItem item;

    SettingItemClickListener(SettingItemViewHolder settingItemViewHolder, SettingItem settingItem) {
        holder = settingItemViewHolder;
        item = settingItem;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        item.execute();
    }
}
