/*
 * Read-only user record holding id, phone, username, nickname and token as strings, exposed
 * through getters and printed whole by toString; no setters or constructor are declared here.
 */
package com.app.lezhuanjianzhi.models;

/**
 * 用户信息
 */
public class UserModel {
    private String id;
    private String phone;
    private String username;
    private String nickname;
    private String token;

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null prints as 'null' and an empty
        // value as ''.
        return "UserModel{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }
}
