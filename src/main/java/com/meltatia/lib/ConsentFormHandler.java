/*
 * Handles the consent form's callbacks: it shows the form once it has loaded, and on close or
 * error it records the outcome in the shared application object. m_iConsentStatus becomes 1 after
 * a personalized or non-personalized choice, and -1 on any other status or a form error.
 */
package com.meltatia.lib;

import com.google.ads.consent.ConsentStatus;

class ConsentFormHandler extends com.google.ads.consent.ConsentFormListener {
    final MeltatiaActivity activity;
    final MeltatiaApplication application;

    ConsentFormHandler(MeltatiaActivity activity, MeltatiaApplication application)
    {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onConsentFormLoaded() {
        // This callback follows the form's load() call, so show() runs on a form that has finished
        // loading.
        activity.m_ConsentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        int iStatus = 1;
        switch(consentStatus){
            case PERSONALIZED:
                application.m_bPersonalized = true;
                break;
            case NON_PERSONALIZED:
                application.m_bPersonalized = false;
                break;
            // Any other status, such as UNKNOWN, leaves m_bPersonalized unchanged and reports -1.
            default:
                iStatus = -1;
                break;
        }
        application.m_iConsentStatus = iStatus;
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        application.m_iConsentStatus = -1;
    }
}
