/*
 * Holds one banner's string fields and a single boolean flag as a serializable bean. Every getter
 * and setter first asks InstrumentAPI whether the shared static ISurgeon supports that accessor's
 * own string key. If it does, the call and its arguments go to surgeon$dispatch and the field is
 * neither read nor written. Otherwise the accessor reads or writes the plain field directly.
 */
package com.alibaba.pictures.bricks.component.banner;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BannerBean implements Serializable {
   /**
    * Shared by all instances and read by every accessor; whenever it does not support a key, that
    * accessor falls back to its field.
    */
   private static transient ISurgeon $surgeonFlag;
   @Nullable
   private String comboDispatchId;
   @Nullable
   private String comboDispatchSystem;
   @Nullable
   private String cover;
   /**
    * Plain boolean, so it is false until set, while each String field starts as null.
    */
   private boolean hasBannerTag;
   @Nullable
   private String id;
   @Nullable
   private String idx;
   @Nullable
   private String jumpUrl;

   @Nullable
   public final String getComboDispatchId() {
      // Copied into a local once so the support check and the dispatch use the same reference,
      // even if the static changes between the two steps.
      ISurgeon surgeon = $surgeonFlag;
      // Keys run from "1" to "14", each used by exactly one accessor; a getter and its setter take
      // adjacent keys, e.g. getCover uses "1" and setCover uses "2".
      return InstrumentAPI.support(surgeon, "7") ? (String)surgeon.surgeon$dispatch("7", new Object[]{this}) : this.comboDispatchId;
   }

   @Nullable
   public final String getComboDispatchSystem() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "11") ? (String)surgeon.surgeon$dispatch("11", new Object[]{this}) : this.comboDispatchSystem;
   }

   @Nullable
   public final String getCover() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "1") ? (String)surgeon.surgeon$dispatch("1", new Object[]{this}) : this.cover;
   }

   public final boolean getHasBannerTag() {
      ISurgeon surgeon = $surgeonFlag;
      // The dispatched result is cast to Boolean and unboxed, so a null result would throw
      // NullPointerException here.
      return InstrumentAPI.support(surgeon, "13") ? ((Boolean)surgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue() : this.hasBannerTag;
   }

   @Nullable
   public final String getId() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "3") ? (String)surgeon.surgeon$dispatch("3", new Object[]{this}) : this.id;
   }

   @Nullable
   public final String getIdx() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "5") ? (String)surgeon.surgeon$dispatch("5", new Object[]{this}) : this.idx;
   }

   @Nullable
   public final String getJumpUrl() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "9") ? (String)surgeon.surgeon$dispatch("9", new Object[]{this}) : this.jumpUrl;
   }

   public final void setComboDispatchId(@Nullable String comboDispatchId) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "8")) {
         // On this path the method itself leaves the field unchanged; the new value travels as the
         // second array element, after this.
         surgeon.surgeon$dispatch("8", new Object[]{this, comboDispatchId});
      } else {
         this.comboDispatchId = comboDispatchId;
      }
   }

   public final void setComboDispatchSystem(@Nullable String comboDispatchSystem) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "12")) {
         surgeon.surgeon$dispatch("12", new Object[]{this, comboDispatchSystem});
      } else {
         this.comboDispatchSystem = comboDispatchSystem;
      }
   }

   public final void setCover(@Nullable String cover) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, cover});
      } else {
         this.cover = cover;
      }
   }

   public final void setHasBannerTag(boolean hasBannerTag) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "14")) {
         // The primitive argument is autoboxed to Boolean to fit the Object array.
         surgeon.surgeon$dispatch("14", new Object[]{this, hasBannerTag});
      } else {
         this.hasBannerTag = hasBannerTag;
      }
   }

   public final void setId(@Nullable String id) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, id});
      } else {
         this.id = id;
      }
   }

   public final void setIdx(@Nullable String idx) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "6")) {
         surgeon.surgeon$dispatch("6", new Object[]{this, idx});
      } else {
         this.idx = idx;
      }
   }

   public final void setJumpUrl(@Nullable String jumpUrl) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "10")) {
         surgeon.surgeon$dispatch("10", new Object[]{this, jumpUrl});
      } else {
         this.jumpUrl = jumpUrl;
      }
   }
}
