/*
 * Supplies Dinamic with a horizontally scrolling layout. g creates a DHorizontalScrollLayout from
 * the context, attributes and expression context, and i applies attributes by deferring wholly to
 * the base constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.android.dinamic.dinamic.DinamicViewAdvancedConstructor;
import com.taobao.android.dinamic.view.DHorizontalScrollLayout;

import java.util.ArrayList;
import java.util.Map;

public class HorizontalScrollViewConstructor extends DinamicViewAdvancedConstructor {
    /**
     * 传入自定义参数 返回特定的一个自定义View
     */
    @Override
    public View g(String name, Context context, AttributeSet attributeSet, ExpressionContext expressionContext) {
        // The name argument is ignored, so every call yields the same view type.
        DHorizontalScrollLayout view = new DHorizontalScrollLayout(context, attributeSet, expressionContext);
        return view;
    }

    @Override
    public void i(View imp, Map<String, Object> attrs, ArrayList<String> exceptionArr, ExpressionContext msRootExpression) {
        super.i(imp, attrs, exceptionArr, msRootExpression);

    }
}
