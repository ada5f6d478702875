package com.report.fifty.bean

/**
 * Monthly report snapshot with every property required, non-null and immutable. Equality and
 * hashCode are generated from all fields, including updateTime and uuid, so two reports of the
 * same month are unequal if either differs. Flag fields such as hasAcc and isRanking are Int
 * rather than Boolean, so test them against 1 and do not treat any nonzero value as true.
 */
data class FiftyMonthReportEntity(
    val aiRemoteControl: Int,//11 远程召唤到指定车位泊出，1-是， 其他为否；
    val aiRemoteParking: Int,//12 远程控制泊车次数，远程控制泊车，包含远程泊出和远程泊入
    val aiSmartParking: Int,//13 APA泊车指代ai泊车
    val aiΑPolitMileage: Double,//5 APA 泊车里程数
    val aiΑPolitTime: Int,//6 泊车总次数包括自动泊车AUTO_PARKING_IN_OUT_CONTROLLER_records
    val hasAcc: Int,//21 含有ACC右侧不需要传 1-有，其他为没有。造型配置
    val bestEnergyReduceCarbon: Int,//30 节能驾驶减少碳含量  ， 单位kg
    val carType: String,//33 汽车品牌
    val carVin: String,
    val dataVersion: String,
    val driveAvgSpeed: Int,//2 本月内全部行程平均车速。
    val driveMaxSpeed: Int,//4 当前月内历史最高车速
    val driveMileage: Double,//1 月驾驶历程
    val driveTime: Int,//0 驾驶时间，精确到秒
    val earliestReduceCarbon: Int,//28 最早出行减少碳含量 ， 单位kg
    val electricAirConditioner: Double,//20 分析用电量空调kwh
    val electricAvgHundred: Float,//19 百公里电耗kwh
    val electricBatteryHeat: Double,//18   分析用电量动力蓄电池加热电量kwh
    val electricDriveProcess: Double,// 19 驾驶过程用电量kwh ；本项目所展示下面的图表
    val electricOtherConsume: Double,// 27 其他用电量kwh
    val electricRecycleEnergy: Double,//22 回收能量kwh
    val electricTotalUse: Double,//17 月内用电量kwh
    val electricUseRanking: Int,//32 电耗排名，与同区域同品牌相比 ;1-前50% ，2-后50% ，其他数字-没有排名。
    val isRanking: Int,//32 是否有“电耗排名，与同区域同品牌相比” 1-是 0-否
    val electricUseRankPercent: Int,//32 日均电耗，与同区域相比 % 例如  15  表示月均电耗比车型品牌、车型品牌经销商省能
    val hasAiRemoteParking: Int,//10 远程泊车 1，有，其他为没有
    val hasAiSmartParking: Int,// 9 智能泊车 1，有，其他为没有
    val latestReduceCarbon: Int,//29 最晚出行减少碳含量 ，单位kg
    val longestMileageReduceCarbon: Int,//26 出行里程最长这天减少碳含量 ，单位kg
    val longestTimeReduceCarbon: Int,//25 出行时长最久这天减少碳含量 ，单位kg
    val monId: String,
    val plantTrees: Double,//31 栽树  节能驾驶=相当于月内新种植树木公顷为
    val recordBestEnergy: Float,// 35 最佳节能驾驶记录 百公里电耗 为整数 kw/100KM
    val recordBestEnergyId: String,
    val recordEarliestDepart: String,//44最早出行时刻 格式为 hh:mm
    val recordEarliestDepartId: String,
    val recordLatestDepart: String,//45 最晚出行时刻 格式为 hh:mm
    val recordLatestDepartId: String,
    val recordLongestMileage: Double,//37 里程最远一次出行里程 ，整数 km
    val recordLongestMileageId: String,
    val recordLongestTime: Int,//39 驾驶时间最长一次出程  分钟为单位
    val recordLongestTimeId: String,
    val reduceCarbon: Int,//24 月驾驶减少碳含量  ， 单位kg
    val speedDownNums: Int,//8急刹车
    val speedQuickNums: Int,//7 急加速
    val speedTurnNums: Int,//8急转弯
    val trackNums: Double,//5 辅助驾驶
    val updateTime: String,
    val uuid: String
)
