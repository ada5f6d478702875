/*
 * Holds one item of detail data as three public, mutable strings: a value, its unit and an intro
 * text, each also reachable through a getter and setter.
 */
package com.report.quanoto.bean;

/**
 * Description: 详细数据
 */
public class DetailDataEntity {
    public String intro;//介绍
    public String unit;//单位
    public String value;//值

    /**
     * Arguments come in value, unit, intro order, the reverse of the field declarations.
     */
    public DetailDataEntity(String value, String unit, String intro) {
        this.value = value;
        this.unit = unit;
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
