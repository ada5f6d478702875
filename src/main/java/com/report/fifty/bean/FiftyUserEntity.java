/*
 * Mutable holder for six strings about a user and their vehicle: avatar, nickname, uuid, exterior
 * colour code, model code and vin. The constructor takes all six, and each has a plain getter and
 * setter. No value is checked, so any field may be null or empty.
 */
package com.report.fifty.bean;

public class FiftyUserEntity {

    private String avatar;
    private String nickname;
    private String uuid;
    private String vehicleExteriorColorCode;
    private String vehicleModelCode;
    private String vin;

    /**
     * All six parameters are Strings in the order the fields are declared. Passing two in swapped
     * order, such as uuid and vin, still compiles and silently stores them in the wrong fields.
     */
    public FiftyUserEntity(String avatar, String nickname, String uuid, String vehicleExteriorColorCode, String vehicleModelCode, String vin) {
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
