/*
 * Wraps one AMap MapView behind a lazily created shared instance. A screen calls
 * getMapManager().setMapView, then buildMap, and forwards its lifecycle through onResume, onPause,
 * onSaveInstanceState and onDestroy. initMap configures the map once and installs SDK listeners
 * that pass events to whichever callbacks the setters supplied, so callbacks can change without
 * touching the map. The location listener keeps myLatLng current, and camera moves check it
 * together with the isAutoAnimateCamera flag. The other methods draw polylines, polygons, markers
 * and ground overlays on the same map and do distance, area and heading arithmetic on coordinates.
 */
package com.garrilia.aviation.utils.map;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.garrilia.aviation.App;
import com.garrilia.aviation.R;
import com.garrilia.aviation.databinding.DroneStartPointMarkerBinding;
import com.garrilia.aviation.utils.UIUtilKt;

import java.util.ArrayList;
import java.util.List;

import me.hgj.jetpackmvvm.util.LogUtils;

public class MapCreateManager {
    private static final String TAG = "MapCreateManager";
    /**
     * Latest fix reported by the location listener. It stays null until the first non-null
     * location arrives and is cleared in onDestroy. The camera helpers that need it do nothing
     * while it is null.
     */
    private LatLng myLatLng;
    /**
     * Fill of the location accuracy circle: blue at alpha 10 of 255, so nearly transparent, while
     * the stroke below uses alpha 180.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Starting camera target that initMap uses at zoom 16, before any location fix exists.
     */
    LatLonPoint centerLatLng = new LatLonPoint(27.259653, 111.541440);

    private MapView textureMapView;
    private AMap aMap;
    private AMap.OnMarkerClickListener onMarkerClickListener;
    private AMap.OnMapClickListener onMapClickListener;
    private AMap.OnMarkerDragListener onMarkerDragListener;
    private AMap.OnInfoWindowClickListener infoWindowClickListener;
    /**
     * The wrappers installed in initMap read these callbacks when each event fires, so a setter
     * may run before or after buildMap, and any of them may be null.
     */
    private AMap.OnMyLocationChangeListener onMyLocationChangeListener;

    public LatLng getMyLatLng() {
        return myLatLng;
    }

    /**
     * Created with the application instance when the manager is constructed. latLngGpsToGDLatLng
     * builds a replacement only if this public field has been set to null.
     */
    public CoordinateConverter converter = new CoordinateConverter(App.Companion.getInstance());

    public void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    public void setOnMapClickListener(AMap.OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public void setInfoWindowClickListener(AMap.OnInfoWindowClickListener infoWindowClickListener) {
        this.infoWindowClickListener = infoWindowClickListener;
    }

    public void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener onMyLocationChangeListener) {
        this.onMyLocationChangeListener = onMyLocationChangeListener;
    }

    public void setOnMarkerDragListener(AMap.OnMarkerDragListener onMarkerDragListener) {
        this.onMarkerDragListener = onMarkerDragListener;
    }

    public AMap getaMap() {
        // Returns null until setMapView supplies a view; otherwise it fetches the map once and
        // caches it in aMap.
        if (textureMapView == null) return null;
        if (aMap == null)
            aMap = textureMapView.getMap();
        return aMap;
    }

