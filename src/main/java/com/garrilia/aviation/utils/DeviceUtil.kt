/*
 * Top-level helpers that read device identity, build and media-volume values, open system settings
 * screens, start APK installation through a FileProvider URI, return to the home screen and probe
 * the codec list for HEVC support. Most functions reach the platform through the App.instance
 * application context; turnToLauncher takes a context and requestInstallPermission runs on an
 * Activity. The IMEI lookup chains several fallbacks and returns an empty string when the
 * phone-state permission is missing or every source is empty. installApk depends on getUriForFile,
 * whose authority must match a provider declared as the package name plus ".fileprovider".
 */
package com.garrilia.aviation.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.garrilia.aviation.App
import com.garrilia.aviation.BuildConfig
import java.io.File

// 获取设备 IMEI

fun getDeviceIMEI(): String {
    // Without READ_PHONE_STATE none of the lookups below run and the function goes straight to the
    // empty-string return, so the android_id fallback is skipped as well.
    if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            App.instance,
            Manifest.permission.READ_PHONE_STATE
        )
    ) {
        val telephonyManager =
            App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var imei = ""
        try {
            // On API 26+ getImei(int) is called by reflection with slot 0; older releases read a
            // system property instead. An exception from either path falls through to deviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //android8.0+
                val method =
                    telephonyManager.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                imei = method.invoke(telephonyManager, 0) as String
            } else {
                imei = getSystemPropertyByReflect("ril.gsm.imei")
            }
        } catch (e: java.lang.Exception) {
            // Second attempt after the first path threw; if deviceId also throws, the value is
            // reset to empty so the android_id step below is tried.
            try {
                imei = telephonyManager.deviceId
            } catch (e: java.lang.Exception) {
                imei = ""
            }
        }
        if (!TextUtils.isEmpty(imei)) {
            // A value holding several identifiers separated by commas is cut to the first, e.g.
            // "111,222" returns "111".
            return imei.split(",")[0]
        }
        try {
            // Reached only when no IMEI was found by any of the lookups above.
            imei = Settings.System.getString(App.instance.contentResolver, "android_id")
        } catch (e: Exception) {
            imei = ""
        }
        if (!TextUtils.isEmpty(imei)) {
            return imei
        }
    }
    return ""
}



/**
 * Reads a hidden SystemProperties value by reflection with an empty default. Any reflective
 * failure is swallowed and also yields an empty string, so callers cannot tell a missing key from
 * an unavailable API.
 */
fun getSystemPropertyByReflect(key: String): String {
    try {
        val clz = Class.forName("android.os.SystemProperties")
        val getMethod = clz.getMethod("get", String::class.java, String::class.java)
        return getMethod.invoke(clz, key, "") as String
    } catch (e: java.lang.Exception) {
    }
    return ""
}

/**
 * 设备品牌
 */
fun getDeviceBrand():String {
    return Build.BRAND
}

/**
 * 设备软件名
 */
fun getDeviceName():String {
    return Build.DEVICE
}

/**
 * 设备型号
 */
fun getDeviceModel():String {
    return Build.MODEL
}


/**
 * Android 版本
 */
fun getDeviceVersion():String {
    return Build.VERSION.RELEASE
}


/**
 * 安卓设备当前媒体音量
 */
fun getDeviceCurStreamSystem():Int {
    val manager:AudioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Pair with getDeviceMaxStreamSystem to express the level as a fraction, e.g. 7 of 15.
    return manager.getStreamVolume(AudioManager.STREAM_MUSIC)
}

/**
 * 安卓设备最大媒体音量
 */
fun getDeviceMaxStreamSystem():Int {
    val manager:AudioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    return manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
}

/**
 * 安卓设备设置媒体音量
 */
fun setDeviceStreamSystem(volume:Int) {
    val manager:AudioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // volume is an index on the music stream's scale reported by getDeviceMaxStreamSystem.
    // FLAG_VIBRATE is the only flag passed, so no volume UI is requested.
    manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_VIBRATE)
}

/**
 * 判断当前系统版本是否需升级
 */
fun isNeedUpdate(newVersion: String): Boolean {
    // Compared part by part as integers against the app's version, so with 2.3.2 "2.10.0" is
    // newer; "2.3.3" gives true, "2.3.2" gives false. The input needs at least three
    // numeric dot-separated parts: fewer throws IndexOutOfBoundsException, a non-numeric part
    // throws NumberFormatException, and parts after the third are ignored.
    val localVersion = BuildConfig.VERSION_NAME
    // 分割版本号
    val localParts = localVersion.split(".")
    val otherParts = newVersion.split(".")

    // 判断逻辑
    return when {
        // 如果新版本的第一个数大于本地版本的第一个数，需要升级
        otherParts[0].toInt() > localParts[0].toInt() -> true
        // 如果第一个数相等，比较第二个数
        otherParts[0].toInt() == localParts[0].toInt() -> {
            when {
                otherParts[1].toInt() > localParts[1].toInt() -> true
                otherParts[1].toInt() == localParts[1].toInt() -> {
                    // 如果第二个数也相等，比较第三个数
                    otherParts[2].toInt() > localParts[2].toInt()
                }
                else -> false
            }
        }
        else -> false
    }
}

