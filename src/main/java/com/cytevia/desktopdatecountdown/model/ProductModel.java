/*
 * Reply model with five String fields, each with a getter and no setter, so the app can read
 * values but not change them. price and discountPrice are text and must be parsed before any
 * arithmetic or comparison.
 */
package com.cytevia.desktopdatecountdown.model;

/** Server reply: one product (VIP package or reward). */
public class ProductModel {

    private String type;
    private String price;
    private String discountPrice;
    private String productId;
    private String storeInfo;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getStoreInfo() {
        return storeInfo;
    }
}
