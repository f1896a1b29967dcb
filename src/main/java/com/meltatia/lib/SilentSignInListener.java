/*
 * Routes the result of a Google sign-in task to the application's current activity. A successful
 * task hands its account to onSignInSucceeded, and any other outcome calls onSignInFailed.
 */
package com.meltatia.lib;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SilentSignInListener implements OnCompleteListener<GoogleSignInAccount> {
    final MeltatiaApplication application;

    SilentSignInListener(MeltatiaApplication application)
    {
        this.application = application;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        if(task.isSuccessful()) {
            application.getActivity().onSignInSucceeded(task.getResult());
        } else {
            application.getActivity().onSignInFailed();
        }
    }
}
