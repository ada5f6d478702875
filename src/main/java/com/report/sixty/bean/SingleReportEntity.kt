package com.report.sixty.bean

/**
 * One trip's report; units are in each field's trailing comment. As a data class, equals and
 * hashCode compare every property, so reports sharing driveId or recordId still differ if any
 * value differs. Unlike the other counters, adasAebNums is typed Any, so check its runtime type
 * before doing arithmetic with it.
 */
data class SingleReportEntity(
    val dataVersion: String,
    val adasAccMileage: Double,//ACC开启里程(km)
    val adasAccTime: Int,//ACC开启时长(s)
    val adasAebNums: Any,//紧急自动刹车次数(次)
    val adasBeltStatus: Int,//安全带佩戴状态(状态)
    val adasDmsNums: Int,//疲劳驾驶次数(次)
    val adasFatigueStatus: Int,//疲劳驾驶状态(状态)
    val adasFcwNums: Int,//前车碰撞报警次数(次)
    val adasLdwNums: Int,//车道偏离预警次数(次)
    val adasSpeedingNums: Int,//超速报警次数(次)
    val carType: String,//车型
    val carVin: String,//车辆Vin码
    val driveAvgSpeed: Double,//平均车速(km/h)
    val driveEndLat: Double,//行程终点纬度(°)
    val driveEndLon: Double,//行程终点经度(°)
    val driveEndOdo: Double,//行程终点处总里程(km)
    val driveEndSoc: Double,//行程终点处SOC(%)
    val driveEndTime: String,//行程结束时间
    val driveId: String,//行程（驾驶）周期ID
    val driveMaxSpeed: Int,//最大车速(km/h)
    val driveMileage: Double,//行程里程(km)
    val driveStartLat: Double,//行程起点纬度(°)
    val driveStartLon: Double,//行程起点经度(°)
    val driveStartSoc: Double,//行程起点处SOC(%)
    val driveStartTime: String,//行程开始时间
    val driveTime: Int,//行驶行程持续时间(s)
    val electricAirConditioner: Double,//空调用电量(kWh)
    val electricAvgHundred: Float,//平均每百公里电耗(kWh/100 kms)
    val electricBatteryHeat: Double,//电池加温用电量(kWh)
    val electricDriveProcess: Double,//行程中驱动电能(kWh)
    val electricOtherConsume: Double,//行程中其他消耗电能(kWh)
    val electricRecycleEnergy: Double,//行程中回收电能(kWh)
    val electricTotalUse: Double,//行程总用电量(kWh)
    val plantTrees: Double,//相当于种树(棵)
    val recordId: String,//记录ID
    val reduceCarbon: Double,//减碳排放(KgCO2）
    val speedDownNums: Int,//减速不足报警次数(次)

    val speedQuickNums: Int,//急加速报警次数(次)
    val speedTurnNums: Int,//急转弯报警次数(次)
    val rankNationId: Int,//全国节能榜排名
    val rankPercent: Int,//超越全国的比例
    val trackNums: Double//车辆轨迹条数
)
