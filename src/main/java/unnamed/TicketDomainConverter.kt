/*
 * Rewrites URLs that start with either of two partner host prefixes so that they point to the
 * tickets hosts, but only when the stored switch "domainConvertEnable" equals "1". Any other URL
 * is returned unchanged, and null becomes "". convertDomain first classifies the URL with two
 * prefix checks, then reads the switch, then picks one of three replacements. Each predicate and
 * the switch read has its own dispatch id, so each can be supplied through `$surgeonFlag` on its
 * own.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object TicketDomainConverter {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * Only a prefix match counts, over http and https. The host text appearing later in the URL
     * does not match.
     */
    @kotlin.jvm.JvmName("isMarketDomainUrl")
    private fun isMarketDomainUrl(configUrl: String):Boolean{
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        return if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "2"
            ))
        ) surgeonFlag.`surgeon$dispatch`(
            "2", arrayOf(
                this,
                configUrl
            )
        ) as Boolean else configUrl.startsWith("http://market.wapa.partner.example") || configUrl.startsWith(
            "https://market.wapa.partner.example"
        )
    }
    
    /**
     * 转换域名，不匹配的域名原样返回，url为空时返回空字符串
     */
    @kotlin.jvm.JvmName("convertDomain")
    fun convertDomain(url: String?): String {
        val surgeonFlag: ISurgeon? = `$surgeonFlag`
        if (((surgeonFlag != null) && InstrumentAPI.support(
                surgeonFlag, "5"
            ))
        ) return surgeonFlag.`surgeon$dispatch`(
            "5", arrayOf(
                this,
                url
            )
        ) as String

        // Input and output are logged on the e channel on every locally handled call, including a
        // null input.
        LoggerDelegate.instance.e("domainConvert", "入参url=$url")
        // Stays "" only when url is null; a non-null url overwrites it first.
        var outUrl = ""
        url?.let {
            outUrl = it

            val surgeonFlag: ISurgeon? = `$surgeonFlag`
            val isPartnerUrl =
                if (((surgeonFlag != null) && InstrumentAPI.support(
                        surgeonFlag, "3"
                    ))
                ) surgeonFlag.`surgeon$dispatch`(
                    "3", arrayOf(
                        this,
                        it
                    )
                ) as Boolean else it.startsWith("http://m.partner.example") || it.startsWith("https://m.partner.example")

            // isMarketDomainUrl is evaluated here and again below, so both calls must agree for
            // the market branch to be taken.
            if (isPartnerUrl || isMarketDomainUrl(it)) {
                val surgeonFlag: ISurgeon? = `$surgeonFlag`
                // 动态开关
                val enable =
                    if (((surgeonFlag != null) && InstrumentAPI.support(
                            surgeonFlag, "1"
                        ))
                    ) surgeonFlag.`surgeon$dispatch`(
                        "1", arrayOf(
                            this
                        )
                    ) as Boolean else "1" == (KeyValueStore2.preferences.getString(
                        "domainConvertEnable",
                        "0"
                    ))

                // The preference defaults to "0", so a missing value leaves the URL untouched.
                if (enable) {
                    if (isMarketDomainUrl(it)) {
                        outUrl = it.replaceFirst(
                            "market.wapa.partner.example",
                            "m.wapa.tickets.example",
                            false
                        )
                    } else {
                        val surgeonFlag: ISurgeon? = `$surgeonFlag`
                        if (if (((surgeonFlag != null) && InstrumentAPI.support(
                                    surgeonFlag, "4"
                                ))
                            ) surgeonFlag.`surgeon$dispatch`(
                                "4", arrayOf(
                                    this,
                                    it
                                )
                            ) as Boolean else it.startsWith("https://m.partner.example/movies/home.html?from=partner")){
                            outUrl = it.replaceFirst(
                                "https://m.partner.example/movies/home.html?from=partner",
                                "https://h5.m.tickets.example/app/moviemain/pages/index/index.html?from=partner",
                                false
                            )
                        } else
                            outUrl = it.replaceFirst("m.partner.example", "m.tickets.example", false)
                    }
                }

            }
        } ?: kotlin.run {
            // A null url logs this message and returns "".
            LoggerDelegate.instance.e("domainConvert", "入参url是空，需要业务自行查看")
        }

        LoggerDelegate.instance.e("domainConvert", "出参outUrl=$outUrl")
        return outUrl
    }
}
