/*
 * Shares a subject and text as plain text through a chooser. It finds the apps that handle
 * ACTION_SEND, sorts them by display name, and builds one explicit, labeled intent for each so the
 * chooser lists them directly. If no app is found, it falls back to a plain chooser over the
 * generic intent. Any exception is caught, so a failed share does nothing.
 */
package com.meltatia.lib;

import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ShareUrlTask implements Runnable {
    final String subject;
    final String text;
    final MeltatiaApplication application;

    ShareUrlTask(String subject, String text, MeltatiaApplication application)
    {
        this.subject = subject;
        this.text = text;
        this.application = application;
    }

    public void run() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The default text puts the subject before the text with a space; subject "Hi" and
            // text "abc" give "Hi abc".
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject + " " + text);

            PackageManager packageManager = application.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if(activities.isEmpty()) {
                application.getActivity().startActivity(Intent.createChooser(shareIntent, "共有"));
            } else {
                List<LabeledIntent> intentList = new ArrayList<>();
                // Sorting first fixes the order in which the labeled intents appear in the
                // chooser.
                Collections.sort(activities, new ResolveInfo.DisplayNameComparator(application.getPackageManager()));
                for(ResolveInfo resInfo : activities){
                    Intent service_intent = new Intent(shareIntent);
                    String packageName = resInfo.activityInfo.packageName;
                    if(packageName.equals("com.facebook.katana")) {
                        // This package gets the text alone without the subject; the next named
                        // package keeps the same subject-plus-text as the default.
                        service_intent.putExtra(Intent.EXTRA_TEXT, text);
                    } else if(packageName.equals("com.twitter.android")) {
                        service_intent.putExtra(Intent.EXTRA_TEXT, subject + " " + text);
                    }
                    // setClassName makes each copy target exactly that app's activity, so choosing
                    // it skips any further resolution.
                    service_intent.setClassName(packageName, resInfo.activityInfo.name);
                    intentList.add(new LabeledIntent(service_intent, packageName, resInfo.loadLabel(packageManager), resInfo.icon));
                }

                // The chooser needs one base intent, so the last sorted entry is removed and used
                // as the base, and the rest go in EXTRA_INITIAL_INTENTS; with three apps, the
                // third is the base and the first two are initial intents.
                Intent chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1), "共有");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));
                application.getActivity().startActivity(chooserIntent);
            }
        } catch(Exception ex) {
        }
    }
}
