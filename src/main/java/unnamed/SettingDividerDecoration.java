/*
 * Item decoration for the settings list that decides on dividers as its parent class does, except
 * for items whose view type is 7, which never get one.
 */
package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.settings.ui.SettingActivity;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

/**
 * 设置页面 Item之间分隔线处理
 * 
 */

public class SettingDividerDecoration extends DividerItemDecoration {
    final SettingActivity mActivity;
    public SettingDividerDecoration(SettingActivity activity,Context context) {
        super(context);
        mActivity = activity;
    }

    @Override
    public boolean needDraw(RecyclerView parent, int index) {
        try {
            // The view type is looked up through the adapter position of the child at this drawing
            // index, because a child index is not an adapter position.
            int type = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(parent.getChildAt(index)));
            // 类型为 7 的条目不画分隔线
            if(type == 7){
                return false;
            }
        }catch (Exception e){
            //ignore
        }
        // If looking up the type throws, for example when no adapter is attached, the parent
        // class's decision is used.
        return super.needDraw(parent, index);
    }
}
