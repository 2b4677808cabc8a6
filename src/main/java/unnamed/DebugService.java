/*
 * Contract for a service that can override SDK settings at run time: environment mode, HTTPS, web
 * debugging, picture options, product version and channel. It also stores and queries mock items
 * keyed by MtopRequest and has a Context-based prepare step. MovieSdk's wrapper implements it and
 * forwards to a located implementation.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;

public interface DebugService  {
	boolean prepare(@NonNull Context paramContext);
	@NonNull
	MovieConfig getMovieConfig();
	boolean isWebContentsDebuggingEnabled();
	@Nullable
	EnvModeEnum getEnvMode();
	void setApiVersion(@NonNull Object paramObject);
	void saveOrUpdateMtopMockItem(@NonNull MtopRequest paramMtopRequest, @NonNull Object paramObject);
	boolean queryMtopMockByKey(@NonNull MtopRequest paramMtopRequest, @NonNull Object paramObject);
	@Nullable
	String getPicQuality();
	@Nullable
	String getPicAcutance();
	boolean isPictureSwitchOn();
	@Nullable
	String getProductVersion();
	@Nullable
	String getChannel();
	boolean isUseHttps();
	boolean isH5PluginEnable();
}
