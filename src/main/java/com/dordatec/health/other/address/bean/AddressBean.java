/*
 * Serializable holder for one address, so it can travel in an Intent or Bundle. Apart from state,
 * no setter or constructor fills its fields, so they come only from the data the bean is built
 * from.
 */
package com.dordatec.health.other.address.bean;

import java.io.Serializable;

/**
 * One delivery address of the shop member; province, city and area hold "id,name".
 */
public class AddressBean implements Serializable {
    private int id;
    private String cnee;
    private String tel;
    private String province;
    private String city;
    private String area;
    private String address;
    private int state;

    public int getId() {
        return id;
    }

    public String getCnee() {
        return cnee;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
