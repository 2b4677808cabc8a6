/*
 * Turns a show comment, an optional selected share template, an optional watched-show index and
 * optional template data into flat string fields for a comment share card. The static factory
 * fills the fields in a fixed order, and a later source can override a value set by an earlier
 * one. toStringMap and toMap then expose most of these fields under fixed keys, with null written
 * as an empty string. isChangeWith compares two instances by those maps.
 */
package com.taobao.movie.android.integration.member;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.TagInfo;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MemberWeexInfo {

  public static transient volatile IpChange $ipChange;
  public String year;
  public String count;
  public String score;
  public String name;
  public String poster;
  public String comment;
  public String author;
  public String level;
  public String created;
  public String fontName;
  public String fontURL;
  public String tagInfo;
  public String bgColor;

  public String scheduleTag;

  public ShareTemplateMo.CommentShareTemplate commentShareTemplate;

  /**
   * Passes no watched-show index, so year and count stay null and appear as "" in the maps.
   */
  public static MemberWeexInfo of(@NonNull ShowComment comment, @NonNull ShareTemplateMo.CommentShareTemplate selectedCommentShareTemplate,
      ShareTemplateMo shareTemplateMo, boolean withCommentLevel) {
    return of(comment, selectedCommentShareTemplate, null, shareTemplateMo, withCommentLevel);
  }

  public static MemberWeexInfo of(@NonNull ShowComment comment, @Nullable ShareTemplateMo.CommentShareTemplate selectedCommentShareTemplate,
      @Nullable ShareTemplateMo.WatchedShowIndex watchedShowIndex, ShareTemplateMo shareTemplateMo, boolean withCommentLevel) {
    MemberWeexInfo info = new MemberWeexInfo();
    if (watchedShowIndex != null) {
      info.year = String.valueOf(watchedShowIndex.year);
      info.count = String.valueOf(watchedShowIndex.index);
    }
    if (selectedCommentShareTemplate != null) {
      info.fontName = selectedCommentShareTemplate.fontName;
      // Uses the local font path when it is non-empty and falls back to the remote font URL
      // otherwise.
      info.fontURL = TextUtils.isEmpty(selectedCommentShareTemplate.fontUrl_Local) ? selectedCommentShareTemplate.fontUrl
          : selectedCommentShareTemplate.fontUrl_Local;
      info.commentShareTemplate = selectedCommentShareTemplate;

      // The template's user level is applied only when a template is selected, and the comment's
      // level may replace it below.
      if (shareTemplateMo != null && shareTemplateMo.userLevel != null && !TextUtils.isEmpty(shareTemplateMo.userLevel)) {
        info.level = shareTemplateMo.userLevel;
      }
    }

    if (comment != null) {
      info.score = String.valueOf(comment.remark);
      info.name = comment.showName;
      if (!TextUtils.isEmpty(comment.showUrl)) {
        info.poster = CDNHelper.getInstance().prependCdnAddress(comment.showUrl);
      }
      info.comment = comment.content;
      info.author = TextUtils.isEmpty(comment.markName) ? comment.nickName : comment.markName;
      // For example, with template level "5" and comment level "3", the result stays "5" when
      // withCommentLevel is false and becomes "3" when it is true. If no template level was set,
      // the comment's level is used even when it is empty.
      if (TextUtils.isEmpty(info.level) || (withCommentLevel && !TextUtils.isEmpty(comment.userLevel))) {
        info.level = comment.userLevel;
      }
      // Treats commentTime as seconds and multiplies it by 1000L to get milliseconds. The date is
      // formatted in the device's default time zone.
      info.created = new SimpleDateFormat("yyyy-MM-dd").format(new Date(comment.commentTime * 1000L));
      info.scheduleTag = needShowPreScheduleTag(comment);
      info.tagInfo = JSON.toJSONString(getTags(comment));
    }

    return info;
  }


  /*
   * 返回 预约标签类型
   *
   * @param comment 返回评论对象
   */
  public static String needShowPreScheduleTag(ShowComment comment) {
    // The loop does not break, so when several PRESCHEDULE tags exist the last one wins. The
    // method returns null when there is none.
    String needShowPreScheduleTag = null;
    if (CollectionUtil.isEmpty(comment.tags)) {
      return needShowPreScheduleTag;
    }
    for (int i = 0; i < comment.tags.size(); i++) {
      if (TagInfo.CommentTag.PRESCHEDULE.name().equals(comment.tags.get(i).type)) {
        needShowPreScheduleTag = comment.tags.get(i).tag;
      }
    }
    return needShowPreScheduleTag;
  }

  // 返回评论的标签类型列表，无标签时为null
  public static ArrayList<String> getTags(ShowComment showComment) {
    // Returns null rather than an empty list when there are no tags.
    if (CollectionUtil.isEmpty(showComment.tags)) {
      return null;
    }
    ArrayList<String> tags = new ArrayList<>();
    for (TagInfo tagInfo : showComment.tags) {
      tags.add(tagInfo.type);
    }
    return tags;
  }

  public Map<String, Object> toMap() {
    // Copies the string map into a new map with Object values.
    return new HashMap<>(toStringMap());
  }

  /**
   * scheduleTag and commentShareTemplate are not written to the map, so isChangeWith ignores them.
   */
  public Map<String, String> toStringMap() {
    Map<String, String> map = new HashMap<>();
    map.put("year", year == null ? "" : year);
    map.put("count", count == null ? "" : count);
    map.put("score", score == null ? "" : score);
    map.put("name", name == null ? "" : name);
    map.put("poster", poster == null ? "" : poster);
    map.put("comment", comment == null ? "" : comment);
    map.put("author", author == null ? "" : author);
    map.put("level", level == null ? "" : level);
    map.put("created", created == null ? "" : created);
    map.put("fontURL", fontURL == null ? "" : fontURL);
    map.put("fontName", fontName == null ? "" : fontName);
    map.put("tagInfo", tagInfo == null ? "" : tagInfo);
    map.put("bgColor", bgColor == null ? "" : bgColor);
    return map;
  }

  public boolean isChangeWith(MemberWeexInfo memberWeexInfo) {
    // A null argument counts as a change. Otherwise the result is true when any mapped field
    // differs after nulls have become "".
    return memberWeexInfo == null || !memberWeexInfo.toStringMap().equals(this.toStringMap());
  }
}
