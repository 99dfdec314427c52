/*
 * Holds int constants, one per named UI string, with names sorted in ASCII order and values rising
 * along with them. Each is a static final int set from a literal, so it is a compile-time
 * constant: Java copies the literal into each class that reads it. A changed value only reaches
 * the classes that are recompiled against it. The values climb with gaps between groups, so the
 * value for a new name cannot be worked out from its neighbours.
 */
package app.res;

public final class UiStringIds {
  /**
   * The abc_ names form one run with no gaps, from 2131886086 to 2131886112, one value per name.
   */
  public static final int abc_action_bar_home_description = 2131886086;

  public static final int abc_action_bar_up_description = 2131886087;

  public static final int abc_action_menu_overflow_description = 2131886088;

  public static final int abc_action_mode_done = 2131886089;

  public static final int abc_activity_chooser_view_see_all = 2131886090;

  public static final int abc_activitychooserview_choose_application = 2131886091;

  public static final int abc_capital_off = 2131886092;

  public static final int abc_capital_on = 2131886093;

  public static final int abc_menu_alt_shortcut_label = 2131886094;

  public static final int abc_menu_ctrl_shortcut_label = 2131886095;

  public static final int abc_menu_delete_shortcut_label = 2131886096;

  public static final int abc_menu_enter_shortcut_label = 2131886097;

  public static final int abc_menu_function_shortcut_label = 2131886098;

  public static final int abc_menu_meta_shortcut_label = 2131886099;

  public static final int abc_menu_shift_shortcut_label = 2131886100;

  public static final int abc_menu_space_shortcut_label = 2131886101;

  public static final int abc_menu_sym_shortcut_label = 2131886102;

  public static final int abc_prepend_shortcut_label = 2131886103;

  public static final int abc_search_hint = 2131886104;

  public static final int abc_searchview_description_clear = 2131886105;

  public static final int abc_searchview_description_query = 2131886106;

  public static final int abc_searchview_description_search = 2131886107;

  public static final int abc_searchview_description_submit = 2131886108;

  public static final int abc_searchview_description_voice = 2131886109;

  public static final int abc_shareactionprovider_share_with = 2131886110;

  public static final int abc_shareactionprovider_share_with_application = 2131886111;

  public static final int abc_toolbar_collapse_description = 2131886112;

  /**
   * A gap follows the abc_ run: the next value is 2131886172, not 2131886113.
   */
  public static final int app_name = 2131886172;

  public static final int appbar_scrolling_view_behavior = 2131886174;

  public static final int bottom_sheet_behavior = 2131886246;

  /**
   * The four brvah_ names are consecutive, from 2131886247 to 2131886250.
   */
  public static final int brvah_app_name = 2131886247;

  public static final int brvah_load_end = 2131886248;

  public static final int brvah_load_failed = 2131886249;

  public static final int brvah_loading = 2131886250;

  /**
   * From cancel through closeMenu the values run without gaps, from 2131886274 to 2131886280.
   */
  public static final int cancel = 2131886274;

  public static final int character_counter_content_description = 2131886275;

  public static final int character_counter_overflowed_content_description = 2131886276;

  public static final int character_counter_pattern = 2131886277;

  public static final int chip_text = 2131886278;

  public static final int clear_text_end_icon_content_description = 2131886279;

  public static final int closeMenu = 2131886280;

  public static final int crop = 2131886378;

  public static final int cutToAlbum = 2131886379;

  /**
   * The camel-case error hint names sort ahead of error_icon_content_description because uppercase
   * letters come before the underscore in ASCII. Their values are consecutive, from 2131886380 to
   * 2131886386.
   */
  public static final int errorDataHint = 2131886380;

  public static final int errorNetWorkHint = 2131886381;

  public static final int errorNoLoginHint = 2131886382;

  public static final int errorNoMsgHint = 2131886383;

  public static final int errorOtherHint = 2131886384;

  public static final int errorServiceHint = 2131886385;

  public static final int error_icon_content_description = 2131886386;

  public static final int exposed_dropdown_menu_content_description = 2131886419;

  public static final int fab_transformation_scrim_behavior = 2131886420;

  public static final int fab_transformation_sheet_behavior = 2131886421;

  public static final int fingerprintHint = 2131886422;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886430;

  public static final int icon_content_description = 2131886439;

  public static final int latest_image = 2131886448;

