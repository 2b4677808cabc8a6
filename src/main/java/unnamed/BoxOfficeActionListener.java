/*
 * Bridges box office item events to ArticleBaseFragment. handleEvent casts the target to
 * BoxOfficeMo, and onBoxOfficeAction opens that entry's page.
 */
package unnamed;

import com.taobao.movie.android.app.ui.article.fragment.ArticleBaseFragment;
import com.taobao.movie.android.integration.model.BoxOfficeMo;

import pnf.this_.object.does.not.Exist;

public class BoxOfficeActionListener implements BaseEventItem.EventListener
{

    final ArticleBaseFragment fragment;

    public BoxOfficeActionListener(ArticleBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean handleEvent(int actionType, Object target, Object params)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return onBoxOfficeAction(actionType, (BoxOfficeMo) target, params);
    }

    /**
     * actionType and params are not consulted; every event navigates and returns true to mark it
     * handled.
     */
    public boolean onBoxOfficeAction(int actionType, BoxOfficeMo boxOffice, Object params)
    {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.navigateToBoxOffice(boxOffice);
        return true;
    }
}
