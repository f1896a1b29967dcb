package com.meltatia.lib;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

final class SignInSuccessListener implements b.c.a.a.g.c_2<GoogleSignInAccount> {
    final MeltatiaApplication application;

    SignInSuccessListener(MeltatiaApplication application)
    {
        this.application = application;
    }

    @Override
    public void onComplete(b.c.a.a.g.g<GoogleSignInAccount> task) {
        if(task.e()) {
            application.getActivity().onSignInSucceeded(task.b());
        } else {
            application.getActivity().onSignInFailed();
        }
    }
}
