/*
 * Maps each drawable name to an int resource ID, one public static field per name, with no methods
 * and no logic between them. Callers pass these values wherever the platform expects a drawable
 * resource ID. Reading any one field first triggers initialization of the class, which assigns
 * every value at once, because none of them is a compile-time constant. Code in other packages
 * reaches the fields as com.rnmapbox.rnmbx.R$drawable, since '$' is an ordinary identifier
 * character in Java.
 */
package com.rnmapbox.rnmbx;

/**
 * Holds the drawable resource IDs for this package. The fields are public static but not final, so
 * Java does not treat them as compile-time constants. They cannot be used as switch case labels,
 * and callers read the value at run time instead of inlining it. Being abstract, the class cannot
 * be instantiated and is used only through its static fields.
 */
public abstract class R$drawable
{
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For example, 0x7f0806a7 splits into package 0x7f, type 0x08 and
     * entry 0x06a7, which is 1703. Every field here shares the 0x7f08 prefix, so all of them are
     * of the same resource type. Entry numbers rise with the field names in alphabetical order, so
     * adding or removing a drawable can shift the IDs of every name after it. Refer to these
     * fields rather than copying their numbers.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0806a7;
    /**
     * In decimal, the first ID 0x7f0806a7 is 2131232423 and this one is 2131232424. The top byte
     * 0x7f is below 0x80, so every value in this class is a positive int. Logs that print these
     * IDs in decimal show numbers of this size, not the hex form.
     */
    public static int abc_action_bar_item_background_material = 0x7f0806a8;
    public static int abc_btn_borderless_material = 0x7f0806a9;
    public static int abc_btn_check_material = 0x7f0806aa;
    public static int abc_btn_check_material_anim = 0x7f0806ab;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f0806ac;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f0806ad;
    public static int abc_btn_colored_material = 0x7f0806ae;
    public static int abc_btn_default_mtrl_shape = 0x7f0806af;
    public static int abc_btn_radio_material = 0x7f0806b0;
    public static int abc_btn_radio_material_anim = 0x7f0806b1;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0806b2;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0806b3;
    /**
     * Ordering is by characters, not by numeric value. Both suffixes are zero padded to five
     * digits, so '00001' sorts before '00012' and their IDs 0x06b4 and 0x06b5 follow that order.
     * Unpadded suffixes such as '2' and '12' would sort the other way.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0806b4;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0806b5;
    public static int abc_cab_background_internal_bg = 0x7f0806b6;
    public static int abc_cab_background_top_material = 0x7f0806b7;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f0806b8;
    public static int abc_control_background_material = 0x7f0806b9;
    public static int abc_dialog_material_background = 0x7f0806ba;
    public static int abc_edit_text_material = 0x7f0806bb;
    public static int abc_ic_ab_back_material = 0x7f0806bc;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0806bd;
    public static int abc_ic_clear_material = 0x7f0806be;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0806bf;
    public static int abc_ic_go_search_api_material = 0x7f0806c0;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0806c1;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0806c2;
    public static int abc_ic_menu_overflow_material = 0x7f0806c3;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0806c4;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0806c5;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0806c6;
    public static int abc_ic_search_api_material = 0x7f0806c7;
    public static int abc_ic_star_black_16dp = 0x7f0806c8;
    public static int abc_ic_star_black_36dp = 0x7f0806c9;
    public static int abc_ic_star_black_48dp = 0x7f0806ca;
    public static int abc_ic_star_half_black_16dp = 0x7f0806cb;
    public static int abc_ic_star_half_black_36dp = 0x7f0806cc;
    public static int abc_ic_star_half_black_48dp = 0x7f0806cd;
    public static int abc_ic_voice_search_api_material = 0x7f0806ce;
    public static int abc_item_background_holo_dark = 0x7f0806cf;
    public static int abc_item_background_holo_light = 0x7f0806d0;
    public static int abc_list_divider_material = 0x7f0806d1;
    public static int abc_list_divider_mtrl_alpha = 0x7f0806d2;
    public static int abc_list_focused_holo = 0x7f0806d3;
    public static int abc_list_longpressed_holo = 0x7f0806d4;
    public static int abc_list_pressed_holo_dark = 0x7f0806d5;
    public static int abc_list_pressed_holo_light = 0x7f0806d6;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0806d7;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0806d8;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0806d9;
    public static int abc_list_selector_disabled_holo_light = 0x7f0806da;
    public static int abc_list_selector_holo_dark = 0x7f0806db;
    public static int abc_list_selector_holo_light = 0x7f0806dc;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0806dd;
    public static int abc_popup_background_mtrl_mult = 0x7f0806de;
    public static int abc_ratingbar_indicator_material = 0x7f0806df;
    public static int abc_ratingbar_material = 0x7f0806e0;
    public static int abc_ratingbar_small_material = 0x7f0806e1;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0806e2;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0806e3;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0806e4;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0806e5;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0806e6;
    public static int abc_seekbar_thumb_material = 0x7f0806e7;
    public static int abc_seekbar_tick_mark_material = 0x7f0806e8;
    public static int abc_seekbar_track_material = 0x7f0806e9;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0806ea;
    public static int abc_spinner_textfield_background_material = 0x7f0806eb;
    public static int abc_switch_thumb_material = 0x7f0806ec;
    public static int abc_switch_track_mtrl_alpha = 0x7f0806ed;
    public static int abc_tab_indicator_material = 0x7f0806ee;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0806ef;
    public static int abc_text_cursor_material = 0x7f0806f0;
    public static int abc_text_select_handle_left_mtrl_dark = 0x7f0806f1;
    public static int abc_text_select_handle_left_mtrl_light = 0x7f0806f2;
    public static int abc_text_select_handle_middle_mtrl_dark = 0x7f0806f3;
    public static int abc_text_select_handle_middle_mtrl_light = 0x7f0806f4;
    public static int abc_text_select_handle_right_mtrl_dark = 0x7f0806f5;
    public static int abc_text_select_handle_right_mtrl_light = 0x7f0806f6;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0806f7;
    public static int abc_textfield_default_mtrl_alpha = 0x7f0806f8;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0806f9;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0806fa;
    public static int abc_textfield_search_material = 0x7f0806fb;
    /**
     * This ends the first consecutive run. 0x06fc minus 0x06a7 is 0x55, or 85, so the run holds 86
     * IDs, one for each field from abc_ab_share_pack_mtrl_alpha down to this line, with no numbers
     * skipped.
     */
    public static int abc_vector_test = 0x7f0806fc;
    /**
     * The index jumps from 0x06fc to 0x0709 here, and there are similar jumps further down, such
     * as 0x0b54 to 0x0b56. Code must never derive one ID from another by adding an offset, because
     * neighbouring fields are not guaranteed to differ by one.
     */
    public static int autofill_inline_suggestion_chip_background = 0x7f080709;
    /**
     * The entry jumps from 0x0709 to 0x072b. That is a difference of 0x22, or 34, so 33 entry
     * numbers in between match no field in this class. Any lookup that walks IDs by increment
     * would land on numbers that have no name here.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f08072b;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08072c;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08072d;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08072e;
    public static int btn_radio_off_mtrl = 0x7f08072f;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080730;
    public static int btn_radio_on_mtrl = 0x7f080731;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080732;
    /**
     * 0x077d minus 0x0732 is 0x4b, or 75, so 74 entry numbers between the last btn_ field and this
     * one have no field here.
     */
    public static int common_full_open_on_phone = 0x7f08077d;
    public static int common_google_signin_btn_icon_dark = 0x7f08077e;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f08077f;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f080780;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080781;
    public static int common_google_signin_btn_icon_disabled = 0x7f080782;
    public static int common_google_signin_btn_icon_light = 0x7f080783;
    public static int common_google_signin_btn_icon_light_focused = 0x7f080784;
    public static int common_google_signin_btn_icon_light_normal = 0x7f080785;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f080786;
    public static int common_google_signin_btn_text_dark = 0x7f080787;
    public static int common_google_signin_btn_text_dark_focused = 0x7f080788;
    public static int common_google_signin_btn_text_dark_normal = 0x7f080789;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f08078a;
    public static int common_google_signin_btn_text_disabled = 0x7f08078b;
    public static int common_google_signin_btn_text_light = 0x7f08078c;
    public static int common_google_signin_btn_text_light_focused = 0x7f08078d;
    public static int common_google_signin_btn_text_light_normal = 0x7f08078e;
    /**
     * The common_ group runs from 0x077d to 0x078f. That is a difference of 0x12, or 18, giving 19
     * consecutive IDs for the 19 fields in the group.
     */
    public static int common_google_signin_btn_text_light_normal_background = 0x7f08078f;
    /**
     * empty and empty_drawable have distinct IDs, 0x7f0807c8 and 0x7f0807c9. Comparing an ID
     * against one of them never matches the other.
     */
    public static int empty = 0x7f0807c8;
    /**
     * 'empty' sorts before 'empty_drawable' because a string sorts before any longer string that
     * starts with it, so the shorter name takes the lower ID.
     */
    public static int empty_drawable = 0x7f0807c9;
    /**
     * This ID differs from empty_drawable's 0x7f0807c9 by exactly 0x100, or 256, and the two
     * values share every hex digit except one. Copying numbers by hand here is easy to get wrong,
     * so use the field names.
     */
    public static int googleg_disabled_color_18 = 0x7f0808c9;
    public static int googleg_standard_color_18 = 0x7f0808ca;
    /**
     * 0x099d minus 0x08ca is 0xd3, or 211, so 210 entry numbers between googleg_standard_color_18
     * and this field have no name in this class.
     */
    public static int ic_call_answer = 0x7f08099d;
    public static int ic_call_answer_low = 0x7f08099e;
    public static int ic_call_answer_video = 0x7f08099f;
    public static int ic_call_answer_video_low = 0x7f0809a0;
    public static int ic_call_decline = 0x7f0809a1;
    public static int ic_call_decline_low = 0x7f0809a2;
    /**
     * 0x0b07 minus 0x09a2 is 0x165, or 357, so this group starts 357 entries after
     * ic_call_decline_low.
     */
    public static int mapbox_attribution_default = 0x7f080b07;
    public static int mapbox_attribution_selected = 0x7f080b08;
    public static int mapbox_attribution_selector = 0x7f080b09;
    public static int mapbox_compass_icon = 0x7f080b0a;
    public static int mapbox_info_bg_selector = 0x7f080b0b;
    public static int mapbox_info_icon_default = 0x7f080b0c;
    public static int mapbox_info_icon_selected = 0x7f080b0d;
    public static int mapbox_logo_helmet = 0x7f080b0e;
    public static int mapbox_logo_icon = 0x7f080b0f;
    public static int mapbox_mylocation_bg_shape = 0x7f080b10;
    public static int mapbox_mylocation_icon_bearing = 0x7f080b11;
    public static int mapbox_mylocation_icon_default = 0x7f080b12;
    public static int mapbox_popup_window_transparent = 0x7f080b13;
    public static int mapbox_rounded_corner = 0x7f080b14;
    public static int mapbox_user_bearing_icon = 0x7f080b15;
    public static int mapbox_user_icon = 0x7f080b16;
    public static int mapbox_user_icon_shadow = 0x7f080b17;
    public static int mapbox_user_icon_stale = 0x7f080b18;
    public static int mapbox_user_puck_icon = 0x7f080b19;
    /**
     * The mapbox_ group spans 0x0b07 to 0x0b1a. That is a difference of 0x13, or 19, giving 20
     * consecutive IDs for the 20 fields from mapbox_attribution_default to this one.
     */
    public static int mapbox_user_stroke_icon = 0x7f080b1a;
    public static int notification_action_background = 0x7f080b4e;
    public static int notification_bg = 0x7f080b4f;
    public static int notification_bg_low = 0x7f080b50;
    public static int notification_bg_low_normal = 0x7f080b51;
    public static int notification_bg_low_pressed = 0x7f080b52;
    public static int notification_bg_normal = 0x7f080b53;
    public static int notification_bg_normal_pressed = 0x7f080b54;
    public static int notification_icon_background = 0x7f080b56;
    /**
     * 0x0b56 to 0x0b59 skips two entry numbers, so consecutive fields in this group are not always
     * one apart.
     */
    public static int notification_template_icon_bg = 0x7f080b59;
    public static int notification_template_icon_low_bg = 0x7f080b5a;
    public static int notification_tile_bg = 0x7f080b5b;
    public static int notify_panel_notification_icon_bg = 0x7f080b5c;
    /**
     * 0x0dca minus 0x0b5c is 0x26e, or 622, which is the widest jump between neighbouring fields
     * in this class.
     */
    public static int red_marker = 0x7f080dca;
    /**
     * red_marker comes first because in character order '_' (0x5f) is below 'b' (0x62). That gives
     * red_marker 0x0dca and this field the next ID, 0x0dcb.
     */
    public static int redbox_top_border_background = 0x7f080dcb;
    /**
     * 0x0e14 minus 0x0dcb is 0x49, or 73, so 72 entry numbers between redbox_top_border_background
     * and this field have no name here.
     */
    public static int tooltip_frame_dark = 0x7f080e14;
    /**
     * This is the highest ID in the class. From 0x06a7 to 0x0e15 the entries span 1903 numbers,
     * but only 160 of them have a field here, so a value that falls inside this range still need
     * not name any drawable declared in this class.
     */
    public static int tooltip_frame_light = 0x7f080e15;
}
