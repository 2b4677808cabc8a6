/*
 * Static helpers for the purchase screen. They register component filters with a
 * PurchaseDataParser, build and cache a TemplateDescriptor from a component's template JSON,
 * choose divider lines between list components, detect a debug-signed build and read the Alipay
 * pre-invoke flag from the root config. A phone number moves from InputView.sharedPhoneNumber
 * through savePhoneNumber into default SharedPreferences. getSavedPhoneNumber reads it back, and
 * fillContactsField puts it into empty CONTACTS input components.
 */
package unnamed;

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
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.model.LineType;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * Utilities used in the whole purchase module
 *
 *
 */
public class PurchaseUtils {
	/**
	 * Supplies the prefix for the phone-number preference key; when it is null the key has no
	 * prefix.
	 */
	@ExternalInject
	public static NameProvider userInfoProvider;

	/**
	 * Registers the default view-builder settings first, then the ItemMerger filter under the ITEM
	 * tag.
	 */
	public static void registerComponents(PurchaseDataParser dataParser) {
		registerDefaultPlugins(dataParser);
		registerItemComponent(dataParser);
	}

	private static void registerDefaultPlugins(PurchaseDataParser dataParser) {
	    dataParser.register(ComponentViewBuilder.getSettings());
	}

	private static void registerItemComponent(PurchaseDataParser dataParser) {
		dataParser.register(ComponentTag.ITEM, new ItemMerger());
	}

	/**
	 * Shows a {@link Toast}
	 * 
	 * @param text
	 *            the text to show
	 */
	public static void showToast(String text) {
		// Uses the context from AppContextHolder rather than one from the caller, and centres the
		// short toast on screen.
		Toast toast = Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Gets phone number saved in {@link SharedPreferences}
	 * 
	 * @param context
	 *            the current {@link Context}
	 * @return the phone number saved in {@link SharedPreferences}
	 */
	public static String getSavedPhoneNumber(Context context) {
		// The key is the provider's name followed by purchaseCellPhoneNum; for example, name "u1"
		// gives "u1purchaseCellPhoneNum". The method returns the empty string when nothing is
		// stored.
		String namespace = "";
		if (userInfoProvider != null) {
			namespace = userInfoProvider.getName();
		}

		return PreferenceManager.getDefaultSharedPreferences(context).getString(namespace + "purchaseCellPhoneNum",
		        "");
	}

	/**
	 * Saves phone number to {@link SharedPreferences}
	 * 
	 * @param context
	 *            the current {@link Context}
	 */
	public static void savePhoneNumber(Context context) {
		String namespace = "";
		if (userInfoProvider != null) {
			namespace = userInfoProvider.getName();
		}

		// A null shared number means nothing has been entered, so nothing is written.
		String phoneNumber = InputView.sharedPhoneNumber;
		if (phoneNumber != null) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
			editor.putString(namespace + "purchaseCellPhoneNum", phoneNumber);
			// apply updates the in-memory preferences at once and writes them to disk in the
			// background.
			editor.apply();

			// Clearing the field means one entered number is saved once, until the input view sets
			// it again.
			InputView.sharedPhoneNumber = null;
		}
	}

	/**
	 * Fill contacts info field
	 * 
	 * @param context
	 *            the current {@link Context}
	 * @param component
	 *            the {@link PurchaseComponent} to fill
	 */
	public static void fillContactsField(Context context, PurchaseComponent component) {
		// Only INPUT components using the CONTACTS plugin whose value is still null get filled, so
		// an existing value is never overwritten; an empty saved number leaves the value null.
		if (component.getType() == ComponentType.INPUT) {
			InputComponent inputModel = (InputComponent) component;
			if (inputModel.getInputPlugin() == InputComponentPlugin.CONTACTS) {
				if (inputModel.getValue() == null) {
					String phone = getSavedPhoneNumber(context);
					if (!phone.isEmpty()) {
						inputModel.setValue(phone);
					}
				}
			}
		}
	}

	/**
	 * get template descriptor from the template json of a component.
	 * 
	 * @param component
	 *            the component whose template is parsed
	 * @return the template descriptor, or null if the template is invalid
	 */
	public static TemplateDescriptor parseTemplateDescriptor(PurchaseComponent component) {
		// A descriptor already stored on the component is returned directly, so the template JSON
		// is parsed only until one has been cached.
		TemplateDescriptor desc = (TemplateDescriptor) component.getTemplateDescriptor();
		if (desc == null) {
			JSONObject tplJsonObj = component.getTemplateJson();
			// The optional iter object selects ITERATIVE mode; without it the mode stays DEFAULT.
			JSONObject iterJsonObj = tplJsonObj.getJSONObject("iter");
			String tplName = tplJsonObj.getString("id");
			// A missing id or an unrecognised method string returns null without caching, so a
			// later call parses the JSON again.
			if (TextUtils.isEmpty(tplName)) {
				return null;
			}

			String tplMethodStr = tplJsonObj.getString("method");
			TemplateDescriptor.RenderMethod renderMethod = TemplateDescriptor.RenderMethod.getRenderMethodFromString(tplMethodStr);
			if (renderMethod == null) {
				return null;
			}

			TemplateDescriptor.RenderMode renderMode = TemplateDescriptor.RenderMode.DEFAULT;
			if (iterJsonObj != null) {
				renderMode = TemplateDescriptor.RenderMode.ITERATIVE;
			}
			desc = new TemplateDescriptor();
			desc.a(tplName);
			desc.a(renderMethod);
			desc.a(renderMode);
			// In ITERATIVE mode the target, the parsed pattern and the value of key "a" must all
			// be present; header, footer and "b" may be null. Any required value that is missing
			// returns null, and nothing is cached.
			if (renderMode == TemplateDescriptor.RenderMode.ITERATIVE) {
				TemplateDescriptor.IterativeParam iterParam = new TemplateDescriptor.IterativeParam();
				iterParam.a = iterJsonObj.getString("target");
				iterParam.c = iterJsonObj.getString("header");
				iterParam.d = iterJsonObj.getString("footer");
				iterParam.b = TemplateDescriptor.IterativeParam.Pattern.getPatternFromString(iterJsonObj.getString("pattern"));
				iterParam.e = iterJsonObj.getString("a");
				iterParam.f = iterJsonObj.getString("b");
				if (iterParam.a == null || iterParam.b == null || iterParam.e == null) {
					return null;
				}
				desc.a(iterParam);
			}
			// The descriptor is stored only after every check has passed.
			component.setTemplateDescriptor(desc);
		}

		return desc;
	}

