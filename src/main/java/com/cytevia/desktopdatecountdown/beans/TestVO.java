/*
 * Holds one string property, hello, which starts with a fixed non-null value until setHello
 * replaces it.
 */
package com.cytevia.desktopdatecountdown.beans;

public class TestVO {
    private String hello = "gewag";

    public String getHello() {
        return hello;
    }

    public void setHello(String hello) {
        this.hello = hello;
    }
}
