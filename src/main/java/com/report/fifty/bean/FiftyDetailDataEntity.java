/*
 * Mutable holder for three strings: a value, its unit and an intro. The constructor sets all
 * three, and each has a getter and setter. The fields are also public, so code can change them
 * without going through the setters.
 */
package com.report.fifty.bean;

public class FiftyDetailDataEntity {
    public String value;
    public String unit;
    public String intro;

    public FiftyDetailDataEntity(String value, String unit, String intro) {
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
