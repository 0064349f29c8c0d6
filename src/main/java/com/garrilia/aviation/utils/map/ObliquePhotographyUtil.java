/*
 * Holds the single shared state for planning an oblique-photography survey on an AMap map: the
 * polygon the user draws, its numbered vertex markers, edge midpoint markers and edge lines, and
 * the route built inside it. Camera and flight settings such as height, focal length, sensor
 * sides, overlaps, speed and edge margin become a ground sampling distance, a spacing between
 * route lines, and a spacing and time between shots along a line. updateDraw rotates the polygon
 * by the heading, cuts it into rows spaced by the line spacing, joins the crossings back and forth
 * and rotates the result back. For the four tilted directions that route is then shifted sideways
 * by height times the tangent of the pitch angle. The drag, click and undo handlers keep the
 * parallel vertex, marker, line and midpoint lists in step and redraw the route after each
 * committed edit.
 */
package com.garrilia.aviation.utils.map;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.garrilia.aviation.App;
import com.garrilia.aviation.databinding.DroneMiddlePointMarkerBinding;
import com.garrilia.aviation.databinding.DroneRegionPointMarkerBinding;
import com.garrilia.aviation.utils.DateUtil;

import dji.v5.ux.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.hgj.jetpackmvvm.util.LogUtils;

/**
 * Used through getInstance; each map overlay it creates is kept in a field or list so clearMap and
 * revokeEdg can remove it.
 */
public class ObliquePhotographyUtil {

    //航线类型：中，左，上，右，下
    private static final int TYPE_CENTER = 1;
    /**
     * TYPE_CENTER and TYPE_TOP both draw at the plain heading; bottom adds 180, left subtracts 90
     * and right adds 90 degrees (see setHeadDirectionDraw).
     */
    private static final int TYPE_LEFT = 2;
    private static final int TYPE_TOP = 3;
    private static final int TYPE_RIGHT = 4;
    private static final int TYPE_BOTTOM = 5;
    //标记点类型：航点，加号
    private static final int MARKER_DRAG_TYPE = 9;
    private static final int ADD_MARKER = 10;

    /**
     * Generated route rotated back to map orientation, before any tilt offset; replaced by each
     * updateDraw that yields at least one route point, and used as the input for every tilted
     * route.
     */
    private List<LatLng> mOrangeLatLngs = new ArrayList<>();

    /**
     * Copy of the untilted route kept for TYPE_CENTER; the four lists below hold the shifted
     * routes for the other directions, and each is set only while its direction is active.
     */
    private List<LatLng> mRouteLatLngs = new ArrayList<>();

    private List<LatLng> mLeftRouteLatLngs = new ArrayList<>();
    private List<LatLng> mTopRouteLatLngs = new ArrayList<>();
    private List<LatLng> mRightRouteLatLngs = new ArrayList<>();
    private List<LatLng> mBottomRouteLatLngs = new ArrayList<>();

    //当前任务绘制参数
    private Marker mStartMarker;
    /**
     * One polyline and one start marker (mStartMarker) are shared by all five directions, so only
     * the route of the active direction is on the map at a time.
     */
    private Polyline mRoutePolyline;
    /**
     * mDrawPolylines, mDrawMarkers, mDrawPlusMarkers and mDrawPlusLatLng are indexed like
     * mDrawLatLngs: entry k belongs to vertex k or to the edge from vertex k to vertex k+1, and
     * the last edge closes back to vertex 0. The edit handlers rely on this matching.
     */
    private List<Polyline> mDrawPolylines = new ArrayList<>();
    private List<Marker> mDrawMarkers = new ArrayList<>();

    private List<Marker> mDrawPlusMarkers = new ArrayList<>();
    private List<LatLng> mDrawLatLngs = new ArrayList<>();
    private List<LatLng> mDrawPlusLatLng = new ArrayList<>();
    /**
     * Margin-scaled outline drawn as the shaded polygon; rebuilt on every updateDraw.
     */
    private List<LatLng> mBoundShadowDrawLatLngs = new ArrayList<>();
    //标记点操作
    private Marker mCurrentEdgMarker;
    /**
     * Created on the first updateDraw and afterwards only moved with setPoints, until clearMap
     * removes it.
     */
    private Polygon mDrawPolygonOptions;
    /**
     * Shared instance; getInstance creates it lazily and onDestroy drops it.
     */
    private static ObliquePhotographyUtil sAerialPhotographyUtil;

    public OnDataChangeListener mOnDataChangeListener;
    private PhotographBean mPhotographBean;
    //机头方向:默认机头指北
    private int mHeadDirection = 0;
    //航线方向：中，上，右，左，下
    private int centerHeadValue = 0;
    /**
     * Per-direction values from MapCreateManager; changeFiveDirectionValue refreshes only the one
     * for the current dipType, and getHeaValue reads it back.
     */
    private int topHeadValue = 0;
    private int rightHeadValue = 0;
    private int leftHeadValue = 0;
    private int bottomHeadValue = 0;
    //区域离边界的距离
    private int edgeDistance = 0;
    //航线重叠率
    private int diskOverlapRatio = 80;
    //默认航测间隔距离
    private int routeIntervalDistance = 20;
    //航向重叠率
    private int courseOverlapRatio = 30;
    //航线间隔距离:20
    private int courseIntervalDistance = 20;
    //航线间隔时间
    private double courseIntervalTime = 3;
    /**
     * mLatLng1 and mLatLng2 are the neighbours of the point being dragged and mDragLatLng is its
     * current position; the crossing checks read them, so dragRouteWayPointMarker or
     * dragPlusMarker must set them first. onMarkerDragEnd clears them.
     */
    private LatLng mLatLng1;
    private LatLng mLatLng2;
    private LatLng mDragLatLng;
    /**
     * Position at drag start, restored when a drop would make edges cross.
     */
    private LatLng dragStartLatLng;
    //设置高度：100；
    private int flyHeight = 100;

    /**
     * baseGsd is the sampling distance at 100 m height; setGsd scales it linearly, so 2.74 at 100
     * m becomes 5.48 at 200 m.
     */
    private double baseGsd = 2.74;
    private double gsd = 2.74; //默认GSD 2.74
    private int flySpeed = 5;
    /**
     * Angle fed to getTiltDistance; initData sets it to 90 minus the bean's tilt angle, while
     * setTiltAngle stores the absolute value it is given.
     */
    private int pitchAngle = 85;
    /**
     * Only the ratio of sensor side to focal length is used, so longFormat, shortFormat and
     * focalLength must share one unit.
     */
    private double focalLength = 24;


    //画幅长边、短边
    private int longFormat = 35;
    /**
     * The short side sets the spacing between shots along a line; the long side sets the spacing
     * between lines.
     */
    private int shortFormat = 24;

    /**
     * 1-based position of the vertex or edge whose drag started, used to put it back.
     */
    private int clickPosition;
    /**
     * Direction currently drawn; it chooses the rotation, the tilt heading and which route list
     * getRouteLatLngs returns.
     */
    private int dipType = TYPE_CENTER;
    /**
     * Created lazily by setCourseIntervalTime to round the interval time to one decimal.
     */
    private DecimalFormat mDecimalFormat;
    //判断绘制的航线是否相交
    private boolean isIntersectDrag = false;

    /**
     * 获取航线点
     */
    public List<LatLng> getOrangeLatLng() {
        // Returns the live list, not a copy; updateDraw replaces the reference and clearMap
        // empties the list in place.
        return mOrangeLatLngs;
    }


    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * Built on the first call with the field defaults; after onDestroy the next call starts again
     * from the defaults.
     */
    public static ObliquePhotographyUtil getInstance() {
        if (sAerialPhotographyUtil == null) {
            sAerialPhotographyUtil = new ObliquePhotographyUtil();
        }

        return sAerialPhotographyUtil;
    }

    public void onDestroy() {
        // Only forgets the shared instance; overlays it drew stay on the map unless clearMap ran
        // first.
        sAerialPhotographyUtil = null;
    }


    public void setHeadDirection(int headDirection) {
        // Refreshes the heading value for the active direction, then redraws the route at the new
        // angle.
        mHeadDirection = headDirection;
        changeFiveDirectionValue();
        setHeadDirectionDraw(dipType);
    }

    public void setPhotographBean(PhotographBean photographBean) {
        // Unlike initData, this only stores the bean and notifies the listener; none of the bean's
        // values are copied into the settings.
        this.mPhotographBean = photographBean;
        if (mOnDataChangeListener != null)
            mOnDataChangeListener.dataChange();

    }

    public void setDrawLatLngs(List<LatLng> drawLatLngs) {
        // Keeps the caller's list as the polygon, so later edits change that same list.
        this.mDrawLatLngs = drawLatLngs;
    }

    public List<LatLng> getDrawLatLngs() {
        return mDrawLatLngs;
    }

