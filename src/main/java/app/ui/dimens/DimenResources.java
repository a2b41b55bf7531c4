/*
 * Gives each dimension name a fixed int id as a public static final constant, so other code can
 * refer to a dimension by name rather than by a bare number. The class has no methods and no state
 * beyond these constants, so no call order applies. Fields are listed in ascending order of name,
 * and their values rise in the same order, though not always by one. Each value is a constant
 * expression, so javac copies it into every class that reads it, and a changed number reaches
 * those classes only when they are recompiled as well.
 */
package app.ui.dimens;

/**
 * Dimension resource ids
 */
public final class DimenResources {

    /**
     * Because these ids are compile-time constants, they can serve as case labels in a switch over
     * an int. If two fields ever held the same value, a switch naming both would fail to compile
     * with a duplicate label, so each new field needs a value distinct from all the others. The
     * abc_ fields form one unbroken run of 75 values, from 2131165844 here to 2131165918 on the
     * last abc_ field, each one greater than the field before it.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;

    public static final int abc_action_bar_content_inset_with_nav = 2131165845;

    public static final int abc_action_bar_default_height_material = 2131165846;

    public static final int abc_action_bar_default_padding_end_material = 2131165847;

    public static final int abc_action_bar_default_padding_start_material = 2131165848;

    public static final int abc_action_bar_elevation_material = 2131165849;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

    public static final int abc_action_bar_stacked_max_height = 2131165853;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165854;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

    public static final int abc_action_button_min_height_material = 2131165857;

    public static final int abc_action_button_min_width_material = 2131165858;

    public static final int abc_action_button_min_width_overflow_material = 2131165859;

    /**
     * The ascending order holds even where names share a long prefix:
     * abc_alert_dialog_button_bar_height sorts before abc_alert_dialog_button_dimen because "bar"
     * precedes "dimen", and its value is one lower.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165860;

    public static final int abc_alert_dialog_button_dimen = 2131165861;

    public static final int abc_button_inset_horizontal_material = 2131165862;

    public static final int abc_button_inset_vertical_material = 2131165863;

    public static final int abc_button_padding_horizontal_material = 2131165864;

    public static final int abc_button_padding_vertical_material = 2131165865;

    public static final int abc_cascading_menus_min_smallest_width = 2131165866;

    public static final int abc_config_prefDialogWidth = 2131165867;

    public static final int abc_control_corner_material = 2131165868;

    public static final int abc_control_inset_material = 2131165869;

    public static final int abc_control_padding_material = 2131165870;

    public static final int abc_dialog_corner_radius_material = 2131165871;

    public static final int abc_dialog_fixed_height_major = 2131165872;

    public static final int abc_dialog_fixed_height_minor = 2131165873;

    public static final int abc_dialog_fixed_width_major = 2131165874;

    public static final int abc_dialog_fixed_width_minor = 2131165875;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

    public static final int abc_dialog_list_padding_top_no_title = 2131165877;

    public static final int abc_dialog_min_width_major = 2131165878;

    public static final int abc_dialog_min_width_minor = 2131165879;

    public static final int abc_dialog_padding_material = 2131165880;

    public static final int abc_dialog_padding_top_material = 2131165881;

    public static final int abc_dialog_title_divider_material = 2131165882;

    public static final int abc_disabled_alpha_material_dark = 2131165883;

    /**
     * The _dark variant sorts before the _light one, so it takes the lower value, 2131165883
     * against 2131165884; the same pairing recurs in the unprefixed alpha fields further down.
     */
    public static final int abc_disabled_alpha_material_light = 2131165884;

    public static final int abc_dropdownitem_icon_width = 2131165885;

    public static final int abc_dropdownitem_text_padding_left = 2131165886;

    public static final int abc_dropdownitem_text_padding_right = 2131165887;

    public static final int abc_edit_text_inset_bottom_material = 2131165888;

    public static final int abc_edit_text_inset_horizontal_material = 2131165889;

    public static final int abc_edit_text_inset_top_material = 2131165890;

    public static final int abc_floating_window_z = 2131165891;

    public static final int abc_list_item_padding_horizontal_material = 2131165892;

    public static final int abc_panel_menu_list_width = 2131165893;

    public static final int abc_progress_bar_height_material = 2131165894;

    public static final int abc_search_view_preferred_height = 2131165895;

    public static final int abc_search_view_preferred_width = 2131165896;

    public static final int abc_seekbar_track_background_height_material = 2131165897;

    public static final int abc_seekbar_track_progress_height_material = 2131165898;

    public static final int abc_select_dialog_padding_start_material = 2131165899;

    public static final int abc_switch_padding = 2131165900;

    public static final int abc_text_size_body_1_material = 2131165901;