    /**
     * Sums the distances between consecutive points and truncates each segment to an int before
     * adding it. For example, three points with segments of 10.7 and 20.9 give 10 + 20 = 30. Null,
     * empty and single-point lists give 0.
     */
    public int getLatLngsLengh(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.size() <= 1) return 0;
        int sum = 0;
        for (int i = 0; i < latLngList.size() - 1; i++) {
            sum += (int) MapCalculationLogLatDistance.getDistanceTwoMi(
                    latLngList.get(i).longitude,
                    latLngList.get(i).latitude,
                    latLngList.get(i + 1).longitude,
                    latLngList.get(i + 1).latitude);
        }
        return sum;
    }

    private static MapCreateManager mapCreateManager;

    /**
     * Lazily creates the shared instance. Because onDestroy nulls the static field, the first call
     * after a destroy returns a fresh manager with no view.
     */
    public static MapCreateManager getMapManager() {
        if (mapCreateManager == null)
            mapCreateManager = new MapCreateManager();
        return mapCreateManager;
    }

    private Context mContext;

    /**
     * Stores the context and view, then returns the static instance so calls can be chained off
     * getMapManager().
     */
    public MapCreateManager setMapView(Context context, MapView mapView) {
        mContext = context;
        textureMapView = mapView;
        return mapCreateManager;
    }

    /**
     * The view's onCreate has to run before initMap fetches and configures the map. setMapView
     * must already have supplied the view, or the view is null here.
     */
    public void buildMap(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        initMap();
    }

    public void onCreate(Bundle savedInstanceState) {
        textureMapView.onCreate(savedInstanceState);
    }

    /**
     * Does nothing until initMap has run, and again after onDestroy, because aMap is null then.
     */
    public void moveToZoom(LatLng latLng, float zoomSize) {
        if (aMap != null)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomSize));
    }

    private void initMap() {
        // Takes the map straight from the view, replacing any map that getaMap cached earlier.
        aMap = textureMapView.getMap();
        aMap.setMyLocationEnabled(true);
        // Opens at centerLatLng because no fix exists yet; the location listener below fills
        // myLatLng later.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.getLatitude(), centerLatLng.getLongitude()), 16.0f));
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Must run after aMap is assigned above, because setupLocationStyle dereferences it.
        setupLocationStyle();

        //当地图中心位置改变时调用
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only logs the settled zoom level; no state changes when the camera stops moving.
                LogUtils.INSTANCE.warnInfo("tests", "当前地图缩放级别: " + cameraPosition.zoom);
            }
        });

        //关闭实时交通
        aMap.setTrafficEnabled(false);
        // Installed once; it forwards to the current onMarkerDragListener. Drag events come only
        // from draggable markers, such as those made by addMarker2 and addMarker3.
        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragStart(marker);

            }

            @Override
            public void onMarkerDrag(Marker marker) {
                if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDrag(marker);

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragEnd(marker);
            }
        });

        //点击marker
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (onMarkerClickListener != null) onMarkerClickListener.onMarkerClick(marker);
                // Returns true even when no callback is set, so every marker click is reported as
                // handled here.
                return true;
            }
        });

        //触摸地图
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                LogUtils.INSTANCE.warnInfo("地图", "=======================滑动======================");
                // Only the finger-lift event acts. It re-enables scroll gestures through the
                // singleton, so scrolling disabled elsewhere stays off only until the current
                // touch ends.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    //没有实现拦截
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //放开拦截
                    MapCreateManager.getMapManager().getaMap().getUiSettings().setScrollGesturesEnabled(true);
                } else {
                    motionEvent.getAction();
                }
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
            }
        });

        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(final Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (infoWindowClickListener != null)
                    infoWindowClickListener.onInfoWindowClick(marker);
            }
        });

        // Applied after the listeners. The location button is disabled again here, together with
        // the zoom controls, scale bar, rotation and tilt.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示,非必需设置。
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomPosition(2);
        uiSettings.setScaleControlsEnabled(false);                       //隐藏比例尺
        uiSettings.setRotateGesturesEnabled(false);                      //禁止旋转
        uiSettings.setTiltGesturesEnabled(false);                        //禁止倾斜
        uiSettings.setLogoBottomMargin(-57);                             //隐藏logo
        uiSettings.setLogoLeftMargin(-57);                               //隐藏logo

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A null location is still passed to the callback below, so a registered listener
                // must handle null.
                if (location != null) {
                    Log.e("amap", "onMyLocationChange " + "定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                    // Updated before the callback runs, so the callback can already read the new
                    // position through getMyLatLng.
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    Bundle bundle = location.getExtras();
                    if (bundle != null) {
                        // Reads the SDK's location extras. A missing key gives 0 for the int
                        // values and null for errorInfo, as Bundle does.
                        int errorCode = bundle.getInt("errorCode");
                        String errorInfo = bundle.getString("errorInfo");
                        // 定位类型，可能为GPS WIFI等
                        int locationType = bundle.getInt("locationType");

                        Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                    } else {
                        Log.e("amap", "定位信息， bundle is null ");

                    }
                } else {
                    Log.e("amap", "定位失败");
                }
                if (onMyLocationChangeListener != null) {
                    onMyLocationChangeListener.onMyLocationChange(location);
                }
            }
        });


    }

    /**
     * Needs aMap to be non-null, so it works only after initMap has run. Updates are requested
     * every 5000 ms. The style is applied once before the location type is set and again after it.
     */
    public void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        myLocationStyle.interval(5000);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位的类型
        myLocationStyle = myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 在activity onSaveInstanceState的时候调用
     *
     * @param bundle bundle
     */
    public void onSaveInstanceState(Bundle bundle) {
        // Null-safe, so it can still be called after onDestroy has cleared the view.
        if (textureMapView != null) {
            textureMapView.onSaveInstanceState(bundle);
        }

    }

    /**
     * 在activity的onDestroy的时候调用
     */
    public void onDestroy() {
        // Destroys the view, then clears the map, the last fix, the callbacks and the static
        // singleton. Calls through an old reference then find aMap null, and getMapManager builds
        // a new instance.
        if (null != textureMapView) {
            textureMapView.onDestroy();
            textureMapView = null;
        }
        aMap = null;
        mapCreateManager = null;
        myLatLng = null;
        onMapClickListener = null;
        onMarkerClickListener = null;
        onMyLocationChangeListener = null;
        infoWindowClickListener = null;
    }

    /**
     * 绘制航线规划
     *
     * @param latLngs 航线经纬度
     */
    public Polyline drawLine(List<LatLng> latLngs) {
        // The list-based polyline helpers down to drawLineRed dereference aMap without a check, so
        // they need initMap to have run. This one draws a 5 px blue gradient line through the
        // points in list order.
        return aMap.addPolyline(new PolylineOptions().
                color(Color.BLUE).addAll(latLngs).useGradient(true).width(5));
    }

    /**
     * Same as drawLine(List) but 10 px wide and red.
     */
    public Polyline drawLineBlackGray(List<LatLng> latLngs) {
        return aMap.addPolyline(new PolylineOptions().
                color(Color.RED).addAll(latLngs).useGradient(true).width(10));
    }

    public Polyline drawLineBlackGreen(List<LatLng> latLngs) {
        return aMap.addPolyline(new PolylineOptions().
                color(Color.BLUE).addAll(latLngs).useGradient(true).width(10));
    }


    public Polyline drawLineBlackGreenMagen(List<LatLng> latLngs) {
        return aMap.addPolyline(new PolylineOptions().
                color(Color.MAGENTA).addAll(latLngs).useGradient(true).width(10));
    }

    public Polyline drawLineYellow(List<LatLng> latLngs) {
        return aMap.addPolyline(new PolylineOptions().
                color(Color.YELLOW).addAll(latLngs).useGradient(true).width(5));
    }

    public Polyline drawLineRed(List<LatLng> latLngs) {
        return aMap.addPolyline(new PolylineOptions().
                color(Color.RED).addAll(latLngs).useGradient(true).width(5));
    }

    /**
     * Null-safe forwarding of the host's resume; onPause below works the same way.
     */
    public void onResume() {
        if (textureMapView != null)
            textureMapView.onResume();
    }

    public void onPause() {
        if (textureMapView != null)
            textureMapView.onPause();
    }

    public void expansionLine(double startLat, double endLat, double startLtg, double endLtg, double disdance) {
        MapCalculationLogLatDistance.getDistanceExpansionPoint(endLtg, startLtg, endLat, startLat, 1);
    }


    /**
     * Animates one zoom level in around the current camera target, keeping the centre fixed; for
     * example, zoom 16.0 becomes 17.0.
     */
    public void scaleLargeMap() {
        CameraPosition cp = aMap.getCameraPosition();//获取现在的地图缩放级别
        float zoom = cp.zoom;
        LatLng latlng = cp.target;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom + 1));//放大缩放级别进行缩放
    }


    /**
     * Mirror of scaleLargeMap: for example, zoom 16.0 animates to 15.0 at the same target.
     */
    public void scaleSmallMap() {
        //逐级缩小
        CameraPosition cp = aMap.getCameraPosition();//获取现在的地图缩放级别
        float zoom = cp.zoom;
        LatLng latlng = cp.target;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom - 1));//缩小缩放级别进行缩放
    }


    public void mapType(int type_name) {
        // A type of 0 is ignored and leaves the current map type; any other value goes straight to
        // setMapType.
        if (type_name != 0) {
            aMap.setMapType(type_name);
        }
    }

    public void mapTraffic(boolean open) {
        aMap.setTrafficEnabled(open);

    }

    /**
     * GPS坐标转高德坐标
     * @param sourceLatLng GPS坐标
     * @return 高德坐标
     */
    public LatLng latLngGpsToGDLatLng(LatLng sourceLatLng, Context context) {
        // The context is used only when converter is null. The source type is reset to GPS on
        // every call before the point is set and converted.
        if (converter == null) {
            converter = new CoordinateConverter(context);
        }
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng);
        // 执行转换操作

        LatLng desLatLng = converter.convert();

        return desLatLng;
    }

    /***
     * 画线
     *
     * @param start 划入点经纬度
     * @param end   划出点经纬度
     */
    public Polyline drawTargetLine(LatLng start, LatLng end) {
        // Builds the line from end to start and textures it with a bitmap resource. Any exception
        // from the SDK is printed, and null is returned instead of a Polyline.
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> testData = new ArrayList<LatLng>();
            testData.add(end);
            testData.add(start);
            polylineOptions.addAll(testData);
            polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr_night));
            polylineOptions.width(5);
            polylineOptions.color(Color.RED);
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Polyline drawTwoPointLine(List<LatLng> testData) {
        // Connects only the last two points of the list: points A, B, C give a line from B to C.
        // Null lists and lists with fewer than two points give null.
        if (testData != null && testData.size() >= 2)
            return drawTwoPointBlueLine(testData.get(testData.size() - 2), testData.get(testData.size() - 1));
        return null;
    }

    /**
     * 最后两点连线
     *
     * @param testData 经纬度列表
     */
    public Polyline drawTwoPointBlue10Line(List<LatLng> testData) {
        // Takes the last two points, as drawTwoPointLine does, but draws them through
        // drawTwoDashBlue10Line.
        if (testData != null && testData.size() >= 2)
            return drawTwoDashBlue10Line(testData.get(testData.size() - 2), testData.get(testData.size() - 1));
        return null;
    }

    /**
     * Solid, not dotted: an 8 px line in the blue colour resource, or null if the SDK throws.
     */
    public Polyline drawTwoDashBlue10Line(LatLng start, LatLng end) {
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> testData = new ArrayList<LatLng>();
            testData.add(start);
            testData.add(end);
            polylineOptions.width(8);
            polylineOptions.addAll(testData);
            polylineOptions.color(ContextCompat.getColor(App.Companion.getInstance(), R.color.blue));
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dotted 5 px blue line from start to end; returns null on an exception.
     */
    public Polyline drawTwoDashBlueLine(LatLng start, LatLng end) {
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> testData = new ArrayList<LatLng>();
            testData.add(start);
            testData.add(end);
            polylineOptions.width(5);
            polylineOptions.addAll(testData);
            polylineOptions.setDottedLine(true);
            polylineOptions.color(ContextCompat.getColor(App.Companion.getInstance(), R.color.blue));
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 画线
     *
     * @param start 划入点经纬度
     * @param end   划出点经纬度
     */
    public Polyline drawTwoPointBlueLine(LatLng start, LatLng end) {
        // Solid 5 px line from start to end in the deepskyblue resource.
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> testData = new ArrayList<LatLng>();
            testData.add(start);
            testData.add(end);
            polylineOptions.addAll(testData);
            polylineOptions.width(5);
            polylineOptions.color(ContextCompat.getColor(App.Companion.getInstance(), R.color.deepskyblue));
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 画线
     *
     * @param testData 航点经纬度列表
     */
    public Polyline drawTwoWayPointBlueLine(List<LatLng> testData) {
        // Draws through every waypoint in order at z-index 8, higher than drawDashBlueLine (5) and
        // drawPolygonOptions (6).
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(testData);
            polylineOptions.width(4);
            polylineOptions.zIndex(8);
            polylineOptions.color(ContextCompat.getColor(App.Companion.getInstance(), R.color.mediumspringgreen));
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Dotted 5 px blue line through all points at z-index 5, lower than the waypoint line at 8.
     */
    public Polyline drawDashBlueLine(List<LatLng> testData) {
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(testData);
            polylineOptions.width(5);
            polylineOptions.setDottedLine(true);
            polylineOptions.zIndex(5);
            polylineOptions.color(ContextCompat.getColor(App.Companion.getInstance(), R.color.blue));
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Polyline drawDashLine(List<LatLng> testData) {
        try {
            // The only drawing helper here that checks aMap. It returns null instead of throwing
            // before initMap or after onDestroy. The colour is an opaque ARGB literal.
            if (aMap != null) {
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.addAll(testData);
                polylineOptions.setDottedLine(true);
                polylineOptions.width(8);
                polylineOptions.color(0xfff1bb07);

                return aMap.addPolyline(polylineOptions);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 画线
     *
     * @param start 划入点经纬度
     * @param end   划出点经纬度
     */
    public Polyline drawLine(LatLng start, LatLng end) {
        // Adds end first and start second, the reverse of the argument order. The line is dotted
        // and 8 px wide.
        try {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> testData = new ArrayList<LatLng>();
            testData.add(end);
            testData.add(start);
            polylineOptions.addAll(testData);
            polylineOptions.width(8);
            polylineOptions.setDottedLine(true);//设置虚线
            polylineOptions.color(0xff1ce695);
            return aMap.addPolyline(polylineOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 添加地图覆盖物
     *
     * @param gdLatLng 标记点经纬度
     */
    public com.amap.api.maps.model.Marker addMarker(LatLng gdLatLng) {
        // The argument to defaultMarker is a hue in degrees. addMarker, addMarker1, addMarker2 and
        // addMarker3 use 60, 120, 330 and 240, and only the last two create draggable markers.
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(60))
                .position(gdLatLng);
        return aMap.addMarker(options);
    }

    public Marker addMarker1(LatLng latLng) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(120))
                .position(latLng);
        return aMap.addMarker(options);
    }

    public Marker addMarker2(LatLng latLng) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(330))
                .position(latLng).draggable(true);
        return aMap.addMarker(options);
    }

    public Marker addMarker3(LatLng latLng) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(240))
                .position(latLng).draggable(true);
        return aMap.addMarker(options);
    }

    public void moveToLocation(LatLng latLng) {
        // Uses zoom 15 and is subject to the same guards as the two-argument form.
        moveToLocation(latLng, 15);
    }

    public void moveTolocation() {
        // Animates to the last fix at zoom 15. Unlike moveToLocation, it does not check
        // isAutoAnimateCamera, so it runs even while a fit-to-points animation is in progress.
        if (aMap == null || myLatLng == null) return;
        isLocation = true;

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15));
    }


    private boolean isLocation = false;
    /**
     * True while the bounds animation from autoAnimateCameraMap is running. Both onFinish and
     * onCancel clear it, so a cancelled animation does not keep blocking moveToLocation.
     */
    private boolean isAutoAnimateCamera = false;

    public void moveToLocation(LatLng latLng, int level) {
        // Returns without moving until a location fix exists, even though the target is latLng. It
        // also returns while a bounds animation runs, so calls made during the fit are dropped,
        // not queued.
        if (aMap == null || myLatLng == null) return;
        if (isAutoAnimateCamera) return;
        isLocation = true;


        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, level));
    }

    public void autoAnimateCameraMap(List<LatLng> latLngList) {
        autoAnimateCameraMap(latLngList, null);
    }

    public void autoAnimateCameraMap(List<LatLng> latLngList, final AMap.CancelableCallback listener) {
        // With a null or empty list, it zooms to the last fix at level 19 through moveToLocation;
        // without a fix, nothing happens.
        if (latLngList == null || latLngList.size() <= 0) {
            LatLng target = myLatLng;
            if (target != null) {
                isLocation = true;
                //地图缩放
                moveToLocation(target, 19);
            }
            return;
        }

        // The bounds grow to cover every point. The padding is 110 dp converted to pixels, and the
        // animation lasts 600 ms.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int i = 0; i < latLngList.size(); i++) {
            b.include(latLngList.get(i));
        }
        isLocation = true;
        isAutoAnimateCamera = true;
        //地图自适应展示
        LogUtils.INSTANCE.warnInfo("航点", "保存------------------autoAnimateCameraMap---");
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), (int) UIUtilKt.dp2px(110)), 600, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The caller's callback runs before the flag is cleared, so any moveToLocation
                // call made inside it is still ignored.
                if (listener != null)
                    listener.onFinish();
                isAutoAnimateCamera = false;
            }

            @Override
            public void onCancel() {
                if (listener != null)
                    listener.onCancel();
                isAutoAnimateCamera = false;
            }
        });

    }

    /**
     * Goes through moveToLocation at level 15, so it needs a location fix and no running bounds
     * animation. The two-argument moveToZoom checks only aMap.
     */
    public void moveToZoom(LatLng latLng) {
        moveToLocation(latLng);
    }

    public Polygon drawPolygonOptions(List<LatLng> lantLngs, int strokeColor, int fillColor) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(lantLngs);
        // With a stroke width of 0, strokeColor draws no visible outline and only fillColor shows.
        // The z-index is 6.
        polygonOptions.strokeWidth(0).strokeColor(strokeColor).zIndex(6).fillColor(fillColor);
        return aMap.addPolygon(polygonOptions);

    }

    public Polyline drawBlueLine(List<LatLng> blueLines) {
        return aMap.addPolyline(new PolylineOptions().
                color(Color.BLUE).addAll(blueLines).useGradient(true).width(5));
    }

    /**
     * fromView renders the inflated layout into a bitmap once, so the altitude text is fixed when
     * the marker is created, and changing it means adding a new marker. The marker is centred on
     * the point, sits at z-index 11, and is neither draggable nor clickable. It is added through
     * the singleton's map.
     */
    public Marker setStartMarkerView(Context context, LatLng endLatlng, String altitude) {
        DroneStartPointMarkerBinding marker = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.drone_start_point_marker, null, false);

        marker.tvName.setText(altitude);

        //步骤二：MarkOptions，方便配置各种选项。
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(marker.getRoot()))
                .position(endLatlng)
                .anchor(0.5f, 0.5f);
        Marker endMarker = getMapManager().getaMap().addMarker(options);

        endMarker.setZIndex(11.0f);
        endMarker.setDraggable(false);//设置不可拖动
        endMarker.setClickable(false);//设置不可点击

        return endMarker;
    }


    public void calculation(List<LatLng> lantLngs) {
        // Computes area, then side length, then girth; workSideLength's total becomes the base
        // that workGirthLength adds the closing edge to.
        workOutArea(lantLngs);
        workGirthLength(lantLngs, workSideLength(lantLngs));
    }

    /***
     * 海伦公式求面积
     *
     * @param lantLngs 多边形顶点
     */
    public double workOutArea(List<LatLng> lantLngs) {
        //校验经纬度
        int panductLantLngSize = lantLngs.size();
        // Fewer than three vertices cannot form a triangle, so the area is 0.
        if (panductLantLngSize < 3) {
            return 0;
        }
        //面积
        double mAreaSize = 0;
        //取第一个标记作为一个三角形的顶点
        LatLng baseLantlng = lantLngs.get(0);
        // Fans out from the first vertex: iteration i uses triangle (0, i+1, i+2). Four points
        // give triangles (0,1,2) and (0,2,3), and n points give n−2 triangles.
        for (int mground = 0; mground < lantLngs.size(); mground++) {
            //截取连续三个坐标
            LatLng point1 = baseLantlng;
            LatLng point2 = lantLngs.get(mground + 1);
            LatLng point3 = lantLngs.get(mground + 2);
            double sd1 = MapCalculationLogLatDistance.GetDistanceTwo(point1.longitude, point1.latitude, point2.longitude, point2.latitude);
            double sd2 = MapCalculationLogLatDistance.GetDistanceTwo(point2.longitude, point2.latitude, point3.longitude, point3.latitude);
            double sd3 = MapCalculationLogLatDistance.GetDistanceTwo(point1.longitude, point1.latitude, point3.longitude, point3.latitude);
            //S=√[p(p-a)(p-b)(p-c)] ：p=(a+b+c)/2 --海伦公式
            double C = (sd1 + sd2 + sd3) / 2;
            // Heron's formula on the three side lengths: sides 3, 4 and 5 give C = 6 and S =
            // sqrt(6·3·2·1) = 6.
            double S = Math.sqrt(C * (C - sd1) * (C - sd2) * (C - sd3));
            mAreaSize += S;
            //判断三个点有没有后续的标记点（至少要有三个点才能组成三角形）
            if (mground + 2 >= lantLngs.size() - 1) {
                // Stops once i+2 reaches the last index (i = 1 with four points), so the next
                // iteration never reads past the end.
                break;
            }
        }
        return mAreaSize;
    }

    /***
     * 航线总长度
     *
     * @param lantLngs 航线经纬度
     */
    public double workSideLength(List<LatLng> lantLngs) {
        //校验经纬度
        int panductLantLngSize = lantLngs.size();
        // Empty and single-point lists give 0.
        if (panductLantLngSize < 2) {
            return 0;
        }
        //两点之间的长度（公里）
        double sideLength = 0;
        // Each step adds the distance from point i to point i+1, divided by 1000. The break once
        // i+1 reaches the last index keeps i+1 in range, so three points give two segments.
        for (int i = 0; i < lantLngs.size(); i++) {
            //相邻两点距离累加
            sideLength += MapCalculationLogLatDistance.GetDistanceTwo(lantLngs.get(i).longitude, lantLngs.get(i).latitude, lantLngs.get(i + 1).longitude, lantLngs.get(i + 1).latitude) / 1000;
            if (i + 1 >= lantLngs.size() - 1) {
                break;
            }
        }
        return sideLength;
    }

    /***
     * 航线总长 + 首尾连线
     *
     * @param lantLngs 航线经纬度
     */
    public double workGirthLength(List<LatLng> lantLngs, double sideArea) {
        //校验经纬度
        int panductLantLngSize = lantLngs.size();
        // Below three points there is no closing edge, so sideArea comes back unchanged. Otherwise
        // the first-to-last distance divided by 1000 is added: 2.0 plus a closing distance of 500
        // gives 2.5.
        if (panductLantLngSize < 3) {
            return sideArea;
        }
        //头尾两个点距离（公里）
        double fontsideLength = MapCalculationLogLatDistance.GetDistanceTwo(lantLngs.get(0).longitude, lantLngs.get(0).latitude, lantLngs.get(lantLngs.size() - 1).longitude, lantLngs.get(lantLngs.size() - 1).latitude) / 1000;
        return sideArea + fontsideLength;
    }

    public boolean checkGpsCoordinate(double lon, double lat) {
        // The bounds are strict, so ±180 and ±90 themselves fail. A value of exactly 0 on either
        // axis is also rejected.
        return (lon > -180 && lon < 180 && lat > -90 && lat < 90 && lon != 0 && lat != 0);
    }

    public int parseCenterOrTopRotationToHead(int heading) {
        // Shifts by −90, wraps into 0..359, then flips direction: 30 → −60 → 300 → 60, and 120 →
        // 30 → 330.
        heading = heading - 90;
        if (heading < 0) {
            heading = heading + 360;
        }
        return parseYawAnticlockwise(heading);
    }

    public int parseLeftRotationToHead(int heading) {
        // Wraps a negative input once, adds 90, wraps anything past 359, then flips: −30 → 330 →
        // 420 → 60 → 300, and 45 → 135 → 225.
        if (heading < 0) {
            heading = heading + 360;
        }
        heading = heading + 90;
        if (heading >= 360) {
            heading = heading - 360;
            heading = Math.abs(heading);
        }
        return parseYawAnticlockwise(heading);
    }

    public int parseRightRotationToHead(int heading) {
        // Shifts by −270, wraps, then flips: 300 → 30 → 330, and 90 → −180 → 180 → 180.
        heading = heading - 270;
        if (heading < 0) {
            heading = heading + 360;
        }
        return parseYawAnticlockwise(heading);
    }

    public int parseBottomRotationToHead(int heading) {
        // Wraps values of 360 or more once, shifts by −90, wraps again, then flips: 400 → 40 → −50
        // → 310 → 50.
        if (heading >= 360) {
            heading = heading - 360;
        }
        heading = heading - 90;
        if (heading < 0) {
            heading = heading + 360;
        }
        return parseYawAnticlockwise(heading);
    }

    public int parseYawAnticlockwise(int yaw) {
        // Turns a clockwise angle into an anticlockwise one: 90 gives 270, and 0 and 360 both give
        // 0, so inputs from 0 to 360 map into 0..359.
        if (yaw == 0 || yaw == 360) {
            return 0;
        }
        return 360 - yaw;
    }

    public void addOverlayToMap(String imagePath, LatLng position) {
        // Loads the image from a file path and centres it on position at a size of 325 by 250,
        // with 20% transparency and z-index 0.1. It then rotates the image 180 degrees and zooms
        // to the position at level 15, a move that moveToLocation skips when there is no fix.
        BitmapDescriptor bdGround = BitmapDescriptorFactory.fromPath(imagePath);

        GroundOverlay groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                .anchor(0.5f, 0.5f)//图片的中心点设置为position，=0.5均为中点
                .transparency(0.2f)
                .zIndex(0.1f)
                .image(bdGround)
                .position(position, 325, 250));
        groundOverlay.setBearing(180.0f);
        moveToLocation(position);

    }

    /**
     * 添加覆盖物，以两个点构成的矩形范围覆盖图片
     *
     * @param imagePath 图片路径
     * @param southwest 范围点
     * @param northeast 范围点
     * @param position  移动到的位置
     */
    public void addOverlayBoundsToMap(String imagePath, LatLng southwest, LatLng northeast, LatLng position) {
        // The order of the two include calls does not matter, because the builder grows one box
        // around both points. The same transparency, z-index, 180-degree bearing and guarded
        // camera move as addOverlayToMap apply.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build();
        BitmapDescriptor bdGround = BitmapDescriptorFactory.fromPath(imagePath);

        GroundOverlay groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                .anchor(0.5f, 0.5f)//图片的中心点设置为position，=0.5均为中点
                .transparency(0.2f)
                .zIndex(0.1f)
                .image(bdGround)
                .positionFromBounds(bounds));
        groundOverlay.setBearing(180.0f);
        moveToLocation(position);
    }

    public static boolean checkGpsCoordinates(double latitude, double longitude) {
        // Accepts only points strictly inside a fixed box: latitude between 3.51 and 53.33,
        // longitude between 73.33 and 135.05. The latitude argument comes first here, the opposite
        // of checkGpsCoordinate.
        return latitude > 3.51 && latitude < 53.33 && longitude > 73.33 && longitude < 135.05;
    }

    private float getBisectionPoint(
            float lat1,
            float lng1,
            float lat2,
            float lng2,
            int count) {
        // 按直线斜率求等分处的值
        float slope1 = (lng2 - lng1) / (lat2 - lat1);// (lat1,lng1)与(lat2,lng2)的直线斜率
        return slope1 * ((lat2 - lat1) / count - lat1) + lng1;
    }

    private float getCrossPoint(float lat1, float lng1, float lat2, float lng2, float baseLat) {
        float slope1 = (lng2 - lng1) / (lat2 - lat1);
        return (baseLat - lat1) * slope1 + lng1;
    }

    public static double parseMarkerAzimuthAngleToUAVHeading(double value) {
        // Moves azimuths above 180 into a signed range: 270 becomes −90, while 180 and smaller
        // values are returned unchanged.
        if (value > 180) {
            value = value - 360;
        }
        return value;
    }

    public static double parseYawToAntiClockwise360(double yaw) {
        // Negative yaw returns its magnitude, positive yaw becomes 360 minus itself, and 0 stays
        // 0: −45 gives 45, and 90 gives 270.
        if (yaw < 0) {
            return -yaw;
        } else if (yaw > 0) {
            return 360 - yaw;
        }
        return yaw;
    }

}
