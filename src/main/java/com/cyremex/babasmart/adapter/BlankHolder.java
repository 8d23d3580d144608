/*
 * Bare RecyclerView holder that keeps the inflated view and binds no fields of its own.
 */
package com.cyremex.babasmart.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BlankHolder extends RecyclerView.ViewHolder {

    public BlankHolder(@NonNull View itemView) {
        super(itemView);
    }
}
