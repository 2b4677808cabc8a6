package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Presenter bound to CinemaListView; it adds nothing to MvpBasePresenter.
 */
public class CinemaListController extends MvpBasePresenter<CinemaListView> {

}
