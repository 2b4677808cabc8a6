/*
 * Implements four expression functions for the DinamicX expression parser in one class.
 * functionType picks which one evalWithArgs runs and which name getDxFunctionName reports. Type 0
 * passes through a single argument, and type 1 always answers false. Type 2 reads the scroll
 * position of a recycler layout, found by user id in the root view's expanded tree. Any other type
 * reads a property from a widget node, with an optional default.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXNodePropProvider;

public class DxWidgetFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    /**
     * Fixed at construction: 0 is "else", 1 "isDarkMode", 2 "recyclerCurrentPosition", and every
     * other value "getWidgetPropertyValue".
     */
    public final int functionType;

    public DxWidgetFunction(int functionType) {
        this.functionType = functionType;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        String userId;
        int position;
        switch (this.functionType) {
            case 0:
                // Gives null for a missing array or for any length other than one, so only a
                // one-element array passes its value through.
                return (args == null || args.length != 1) ? null : args[0];
            case 1:
                return false;
            case 2:
                // Only args[1] is used, as the recycler's user id; args[0] is not read. Each of
                // these gives -1: missing arguments, a non-string id, no root view, no expanded
                // tree, or a match that is not a DXRecyclerLayout.
                if (args == null || args.length < 2 || context == null) {
                    position = -1;
                    return Integer.valueOf(position);
                }
                Object recyclerArg = args[1];
                if (recyclerArg instanceof String) {
                    String recyclerId = (String) recyclerArg;
                    DXRootView rootView = context.getRootView();
                    if (rootView != null) {
                        DXWidgetNode expandWidgetNode = rootView.getExpandWidgetNode();
                        if (expandWidgetNode != null) {
                            DXWidgetNode recyclerNode = expandWidgetNode.queryWidgetNodeByUserId(recyclerId);
                            if (recyclerNode instanceof DXRecyclerLayout) {
                                position = ((DXRecyclerLayout) recyclerNode).getScrollPosition();
                                return Integer.valueOf(position);
                            }
                        }
                    }
                }
                position = -1;
                return Integer.valueOf(position);
            default:
                // Arguments are user id, property key and an optional default. A non-string or
                // empty user id means the current widget node. A non-string key becomes empty,
                // which skips the lookup and returns the default.
                if (args == null || args.length < 2 || args[1] == null) {
                    return null;
                }
                Object userIdArg = args[0];
                String propKey = "";
                if (!(userIdArg instanceof String) || TextUtils.isEmpty((CharSequence) userIdArg)) {
                    userId = propKey;
                } else {
                    userId = (String) userIdArg;
                }
                Object propKeyArg = args[1];
                if (propKeyArg instanceof String) {
                    propKey = (String) propKeyArg;
                }
                Object result = null;
                if (args.length >= 3) {
                    result = args[2];
                }
                if (!TextUtils.isEmpty(propKey)) {
                    DXWidgetNode widgetNode = context.getWidgetNode();
                    if (widgetNode != null) {
                        DXWidgetNode node;
                        // Uses the current node when no id is given or when its own user id
                        // matches, avoiding a tree query.
                        if (TextUtils.isEmpty(userId) || userId.equals(widgetNode.getUserId())) {
                            node = widgetNode;
                        } else {
                            node = widgetNode.queryWidgetNodeByUserId(userId);
                        }
                        // The id "root" falls back to the root widget node only when no node
                        // carries that user id.
                        if ("root".equals(userId) && node == null) {
                            node = widgetNode.queryRootWidgetNode();
                        }
                        if (node instanceof IDXNodePropProvider) {
                            Object nodePropByKey = ((IDXNodePropProvider) node).getNodePropByKey(propKey);
                            // A null property keeps the default from args[2], or null when only
                            // two arguments were passed.
                            if (nodePropByKey != null) {
                                result = nodePropByKey;
                            }
                        }
                    }
                }
                return result;
        }
    }

    @Override
    public String getDxFunctionName() {
        int i = this.functionType;
        if (i == 0) {
            return "else";
        }
        if (i == 1) {
            return "isDarkMode";
        }
        if (i != 2) {
            return "getWidgetPropertyValue";
        }
        return "recyclerCurrentPosition";
    }
}
