/*
 * Dataless divider row using the line layout; binding reapplies the stored margin layout params
 * only when they are non-null, otherwise leaving the inflated params untouched.
 */
package unnamed;

import android.view.ViewGroup;

import com.taobao.movie.android.R;

public class EmptyLineItem extends BaseItem2 <String> {
    private ViewGroup.MarginLayoutParams layoutParams;
    public EmptyLineItem() {
        super("");
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        if(layoutParams!=null){
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.line;
    }
}
