/*
 * Builds and refreshes a silent download-progress notification for an app update on top of
 * BaseNotification, which supplies mBuilder and the base updateUI. During a download, updateUI is
 * called repeatedly with byte offsets to move the progress bar. A non-null file switches the
 * notification to a finished state that installs the APK when tapped.
 */
package com.garrilia.aviation.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.core.app.NotificationCompat

import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseNotification
import com.liulishuo.okdownload.core.Util

import java.io.File

/**
 * 创建应用升级通知
 */
class UpdateNotifyUtils: BaseNotification() {

    /**
     * A single id of 2000 serves as the notification id and also forms the channel id
     * "AppUpdate:2000".
     */
    private val UPDATE_App_NOTIFICATION_ID: Int = 2000

    override val notificationId: Int
        get() = UPDATE_App_NOTIFICATION_ID

    override val channelId: String
        get() = "AppUpdate:$UPDATE_App_NOTIFICATION_ID"

    override val channelName: String
        get() = "新版APP更新通知"

    override fun createNotificationChannel(channel: NotificationChannel) {
        channel.enableLights(false)
        channel.lightColor = Color.RED
        channel.enableVibration(false)
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        // Passing a null sound removes the sound while keeping the channel's current audio
        // attributes.
        channel.setSound(null, channel.audioAttributes)
    }

    override fun createNotification(builder: NotificationCompat.Builder) {
        builder.setSmallIcon(R.mipmap.ic_main)
        builder.setLargeIcon(BitmapFactory.decodeResource(App.instance.resources, R.mipmap.ic_main))
        builder.setContentTitle("新版App下载中")
        // Starts empty; updateUI fills it in once progress arrives.
        builder.setContentText("")
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_HIGH
    }

    // 更新通知
    fun updateUI(currentOffset:Long,readableTotalLength:String,totalLength:Long,speed:String, filePath: File? = null){
        // If the builder has not been created yet, this run block is skipped and nothing updates.
        mBuilder?.run{
            if (filePath==null){
                setProgress(totalLength.toInt(), currentOffset.toInt(),false)
                // Produces text such as "<current>/<total>(<speed>)", with the current offset
                // formatted by okdownload's humanReadableBytes.
                setContentText("${Util.humanReadableBytes(currentOffset,true)}/$readableTotalLength($speed)")
            } else{
                setContentTitle("新版App下载完成!")
                setContentText("请点击进行安装")
                // Tapping fires the intent that installApk builds; request code 0 is used, and
                // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
                setContentIntent(PendingIntent.getActivity(App.instance, 0, installApk(filePath, false), PendingIntent.FLAG_IMMUTABLE))
            }
            // The base updateUI runs only after the builder edits above, so it receives the new
            // title, text and progress.
            super.updateUI()
        }
    }

}
