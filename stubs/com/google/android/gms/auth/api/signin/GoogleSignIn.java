// Stand-in for Google Sign-In, with no server: the signed-in account's name is kept in the app's
// SharedPreferences, as the real service keeps its last account across starts.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final int SIGN_IN_CANCELLED = 12501;

    /** The application whose sign-in results arrive, set when its client is made. */
    private static Context context;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        context = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = preferences(context).getString(AccountManager.KEY_ACCOUNT_NAME, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** The account that the sign-in screen's result names; it becomes the signed-in account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));

        preferences(context).edit().putString(AccountManager.KEY_ACCOUNT_NAME, name).apply();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
