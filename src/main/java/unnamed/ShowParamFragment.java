/*
 * Presenter that reads a show id from its arguments and returns it as the channel id, with the
 * show option fixed at 3.
 */
package unnamed;

import android.os.Bundle;

public class ShowParamFragment extends ArticleShowOptionListPresenter {

  private String showId;

  @Override
  public void initParam(Bundle arguments) {
    super.initParam(arguments);
    // With null arguments showId stays null, and getChannelId then returns null.
    if (arguments != null) {
      showId = arguments.getString("showid");
    }
  }

  @Override
  public int getShowOption() {
    return 3;
  }

  @Override
  public String getChannelId() {
    return showId;
  }
}
