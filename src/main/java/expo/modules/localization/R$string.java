/*
 * Holds int identifiers for string resources, one public static field per name, for code that
 * looks strings up by ID. The class is abstract and has only static fields, so it is used through
 * the class name and never needs an instance.
 */
package expo.modules.localization;

public abstract class R$string {
    /**
     * These fields aren't final, so they are not compile-time constants: each read fetches the
     * field's current value, any of them can be reassigned at run time, and none can serve as a
     * switch case label.
     */
    public static int abc_action_bar_home_description = 2131886120;
    public static int abc_action_bar_up_description = 2131886121;
    public static int abc_action_menu_overflow_description = 2131886122;
    public static int abc_action_mode_done = 2131886123;
    public static int abc_activity_chooser_view_see_all = 2131886124;
    public static int abc_activitychooserview_choose_application = 2131886125;
    public static int abc_capital_off = 2131886126;
    public static int abc_capital_on = 2131886127;
    public static int abc_menu_alt_shortcut_label = 2131886128;
    public static int abc_menu_ctrl_shortcut_label = 2131886129;
    public static int abc_menu_delete_shortcut_label = 2131886130;
    public static int abc_menu_enter_shortcut_label = 2131886131;
    public static int abc_menu_function_shortcut_label = 2131886132;
    public static int abc_menu_meta_shortcut_label = 2131886133;
    public static int abc_menu_shift_shortcut_label = 2131886134;
    public static int abc_menu_space_shortcut_label = 2131886135;
    public static int abc_menu_sym_shortcut_label = 2131886136;
    public static int abc_prepend_shortcut_label = 2131886137;
    public static int abc_search_hint = 2131886138;
    public static int abc_searchview_description_clear = 2131886139;
    public static int abc_searchview_description_query = 2131886140;
    public static int abc_searchview_description_search = 2131886141;
    public static int abc_searchview_description_submit = 2131886142;
    public static int abc_searchview_description_voice = 2131886143;
    public static int abc_shareactionprovider_share_with = 2131886144;
    public static int abc_shareactionprovider_share_with_application = 2131886145;
    /**
     * The abc_ IDs run one apart from 2131886120 to 2131886146, in the same order as their names.
     */
    public static int abc_toolbar_collapse_description = 2131886146;
    /**
     * Values jump between groups, for example from 2131886146 to 2131886271 here, so the IDs are
     * not one dense range; each one has to be read by name, not worked out from an offset.
     */
    public static int alert_description = 2131886271;
    public static int call_notification_answer_action = 2131886706;
    public static int call_notification_answer_video_action = 2131886707;
    public static int call_notification_decline_action = 2131886708;
    public static int call_notification_hang_up_action = 2131886709;
    public static int call_notification_incoming_text = 2131886710;
    public static int call_notification_ongoing_text = 2131886711;
    public static int call_notification_screening_text = 2131886712;
    /**
     * The catalyst_ entries take 27 consecutive values, 2131886718 through 2131886744.
     */
    public static int catalyst_change_bundle_location = 2131886718;
    public static int catalyst_copy_button = 2131886719;
    public static int catalyst_debug_connecting = 2131886720;
    public static int catalyst_debug_error = 2131886721;
    public static int catalyst_debug_open = 2131886722;
    public static int catalyst_dev_menu_header = 2131886723;
    public static int catalyst_dev_menu_sub_header = 2131886724;
    public static int catalyst_dismiss_button = 2131886725;
    public static int catalyst_heap_capture = 2131886726;
    public static int catalyst_hot_reloading = 2131886727;
    public static int catalyst_hot_reloading_auto_disable = 2131886728;
    public static int catalyst_hot_reloading_auto_enable = 2131886729;
    public static int catalyst_hot_reloading_stop = 2131886730;
    public static int catalyst_inspector = 2131886731;
    public static int catalyst_inspector_stop = 2131886732;
    public static int catalyst_loading_from_url = 2131886733;
    public static int catalyst_open_debugger_error = 2131886734;
    public static int catalyst_perf_monitor = 2131886735;
    public static int catalyst_perf_monitor_stop = 2131886736;
    public static int catalyst_reload = 2131886737;
    public static int catalyst_reload_button = 2131886738;
    public static int catalyst_reload_error = 2131886739;
    public static int catalyst_report_button = 2131886740;
    public static int catalyst_sample_profiler_disable = 2131886741;
    public static int catalyst_sample_profiler_enable = 2131886742;
    public static int catalyst_settings = 2131886743;
    public static int catalyst_settings_title = 2131886744;
    public static int combobox_description = 2131886799;
    /**
     * Names are sorted ignoring case, so this entry sits among the c and h names, yet its value,
     * 2131886095, is lower than every other value in the class.
     */
    public static int ExpoLocalization_supportsRTL = 2131886095;
    /**
     * The remaining entries keep name order while their values keep rising, from 2131887119 here
     * to 2131888156 on the last line.
     */
    public static int header_description = 2131887119;
    public static int image_description = 2131887263;
    public static int imagebutton_description = 2131887264;
    public static int link_description = 2131887401;
    public static int menu_description = 2131887457;
    public static int menubar_description = 2131887458;
    public static int menuitem_description = 2131887459;
    public static int progressbar_description = 2131887825;
    public static int radiogroup_description = 2131887832;
    public static int rn_tab_description = 2131887864;
    public static int scrollbar_description = 2131887897;
    public static int search_menu_title = 2131887899;
    public static int spinbutton_description = 2131888079;
    /**
     * The state_ entries from busy to unselected are consecutive, 2131888110 to 2131888116, and
     * the next field follows directly at 2131888117.
     */
    public static int state_busy_description = 2131888110;
    public static int state_collapsed_description = 2131888111;
    public static int state_expanded_description = 2131888112;
    public static int state_mixed_description = 2131888113;
    public static int state_off_description = 2131888114;
    public static int state_on_description = 2131888115;
    public static int state_unselected_description = 2131888116;
    public static int status_bar_notification_info_overflow = 2131888117;
    public static int summary_description = 2131888124;
    public static int tablist_description = 2131888130;
    public static int timer_description = 2131888150;
    /**
     * Apart from ExpoLocalization_supportsRTL, every field from the top down to this one has a
     * higher value than the field before it.
     */
    public static int toolbar_description = 2131888156;
}
