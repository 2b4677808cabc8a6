/*
 * Parcelable configuration tree: an array of Link entries, each with a code, version, rate, Env
 * list and Page list, plus four sections holding string-keyed maps. Every type writes its fields
 * in writeToParcel in one fixed order and reads them back in the same order in a Parcel
 * constructor, which the matching Parcelable.Creator calls; the creators live in separate
 * package-private classes, except Page's, which is nested so it can reach a private constructor.
 * Each type also derives hashCode from its contents through FLInternalUtil.hashCode and
 * Arrays.hashCode.
 */
package com.alipay.android.phone.fulllinktracker.api.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Keep
public final class FLConfig implements Parcelable {
	@Keep
	public static final class Single implements Parcelable {
		public final Map<String, Integer> grayMap;

		public Single(final Map<String, Integer> grayMap) {
			this.grayMap = grayMap;
		}

		/**
		 * readHashMap returns a HashMap whatever Map type was written, and uses Single's class
		 * loader to load the values.
		 */
		protected Single(Parcel in) {
			this.grayMap = in.readHashMap(Single.class.getClassLoader());
		}

		/**
		 * Parcel finds a Parcelable's creator through this public static CREATOR field, so the
		 * name must not change.
		 */
		public static final Creator<Single> CREATOR = new FLConfigSingleCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel parcel, int i) {
			parcel.writeMap(grayMap);
		}

