package unnamed;

/**
 * Marker view type for the cinema list presenter; it declares no methods.
 */
public interface CinemaListView extends MvpView {

}
