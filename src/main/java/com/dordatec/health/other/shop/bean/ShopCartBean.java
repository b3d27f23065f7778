/*
 * Holds one cart row or order item as parsed from JSON. The Parcel constructor and writeToParcel
 * move the eleven fields in one fixed order, five ints and then six strings, because a Parcel
 * carries no field names. CREATOR rebuilds an instance from a Parcel through the protected
 * constructor, so a list of rows can be unparcelled on the receiving screen.
 */
package com.dordatec.health.other.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cart row (GET_SHOP_CART) or order item; cart is the cart id, product the goods id. Parcelable
 * because the picked rows travel to the order screen in an intent.
 */
public class ShopCartBean implements Parcelable {
    private int id;
    private int cart;
    private int product;
    private int spec_value_id;
    private int quantity;
    /**
     * Price stays the text it arrived as, so any arithmetic on it needs a parse first.
     */
    private String price;
    private String name;
    private String full_name;
    private String bewrite;
    private String image;
    private String spec_name;

    public ShopCartBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added in one place but
     * not at the same position in the other makes every later value land in the wrong field.
     */
    protected ShopCartBean(Parcel in) {
        id = in.readInt();
        cart = in.readInt();
        product = in.readInt();
        spec_value_id = in.readInt();
        quantity = in.readInt();
        price = in.readString();
        name = in.readString();
        full_name = in.readString();
        bewrite = in.readString();
        image = in.readString();
        spec_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the read order of the Parcel constructor: ints id to quantity first, then the
        // strings price to spec_name.
        dest.writeInt(id);
        dest.writeInt(cart);
        dest.writeInt(product);
        dest.writeInt(spec_value_id);
        dest.writeInt(quantity);
        dest.writeString(price);
        dest.writeString(name);
        dest.writeString(full_name);
        dest.writeString(bewrite);
        dest.writeString(image);
        dest.writeString(spec_name);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * The static CREATOR is what Parcelable looks up to rebuild objects; newArray serves when an
     * array of rows is unparcelled.
     */
    public static final Creator<ShopCartBean> CREATOR = new Creator<ShopCartBean>() {
        @Override
        public ShopCartBean createFromParcel(Parcel in) {
            return new ShopCartBean(in);
        }

        @Override
        public ShopCartBean[] newArray(int size) {
            return new ShopCartBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getCart() {
        return cart;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public int getSpec_value_id() {
        return spec_value_id;
    }

    public void setSpec_value_id(int spec_value_id) {
        this.spec_value_id = spec_value_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSpec_name() {
        return spec_name;
    }
}
