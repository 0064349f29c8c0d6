// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.video.channel;

public enum VideoChannelType {
    PRIMARY_STREAM_CHANNEL, SECONDARY_STREAM_CHANNEL, EXTENDED_STREAM_CHANNEL
}
