package com.cytevia.desktopdatecountdown.model;

/** Server reply of the pay parameters call (Alipay order string or WeChat JSON). */
public class PayInfoModel {

    private String orderInfo;
    private String payInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
