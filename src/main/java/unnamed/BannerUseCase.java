/*
 * Requests the index banner ads for the user's current city through the presenter's oscar service,
 * with this use case receiving the response.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.integration.CommonConstants;

import pnf.this_.object.does.not.Exist;

class BannerUseCase extends LceeSimpleMtopUseCase {
    final FilmListPresenter presenter;

    BannerUseCase(FilmListPresenter filmListPresenter, Context context) {
        super(context);
        this.presenter = filmListPresenter;
    }

    @Override // com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase
    protected void realRequestData() {
        Exist.b(Exist.a() ? 1 : 0);
        // hashCode() tags the request with this instance's id, and passing this routes the result
        // back into the base class's load cycle.
        this.presenter.oscarService.queryBanner(hashCode(), null, this.presenter.regionService.getUserRegion().cityCode, null, null, null, CommonConstants.AdvertiseCode.INDEX_BANNER.getValue(), this);
    }
}
