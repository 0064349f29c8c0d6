// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the map widget, a plain widget
// holding an Amap view. initAMap makes its DJIMap and hands it to the callback; the host forwards its lifecycle.
package dji.v5.ux.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.mapkit.amap.map.AMapView
import dji.v5.ux.mapkit.core.maps.DJIMap

class MapWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    val mapView = AMapView(context)
    var map: DJIMap? = null
        private set

    init {
        addView(mapView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun initAMap(onMapReady: (DJIMap) -> Unit) {
        val ready = DJIMap(mapView.map, context)
        map = ready
        onMapReady(ready)
    }

    fun onCreate(savedInstanceState: Bundle?) = mapView.onCreate(savedInstanceState)

    fun onResume() = mapView.onResume()

    fun onPause() = mapView.onPause()

    fun onDestroy() = mapView.onDestroy()
}