    /**
     * 打开页面初始化
     */
    public void initData(PhotographBean photographBean) {
        // Copies the heading, overlaps, height, speed, base GSD, focal length and margin from the
        // bean, then derives the spacings and GSD from them.
        this.mPhotographBean = photographBean;
        // Starts a new, empty polygon list.
        mDrawLatLngs = new ArrayList<>();
        mHeadDirection = photographBean.getMainCourseAngle();
        diskOverlapRatio = photographBean.getDiskOverlapRatio();
        courseOverlapRatio = photographBean.getCourseOverlapRatio();
        flyHeight = photographBean.getFlyHeight();
        flySpeed = photographBean.getRouteSpeed();
        baseGsd = photographBean.getBaseGsd();
        focalLength = photographBean.getFocalLength();
        edgeDistance = photographBean.getMargin();
        // Stored as 90 minus the bean's tilt: a tilt of 30 gives a pitch of 60, and
        // getTiltDistance at 100 m then gives about 173 m.
        pitchAngle = 90 - photographBean.getTiltAngle();

        // The spacings are derived only after height, focal length and overlaps are loaded;
        // setRouteIntervalDistance also asks for a redraw, which returns at once while the polygon
        // is empty.
        setRouteCourseIntervalDistance(flyHeight, focalLength, shortFormat, courseOverlapRatio);
        setRouteIntervalDistance(flyHeight, focalLength, longFormat, diskOverlapRatio);
        setGsd(flyHeight);
        // Computes only the heading value for the current dipType.
        changeFiveDirectionValue();
    }

    /**
     * 加载航线数据
     */
    public void loadData(Context context, List<LatLng> latLngs) {
        // Takes the given list as the polygon and draws its markers, edges and route; overlays
        // already on the map are not removed first.
        mDrawLatLngs = latLngs;
        drawEdgLineMarker(context);
    }

    /**
     * 地图绘制
     */
    public void onAddDraw(Context context, LatLng p) {
        // The first two taps only place numbered vertex markers. The third tap closes a triangle:
        // the earlier vertex markers are removed, the camera fits the points, and
        // drawEdgLineMarker draws all markers, edges and the route. With three or more vertices a
        // tap does nothing, and further vertices come from the edge midpoint markers.
        if (mDrawLatLngs.size() == 2) {
            for (Marker mMarker : mDrawMarkers) {
                mMarker.remove();
            }
            mDrawMarkers.clear();
            mDrawLatLngs.add(p);
            MapCreateManager.getMapManager().autoAnimateCameraMap(mDrawLatLngs);
            drawEdgLineMarker(context);
        } else if (mDrawLatLngs.size() < 2) {
            mDrawLatLngs.add(p);
            drawEdgLineMarker1(context);
        }
    }

    /**
     * 地图绘制，从航线列表进去绘制
     */
    public void onAddDraw(Context context, ArrayList<LatLng> p) {
        // Loads the list only when no polygon exists; otherwise the list is ignored.
        if (mDrawLatLngs.size() > 0) {
            return;
        } else {
            mDrawLatLngs.addAll(p);
            MapCreateManager.getMapManager().autoAnimateCameraMap(mDrawLatLngs);
            drawEdgLineMarker(context);
        }
    }

    /**
     * 开始的点绘制
     */
    private void drawEdgLineMarker1(Context context) {
        // For each point in the list, adds a vertex marker labelled with its 1-based position and
        // leaves the last one as the current marker; no edges or midpoints are drawn.
        for (int i = 0; i < mDrawLatLngs.size(); i++) {
            LatLng p1 = mDrawLatLngs.get(i);
            mCurrentEdgMarker = getInstance().addMarker(context, p1, i + 1, true);
            mDrawMarkers.add(mCurrentEdgMarker);
        }
    }

    /**
     * 绘制的特征点的标记
     */
    private void drawEdgLineMarker(Context context) {
        Marker middleMarker;
        Polyline mPolyline;
        // For vertex i this appends its marker, then the midpoint marker and the edge line to
        // vertex i+1; at the last vertex the edge closes back to vertex 0. A triangle therefore
        // gets 3 vertex markers, 3 midpoints and 3 edges, appended in order.
        for (int i = 0; i < mDrawLatLngs.size(); i++) {
            LatLng p1 = mDrawLatLngs.get(i);
            mCurrentEdgMarker = getInstance().addMarker(context, p1, i + 1, true);
            mDrawMarkers.add(mCurrentEdgMarker);
            if (i == mDrawLatLngs.size() - 1) {
                LatLng p2 = mDrawLatLngs.get(0);
                middleMarker = getInstance().addMiddleMarker(context, p1, p2, i + 1, true);
                mDrawPlusMarkers.add(middleMarker);
                // The midpoint position is kept beside its marker so a failed drag can put it
                // back.
                mDrawPlusLatLng.add(middleMarker.getPosition());
                mPolyline = MapCreateManager.getMapManager().drawTwoPointBlueLine(p1, p2);
                mDrawPolylines.add(mPolyline);
            } else {
                LatLng p2 = mDrawLatLngs.get(i + 1);
                middleMarker = getInstance().addMiddleMarker(context, p1, p2, i + 1, true);
                mDrawPlusMarkers.add(middleMarker);
                mDrawPlusLatLng.add(middleMarker.getPosition());
                mPolyline = MapCreateManager.getMapManager().drawTwoPointBlueLine(p1, p2);
                mDrawPolylines.add(mPolyline);
            }
        }
        // Redraws the route for the current direction from the new polygon.
        setHeadDirectionDraw(dipType);
    }

