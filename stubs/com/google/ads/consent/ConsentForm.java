// Stand-in for the Consent SDK's consent form: a plain dialog with a button for each offered option; the
// choice is kept in ConsentInformation, and closing it with no choice reports the status unknown.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        // The listener hears of the load at once, inside this call, whereas the Consent SDK first
        // loads its web form and reports later.
        builder.listener.onConsentFormLoaded();
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context).setMessage(builder.privacyUrl.toString());
        if (builder.personalized) dialog.setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized) dialog.setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        dialog.setOnCancelListener(d -> close(ConsentStatus.UNKNOWN)).show();
        builder.listener.onConsentFormOpened();
    }

    private void close(ConsentStatus status) {
        if (status != ConsentStatus.UNKNOWN) ConsentInformation.getInstance(builder.context).setConsentStatus(status);
        // userPrefersAdFree is always false here, since this form offers no ad-free option.
        builder.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private boolean personalized;
        private boolean nonPersonalized;
        private ConsentFormListener listener = new ConsentFormListener() { };

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
