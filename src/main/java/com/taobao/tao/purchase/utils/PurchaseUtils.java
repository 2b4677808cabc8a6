/*
 * Helpers used by the purchase flow around a BuyEngine and its components. configureEngine
 * installs a view parse rule and an item split-join rule that folds the ITEM, ITEM_INFO and
 * ITEM_PAY components into one ItemSyntheticComponent, which addDividerLines later casts to when
 * choosing separator lines. A contact phone number moves through shared state: the static
 * cellPhoneNum on InputViewHolder is saved to default SharedPreferences under a key prefixed with
 * miscInfo's display text, and read back to prefill empty contacts inputs. Other helpers build and
 * cache template descriptors, convert dip to pixels, gate a debug settings dialog on debug signing
 * and read a config flag.
 */
package com.taobao.tao.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.definition.MiscInfo;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.model.ItemSyntheticComponent;
import com.taobao.tao.purchase.model.LineComponent;
import com.taobao.tao.purchase.model.LineType;
import com.taobao.tao.purchase.tools.GlobalContext;
import com.taobao.tao.purchase.ui.PurchaseViewFactory;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.dialog.SettingDialog;
import com.taobao.tao.purchase.ui.holder.InputViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RootComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * This is the utils class for purchase.
 *
 */
public class PurchaseUtils {
    /**
     * Injected externally; when it is null, preference keys use an empty prefix.
     */
    @ExternalInject
    public static MiscInfo miscInfo;

    /**
     * Configure {@link BuyEngine} with some purchase logics.
     */
    public static void configureEngine(BuyEngine buyEngine) {
        registerViewInterceptor(buyEngine);
        registerItemSplitRule(buyEngine);
    }

    private static void registerViewInterceptor(BuyEngine buyEngine) {
        buyEngine.registerParseRule(PurchaseViewInterceptor.getParseRule());
    }

    private static void registerItemSplitRule(BuyEngine buyEngine) {
        // The rule first gathers the three item-related components into one synthetic component,
        // then rebuilds the list with that synthetic component at each ITEM position and ITEM_INFO
        // and ITEM_PAY dropped. For example [A, ITEM, ITEM_INFO, ITEM_PAY, B] becomes [A,
        // synthetic, B]. If a tag occurs more than once, the last one wins in the synthetic
        // component.
        buyEngine.registerSplitJoinRule(ComponentTag.ITEM, new SplitJoinRule() {
            @Override
            public List<Component> filterComponents(List<Component> components) {
                ItemSyntheticComponent item = new ItemSyntheticComponent();
                for (Component component : components) {
                    ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
                    switch (tag) {
                        case ITEM:
                            item.itemComponent = (ItemComponent) component;
                            break;
                        case ITEM_INFO:
                            item.itemInfoComponent = (ItemInfoComponent) component;
                            break;
                        case ITEM_PAY:
                            item.itemPayComponent = (ItemPayComponent) component;
                            break;
                    }
                }
                // The second pass runs after the first so the synthetic component is fully
                // populated before it is inserted; the input size is an upper bound on the output
                // size.
                List<Component> result = new ArrayList<Component>(components.size());
                for (Component component : components) {
                    ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
                    switch (tag) {
                        case ITEM:
                            result.add(item);
                            break;
                        case ITEM_INFO:
                        case ITEM_PAY:
                            // continue skips the add, so these components appear only inside the
                            // synthetic component.
                            continue;
                        default:
                            result.add(component);
                            break;
                    }
                }
                return result;
            }
        });
    }

