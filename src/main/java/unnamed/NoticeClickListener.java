package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.coupon.fragment.NoticeFragment;

/**
 * {@link View.OnClickListener} that dispatches a click to one of the click handlers of a {@link NoticeFragment}.
 */
public final class NoticeClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    switch (clickAction) {
      case 0:
        NoticeFragment.onFirstActionClick(fragment, view);
        break;
      default:
        NoticeFragment.onSecondActionClick(fragment, view);
        break;
    }
  }

  /**
   * Both fields are final and set once, so one listener always targets the same fragment and
   * handler.
   */
  public final NoticeFragment fragment;

  public final int clickAction;

  /**
   * @param action 0 for the first handler, any other value for the second one
   */
  public NoticeClickListener(NoticeFragment fragment, int action) {
    this.clickAction = action;
    this.fragment = fragment;
  }
}
