/*
 * Shows a still image as a player source. create decodes the file and returns null when decoding
 * fails. The constructor posts MSG_CREATE so the GL_Bitmap is built and given to the parent on the
 * SDK looper thread, and release posts MSG_DESTROY, which frees it there and hands the parent
 * null. Both go through one handler, so they run in posting order.
 */
package com.fenrelor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class Source_Image implements LiveSdk.COM, Handler.Callback
{
    private final Player m_parent;
    private GL_Bitmap m_bitmap;
    private final Handler m_handler;
    final int MSG_CREATE = 1;
    final int MSG_DESTROY = 2;

    Source_Image(Player parent, Bitmap bitmap)
    {
        m_parent = parent;
        m_handler = new Handler(LiveSdk.instance.get_looper().get(), this);
        m_handler.sendMessage(m_handler.obtainMessage(MSG_CREATE, bitmap));
    }
    
    static Source_Image create(Player player, String path)
    {
        Bitmap bitmap;
        bitmap = BitmapFactory.decodeFile(path);
        if(bitmap == null)
            return null;
        
        return new Source_Image(player, bitmap);
    }

    @Override
    public void release() 
    {
        try
        {
            m_handler.sendEmptyMessage(MSG_DESTROY);
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) 
    {
        if(msg.what == MSG_CREATE) 
        {
            m_bitmap = new GL_Bitmap((Bitmap) msg.obj);
            m_parent.on_update(m_bitmap);
        }
        else if(msg.what == MSG_DESTROY)
        {
            // The parent is told only when a bitmap was built.
            if(m_bitmap != null)
            {
                m_bitmap.release();
                m_bitmap = null;
                m_parent.on_update(null);
            }
        }

        return true;
    }
}
