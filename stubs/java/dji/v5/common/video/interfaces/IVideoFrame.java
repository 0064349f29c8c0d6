// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.common.video.interfaces;

public interface IVideoFrame {
    int getWidth();

    int getHeight();
}
