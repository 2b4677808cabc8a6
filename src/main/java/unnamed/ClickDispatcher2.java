/*
 * Click listener that carries a YouMayLikeView and a ShowMo. It routes each click to one of three
 * static handlers on YouMayLikeView, passing the owner, the show and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.community.youmaylike.YouMayLikeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public final class ClickDispatcher2 implements View.OnClickListener
{
    public final int mode;
    public final YouMayLikeView owner;
    public final ShowMo show;
    
    public ClickDispatcher2(final YouMayLikeView owner, final ShowMo show, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.show = show;
    }
    
    @Override
    public final void onClick(final View view) {
        // Mode 1 selects the want-to-see handler and 0 the content handler. Any other value,
        // negatives included, selects the buy handler.
        switch (this.mode) {
            default:
                YouMayLikeView.handleBuyClick(this.owner, this.show, view);
                break;
            case 1:
                YouMayLikeView.handleWantToSeeClick(this.owner, this.show, view);
                break;
            case 0:
                YouMayLikeView.handleContentClick(this.owner, this.show, view);
                break;
        }
    }
}
