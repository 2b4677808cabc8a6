/*
 * Flattens a show comment into string fields for a share template, built by of() from a
 * ShowComment, an optional template, an optional watched-show index and a ShareTemplateMo. Every
 * method first checks $surgeonFlag; when InstrumentAPI supports that method's string key, it
 * returns the dispatched result and skips its own body. getTags and needShowPreScheduleTag derive
 * the tag fields that of() stores. equals and hashCode use id and six string fields only.
 */
package com.taobao.movie.android.integration.member;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.model.show.TagInfo;
import com.taobao.movie.android.utils.CDNHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import unnamed.CollectionUtils6;
import unnamed.JsonUtils2;

public class MemberTemplateInfo {
    /**
     * Checked at the top of every method, each with its own key from "1" to "6"; static and
     * transient, so it is shared by all instances and never serialized.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * of() never assigns id, so instances it builds keep 0, and equals still compares it.
     */
    public int id;
    public String title;
    public String name;
    public String poster;
    public String comment;
    public String year;
    public String count;
    public String score;
    public String fontName;
    public String fontURL;
    public String showId;
    public String commentId;
    public String tagInfo;
    public String scheduleTag;

    public String author;
    public String level;//会员等级
    public String created;//评论发布日期

    public ShareTemplateMo.CommentShareTemplate commentShareTemplate;

    public static MemberTemplateInfo of(
            @NonNull ShowComment comment,
            @NonNull ShareTemplateMo.CommentShareTemplate template,
            ShareTemplateMo shareTemplateMo, boolean forceUseComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (MemberTemplateInfo) iSurgeon.surgeon$dispatch("2", new Object[]{comment, template, shareTemplateMo, Boolean.valueOf(forceUseComment)});
        }
        return of(comment,template,null,shareTemplateMo, forceUseComment);
    }

    public static MemberTemplateInfo of(
            @NonNull ShowComment comment,
            @Nullable ShareTemplateMo.CommentShareTemplate template,
            @Nullable ShareTemplateMo.WatchedShowIndex showIndex,
            ShareTemplateMo shareTemplateMo
            , boolean useComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (MemberTemplateInfo) iSurgeon.surgeon$dispatch("1", new Object[]{comment, template, showIndex, shareTemplateMo, Boolean.valueOf(useComment)});
        }
        MemberTemplateInfo info = new MemberTemplateInfo();
        // year and count are filled only when a watched-show index is given; otherwise they remain
        // null.
        if (showIndex != null) {
            info.year = String.valueOf(showIndex.year);
            info.count = String.valueOf(showIndex.index);
        }
        if (template != null) {
            info.fontName = template.fontName;
            // Prefers the locally stored font path when it is non-empty and falls back to the
            // remote fontUrl.
            info.fontURL = TextUtils.isEmpty(template.fontUrl_Local) ? template.fontUrl : template.fontUrl_Local;
            info.commentShareTemplate = template;
            // The template-side level is taken only when a template is also present, and it may be
            // overridden below.
            if (shareTemplateMo != null && shareTemplateMo.unionMemberLevel != null) {
                info.level = shareTemplateMo.unionMemberLevel.toString();
            }
        }
        info.title = comment.title;
        info.score = String.valueOf(comment.remark);
        info.name = comment.showName;
        // poster stays null when showUrl is empty; otherwise the CDN address is prepended.
        if (!TextUtils.isEmpty(comment.showUrl)) {
            info.poster = CDNHelper.getInstance().prependCdnAddress(comment.showUrl);
        }
        info.comment = comment.content;
        info.showId = comment.showId;
        info.commentId = comment.id;
        info.author = comment.nickName;
        // The comment's level overrides the template's when useComment is true or no template
        // level was set. For example, template level 3 with comment level 5 and useComment false
        // keeps 3; with useComment true it becomes 5. A null comment level leaves any template
        // level in place.
        if(TextUtils.isEmpty(info.level)||useComment) {
            if (comment.unionMemberLevel != null) {
                info.level = comment.unionMemberLevel.toString();
            }
        }
        // commentTime is in seconds; the long multiply by 1000L gives milliseconds. The date is
        // formatted in the default time zone, so 0 yields 1970-01-01 in a UTC zone.
        info.created = new SimpleDateFormat("yyyy-MM-dd").format(new Date(comment.commentTime * 1000L));

        info.scheduleTag = needShowPreScheduleTag(comment);
        // tagInfo is the JSON form of getTags, which is null when the comment has no tags.
        info.tagInfo = JsonUtils2.toJsonStringSafe(getTags(comment));
        return info;
    }

    /**
     * Returns null, not an empty list, when there are no tags; otherwise it returns every tag's
     * type in order, keeping duplicates.
     */
    public static ArrayList<String> getTags(ShowComment showComment) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ArrayList) iSurgeon.surgeon$dispatch("4", new Object[]{showComment});
        }
        if (CollectionUtils6.isEmpty(showComment.tags)) {
            return null;
        }
        ArrayList<String> tags = new ArrayList<>();
        for (TagInfo tagInfo : showComment.tags) {
            tags.add(tagInfo.type);
        }
        return tags;
    }

    /**
     * Returns the tag text of PRESCHEDULE-typed entries, or null when there are none. For tags
     * [PRESCHEDULE "a", OTHER, PRESCHEDULE "b"] it returns "b".
     */
    public static String needShowPreScheduleTag(ShowComment mCommentModel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{mCommentModel});
        }
        // the last matching tag wins
        String tag = null;
        if (!CollectionUtils6.isEmpty(mCommentModel.tags)) {
            for (int i = 0; i < mCommentModel.tags.size(); i++) {
                // Calling equals on the enum name makes a null type simply not match.
                if (TagInfo.CommentTag.PRESCHEDULE.name().equals(mCommentModel.tags.get(i).type)) {
                    tag = mCommentModel.tags.get(i).tag;
                }
            }
        }
        return tag;
    }

    /**
     * Requires an exact class match and compares only id, name, poster, title, comment, fontURL
     * and fontName, so two infos differing only in score, level or created are equal.
     */
    @Override
    public boolean equals(Object o) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this, o})).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o != null && getClass() == o.getClass()) {
                MemberTemplateInfo that = (MemberTemplateInfo) o;

                return id == that.id &&
                        Objects.equals(name, that.name) &&
                        Objects.equals(poster, that.poster) &&
                        Objects.equals(title, that.title) &&
                        Objects.equals(comment, that.comment) &&
                        Objects.equals(fontURL, that.fontURL) &&
                        Objects.equals(fontName, that.fontName);
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Hashes the same seven fields that equals compares, keeping the two consistent.
        return InstrumentAPI.support(iSurgeon, "6") ? ((Integer) iSurgeon.surgeon$dispatch("6", new Object[]{this})).intValue() : Objects.hash(new Object[]{Integer.valueOf(id), name, poster, title, comment, fontURL, fontName});
    }
}
