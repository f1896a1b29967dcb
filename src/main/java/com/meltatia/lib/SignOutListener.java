/*
 * Calls the activity's onSignOut when the sign-out task completes; onComplete fires after both
 * success and failure, so the hook runs either way.
 */
package com.meltatia.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SignOutListener implements OnCompleteListener<Void> {
    final MeltatiaApplication application;

    SignOutListener(MeltatiaApplication application)
    {
        this.application = application;
    }

    @Override
    public void onComplete(Task<Void> task) {
        application.getActivity().onSignOut();
    }
}
