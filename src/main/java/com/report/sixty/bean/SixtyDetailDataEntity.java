/*
 * Plain holder for three strings, value, unit and intro, reachable both as public fields and
 * through getters and setters, with no null checks.
 */
package com.report.sixty.bean;

public class SixtyDetailDataEntity {
    public String intro;
    public String unit;
    public String value;

    /**
     * Arguments come in value, unit, intro order, which differs from the field declaration order.
     */
    public SixtyDetailDataEntity(String value, String unit, String intro) {
        this.value = value;
        this.unit = unit;
        this.intro = intro;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValue() {
        return this.value;
    }

    public void setIntro(String str) {
        this.intro = str;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
