// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a marker icon, made into the map's
// own icon when the marker is added (a bitmap needs the map's context for that).
package dji.v5.ux.mapkit.core.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;

public class DJIBitmapDescriptor {
    private final BitmapDescriptor descriptor;
    private final Bitmap bitmap;

    DJIBitmapDescriptor(BitmapDescriptor descriptor, Bitmap bitmap) {
        this.descriptor = descriptor;
        this.bitmap = bitmap;
    }

    public BitmapDescriptor toAmap(Context context) {
        if (descriptor != null) return descriptor;
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        return BitmapDescriptorFactory.fromView(view);
    }
}
