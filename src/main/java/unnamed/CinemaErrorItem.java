/*
 * List row holding a cinema model whose only bound behavior is a click handler on its error-report
 * text. That handler opens the report screen for this cinema.
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public class CinemaErrorItem extends BaseItem2<CinemaMo> {

    public CinemaErrorItem(CinemaMo parent) {
        super(parent);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        TextView errorReportTextView = (TextView) holder.findView(R.id.error_report);
        errorReportTextView.setOnClickListener(new CinemaErrorReportClickListener(this, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemadetail_amap_err_list_item;
    }
}
