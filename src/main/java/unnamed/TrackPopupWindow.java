/*
 * Popup that holds items in a scrollable horizontal or vertical layout and places itself next to
 * an anchor view. The constructor inflates the layout chosen by orientation and installs it as the
 * BasePopup content, so prepareLayout in showAt finds a content view. showAt measures the popup
 * and picks the side of the anchor with more room. It shrinks the scroller when the popup does not
 * fit there and shifts the popup left to keep it off the right screen edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.widget.PopupSingleItem;

import java.util.ArrayList;
import java.util.List;

public class TrackPopupWindow extends BasePopup implements PopupWindow.OnDismissListener {
  /**
   * Popup width measured on the first showAt and reused after that; 0 means it has not been
   * measured yet.
   */
  private int cachedWidth = 0;
  private int defaultIndex;
  private List<Object> items = new ArrayList<>();
  private int orientation;
  private LayoutInflater inflater;
  private ViewGroup tracksContainer;
  private boolean needsRelayout;
  private int maxItems;
  private ScrollView scroller;
  private View rootView;

  public TrackPopupWindow(Context context, int orientation) {
    super(context);
    this.orientation = orientation;
    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Orientation 0 selects the horizontal layout; any other value selects the vertical one.
    if(this.orientation == 0) {
      this.inflateLayout(R.layout.popup_horizontal);
    } else {
      this.inflateLayout(R.layout.popup_vertical);
    }

    this.maxItems = 5;
    this.defaultIndex = 0;
  }

  public void inflateLayout(int layoutId) {
    // The layout must contain views with the ids tracks and scroller, which addItem and showAt
    // use.
    this.rootView = (ViewGroup)this.inflater.inflate(layoutId, (ViewGroup)null);
    this.tracksContainer = this.rootView.findViewById(R.id.tracks);
    this.scroller = this.rootView.findViewById(R.id.scroller);
    this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    this.setContentView(this.rootView);
  }

  public void addItem(PopupSingleItem item) {
    if(item != null) {
      item.setOnClickListener(new PopupItemClickListener(this));
      item.setFocusable(true);
      item.setClickable(true);
      this.tracksContainer.removeAllViews();
      this.tracksContainer.addView(item);
    }
  }

  // Shows the popup above or below the anchor, whichever side has more room, kept inside the screen.
  public void showAt(View anchor) {
    if(anchor != null) {
      this.prepareLayout();
      this.needsRelayout = false;
      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

      try {
        this.rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      } catch (Exception e) {
        ;
      }

      int popupHeight = this.rootView.getMeasuredHeight();
      if(this.cachedWidth == 0) {
        this.cachedWidth = this.rootView.getMeasuredWidth();
      }

      int screenWidth = this.windowManager.getDefaultDisplay().getWidth();
      int screenHeight = this.windowManager.getDefaultDisplay().getHeight();
      int x;
      // Example: screen width 1080, anchor left 900 and width 100, popup width 300. 900 + 300
      // exceeds 1080, so the right edges line up at x = 900 - 200 = 700. A 400-wide anchor at left
      // 100 fits, and because it is wider than the popup, the popup is centred on it: 300 - 150 =
      // 150.
      if(anchorRect.left + this.cachedWidth > screenWidth) {
        x = anchorRect.left - (this.cachedWidth - anchor.getWidth());
        if(x < 0) {
          x = 0;
        }
      } else if(anchor.getWidth() > this.cachedWidth) {
        x = anchorRect.centerX() - this.cachedWidth / 2;
      } else {
        x = anchorRect.left;
      }

      int spaceAbove = anchorRect.top;
      int spaceBelow = screenHeight - anchorRect.bottom;
      boolean showAbove;
      // Equal space on both sides places the popup below.
      if(spaceAbove > spaceBelow) {
        showAbove = true;
      } else {
        showAbove = false;
      }

      int y;
      if(showAbove) {
        // Example: screen height 1920, anchor top 1500 and bottom 1600. The popup goes above,
        // since 1500 exceeds 320, and a 600-tall popup sits at y = 900. A popup taller than 1500
        // would sit at y 15, with the scroller capped at 1500 minus the anchor height.
        if(popupHeight > spaceAbove) {
          y = 15;
          this.scroller.getLayoutParams().height = spaceAbove - anchor.getHeight();
        } else {
          y = anchorRect.top - popupHeight;
        }
      } else {
        y = anchorRect.bottom;
        if(popupHeight > spaceBelow) {
          this.scroller.getLayoutParams().height = spaceBelow;
        }
      }

      // Keeps the popup's right edge at least 2dp inside the screen.
      int overflow = x + this.cachedWidth - (screenWidth - (int)DeviceInfo3.dipToPx(2.0F));
      if(overflow > 0) {
        x -= overflow;
      }

      // The final y is moved 5dp down on both sides.
      this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y + (int)DeviceInfo3.dipToPx(5.0F));
    }

  }

  @Override
  public void onDismiss() {
  }
}