  /**
   * The mtrl_ names form one unbroken run of 34 values, from 2131886488 to 2131886521.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886488;

  public static final int mtrl_chip_close_icon_content_description = 2131886489;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886490;

  public static final int mtrl_picker_a11y_next_month = 2131886491;

  public static final int mtrl_picker_a11y_prev_month = 2131886492;

  public static final int mtrl_picker_announce_current_selection = 2131886493;

  public static final int mtrl_picker_cancel = 2131886494;

  public static final int mtrl_picker_confirm = 2131886495;

  public static final int mtrl_picker_date_header_selected = 2131886496;

  public static final int mtrl_picker_date_header_title = 2131886497;

  public static final int mtrl_picker_date_header_unselected = 2131886498;

  public static final int mtrl_picker_day_of_week_column_header = 2131886499;

  public static final int mtrl_picker_invalid_format = 2131886500;

  public static final int mtrl_picker_invalid_format_example = 2131886501;

  public static final int mtrl_picker_invalid_format_use = 2131886502;

  public static final int mtrl_picker_invalid_range = 2131886503;

  public static final int mtrl_picker_navigate_to_year_description = 2131886504;

  public static final int mtrl_picker_out_of_range = 2131886505;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886506;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886507;

  public static final int mtrl_picker_range_header_selected = 2131886508;

  public static final int mtrl_picker_range_header_title = 2131886509;

  public static final int mtrl_picker_range_header_unselected = 2131886510;

  public static final int mtrl_picker_save = 2131886511;

  public static final int mtrl_picker_text_input_date_hint = 2131886512;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886513;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886514;

  public static final int mtrl_picker_text_input_day_abbr = 2131886515;

  public static final int mtrl_picker_text_input_month_abbr = 2131886516;

  public static final int mtrl_picker_text_input_year_abbr = 2131886517;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886518;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886519;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886520;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886521;

  public static final int openMenu = 2131886523;

  public static final int password_toggle_content_description = 2131886525;

  public static final int path_password_eye = 2131886526;

  public static final int path_password_eye_mask_strike_through = 2131886527;

  public static final int path_password_eye_mask_visible = 2131886528;

  public static final int path_password_strike_through = 2131886529;

  /**
   * The ten permission_name_ entries are consecutive, from 2131886530 to 2131886539. They run
   * straight on into photo_album at 2131886540.
   */
  public static final int permission_name_accounts = 2131886530;

  public static final int permission_name_calendar = 2131886531;

  public static final int permission_name_camera = 2131886532;

  public static final int permission_name_contacts = 2131886533;

  public static final int permission_name_location = 2131886534;

  public static final int permission_name_microphone = 2131886535;

  public static final int permission_name_phone = 2131886536;

  public static final int permission_name_sensors = 2131886537;

  public static final int permission_name_sms = 2131886538;

  public static final int permission_name_storage = 2131886539;

  public static final int photo_album = 2131886540;

  public static final int refresh = 2131886643;

  public static final int search_menu_title = 2131886657;

  public static final int select_album = 2131886658;

  public static final int select_image = 2131886659;

  /**
   * The srl_ run covers 17 names, from 2131886660 to 2131886676, with the footer entries ahead of
   * the header entries in both name and value order.
   */
  public static final int srl_component_falsify = 2131886660;

  public static final int srl_content_empty = 2131886661;

  public static final int srl_footer_failed = 2131886662;

  public static final int srl_footer_finish = 2131886663;

  public static final int srl_footer_loading = 2131886664;

  public static final int srl_footer_nothing = 2131886665;

  public static final int srl_footer_pulling = 2131886666;

  public static final int srl_footer_refreshing = 2131886667;

  public static final int srl_footer_release = 2131886668;

  public static final int srl_header_failed = 2131886669;

  public static final int srl_header_finish = 2131886670;

  public static final int srl_header_loading = 2131886671;

  public static final int srl_header_pulling = 2131886672;

  public static final int srl_header_refreshing = 2131886673;

  public static final int srl_header_release = 2131886674;

  public static final int srl_header_secondary = 2131886675;

  public static final int srl_header_update = 2131886676;

  /**
   * From status_bar_notification_info_overflow through sure, the values run unbroken from
   * 2131886853 to 2131886878. The str-prefixed names in between are in ASCII order, so uppercase
   * letters sort ahead of lowercase ones within them.
   */
  public static final int status_bar_notification_info_overflow = 2131886853;

  public static final int strNetworkTipsCancelBtn = 2131886854;

  public static final int strNetworkTipsConfirmBtn = 2131886855;

  public static final int strNetworkTipsMessage = 2131886856;

  public static final int strNetworkTipsTitle = 2131886857;

  public static final int strNotificationClickToContinue = 2131886858;

  public static final int strNotificationClickToInstall = 2131886859;

  public static final int strNotificationClickToRetry = 2131886860;

  public static final int strNotificationClickToView = 2131886861;

  public static final int strNotificationDownloadError = 2131886862;

  public static final int strNotificationDownloadSucc = 2131886863;

  public static final int strNotificationDownloading = 2131886864;

  public static final int strNotificationHaveNewVersion = 2131886865;

  public static final int strToastCheckUpgradeError = 2131886866;

  public static final int strToastCheckingUpgrade = 2131886867;

  public static final int strToastYourAreTheLatestVersion = 2131886868;

  public static final int strUpgradeDialogCancelBtn = 2131886869;

  public static final int strUpgradeDialogContinueBtn = 2131886870;

  public static final int strUpgradeDialogFeatureLabel = 2131886871;

  public static final int strUpgradeDialogFileSizeLabel = 2131886872;

  public static final int strUpgradeDialogInstallBtn = 2131886873;

  public static final int strUpgradeDialogRetryBtn = 2131886874;

  public static final int strUpgradeDialogUpdateTimeLabel = 2131886875;

  public static final int strUpgradeDialogUpgradeBtn = 2131886876;

  public static final int strUpgradeDialogVersionLabel = 2131886877;

  /**
   * sure holds the largest value in the class, 2131886878.
   */
  public static final int sure = 2131886878;
}
