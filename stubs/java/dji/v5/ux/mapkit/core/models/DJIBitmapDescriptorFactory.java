// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.mapkit.core.models;

import android.graphics.Bitmap;
import android.view.View;
import com.amap.api.maps.model.BitmapDescriptorFactory;

public final class DJIBitmapDescriptorFactory {
    private DJIBitmapDescriptorFactory() {
    }

    public static DJIBitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new DJIBitmapDescriptor(null, bitmap);
    }

    public static DJIBitmapDescriptor fromView(View view) {
        return new DJIBitmapDescriptor(BitmapDescriptorFactory.fromView(view), null);
    }

    public static DJIBitmapDescriptor fromResource(int resourceId) {
        return new DJIBitmapDescriptor(BitmapDescriptorFactory.fromResource(resourceId), null);
    }
}
