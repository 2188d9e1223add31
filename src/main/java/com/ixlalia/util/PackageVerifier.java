/*
 * Throws NullPointerException unless the running application's package name equals the expected
 * literal.
 */
package com.ixlalia.util;

import com.ixlalia.app.ShareApplication;

public final class PackageVerifier {
    public static void verifyPackage() {
        if (!"com.ixlalia.getcolor".equals(ShareApplication.getInstance().getPackageName())) {
            throw new NullPointerException();
        }
    }
}
