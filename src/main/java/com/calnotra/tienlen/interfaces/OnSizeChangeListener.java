/*
 * Callback receiving a view and its new width and height.
 */
package com.calnotra.tienlen.interfaces;

import android.view.View;

public interface OnSizeChangeListener {

    void onSizeChange(View v, int w, int h);
}
