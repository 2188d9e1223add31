/*
 * Shows a short toast for a message and does nothing when it is null or empty; a message of only
 * whitespace is still shown.
 */
package com.ixlalia.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils  {

    public static void show2(Context ctx, String msg) {

        if (!TextUtils.isEmpty(msg)) {

            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }

    }

}
