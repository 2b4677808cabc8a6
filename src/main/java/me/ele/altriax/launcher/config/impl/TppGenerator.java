/*
 * Lays out the Tpp-prefixed job names for each launch phase by passing them to the generator
 * through b, c, addJobs and one chained a call. The class keeps no state. genChannelAttach and
 * genMainIdle make the same two c calls, and two overrides have empty bodies.
 */
package me.ele.altriax.launcher.config.impl;

import androidx.annotation.Keep;

import com.taobao.android.job.core.h;

import unnamed.JobGraphUtils;
import unnamed.MainJobGenerator;

@Keep
public final class TppGenerator extends MainJobGenerator {
  @Override
  public void genChannelAttach(h<String> generator) {
    generator.c("TppInitAccsPre", "TppInitAccs");
    generator.c("TppInitAccs", "TppInitAgoo");
  }

  @Override
  public void genMainBootFinished(h<String> generator) {
    generator.b("TppInitAliFlutter");
  }

  @Override
  public void genMainCreate(h<String> generator) {
    generator.b("TppInitABTest");
  }

  /**
   * This override and genMainFront make no calls on the generator.
   */
  @Override
  public void genMainFirstActivity(h<String> generator) {
  }

  @Override
  public void genMainFront(h<String> generator) {
  }

  @Override
  public void genMainIdle(h<String> generator) {
    // These are the same two pairs as in genChannelAttach, chaining TppInitAccsPre, TppInitAccs
    // and TppInitAgoo.
    generator.c("TppInitAccsPre", "TppInitAccs");
    generator.c("TppInitAccs", "TppInitAgoo");
    generator.b("TppInitDataBoard");
    generator.b("TppPatrons");
    JobGraphUtils.addJobs(generator,
        "TppAliPayLogger",
        "TppInitVideoCache",
        "TppIdle",
        "TppInitPha"
    );
  }

  @Override
  public void genMainLaunch(h<String> generator) {
    // The first seven pairs form one chain, where each second name becomes the next pair's first,
    // running from TppInitPatch to TppInitLoginSdk.
    generator.c("TppInitPatch", "TppInitPreSharedPreferenceAsync");
    generator.c("TppInitPreSharedPreferenceAsync", "TppInitSecurity");
    generator.c("TppInitSecurity", "TppAlihaHelper");
    generator.c("TppAlihaHelper", "TppInitApm");
    generator.c("TppInitApm", "TppInitMtopSdk");
    generator.c("TppInitMtopSdk", "TppInitOrange");
    generator.c("TppInitOrange", "TppInitLoginSdk");
    // a is called with TppInitLoginSdk, the chain's last name. A second a call is then made on its
    // result, with TppInitTiny and an array of eight names.
    generator.a("TppInitLoginSdk").a(
        "TppInitTiny",
        new String[]{
            "TppInitDinamicX",
            "TppInitMtopMonitor",
            "TppInitOrangePre",
            "TppInitLocation",
            "TppInitLockScreen",
            "TppInitAliHa",
            "TppInitTlog",
            "TppInitUt"
        });
    generator.b("TppInitAsync");
    // TppInitSecurity, from the middle of the chain above, is also the first argument of three
    // more pairs: with TppInitCrashReporter, TppInitAus and TppInitSolid.
    generator.c("TppInitSecurity", "TppInitCrashReporter");
    generator.c("TppInitSecurity", "TppInitAus");
    generator.c("TppInitSecurity", "TppInitSolid");
    generator.b("TppInitGaiax");
  }
}
