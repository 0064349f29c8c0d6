// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package com.dji.wpmzsdk.manager;

import android.content.Context;

import com.dji.wpmzsdk.common.data.KMZInfo;
import com.dji.wpmzsdk.common.data.Template;

import dji.sdk.wpmz.value.mission.WaylineMission;
import dji.sdk.wpmz.value.mission.WaylineMissionConfig;

public final class WPMZManager {
    private static final WPMZManager INSTANCE = new WPMZManager();
    private Context context;

    private WPMZManager() {
    }

    public static WPMZManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Writes the route as a KMZ at path (its folder must exist); false when the file can't be written. */
    public boolean generateKMZFile(String path, WaylineMission mission, WaylineMissionConfig missionConfig,
                                   Template template) {
        return KmzFile.write(path, mission, missionConfig, template);
    }

    /** Reads a KMZ back; a path that is no KMZ gives empty waylines and an empty mission. */
    public KMZInfo getKMZInfo(String path) {
        return new KMZInfo(KmzFile.readMission(path), KmzFile.readWaylines(path));
    }
}
