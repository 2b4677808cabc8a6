/*
 * Chooses the mtop environment: ONLINE when MovieAppInfo.a().c() is false, otherwise the RUN_MODE
 * value in the debug package's shared preferences mapped to TEST, PREPARE or ONLINE. The result is
 * cached in env.
 */
package com.youku.gaiax.provider

import android.content.Context
import android.content.SharedPreferences
import com.taobao.movie.appinfo.MovieAppInfo
import mtopsdk.mtop.domain.EnvModeEnum

class TppConfig() {

    companion object {

        private var env: EnvModeEnum = EnvModeEnum.ONLINE

        fun getEnv(): EnvModeEnum {
            // If the preferences can't be opened, the early return leaves env at its previous
            // value.
            env = if (!MovieAppInfo.a().c()) {
                EnvModeEnum.ONLINE
            } else {
                val sharedPreferences =
                    enforceSharedPreferences() ?: return EnvModeEnum.ONLINE
                val runMode =
                    sharedPreferences.getString("RUN_MODE", null)
                // A missing RUN_MODE becomes an empty string, which gives ONLINE.
                getMovieRunModeByDisplay(runMode ?: "")
            }
            return env
        }

        /**
         * Matching ignores case: "test" or "2" gives TEST, "prepare" or "1" gives PREPARE,
         * anything else gives ONLINE.
         */
        private fun getMovieRunModeByDisplay(dispay: String): EnvModeEnum {
            return when {
                "日常".equals(dispay, true)
                    || "TEST".equals(dispay, true)
                    || "2".equals(dispay, true) -> {
                    EnvModeEnum.TEST
                }
                "预发".equals(dispay, true)
                        || "PREPARE".equals(dispay, true)
                        || "1".equals(dispay, true) -> {
                    EnvModeEnum.PREPARE
                }
                else -> {
                    EnvModeEnum.ONLINE
                }
            }
        }

        private fun enforceSharedPreferences(): SharedPreferences? {
            try {
                var c: Context? = MovieAppInfo.a().b()
                // Throws if the debug package isn't installed or b() is null; the catch turns
                // either case into null.
                c = c!!.createPackageContext("com.taobao.movie.android.debug", Context.CONTEXT_IGNORE_SECURITY)
                return c!!.getSharedPreferences("debug", Context.MODE_MULTI_PROCESS)
            } catch (e: Exception) {
                return null
            }

        }

    }

}
