/*
 * Realm model holding one logged-in user's profile as plain fields with getters and setters. The
 * login type, gender and paid/free values are free strings, and nothing checks them.
 */
package com.dorraria.tapping.tap.pojo;

import io.realm.RealmObject;

public class LoginUser extends RealmObject {
    private int id;
    private String user_id;
    private String name;
    private String login_mail;
    /**
     * Getter and setter pass this array reference through as is, so changes to the array are
     * shared with the caller.
     */
    private byte[] user_image;
    private String login_type;
    private String gender;
    private String paidfree;

    public String getPaidfree() {
        return paidfree;
    }

    public void setPaidfree(String paidfree) {
        this.paidfree = paidfree;
    }

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public LoginUser() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin_mail() {
        return login_mail;
    }

    public void setLogin_mail(String login_mail) {
        this.login_mail = login_mail;
    }

    public byte[] getUser_image() {
        return user_image;
    }

    public void setUser_image(byte[] user_image) {
        this.user_image = user_image;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
