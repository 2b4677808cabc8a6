package com.taobao.movie.android.common.h5common

import unnamed.H5NavInterceptor
import unnamed.setKeys

class H52TargetInterceptor : H5NavInterceptor() {

    override fun buildLocalConfig() {
        item {
            // inUrl is a regular expression. Its dots are unescaped, and [^/]* requires id=2383726
            // to follow content.html with no slash in between.
            inUrl =
                "https://m.cinema-app.example/tickets/dianying/pages/alfheim/content.html[^/]*id=2383726.*"
            outActionTpp = "personal_privacy_setting"
        }
        item(buildLocalConfig2)
        item(buildLocalConfig3)
        item(buildLocalConfig4)
        item(buildLocalConfig5)
        item(buildLocalConfig6)
        item(buildLocalConfig7)
        item(buildLocalConfig8)
        item(buildLocalConfig9)
        item {
            // http[s]? accepts both schemes, and the host group limits the match to the listed
            // hosts only.
            inUrl =
                "http[s]?://(m.show-app.example|market.staging.show-app.example|m.cinema-app.example|m.staging.cinema-app.example)/shows/category.html.*"
            outActionDMInner = "channel"
        }

        //h5jump
        item {
            inUrl = "https://short-link.example/08QalKw.*"
            outActionTpp = "h5jump"
            fixedParams = hashMapOf<String, String>().apply {
                put(
                    "url",
                    "https%3A%2F%2Fm.cinema-app.example%2Ftickets%2Fmoviecards%2Fpages%2Fcharge-card%2Fdetail.html"
                )
            }
        }


        //cineastedetail
        item {
            inUrl =
                "http[s]?://(market.staging.show-app.example|m.show-app.example|market.staging.show-app.example|m.cinema-app.example|m.staging.cinema-app.example)/app/dmfe/show/pages/starHome/index.html.*"
            outActionTpp = "cineastedetail"
            // The artist.html item below carries the same four rules, so change both together.
            paramsRule { setKeys("artistId", "comboArtisteId") }
            paramsRule { setKeys("comboArtisteId", "comboArtisteId") }
            paramsRule { setKeys("filmArtisteId", "filmArtisteId") }
            paramsRule { setKeys("cityDialog", "cityDialog") }
        }
        item {
            inUrl =
                "http[s]?://(market.staging.show-app.example|m.show-app.example|market.staging.show-app.example|m.cinema-app.example|m.staging.cinema-app.example)/shows/artist.html.*"
            outActionTpp = "cineastedetail"
            paramsRule { setKeys("artistId", "comboArtisteId") }
            paramsRule { setKeys("comboArtisteId", "comboArtisteId") }
            paramsRule { setKeys("filmArtisteId", "filmArtisteId") }
            paramsRule { setKeys("cityDialog", "cityDialog") }
        }

        item(buildLocalConfig14)
        item(buildLocalConfig15)
        item(buildLocalConfig16)
    }

}
