/*
 * Chooses which page-visibility calculator to build for a page. createCalculator first checks the
 * page name against ListManager's tag, flag and host lists, then falls back to
 * ConfigFlags.defaultAlgorithm; createSpecifiedCalculator uses the algorithm the caller passes. In
 * both paths an algorithm is built only when its ConfigFlags support switch is on, and null comes
 * back when nothing matches.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.monitor.impl.common.PageVisibleAlgorithm;
import com.taobao.monitor.impl.data.calculator.ICalculator;
import com.taobao.monitor.impl.data.calculator.ICalculatorFactory;

/**
 * Calculator创建器的实现
 */
public class CalculatorFactoryImpl implements ICalculatorFactory{

    @Override
    public ICalculator createCalculator(String name, View decorView, View pageView) {
        ICalculator calculator = null;
        // An empty or null name skips the per-name lists and goes straight to the default
        // algorithm.
        if (!TextUtils.isEmpty(name)) {
            // Order sets priority: a name that is both a tag and has a flag gets the
            // specific-view-area calculator.
            if (ConfigFlags.supportSpecificViewArea && ListManager.isTag(name)) {
                // 支持的特殊Tag的SpecificViewAreaCalculator
                calculator = new SpecificViewAreaCalculator(decorView, pageView);
            }
            else if (ConfigFlags.supportShadow && ListManager.hasFlag(name)) {
                // 支持的Shadow-FLag的ShadowCalculator
                calculator = new ShadowCalculator(decorView, pageView, ListManager.getFlag(name));
            }
            else if (ConfigFlags.supportCanvas && ListManager.isHost(name)) {
                // 支持的CanvasCalculator
                calculator = new CanvasCalculator(decorView, pageView);
            }
        }
        // A per-name choice wins over the configured default.
        if (calculator != null){
            return calculator;
        }

        if (ConfigFlags.supportSpecificViewArea && ConfigFlags.defaultAlgorithm == PageVisibleAlgorithm.SPECIFIC_VIEW_AREA) {
            // 默认配置的SpecificViewAreaCalculator
            calculator = new SpecificViewAreaCalculator(decorView, pageView);
        }
        else if (ConfigFlags.supportShadow && ConfigFlags.defaultAlgorithm == PageVisibleAlgorithm.SHADOW) {
            // 默认配置的ShadowCalculator
            // 先把默认配置为true，然后，如果有flag配置为false的， 就以配置为准
            boolean isAutoDraw = !ListManager.hasFlag(name) || ListManager.getFlag(name);
            calculator = new ShadowCalculator(decorView, pageView, isAutoDraw);
        }
        else if (ConfigFlags.supportCanvas && ConfigFlags.defaultAlgorithm == PageVisibleAlgorithm.CANVAS) {
            // 默认配置的CanvasCalculator
            calculator = new CanvasCalculator(decorView, pageView);
        }
        // Null when the default algorithm's support switch is off or the default matches none of
        // the three branches.
        return calculator;
    }

    @Override
    public ICalculator createSpecifiedCalculator(@NonNull PageVisibleAlgorithm pageVisibleAlgorithm, @NonNull String name,
                                                 View decorView, View pageView) {
        ICalculator calculator = null;

        // A requested algorithm whose support switch is off is refused and gives null; the name is
        // used only to look up the shadow flag.
        if (ConfigFlags.supportSpecificViewArea && pageVisibleAlgorithm == PageVisibleAlgorithm.SPECIFIC_VIEW_AREA) {
            calculator = new SpecificViewAreaCalculator(decorView, pageView);
        }
        else if (ConfigFlags.supportShadow && pageVisibleAlgorithm == PageVisibleAlgorithm.SHADOW) {
            // 先把默认配置为true，然后，如果有flag配置为false的， 就以配置为准
            boolean isAutoDraw = !ListManager.hasFlag(name) || ListManager.getFlag(name);
            calculator = new ShadowCalculator(decorView, pageView, isAutoDraw);
        }
        else if (ConfigFlags.supportCanvas && pageVisibleAlgorithm == PageVisibleAlgorithm.CANVAS) {
            // 支持的CanvasCalculator
            calculator = new CanvasCalculator(decorView, pageView);
        }

        return calculator;
    }
}