		@Override
		public int hashCode() {
			return FLInternalUtil.hashCode(grayMap);
		}
	}

	/**
	 * Same layout and parceling as Single, kept as a distinct type.
	 */
	@Keep
	public static final class AppIdSample implements Parcelable {
		public final Map<String, Integer> grayMap;

		public AppIdSample(final Map<String, Integer> grayMap) {
			this.grayMap = grayMap;
		}

		protected AppIdSample(Parcel in) {
			this.grayMap = in.readHashMap(AppIdSample.class.getClassLoader());
		}

		public static final Creator<AppIdSample> CREATOR = new FLConfigAppIdSampleCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel parcel, int i) {
			parcel.writeMap(grayMap);
		}

		@Override
		public int hashCode() {
			return FLInternalUtil.hashCode(grayMap);
		}
	}

	@Keep
	public static final class PageTypeSample implements Parcelable {
		public final Map<String, Integer> grayMap;

		public PageTypeSample(final Map<String, Integer> grayMap) {
			this.grayMap = grayMap;
		}

		protected PageTypeSample(Parcel in) {
			this.grayMap = in.readHashMap(PageTypeSample.class.getClassLoader());
		}

		public static final Creator<PageTypeSample> CREATOR = new FLConfigPageTypeSampleCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel parcel, int i) {
			parcel.writeMap(grayMap);
		}

		@Override
		public int hashCode() {
			return FLInternalUtil.hashCode(grayMap);
		}
	}

	/**
	 * Like Single but each key maps to a list of strings; the lists go through writeMap and
	 * readHashMap together with the map.
	 */
	@Keep
	public static final class LogFullLinkFail implements Parcelable {
		public final Map<String, List<String>> configMap;

		public LogFullLinkFail(final Map<String, List<String>> configMap) {
			this.configMap = configMap;
		}

		protected LogFullLinkFail(final Parcel in) {
			this.configMap = in.readHashMap(LogFullLinkFail.class.getClassLoader());
		}

		public static final Creator<LogFullLinkFail> CREATOR = new FLConfigLogFullLinkFailCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel dest, final int flags) {
			dest.writeMap(this.configMap);
		}

		@Override
		public int hashCode() {
			return FLInternalUtil.hashCode(configMap);
		}
	}

	@Keep
	public static final class Page implements Parcelable {
		public final String pageId;

		public Page(final String pageId) {
			this.pageId = pageId;
		}

		/**
		 * With h the result of FLInternalUtil.hashCode(pageId), the hash is (h + 1) * 31; for h =
		 * 2 that gives 93.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			return (FLInternalUtil.hashCode(pageId) + 1) * prime;
		}

		private Page(Parcel p) {
			this.pageId = p.readString();
		}

		public static final Creator<Page> CREATOR = new FLConfigPageCreator();

		// Nested so that it can reach the private parcel constructor.
		private static final class FLConfigPageCreator implements Parcelable.Creator<Page> {

			@Override
			public final Page createFromParcel(final Parcel in) {
				return new Page(in);
			}

			@Override
			public final Page[] newArray(final int size) {
				return new Page[size];
			}
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(this.pageId);
		}
	}

	@Keep
	public static final class Env implements Parcelable {
		public final String   name;
		public final String[] triggers;

		public Env(final String name, final String[] triggers) {
			this.name = name;
			this.triggers = triggers;
		}

		/**
		 * Folds name, then triggers: with 2 for name and 5 for Arrays.hashCode(triggers) the
		 * result is ((2 + 1) * 31 + 5) * 31 = 3038; a null triggers array adds 0.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			return ((FLInternalUtil.hashCode(name) + 1) * prime
					+ Arrays.hashCode(triggers)) * prime;
		}

		/**
		 * Package-private so FLConfigEnvCreator, in the same package, can call it; reads name then
		 * triggers, the order writeToParcel writes them.
		 */
		Env(Parcel p) {
			this.name = p.readString();
			this.triggers = p.createStringArray();
		}

		public static final Creator<Env> CREATOR = new FLConfigEnvCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(this.name);
			dest.writeStringArray(this.triggers);
		}
	}

	@Keep
	public static final class Link implements Parcelable {
		public final String code;
		public final String version;
		public final Env[]  envList;
		public final Page[] pages;
		public final int  rate;

		public Link(final String code, final String version, final int rate,
				final Env[] env, final Page[] pages) {
			this.code = code;
			this.version = version;
			this.rate = rate;
			this.envList = env;
			this.pages = pages;
		}

		/**
		 * Starts from the code hash plus 1 and for each further field multiplies by 31 and adds
		 * it, so field order changes the result.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = FLInternalUtil.hashCode(code) + 1;
			result = prime * result + FLInternalUtil.hashCode(version);
			result = prime * result + FLInternalUtil.hashCode(rate);
			result = prime * result + Arrays.hashCode(envList);
			result = prime * result + Arrays.hashCode(pages);
			return result;
		}

		/**
		 * Reads code, version, rate, envList, pages, the order writeToParcel writes them; each
		 * typed array is rebuilt element by element through Env.CREATOR and Page.CREATOR.
		 */
		Link(final Parcel in) {
			this.code = in.readString();
			this.version = in.readString();
			this.rate = in.readInt();
			this.envList = in.createTypedArray(Env.CREATOR);
			this.pages = in.createTypedArray(Page.CREATOR);
		}

		public static final Creator<Link> CREATOR = new FLConfigLinkCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel out, final int flags) {
			out.writeString(this.code);
			out.writeString(this.version);
			out.writeInt(this.rate);
			out.writeTypedArray(this.envList, flags);
			out.writeTypedArray(this.pages, flags);
		}
	}

	public final Link[]               links;
	public final Single               single;
	public final AppIdSample          appIdSample;
	public final PageTypeSample       pageTypeSample;
	public final LogFullLinkFail logFullLinkFail;

	public FLConfig(final Link[] links, final Single single,
			final AppIdSample appIdSample, final PageTypeSample pageTypeSample,
			final LogFullLinkFail logFullLinkFail) {
		this.links = links;
		this.single = single;
		this.appIdSample = appIdSample;
		this.pageTypeSample = pageTypeSample;
		this.logFullLinkFail = logFullLinkFail;
	}

	/**
	 * Only the links term is multiplied by 31; the four section hashes are then added without
	 * further scaling. With 1 for Arrays.hashCode(links) and 0 for each section the result is 62.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = (Arrays.hashCode(links) + 1) * prime;
		result = result + FLInternalUtil.hashCode(single);
		result = result + FLInternalUtil.hashCode(appIdSample);
		result = result + FLInternalUtil.hashCode(pageTypeSample);
		result = result + FLInternalUtil.hashCode(logFullLinkFail);
		return result;
	}

	/**
	 * Reads in the order writeToParcel writes; readParcelable takes each section's class loader so
	 * the nested class can be found, and a section written as null comes back as null.
	 */
	FLConfig(final Parcel in) {
		this.links = in.createTypedArray(Link.CREATOR);
		this.single = in.readParcelable(Single.class.getClassLoader());
		this.appIdSample = in.readParcelable(AppIdSample.class.getClassLoader());
		this.pageTypeSample = in.readParcelable(PageTypeSample.class.getClassLoader());
		this.logFullLinkFail = in.readParcelable(LogFullLinkFail.class.getClassLoader());
	}

	public static final Creator<FLConfig> CREATOR = new FLConfigCreator();

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeTypedArray(this.links, flags);
		dest.writeParcelable(this.single, flags);
		dest.writeParcelable(this.appIdSample, flags);
		dest.writeParcelable(this.pageTypeSample, flags);
		dest.writeParcelable(this.logFullLinkFail, flags);
	}
}
