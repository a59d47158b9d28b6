/*
 * Flat mutable user profile: identity, role, status, avatar, contact and address fields, plus the
 * User object they came from.
 */
package app.data.entity;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.Date;

public final class UserDetails {
    public String id = "0";
    public int level;
    public String firstName;
    public String lastName;
    public String fullRoleName;
    public int status;
    public Date lastLogin;
    public String avatarUrl;
    public byte[] avatarBytes;

    public User user;
    public int age;
    public long joinedAt;

    public String email;
    public String department;
    public String jobTitle;
    public String phone;
    public String manager;
    public String location;
    public String address;
    public String city;
    public String country;
    public int postalCode;
    public boolean verified;


    public UserDetails() {
    }

    /**
     * Fills only id, first and last name, role name, user and lastLogin; every other field keeps
     * its default (zero, false or null). A null user throws NullPointerException.
     */
    public UserDetails(User user, String fullRoleName, Date lastLogin) {
        this.id = user.id;
        this.firstName = user.firstName;
        this.lastName = user.lastName;
        this.fullRoleName = fullRoleName;
        this.user = user;
        this.lastLogin = lastLogin;
    }
}
