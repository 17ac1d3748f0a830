/*
 * Declares int constants named after app and library resources, each holding a resource id value
 * that code can pass to the platform's resource lookups.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Every field is public static final int; all but two are compile-time constants that the compiler
 * copies into each class reading them, so changing a value here means recompiling those readers.
 */
public final class ResourceIds
{
    /**
     * The 27 abc_ entries run by ones from 2131951626 to 2131951652.
     */
    public static final int abc_action_bar_home_description = 2131951626;
    public static final int abc_action_bar_up_description = 2131951627;
    public static final int abc_action_menu_overflow_description = 2131951628;
    public static final int abc_action_mode_done = 2131951629;
    public static final int abc_activity_chooser_view_see_all = 2131951630;
    public static final int abc_activitychooserview_choose_application = 2131951631;
    public static final int abc_capital_off = 2131951632;
    public static final int abc_capital_on = 2131951633;
    public static final int abc_menu_alt_shortcut_label = 2131951634;
    public static final int abc_menu_ctrl_shortcut_label = 2131951635;
    public static final int abc_menu_delete_shortcut_label = 2131951636;
    public static final int abc_menu_enter_shortcut_label = 2131951637;
    public static final int abc_menu_function_shortcut_label = 2131951638;
    public static final int abc_menu_meta_shortcut_label = 2131951639;
    public static final int abc_menu_shift_shortcut_label = 2131951640;
    public static final int abc_menu_space_shortcut_label = 2131951641;
    public static final int abc_menu_sym_shortcut_label = 2131951642;
    public static final int abc_prepend_shortcut_label = 2131951643;
    public static final int abc_search_hint = 2131951644;
    public static final int abc_searchview_description_clear = 2131951645;
    public static final int abc_searchview_description_query = 2131951646;
    public static final int abc_searchview_description_search = 2131951647;
    public static final int abc_searchview_description_submit = 2131951648;
    public static final int abc_searchview_description_voice = 2131951649;
    public static final int abc_shareactionprovider_share_with = 2131951650;
    public static final int abc_shareactionprovider_share_with_application = 2131951651;
    public static final int abc_toolbar_collapse_description = 2131951652;
    /**
     * The values rise with the names' alphabetical order but are not contiguous: app_name comes 27
     * above the last abc_ value.
     */
    public static final int app_name = 2131951679;
    public static final int appbar_scrolling_view_behavior = 2131951680;
    public static final int bottom_sheet_behavior = 2131951683;
    public static final int character_counter_content_description = 2131951693;
    public static final int character_counter_overflowed_content_description = 2131951694;
    public static final int character_counter_pattern = 2131951695;
    public static final int chip_text = 2131951699;
    public static final int clear_text_end_icon_content_description = 2131951701;
    /**
     * close_policy has no initializer here; it is assigned in the static block, so it is not a
     * constant expression and cannot be used as a switch case label.
     */
    public static final int close_policy;
    public static final int common_google_play_services_unknown_issue = 2131951717;
    public static final int error_icon_content_description = 2131951739;
    public static final int exposed_dropdown_menu_content_description = 2131951746;
    public static final int fab_transformation_scrim_behavior = 2131951747;
    public static final int fab_transformation_sheet_behavior = 2131951748;
    public static final int hide_bottom_view_on_scroll_behavior = 2131951779;
    public static final int icon_content_description = 2131951790;
    /**
     * The eight md_ labels take consecutive values from 2131951813 through 2131951820.
     */
    public static final int md_back_label = 2131951813;
    public static final int md_cancel_label = 2131951814;
    public static final int md_choose_label = 2131951815;
    public static final int md_custom_label = 2131951816;
    public static final int md_done_label = 2131951817;
    public static final int md_error_label = 2131951818;
    public static final int md_presets_label = 2131951819;
    public static final int md_storage_perm_error = 2131951820;
    public static final int mtrl_badge_numberless_content_description = 2131951825;
    public static final int mtrl_chip_close_icon_content_description = 2131951826;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131951827;
    /**
     * The 31 mtrl_picker_ entries run consecutively from 2131951828 to 2131951858.
     */
    public static final int mtrl_picker_a11y_next_month = 2131951828;
    public static final int mtrl_picker_a11y_prev_month = 2131951829;
    public static final int mtrl_picker_announce_current_selection = 2131951830;
    public static final int mtrl_picker_cancel = 2131951831;
    public static final int mtrl_picker_confirm = 2131951832;
    public static final int mtrl_picker_date_header_selected = 2131951833;
    public static final int mtrl_picker_date_header_title = 2131951834;
    public static final int mtrl_picker_date_header_unselected = 2131951835;
    public static final int mtrl_picker_day_of_week_column_header = 2131951836;
    public static final int mtrl_picker_invalid_format = 2131951837;
    public static final int mtrl_picker_invalid_format_example = 2131951838;
    public static final int mtrl_picker_invalid_format_use = 2131951839;
    public static final int mtrl_picker_invalid_range = 2131951840;
    public static final int mtrl_picker_navigate_to_year_description = 2131951841;
    public static final int mtrl_picker_out_of_range = 2131951842;
    public static final int mtrl_picker_range_header_only_end_selected = 2131951843;
    public static final int mtrl_picker_range_header_only_start_selected = 2131951844;
    public static final int mtrl_picker_range_header_selected = 2131951845;
    public static final int mtrl_picker_range_header_title = 2131951846;
    public static final int mtrl_picker_range_header_unselected = 2131951847;
    public static final int mtrl_picker_save = 2131951848;
    public static final int mtrl_picker_text_input_date_hint = 2131951849;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131951850;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131951851;
    public static final int mtrl_picker_text_input_day_abbr = 2131951852;
    public static final int mtrl_picker_text_input_month_abbr = 2131951853;
    public static final int mtrl_picker_text_input_year_abbr = 2131951854;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131951855;
    public static final int mtrl_picker_toggle_to_day_selection = 2131951856;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131951857;
    public static final int mtrl_picker_toggle_to_year_selection = 2131951858;
    public static final int new_folder = 2131951862;
    /**
     * The seven offline_ entries run consecutively from 2131951871 to 2131951877.
     */
    public static final int offline_notification_text = 2131951871;
    public static final int offline_notification_title = 2131951872;
    public static final int offline_opt_in_confirm = 2131951873;
    public static final int offline_opt_in_confirmation = 2131951874;
    public static final int offline_opt_in_decline = 2131951875;
    public static final int offline_opt_in_message = 2131951876;
    public static final int offline_opt_in_title = 2131951877;
    public static final int password_toggle_content_description = 2131951885;
    public static final int path_password_eye = 2131951887;
    public static final int path_password_eye_mask_strike_through = 2131951888;
    public static final int path_password_eye_mask_visible = 2131951889;
    public static final int path_password_strike_through = 2131951890;
    /**
     * please_install_email is likewise a blank final set in the static block, so readers load it
     * at run time instead of having it inlined.
     */
    public static final int please_install_email;
    public static final int please_install_gp = 2131951899;
    public static final int s1 = 2131951916;
    public static final int s2 = 2131951917;
    public static final int s3 = 2131951918;
    public static final int s4 = 2131951919;
    public static final int s5 = 2131951920;
    public static final int s6 = 2131951921;
    public static final int s7 = 2131951922;
    public static final int search_menu_title = 2131951923;
    public static final int status_bar_notification_info_overflow = 2131951936;

    static {
        // The static block runs once when the class is initialized, and each blank final must be
        // assigned exactly once here or the class fails to compile.
        close_policy = 2131951707;
        // This value, 2131951898, is one below please_install_gp, which keeps the alphabetical
        // ordering.
        please_install_email = 2131951898;
    }
}