    public static final int abc_text_size_body_2_material = 2131165902;

    public static final int abc_text_size_button_material = 2131165903;

    public static final int abc_text_size_caption_material = 2131165904;

    public static final int abc_text_size_display_1_material = 2131165905;

    public static final int abc_text_size_display_2_material = 2131165906;

    public static final int abc_text_size_display_3_material = 2131165907;

    public static final int abc_text_size_display_4_material = 2131165908;

    public static final int abc_text_size_headline_material = 2131165909;

    public static final int abc_text_size_large_material = 2131165910;

    public static final int abc_text_size_medium_material = 2131165911;

    public static final int abc_text_size_menu_header_material = 2131165912;

    public static final int abc_text_size_menu_material = 2131165913;

    public static final int abc_text_size_small_material = 2131165914;

    public static final int abc_text_size_subhead_material = 2131165915;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165916;

    public static final int abc_text_size_title_material = 2131165917;

    public static final int abc_text_size_title_material_toolbar = 2131165918;

    /**
     * The values jump here from 2131165918 to 2131165921, so 2131165919 and 2131165920 belong to
     * no field in this class. Code that walks these ids must not assume they are dense from the
     * first to the last.
     */
    public static final int cardview_compat_inset_shadow = 2131165921;

    public static final int cardview_default_elevation = 2131165922;

    public static final int cardview_default_radius = 2131165923;

    /**
     * A second gap comes before the compat_ fields: the cardview_ values stop at 2131165923 and
     * this one is 2131165930, so the six values in between are unassigned. From here the ids rise
     * by exactly one per field, with no break, through the last hint_ field at 2131165992.
     */
    public static final int compat_button_inset_horizontal_material = 2131165930;

    public static final int compat_button_inset_vertical_material = 2131165931;

    public static final int compat_button_padding_horizontal_material = 2131165932;

    public static final int compat_button_padding_vertical_material = 2131165933;

    public static final int compat_control_corner_material = 2131165934;

    public static final int compat_notification_large_icon_max_height = 2131165935;

    public static final int compat_notification_large_icon_max_width = 2131165936;

    /**
     * The design_ fields continue straight on from the compat_ values, 44 of them from 2131165937
     * to 2131165980.
     */
    public static final int design_appbar_elevation = 2131165937;

    public static final int design_bottom_navigation_active_item_max_width = 2131165938;

    public static final int design_bottom_navigation_active_item_min_width = 2131165939;

    public static final int design_bottom_navigation_active_text_size = 2131165940;

    public static final int design_bottom_navigation_elevation = 2131165941;

    public static final int design_bottom_navigation_height = 2131165942;

    public static final int design_bottom_navigation_icon_size = 2131165943;

    public static final int design_bottom_navigation_item_max_width = 2131165944;

    public static final int design_bottom_navigation_item_min_width = 2131165945;

    public static final int design_bottom_navigation_margin = 2131165946;

    public static final int design_bottom_navigation_shadow_height = 2131165947;

    public static final int design_bottom_navigation_text_size = 2131165948;

    public static final int design_bottom_sheet_modal_elevation = 2131165949;

    public static final int design_bottom_sheet_peek_height_min = 2131165950;

    public static final int design_fab_border_width = 2131165951;

    public static final int design_fab_elevation = 2131165952;

    public static final int design_fab_image_size = 2131165953;

    public static final int design_fab_size_mini = 2131165954;

    public static final int design_fab_size_normal = 2131165955;

    public static final int design_fab_translation_z_hovered_focused = 2131165956;

    public static final int design_fab_translation_z_pressed = 2131165957;

    public static final int design_navigation_elevation = 2131165958;

    public static final int design_navigation_icon_padding = 2131165959;

    public static final int design_navigation_icon_size = 2131165960;

    public static final int design_navigation_item_horizontal_padding = 2131165961;

    public static final int design_navigation_item_icon_padding = 2131165962;

    public static final int design_navigation_max_width = 2131165963;

    public static final int design_navigation_padding_bottom = 2131165964;

    public static final int design_navigation_separator_vertical_padding = 2131165965;

    public static final int design_snackbar_action_inline_max_width = 2131165966;

    public static final int design_snackbar_background_corner_radius = 2131165967;

    public static final int design_snackbar_elevation = 2131165968;

    public static final int design_snackbar_extra_spacing_horizontal = 2131165969;

    public static final int design_snackbar_max_width = 2131165970;

    public static final int design_snackbar_min_width = 2131165971;

    public static final int design_snackbar_padding_horizontal = 2131165972;

    public static final int design_snackbar_padding_vertical = 2131165973;

