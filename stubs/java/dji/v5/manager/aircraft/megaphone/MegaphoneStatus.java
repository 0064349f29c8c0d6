// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.megaphone;

public enum MegaphoneStatus {
    IDLE, IN_TRANSMISSION, PLAYING, IN_EXCEPTION, TTS_IN_CONVERSION, UNKNOWN
}