    public static void showToast(String message) {
        // Uses the application context, so callers need no Activity; the toast is shown centered
        // on screen.
        Toast toast = Toast.makeText(GlobalContext.getApplication(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String getCellPhoneNum(Context context) {
        // The key is the display text plus a fixed suffix; an empty string is returned when
        // nothing is stored under it.
        String tbUserId = miscInfo != null ? miscInfo.getDisplayText() : "";
        String cellPhoneNum = PreferenceManager.getDefaultSharedPreferences(context).getString(
                tbUserId + "purchaseCellPhoneNum", "");
        return cellPhoneNum;
    }

    public static void saveCellPhoneNum(Context context) {
        String tbUserId = "";
        if (miscInfo != null) {
            tbUserId = miscInfo.getDisplayText();
        }
        // The number comes from a static field on InputViewHolder; it is cleared after saving so
        // the same value is not written twice, and a null value means there is nothing new to
        // store.
        final String cellPhoneNum = InputViewHolder.cellPhoneNum;
        if (cellPhoneNum != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(tbUserId + "purchaseCellPhoneNum", cellPhoneNum);
            // apply commits to the in-memory preferences at once and writes to disk
            // asynchronously.
            editor.apply();
            InputViewHolder.cellPhoneNum = null;
        }
    }

    public static void fillContactsInput(Context context, Component component) {
        if (component.getType() == ComponentType.INPUT) {
            InputComponent inputComponent = (InputComponent) component;
            // Only a contacts-plugin input with no value yet is prefilled, so an existing value is
            // never overwritten; an empty stored number leaves the value null.
            if (inputComponent.getPlugin() == InputComponentPlugin.CONTACTS && inputComponent.getValue() == null) {
                String cellPhoneNum = getCellPhoneNum(context);
                if (!cellPhoneNum.isEmpty()) {
                    inputComponent.setValue(cellPhoneNum);
                }
            }
        }
    }

    /**
     * Get the template descriptor object.
     */
    public static TemplateDescriptor getTemplateDescriptor(Component component) {
        // Descriptors are cached in the component's extra, so a built one is returned directly on
        // later calls; null results are not cached and are rebuilt each time.
        TemplateDescriptor descriptor = (TemplateDescriptor) component.getExtra();
        if (descriptor != null) {
            return descriptor;
        }

        JSONObject fields = component.getFields();
        JSONObject iter = fields.getJSONObject("iter");
        String id = fields.getString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String method = fields.getString("method");
        TemplateDescriptor.RenderMethod renderMethod = TemplateDescriptor.RenderMethod
                .getRenderMethodFromString(method);
        if (renderMethod == null) {
            return null;
        }
        TemplateDescriptor.RenderMode renderMode = TemplateDescriptor.RenderMode.DEFAULT;
        // The presence of an iter object alone decides iterative mode; its contents are validated
        // below.
        if (iter != null) {
            renderMode = TemplateDescriptor.RenderMode.ITERATIVE;
        }
        descriptor = new TemplateDescriptor();
        descriptor.setId(id);
        descriptor.setRenderMethod(renderMethod);
        descriptor.setRenderMode(renderMode);
        if (renderMode == TemplateDescriptor.RenderMode.ITERATIVE) {
            TemplateDescriptor.IterativeParam param = new TemplateDescriptor.IterativeParam();
            param.dataPath = iter.getString("target");
            param.headerTemplate = iter.getString("header");
            param.footerTemplate = iter.getString("footer");
            String pattern = iter.getString("pattern");
            param.pattern = TemplateDescriptor.IterativeParam.Pattern.getPatternFromString(pattern);
            param.firstTemplate = iter.getString("a");
            param.secondTemplate = iter.getString("b");
            // header, footer and b are optional, but target, a recognized pattern and a are
            // required; missing any of them returns null without caching.
            if (param.dataPath == null || param.pattern == null || param.firstTemplate == null) {
                return null;
            }
            descriptor.setIterativeParam(param);
        }
        component.setExtra(descriptor);
        return descriptor;
    }

    public static int dipToPx(Context context, float dip) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: density 2.75 and 10 dip give
        // 27.5 + 0.5 = 28.0, so 28 px.
        int px = (int) (dm.density * dip + 0.5f);
        return px;
    }

    public static void showDebugSettings(Activity activity) {
        if (isAndroidDebugSigned(activity)) {
            SettingDialog dialog = new SettingDialog(activity);
            dialog.show(null);
        }
    }

    /**
     * Compares each signing certificate's subject with the Android debug subject and returns true
     * on the first match; any exception, including a missing package, yields false.
     */
    public static boolean isAndroidDebugSigned(Context context) {
        boolean result = false;
        try {
            X500Principal debugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature: packageInfo.signatures) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate cert = (X509Certificate) cf
                        .generateCertificate(new ByteArrayInputStream(signature
                            .toByteArray()));
                result = cert.getSubjectX500Principal().equals(debugPrincipal);
                if (result) {
                    return result;
                }
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Appends at most one divider LineComponent to subComponents for the component at index,
     * chosen from its view type and that of the next visible component with a known view type.
     */
    public static void addDividerLines(Context context, int index, List<Component> components, List<Component> subComponents) {
        final Component component = components.get(index);
        int nextViewType = PurchaseViewType.UNKNOWN.getIndex();
        int size = components.size();
        Component next = null;
        // find the next visible component that has a known view type
        for (int i = index + 1; i < size; i++) {
            Component candidate = components.get(i);
            // Hidden components draw nothing, so they are skipped when looking for the neighbor.
            if (candidate.getStatus() == ComponentStatus.HIDDEN) {
                continue;
            }
            nextViewType = PurchaseViewFactory.getViewType(candidate);
            if (nextViewType != PurchaseViewType.UNKNOWN.getIndex()) {
                next = candidate;
                break;
            }
        }
        // No visible, known-type component follows, so the current one is last and gets the
        // closing STYLE_5 line.
        if (next == null) {
            subComponents.add(new LineComponent(context, LineType.STYLE_5));
            return;
        }
        int viewTypeIndex = PurchaseViewFactory.getViewType(component);
        PurchaseViewType viewType = PurchaseViewType.getPurchaseViewTypeByIndex(viewTypeIndex);
        switch (viewType) {
            case ITEM_INFO:
                // Two item blocks in a row get a STYLE_2 separator; an item block followed by
                // something else gets STYLE_4 only when its item component is invalid, otherwise
                // no line.
                if (viewTypeIndex == nextViewType) {
                    subComponents.add(new LineComponent(context, LineType.STYLE_2));
                } else if (!((ItemSyntheticComponent) component).itemComponent.isValid()) {
                    subComponents.add(new LineComponent(context, LineType.STYLE_4));
                }
                break;
            case ADDRESS:
                subComponents.add(new LineComponent(context, LineType.STYLE_1));
                break;
            case ORDER_PAY:
                subComponents.add(new LineComponent(context, LineType.STYLE_4));
                break;
            default:
                // Other types get STYLE_3 unless the next block is an item, so no line is added
                // directly above an item block.
                if (nextViewType != PurchaseViewType.ITEM_INFO.getIndex()) {
                    subComponents.add(new LineComponent(context, LineType.STYLE_3));
                }
                break;
        }
    }

    public static boolean isAlipayPreInvokeEnabled(BuyEngine buyEngine) {
        // Returns true only when the root component exists and its config holds
        // enableAlipayPreInvoke set to true; a missing root or key gives false.
        RootComponent root = (RootComponent) buyEngine.getComponentByTag(ComponentTag.ROOT, null);
        if (root != null) {
            JSONObject miscInfo = root.getConfig();
            if (miscInfo.containsKey("enableAlipayPreInvoke")) {
                return miscInfo.getBoolean("enableAlipayPreInvoke");
            }
        }
        return false;
    }
}
