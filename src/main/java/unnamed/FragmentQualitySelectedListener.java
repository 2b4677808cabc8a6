package unnamed;

import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.view.QualitySelectPopupWindow;

/**
 * The live room fragment's quality choice: keeps the index, shows the label and switches the player to its stream.
 */
public class FragmentQualitySelectedListener implements QualitySelectPopupWindow.IOnSelectListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentQualitySelectedListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int selectIndex, String selectText, String url) {
        fragment.mQualityIndex = selectIndex;
        fragment.mQualitySelectBtn.setText(selectText);
        fragment.mVideoFrame.switchUrl(url);
    }
}
