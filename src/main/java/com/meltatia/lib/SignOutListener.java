package com.meltatia.lib;

final class SignOutListener implements b.c.a.a.g.c_2<Void> {
    final MeltatiaApplication application;

    SignOutListener(MeltatiaApplication application)
    {
        this.application = application;
    }

    @Override
    public void onComplete(b.c.a.a.g.g<Void> task) {
        // onSignOut runs whatever the outcome; the task result is not inspected.
        application.getActivity().onSignOut();
    }
}
