/*
 * Serializable reminder tag bean whose getters shorten its title and city names for display.
 */
package com.alibaba.pictures.bricks.bean

import java.io.Serializable

class ArtistIpRemindTag: Serializable {
    var title: String?=null

    var type: String?=null

    var remindCityList:List<RemindCity>?=null

    class RemindCity: Serializable {
        var name:String?=null

        var code:String?=null
    }

    val remindCityListStr:String
    get() {
        return if(remindCityList!=null){
            remindCityList!!.mapNotNull { it.name }.joinToString("·").let {
                // Joined names over 15 chars keep the first 14 plus "...", so 20 chars become 17;
                // null names are dropped.
                if(it.length>15){
                    it.substring(0,14)+"..."
                }else{
                    it
                }
            }
        }else{
            ""
        }
    }
    val remindTitle:String
    get() {
        // Titles over 8 chars keep 7 plus "..."; a null title gives an empty string.
        return if(title!=null && title!!.length>8){
            title!!.substring(0,7)+"..."
        }else{
            title?:""
        }
    }
}
