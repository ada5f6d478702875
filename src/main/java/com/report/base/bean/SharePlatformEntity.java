/*
 * Holds one share-target entry: an int pic, a display name and an int platformId. The fields are
 * public, so they can be changed directly as well as through the setters.
 */
package com.report.base.bean;

public class SharePlatformEntity {
    public int pic;
    public String name;
    public int platformId;

    public SharePlatformEntity(int pic, String name, int platformId) {
        this.pic = pic;
        this.name = name;
        this.platformId = platformId;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
