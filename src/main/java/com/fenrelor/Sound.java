package com.fenrelor;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioRouting;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/**
 * Microphone capture. While any listener is registered, a thread records 16-bit PCM at 48 kHz
 * stereo and hands every 10 ms to the listeners twice: as ch 2 (48 kHz stereo, the HD pipe) and
 * as ch 1 (16 kHz mono, the LD pipe).
 */
public class Sound
{
    public interface RecordListener
    {
        void onRecord(int ch, ByteBuffer data, long timestamp_ms);
        void onRecordDeviceChanged();
    }

    public void addListener(RecordListener l)
    {
        synchronized (m_listeners)
        {
            if(m_listeners.contains(l)) return;
            m_listeners.add(l);
            if(m_thread==null)
            {
                m_thread = new Thread(this::capture, "Sound");
                m_thread.start();
            }
        }
    }

    /**
     * Capture stops with the last listener.
     */
    public void removeListener(RecordListener l)
    {
        Thread t = null;
        synchronized (m_listeners)
        {
            m_listeners.remove(l);
            if(m_listeners.isEmpty())
            {
                t = m_thread;
                m_thread = null;
            }
        }
        if(t!=null && t!=Thread.currentThread())
        {
            try{t.join(500);}catch (InterruptedException ignored){}
        }
    }

    private static final int RATE = 48000;
    private static final int FRAMES = RATE/100;     //  10 ms

    private void capture()
    {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        AudioRecord rec = null;
        try
        {
            int min = AudioRecord.getMinBufferSize(RATE,AudioFormat.CHANNEL_IN_STEREO,AudioFormat.ENCODING_PCM_16BIT);
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC,RATE,AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,Math.max(min,FRAMES*4*4));
            rec.addOnRoutingChangedListener((AudioRouting.OnRoutingChangedListener) r -> deviceChanged(),null);
            rec.startRecording();

            byte[] pcm = new byte[FRAMES*4];
            long start_ms = LiveSdk.clock_ms();
            long start_ns = System.nanoTime();
            long frames = 0;
            while(m_thread==Thread.currentThread())
            {
                int n = rec.read(pcm,0,pcm.length);
                if(n<0)
                {
                    Log.e(TAG,"read: "+n);
                    break;
                }
                //  Timestamps follow the samples read
                long ts = start_ms+frames*1000/RATE;
                frames += n/4;
                dispatch(2,ByteBuffer.wrap(pcm.clone(),0,n),ts);
                dispatch(1,downmix(pcm,n),ts);

                // A read that comes back ahead of the samples' time (nothing blocked it) waits out
                // the difference, so capture never runs faster than real time.
                long ahead = frames*1000/RATE-(System.nanoTime()-start_ns)/1000000;
                if(ahead>0) Thread.sleep(ahead);
            }
        }
        catch (Exception e)
        {
            //  No microphone or no RECORD_AUDIO permission
            Log.e(TAG,"capture",e);
        }
        finally
        {
            if(rec!=null) rec.release();
        }
    }

    /**
     * 48 kHz stereo to 16 kHz mono: each output sample is the mean of 3 frames of both channels.
     */
    private static ByteBuffer downmix(byte[] pcm,int n)
    {
        ShortBuffer in = ByteBuffer.wrap(pcm,0,n).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int count = in.remaining()/6;
        ByteBuffer mono = ByteBuffer.allocate(count*2).order(ByteOrder.LITTLE_ENDIAN);
        for(int i=0;i!=count;i++)
        {
            int sum = 0;
            for(int k=0;k!=6;k++) sum += in.get();
            mono.putShort((short)(sum/6));
        }
        mono.flip();
        return mono;
    }

    private ArrayList<RecordListener> listeners()
    {
        synchronized (m_listeners)
        {
            return new ArrayList<>(m_listeners);
        }
    }

    private void dispatch(int ch,ByteBuffer data,long ts)
    {
        for(RecordListener l : listeners())
        {
            l.onRecord(ch,data.duplicate(),ts);
        }
    }

    private void deviceChanged()
    {
        for(RecordListener l : listeners())
        {
            l.onRecordDeviceChanged();
        }
    }

    private static final String TAG = "Sound";
    private final ArrayList<RecordListener> m_listeners = new ArrayList<>();
    private volatile Thread m_thread;
}