	/**
	 * dp向px转换
	 */
	public static int dpToPx(Context context, float valueInDp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 11dp at density
		// 1.5 is 16.5, plus 0.5 gives 17.0, so the result is 17 instead of 16.
		return (int) (valueInDp * metrics.density + 0.5f);
	}

	public static void showDebugPanelIfDebugBuild(Activity activity) {
		// The settings dialog opens only when the app is signed with the Android debug
		// certificate.
		if (isDebugBuild(activity)) {
			new TabbedSettingDialog(activity).show(null);
		}
	}

	public static boolean isDebugBuild(Context context) {
		// Compares each signing certificate's subject with the standard Android debug subject; any
		// Throwable along the way leaves the result false.
		boolean result = false;

		try {
			X500Principal debugX500 = new X500Principal("CN=Android Debug,O=Android,C=US");
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfos = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : packageInfos.signatures) {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				InputStream in = new ByteArrayInputStream(signature.toByteArray());
				X509Certificate cert = (X509Certificate) cf.generateCertificate(in);
				result = cert.getSubjectX500Principal().equals(debugX500);
				// The loop stops at the first match, so a later certificate cannot reset the
				// result to false.
				if (result == true) {
					break;
				}
			}
		} catch (Throwable t) {
		}

		return result;
	}

	public static void appendDividerLine(Context context, int position, List<PurchaseComponent> allModels,
	        List<PurchaseComponent> dest) {
		// Scans forward from position for the next component that is not HIDDEN and maps to a
		// known view type; that view type becomes nextPosition.
		PurchaseComponent model = allModels.get(position);
		int nextPosition = 0;
		int modelSize = allModels.size();
		PurchaseComponent nextModel = null;
		for (int i = position + 1; ; ++i) {
			if (i >= modelSize) {
				// no visible component follows
				nextPosition = 0;
				nextModel = null;
				break;
			}
			nextModel = allModels.get(i);
			if (nextModel.getStatus() != ComponentStatus.HIDDEN) {
				nextPosition = PurchaseViewFactory.getViewType(nextModel);
				if (nextPosition != PurchaseViewType.UNKNOWN.getIndex()) {
					break;
				}
			}
		}

		// If no such component follows, the current one is the last visible one and gets a STYLE_5
		// divider whatever its own type.
		if (nextModel == null) {
			dest.add(new DividerComponent(context, LineType.STYLE_5));
			return;
		}

		int currentPosition = PurchaseViewFactory.getViewType(model);
		PurchaseViewType purchaseViewType = PurchaseViewType.getPurchaseViewTypeByIndex(currentPosition);

		// The divider depends on the current component's view type and, in some cases, on the next
		// one's: ADDRESS always gets STYLE_1, and ORDER_PAY always gets STYLE_4.
		switch (purchaseViewType) {
		case ADDRESS: {
			dest.add(new DividerComponent(context, LineType.STYLE_1));
			break;
		}
		case ITEM_INFO: {
			// Two consecutive ITEM_INFO views get STYLE_2. Otherwise the model is cast to
			// SyntheticBlockComponent, and STYLE_4 is added only when its header section is not
			// showing.
			if (currentPosition == nextPosition) {
				dest.add(new DividerComponent(context, LineType.STYLE_2));
			} else {
				SyntheticBlockComponent block = (SyntheticBlockComponent) model;
				if (!block.headerSection.isShowing()) {
					dest.add(new DividerComponent(context, LineType.STYLE_4));
				}
			}
			break;
		}

		case ORDER_PAY: {
			dest.add(new DividerComponent(context, LineType.STYLE_4));
			break;
		}

		default:
			// Any other type gets STYLE_3, unless the next visible component is ITEM_INFO, in
			// which case no divider is added.
			if (nextPosition != PurchaseViewType.ITEM_INFO.getIndex()) {
				dest.add(new DividerComponent(context, LineType.STYLE_3));
			}
			break;
		}
	}

	/**
	 * determine isAlipayPreInvoke enabled for a rootComponent
	 * 
	 * @param dataParser
	 *            the parser holding the root component
	 * @return whether the root component enables alipay pre-invoke
	 */
	public static boolean isAlipayPreInvokeEnabled(PurchaseDataParser dataParser) {
		boolean isAlipayPreInvokeEnabled = false;

		// Returns false when there is no ROOT component or when its config lacks
		// enableAlipayPreInvoke.
		RootComponent rootComp = (RootComponent) dataParser.getComponent(ComponentTag.ROOT, null);
		if (rootComp != null) {
			JSONObject config = rootComp.getConfig();
			if (config.containsKey("enableAlipayPreInvoke")) {
				isAlipayPreInvokeEnabled = config.getBoolean("enableAlipayPreInvoke");
			}
		}

		return isAlipayPreInvokeEnabled;
	}
}
