/*
 * Declares three nested classes with no members, so only their types tell them apart.
 */
package com.cytevia.desktopdatecountdown.beans;

public class EventBean {
    public static class VipBean {
    }

    public static class LoginEnd {

    }

    public static class OutLogin {

    }

}
