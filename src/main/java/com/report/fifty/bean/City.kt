package com.report.fifty.bean

/**
 * 去过城市
 * @param arriveDay 到达日期
 * @param carVin   车vin号
 * @param cityId    城市id
 * @param cityName  城市名称
 * @param driveEndLat   到达位置纬度
 * @param driveEndLon   到达位置经度
 * @param gotoNums   去过次数
 * @param id    相关id
 * @param provinceId    省份id
 * @param provinceName  省份名称
 * @param updateTime    更新时间
 */
data class City(val arriveDay:String,val carVin:String,val cityId:String,val cityName:String,val driveEndLat:Double,val driveEndLon:Double,val gotoNums:Int,
                val id:String,val provinceId:String,val provinceName:String,val updateTime:String)
