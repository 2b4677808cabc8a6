/*
 * Factory that turns a component type code from the page config into a MovieSearchComponent with a
 * matching request pattern name and version. Codes 5090 to 5093 use version 3.0 patterns, and
 * codes 7863 and 7864 use version 1.0 patterns. Every case passes the config's context and data
 * node through unchanged. Any other type returns null, so the caller must cope with a code it does
 * not recognise.
 */
package com.taobao.movie.android.app.search.v2.component

import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class MovieSearchComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    override fun create(config: Config<Node>): IComponent<ComponentValue>? {
        // Example: a config with type 5091 yields a component with the cinema pattern at version
        // 3.0, and type 7864 yields the cinema pioneer pattern at version 1.0.
        return when (config.type) {
            5090 -> {
                MovieSearchComponent(
                    "taopiaopiao_search_show",
                    "3.0",
                    config.context,
                    config.data
                )
            }
            5091 -> {
                MovieSearchComponent(
                    "taopiaopiao_search_cinema",
                    "3.0",
                    config.context,
                    config.data
                )
            }
            5092 -> {
                MovieSearchComponent(
                    "taopiaopiao_search_artiste",
                    "3.0",
                    config.context,
                    config.data
                )
            }
            5093 -> {
                MovieSearchComponent(
                    "taopiaopiao_search_content",
                    "3.0",
                    config.context,
                    config.data
                )
            }
            7863 -> {
                MovieSearchComponent(
                    "searchShowPioneer",
                    "1.0",
                    config.context,
                    config.data
                )
            }
            7864 -> {
                MovieSearchComponent(
                    "searchCinemaPioneer",
                    "1.0",
                    config.context,
                    config.data
                )
            } else -> null
        }
    }
}
