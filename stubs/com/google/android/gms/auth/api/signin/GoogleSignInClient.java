// Stand-in for Google Sign-In's client, over the account that GoogleSignIn keeps.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import b.c.a.a.g.g;
import com.google.android.gms.common.api.ApiException;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /** The Intent of the sign-in screen, whose result names the chosen account. */
    public Intent i() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Silent sign-in: the signed-in account, or SIGN_IN_REQUIRED. */
    public g<GoogleSignInAccount> k() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) return new g<>(null, new ApiException(GoogleSignIn.SIGN_IN_REQUIRED));
        return new g<>(account, null);
    }

    /** Sign-out: forgets the account. */
    public g<Void> j() {
        GoogleSignIn.preferences(activity).edit().clear().apply();
        return new g<>(null, null);
    }
}
