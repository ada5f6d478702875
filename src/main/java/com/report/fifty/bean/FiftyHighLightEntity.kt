package com.report.fifty.bean

/*
* 高光时刻实体类
*
* 变量：img 图片
*      value 数值
*      intro 简介
*      id    途径
*      */
data class FiftyHighLightEntity(val img: Int,val value: String,val intro: String,val id: String)
