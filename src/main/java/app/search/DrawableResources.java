/*
 * Holds a fixed table of named int constants and nothing else: no method reads or changes them,
 * and the class cannot be instantiated, so the values are only reached as static fields by other
 * code. Most entries are set in their declarations, which makes them compile-time constants; five
 * are left blank and get their values in the static initializer instead. Every value, however it
 * is set, rises in step with the alphabetical order of the field names, and the numbering has
 * gaps, so the ints work as opaque keys rather than as positions in a sequence.
 */
package app.search;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated; callers
 * use the fields as DrawableResources.name.
 */
public final class DrawableResources {
    /**
     * A field initialized here with a literal is a constant variable under Java's rules: the
     * compiler copies its value into every class that reads it, so changing a number here has no
     * effect on already compiled callers until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;
    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;
    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha = 2131230765;
    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;
    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;
    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;
    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
    public static final int abc_popup_background_mtrl_mult = 2131230777;
    public static final int abc_ratingbar_indicator_material = 2131230778;
    public static final int abc_ratingbar_material = 2131230779;
    public static final int abc_ratingbar_small_material = 2131230780;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
    public static final int abc_seekbar_thumb_material = 2131230786;
    public static final int abc_seekbar_tick_mark_material = 2131230787;
    public static final int abc_seekbar_track_material = 2131230788;
    public static final int abc_spinner_mtrl_am_alpha = 2131230789;
    public static final int abc_spinner_textfield_background_material = 2131230790;
    /**
     * The sequence is not contiguous: abc_spinner_textfield_background_material is 2131230790
     * while this next field is 2131230793, so no code should derive one identifier by adding an
     * offset to another.
     */
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
    public static final int abc_textfield_default_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_material = 2131230805;
    public static final int abc_vector_test = 2131230806;
    /**
     * Ordering holds across prefixes too: abc_vector_test ends the abc_ block at 2131230806 and
     * this field starts the next names at 2131230813, so values keep rising as the names move on
     * alphabetically.
     */
    public static final int avd_hide_password = 2131230813;
    public static final int avd_show_password = 2131230814;
    public static final int btn_checkbox_checked_mtrl = 2131230820;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230821;
    public static final int btn_checkbox_unchecked_mtrl = 2131230822;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230823;
    public static final int btn_radio_off_mtrl = 2131230824;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230825;
    public static final int btn_radio_on_mtrl = 2131230826;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230827;
    public static final int design_fab_background = 2131230852;
    public static final int design_ic_visibility = 2131230853;
    public static final int design_ic_visibility_off = 2131230854;
    public static final int design_password_eye = 2131230855;
    public static final int design_snackbar_background = 2131230856;
    /**
     * These five are blank finals: no value here, one assignment in the static initializer below.
     * Because they are not constant variables, their values are read at run time rather than
     * inlined, and they cannot serve as switch case labels or annotation arguments, unlike the
     * literal-initialized fields around them.
     */
    public static final int ic_action_navigation_arrow_back;
    public static final int ic_action_navigation_close;
    public static final int ic_action_search_white;
    public static final int ic_action_voice_search;
    public static final int ic_history_white;
    /**
     * Alphabetical order still holds after the blank block: ic_history_white gets 2131230917 in
     * the static initializer, below this field's 2131230941, so the run-time values fit the same
     * rising sequence.
     */
    public static final int ic_mtrl_checked_circle = 2131230941;
    public static final int ic_mtrl_chip_checked_black = 2131230942;
    public static final int ic_mtrl_chip_checked_circle = 2131230943;
    public static final int ic_mtrl_chip_close_circle = 2131230944;
    public static final int material_ic_calendar_black_24dp = 2131230992;
    public static final int material_ic_clear_black_24dp = 2131230993;
    public static final int material_ic_edit_black_24dp = 2131230994;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230995;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230998;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230999;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231000;
    public static final int mtrl_dialog_background = 2131231001;
    public static final int mtrl_dropdown_arrow = 2131231002;
    public static final int mtrl_ic_arrow_drop_down = 2131231003;
    public static final int mtrl_ic_arrow_drop_up = 2131231004;
    public static final int mtrl_ic_cancel = 2131231005;
    public static final int mtrl_ic_error = 2131231006;
    /**
     * mtrl_popupmenu_background is 2131231008 and the next field is 2131231010; gaps like this
     * occur throughout the table, so counting fields between two names says nothing about the
     * difference of their values.
     */
    public static final int mtrl_popupmenu_background = 2131231008;
    public static final int mtrl_tabs_default_indicator = 2131231010;
    public static final int navigation_empty_icon = 2131231011;
    public static final int notification_action_background = 2131231013;
    public static final int notification_bg = 2131231014;
    public static final int notification_bg_low = 2131231015;
    public static final int notification_bg_low_normal = 2131231016;
    public static final int notification_bg_low_pressed = 2131231017;
    public static final int notification_bg_normal = 2131231018;
    public static final int notification_bg_normal_pressed = 2131231019;
    public static final int notification_icon_background = 2131231020;
    public static final int notification_template_icon_bg = 2131231021;
    public static final int notification_template_icon_low_bg = 2131231022;
    public static final int notification_tile_bg = 2131231023;
    public static final int notify_panel_notification_icon_bg = 2131231024;
    public static final int test_custom_background = 2131231051;
    public static final int tooltip_frame_dark = 2131231057;
    public static final int tooltip_frame_light = 2131231058;

    static {
        // Runs once when the class is first initialized, which Java triggers on the first read of
        // any of these five fields, so callers never see them unset. Each blank final must be
        // assigned exactly once here; dropping or repeating an assignment is a compile error.
        ic_action_navigation_arrow_back = 2131230872;
        ic_action_navigation_close = 2131230873;
        ic_action_search_white = 2131230874;
        ic_action_voice_search = 2131230875;
        // This value jumps to 2131230917 while the four before it are consecutive, 2131230872
        // through 2131230875.
        ic_history_white = 2131230917;
    }

    /**
     * Private and empty, so no instance is ever created; the class exists only to hold its static
     * fields.
     */
    private DrawableResources() {}
}
