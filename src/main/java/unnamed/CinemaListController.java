package unnamed;

/**
 * Presenter bound to CinemaListView; it adds nothing to BasePresenter.
 */
public class CinemaListController extends BasePresenter<CinemaListView> {

}
