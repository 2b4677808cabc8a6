/*
 * Holds a nullable list of artist entries, a title string and a category id string behind getters
 * and setters. Each accessor reads the class's $surgeonFlag and, when InstrumentAPI supports its
 * key, returns or performs surgeon$dispatch with this and the argument instead of touching the
 * field. Keys pair up per property: 1/2 for the list, 5/6 for the title and 3/4 for the category
 * id.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 演出人员列表
 */
public final class ProjectArtistsInfoBean implements Serializable {
	private static transient ISurgeon $surgeonFlag;
	@Nullable
	private List<ProjectArtistsInfoItemBean> artists;
	@Nullable
	private String artistsTitle;
	@Nullable
	private String tcCategoryId;

	/**
	 * May return null when nothing was set, so callers must check before iterating.
	 */
	@Nullable
	public final List<ProjectArtistsInfoItemBean> getArtists(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (List) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		return this.artists;
	}

	/**
	 * Stores the caller's list reference itself, so later edits to that list show through
	 * getArtists.
	 */
	public final void setArtists(@Nullable List<ProjectArtistsInfoItemBean> projectArtistsInfoBean){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, projectArtistsInfoBean});
			return;
		}
		this.artists = projectArtistsInfoBean;
	}

	@Nullable
	public final String getArtistsTitle(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
		}
		return this.artistsTitle;
	}

	public final void setArtistsTitle(@Nullable String artistsTitle){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this, artistsTitle});
			return;
		}
		this.artistsTitle = artistsTitle;
	}

	@Nullable
	public final String getTcCategoryId(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
		}
		return this.tcCategoryId;
	}

	public final void setTcCategoryId(@Nullable String tcCategoryId){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this, tcCategoryId});
			return;
		}
		this.tcCategoryId = tcCategoryId;
	}
}
