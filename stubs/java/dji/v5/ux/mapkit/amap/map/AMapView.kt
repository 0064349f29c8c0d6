// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the Amap view a MapWidget holds;
// the project reads its Amap map.
package dji.v5.ux.mapkit.amap.map

import android.content.Context
import android.util.AttributeSet
import com.amap.api.maps.TextureMapView

class AMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureMapView(context, attrs)
