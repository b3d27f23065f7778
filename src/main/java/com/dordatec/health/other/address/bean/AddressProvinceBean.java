package com.dordatec.health.other.address.bean;

import java.io.Serializable;

/**
 * One province, city or area of the address picker; each level fills its own name and id.
 */
public class AddressProvinceBean implements Serializable {
    /**
     * Read the id and name pair that matches the picker level being shown. The pairs for the other
     * levels are not filled for that entry.
     */
    private String provinceID;
    private String province;
    private String cityID;
    private String city;
    private String areaID;
    private String area;

    public String getProvinceID() {
        return provinceID;
    }

    public String getProvince() {
        return province;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCity() {
        return city;
    }

    public String getAreaID() {
        return areaID;
    }

    public String getArea() {
        return area;
    }
}
