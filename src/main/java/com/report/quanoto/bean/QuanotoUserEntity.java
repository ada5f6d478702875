/*
 * Carries a user's profile and vehicle data as six strings: avatar, nickname, uuid, vehicle
 * exterior color code, vehicle model code and vin. The constructor sets all six at once, and each
 * can later be read or replaced through its getter and setter; no value is checked, so any may be
 * null.
 */
package com.report.quanoto.bean;

public class QuanotoUserEntity {
    private String avatar;
    private String nickname;
    private String uuid;
    private String vehicleExteriorColorCode;
    private String vehicleModelCode;
    private String vin;

    /**
     * Parameters follow the field order; since all six are Strings, passing two in the wrong order
     * still compiles, so callers must keep the order.
     */
    public QuanotoUserEntity(String avatar, String nickname, String uuid, String vehicleExteriorColorCode, String vehicleModelCode, String vin) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.uuid = uuid;
        this.vehicleExteriorColorCode = vehicleExteriorColorCode;
        this.vehicleModelCode = vehicleModelCode;
        this.vin = vin;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVehicleExteriorColorCode() {
        return vehicleExteriorColorCode;
    }

    public String getVehicleModelCode() {
        return vehicleModelCode;
    }

    public String getVin() {
        return vin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVehicleExteriorColorCode(String vehicleExteriorColorCode) {
        this.vehicleExteriorColorCode = vehicleExteriorColorCode;
    }

    public void setVehicleModelCode(String vehicleModelCode) {
        this.vehicleModelCode = vehicleModelCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
