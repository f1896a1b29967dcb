// Stand-in for Google Sign-In's client, over the account that GoogleSignIn keeps.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /** The Intent of the sign-in screen, whose result names the chosen account. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Silent sign-in: the signed-in account, or SIGN_IN_REQUIRED. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(account);
    }

    /** Sign-out: forgets the account. */
    public Task<Void> signOut() {
        GoogleSignIn.preferences(activity).edit().clear().apply();
        return Tasks.forResult(null);
    }
}
