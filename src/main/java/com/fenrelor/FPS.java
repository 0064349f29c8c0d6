package com.fenrelor;

/**
 * Counts frames between updates: update() gives the frames per second since the last reset or
 * update and starts counting again.
 */
public class FPS
{
    public synchronized void reset(long ms)
    {
        m_count = 0;
        m_fps = 0;
        m_last = ms;
    }

    public synchronized void add()
    {
        m_count++;
    }

    /**
     * With no time gone since the last update, the last value is given again.
     */
    public synchronized int update(long ms)
    {
        long d = ms-m_last;
        if(d>0)
        {
            m_fps = (int)(m_count*1000/d);
            m_count = 0;
            m_last = ms;
        }
        return m_fps;
    }

    private long m_count = 0;
    private long m_last = 0;
    private int m_fps = 0;
}
