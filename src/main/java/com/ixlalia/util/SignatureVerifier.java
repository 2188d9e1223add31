/*
 * Checks that the app runs under its expected package name and signing certificate and throws
 * NullPointerException otherwise; a passed check is cached in verified.
 */
package com.ixlalia.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * 校验应用包名与签名
 */
public final class SignatureVerifier {

    static boolean verified = false;

    public static void verify(Activity app) {

        // Once verified, later calls skip the package manager lookup entirely.
        if (verified) {
            return;
        }

        if (!"com.ixlalia.getcolor".equals(app.getPackageName())) {
            throw new NullPointerException();
        }

        PackageManager pm = app.getPackageManager();

        try {
            PackageInfo pi = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);

            // One signature matching an expected value is enough, and the loop stops there.
            for (Signature s : pi.signatures) {
                final String sig = s.toCharsString();
                if ("".equals(sig)) {
                    verified = true;
                    break;
                } else if ("".equals(sig)) {
                    verified = true;
                    break;
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Also reached when the package lookup failed, so a lookup error throws too.
        if (!verified) {
            throw new NullPointerException();
        }
    }
}
