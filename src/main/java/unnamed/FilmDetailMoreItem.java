/*
 * A list item whose root view is a TextView reading "more comments". The label includes the
 * comment count when it is positive. Tapping opens the film comment screen with the whole ShowMo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class FilmDetailMoreItem extends BaseItem2<ShowMo> implements View.OnClickListener {
    private int commentCount;

    public FilmDetailMoreItem(int commentCount, ShowMo obj) {
        super(obj);
        this.commentCount = commentCount;
    }

    @Override
    public void onClick(View v) {
        // The view's context must be a BaseActivity, because it is cast to one to log the tap
        // after the comment screen starts.
        Intent intent = new Intent(v.getContext(), FilmCommentActivity.class);
        intent.putExtra("KEY_SHOW_MO", data);
        v.getContext().startActivity(intent);
        ((BaseActivity) v.getContext()).onUTButtonClick("MoreComment_Button");
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        // A zero or negative count shows the label without a number.
        if (commentCount > 0) {
            ((TextView) holder.itemView).setText(holder.itemView.getResources().getString(R.string.more, commentCount));
        } else {
            ((TextView) holder.itemView).setText(R.string.more_1);
        }
        // The whole root view is the click target, and the listener is set again on each bind.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.oscar_film_detail_more;
    }

}
