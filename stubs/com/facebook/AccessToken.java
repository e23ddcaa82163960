/*
 * Stand-in for the Facebook SDK's com.facebook.AccessToken: the Facebook login of the device's account,
 * which the settings tap.account.email / tap.account.name name (see FacebookActivity). When
 * tap.account.type is "facebook" or unset, that account counts as logged in when the app starts; a
 * login through LoginManager sets the current token, LoginManager.logOut clears it. Held in memory.
 */
package com.facebook;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken implements Serializable {
    private static AccessToken current;
    /** Until the first login or logout, the settings decide whether a token is current. */
    private static boolean changed;

    private final Set<String> permissions;
    // What the stand-in Graph API answers for this token's /me (see GraphRequest).
    final String userId;
    final String name;
    final String email;
    volatile boolean revoked;

    AccessToken(String email, String name, Collection<String> permissions) {
        this.email = email;
        this.name = name;
        this.userId = String.valueOf(email.toLowerCase().hashCode() & 0x7fffffffL);
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
    }

    @Nullable
    public static synchronized AccessToken getCurrentAccessToken() {
        if (!changed) {
            changed = true;
            if (FacebookActivity.deviceAccountEmail() != null
                    && "facebook".equals(System.getProperty("tap.account.type", "facebook"))) {
                current = new AccessToken(FacebookActivity.deviceAccountEmail(), FacebookActivity.deviceAccountName(),
                        Arrays.asList("public_profile", "email"));
            }
        }
        return current;
    }

    public static synchronized void setCurrentAccessToken(@Nullable AccessToken accessToken) {
        changed = true;
        current = accessToken;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
