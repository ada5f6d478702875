/*
 * Mutable holder for five user strings: nickname, uuid, vin, carType and avatar. Each field has
 * one getter and one setter, nothing is validated, and any field may be null.
 */
package com.report.base.bean;

public class ArcUserEntity {

        private String nickname, uuid, vin, carType, avatar;

        /**
         * The arguments come in the order carType, avatar, nickname, uuid, vin, which differs from
         * the field order, so callers must follow this signature.
         */
        public ArcUserEntity(String carType, String avatar, String nickname, String uuid, String vin) {
            this.carType = carType;
            this.avatar = avatar;
            this.nickname = nickname;
            this.uuid = uuid;
            this.vin = vin;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCarType() {
            return carType;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVin() {
            return vin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
