/*
 * Adds productId, remark, reward, appForm, orderId and payType to the shared request fields. Each
 * is a String with a setter and no getter. Fields that a given call does not need stay null.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the order creation and the pay parameters call. */
public class PayModel extends ParamBaseModel {

    private String productId;
    private String remark;
    private String reward;
    private String appForm;
    private String orderId;
    private String payType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setAppForm(String appForm) {
        this.appForm = appForm;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
