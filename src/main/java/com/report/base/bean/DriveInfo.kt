/*
 * Groups the color and wheel picture lists into one immutable value.
 */
package com.report.base.bean

data class DriveInfo(val color: List<Color>, val wheel: List<Wheel>)
