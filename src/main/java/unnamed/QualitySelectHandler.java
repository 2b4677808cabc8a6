package unnamed;

import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.ui.view.QualitySelectPopupWindow;

/**
 * The live room's quality choice: keeps the index, shows the label and switches the player to its stream.
 */
public class QualitySelectHandler implements QualitySelectPopupWindow.IOnSelectListener {
    private final TaoLiveVideoActivity activity;

    public QualitySelectHandler(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int selectIndex, String selectText, String url) {
        activity.mQualityIndex = selectIndex;
        activity.mQualitySelectBtn.setText(selectText);
        activity.mVideoFrame.switchUrl(url);
    }
}
