/*
 * Plain holder of public user fields, with no logic or checks.
 */
package com.dorraria.tapping.tap.pojo;

public class UserDetails {
    public String id;
    public String name;
    public String email;
    public String deviceType;
    public String imageUrl;
    public String pnId;
}
