// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.aircraft.megaphone;

public enum WorkMode {
    TTS, VOICE, UNKNOWN
}
