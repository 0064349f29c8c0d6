/*
 * No-argument callback signalling changed data; listeners re-read state themselves.
 */
package com.garrilia.aviation.utils.map;

public interface OnDataChangeListener {
    public void dataChange();
}
