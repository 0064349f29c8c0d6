// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.network;

public interface IDJINetworkStatusListener {
    void isNetworkAvailable(boolean available);
}
