/*
 * Holds one discount-coupon entry as plain mutable fields, each with a matching getter and setter.
 * No method validates, converts or derives anything, so each getter returns what the last setter
 * stored. If no setter was called, it returns the field default: 0 for the ints and null for the
 * rest.
 */
package com.dordatec.health.other.more.bean;

import com.dordatec.health.other.base.BaseBean;

public class CardTicketItemBean extends BaseBean {

    /**
     * id, discounts and isUsable are primitives, so an unset value reads as 0, never null.
     */
    private int id;
    private int discounts;
    private String userId;
    private String discountCoupon;
    private String discountCouponName;
    private String discountsShopId;
    /**
     * full, subtract and money are kept as strings, so any arithmetic on them must parse them
     * first.
     */
    private String full;
    private String subtract;
    /**
     * addTime and expirationTime are stored as unparsed strings; no date format is enforced here.
     */
    private String addTime;
    private String expirationTime;
    /**
     * validDay is typed Object, so callers must check its runtime type, and allow for null, before
     * using it.
     */
    private Object validDay;
    private String discountsType;
    private String employType;
    private String money;
    /**
     * isUsable is an int rather than a boolean; nothing in this class defines which values mean
     * usable.
     */
    private int isUsable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDiscounts() {
        return discounts;
    }

    public void setDiscounts(int discounts) {
        this.discounts = discounts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(String discountCoupon) {
        this.discountCoupon = discountCoupon;
    }

    public String getDiscountCouponName() {
        return discountCouponName;
    }

    public void setDiscountCouponName(String discountCouponName) {
        this.discountCouponName = discountCouponName;
    }

    public String getDiscountsShopId() {
        return discountsShopId;
    }

    public void setDiscountsShopId(String discountsShopId) {
        this.discountsShopId = discountsShopId;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Object getValidDay() {
        return validDay;
    }

    public void setValidDay(Object validDay) {
        this.validDay = validDay;
    }

    public String getDiscountsType() {
        return discountsType;
    }

    public void setDiscountsType(String discountsType) {
        this.discountsType = discountsType;
    }

    public String getEmployType() {
        return employType;
    }

    public void setEmployType(String employType) {
        this.employType = employType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(int isUsable) {
        this.isUsable = isUsable;
    }
}
