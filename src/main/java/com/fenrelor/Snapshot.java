package com.fenrelor;

/**
 * Still-picture capture of the composed output. The app makes one per renderer and calls nothing
 * on it.
 */
public class Snapshot
{
    public Snapshot()
    {
    }
}
