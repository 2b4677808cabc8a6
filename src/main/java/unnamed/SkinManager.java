/*
 * Singleton that keeps track of the active skin and tells interested objects when it changes. init
 * records the screen density for SkinFiles, creates the skins root, prepares a main-thread
 * handler, and registers two built-in listeners. A TMS update validates the offered skin and
 * starts its download; if it is invalid, old skins are pruned and the default is applied first.
 * setSkin loads the data through SkinDataManager, stores the choice in CacheStore, points
 * SkinFiles at that skin's folder, and then updates the listeners followed by the registered views
 * on the main thread. getSkinValue reads single values from the loaded skin data.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;
import com.taobao.movie.android.sdk.infrastructure.tms.model.TmsMo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkinManager implements TmsListener {
	
	private static SkinManager instance;

	private Context context;
    private Handler handler;
    /**
     * "" after init, "defaultskin.json" for the built-in skin, otherwise the path of the active
     * skin's JSON file. setSkin compares against it, so init must run first.
     */
    String currentSkinPath;

    /**
     * Listeners added by init; they are notified before the views.
     */
    private List<Skinnable> listeners;
    /**
     * Views added through registerView, guarded by this object's monitor.
     */
    private List<Skinnable> renderViews;
	
	public static synchronized SkinManager getInstance() {
		if (instance == null) {
			instance = new SkinManager();
		}
		return instance;
	}
	
	public void init(Context context) {
		this.context = context.getApplicationContext();
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
	        // Sets the order in which findSkinImage tries @3x and @2x files.
	        SkinFiles.setDensity(dm.densityDpi);
	        currentSkinPath = "";
	        // Lets notifyResourceUpdate move a refresh from a background thread onto the main
	        // thread.
	        handler = new Handler(Looper.getMainLooper());
	        File dir = new File(SkinFiles.getSkinRoot());
	        if (!dir.exists()) {
	            dir.mkdirs();
	        }

	        addListener(TitleBarSkin.getInstance());
	        addListener(LoadingStateSkin.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadSkinsAsync() {
		new Thread(new SkinApplyRunnable(this)).start();
	}

	public String getCurrentSkinPath() {
        return currentSkinPath;
    }

	@Override
	public void onTmsUpdated(TmsMo tmsMo) {
		if (tmsMo != null && tmsMo.androidTheme != null && !tmsMo.androidTheme.isEmpty()) {
			try {
				SkinMo skinMo = tmsMo.androidTheme.get(0);
				// A non-zero result means the offered skin is invalid. Stored skins with a lower
				// version are then removed, and the default skin is applied before the download
				// starts.
				if (SkinValidator.checkSkinValid(skinMo, null) != 0) {
					cleanOldSkins(skinMo.version);
					setSkin("defaultskin.json");
				}
				// The download starts whether or not the check above failed.
				SkinDownloader.getInstance().download(skinMo, new SkinFileCallbackImpl(this, skinMo));
			} catch (Exception e) {}
		}
	}

	private void persistSelectedSkin(String path) {
        try {
            // The current path is updated before isDefaultSkin reads it. A custom skin's folder is
            // the parent of its JSON file, and setSkinDir also rebuilds the file listing.
            CacheStore.getInstance().putString2("skin_json_selected", path);
            currentSkinPath = path;
            if (isDefaultSkin()) {
                SkinFiles.setSkinDir(SkinFiles.getSkinRoot());
            } else {
            	SkinFiles.setSkinDir(new File(path).getParent());
            }
        } catch (Exception e) {
        	LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
	
	private void addListener(Skinnable listener) {
        try {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            // Adding a listener twice has no effect.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } catch (Exception e) {
        	LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
	
	public void registerView(Skinnable skinnable) {
        // Shares the monitor with dispatchResourceUpdate, so the list can't change while it is
        // being iterated.
        synchronized (this) {
            try {
                if (renderViews == null) {
                    renderViews = new ArrayList<>();
                }
                if (!renderViews.contains(skinnable)) {
                    renderViews.add(skinnable);
                    // A view's style map is taken only on its first registration; registering it
                    // again changes nothing.
                    Map<View, Map<Integer, SkinType.Style>> skinData = skinnable.registerRenderView();
                    if (skinData != null) {
                        RenderViewRegistry.getInstance().putRenderViews(skinnable, skinData);
                    }
                }
            } catch (Exception e) {
            	LogUtils.logErrorAndRecord("skin", e.getMessage());
            }
        }
    }
	
	public void unregisterView(Skinnable skinnable) {
        synchronized (this) {
            try {
                // Unregistering a view that was never added does nothing.
                if (renderViews != null && renderViews.contains(skinnable)) {
                    renderViews.remove(skinnable);
                    RenderViewRegistry.getInstance().removeRenderViews(skinnable);
                }
            } catch (Exception e) {
            	LogUtils.logErrorAndRecord("skin", e.getMessage());
            }
        }
    }
	
	public boolean isDefaultSkin() {
        return "defaultskin.json".equals(currentSkinPath);
    }
	
	@NonNull
	public String getSkinValue(String namespace, String key) {
		// "" is returned for an empty argument, a missing namespace or key, a null value, or an
		// error. A stored value of 12 is returned as "12".
		if (TextUtils.isEmpty(namespace) || TextUtils.isEmpty(key)) {
			return "";
		}
		try {
			HashMap<String, Object> skinData = (HashMap<String, Object>) SkinDataManager.getInstance().getSkinData().get(namespace);
			if (skinData == null) {
				return "";
		    }
			if (skinData.containsKey(key)) {
				Object v = skinData.get(key);
				return v == null ? "" : v.toString();
			} else {
				return "";
			}
		} catch (Exception e) {
			LogUtils.logErrorAndRecord("skin", e.getMessage());
		}
		return "";
	}
	
	public void setSkin(String path) {
		try {
            // Setting the same path again does nothing. If loadSkin throws, the selection is not
            // stored and no one is notified.
            if (!currentSkinPath.equals(path)) {
            	SkinDataManager.getInstance().loadSkin(path);
                persistSelectedSkin(path);
                notifyResourceUpdate();
            }
        } catch (Throwable e) {
        	LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
	
	void notifyResourceUpdate() {
        // Direct dispatch on the main thread; from any other thread a SkinRefreshRunnable is
        // posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchResourceUpdate();
        } else {
            handler.post(new SkinRefreshRunnable(this));
        }
    }
	
	final void dispatchResourceUpdate() {
        synchronized (this) {
            try {
                if (listeners != null) {
                    // Built-in listeners are updated first, then the views from the most recently
                    // registered to the oldest.
                    for (Skinnable skinnable : listeners) {
                        skinnable.onResourceUpdate();
                    }
                }
                if (renderViews != null) {
                    for (int i = renderViews.size() - 1; i >= 0; i--) {
                        renderViews.get(i).onResourceUpdate();
                    }
                }
            } catch (Exception e) {
            	LogUtils.logErrorAndRecord("skin", e.getMessage());
            }
        }
    }
	
	final String resolveSelectedSkin() {
		String skinPath = CacheStore.getInstance().getString("skin_json_selected");
        // An empty or invalid stored choice falls back to the default skin, and the default itself
        // is never validated.
        if (TextUtils.isEmpty(skinPath)) {
        	skinPath = "defaultskin.json";
        } else if (!"defaultskin.json".equals(skinPath)) {
            try {
                if (SkinValidator.checkSkinValid(null, new File(skinPath)) != 0) {
                	skinPath = "defaultskin.json";
                }
            } catch (Exception e) {
            	skinPath = "defaultskin.json";
            }
        }
        return skinPath;
    }
	
	// Deletes invalid or outdated skins and applies the newest valid one left
	void cleanOldSkins(final int beginDate) {
		// Each subdirectory is checked. A skin with check result 1, or with a version below the
		// given threshold, is deleted together with its zip, and its cache flag is set to false.
		// Among the rest with result 0, the highest version wins: with versions 3 and 5 and
		// threshold 4, skin 3 is deleted and skin 5 is applied. A skin with version 0 or lower is
		// never picked.
		try {
			File skinRoot = new File(SkinFiles.getSkinRoot());
			if (!skinRoot.exists()) {
				return;
			}
			File latestSkinPath = null;
			File[] children = skinRoot.listFiles();
			int maxBeginDate = 0;
			if (children != null && children.length > 0) {
				for (File child : children) {
					if (child.isDirectory()) {
						File jsonPath = SkinFiles.findJsonFile(child.getAbsolutePath());
						SkinMo skinMo = SkinValidator.parseSkinFileName(jsonPath);
						int invalidType = SkinValidator.checkSkinValid(skinMo, jsonPath);
						if (1 == invalidType || (skinMo != null && skinMo.version < beginDate)) {
							SkinFiles.deleteRecursively(child);
	                        CacheStore.getInstance().putBoolean3(child.getAbsolutePath(), false);
	                        // When the folder name can't be parsed, skinMo is null and this path
	                        // becomes skins/skin.zip.
	                        File old = new File(SkinFiles.getSkinZipPath(skinMo));
	                        if (old != null && old.exists()) {
	                            old.delete();
	                        }
						} else if (invalidType == 0 && skinMo != null && skinMo.version > maxBeginDate) {
							maxBeginDate = skinMo.version;
							latestSkinPath = jsonPath;
						}
					}
				}
			}
			if (latestSkinPath != null && latestSkinPath.exists()) {
				getInstance().setSkin(latestSkinPath.getAbsolutePath());
			}
		} catch (Exception e) {
			LogUtils.logErrorAndRecord("skin", e.getMessage());
		}
	}

}