    /**
     * A name that extends another, as with the _2lines suffix here, sorts directly after it and
     * takes the next value, 2131165974 after 2131165973. Names ending in _2line under design_tab_
     * follow the same pattern.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165974;

    public static final int design_snackbar_text_size = 2131165975;

    public static final int design_tab_max_width = 2131165976;

    public static final int design_tab_scrollable_min_width = 2131165977;

    public static final int design_tab_text_size = 2131165978;

    public static final int design_tab_text_size_2line = 2131165979;

    public static final int design_textinput_caption_translate_y = 2131165980;

    /**
     * These unprefixed alpha fields, together with the fastscroll_, highlight_alpha_ and hint_
     * fields, keep the one-step run unbroken from 2131165981 up to 2131165992.
     */
    public static final int disabled_alpha_material_dark = 2131165981;

    public static final int disabled_alpha_material_light = 2131165982;

    public static final int fastscroll_default_thickness = 2131165983;

    public static final int fastscroll_margin = 2131165984;

    public static final int fastscroll_minimum_range = 2131165985;

    public static final int highlight_alpha_material_colored = 2131165986;

    public static final int highlight_alpha_material_dark = 2131165987;

    public static final int highlight_alpha_material_light = 2131165988;

    public static final int hint_alpha_material_dark = 2131165989;

    public static final int hint_alpha_material_light = 2131165990;

    public static final int hint_pressed_alpha_material_dark = 2131165991;

    public static final int hint_pressed_alpha_material_light = 2131165992;

    /**
     * The value 2131165993 is skipped, so the item_touch_helper_ group starts at 2131165994 rather
     * than one past the previous field.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165994;

    /**
     * In the item_touch_helper_ group, swipe_escape_max_velocity sorts ahead of
     * swipe_escape_velocity because "m" precedes "v", so the longer name gets the lower value.
     */
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165995;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165996;

    /**
     * The mtrl_ block has 48 consecutive values, from 2131165997 to 2131166044. Its order is by
     * character code, not by case-folded spelling: fabOffsetEndMode comes before fab_cradle_margin
     * because the capital "O" has a lower code than the underscore.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165997;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165998;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165999;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166000;

    public static final int mtrl_bottomappbar_height = 2131166001;

    public static final int mtrl_btn_corner_radius = 2131166002;

    public static final int mtrl_btn_dialog_btn_min_width = 2131166003;

    public static final int mtrl_btn_disabled_elevation = 2131166004;

    public static final int mtrl_btn_disabled_z = 2131166005;

    public static final int mtrl_btn_elevation = 2131166006;

    public static final int mtrl_btn_focused_z = 2131166007;

    public static final int mtrl_btn_hovered_z = 2131166008;

    public static final int mtrl_btn_icon_btn_padding_left = 2131166009;

    public static final int mtrl_btn_icon_padding = 2131166010;

    /**
     * The mtrl_btn_ names run in character order, for example inset, letter_spacing, padding_*,
     * pressed_z. This is why padding_top at 2131166016 comes before pressed_z at 2131166017, since
     * "a" sorts before "r".
     */
    public static final int mtrl_btn_inset = 2131166011;

    public static final int mtrl_btn_letter_spacing = 2131166012;

    public static final int mtrl_btn_padding_bottom = 2131166013;

    public static final int mtrl_btn_padding_left = 2131166014;

    public static final int mtrl_btn_padding_right = 2131166015;

    public static final int mtrl_btn_padding_top = 2131166016;

    public static final int mtrl_btn_pressed_z = 2131166017;

    public static final int mtrl_btn_stroke_size = 2131166018;

    public static final int mtrl_btn_text_btn_icon_padding = 2131166019;

    public static final int mtrl_btn_text_btn_padding_left = 2131166020;

    public static final int mtrl_btn_text_btn_padding_right = 2131166021;

    public static final int mtrl_btn_text_size = 2131166022;

    public static final int mtrl_btn_z = 2131166023;

    public static final int mtrl_card_elevation = 2131166024;

    public static final int mtrl_card_spacing = 2131166025;

    public static final int mtrl_chip_pressed_translation_z = 2131166026;

    public static final int mtrl_chip_text_size = 2131166027;

    public static final int mtrl_fab_elevation = 2131166028;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131166029;

    public static final int mtrl_fab_translation_z_pressed = 2131166030;

    public static final int mtrl_navigation_elevation = 2131166031;

    public static final int mtrl_navigation_item_horizontal_padding = 2131166032;

    public static final int mtrl_navigation_item_icon_padding = 2131166033;

    public static final int mtrl_snackbar_background_corner_radius = 2131166034;

    public static final int mtrl_snackbar_margin = 2131166035;

