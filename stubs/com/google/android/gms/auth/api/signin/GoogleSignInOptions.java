// Stand-in for Google Sign-In's options; only the games options are offered.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** The options for signing in to game services. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        private final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
        }

        /** Builds the options. */
        public GoogleSignInOptions build() {
            return options;
        }
    }
}
