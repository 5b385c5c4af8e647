/*
 * Reply model with getters and no setters. payPrice is text, so a caller that formats or sums
 * amounts must parse it first.
 */
package com.cytevia.desktopdatecountdown.model;

/** Server reply: one supporter in the reward list. */
public class SupportMemberModel {

    private String avatar;
    private String username;
    private String payPrice;
    private String remark;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getRemark() {
        return remark;
    }
}
