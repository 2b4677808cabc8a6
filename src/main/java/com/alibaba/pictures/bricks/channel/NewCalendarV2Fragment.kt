package com.alibaba.pictures.bricks.channel

import com.alibaba.pictures.bricks.fragment.NewChannelFragment

/**
 * The show calendar: a channel page whose page its target url names (patternName
 * dm_calendar_node by default), its other url parameters (dateType, sortType, ...) being the
 * page's arguments.
 */
class NewCalendarV2Fragment : NewChannelFragment() {

    override fun getConfigPath(): String {
        return "://bricks/raw/calendar_component_config"
    }

    override fun getPageName(): String {
        return "calendar"
    }
}
