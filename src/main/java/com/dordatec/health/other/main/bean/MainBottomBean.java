/*
 * Describes one bottom-bar tab: its type, title, selected and unselected colors and images, an
 * image-only resource, and an unread message count. The constructors fill growing subsets of these
 * fields and leave the rest at 0 or null. A tab built with the two-argument form therefore has no
 * title and no images. MainBottomAdapter reads the title, the two images and the count, and
 * changes the count through setMessage.
 */
package com.dordatec.health.other.main.bean;

/**
 * app底部的Bean
 */
public class MainBottomBean {

    private int type;//展示类型

    private String title; //展示标题

    private int selector_color; //选中展示颜色

    private int un_selector_color; //没有选中颜色

    /**
     * These are drawable resource ids that MainBottomAdapter passes straight to setImageResource.
     * The 0 left by a shorter constructor is not a real resource id.
     */
    private int selector_image; //选中展示图片

    private int un_selector_image; //没有选中图片

    private int only_image;//仅仅展示图片

    /**
     * Drives the adapter's badge: 0 hides it, and values above 99 show as "99+".
     */
    private int message;//消息数量


    public MainBottomBean() {
    }

    /**
     * Image-only form. It leaves title null and both tab images at 0.
     */
    public MainBottomBean(int type, int only_image) {
        this.type = type;
        this.only_image = only_image;
    }

    public MainBottomBean(int type, String title, int selector_color, int un_selector_color) {
        this.type = type;
        this.title = title;
        this.selector_color = selector_color;
        this.un_selector_color = un_selector_color;
    }

    public MainBottomBean(int type, String title, int selector_color, int un_selector_color, int selector_image, int un_selector_image) {
        this.type = type;
        this.title = title;
        this.selector_color = selector_color;
        this.un_selector_color = un_selector_color;
        this.selector_image = selector_image;
        this.un_selector_image = un_selector_image;
    }

    /**
     * The only constructor that sets the badge count. The others leave it at 0, which hides the
     * badge.
     */
    public MainBottomBean(int type, String title, int selector_color, int un_selector_color, int selector_image, int un_selector_image, int message) {
        this.type = type;
        this.title = title;
        this.selector_color = selector_color;
        this.un_selector_color = un_selector_color;
        this.selector_image = selector_image;
        this.un_selector_image = un_selector_image;
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

    /**
     * Plain assignment. The change shows only after a rebind, which MainBottomAdapter.setMessage
     * triggers with notifyItemChanged.
     */
    public void setMessage(int message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelector_color() {
        return selector_color;
    }

    public void setSelector_color(int selector_color) {
        this.selector_color = selector_color;
    }

    public int getUn_selector_color() {
        return un_selector_color;
    }

    public void setUn_selector_color(int un_selector_color) {
        this.un_selector_color = un_selector_color;
    }

    public int getSelector_image() {
        return selector_image;
    }

    public void setSelector_image(int selector_image) {
        this.selector_image = selector_image;
    }

    public int getUn_selector_image() {
        return un_selector_image;
    }

    public void setUn_selector_image(int un_selector_image) {
        this.un_selector_image = un_selector_image;
    }

    public int getOnly_image() {
        return only_image;
    }

    public void setOnly_image(int only_image) {
        this.only_image = only_image;
    }
}
