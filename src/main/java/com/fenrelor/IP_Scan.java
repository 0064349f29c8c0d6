package com.fenrelor;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Listens for UDP datagrams on a port and passes each one to onMessage. Subclasses override that
 * to handle them.
 */
public class IP_Scan
{
    public void start(int port)
    {
        if(m_thread==null)
        {
            //  Listening port
            m_port = port;
            //  Scan loop
            m_thread = new Thread(){
                @Override
                public void run() {
                    super.run();
                    loop();
                }
            };
            m_thread.start();
        }
    }

    @SuppressWarnings("unused")
    protected void onMessage(String Ip, String Msg)
    {
        Log.w(TAG,String.format("onMessage: ip=%s msg=%s", Ip, Msg));
    }

    public void exit()
    {
        m_thread = null;
        DatagramSocket s = m_socket;
        if(s!=null)
            s.close();
    }

    private void loop()
    {
        //  Create UDP server on port: m_port
        final DatagramSocket s;

        try {
            s = new DatagramSocket(m_port);
            m_socket = s;
            // With a 1 s receive timeout, the loop rechecks m_thread at least once a second;
            // exit() also closes the socket, so receive returns and the port is freed at once.
            s.setSoTimeout(1000);
        } catch (SocketException e)
        {
            // If the bind fails, the thread ends but m_thread stays set, so start() does nothing
            // until exit().
            return;
        }

        // Datagrams longer than 1500 bytes are truncated.
        byte[] message = new byte[1500];
        DatagramPacket p = new DatagramPacket(message, message.length);

        // Captured so that exit() or a replacement thread ends this loop.
        Thread th = m_thread;

        //  Loop until "m_thread" changed or set to null
        while(th.equals(m_thread))
        {
            try
            {
                s.receive(p);
            }
            catch (IOException e1)
            {
                Log.w(TAG,e1.getLocalizedMessage());
                // Timeouts land here as IOException and simply loop back to recheck.
                continue;
            }

            //  Callback with data
            String msg = new String(message, 0, p.getLength());
            String ip = p.getAddress().getHostAddress();

            onMessage(ip,msg);
        }

        s.close();
        Log.w(TAG,"exit scan loop");
    }

    private int m_port = 10000;
    private volatile Thread m_thread = null;
    private volatile DatagramSocket m_socket = null;

    static final String TAG = "debug";
}
