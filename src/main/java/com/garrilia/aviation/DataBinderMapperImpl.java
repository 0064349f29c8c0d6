/*
 * Turns Android data binding requests into binding objects for this app's layouts. A layout
 * resource ID from R.layout is mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1
 * to 90. A switch on that number then checks the root view's tag against the single string
 * expected for that layout and builds the matching binding class. getLayoutId runs the other way,
 * from a tag string to the R.layout ID, and convertBrIdToString turns a binding variable ID into
 * its name. Layouts not listed here give null or 0 rather than an error, and collectDependencies
 * supplies three further mappers.
 */
package com.garrilia.aviation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.databinding.ActivityAddAirRouteBindingImpl;
import com.garrilia.aviation.databinding.ActivityAddPointRouteBindingImpl;
import com.garrilia.aviation.databinding.ActivityAlbumBindingImpl;
import com.garrilia.aviation.databinding.ActivityFlightControlBindingImpl;
import com.garrilia.aviation.databinding.ActivityLocalMediaBindingImpl;
import com.garrilia.aviation.databinding.ActivityLoginBindingImpl;
import com.garrilia.aviation.databinding.ActivityMineInfoBindingImpl;
import com.garrilia.aviation.databinding.ActivityPreviewImageBindingImpl;
import com.garrilia.aviation.databinding.ActivityPreviewVideoBindingImpl;
import com.garrilia.aviation.databinding.ActivityRecordBindingImpl;
import com.garrilia.aviation.databinding.ActivityRouterLibraryBindingImpl;
import com.garrilia.aviation.databinding.ActivityTaskBindingImpl;
import com.garrilia.aviation.databinding.ActivityTeamBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemDayBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemPhotoBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemRecordBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemRecordHeaderBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemTaskBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemTeamBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemTeamHeaderBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemVideoBindingImpl;
import com.garrilia.aviation.databinding.AdapterItemWeekBindingImpl;
import com.garrilia.aviation.databinding.AdapterRouterCommonBindingImpl;
import com.garrilia.aviation.databinding.AdapterRouterDeviceBindingImpl;
import com.garrilia.aviation.databinding.AdapterRouterRemoteBindingImpl;
import com.garrilia.aviation.databinding.AirRoutePointItemLayoutBindingImpl;
import com.garrilia.aviation.databinding.CameraMenuItemLayoutBindingImpl;
import com.garrilia.aviation.databinding.CameraTitleBarLayoutBindingImpl;
import com.garrilia.aviation.databinding.CheckRouteLayoutBindingImpl;
import com.garrilia.aviation.databinding.DialogActionMenuLayoutBindingImpl;
import com.garrilia.aviation.databinding.DialogAppUpdateBindingImpl;
import com.garrilia.aviation.databinding.DialogConfirmBindingImpl;
import com.garrilia.aviation.databinding.DialogCreateChildCountBindingImpl;
import com.garrilia.aviation.databinding.DialogCustomCalendarBindingImpl;
import com.garrilia.aviation.databinding.DialogDateTimePickerBindingImpl;
import com.garrilia.aviation.databinding.DialogEditAirFileConfirmBindingImpl;
import com.garrilia.aviation.databinding.DialogEditConfirmBindingImpl;
import com.garrilia.aviation.databinding.DialogEditNickNameBindingImpl;
import com.garrilia.aviation.databinding.DialogLiveParamBindingImpl;
import com.garrilia.aviation.databinding.DialogLoadingBindingImpl;
import com.garrilia.aviation.databinding.DialogSelectMarkModeBindingImpl;
import com.garrilia.aviation.databinding.DialogSelectTimeBindingImpl;
import com.garrilia.aviation.databinding.DialogUploadFileBindingImpl;
import com.garrilia.aviation.databinding.DroneMiddlePointMarkerBindingImpl;
import com.garrilia.aviation.databinding.DronePointMarkerBindingImpl;
import com.garrilia.aviation.databinding.DroneRegionPointMarkerBindingImpl;
import com.garrilia.aviation.databinding.DroneStartPointMarkerBindingImpl;
import com.garrilia.aviation.databinding.FragmentAirMainRouterBindingImpl;
import com.garrilia.aviation.databinding.FragmentAirModeRouterBindingImpl;
import com.garrilia.aviation.databinding.FragmentAirPointRouterBindingImpl;
import com.garrilia.aviation.databinding.FragmentAirRouteMenuBindingImpl;
import com.garrilia.aviation.databinding.FragmentAreaRouteMenuBindingImpl;
import com.garrilia.aviation.databinding.FragmentAreaRouteModeBindingImpl;
import com.garrilia.aviation.databinding.FragmentCameraMenuBindingImpl;
import com.garrilia.aviation.databinding.FragmentChangeNickBindingImpl;
import com.garrilia.aviation.databinding.FragmentChangePasswordBindingImpl;
import com.garrilia.aviation.databinding.FragmentChangePhoneBindingImpl;
import com.garrilia.aviation.databinding.FragmentCommonRouterBindingImpl;
import com.garrilia.aviation.databinding.FragmentLoginBindingImpl;
import com.garrilia.aviation.databinding.FragmentMainBindingImpl;
import com.garrilia.aviation.databinding.FragmentMegaPhoneMainBindingImpl;
import com.garrilia.aviation.databinding.FragmentMegaphoneTxBindingImpl;
import com.garrilia.aviation.databinding.FragmentMineInfoBindingImpl;
import com.garrilia.aviation.databinding.FragmentPictureModeInfoBindingImpl;
import com.garrilia.aviation.databinding.FragmentPictureRatioBindingImpl;
import com.garrilia.aviation.databinding.FragmentPictureSettingBindingImpl;
import com.garrilia.aviation.databinding.FragmentPictureStoreBindingImpl;
import com.garrilia.aviation.databinding.FragmentPlaySettingBindingImpl;
import com.garrilia.aviation.databinding.FragmentPlayStoreBindingImpl;
import com.garrilia.aviation.databinding.FragmentSmartBindingImpl;
import com.garrilia.aviation.databinding.FragmentTaskAllianceBindingImpl;
import com.garrilia.aviation.databinding.FragmentTtsRecordBindingImpl;
import com.garrilia.aviation.databinding.FragmentVoiceBindingImpl;
import com.garrilia.aviation.databinding.IntelligentFlightPageBindingImpl;
import com.garrilia.aviation.databinding.ItemActionLayoutBindingImpl;
import com.garrilia.aviation.databinding.ItemActionMenuLayoutBindingImpl;
import com.garrilia.aviation.databinding.ItemAirRouteActionLayoutBindingImpl;
import com.garrilia.aviation.databinding.ItemEmptyBindingImpl;
import com.garrilia.aviation.databinding.ItemLiveParamBindingImpl;
import com.garrilia.aviation.databinding.ItemLocalMediaBindingImpl;
import com.garrilia.aviation.databinding.ItemMegAudioRecordLayoutBindingImpl;
import com.garrilia.aviation.databinding.ItemTtsRecordLayoutBindingImpl;
import com.garrilia.aviation.databinding.MapRouteViewLayoutBindingImpl;
import com.garrilia.aviation.databinding.WidgetAirSpeedProgressBindingImpl;
import com.garrilia.aviation.databinding.WidgetAirrouteSettingLayoutBindingImpl;
import com.garrilia.aviation.databinding.WidgetDescSpinnerBindingImpl;
import com.garrilia.aviation.databinding.WidgetLienMaiLayoutBindingImpl;
import com.garrilia.aviation.databinding.WidgetPointActionBindingImpl;
import com.garrilia.aviation.databinding.WidgetSwitchPointBindingImpl;
import com.garrilia.aviation.databinding.WidgetUpdateLatlngBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is listed in four places in this class: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
 * If a layout is in the lookup but has no case, getDataBinder falls through to null. If it has no
 * lookup entry, getDataBinder returns null before any tag check. If it has no tag entry,
 * getLayoutId returns 0 for its tag. So adding, renaming or removing a layout means touching all
 * four places, plus its import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for any key it does not
   * hold. getDataBinder reads 0 as "not one of these layouts", so a constant of 0 could never
   * reach its case. The values are dense and follow the alphabetical order of the layout names.
   * The switch only needs them to be distinct, which the compiler enforces for case labels.
   */
  private static final int LAYOUT_ACTIVITYADDAIRROUTE = 1;

  private static final int LAYOUT_ACTIVITYADDPOINTROUTE = 2;

  private static final int LAYOUT_ACTIVITYALBUM = 3;

  private static final int LAYOUT_ACTIVITYFLIGHTCONTROL = 4;

  private static final int LAYOUT_ACTIVITYLOCALMEDIA = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMINEINFO = 7;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 8;

  private static final int LAYOUT_ACTIVITYPREVIEWVIDEO = 9;

  private static final int LAYOUT_ACTIVITYRECORD = 10;

  private static final int LAYOUT_ACTIVITYROUTERLIBRARY = 11;

  private static final int LAYOUT_ACTIVITYTASK = 12;

  private static final int LAYOUT_ACTIVITYTEAM = 13;

  /**
   * Values 14 to 25 cover the layouts named adapter_ and follow the activity_ group, which runs
   * from 1 to 13. The numbering simply continues in name order across groups.
   */
  private static final int LAYOUT_ADAPTERITEMDAY = 14;

  private static final int LAYOUT_ADAPTERITEMPHOTO = 15;

  private static final int LAYOUT_ADAPTERITEMRECORD = 16;

  private static final int LAYOUT_ADAPTERITEMRECORDHEADER = 17;

  private static final int LAYOUT_ADAPTERITEMTASK = 18;

  private static final int LAYOUT_ADAPTERITEMTEAM = 19;

  private static final int LAYOUT_ADAPTERITEMTEAMHEADER = 20;

  private static final int LAYOUT_ADAPTERITEMVIDEO = 21;

  private static final int LAYOUT_ADAPTERITEMWEEK = 22;

  private static final int LAYOUT_ADAPTERROUTERCOMMON = 23;

  private static final int LAYOUT_ADAPTERROUTERDEVICE = 24;

  private static final int LAYOUT_ADAPTERROUTERREMOTE = 25;

  /**
   * Values 26 to 29 cover four layouts whose names fall alphabetically between the adapter_ and
   * dialog_ groups. Their place in the sequence comes only from that sort order.
   */
  private static final int LAYOUT_AIRROUTEPOINTITEMLAYOUT = 26;

  private static final int LAYOUT_CAMERAMENUITEMLAYOUT = 27;

  private static final int LAYOUT_CAMERATITLEBARLAYOUT = 28;

  private static final int LAYOUT_CHECKROUTELAYOUT = 29;

  /**
   * Values 30 to 43 cover the fourteen dialog_ layouts.
   */
  private static final int LAYOUT_DIALOGACTIONMENULAYOUT = 30;

  private static final int LAYOUT_DIALOGAPPUPDATE = 31;

  private static final int LAYOUT_DIALOGCONFIRM = 32;

  private static final int LAYOUT_DIALOGCREATECHILDCOUNT = 33;

  private static final int LAYOUT_DIALOGCUSTOMCALENDAR = 34;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 35;

  private static final int LAYOUT_DIALOGEDITAIRFILECONFIRM = 36;

  private static final int LAYOUT_DIALOGEDITCONFIRM = 37;

  private static final int LAYOUT_DIALOGEDITNICKNAME = 38;

  private static final int LAYOUT_DIALOGLIVEPARAM = 39;

  private static final int LAYOUT_DIALOGLOADING = 40;

  private static final int LAYOUT_DIALOGSELECTMARKMODE = 41;

  private static final int LAYOUT_DIALOGSELECTTIME = 42;

  private static final int LAYOUT_DIALOGUPLOADFILE = 43;

  /**
   * Values 44 to 47 cover the four drone_ marker layouts. Like the rest, they are bound from a
   * single root view only.
   */
  private static final int LAYOUT_DRONEMIDDLEPOINTMARKER = 44;

  private static final int LAYOUT_DRONEPOINTMARKER = 45;

  private static final int LAYOUT_DRONEREGIONPOINTMARKER = 46;

  private static final int LAYOUT_DRONESTARTPOINTMARKER = 47;

  /**
   * Values 48 to 73 cover the twenty-six fragment_ layouts, the largest group in the table.
   */
  private static final int LAYOUT_FRAGMENTAIRMAINROUTER = 48;

  private static final int LAYOUT_FRAGMENTAIRMODEROUTER = 49;

  private static final int LAYOUT_FRAGMENTAIRPOINTROUTER = 50;

  private static final int LAYOUT_FRAGMENTAIRROUTEMENU = 51;

  private static final int LAYOUT_FRAGMENTAREAROUTEMENU = 52;

  private static final int LAYOUT_FRAGMENTAREAROUTEMODE = 53;

  private static final int LAYOUT_FRAGMENTCAMERAMENU = 54;

  private static final int LAYOUT_FRAGMENTCHANGENICK = 55;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 56;

  private static final int LAYOUT_FRAGMENTCHANGEPHONE = 57;

  private static final int LAYOUT_FRAGMENTCOMMONROUTER = 58;

  private static final int LAYOUT_FRAGMENTLOGIN = 59;

  private static final int LAYOUT_FRAGMENTMAIN = 60;

  private static final int LAYOUT_FRAGMENTMEGAPHONEMAIN = 61;

  private static final int LAYOUT_FRAGMENTMEGAPHONETX = 62;

  private static final int LAYOUT_FRAGMENTMINEINFO = 63;

  private static final int LAYOUT_FRAGMENTPICTUREMODEINFO = 64;

  private static final int LAYOUT_FRAGMENTPICTURERATIO = 65;

  private static final int LAYOUT_FRAGMENTPICTURESETTING = 66;

  private static final int LAYOUT_FRAGMENTPICTURESTORE = 67;

  private static final int LAYOUT_FRAGMENTPLAYSETTING = 68;

  private static final int LAYOUT_FRAGMENTPLAYSTORE = 69;

  private static final int LAYOUT_FRAGMENTSMART = 70;

  private static final int LAYOUT_FRAGMENTTASKALLIANCE = 71;

  private static final int LAYOUT_FRAGMENTTTSRECORD = 72;

  private static final int LAYOUT_FRAGMENTVOICE = 73;

  private static final int LAYOUT_INTELLIGENTFLIGHTPAGE = 74;

  /**
   * Values 75 to 82 cover the item_ layouts. Value 74 before them and 83 after them each stand
   * alone between groups.
   */
  private static final int LAYOUT_ITEMACTIONLAYOUT = 75;

  private static final int LAYOUT_ITEMACTIONMENULAYOUT = 76;

  private static final int LAYOUT_ITEMAIRROUTEACTIONLAYOUT = 77;

  private static final int LAYOUT_ITEMEMPTY = 78;

  private static final int LAYOUT_ITEMLIVEPARAM = 79;

  private static final int LAYOUT_ITEMLOCALMEDIA = 80;

  private static final int LAYOUT_ITEMMEGAUDIORECORDLAYOUT = 81;

  private static final int LAYOUT_ITEMTTSRECORDLAYOUT = 82;

  private static final int LAYOUT_MAPROUTEVIEWLAYOUT = 83;

  /**
   * Values 84, 85 and 86 are the only local numbers that the View[] overload of getDataBinder
   * handles. Their binding constructors take an array of views even when called from the
   * single-view overload. The remaining widgets, 87 to 90, are bound from a single view only.
   */
  private static final int LAYOUT_WIDGETAIRSPEEDPROGRESS = 84;

  private static final int LAYOUT_WIDGETAIRROUTESETTINGLAYOUT = 85;

  private static final int LAYOUT_WIDGETDESCSPINNER = 86;

  private static final int LAYOUT_WIDGETLIENMAILAYOUT = 87;

  private static final int LAYOUT_WIDGETPOINTACTION = 88;

  private static final int LAYOUT_WIDGETSWITCHPOINT = 89;

  private static final int LAYOUT_WIDGETUPDATELATLNG = 90;

  /**
   * Keyed by R.layout resource ID, with the LAYOUT_ constants as values. The capacity of 90 equals
   * the number of entries put in the static block below. The array is filled once during class
   * initialization and only read after that, through get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Each put pairs one resource ID with its local number. SparseIntArray.put replaces an
    // existing key, so two lines with the same R.layout key would leave only the later constant
    // reachable. Every line here uses a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_air_route, LAYOUT_ACTIVITYADDAIRROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_point_route, LAYOUT_ACTIVITYADDPOINTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_control, LAYOUT_ACTIVITYFLIGHTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_media, LAYOUT_ACTIVITYLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_info, LAYOUT_ACTIVITYMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_video, LAYOUT_ACTIVITYPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router_library, LAYOUT_ACTIVITYROUTERLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_day, LAYOUT_ADAPTERITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_photo, LAYOUT_ADAPTERITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_record, LAYOUT_ADAPTERITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_record_header, LAYOUT_ADAPTERITEMRECORDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_task, LAYOUT_ADAPTERITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_team, LAYOUT_ADAPTERITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_team_header, LAYOUT_ADAPTERITEMTEAMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_video, LAYOUT_ADAPTERITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_week, LAYOUT_ADAPTERITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_router_common, LAYOUT_ADAPTERROUTERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_router_device, LAYOUT_ADAPTERROUTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_router_remote, LAYOUT_ADAPTERROUTERREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_route_point_item_layout, LAYOUT_AIRROUTEPOINTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_menu_item_layout, LAYOUT_CAMERAMENUITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_title_bar_layout, LAYOUT_CAMERATITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_route_layout, LAYOUT_CHECKROUTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_action_menu_layout, LAYOUT_DIALOGACTIONMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_child_count, LAYOUT_DIALOGCREATECHILDCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_calendar, LAYOUT_DIALOGCUSTOMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_air_file_confirm, LAYOUT_DIALOGEDITAIRFILECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_confirm, LAYOUT_DIALOGEDITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_nick_name, LAYOUT_DIALOGEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_param, LAYOUT_DIALOGLIVEPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_mark_mode, LAYOUT_DIALOGSELECTMARKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time, LAYOUT_DIALOGSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_file, LAYOUT_DIALOGUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drone_middle_point_marker, LAYOUT_DRONEMIDDLEPOINTMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drone_point_marker, LAYOUT_DRONEPOINTMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drone_region_point_marker, LAYOUT_DRONEREGIONPOINTMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drone_start_point_marker, LAYOUT_DRONESTARTPOINTMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_main_router, LAYOUT_FRAGMENTAIRMAINROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_mode_router, LAYOUT_FRAGMENTAIRMODEROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_point_router, LAYOUT_FRAGMENTAIRPOINTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_route_menu, LAYOUT_FRAGMENTAIRROUTEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_route_menu, LAYOUT_FRAGMENTAREAROUTEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_route_mode, LAYOUT_FRAGMENTAREAROUTEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_menu, LAYOUT_FRAGMENTCAMERAMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_nick, LAYOUT_FRAGMENTCHANGENICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone, LAYOUT_FRAGMENTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_router, LAYOUT_FRAGMENTCOMMONROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mega_phone_main, LAYOUT_FRAGMENTMEGAPHONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_megaphone_tx, LAYOUT_FRAGMENTMEGAPHONETX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_info, LAYOUT_FRAGMENTMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_mode_info, LAYOUT_FRAGMENTPICTUREMODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_ratio, LAYOUT_FRAGMENTPICTURERATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_setting, LAYOUT_FRAGMENTPICTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_store, LAYOUT_FRAGMENTPICTURESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_setting, LAYOUT_FRAGMENTPLAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_store, LAYOUT_FRAGMENTPLAYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart, LAYOUT_FRAGMENTSMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_alliance, LAYOUT_FRAGMENTTASKALLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_record, LAYOUT_FRAGMENTTTSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice, LAYOUT_FRAGMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intelligent_flight_page, LAYOUT_INTELLIGENTFLIGHTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_layout, LAYOUT_ITEMACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_menu_layout, LAYOUT_ITEMACTIONMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_air_route_action_layout, LAYOUT_ITEMAIRROUTEACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_param, LAYOUT_ITEMLIVEPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_media, LAYOUT_ITEMLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meg_audio_record_layout, LAYOUT_ITEMMEGAUDIORECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tts_record_layout, LAYOUT_ITEMTTSRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_route_view_layout, LAYOUT_MAPROUTEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_air_speed_progress, LAYOUT_WIDGETAIRSPEEDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_airroute_setting_layout, LAYOUT_WIDGETAIRROUTESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_desc_spinner, LAYOUT_WIDGETDESCSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_lien_mai_layout, LAYOUT_WIDGETLIENMAILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_point_action, LAYOUT_WIDGETPOINTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_switch_point, LAYOUT_WIDGETSWITCHPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_update_latlng, LAYOUT_WIDGETUPDATELATLNG);
  }

  /**
   * Returns a new binding for a view inflated from layoutId, or null when layoutId is not one of
   * this app's 90 layouts. For example, R.layout.activity_album looks up to 3 and selects case
   * LAYOUT_ACTIVITYALBUM. A view tagged "layout/activity_album_0" then yields an
   * ActivityAlbumBindingImpl. The same view tagged "layout/activity_login_0" throws
   * IllegalArgumentException with "The tag for activity_album is invalid. Received:
   * layout/activity_login_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any ID not put in the static block, such as a layout owned by a library module, gives 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips every check below, including the tag check, and goes straight to
    // return null. A view without a tag therefore only causes an exception when its layout is one
    // of the listed ones.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read. Tags on its children play no part in choosing the
      // binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the switch, so a missing tag raises RuntimeException for every
        // listed layout. A tag that is present but wrong instead raises the per-layout
        // IllegalArgumentException below.
        throw new RuntimeException("view must have a tag");
      }
      // All 90 local numbers have a case, and every case either returns or throws. None of them
      // breaks out. So the return null after the switch is reached only when the lookup above gave
      // 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDAIRROUTE: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, just fails the match and leads to the IllegalArgumentException
          // rather than a ClassCastException.
          if ("layout/activity_add_air_route_0".equals(tag)) {
            // The single root view is passed straight to the constructor. Only the three widget
            // cases from 84 to 86 wrap it in an array.
            return new ActivityAddAirRouteBindingImpl(component, view);
          }
          // The message names the layout resource and appends the tag through string
          // concatenation, which calls the tag's toString. The exception is thrown whenever the
          // layout is known but the tag differs in any character, including case.
          throw new IllegalArgumentException("The tag for activity_add_air_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOINTROUTE: {
          if ("layout/activity_add_point_route_0".equals(tag)) {
            return new ActivityAddPointRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_point_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLIGHTCONTROL: {
          if ("layout/activity_flight_control_0".equals(tag)) {
            return new ActivityFlightControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALMEDIA: {
          if ("layout/activity_local_media_0".equals(tag)) {
            return new ActivityLocalMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_media is invalid. Received: " + tag);
        }
        // Local 6. R.layout.activity_login looks up to 6, and the view's tag must be exactly
        // "layout/activity_login_0" to get an ActivityLoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINFO: {
          if ("layout/activity_mine_info_0".equals(tag)) {
            return new ActivityMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
          if ("layout/activity_preview_image_0".equals(tag)) {
            return new ActivityPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWVIDEO: {
          if ("layout/activity_preview_video_0".equals(tag)) {
            return new ActivityPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERLIBRARY: {
          if ("layout/activity_router_library_0".equals(tag)) {
            return new ActivityRouterLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAM: {
          if ("layout/activity_team_0".equals(tag)) {
            return new ActivityTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
        }
        // Local 14, the first adapter_ case. It is reached only when layoutId equals
        // R.layout.adapter_item_day, because the switch works on the looked-up number, never on
        // the raw resource ID.
        case  LAYOUT_ADAPTERITEMDAY: {
          if ("layout/adapter_item_day_0".equals(tag)) {
            return new AdapterItemDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPHOTO: {
          if ("layout/adapter_item_photo_0".equals(tag)) {
            return new AdapterItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMRECORD: {
          if ("layout/adapter_item_record_0".equals(tag)) {
            return new AdapterItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMRECORDHEADER: {
          if ("layout/adapter_item_record_header_0".equals(tag)) {
            return new AdapterItemRecordHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_record_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTASK: {
          if ("layout/adapter_item_task_0".equals(tag)) {
            return new AdapterItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTEAM: {
          if ("layout/adapter_item_team_0".equals(tag)) {
            return new AdapterItemTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTEAMHEADER: {
          if ("layout/adapter_item_team_header_0".equals(tag)) {
            return new AdapterItemTeamHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_team_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMVIDEO: {
          if ("layout/adapter_item_video_0".equals(tag)) {
            return new AdapterItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMWEEK: {
          if ("layout/adapter_item_week_0".equals(tag)) {
            return new AdapterItemWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROUTERCOMMON: {
          if ("layout/adapter_router_common_0".equals(tag)) {
            return new AdapterRouterCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_router_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROUTERDEVICE: {
          if ("layout/adapter_router_device_0".equals(tag)) {
            return new AdapterRouterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_router_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROUTERREMOTE: {
          if ("layout/adapter_router_remote_0".equals(tag)) {
            return new AdapterRouterRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_router_remote is invalid. Received: " + tag);
        }
        // Local 26. The tag string keeps the layout's full resource name, so layouts whose names
        // end in _layout carry that word in the tag as well.
        case  LAYOUT_AIRROUTEPOINTITEMLAYOUT: {
          if ("layout/air_route_point_item_layout_0".equals(tag)) {
            return new AirRoutePointItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for air_route_point_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAMENUITEMLAYOUT: {
          if ("layout/camera_menu_item_layout_0".equals(tag)) {
            return new CameraMenuItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_menu_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERATITLEBARLAYOUT: {
          if ("layout/camera_title_bar_layout_0".equals(tag)) {
            return new CameraTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKROUTELAYOUT: {
          if ("layout/check_route_layout_0".equals(tag)) {
            return new CheckRouteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_route_layout is invalid. Received: " + tag);
        }
        // Local 30, the first dialog_ case. As in every other case, a tag mismatch throws here
        // instead of falling through to a later case, so one layout's tag can never select another
        // layout's binding.
        case  LAYOUT_DIALOGACTIONMENULAYOUT: {
          if ("layout/dialog_action_menu_layout_0".equals(tag)) {
            return new DialogActionMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATECHILDCOUNT: {
          if ("layout/dialog_create_child_count_0".equals(tag)) {
            return new DialogCreateChildCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_child_count is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMCALENDAR: {
          if ("layout/dialog_custom_calendar_0".equals(tag)) {
            return new DialogCustomCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATETIMEPICKER: {
          if ("layout/dialog_date_time_picker_0".equals(tag)) {
            return new DialogDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITAIRFILECONFIRM: {
          if ("layout/dialog_edit_air_file_confirm_0".equals(tag)) {
            return new DialogEditAirFileConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_air_file_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCONFIRM: {
          if ("layout/dialog_edit_confirm_0".equals(tag)) {
            return new DialogEditConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITNICKNAME: {
          if ("layout/dialog_edit_nick_name_0".equals(tag)) {
            return new DialogEditNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEPARAM: {
          if ("layout/dialog_live_param_0".equals(tag)) {
            return new DialogLiveParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_param is invalid. Received: " + tag);
        }
        // Local 40. For example, getLayoutId("layout/dialog_loading_0") returns
        // R.layout.dialog_loading. Passing that back as layoutId with a view carrying the same tag
        // lands here and returns a DialogLoadingBindingImpl.
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTMARKMODE: {
          if ("layout/dialog_select_mark_mode_0".equals(tag)) {
            return new DialogSelectMarkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_mark_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIME: {
          if ("layout/dialog_select_time_0".equals(tag)) {
            return new DialogSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADFILE: {
          if ("layout/dialog_upload_file_0".equals(tag)) {
            return new DialogUploadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_file is invalid. Received: " + tag);
        }
        // Local 44, the first of the four marker layouts from 44 to 47. Each is checked against
        // its own tag and bound from its single root view.
        case  LAYOUT_DRONEMIDDLEPOINTMARKER: {
          if ("layout/drone_middle_point_marker_0".equals(tag)) {
            return new DroneMiddlePointMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drone_middle_point_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_DRONEPOINTMARKER: {
          if ("layout/drone_point_marker_0".equals(tag)) {
            return new DronePointMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drone_point_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_DRONEREGIONPOINTMARKER: {
          if ("layout/drone_region_point_marker_0".equals(tag)) {
            return new DroneRegionPointMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drone_region_point_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_DRONESTARTPOINTMARKER: {
          if ("layout/drone_start_point_marker_0".equals(tag)) {
            return new DroneStartPointMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drone_start_point_marker is invalid. Received: " + tag);
        }
        // Local 48, the first fragment_ case. The fragment cases run in the same order as their
        // constants, from 48 to 73.
        case  LAYOUT_FRAGMENTAIRMAINROUTER: {
          if ("layout/fragment_air_main_router_0".equals(tag)) {
            return new FragmentAirMainRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_main_router is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRMODEROUTER: {
          if ("layout/fragment_air_mode_router_0".equals(tag)) {
            return new FragmentAirModeRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_mode_router is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRPOINTROUTER: {
          if ("layout/fragment_air_point_router_0".equals(tag)) {
            return new FragmentAirPointRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_point_router is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRROUTEMENU: {
          if ("layout/fragment_air_route_menu_0".equals(tag)) {
            return new FragmentAirRouteMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_route_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREAROUTEMENU: {
          if ("layout/fragment_area_route_menu_0".equals(tag)) {
            return new FragmentAreaRouteMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_route_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREAROUTEMODE: {
          if ("layout/fragment_area_route_mode_0".equals(tag)) {
            return new FragmentAreaRouteModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_route_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAMENU: {
          if ("layout/fragment_camera_menu_0".equals(tag)) {
            return new FragmentCameraMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENICK: {
          if ("layout/fragment_change_nick_0".equals(tag)) {
            return new FragmentChangeNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPHONE: {
          if ("layout/fragment_change_phone_0".equals(tag)) {
            return new FragmentChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONROUTER: {
          if ("layout/fragment_common_router_0".equals(tag)) {
            return new FragmentCommonRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_router is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // Local 61. The tag contains "mega_phone" while the next case, 62, uses "megaphone". Each
        // case accepts only its own spelling, so the two tags are not interchangeable.
        case  LAYOUT_FRAGMENTMEGAPHONEMAIN: {
          if ("layout/fragment_mega_phone_main_0".equals(tag)) {
            return new FragmentMegaPhoneMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mega_phone_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEGAPHONETX: {
          if ("layout/fragment_megaphone_tx_0".equals(tag)) {
            return new FragmentMegaphoneTxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_megaphone_tx is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINFO: {
          if ("layout/fragment_mine_info_0".equals(tag)) {
            return new FragmentMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTUREMODEINFO: {
          if ("layout/fragment_picture_mode_info_0".equals(tag)) {
            return new FragmentPictureModeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_mode_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURERATIO: {
          if ("layout/fragment_picture_ratio_0".equals(tag)) {
            return new FragmentPictureRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURESETTING: {
          if ("layout/fragment_picture_setting_0".equals(tag)) {
            return new FragmentPictureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURESTORE: {
          if ("layout/fragment_picture_store_0".equals(tag)) {
            return new FragmentPictureStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYSETTING: {
          if ("layout/fragment_play_setting_0".equals(tag)) {
            return new FragmentPlaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYSTORE: {
          if ("layout/fragment_play_store_0".equals(tag)) {
            return new FragmentPlayStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMART: {
          if ("layout/fragment_smart_0".equals(tag)) {
            return new FragmentSmartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKALLIANCE: {
          if ("layout/fragment_task_alliance_0".equals(tag)) {
            return new FragmentTaskAllianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_alliance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSRECORD: {
          if ("layout/fragment_tts_record_0".equals(tag)) {
            return new FragmentTtsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICE: {
          if ("layout/fragment_voice_0".equals(tag)) {
            return new FragmentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice is invalid. Received: " + tag);
        }
        // Local 74. This layout sits alone between the fragment_ and item_ groups but is handled
        // the same way as all the others.
        case  LAYOUT_INTELLIGENTFLIGHTPAGE: {
          if ("layout/intelligent_flight_page_0".equals(tag)) {
            return new IntelligentFlightPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intelligent_flight_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONLAYOUT: {
          if ("layout/item_action_layout_0".equals(tag)) {
            return new ItemActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONMENULAYOUT: {
          if ("layout/item_action_menu_layout_0".equals(tag)) {
            return new ItemActionMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIRROUTEACTIONLAYOUT: {
          if ("layout/item_air_route_action_layout_0".equals(tag)) {
            return new ItemAirRouteActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_air_route_action_layout is invalid. Received: " + tag);
        }
        // Local 78. Any layout name works here; the check is always an exact string match on the
        // tag, with nothing inferred from the name.
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEPARAM: {
          if ("layout/item_live_param_0".equals(tag)) {
            return new ItemLiveParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_param is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALMEDIA: {
          if ("layout/item_local_media_0".equals(tag)) {
            return new ItemLocalMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEGAUDIORECORDLAYOUT: {
          if ("layout/item_meg_audio_record_layout_0".equals(tag)) {
            return new ItemMegAudioRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meg_audio_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTTSRECORDLAYOUT: {
          if ("layout/item_tts_record_layout_0".equals(tag)) {
            return new ItemTtsRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tts_record_layout is invalid. Received: " + tag);
        }
        // Local 83, the last layout before the widget group.
        case  LAYOUT_MAPROUTEVIEWLAYOUT: {
          if ("layout/map_route_view_layout_0".equals(tag)) {
            return new MapRouteViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_route_view_layout is invalid. Received: " + tag);
        }
        // Local 84. WidgetAirSpeedProgressBindingImpl is built from a View array, so the single
        // view is wrapped in a one-element array. The result is the same as calling the View[]
        // overload with that one view.
        case  LAYOUT_WIDGETAIRSPEEDPROGRESS: {
          if ("layout/widget_air_speed_progress_0".equals(tag)) {
            return new WidgetAirSpeedProgressBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_air_speed_progress is invalid. Received: " + tag);
        }
        // Local 85. The view is wrapped in a one-element array for the same reason as case 84. The
        // tag string spells "airroute" as one word, matching the resource name.
        case  LAYOUT_WIDGETAIRROUTESETTINGLAYOUT: {
          if ("layout/widget_airroute_setting_layout_0".equals(tag)) {
            return new WidgetAirrouteSettingLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_airroute_setting_layout is invalid. Received: " + tag);
        }
        // Local 86, the last layout that the View[] overload also accepts. The view is wrapped the
        // same way here.
        case  LAYOUT_WIDGETDESCSPINNER: {
          if ("layout/widget_desc_spinner_0".equals(tag)) {
            return new WidgetDescSpinnerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_desc_spinner is invalid. Received: " + tag);
        }
        // Local 87. From here to the end of the switch the constructors take the view directly
        // again. These layouts return null from the View[] overload even when their tag is
        // correct.
        case  LAYOUT_WIDGETLIENMAILAYOUT: {
          if ("layout/widget_lien_mai_layout_0".equals(tag)) {
            return new WidgetLienMaiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_lien_mai_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPOINTACTION: {
          if ("layout/widget_point_action_0".equals(tag)) {
            return new WidgetPointActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_point_action is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSWITCHPOINT: {
          if ("layout/widget_switch_point_0".equals(tag)) {
            return new WidgetSwitchPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_switch_point is invalid. Received: " + tag);
        }
        // Local 90, the highest local number and the last case. Its tag must be
        // "layout/widget_update_latlng_0".
        case  LAYOUT_WIDGETUPDATELATLNG: {
          if ("layout/widget_update_latlng_0".equals(tag)) {
            return new WidgetUpdateLatlngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_update_latlng is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for an unknown layoutId, and null tells the caller that this mapper has
    // no binding for it.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. Only local numbers 84, 85 and 86 have cases
   * here. Any other known layout, such as R.layout.dialog_loading with local 40, leaves the switch
   * unmatched and returns null, even though the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The check returns null before any lookup for a null or empty array. That also keeps views[0]
    // below from throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload, so an unknown layoutId again gives 0
    // and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the binding. The tags of the other elements in views are
      // not read in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag on views[0] throws only when layoutId is one of the 90 listed layouts. It
        // throws even for the 87 layouts that have no case in this overload.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETAIRSPEEDPROGRESS: {
          if ("layout/widget_air_speed_progress_0".equals(tag)) {
            // The whole array is handed to the constructor, not just views[0]. The single-view
            // overload builds a one-element array for this same constructor.
            return new WidgetAirSpeedProgressBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_air_speed_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETAIRROUTESETTINGLAYOUT: {
          if ("layout/widget_airroute_setting_layout_0".equals(tag)) {
            return new WidgetAirrouteSettingLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_airroute_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDESCSPINNER: {
          if ("layout/widget_desc_spinner_0".equals(tag)) {
            return new WidgetDescSpinnerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_desc_spinner is invalid. Received: " + tag);
        }
      }
    }
    // This covers both an unknown layoutId and a known layout that has no case in this overload. A
    // tag that matches but has no case still returns null, not an exception.
    return null;
  }

  /**
   * Maps a tag string to the R.layout ID it names, using the exact strings that getDataBinder
   * compares tags against. For example, "layout/fragment_main_0" gives R.layout.fragment_main,
   * while "layout/fragment_main" without the suffix, or any string not listed, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key, so both paths give 0. The early return
    // just avoids triggering InnerLayoutIdLookup's initialization for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 90-entry map is built on the first lookup with a non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable ID to its name. IDs 0 to 5 are the only keys, so, for example, 2
   * gives "item", while -1 or 6 gives null because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static block. Later calls only read the same six-entry
    // SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call. The capacity of 3 matches the three
   * adds. The list holds, in this order, the mapper for base adapters from the androidx
   * databinding library, then the ones in com.chad.library and me.hgj.jetpackmvvm.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These mappers are named by fully qualified class name because every mapper here has the same
    // simple name, DataBinderMapperImpl, and an import would clash with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in a nested class so the table is built only when
   * convertBrIdToString first touches sKeys. Java runs a class's static initializer on first
   * access to one of its static fields.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 equals the six entries put below, with keys running from 0 to 5 without
     * gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // ID 0 is a real key here, so convertBrIdToString(0) returns "_all" rather than null, unlike
      // INTERNAL_LAYOUT_ID_LOOKUP, where 0 means "absent".
      sKeys.put(0, "_all");
      sKeys.put(1, "isis");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      // Keys 4 and 5 hold "onClick" and "onclick", two separate names that differ only in case.
      // Each ID converts back to its own spelling.
      sKeys.put(4, "onClick");
      sKeys.put(5, "onclick");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class so the map is built on the first getLayoutId
   * call with a non-null tag, and not for callers that only use getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 90 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. It is read-only
     * after the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each key is the exact tag literal tested in the matching getDataBinder case, and each
      // value is the same R.layout ID used as a key of INTERNAL_LAYOUT_ID_LOOKUP. So
      // getLayoutId(tag) always yields a layoutId that getDataBinder accepts for a view carrying
      // that tag. For example, "layout/activity_add_air_route_0" yields
      // R.layout.activity_add_air_route, which looks up to 1.
      sKeys.put("layout/activity_add_air_route_0", com.garrilia.aviation.R.layout.activity_add_air_route);
      sKeys.put("layout/activity_add_point_route_0", com.garrilia.aviation.R.layout.activity_add_point_route);
      sKeys.put("layout/activity_album_0", com.garrilia.aviation.R.layout.activity_album);
      sKeys.put("layout/activity_flight_control_0", com.garrilia.aviation.R.layout.activity_flight_control);
      sKeys.put("layout/activity_local_media_0", com.garrilia.aviation.R.layout.activity_local_media);
      sKeys.put("layout/activity_login_0", com.garrilia.aviation.R.layout.activity_login);
      sKeys.put("layout/activity_mine_info_0", com.garrilia.aviation.R.layout.activity_mine_info);
      sKeys.put("layout/activity_preview_image_0", com.garrilia.aviation.R.layout.activity_preview_image);
      sKeys.put("layout/activity_preview_video_0", com.garrilia.aviation.R.layout.activity_preview_video);
      sKeys.put("layout/activity_record_0", com.garrilia.aviation.R.layout.activity_record);
      sKeys.put("layout/activity_router_library_0", com.garrilia.aviation.R.layout.activity_router_library);
      sKeys.put("layout/activity_task_0", com.garrilia.aviation.R.layout.activity_task);
      sKeys.put("layout/activity_team_0", com.garrilia.aviation.R.layout.activity_team);
      sKeys.put("layout/adapter_item_day_0", com.garrilia.aviation.R.layout.adapter_item_day);
      sKeys.put("layout/adapter_item_photo_0", com.garrilia.aviation.R.layout.adapter_item_photo);
      sKeys.put("layout/adapter_item_record_0", com.garrilia.aviation.R.layout.adapter_item_record);
      sKeys.put("layout/adapter_item_record_header_0", com.garrilia.aviation.R.layout.adapter_item_record_header);
      sKeys.put("layout/adapter_item_task_0", com.garrilia.aviation.R.layout.adapter_item_task);
      sKeys.put("layout/adapter_item_team_0", com.garrilia.aviation.R.layout.adapter_item_team);
      sKeys.put("layout/adapter_item_team_header_0", com.garrilia.aviation.R.layout.adapter_item_team_header);
      sKeys.put("layout/adapter_item_video_0", com.garrilia.aviation.R.layout.adapter_item_video);
      sKeys.put("layout/adapter_item_week_0", com.garrilia.aviation.R.layout.adapter_item_week);
      sKeys.put("layout/adapter_router_common_0", com.garrilia.aviation.R.layout.adapter_router_common);
      sKeys.put("layout/adapter_router_device_0", com.garrilia.aviation.R.layout.adapter_router_device);
      sKeys.put("layout/adapter_router_remote_0", com.garrilia.aviation.R.layout.adapter_router_remote);
      // The key keeps the full resource name, including the trailing _layout, so the key string
      // and the R.layout field name always differ only by the "layout/" prefix and the "_0"
      // suffix.
      sKeys.put("layout/air_route_point_item_layout_0", com.garrilia.aviation.R.layout.air_route_point_item_layout);
      sKeys.put("layout/camera_menu_item_layout_0", com.garrilia.aviation.R.layout.camera_menu_item_layout);
      sKeys.put("layout/camera_title_bar_layout_0", com.garrilia.aviation.R.layout.camera_title_bar_layout);
      sKeys.put("layout/check_route_layout_0", com.garrilia.aviation.R.layout.check_route_layout);
      sKeys.put("layout/dialog_action_menu_layout_0", com.garrilia.aviation.R.layout.dialog_action_menu_layout);
      sKeys.put("layout/dialog_app_update_0", com.garrilia.aviation.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_confirm_0", com.garrilia.aviation.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_create_child_count_0", com.garrilia.aviation.R.layout.dialog_create_child_count);
      sKeys.put("layout/dialog_custom_calendar_0", com.garrilia.aviation.R.layout.dialog_custom_calendar);
      sKeys.put("layout/dialog_date_time_picker_0", com.garrilia.aviation.R.layout.dialog_date_time_picker);
      sKeys.put("layout/dialog_edit_air_file_confirm_0", com.garrilia.aviation.R.layout.dialog_edit_air_file_confirm);
      sKeys.put("layout/dialog_edit_confirm_0", com.garrilia.aviation.R.layout.dialog_edit_confirm);
      sKeys.put("layout/dialog_edit_nick_name_0", com.garrilia.aviation.R.layout.dialog_edit_nick_name);
      sKeys.put("layout/dialog_live_param_0", com.garrilia.aviation.R.layout.dialog_live_param);
      sKeys.put("layout/dialog_loading_0", com.garrilia.aviation.R.layout.dialog_loading);
      sKeys.put("layout/dialog_select_mark_mode_0", com.garrilia.aviation.R.layout.dialog_select_mark_mode);
      sKeys.put("layout/dialog_select_time_0", com.garrilia.aviation.R.layout.dialog_select_time);
      sKeys.put("layout/dialog_upload_file_0", com.garrilia.aviation.R.layout.dialog_upload_file);
      sKeys.put("layout/drone_middle_point_marker_0", com.garrilia.aviation.R.layout.drone_middle_point_marker);
      sKeys.put("layout/drone_point_marker_0", com.garrilia.aviation.R.layout.drone_point_marker);
      sKeys.put("layout/drone_region_point_marker_0", com.garrilia.aviation.R.layout.drone_region_point_marker);
      sKeys.put("layout/drone_start_point_marker_0", com.garrilia.aviation.R.layout.drone_start_point_marker);
      sKeys.put("layout/fragment_air_main_router_0", com.garrilia.aviation.R.layout.fragment_air_main_router);
      sKeys.put("layout/fragment_air_mode_router_0", com.garrilia.aviation.R.layout.fragment_air_mode_router);
      sKeys.put("layout/fragment_air_point_router_0", com.garrilia.aviation.R.layout.fragment_air_point_router);
      sKeys.put("layout/fragment_air_route_menu_0", com.garrilia.aviation.R.layout.fragment_air_route_menu);
      sKeys.put("layout/fragment_area_route_menu_0", com.garrilia.aviation.R.layout.fragment_area_route_menu);
      sKeys.put("layout/fragment_area_route_mode_0", com.garrilia.aviation.R.layout.fragment_area_route_mode);
      sKeys.put("layout/fragment_camera_menu_0", com.garrilia.aviation.R.layout.fragment_camera_menu);
      sKeys.put("layout/fragment_change_nick_0", com.garrilia.aviation.R.layout.fragment_change_nick);
      sKeys.put("layout/fragment_change_password_0", com.garrilia.aviation.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_phone_0", com.garrilia.aviation.R.layout.fragment_change_phone);
      sKeys.put("layout/fragment_common_router_0", com.garrilia.aviation.R.layout.fragment_common_router);
      sKeys.put("layout/fragment_login_0", com.garrilia.aviation.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.garrilia.aviation.R.layout.fragment_main);
      // The keys "layout/fragment_mega_phone_main_0" and "layout/fragment_megaphone_tx_0" spell
      // the word differently. Each must match its own layout's tag exactly for getLayoutId to
      // return a non-zero ID.
      sKeys.put("layout/fragment_mega_phone_main_0", com.garrilia.aviation.R.layout.fragment_mega_phone_main);
      sKeys.put("layout/fragment_megaphone_tx_0", com.garrilia.aviation.R.layout.fragment_megaphone_tx);
      sKeys.put("layout/fragment_mine_info_0", com.garrilia.aviation.R.layout.fragment_mine_info);
      sKeys.put("layout/fragment_picture_mode_info_0", com.garrilia.aviation.R.layout.fragment_picture_mode_info);
      sKeys.put("layout/fragment_picture_ratio_0", com.garrilia.aviation.R.layout.fragment_picture_ratio);
      sKeys.put("layout/fragment_picture_setting_0", com.garrilia.aviation.R.layout.fragment_picture_setting);
      sKeys.put("layout/fragment_picture_store_0", com.garrilia.aviation.R.layout.fragment_picture_store);
      sKeys.put("layout/fragment_play_setting_0", com.garrilia.aviation.R.layout.fragment_play_setting);
      sKeys.put("layout/fragment_play_store_0", com.garrilia.aviation.R.layout.fragment_play_store);
      sKeys.put("layout/fragment_smart_0", com.garrilia.aviation.R.layout.fragment_smart);
      sKeys.put("layout/fragment_task_alliance_0", com.garrilia.aviation.R.layout.fragment_task_alliance);
      sKeys.put("layout/fragment_tts_record_0", com.garrilia.aviation.R.layout.fragment_tts_record);
      sKeys.put("layout/fragment_voice_0", com.garrilia.aviation.R.layout.fragment_voice);
      sKeys.put("layout/intelligent_flight_page_0", com.garrilia.aviation.R.layout.intelligent_flight_page);
      sKeys.put("layout/item_action_layout_0", com.garrilia.aviation.R.layout.item_action_layout);
      sKeys.put("layout/item_action_menu_layout_0", com.garrilia.aviation.R.layout.item_action_menu_layout);
      sKeys.put("layout/item_air_route_action_layout_0", com.garrilia.aviation.R.layout.item_air_route_action_layout);
      sKeys.put("layout/item_empty_0", com.garrilia.aviation.R.layout.item_empty);
      sKeys.put("layout/item_live_param_0", com.garrilia.aviation.R.layout.item_live_param);
      sKeys.put("layout/item_local_media_0", com.garrilia.aviation.R.layout.item_local_media);
      sKeys.put("layout/item_meg_audio_record_layout_0", com.garrilia.aviation.R.layout.item_meg_audio_record_layout);
      sKeys.put("layout/item_tts_record_layout_0", com.garrilia.aviation.R.layout.item_tts_record_layout);
      sKeys.put("layout/map_route_view_layout_0", com.garrilia.aviation.R.layout.map_route_view_layout);
      // This entry and the next two are the three layouts whose IDs getDataBinder also accepts in
      // its View[] overload. getLayoutId itself treats them no differently from the others.
      sKeys.put("layout/widget_air_speed_progress_0", com.garrilia.aviation.R.layout.widget_air_speed_progress);
      sKeys.put("layout/widget_airroute_setting_layout_0", com.garrilia.aviation.R.layout.widget_airroute_setting_layout);
      sKeys.put("layout/widget_desc_spinner_0", com.garrilia.aviation.R.layout.widget_desc_spinner);
      sKeys.put("layout/widget_lien_mai_layout_0", com.garrilia.aviation.R.layout.widget_lien_mai_layout);
      sKeys.put("layout/widget_point_action_0", com.garrilia.aviation.R.layout.widget_point_action);
      sKeys.put("layout/widget_switch_point_0", com.garrilia.aviation.R.layout.widget_switch_point);
      // This is the last of the 90 entries. Any layout added to INTERNAL_LAYOUT_ID_LOOKUP needs a
      // matching line here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/widget_update_latlng_0", com.garrilia.aviation.R.layout.widget_update_latlng);
    }
  }
}
