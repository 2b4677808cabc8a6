/*
 * Comparator that orders views by the zIndex in their TemplateLayoutParams, ascending, so lower
 * z-indexes sort first.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.view.widget.TemplateViewGroup;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

public class ZIndexComparator implements Comparator {
    final TemplateViewGroup viewGroup;

    public ZIndexComparator(TemplateViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Exist.b(Exist.a() ? 1 : 0);
        return compareViews((View) o1, (View) o2);
    }

    public int compareViews(View left, View right) {
        Exist.b(Exist.a() ? 1 : 0);
        TemplateLayoutParams leftLp = (TemplateLayoutParams) left
                .getLayoutParams();
        TemplateLayoutParams rightLp = (TemplateLayoutParams) right
                .getLayoutParams();
        // The difference gives the sign: zIndex 2 against 5 returns -3, so the left view sorts
        // first; a view whose layout params are not TemplateLayoutParams makes the cast throw.
        return leftLp.zIndex - rightLp.zIndex;
    }
}
