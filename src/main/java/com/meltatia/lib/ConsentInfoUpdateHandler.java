/*
 * Decides from the consent SDK's update result whether a consent form is needed. For a request in
 * the EEA or of unknown location, a stored personalized or non-personalized status is applied at
 * once. Any other status makes the activity build and load a consent form. Outside the EEA,
 * m_bConsented is false and ads stay personalized.
 */
package com.meltatia.lib;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentInfoUpdateHandler implements com.google.ads.consent.ConsentInfoUpdateListener{
    final MeltatiaActivity activity;
    final ConsentInformation information;
    final MeltatiaApplication application;

    ConsentInfoUpdateHandler(MeltatiaActivity activity, ConsentInformation information, MeltatiaApplication application)
    {
        this.activity = activity;
        this.information = information;
        this.application = application;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if(information.isRequestLocationInEeaOrUnknown()) {
            application.m_bConsented = true;
            // m_bConsented is true here and only means that consent rules apply, not that a choice
            // exists yet.
            switch(consentStatus) {
                case PERSONALIZED :
                    application.m_bPersonalized = true;
                    break;
                case NON_PERSONALIZED :
                    application.m_bPersonalized = false;
                    break;
                default :
                    // Both form paths return early, so m_iConsentStatus is not set to 1 here and
                    // keeps its earlier value.
                    activity.m_ConsentForm = activity.makeConsentForm();
                    if(activity.m_ConsentForm != null) {
                        activity.m_ConsentForm.load();
                        return;
                    } else {
                        // A null form shows the consent-info error dialog instead of a form.
                        activity.showErrorDialog(MeltatiaApplication.ID_ERROR_CONSENTINFO_FAILED);
                        return;
                    }
            }
        } else {
            application.m_bConsented = false;
            application.m_bPersonalized = true;
        }

        // Reached only on the direct paths: a stored choice inside the EEA, or any request outside
        // it.
        application.m_iConsentStatus = 1;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String strError) {
        // A failed update shows the same error dialog that the null-form case uses.
        activity.showErrorDialog(MeltatiaApplication.ID_ERROR_CONSENTINFO_FAILED);
    }
}
