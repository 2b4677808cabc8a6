/*
 * Binds a show and the user's comment on it into a list row: poster, name, star rating and comment
 * text, or a prompt and a write-comment button when there is no comment. Binding attaches three
 * small listener classes that point back to this item. Two of them forward clicks and long presses
 * to the ItemActionListener. The third calls startCommentActivity, which opens the single comment
 * screen with the show's details.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class ShowCommentItem extends BaseItem2<ShowCommentItem.ShowItemData> {

    /**
     * Package-visible so the click handlers can read it; it stays null until setListener is
     * called.
     */
    ItemActionListener listener;
    private Context context;

    public ShowCommentItem(Context context, ShowItemData showItemData) {
        super(showItemData);
        this.context = context;
    }

    public void setListener(ItemActionListener listener) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener = listener;
    }

    /**
     * Wraps the ShowMo for this row; data.show is dereferenced during binding and on clicks, so it
     * must not be null.
     */
    public static class ShowItemData {
        public ShowMo show;

        public ShowItemData(ShowMo show) {
            this.show = show;
        }
    }

    /**
     * Builds an explicit Intent with the show's id, names, external id, user comment (null when
     * none) and background picture, with commentid fixed at -1. It then starts the Intent from the
     * clicked view's context.
     */
    protected void startCommentActivity(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Intent intent = new Intent();
        intent.setClass(MovieSdk.getInstance().getContext(), FilmShowSingleCommentActivity.class);
        intent.putExtra("showid", data.show.id);
        intent.putExtra("showname", data.show.showName);
        intent.putExtra("shownameen", data.show.showNameEn);
        intent.putExtra("commentid", -1L);
        intent.putExtra("mtimeid", data.show.extShowId);
        intent.putExtra("KEY_COMMENT_MO", data.show.userComment);
        intent.putExtra("KEY_COMMENT_POSTER_URL", data.show.backgroundPicture);
        view.getContext().startActivity(intent);
        // The button event is recorded only when the constructor's context is a BaseActivity;
        // otherwise the screen still opens.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).onUTButtonClick("Write_Comment");
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        SimpleDraweeView posterView = (SimpleDraweeView) holder.findView(R.id.pic_poster);
        posterView.setLoadImageSize(R.style.FilmImageSize);
        TextView name2Tv = (TextView) holder.findView(R.id.name_tag);
        TextView remarkTv = (TextView) holder.findView(R.id.remark_tag);


        //评分值
        RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);
        //用户评价内容
        TextView content = (TextView) holder.findView(R.id.user_commented);

        //写评论按钮
        Button commentButton = (Button) holder.findView(R.id.comment_button);

        // An empty or null poster URL clears the image instead of loading one, so a reused view
        // does not keep an earlier poster.
        if (TextUtils.isEmpty(data.show.poster)) {
            posterView.setImageURI((String) null);
        } else {
            posterView.setUrl(data.show.poster);
        }
        remarkTv.setVisibility(View.GONE);
        name2Tv.setVisibility(View.VISIBLE);
        name2Tv.setText(data.show.showName);
        // No comment yet: the rating is emptied, and the prompt text and write-comment button are
        // shown.
        if (data.show.userComment == null) {
            ratingBar.setRating(0);
            content.setVisibility(View.VISIBLE);
            content.setText("快去写影评吧");
            commentButton.setVisibility(View.VISIBLE);
        } else {
            // A remark from 0 to 10 is halved before it is set, so 7 shows 3.5; any value outside
            // that range shows 0.
            double rating = data.show.userComment.remark;

            commentButton.setVisibility(View.GONE);
            if(rating < 0 || rating > 10){
                ratingBar.setRating(0);
            }else {
                ratingBar.setRating((float) rating / 2f);
            }

            // A comment that has a rating but no text hides the content view.
            if (data.show.userComment != null && !TextUtils.isEmpty(data.show.userComment.content)) {
                content.setVisibility(View.VISIBLE);
                content.setText(data.show.userComment.content);
            } else {
                content.setVisibility(View.GONE);
            }

        }
        // New listener objects are attached on every bind; each holds this item and reads its data
        // when it fires.
        holder.itemView.setOnClickListener(new ItemClickListener(this));

        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this));

        commentButton.setOnClickListener(new CommentButtonClickListener(this));
    }

    public interface ItemActionListener {

        void onItemClick(BaseItem2 item, View v, ShowMo mo);

        void onItemLongClick(BaseItem2 item, View v, ShowMo mo);
    }

    @Override
    public int getLayoutId() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return R.layout.done_list_item;
    }
}