    /**
     * 航线区域绘制
     */
    private void updateDraw(int type) {
        // Needs at least one vertex; with an empty list nothing is drawn and the listener is not
        // notified.
        if (mDrawLatLngs == null || mDrawLatLngs.size() == 0) {
            return;
        }
        //外接矩形坐标
        List<LatLng> rectLngLats = RouteUtil.createPolygonBounds(mDrawLatLngs);
        //旋转到正北方向的多边形点，距离为0
        List<LatLng> polygonLatLngs = RouteUtil.createRotatePolygon(mDrawLatLngs, rectLngLats, -type);
        //旋转后的多边形的外接矩形
        List<LatLng> boundExtendLatLngs = RouteUtil.createPolygonBounds(polygonLatLngs);

        //旋转创建好的阴影地图区域
        mBoundShadowDrawLatLngs = RouteUtil.createRotatePolygon(polygonLatLngs, rectLngLats, type, getScale(), getScale());
        //延伸多边形之后的区域的绘制
        if (mDrawPolygonOptions == null) {
            // The shaded area is the rotated-back polygon scaled by getScale in both directions;
            // it is created once and afterwards only repositioned.
            mDrawPolygonOptions = MapCreateManager.getMapManager().drawPolygonOptions(mBoundShadowDrawLatLngs, ContextCompat.getColor(App.Companion.getInstance(),
                    R.color.uxsdk_transparent), ContextCompat.getColor(App.Companion.getInstance(), com.garrilia.aviation.R.color.dodgerblue50));
        } else {
            mDrawPolygonOptions.setPoints(mBoundShadowDrawLatLngs);
        }
        //计算纬度
        Double[] latLength = RouteUtil.createLats(boundExtendLatLngs, routeIntervalDistance);
        // Element [0] is used as the row count and element [1] as the latitude step between rows;
        // rounding up and looping to size inclusive cuts size + 1 rows, so 3.2 becomes 4 and gives
        // rows 0 to 4.
        int size = (int) Math.ceil(latLength[0]);
        //存放一行1行的
        List<LatLng> routeList = new ArrayList<>();
        List<LatLng> mPoints = new ArrayList<>();
        // Rows are cut in the rotated frame, where route lines run along constant latitude.
        for (int i = 0; i < size + 1; i++) {
            //存放每一行的 交叉坐标
            List<LatLng> temporaryList = new ArrayList<>();
            //纬度逐行递减
            double len = boundExtendLatLngs.get(1).latitude - latLength[1] * i;
            //将和y点的交叉的所有的点计算出来
            for (int j = 0; j < polygonLatLngs.size(); j++) {
                //存放点的标志
                int flag;
                // Edge j runs to vertex j+1, and the last edge runs back to vertex 0, so every
                // side of the closed polygon is tested against the row.
                if (j == polygonLatLngs.size() - 1) {
                    flag = 0;
                } else {
                    flag = j + 1;
                }
                // A null result is skipped, so only edges that return a crossing add to the row.
                LatLng crossPoint = RouteUtil.getCrossPoint(polygonLatLngs.get(j), polygonLatLngs.get(flag), len);
                if (crossPoint != null) {
                    temporaryList.add(crossPoint);
                }
            }
            // A row with fewer than two crossings, or whose first two crossings share a longitude,
            // gives no segment and is skipped. The counter i still advances, so the back-and-forth
            // order below follows i, not the number of kept rows.
            if (temporaryList.size() < 2 || temporaryList.get(0).longitude == temporaryList.get(1).longitude)
                continue;
            //需要进行排序
            Collections.sort(temporaryList, new Comparator<LatLng>() {
                // Sorts by descending longitude, so index 0 is the easternmost crossing.
                @Override
                public int compare(LatLng o1, LatLng o2) {
                    if (o1.longitude > o2.longitude) {
                        return -1;
                    } else if (o1.longitude < o2.longitude) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            mPoints.add(temporaryList.get(0));
            mPoints.add(mPoints.size(), temporaryList.get(temporaryList.size() - 1));
            // Even rows are walked from the last (westernmost) crossing to the first, and odd rows
            // the other way, which gives the back-and-forth pattern. In both cases the easternmost
            // end is pushed east and the westernmost end west by getLngUnits, so each line
            // overshoots the polygon by the edge margin. Inner crossings of a concave row are kept
            // as they are.
            if (i % 2 == 0) {
                // The margin is converted at the row's own latitude; with edgeDistance 0 both ends
                // stay on the polygon edge.
                double lnx = getLngUnits(temporaryList.get(0).latitude);
                for (int j = temporaryList.size() - 1; j >= 0; j--) {
                    LatLng latLng = temporaryList.get(j);
                    if (j == 0)
                        routeList.add(new LatLng(latLng.latitude, latLng.longitude + lnx));
                    else if (j == temporaryList.size() - 1)
                        routeList.add(new LatLng(latLng.latitude, latLng.longitude - lnx));
                    else
                        routeList.add(latLng);
                }
            } else {
                double lnx = getLngUnits(temporaryList.get(0).latitude);
                for (int j = 0; j < temporaryList.size(); j++) {
                    LatLng latLng = temporaryList.get(j);
                    if (j == 0)
                        routeList.add(new LatLng(latLng.latitude, latLng.longitude + lnx));
                    else if (j == temporaryList.size() - 1)
                        routeList.add(new LatLng(latLng.latitude, latLng.longitude - lnx));
                    else
                        routeList.add(latLng);
                }
            }
        }
        //绘制全部航线
        if (routeList.size() > 0) {
            // Rotates the route back by the same angle around the original bounds so it lines up
            // with the drawn polygon, then draws it for the current direction.
            mOrangeLatLngs = RouteUtil.createRotatePolygon(routeList, rectLngLats, type);
            updateWayLineByType(mOrangeLatLngs);
        }
        // The listener is notified even when no row produced a route.
        postAllData();
    }

    /**
     * 计算偏移点坐标
     *
     * @param sourceLatLng   原坐标
     * @param distanceMeters 偏移距离(米)
     * @param headingDegress 偏移方向（角度deg）
     * @return 偏移后的坐标
     */
    public LatLng getTiltLatlng(LatLng sourceLatLng, double distanceMeters, double headingDegress) {
        // Flat-earth offset using 111000 m per degree of latitude, and that figure scaled by
        // cos(latitude) for longitude; heading 0 moves north and 90 moves east. Example: 111 m at
        // heading 90 on the equator adds 0.001 degrees of longitude and no latitude.
        headingDegress = headingDegress * Math.PI / 180;
        double latitude = sourceLatLng.latitude + Math.cos(headingDegress) * distanceMeters / 111000;
        double longtitude = sourceLatLng.longitude + Math.sin(headingDegress) * distanceMeters
                / (Math.cos(sourceLatLng.latitude * Math.PI / 180) * 111000);

        return new LatLng(latitude, longtitude);
    }

    /**
     * 相机角度的设置，取绝对值作为俯仰角，用于计算航点的偏移距离
     */
    public void setTiltAngle(int tiltAngle) {
        LogUtils.INSTANCE.warnInfo("数据", "=======角度========>" + tiltAngle);
        // The sign is dropped. The tilted route is then recomputed from the current route without
        // rebuilding the grid; for TYPE_CENTER the same points are simply drawn again.
        this.pitchAngle = Math.abs(tiltAngle);
        updateWayLineByType(mOrangeLatLngs);
    }

    /**
     * 根据飞行高度和俯仰角计算航点偏移距离
     */
    public double getTiltDistance() {
        // Horizontal offset of the tilted route, height times tan(pitch). At 100 m, a pitch of 45
        // gives 100 m and the default of 85 gives about 1143 m; the value grows steeply as the
        // pitch nears 90.
        return flyHeight * Math.tan(Math.toRadians(Math.abs(pitchAngle)));
    }


    public void setDipType(int type) {

        // Redraws for the new direction; the per-direction heading value is not recomputed here,
        // so getHeaValue returns whatever changeFiveDirectionValue last stored for this type.
        dipType = type;
        setHeadDirectionDraw(type);
    }

    public int getDipType() {
        return dipType;
    }

    private void setHeadDirectionDraw(int type) {
        // Maps the direction to a rotation: center and top use the heading, bottom uses heading +
        // 180, left heading - 90 and right heading + 90, and any other value draws nothing. With
        // heading 30, right draws at 120.
        if (type == TYPE_CENTER) {
            setHeadCenterDirectionDraw();
        }
        if (type == TYPE_BOTTOM) {
            setHeadBottomDirectionDraw();

        }
        if (type == TYPE_RIGHT) {
            setHeadRightDirectionDraw();
        }
        if (type == TYPE_TOP) {
            setHeadTopDirectionDraw();
        }
        if (type == TYPE_LEFT) {
            setHeadLeftDirectionDraw();
        }
    }

    //中
    private void setHeadCenterDirectionDraw() {
        updateDraw(mHeadDirection);
    }

    //上
    private void setHeadTopDirectionDraw() {
        updateDraw(mHeadDirection);
    }

    //下
    private void setHeadBottomDirectionDraw() {
        updateDraw(mHeadDirection + 180);
    }

    //左
    private void setHeadLeftDirectionDraw() {
        updateDraw(mHeadDirection - 90);
    }

    //右
    private void setHeadRightDirectionDraw() {
        updateDraw(mHeadDirection + 90);
    }


    //计算五个方向的转化aircraftHeading
    public void changeFiveDirectionValue() {
        // Only the branch for the current dipType runs, and the other four values keep what they
        // last held. Left, right and bottom pass the heading already offset, as in
        // setHeadDirectionDraw.
        if (dipType == TYPE_CENTER) {
            //中
            centerHeadValue = MapCreateManager.getMapManager().parseCenterOrTopRotationToHead(mHeadDirection);
            LogUtils.INSTANCE.warnInfo("正射", "TYPE_CENTER=====机头方向>" + centerHeadValue);
        }
        if (dipType == TYPE_RIGHT) {
            //右
            rightHeadValue = MapCreateManager.getMapManager().parseRightRotationToHead(mHeadDirection + 90);
            LogUtils.INSTANCE.warnInfo("正射", "TYPE_RIGHT=====机头方向>" + rightHeadValue);
        }
        if (dipType == TYPE_BOTTOM) {
            //下
            bottomHeadValue = MapCreateManager.getMapManager().parseBottomRotationToHead(mHeadDirection + 180);
            LogUtils.INSTANCE.warnInfo("正射", "TYPE_BOTTOM=====机头方向>" + bottomHeadValue);
        }
        if (dipType == TYPE_LEFT) {
            //左
            leftHeadValue = MapCreateManager.getMapManager().parseLeftRotationToHead(mHeadDirection - 90);
            LogUtils.INSTANCE.warnInfo("正射", "TYPE_LEFT=====机头方向>" + leftHeadValue);
        }
        if (dipType == TYPE_TOP) {
            //上
            topHeadValue = MapCreateManager.getMapManager().parseCenterOrTopRotationToHead(mHeadDirection);
            LogUtils.INSTANCE.warnInfo("正射", "TYPE_TOP=====机头方向>" + topHeadValue);
        }
    }

    //获取机头方向
    public int getHeadDirection() {
        return mHeadDirection;
    }


    public int getCenterHeadValue() {
        return centerHeadValue;
    }

    public int getTopHeadValue() {
        return topHeadValue;
    }

    public int getRightHeadValue() {
        return rightHeadValue;
    }

    public int getLeftHeadValue() {
        return leftHeadValue;
    }

    public int getBottomHeadValue() {
        return bottomHeadValue;
    }

    public int getHeaValue() {
        // Returns the stored value for the current dipType, or 0 for a type outside the five
        // constants.
        if (dipType == TYPE_CENTER) {
            //中
            return centerHeadValue;
        }
        if (dipType == TYPE_RIGHT) {
            //右
            return rightHeadValue;
        }
        if (dipType == TYPE_BOTTOM) {
            //下
            return bottomHeadValue;
        }
        if (dipType == TYPE_LEFT) {
            //左
            return leftHeadValue;
        }
        if (dipType == TYPE_TOP) {
            //上
            return topHeadValue;
        }
        return 0;
    }

    //设置离开边界的距离
    public void setEdgeDistance(int edgeDistance) {
        // The margin changes both the overshoot at line ends (getLngUnits) and the scale of the
        // shaded area (getScale), so the route is rebuilt.
        this.edgeDistance = edgeDistance;
        setHeadDirectionDraw(dipType);
    }


    /**
     * 通过点坐标的索引获取航线长度
     *
     * @param index1 起点索引
     * @param index2 终点索引
     * @return 航线长度
     */
    public int getLengthByIndex(int index1, int index2) {
        // Both indexes are inclusive and not clamped; an index outside the route makes
        // ArrayList.get throw. getLength(int, int) is the clamped form.
        if (mOrangeLatLngs.size() > 0) {
            List<LatLng> indexPoints = new ArrayList<>();
            for (int i = index1; i <= index2; i++) {
                indexPoints.add(mOrangeLatLngs.get(i));
            }
            return MapCreateManager.getMapManager().getLatLngsLengh(indexPoints);
        }
        return 0;
    }

    /**
     * 通过点坐标的索引名称获取点坐标
     *
     * @param position 索引
     * @return 点坐标
     */
    public LatLng getLatLngByIndex(int position) {
        // Reads the untilted route, not the route of the current direction.
        return mOrangeLatLngs.get(position);
    }

    /**
     * 得到航线的长度
     *
     * @return 航线长度
     */
    public int getLength() {
        // Measures the untilted route.
        return MapCreateManager.getMapManager().getLatLngsLengh(mOrangeLatLngs);
    }


    /**
     * index1 起点
     * index2  终点
     *
     * @return 航线长度
     */
    public int getLength(int index1, int index2) {
        if (mOrangeLatLngs == null) {
            return 0;
        }
        if (mOrangeLatLngs.size() == 0) {
            return 0;
        }
        // A start out of range falls back to 0 and an end out of range falls back to the last
        // point. With 10 points, (-3, 15) measures points 0 to 9 and (12, 4) measures 0 to 4; a
        // start greater than the end gives an empty list.
        if (index1 < 0)
            index1 = 0;
        if (index1 >= mOrangeLatLngs.size())
            index1 = 0;

        if (index2 >= mOrangeLatLngs.size())
            index2 = mOrangeLatLngs.size() - 1;
        if (index2 < 0)
            index2 = mOrangeLatLngs.size() - 1;

        List<LatLng> subLatLngs = new ArrayList<>();
        for (int i = index1; i <= index2; i++) {
            subLatLngs.add(mOrangeLatLngs.get(i));
        }
        return MapCreateManager.getMapManager().getLatLngsLengh(subLatLngs);
    }

    /**
     * 得到航区的面积
     *
     * @return 航区的面积
     */
    public int getArea() {

        // Area of the drawn polygon, truncated to an int.
        return (int) MapCalculationUtil.work3DOutArea(mDrawLatLngs);
    }

    /**
     * 设置飞行高度
     *
     * @param height 高度
     */
    public void setFlyHeight(int height) {
        // Height changes the GSD and both spacings; the route redraw and the listener call come
        // through setRouteIntervalDistance.
        flyHeight = height;
        setGsd(height);
        setRouteCourseIntervalDistance(height, focalLength, shortFormat, courseOverlapRatio);
        setRouteIntervalDistance(height, focalLength, longFormat, diskOverlapRatio);
    }

    public int getFlyHeight() {
        return flyHeight;
    }

    private void setGsd(int height) {
        // Example: 2.74 at 150 m gives 4.11, kept to two decimals.
        gsd = baseGsd * height * 0.01;
        gsd = Double.parseDouble(new DecimalFormat("###0.00").format(gsd));
    }

    private void postAllData() {
        if (mOnDataChangeListener != null)
            mOnDataChangeListener.dataChange();
    }

    //设置航向重叠率
    public void setCourseOverlapRatio(int courseOverlapRatio) {
        this.courseOverlapRatio = courseOverlapRatio;
        // Changes only the along-track spacing and the interval time; the route lines stay as they
        // are and the listener is not called.
        setRouteCourseIntervalDistance(flyHeight, focalLength, shortFormat, courseOverlapRatio);

    }

    //设置航线重叠率
    public void setDiskOverlapRatio(int diskOverlapRatio) {
        this.diskOverlapRatio = diskOverlapRatio;
        // Changes the line spacing, and through it redraws the route.
        setRouteIntervalDistance(flyHeight, focalLength, longFormat, diskOverlapRatio);
    }

    /**
     * 设置焦距和相机基础值
     * gsd = baseGsd * 高度 * 0.01
     *
     * @param focalLength 焦距
     * @param baseGsd     GSD基础值
     */
    public void setFocalLength(double focalLength, double baseGsd) {
        // Both values feed the spacings and the GSD, so all three are derived again; the
        // line-spacing step redraws the route.
        this.focalLength = focalLength;
        this.baseGsd = baseGsd;
        setRouteCourseIntervalDistance(flyHeight, focalLength, shortFormat, courseOverlapRatio);
        setRouteIntervalDistance(flyHeight, focalLength, longFormat, diskOverlapRatio);
        setGsd(flyHeight);
    }

    /**
     * 获取地面采样间隔距离
     */
    public double getGsd() {
        return gsd;
    }

    /**
     * 航向线间隔的距离
     */
    public void setRouteCourseIntervalDistance(double s, double f, double format, double r) {
        // Shot spacing is the ground footprint of the given sensor side minus its overlap share,
        // truncated to whole metres. At 100 m with a 24 mm focal length, a 24 mm side and 30%
        // overlap, the footprint is 100 m and the spacing is 70 m.
        double sensorLineInterval = getRouteCourseTrueDistance(s, f, format);
        courseIntervalDistance = (int) (sensorLineInterval - (sensorLineInterval * r * 0.01));
        setCourseIntervalTime();
    }

    //航向线间隔时间
    public void setCourseIntervalTime() {
        if (mDecimalFormat == null)
            mDecimalFormat = new DecimalFormat("#0.0");
        // At 70 m and 5 m/s this gives 14.0 s, rounded to one decimal.
        courseIntervalTime = (courseIntervalDistance * 1.0) / (flySpeed * 1.0);
        courseIntervalTime = Double.parseDouble(mDecimalFormat.format(courseIntervalTime));
    }

    public double getCourseIntervalDistance() {
        return courseIntervalDistance;
    }

    public double getCourseIntervalTime() {
        return courseIntervalTime;
    }

    /**
     * 航线间隔的距离
     */
    public void setRouteIntervalDistance(double s, double f, double format, double r) {
        // Same formula applied to the long side: 100 m, 24 mm focal length, a 35 mm side and 80%
        // overlap give 145.83 m, then 29 m between lines. The route is redrawn at once.
        double sensorLineInterval = getRouteTrueDistance(s, f, format);
        routeIntervalDistance = (int) (sensorLineInterval - (sensorLineInterval * r * 0.01));
        setHeadDirectionDraw(dipType);
    }

    /**
     * 边距对应的经度偏移量
     */
    public double getLngUnits(double latitude) {
        // 9.009e-06 equals 1/111000, the same metres-to-degrees factor used in getTiltLatlng,
        // widened by 1/cos(latitude). A 10 m margin at the equator is about 0.00009 degrees.
        return Math.abs(edgeDistance * 9.00900900900901e-06 / Math.cos(Math.toRadians(latitude)));
    }

    /**
     * 扩大面积的比例
     */
    public double getScale() {
        // Steps up every 10 m of margin, and each range includes its upper bound: 25 m gives 1.2
        // and 100 m gives 1.52. A negative margin or one above 100 falls through to 1.48.
        if (edgeDistance >= 0 && edgeDistance <= 10)
            return 1.1;
        else if (edgeDistance > 10 && edgeDistance <= 20)
            return 1.15;
        else if (edgeDistance > 20 && edgeDistance <= 30)
            return 1.2;
        else if (edgeDistance > 30 && edgeDistance <= 40)
            return 1.25;
        else if (edgeDistance > 40 && edgeDistance <= 50)
            return 1.3;
        else if (edgeDistance > 50 && edgeDistance <= 60)
            return 1.35;
        else if (edgeDistance > 60 && edgeDistance <= 70)
            return 1.4;
        else if (edgeDistance > 70 && edgeDistance <= 80)
            return 1.42;
        else if (edgeDistance > 80 && edgeDistance <= 90)
            return 1.46;
        else if (edgeDistance > 90 && edgeDistance <= 100)
            return 1.52;
        else
            return 1.48;
    }


    private void updateWayLineByType(List<LatLng> latLngs) {
        // Works on a copy, so the stored route lists never share one list object with
        // mOrangeLatLngs.
        List<LatLng> latLngsTemp = new ArrayList<>(latLngs);
        if (dipType == TYPE_CENTER) {
            // The center route is the generated route itself, with no offset.
            mRouteLatLngs = latLngsTemp;
            if (mRoutePolyline == null)
                mRoutePolyline = MapCreateManager.getMapManager().drawBlueLine(latLngsTemp);
            else
                mRoutePolyline.setPoints(latLngsTemp);
            //航点开始的点
            if (latLngsTemp.size() > 0) {
                // The start marker labelled S sits on the first route point and is moved rather
                // than recreated.
                if (mStartMarker != null)
                    mStartMarker.setPosition(latLngsTemp.get(0));
                else
                    mStartMarker = MapCreateManager.getMapManager().setStartMarkerView(App.Companion.getInstance(), latLngsTemp.get(0), "S");
            }

        } else if (dipType == TYPE_RIGHT) {
            LogUtils.INSTANCE.warnInfo("正射", "===========DipType.TYPE_RIGHT=======================>");
            // The heading for each shift comes from mHeadDirection (h): right uses 360 - h, bottom
            // 90 - h, left 180 - h and top 270 - h. With heading 0 these are 360, 90, 180 and 270,
            // which are north, east, south and west in getTiltLatlng's terms.
            mRightRouteLatLngs = tiltAngleDistance((270 - (mHeadDirection - 90)), latLngsTemp);
        } else if (dipType == TYPE_BOTTOM) {
            LogUtils.INSTANCE.warnInfo("正射", "===========DipType.TYPE_BOTTOM=======================>");
            mBottomRouteLatLngs = tiltAngleDistance((-(mHeadDirection - 90)), latLngsTemp);
        } else if (dipType == TYPE_LEFT) {
            LogUtils.INSTANCE.warnInfo("正射", "===========DipType.TYPE_LEFT=======================>");
            //左===============90-(尾方向（航线方向）)
            mLeftRouteLatLngs = tiltAngleDistance((90 - (mHeadDirection - 90)), latLngsTemp);
        } else if (dipType == TYPE_TOP) {
            LogUtils.INSTANCE.warnInfo("正射", "===========DipType.TYPE_TOP=======================>");
            mTopRouteLatLngs = tiltAngleDistance((180 - (mHeadDirection - 90)), latLngsTemp);
        }
    }

    //中
    public List<LatLng> getCenterRouteLatLngs() {

        return mRouteLatLngs;
    }

    //左
    public List<LatLng> getLeftRouteLatLngs() {
        return mLeftRouteLatLngs;
    }

    //上
    public List<LatLng> getTopRouteLatLngs() {
        return mTopRouteLatLngs;
    }

    //右
    public List<LatLng> getRightRouteLatLngs() {
        return mRightRouteLatLngs;
    }

    //下
    public List<LatLng> getBottomRouteLatLngs() {
        return mBottomRouteLatLngs;
    }

    /**
     * 计算角度点坐标的计算
     */
    public List<LatLng> tiltAngleDistance(double headingDegress, List<LatLng> latLngsTemp) {

        // Each point moves by the same distance and heading, so the route keeps its shape; the
        // shared polyline and start marker then show this shifted copy.
        List<LatLng> copyPoints = new ArrayList<>();
        //倾斜的角度，围着航点的外移的距离
        double distanceMeters = getTiltDistance();
        for (int j = 0; j < latLngsTemp.size(); j++) {
            LatLng headLatLng = getTiltLatlng(latLngsTemp.get(j), distanceMeters, headingDegress);
            copyPoints.add(headLatLng);
        }

        if (mRoutePolyline == null)
            mRoutePolyline = MapCreateManager.getMapManager().drawBlueLine(copyPoints);
        else
            mRoutePolyline.setPoints(copyPoints);
        //航点开始的点
        if (latLngsTemp != null && latLngsTemp.size() > 0) {
            if (mStartMarker != null)
                mStartMarker.setPosition(copyPoints.get(0));
            else
                mStartMarker = MapCreateManager.getMapManager().setStartMarkerView(App.Companion.getInstance(), copyPoints.get(0), "S");

        }
        return copyPoints;
    }

    /**
     * 获取中点
     */
    public Marker addMiddleMarker(Context context, LatLng p1, LatLng p2, int i, boolean isDraggable) {
        // The label shows the edge length in metres to one decimal; i is the 1-based edge number
        // stored as the marker's period.
        double length = MapCalculationLogLatDistance.getDistanceTwoMi(p1.longitude, p1.latitude, p2.longitude, p2.latitude);
        LatLng latLng = MapCalculationLogLatDistance.getMiddleLatLng(p1, p2);
        return getMiddlePlusSignMarkerView(context, latLng, i, length, isDraggable);
    }

    /**
     * 标记点
     */
    public Marker addMarker(Context context, LatLng p1, int i, boolean isDraggable) {
        return getPointMarkerView(context, p1, i, isDraggable);
    }

    //中点标记
    public Marker getMiddlePlusSignMarkerView(Context context, LatLng p1, int i, double length, boolean isDraggable) {
        // The label view is inflated and turned into a bitmap icon, so its text stays fixed until
        // setMiddleMarker replaces the icon.
        DroneMiddlePointMarkerBinding tvBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.garrilia.aviation.R.layout.drone_middle_point_marker, null, false);
        DecimalFormat decimalFormat = new DecimalFormat("###0.0");
        tvBinding.tvMiddlePoint.setText(decimalFormat.format(length) + "m");
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(tvBinding.getRoot()))
                .position(p1)
                .draggable(isDraggable)
                .anchor(0.5f, 0.7f);
        final Marker startMarker = MapCreateManager.getMapManager().getaMap().addMarker(options);
        // The period holds the 1-based edge number and the object holds ADD_MARKER; the drag and
        // click handlers read both.
        startMarker.setSnippet("0");
        startMarker.setZIndex(10f);
        startMarker.setPeriod(i);
        startMarker.setObject(ADD_MARKER);
        return startMarker;
    }

    public void setMiddleMarker(Context context, Marker mMiddleMarker, int i, double length) {
        // Rebuilds the icon with a new length and renumbers the marker; the caller sets the
        // position.
        DroneMiddlePointMarkerBinding tvBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.garrilia.aviation.R.layout.drone_middle_point_marker, null, false);
        DecimalFormat decimalFormat = new DecimalFormat("###0.0");
        tvBinding.tvMiddlePoint.setText(decimalFormat.format(length) + "m");
        mMiddleMarker.setIcon(BitmapDescriptorFactory.fromView(tvBinding.getRoot()));
        mMiddleMarker.setPeriod(i);
        mMiddleMarker.setZIndex(10f);
        mMiddleMarker.setObject(ADD_MARKER);
    }