    /**
     * The mtrl_textinput_box_ fields all come before mtrl_textinput_outline_box_expanded_padding
     * because "box" sorts before "outline". This keeps that single field after the whole box
     * group, at 2131166043.
     */
    public static final int mtrl_textinput_box_bottom_offset = 2131166036;

    public static final int mtrl_textinput_box_corner_radius_medium = 2131166037;

    public static final int mtrl_textinput_box_corner_radius_small = 2131166038;

    public static final int mtrl_textinput_box_label_cutout_padding = 2131166039;

    public static final int mtrl_textinput_box_padding_end = 2131166040;

    public static final int mtrl_textinput_box_stroke_width_default = 2131166041;

    public static final int mtrl_textinput_box_stroke_width_focused = 2131166042;

    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166043;

    public static final int mtrl_toolbar_default_height = 2131166044;

    /**
     * The notification_ fields start one past mtrl_toolbar_default_height and run without a break
     * up to 2131166059 on notification_top_pad_large_text.
     */
    public static final int notification_action_icon_size = 2131166045;

    public static final int notification_action_text_size = 2131166046;

    public static final int notification_big_circle_margin = 2131166047;

    public static final int notification_content_margin_start = 2131166048;

    public static final int notification_large_icon_height = 2131166049;

    public static final int notification_large_icon_width = 2131166050;

    public static final int notification_main_column_padding_top = 2131166051;

    public static final int notification_media_narrow_margin = 2131166052;

    public static final int notification_right_icon_size = 2131166053;

    public static final int notification_right_side_padding_top = 2131166054;

    public static final int notification_small_icon_background_padding = 2131166055;

    public static final int notification_small_icon_size_as_large = 2131166056;

    public static final int notification_subtext_size = 2131166057;

    /**
     * As a prefix of notification_top_pad_large_text, this name sorts first and takes 2131166058,
     * one below that field.
     */
    public static final int notification_top_pad = 2131166058;

    public static final int notification_top_pad_large_text = 2131166059;

    /**
     * Twelve values, 2131166060 through 2131166071, are skipped before the tooltip_ group, which
     * then runs from 2131166072 to 2131166079.
     */
    public static final int tooltip_corner_radius = 2131166072;

    public static final int tooltip_horizontal_padding = 2131166073;

    public static final int tooltip_margin = 2131166074;

    public static final int tooltip_precise_anchor_extra_offset = 2131166075;

    public static final int tooltip_precise_anchor_threshold = 2131166076;

    public static final int tooltip_vertical_padding = 2131166077;

    /**
     * The two y_offset fields are ordered by their suffixes, non_touch before touch, so they hold
     * 2131166078 and 2131166079.
     */
    public static final int tooltip_y_offset_non_touch = 2131166078;

    public static final int tooltip_y_offset_touch = 2131166079;

    /**
     * The ucrop_ fields carry on directly from the tooltip_ values: 20 fields from 2131166080 to
     * 2131166099. Some of these declarations wrap the literal onto a second line, but each is
     * still a single int constant.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131166080;

    public static final int ucrop_default_crop_grid_stoke_width = 2131166081;

    public static final int ucrop_default_crop_logo_size = 2131166082;

    public static final int ucrop_default_crop_rect_corner_touch_area_line_length
            = 2131166083;

    public static final int ucrop_default_crop_rect_corner_touch_threshold
            = 2131166084;

    public static final int ucrop_default_crop_rect_min_size = 2131166085;

    public static final int ucrop_height_crop_aspect_ratio_text = 2131166086;

    public static final int ucrop_height_divider_shadow = 2131166087;

    public static final int ucrop_height_horizontal_wheel_progress_line
            = 2131166088;

    public static final int ucrop_height_wrapper_controls = 2131166089;

    public static final int ucrop_height_wrapper_states = 2131166090;

    public static final int ucrop_margin_horizontal_wheel_progress_line
            = 2131166091;

    /**
     * Under the character order used throughout, ucrop_margin_horizontal_wheel_progress_line sorts
     * ahead of this name because "n" precedes "t", so this field takes the next value, 2131166092.
     */
    public static final int ucrop_margit_top_widget_text = 2131166092;

    public static final int ucrop_padding_crop_frame = 2131166093;

    public static final int ucrop_progress_size = 2131166094;

    public static final int ucrop_size_dot_scale_text_view
            = 2131166095;

    public static final int ucrop_size_wrapper_rotate_button = 2131166096;

    public static final int ucrop_text_size_widget_text = 2131166097;

    public static final int ucrop_width_horizontal_wheel_progress_line
            = 2131166098;

    /**
     * At 2131166099 this is the largest value in the class. It is still below Integer.MAX_VALUE of
     * 2147483647, so every literal here fits the int type with no long suffix or cast.
     */
    public static final int ucrop_width_middle_wheel_progress_line
            = 2131166099;

}
