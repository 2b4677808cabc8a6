/*
 * Computes, for monitoring, what percent of the first view is covered by the view areas a
 * ViewAreaCollector gathers with respect to the second view. The percent is logged and returned in
 * a ViewInfo together with the collector's result flag, its last view and the view it found.
 */
package unnamed;

import android.view.View;

import com.taobao.monitor.impl.data.calculator.ICalculator;

import java.util.Iterator;
import java.util.List;

public class SpecificViewAreaCalculator implements ICalculator {
    private final View firstView;
    private final View secondView;

    public SpecificViewAreaCalculator(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }

    @Override // com.taobao.monitor.impl.data.calculator.ICalculator
    public ViewInfo calculate() {
        View view = this.firstView;
        ViewAreaCollector collector = new ViewAreaCollector(view, this.secondView);
        List<ViewArea> areas = collector.getViewAreas();
        View foundView = collector.getFoundView();
        float percent = new AreaPercentCalculator().calculate(this.firstView, areas, this.secondView);
        SamplingLogger.log("DrawCalculator2", "SpecificViewAreaCalculator calculate percent = " + percent);
        // The areas are recycled only after the percent is computed, so they must not be read past
        // this loop.
        Iterator<ViewArea> it = areas.iterator();
        while (it.hasNext()) {
            it.next().recycle();
        }
        collector.clear();
        // The result flag is read after clear, and the ViewInfo relies on that value.
        boolean hasResult = collector.hasResult();
        // The found view is reported as null when it is the second view itself.
        return new ViewInfo(SpecificViewAreaCalculator.class, percent, hasResult, collector.getLastView(), foundView == this.secondView ? null : foundView);
    }
}