    //航点标记
    public Marker getPointMarkerView(Context context, LatLng p1, int i, boolean isDraggable) {
        // Vertex marker labelled with its 1-based number and anchored at its centre.
        DroneRegionPointMarkerBinding tvBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.garrilia.aviation.R.layout.drone_region_point_marker, null, false);
        tvBinding.tvName.setText(i + "");

        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(tvBinding.getRoot()))
                .position(p1)
                .draggable(isDraggable)
                .anchor(0.5f, 0.5f);
        final Marker startMarker = MapCreateManager.getMapManager().getaMap().addMarker(options);
        startMarker.setZIndex(10f);
        // The period holds the vertex's 1-based position, which the drag and undo code use as a
        // list index plus one.
        startMarker.setPeriod(i);
        startMarker.setObject(MARKER_DRAG_TYPE);
        return startMarker;
    }

    /**
     * Relabels an existing vertex marker after positions shift.
     */
    public void setPointMarker(Context context, Marker mMiddleMarker, int i) {
        DroneRegionPointMarkerBinding tvBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.garrilia.aviation.R.layout.drone_region_point_marker, null, false);
        tvBinding.tvName.setText(i + "");
        mMiddleMarker.setIcon(BitmapDescriptorFactory.fromView(tvBinding.getRoot()));
        mMiddleMarker.setPeriod(i);
        mMiddleMarker.setZIndex(10f);
        mMiddleMarker.setObject(MARKER_DRAG_TYPE);
    }

    //清除所有数据,初始化参数
    public void clearMap() {
        // Resets the polygon, its overlays and the route and returns to TYPE_CENTER; flight and
        // camera settings, the heading, the listener and the four tilted route lists are kept.
        mLatLng1 = null;
        mLatLng2 = null;
        mDragLatLng = null;
        dragStartLatLng = null;
        dipType = 1;
        if (mBoundShadowDrawLatLngs != null)
            mBoundShadowDrawLatLngs.clear();
        if (mRoutePolyline != null) {
            mRoutePolyline.remove();
            mRoutePolyline = null;
        }
        if (mRouteLatLngs != null)
            mRouteLatLngs.clear();

        if (mOrangeLatLngs != null)
            mOrangeLatLngs.clear();

        if (mDrawPolygonOptions != null) {
            mDrawPolygonOptions.remove();
            mDrawPolygonOptions = null;
        }

        if (mCurrentEdgMarker != null) {
            mCurrentEdgMarker.remove();
            mCurrentEdgMarker = null;
        }

        if (mStartMarker != null) {
            mStartMarker.remove();
            mStartMarker = null;
        }

        if (mDrawLatLngs != null)
            mDrawLatLngs.clear();
        if (mDrawMarkers != null) {
            for (int i = 0; i < mDrawMarkers.size(); i++) {
                mDrawMarkers.get(i).remove();
            }
            mDrawMarkers.clear();
        }
        if (mDrawPlusMarkers != null) {
            for (int i = 0; i < mDrawPlusMarkers.size(); i++) {
                mDrawPlusMarkers.get(i).remove();
            }
            mDrawPlusMarkers.clear();
        }
        if (mDrawPolylines != null) {
            for (int i = 0; i < mDrawPolylines.size(); i++) {
                mDrawPolylines.get(i).remove();
            }
            mDrawPolylines.clear();
        }
        if (mDrawPlusLatLng != null)
            mDrawPlusLatLng.clear();

    }

    //撤销
    public void revokeWayPointEdgLine(MarkerCallback markerCallback) {
        // A polygon with three or fewer vertices is never shrunk. Otherwise a current vertex
        // marker is removed by its 1-based period, a current midpoint marker removes nothing, and
        // with no current marker revokeEdg receives the marker count minus one as its 1-based
        // position.
        if (mDrawLatLngs.size() > 3) {
            if (mCurrentEdgMarker != null) {
                if ((int) mCurrentEdgMarker.getObject() == MARKER_DRAG_TYPE) {
                    revokeEdg(mCurrentEdgMarker.getPeriod());
                }
            } else {
                revokeEdg(mDrawMarkers.size() - 1);
            }
        }
        // Afterwards the last vertex marker becomes current, and the callback receives the number
        // of vertices left.
        mCurrentEdgMarker = mDrawMarkers.get(mDrawMarkers.size() - 1);
        if (markerCallback != null)
            markerCallback.onCallBack(mDrawLatLngs.size());
    }


    private void revokeEdg(int index) {
        // index is 1-based. All vertex markers, midpoints and edges are removed and rebuilt from
        // the shortened list, which also renumbers them and redraws the route.
        mDrawLatLngs.remove(index - 1);
        if (mDrawMarkers != null) {
            for (int i = 0; i < mDrawMarkers.size(); i++) {
                mDrawMarkers.get(i).remove();
            }
            mDrawMarkers.clear();
        }
        if (mDrawPlusMarkers != null) {
            for (int i = 0; i < mDrawPlusMarkers.size(); i++) {
                mDrawPlusMarkers.get(i).remove();
            }
            mDrawPlusMarkers.clear();
        }
        if (mDrawPolylines != null) {
            for (int i = 0; i < mDrawPolylines.size(); i++) {
                mDrawPolylines.get(i).remove();
            }
            mDrawPolylines.clear();
        }
        if (mDrawPlusLatLng != null)
            mDrawPlusLatLng.clear();
        drawEdgLineMarker(App.Companion.getInstance());
    }

    /**
     * 修改绘制航点
     *
     * @param mWayEdgMarker 修改的航点
     */
    public void onMarkerDragStart(Marker mWayEdgMarker) {
        // Clears the crossing flag for the new drag. A vertex marker records its start through
        // dragWayPointMarkerStart; a midpoint marker records its edge number and stored midpoint
        // and is snapped back to it.
        Object obj = mWayEdgMarker.getObject();
        if (obj == null)
            return;
        // If the marker object is not an Integer the cast fails; this and any index error are
        // caught and printed.
        try {
            isIntersectDrag = false;
            int type = (int) obj;
            //标记拖动事件
            if (type == MARKER_DRAG_TYPE) {
                dragWayPointMarkerStart(mWayEdgMarker);
            }
            //添加切割点以及切割
            if (type == ADD_MARKER) {
                int period = mWayEdgMarker.getPeriod();
                clickPosition = period;
                dragStartLatLng = mDrawPlusLatLng.get(period - 1);
                mWayEdgMarker.setPosition(dragStartLatLng);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 修改绘制航点
     *
     * @param mWayEdgMarker 修改的航点
     */
    public void onMarkerDrag(Marker mWayEdgMarker) {
        Object obj = mWayEdgMarker.getObject();
        if (obj == null)
            return;
        try {
            // The order matters: dragWayPointMarker moves the vertex and sets mLatLng1, mLatLng2
            // and mDragLatLng, which hasIntersectAndEdgLine then tests. Every edge turns red while
            // a crossing exists.
            int type = (int) obj;
            if (type == MARKER_DRAG_TYPE) {
                mCurrentEdgMarker = mWayEdgMarker;
                int period = mWayEdgMarker.getPeriod();
                dragWayPointMarker(period, mWayEdgMarker);
                //拖动的点与与其他的地线相交
                hasIntersectAndEdgLine(period);
                if (isIntersectDrag) {
                    for (int i = 0; i < mDrawPolylines.size(); i++) {
                        mDrawPolylines.get(i).setColor(Color.RED);
                    }
                } else {
                    for (int i = 0; i < mDrawPolylines.size(); i++) {
                        // Colour value set on every edge when no crossing is found;
                        // restoreWayPointMarker and restoreWayPlusPointMarker set the same value.
                        mDrawPolylines.get(i).setColor(-16711851);
                    }
                }

            }
            // The edge being split is bent through the drag point, and both halves are tested
            // against the other edges.
            if (type == ADD_MARKER) {
                mDragLatLng = mWayEdgMarker.getPosition();
                int period = mWayEdgMarker.getPeriod();
                dragPlusMarker(mDragLatLng, period);
                hasIntersectAndPlusLine(period);
                if (isIntersectDrag) {
                    for (int i = 0; i < mDrawPolylines.size(); i++) {
                        mDrawPolylines.get(i).setColor(Color.RED);
                    }
                } else {
                    for (int i = 0; i < mDrawPolylines.size(); i++) {
                        mDrawPolylines.get(i).setColor(-16711851);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改绘制航点
     *
     * @param mWayEdgMarker 修改的航点
     */
    public void onMarkerDragEnd(Marker mWayEdgMarker) {
        // Commits the edit only when the last drag check found no crossing; otherwise the marker
        // and lines go back to their drag-start positions.
        Object obj = mWayEdgMarker.getObject();
        if (obj != null) {
            try {
                int type = (int) obj;
                //拖动结束
                if (type == MARKER_DRAG_TYPE) {
                    mCurrentEdgMarker = mWayEdgMarker;
                    if (!isIntersectDrag) {
                        dragWayPointMarker(mWayEdgMarker.getPeriod(), mWayEdgMarker);
                        // Dropping a vertex commits its position and rebuilds the route.
                        setHeadDirectionDraw(dipType);
                    } else {
                        restoreWayPointMarker(mWayEdgMarker);
                    }
                }
                if (type == ADD_MARKER) {
                    if (!isIntersectDrag) {
                        int period = mWayEdgMarker.getPeriod();
                        // Dropping a midpoint marker inserts a new vertex where it was released.
                        addEdgMarkerPoint(period, mWayEdgMarker);
                    } else {
                        restoreWayPlusPointMarker(mWayEdgMarker);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cleared after every drop so a stale neighbour is not reused by the next drag.
        mLatLng1 = null;
        mLatLng2 = null;
        mDragLatLng = null;
    }

    /**
     * 拖动点的幅点
     *
     * @param po     拖的点
     * @param period 点的位置
     */
    private void dragPlusMarker(LatLng po, int period) {
        int one, two;
        // period is the 1-based edge number: edge k joins vertex k-1 to vertex k (0-based), and
        // the last edge joins the last vertex to vertex 0. With 4 vertices, period 2 uses vertices
        // 1 and 2 and period 4 uses vertices 3 and 0. The edge's polyline gets three points.
        if (period == mDrawLatLngs.size()) {
            one = period - 1;
            two = 0;
        } else {
            one = period - 1;
            two = period;
        }
        mLatLng1 = mDrawLatLngs.get(one);
        mLatLng2 = mDrawLatLngs.get(two);
        List<LatLng> points = new ArrayList<>();
        points.add(mLatLng1);
        points.add(po);
        points.add(mLatLng2);
        mDrawPolylines.get(period - 1).setPoints(points);
    }

    /**
     * 拖动绘制的线相交
     *
     * @param period 位置
     */
    private void hasIntersectAndEdgLine(int period) {
        // Tests the two edges meeting the dragged vertex against every other edge, skipping the
        // two that touch it. The first crossing sets the flag and ends the loop; each clear test
        // sets the flag back to false.
        for (int i = 0; i < mDrawLatLngs.size(); i++) {
            boolean isFlag_one, isFlag_two;
            LatLng mirPoint1, mirPoint2;
            // For the first vertex the touching edges are edge 0 and the closing edge, so i = 0
            // and the last index are skipped.
            if (period == 1) {
                //判断相交:如果是第一个或者最后一个点
                if (i == period - 1 || i == mDrawLatLngs.size() - 1) {

                } else {
                    mirPoint1 = mDrawLatLngs.get(i);
                    mirPoint2 = mDrawLatLngs.get(i + 1);
                    LogUtils.INSTANCE.warnInfo("航线", "=============>" + i);
                    isFlag_one = MapCalculationLogLatDistance.intersect(mLatLng1, mDragLatLng,
                            mirPoint1, mirPoint2);
                    isFlag_two = MapCalculationLogLatDistance.intersect(mDragLatLng, mLatLng2,
                            mirPoint1, mirPoint2);
                    if (isFlag_one || isFlag_two) {
                        isIntersectDrag = true;
                        return;
                    }
                    isIntersectDrag = false;
                }
            } else if (period == mDrawLatLngs.size()) {
                //判断相交:如果是倒数第二个或者最后一个点
                if (i == mDrawLatLngs.size() - 2 || i == mDrawLatLngs.size() - 1) {

                } else {
                    // For the last vertex the skipped edges are size-2 and the closing edge
                    // size-1, so i + 1 always stays in range.
                    LogUtils.INSTANCE.warnInfo("航线", "=============>" + i);
                    mirPoint1 = mDrawLatLngs.get(i);
                    mirPoint2 = mDrawLatLngs.get(i + 1);
                    isFlag_one = MapCalculationLogLatDistance.intersect(mLatLng1, mDragLatLng,
                            mirPoint1, mirPoint2);
                    isFlag_two = MapCalculationLogLatDistance.intersect(mDragLatLng, mLatLng2,
                            mirPoint1, mirPoint2);
                    if (isFlag_one || isFlag_two) {
                        isIntersectDrag = true;
                        return;
                    }
                    isIntersectDrag = false;
                }
            } else {
                //判断相交:跳过与拖动点相邻的两条边
                if (i == period - 2 || i == period - 1) {

                } else {
                    // A middle vertex skips edges period-2 and period-1; the closing edge wraps to
                    // vertex 0.
                    if (i == mDrawLatLngs.size() - 1) {
                        mirPoint1 = mDrawLatLngs.get(i);
                        mirPoint2 = mDrawLatLngs.get(0);
                    } else {
                        mirPoint1 = mDrawLatLngs.get(i);
                        mirPoint2 = mDrawLatLngs.get(i + 1);
                    }
                    isFlag_one = MapCalculationLogLatDistance.intersect(mLatLng1, mDragLatLng,
                            mirPoint1, mirPoint2);
                    isFlag_two = MapCalculationLogLatDistance.intersect(mDragLatLng, mLatLng2,
                            mirPoint1, mirPoint2);
                    if (isFlag_one || isFlag_two) {
                        isIntersectDrag = true;
                        return;
                    }
                    isIntersectDrag = false;
                }
            }
        }
    }

    /**
     * 拖动线相交
     *
     * @param period 位置
     */
    private void hasIntersectAndPlusLine(int period) {
        // Only the edge being split (period-1) is skipped; the two new segments are tested against
        // every other edge, including the neighbouring edges that share their end vertices.
        for (int i = 0; i < mDrawLatLngs.size(); i++) {
            boolean isFlag_one, isFlag_two;
            LatLng mirPoint1, mirPoint2;
            if (i != period - 1) {
                if (i == mDrawLatLngs.size() - 1) {
                    mirPoint1 = mDrawLatLngs.get(i);
                    mirPoint2 = mDrawLatLngs.get(0);
                } else {
                    mirPoint1 = mDrawLatLngs.get(i);
                    mirPoint2 = mDrawLatLngs.get(i + 1);
                }
                isFlag_one = MapCalculationLogLatDistance.intersect(mLatLng1, mDragLatLng,
                        mirPoint1, mirPoint2);
                isFlag_two = MapCalculationLogLatDistance.intersect(mDragLatLng, mLatLng2,
                        mirPoint1, mirPoint2);
                if (isFlag_one || isFlag_two) {
                    isIntersectDrag = true;
                    return;
                }
                isIntersectDrag = false;
            }
        }
    }

    /**
     * 拖动的点
     *
     * @param mWayEdgMarker 航点
     */
    public void dragWayPointMarkerStart(Marker mWayEdgMarker) {
        // Remembers the vertex's position and 1-based number so a failed drop can restore it, and
        // snaps the marker to the stored vertex.
        mCurrentEdgMarker = mWayEdgMarker;
        int period = mWayEdgMarker.getPeriod();
        clickPosition = period;
        dragStartLatLng = mDrawLatLngs.get(period - 1);
        mWayEdgMarker.setPosition(dragStartLatLng);
    }


    /**
     * 复位重新画航点
     */
    public void restoreWayPointMarker(Marker mWayEdgMarker) {
        // Acts only while the crossing flag is set. It puts the vertex back at its drag-start
        // position, recomputes the two touching edges and midpoints, and clears the red colour.
        if (isIntersectDrag) {
            isIntersectDrag = false;
            mWayEdgMarker.setPosition(dragStartLatLng);
            mDrawLatLngs.set(clickPosition - 1, dragStartLatLng);
            dragRouteWayPointMarker(clickPosition, dragStartLatLng);
            for (int i = 0; i < mDrawPolylines.size(); i++) {
                mDrawPolylines.get(i).setColor(-16711851);
            }
        }
    }

    /**
     * 复位重新画加号
     */
    public void restoreWayPlusPointMarker(Marker mWayEdgMarker) {
        // Acts only while the crossing flag is set. It puts the midpoint back and redraws the edge
        // through it, which leaves the edge on its original line.
        if (isIntersectDrag) {
            isIntersectDrag = false;
            mWayEdgMarker.setPosition(dragStartLatLng);
            mDrawPlusLatLng.set(clickPosition - 1, dragStartLatLng);
            dragPlusMarker(dragStartLatLng, clickPosition);
            for (int i = 0; i < mDrawPolylines.size(); i++) {
                mDrawPolylines.get(i).setColor(-16711851);
            }
        }
    }

    /**
     * 航点拖动
     *
     * @param period        位置
     * @param mWayEdgMarker 航点
     */
    public void dragWayPointMarker(int period, Marker mWayEdgMarker) {
        // Takes the marker's current position as the drag point and moves the vertex and its
        // neighbours' overlays to it.
        mDragLatLng = mWayEdgMarker.getPosition();
        dragRouteWayPointMarker(period, mDragLatLng);
    }

    //拖动地图航线
    //重新记录航点位置,绘制线;
    //获取中点重新绘制,
    //拖动添加删除
    private void dragRouteWayPointMarker(int index, LatLng p1) {
        int one, two;
        // index is 1-based. one is the edge ending at the vertex and two the edge leaving it: with
        // 5 vertices and index 3 these are edges 1 and 2, with mLatLng1 = vertex 1 and mLatLng2 =
        // vertex 3. Index 1 takes the closing edge as one, and the last index takes it as two.
        mDrawLatLngs.set(index - 1, p1);
        LogUtils.INSTANCE.warnInfo("航线", "================>" + index + "===p1:");
        if (index == mDrawLatLngs.size()) {
            one = index - 2;
            two = mDrawLatLngs.size() - 1;

            mLatLng1 = mDrawLatLngs.get(one);
            mLatLng2 = mDrawLatLngs.get(0);
        } else if (index == 1) {
            one = mDrawLatLngs.size() - 1;
            two = 0;

            mLatLng1 = mDrawLatLngs.get(mDrawLatLngs.size() - 1);
            mLatLng2 = mDrawLatLngs.get(index);
        } else {
            one = index - 2;
            two = index - 1;

            mLatLng1 = mDrawLatLngs.get(one);
            mLatLng2 = mDrawLatLngs.get(index);
        }
        Polyline mPolyline = mDrawPolylines.get(one);
        List<LatLng> points = new ArrayList<>();
        points.add(mLatLng1);
        points.add(p1);
        mPolyline.setPoints(points);

        Polyline mPolyline1 = mDrawPolylines.get(two);
        List<LatLng> points1 = new ArrayList<>();
        points1.add(p1);
        points1.add(mLatLng2);
        mPolyline1.setPoints(points1);
        //标记拖
        Marker axisMarker = mDrawPlusMarkers.get(one);
        double length = MapCalculationLogLatDistance.getDistanceTwoMi(mLatLng1.longitude,
                mLatLng1.latitude, p1.longitude, p1.latitude);
        LatLng latLng = MapCalculationLogLatDistance.getMiddleLatLng(mLatLng1, p1);
        axisMarker.setPosition(latLng);
        mDrawPlusLatLng.set(one, latLng);
        getInstance().setMiddleMarker(App.Companion.getInstance(), axisMarker, one + 1, length);


        Marker axisMarker1 = mDrawPlusMarkers.get(two);
        double length1 = MapCalculationLogLatDistance.getDistanceTwoMi(p1.longitude, p1.latitude,
                mLatLng2.longitude, mLatLng2.latitude);
        LatLng latLng1 = MapCalculationLogLatDistance.getMiddleLatLng(p1, mLatLng2);
        axisMarker1.setPosition(latLng1);
        mDrawPlusLatLng.set(two, latLng1);
        getInstance().setMiddleMarker(App.Companion.getInstance(), axisMarker1, two + 1, length1);


    }


    /**
     * A tap on a midpoint marker inserts a vertex there at once; a tap on a vertex marker does
     * nothing here.
     */
    public void onMarkerClick(Marker mWayEdgMarker) {
        Object obj = mWayEdgMarker.getObject();
        if (obj == null)
            return;
        try {
            int type = (int) obj;
            if (type == ADD_MARKER) {
                int period = mWayEdgMarker.getPeriod();
                addEdgMarkerPoint(period, mWayEdgMarker);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击加号事件
     */
    private void addEdgMarkerPoint(int period, Marker axisMarker) {
        LogUtils.INSTANCE.warnInfo("航线+", "================>" + period);
        int one, two;
        // Splits edge period-1 at the marker position. With 4 vertices and period 2 (the edge from
        // vertex 1 to 2): edge 1 now ends at the new point, a line from the point to vertex 2 goes
        // in at index 2, the old midpoint is replaced by two at indexes 1 and 2, the point becomes
        // vertex 2 with label 3, and later vertices are relabelled 4 and 5.
        if (period == mDrawLatLngs.size()) {
            one = period - 1;
            two = 0;
        } else {
            one = period - 1;
            two = period;
        }
        Polyline onePolyline = mDrawPolylines.get(one);
        LatLng onePoint = mDrawLatLngs.get(one);
        LatLng point = axisMarker.getPosition();
        LatLng twoPoint = mDrawLatLngs.get(two);
        List<LatLng> points = new ArrayList<>();
        points.add(onePoint);
        points.add(point);
        onePolyline.setPoints(points);
        Polyline polyLine = MapCreateManager.getMapManager().drawTwoPointBlueLine(point, twoPoint);

        // The new half of the closing edge is appended, because that edge ends at vertex 0.
        if (period == mDrawLatLngs.size()) {
            mDrawPolylines.add(polyLine);
        } else {
            mDrawPolylines.add(two, polyLine);
        }
        // The tapped midpoint marker is removed from the map before its list entries are dropped.
        axisMarker.destroy();
        mDrawPlusMarkers.remove(one);
        mDrawPlusLatLng.remove(one);

        //备注一下，上面删除之后，下面再添加从一开始往后进行添加
        Marker mMarker = getInstance().addMiddleMarker(App.Companion.getInstance(), onePoint, point, period, true);
        Marker mMarker1 = getInstance().addMiddleMarker(App.Companion.getInstance(), point, twoPoint, period + 1, true);
        // Inserting at one and then at period (one + 1) keeps the two new midpoints in edge order.
        mDrawPlusMarkers.add(one, mMarker);
        mDrawPlusMarkers.add(period, mMarker1);
        mDrawPlusLatLng.add(one, mMarker.getPosition());
        mDrawPlusLatLng.add(period, mMarker1.getPosition());
        // Used as a 0-based index, period puts the point right after vertex one; when the closing
        // edge is split this appends it.
        mDrawLatLngs.add(period, point);

        Marker mMarker2 = getInstance().addMarker(App.Companion.getInstance(), point, period + 1, true);
        mDrawMarkers.add(period, mMarker2);

        mCurrentEdgMarker = mMarker2;
        // Labels and periods after the insert shift by one so they match list positions again.
        sortWayPointMarkerByPosition(App.Companion.getInstance(), period, mDrawMarkers);
        sortAddSignWayPointMarkerByClickPosition(period, mDrawPlusMarkers);

        // The route is rebuilt for the enlarged polygon.
        setHeadDirectionDraw(dipType);
    }

    /***
     * 重新更改航点Marker的Index值
     */
    public void sortWayPointMarkerByPosition(Context context, int index, List<Marker> markers) {
        // Starts after the inserted marker and sets each later vertex marker's period and label to
        // its 1-based position; markers with another type or no object are left alone.
        for (int i = index + 1; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (marker.getObject() == null)
                continue;
            if ((int) marker.getObject() == MARKER_DRAG_TYPE) {
                marker.setPeriod(i + 1);
                setPointMarker(context, marker, i + 1);
            }
        }
    }

    /***
     * 重新更改添加的加号以及航点Marker的Index值
     */
    public void sortAddSignWayPointMarkerByClickPosition(int index, List<Marker> markers) {
        // Starts at the first new midpoint and renumbers periods only; the length labels do not
        // depend on position.
        for (int i = index - 1; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (marker.getObject() == null)
                continue;
            if ((int) marker.getObject() == ADD_MARKER) {
                marker.setPeriod(i + 1);
            }
        }
    }

    /**
     * 取主航线点
     */
    public List<LatLng> getRouteLatLngs() {
        // Returns the route for the current direction; a tilted list is current only if its
        // direction was active during the last redraw.
        if (dipType == TYPE_CENTER) {
            //中
            return getCenterRouteLatLngs();
        }
        if (dipType == TYPE_BOTTOM) {
            //下
            return getBottomRouteLatLngs();
        }
        if (dipType == TYPE_RIGHT) {
            //右
            return getRightRouteLatLngs();
        }
        if (dipType == TYPE_TOP) {
            //上
            return getTopRouteLatLngs();
        }
        if (dipType == TYPE_LEFT) {
            //左
            return getLeftRouteLatLngs();
        }

        return mRouteLatLngs;
    }


    public double getRegionArea() {
        // Polygon area from workOutArea, not truncated, unlike getArea.
        return MapCalculationUtil.workOutArea(mDrawLatLngs);
    }

    public int getLineNumbers() {
        // Counts the route points of the current direction, two or more for each kept row, not the
        // number of lines.
        return getRouteLatLngs().size();
    }

    /**
     * 计算航点的张数
     *
     * @param routeLength 航线长度
     * @return 照片张数
     */
    public int getWayPointPictures(double routeLength) {
        // A non-positive speed is replaced by 6 in the stored field. Shots along the route are
        // flight time divided by the time per shot, roughly length over shot spacing: 1000 m at 5
        // m/s with 70 m spacing gives 200 s / 14 s = 14, plus one for each route point.
        if (flySpeed <= 0)
            flySpeed = 6;
        int times = (int) (routeLength / flySpeed);
        int sensorLineInterval_1 = (int) (times / (courseIntervalDistance * 1.0 / flySpeed));
        return getLineNumbers() + sensorLineInterval_1;
    }

    /**
     * 计算飞行时间
     */
    public String getWayPointFlyTime(double routeLength) {
        // Seconds at constant speed, truncated, and 0 when the speed is not positive; 1000 m at 5
        // m/s is 200 s.
        int time = flySpeed > 0 ? (int) (routeLength / flySpeed) : 0;
        return DateUtil.INSTANCE.getHMSByMillisecondTimeStamp((time * 1000L));
    }

    public String getWayPointFlyTime(double routeLength, int firstIndex, int lastIndex) {
        int time = flySpeed > 0 ? (int) (routeLength / flySpeed) : 0;
        int next = lastIndex - firstIndex;
        // Adds 3 s for each waypoint from firstIndex to lastIndex inclusive, so indexes 0 to 9 add
        // 30 s.
        time += (next + 1) * 3;
        return DateUtil.INSTANCE.getHMSByMillisecondTimeStamp(time * 1000);
    }


    /**
     * 飞行速度
     */
    public int getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(int flySpeed) {
        // Speed changes only the interval time and the time and photo estimates, not the route.
        this.flySpeed = flySpeed;
        setCourseIntervalTime();
        postAllData();
    }

    //主航点
    public void setMarkerVisible(boolean isVisible) {
        // Affects vertex markers only; midpoint markers use setPlusMarkerVisible.
        if (mDrawMarkers != null && mDrawMarkers.size() > 0) {
            for (int i = 0; i < mDrawMarkers.size(); i++) {
                mDrawMarkers.get(i).setVisible(isVisible);
            }
        }
    }

    //设置副航点
    public void setPlusMarkerVisible(boolean isVisible) {
        if (mDrawPlusMarkers != null && mDrawPlusMarkers.size() > 0) {
            for (int i = 0; i < mDrawPlusMarkers.size(); i++) {
                mDrawPlusMarkers.get(i).setVisible(isVisible);
            }
        }
    }

    //不允许拖动
    public void setMarkerDisEnableDrag() {
         /*拖动点标记禁止拖动*/
        if (mDrawPlusMarkers != null && mDrawPlusMarkers.size() > 0) {
            // Turns dragging off for both midpoint and vertex markers; setMarkerEnableDrag turns
            // it back on.
            for (Marker marker : mDrawPlusMarkers) {
                marker.setDraggable(false);
            }
        }
        if (mDrawMarkers != null && mDrawMarkers.size() > 0) {
            for (Marker marker : mDrawMarkers) {
                marker.setDraggable(false);
            }
        }

    }

    //允许拖动
    public void setMarkerEnableDrag() {
        /*拖动点标记允许拖动*/
        if (mDrawPlusMarkers != null && mDrawPlusMarkers.size() > 0) {
            for (Marker marker : mDrawPlusMarkers) {
                marker.setDraggable(true);
            }
        }
        if (mDrawMarkers != null && mDrawMarkers.size() > 0) {
            for (Marker marker : mDrawMarkers) {
                marker.setDraggable(true);
            }
        }

    }

    /**
     * Receives the number of vertices left after an undo.
     */
    public interface MarkerCallback {
        void onCallBack(int index);
    }

    //计算航向的实际距离
    public double getRouteCourseTrueDistance(double s, double f, double format) {
        // Ground footprint of one sensor side: height times side length over focal length, since
        // the /1000 factors cancel. 100 m with a 24 mm side and 24 mm focal length gives 100 m.
        return s * (format / 1000) / (f / 1000);
    }

    //计算航线距离
    public double getRouteTrueDistance(double s, double f, double format) {
        // Same formula as getRouteCourseTrueDistance, called with the long side to get the spacing
        // between lines.
        return s * (format / 1000) / (f / 1000);
    }


}
