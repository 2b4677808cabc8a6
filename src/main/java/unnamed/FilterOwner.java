package unnamed;

import com.taobao.movie.android.app.presenter.spring.SpringOpenCardPresenter;

/** The open-card presenter of the ordering page and its dialog. */
public class FilterOwner extends SpringOpenCardPresenter {

    public void loadIndex(String sqm, Integer source) {
        requestOpenCardIndex(sqm, source);
    }

    public void openCard(String merchantCode, String subTypeCode, String sqm) {
        requestOpenCard(merchantCode, subTypeCode, sqm);
    }
}
