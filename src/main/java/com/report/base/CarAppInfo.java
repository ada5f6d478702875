/*
 * Mutable bean with two string fields, both null until set, which are read and written only
 * through its accessors.
 */
package com.report.base;

/**
 * The token request's JSON body: the car's VIN as username and its UUID as password.
 */
public class CarAppInfo {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
