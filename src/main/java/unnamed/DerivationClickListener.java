/*
 * Click handler that passes the derivation's links string to MovieNavigator.handleUrlSimple, using
 * the context of the adapter's container, so the links value decides where the tap leads.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class DerivationClickListener implements View.OnClickListener {
    final DerivationMo derivation;
    final DerivationContainer.DerivationAdapter holder;

    public DerivationClickListener(DerivationContainer.DerivationAdapter holder, DerivationMo derivation) {
        this.holder = holder;
        this.derivation = derivation;
    }

    @Override
    public void onClick(View v) {
        MovieNavigator.handleUrlSimple(this.holder.container.getContext(), this.derivation.links);
    }
}
