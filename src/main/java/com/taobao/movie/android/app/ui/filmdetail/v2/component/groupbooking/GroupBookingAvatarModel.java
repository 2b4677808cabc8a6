/*
 * Serializable list item for a group-booking avatar, holding a type, avatar string, left margin,
 * placeholder count and first-item offset flag, all nullable. getItemHolderWrapperClass ties every
 * instance to GroupBookingAvatarWrapper for the LocalDataItem machinery. Getters and setters pass
 * values through unchanged.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LocalDataItem;

public final class GroupBookingAvatarModel extends LocalDataItem<Integer> implements Serializable {

	/**
	 * The three Integer fields start at 0, but their setters accept null, so readers still need a
	 * null check before unboxing.
	 */
	@Nullable
	private Integer type = 0;
	@Nullable
	private String avatar;
	@Nullable
	private Integer viewMarginLeft = 0;
	@Nullable
	private Integer totalPlaceHolderNum = 0;
	/**
	 * Unlike the Integers, this starts null rather than false, so unboxing it before it is set
	 * throws.
	 */
	@Nullable
	private Boolean firstNeedOffset;


	@Nullable
	public final Integer getType() {
		return this.type;
	}

	public final void setType(@Nullable Integer type) {
		this.type = type;
	}

	@Nullable
	public final String getAvatar() {
		return this.avatar;
	}

	public final void setAvatar(@Nullable String avatar) {
		this.avatar = avatar;
	}

	@Nullable
	public final Integer getViewMarginLeft() {
		return this.viewMarginLeft;
	}

	public final void setViewMarginLeft(@Nullable Integer viewMarginLeft) {
		this.viewMarginLeft = viewMarginLeft;
	}

	@Nullable
	public final Boolean getFirstNeedOffset() {
		return this.firstNeedOffset;
	}

	public final void setFirstNeedOffset(@Nullable Boolean firstNeedOffset) {
		this.firstNeedOffset = firstNeedOffset;
	}

	@Nullable
	public final Integer getTotalPlaceHolderNum() {
		return this.totalPlaceHolderNum;
	}

	public final void setTotalPlaceHolderNum(@Nullable Integer totalPlaceHolderNum) {
		this.totalPlaceHolderNum = totalPlaceHolderNum;
	}

	/**
	 * Fixed for every instance, whatever its field values.
	 */
	@Override
	@NotNull
	public Class<?> getItemHolderWrapperClass() {
		return GroupBookingAvatarWrapper.class;
	}
}
