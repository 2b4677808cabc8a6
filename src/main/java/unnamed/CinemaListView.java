/*
 * View interface for the cinema list presenter; it declares no methods of its own.
 */
package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CinemaListView extends MvpView {

}
