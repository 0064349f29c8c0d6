// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
// The library starts the network RTK service here; the simulated aircraft's RTK state comes from its data file, so
// starting is only counted.
package dji.v5.ux.accessory

object RTKStartServiceHelper {
    @JvmStatic
    var startCount = 0
        private set

    @JvmStatic
    fun startRtkService(isForce: Boolean) {
        startCount++
    }
}
