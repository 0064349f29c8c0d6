/*
 * Sends one UDP message as a broadcast about every 255 ms on a background thread until exit is
 * called. start creates a Loop only when none is running. The Loop sends to the address from
 * getAddress while m_thread still refers to it. exit wakes the Loop from its wait and clears
 * m_thread, so the next loop test ends it and closes the socket. A later start can then create a
 * new Loop.
 */
package com.fenrelor;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class IP_Broadcast
{
    public IP_Broadcast(Context context)
    {
        m_context = context;
    }
    public void start(int port, String msg)
    {
        if(m_thread==null)
        {
            m_thread = new Loop(port,msg);
            m_thread.start();
        }
    }

    public void exit()
    {
        if(m_thread!=null)
        {
            synchronized(m_thread)
            {
                m_thread.notify();
            }
            m_thread = null;
        }
    }

    public static InetAddress getAddress(Context context)
    {
        //  Broadcast server ip address
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        // Missing DHCP info or an address of 0 falls through to the limited broadcast address
        // 255.255.255.255.
        if(dhcp!=null && dhcp.ipAddress!=0)
        {
            // Calculate the broadcast address
            int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
            if(broadcast!=0)
            {
                byte[] quads = new byte[4];
                for (int k = 0; k < 4; k++)
                {
                    quads[k] = (byte) (broadcast >> (k * 8));
                }

                try
                {
                    return InetAddress.getByAddress(quads);
                }catch(UnknownHostException ignored){}
            }
        }

        //  Broadcast to ALL interfaces
        try
        {
            return InetAddress.getByName("255.255.255.255");
        }catch(UnknownHostException ignored){}

        // Null only if even the limited broadcast lookup fails.
        return null;
    }



    class Loop extends Thread
    {
        public Loop(int port, String msg)
        {
            m_port = port;
            m_message = msg;
        }
        @Override
        public void run() {

            super.run();

            //  Broadcast at UDP port
            DatagramSocket server;

            try
            {
                server = new DatagramSocket();
                // Broadcast permission is required to send to these addresses. If the socket
                // cannot be created, the thread ends without sending.
                server.setBroadcast(true);
            }
            catch (SocketException ignored)
            {
                return;
            }

            byte[] data = m_message.getBytes();
            // The address is resolved once, so a network change takes effect only after a new
            // start.
            DatagramPacket dp = new DatagramPacket(data, data.length, getAddress(m_context),m_port);

            //  Send repeatedly until stopped
            while(equals(m_thread))
            {
                try
                {
                    server.send(dp);
                }
                catch(Exception e)
                {
                    Log.w(TAG,e.getLocalizedMessage());
                }
                try
                {
                    synchronized (this)
                    {
                        // The wait paces the sends. A notify from exit cuts it short, and a notify
                        // missed outside the wait still ends the loop within 255 ms.
                        wait(255);
                    }
                }
                catch(Exception e)
                {
                    Log.w(TAG,e.getLocalizedMessage());
                }
            }
            server.close();
            Log.w(TAG,"broadcast thread exit ");
        }
        final int m_port;
        final String m_message;
    }

    private final Context m_context;
    private volatile Thread m_thread = null;

    static final String TAG = "debug";
}