/**
 * Any exception while querying is printed and reported as disabled, so a false result does not by
 * itself mean the user turned notifications off.
 */
fun isNotificationEnabled(): Boolean {
    return try {
        NotificationManagerCompat.from(App.instance).areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 设置通知权限
 */
fun gotoSet() {
    val intent = Intent()
    // Both branches use the same action and differ only in extras: EXTRA_APP_PACKAGE on API 26+,
    // and the app_package/app_uid pair for older settings screens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        //android 8.0引导
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.instance.packageName)
    } else {
        //android 8.0以下
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", App.instance.packageName)
        intent.putExtra("app_uid", App.instance.applicationInfo.uid)
    }
    // NEW_TASK is needed because the activity is started from the application context, not from an
    // Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    App.instance.startActivity(intent)
}

/**
 * Opens the settings screen where the user allows this package to install unknown apps. The
 * package: URI with the app's own name scopes that screen to this app.
 */
fun Activity.requestInstallPermission() {
    val packageURI: Uri = Uri.parse("package:${App.instance.packageName}")
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI)
    // The request code 10 passed below is what onActivityResult must check for.
    // 会在 onActivityResult 中接受返回信息
    startActivityForResult(intent, 10)
}

/**
 * Convenience overload that starts the installer at once and discards the returned Intent.
 */
fun installApk(path: String) {
    installApk(File(path))
}

/**
 * Builds an ACTION_VIEW intent for the APK through a content URI. With isStartActivity false,
 * nothing is launched and the caller receives the intent to start itself.
 */
fun installApk(file: File, isStartActivity: Boolean = true): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    val data = getUriForFile(file)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    //添加这一句表示对目标应用临时授权该Uri所代表的文件
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(
        data,
        "application/vnd.android.package-archive"
    ) //如果不进行授权，此处Android7.0以上会报错
    if (isStartActivity) {
        App.instance.startActivity(intent)
    }
    return intent
}

/**
 * 构造适用于不同版本的Uri
 * @param file 源文件，需根据此文件构造Uri
 * @return 构造得到的Uri
 */
fun getUriForFile(
    file: File
): Uri {
    // FileProvider throws IllegalArgumentException if the file lies outside the paths configured
    // for the provider with this authority.
    val uri: Uri = FileProvider.getUriForFile(
        App.instance,
        App.instance.packageName + ".fileprovider",  //这里的包名要根据自己项目更改，fileprovider是固定的
        file
    )
    return uri
}


/**
 * 回到Launcher
 */
fun turnToLauncher(context: Context) {
    try {
        // First tries an explicit launcher component. If that activity cannot be started, the
        // exception leads to a plain HOME-category intent, which the system resolves to the
        // current home app.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.putExtra("GOHOME", "GOHOME")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        val cn = ComponentName("com.android.launcher", "com.android.launcher.HomeScreen")
        intent.component = cn
        context.startActivity(intent);
    } catch (e: Exception) {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startMain.addCategory(Intent.CATEGORY_HOME)
        context.startActivity(startMain);
    }
}

/**
 * Scans every codec and stops at the first encoder whose name contains lowercase "hevc". The match
 * is case-sensitive, so a name with the letters only in upper case does not count.
 */
fun isH265EncoderSupport(): Boolean {
    var isSupport = false
    val numCodecs = MediaCodecList.getCodecCount()
    for (i in 0 until numCodecs) {
        val codecInfo = MediaCodecList.getCodecInfoAt(i)
        if (!codecInfo.isEncoder) {
            continue
        }
        //根据codecInfo.isEncoder()判断编码器还是解码器
        if(codecInfo.name.contains("hevc")){
            isSupport = true
            break
        }
    }
    return isSupport
}

/**
 * 判断H265解码是否支持
 */
fun isH265DecoderSupport(): Boolean {
    // Unlike the encoder check, this ignores isEncoder and relies on the name alone. The name must
    // contain both "decoder" and "hevc", e.g. a name ending in ".hevc.decoder" matches.
    var isSupport = false
    val numCodecs = MediaCodecList.getCodecCount()
    for (i in 0 until numCodecs) {
        val codecInfo = MediaCodecList.getCodecInfoAt(i)
        //根据编解码器名称判断是否为HEVC解码器
        if(codecInfo.name.contains("decoder") && codecInfo.name.contains("hevc")) { // 解码器
            isSupport = true
            break
        }
    }
    return isSupport
}
