/*
 * Keeps at most one loading dialog, held in the static baseDialog field. showDialog goes through
 * createPDialog, which cancels and drops any earlier dialog before it builds a new LoadingDialog,
 * so repeated calls replace the dialog instead of stacking them. dismissDialog closes the dialog
 * and clears the field. Exceptions are printed and not rethrown.
 */
package com.cyremex.common.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.cyremex.common.R;

public class ProgressDialogUtil {

    private static ProgressDialog baseDialog;

    private static ProgressDialog createPDialog(Context mContext, String msgName,
                                                           boolean canBackCancel, boolean dark) {
        if (baseDialog != null) {
            baseDialog.cancel();
        }
        baseDialog = null;
        // With a null context, baseDialog stays null and null is returned, so showDialog shows
        // nothing.
        if (mContext == null) {
            return null;
        }
        baseDialog = new LoadingDialog(mContext, R.style.CustomDialog, msgName, canBackCancel, dark);
        return baseDialog;
    }

    public static void showDialog(Context mContext, String msgName, boolean canBackCancel) {
        try {
            ProgressDialog dialogPC = createPDialog(mContext, msgName, canBackCancel, false);
            if (dialogPC != null && !dialogPC.isShowing()) {
                if (mContext != null) {
                    dialogPC.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Context mContext, boolean canBackCancel) {
        // Uses the loading string resource as the message; mContext is dereferenced here, so it
        // must be non-null.
        showDialog(mContext, mContext.getString(R.string.loading), canBackCancel);
    }

    public static void dismissDialog() {
        try {
            if (baseDialog != null && baseDialog.isShowing()) {
                baseDialog.dismiss();
                baseDialog.cancel();
            }

            baseDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
