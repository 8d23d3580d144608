/*
 * Builds the status view that the Gloading library shows for loading states, reusing the offered
 * view when it is already a GlobalLoadingStatusView.
 */
package com.cyremex.babasmart.adapter;

import android.view.View;

import com.cyremex.babasmart.view.GlobalLoadingStatusView;
import com.billy.android.loading.Gloading;

public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView statusView = null;
        // A convertView of any other type is ignored, and a new status view is created with the
        // holder's retry task.
        if (convertView != null && (convertView instanceof GlobalLoadingStatusView)) {
            statusView = (GlobalLoadingStatusView) convertView;
        }
        if (statusView == null) {
            statusView = new GlobalLoadingStatusView(holder.getContext(),
                    holder.getRetryTask());
        }
        statusView.setStatus(status);
        Object data = holder.getData();
        statusView.setMsgViewVisibility(true);
        // Integer data is passed through as the load source and any other non-null data sets 100,
        // while null data leaves the view's load source as it was.
        if (data != null) {
            if (data instanceof Integer) {
                statusView.setLoadFrom((int) data);
            } else {
                statusView.setLoadFrom(100);
            }
        }
        return statusView;
    }
}
