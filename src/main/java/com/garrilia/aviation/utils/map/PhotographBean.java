/*
 * Mutable holder for one aerial photography flight plan: project and account identifiers, camera
 * parameters, altitude, speeds, overlap ratios, heading, border margin and a list of centre-line
 * coordinates. Each getter and setter passes its value through without checks, so null or negative
 * values are stored as given. initData fills an instance with a default name and flight settings.
 * It reads the id, so setId must run first for the name suffix to match.
 */
package com.garrilia.aviation.utils.map;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class PhotographBean{
    private int id;
    private String name;//名称

    private String projectId;//项目ID
    private String userId;//账号ID
    private String address;//地址
    private String onLineId;


    private String projectName;//拍摄项目名称
    private String updateTime;//更新时间
    private String mapImgPath;//断面图路径
    private int takeType;//拍摄方式
    private int flyHeight;//航高
    private int finishActionType;//结束动作
    /**
     * Kept apart from finishActionType; nothing here keeps the two in step, so setting one leaves
     * the other unchanged.
     */
    private String finishActionTypeName;
    private int diskOverlapRatio;//旁向重叠
    private int courseOverlapRatio;//航向重叠
    private int takeoffSpeed;//起飞速度 单位（米/秒）
    private int routeSpeed;//航线速度 单位（米/秒）
    private int mainCourseAngle;//主航向角度
    private int margin;//航带边界外扩单位（米）
    /**
     * The camera name and type, and the lens values below, are not touched by initData, so a
     * reused instance keeps its previous camera.
     */
    private String cameraName;//相机型号名字
    private int cameraType;//相机型号
    private int tiltAngle;//俯仰角

    private double baseGsd;//基础分辨率(cm)
    private double focalLength;//焦距F
    /**
     * Stored independently of mCenterLatLng; no code here derives one from the other, and initData
     * clears only this string.
     */
    private String latLngPath;
    /**
     * Starts null until setCenterLatLng runs; initData leaves it as it is.
     */
    private List<LatLng> mCenterLatLng;
    private int dataSources;  //数据来源
    /**
     * initData treats 0 as strip mapping and any other value as oblique photography when it
     * chooses the default name.
     */
    private int dataType;//数据类型（0:航带拍摄，1：倾斜摄影）

    /**
     * Every field holds its Java default (0, 0.0 or null) until a setter or initData runs.
     */
    public PhotographBean(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public int getFlyHeight() {
        return flyHeight;
    }

    public void setFlyHeight(int flyHeight) {
        this.flyHeight = flyHeight;
    }

    public int getTakeoffSpeed() {
        return takeoffSpeed;
    }

    public void setTakeoffSpeed(int takeoffSpeed) {
        this.takeoffSpeed = takeoffSpeed;
    }

    public int getRouteSpeed() {
        return routeSpeed;
    }

    public void setRouteSpeed(int routeSpeed) {
        this.routeSpeed = routeSpeed;
    }

    public int getFinishActionType() {
        return finishActionType;
    }

    public void setFinishActionType(int finishActionType) {
        this.finishActionType = finishActionType;
    }

    public String getFinishActionTypeName() {
        return finishActionTypeName;
    }

    public void setFinishActionTypeName(String finishActionTypeName) {
        this.finishActionTypeName = finishActionTypeName;
    }

    public int getDiskOverlapRatio() {
        return diskOverlapRatio;
    }

    public void setDiskOverlapRatio(int diskOverlapRatio) {
        this.diskOverlapRatio = diskOverlapRatio;
    }

    public int getCourseOverlapRatio() {
        return courseOverlapRatio;
    }

    public void setCourseOverlapRatio(int courseOverlapRatio) {
        this.courseOverlapRatio = courseOverlapRatio;
    }

    public int getMainCourseAngle() {
        return mainCourseAngle;
    }

    public void setMainCourseAngle(int mainCourseAngle) {
        this.mainCourseAngle = mainCourseAngle;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }


    public String getOnLineId() {
        return onLineId;
    }

    public void setOnLineId(String onLineId) {
        this.onLineId = onLineId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMapImgPath() {
        return mapImgPath;
    }

    public void setMapImgPath(String mapImgPath) {
        this.mapImgPath = mapImgPath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public double getBaseGsd() {
        return baseGsd;
    }

    public void setBaseGsd(double baseGsd) {
        this.baseGsd = baseGsd;
    }

    public double getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(double focalLength) {
        this.focalLength = focalLength;
    }

    public String getLatLngPath() {
        return latLngPath;
    }

    public void setLatLngPath(String latLngPath) {
        this.latLngPath = latLngPath;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public List<LatLng> getCenterLatLng() {
        return mCenterLatLng;
    }

    /**
     * No copy is made, so the bean and the caller share one list object and later edits to it show
     * through the getter.
     */
    public void setCenterLatLng(List<LatLng> centerLatLng) {
        mCenterLatLng = centerLatLng;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getTiltAngle() {
        return tiltAngle;
    }

    public void setTiltAngle(int tiltAngle) {
        this.tiltAngle = tiltAngle;
    }

    //初始化数据
    public void initData(int dataType){
        // Picks the name prefix from dataType; the suffix is id plus one, so id 0 gives suffix 1
        // and id 4 gives suffix 5.
        if (dataType == 0){
            setName("新建建图航拍飞行"+(getId()+1));
        }else {
            setName("新建倾斜摄影飞行"+(1+getId()));
        }
        // Text fields are reset to empty strings rather than null, so their getters return
        // non-null values after this call.
        setUserId("");
        setMapImgPath("");
        setMargin(0);
        // These defaults overwrite whatever the instance held, so calling initData on a loaded
        // plan discards its tilt, heading, overlap, height and speeds.
        setTiltAngle(60);
        setMainCourseAngle(270);
        setAddress("");
        setOnLineId("");
        // Both overlap ratios get the same default, 80, and nothing here checks their range.
        setDiskOverlapRatio(80);
        setCourseOverlapRatio(80);
        setFlyHeight(100);
        setTakeoffSpeed(10);
        setRouteSpeed(6);
        setProjectId("");
        setProjectName("");
        setLatLngPath("");
        // dataType is stored from the same argument that chose the name above, so the name and the
        // stored type agree.
        setDataType(dataType);
        // dataSources resets to 0 whatever the dataType. id, takeType, finishActionType,
        // finishActionTypeName and updateTime keep their earlier values.
        setDataSources(0);
    }

}
