package com.calnotra.tienlen.widget.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a wheel's adapter: the items it shows and the observers (its wheels) of its data.
 */
public abstract class AbstractWheelAdapter {
    private final DataSetObservable observers = new DataSetObservable();

    public abstract int getItemsCount();

    /** The view of item index, reusing convertView when it is not null. */
    public abstract View getItem(int index, View convertView, ViewGroup parent);

    /**
     * DataSetObservable rejects null with IllegalArgumentException and a second registration of
     * the same observer with IllegalStateException.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }
}
