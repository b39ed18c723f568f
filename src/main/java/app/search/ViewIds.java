/*
 * Provides a table of named int constants with no behaviour of its own; the class is a pure holder
 * that other code reads by field name. Most fields are literal compile-time constants, while ten
 * are blank finals whose values come from the static initializer at class load. All values, both
 * kinds together, rise in the same order as the field names sorted character by character,
 * uppercase names first, but the numbers are not contiguous, so each int is only meaningful as a
 * whole key and never as an offset from a neighbour.
 */
package app.search;

/**
 * Final with a private constructor, so the type serves purely as a namespace for its static fields
 * and is never subclassed or instantiated.
 */
public final class ViewIds {
    /**
     * The four uppercase names come ahead of every lowercase one, and their values, 2131361793 up
     * to 2131361817, are likewise below all the others; the order matches a sort by character
     * code, not a case-insensitive one.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int TOP_END = 2131361816;
    public static final int TOP_START = 2131361817;
    public static final int accessibility_action_clickable_span = 2131361822;
    /**
     * The numbered fields follow string order, not numeric order: _0, _1, _10 through _19, then
     * _2, _20 and so on. So accessibility_custom_action_10 is 2131361825 and
     * accessibility_custom_action_2 is 2131361835; code that wants the field for index n cannot
     * compute 2131361823 + n.
     */
    public static final int accessibility_custom_action_0 = 2131361823;
    public static final int accessibility_custom_action_1 = 2131361824;
    public static final int accessibility_custom_action_10 = 2131361825;
    public static final int accessibility_custom_action_11 = 2131361826;
    public static final int accessibility_custom_action_12 = 2131361827;
    public static final int accessibility_custom_action_13 = 2131361828;
    public static final int accessibility_custom_action_14 = 2131361829;
    public static final int accessibility_custom_action_15 = 2131361830;
    public static final int accessibility_custom_action_16 = 2131361831;
    public static final int accessibility_custom_action_17 = 2131361832;
    public static final int accessibility_custom_action_18 = 2131361833;
    public static final int accessibility_custom_action_19 = 2131361834;
    public static final int accessibility_custom_action_2 = 2131361835;
    public static final int accessibility_custom_action_20 = 2131361836;
    public static final int accessibility_custom_action_21 = 2131361837;
    public static final int accessibility_custom_action_22 = 2131361838;
    public static final int accessibility_custom_action_23 = 2131361839;
    public static final int accessibility_custom_action_24 = 2131361840;
    public static final int accessibility_custom_action_25 = 2131361841;
    public static final int accessibility_custom_action_26 = 2131361842;
    public static final int accessibility_custom_action_27 = 2131361843;
    public static final int accessibility_custom_action_28 = 2131361844;
    public static final int accessibility_custom_action_29 = 2131361845;
    public static final int accessibility_custom_action_3 = 2131361846;
    public static final int accessibility_custom_action_30 = 2131361847;
    public static final int accessibility_custom_action_31 = 2131361848;
    /**
     * Past _31, the remaining single-digit suffixes 4 to 9 take the last six values of the run,
     * 2131361849 to 2131361854.
     */
    public static final int accessibility_custom_action_4 = 2131361849;
    public static final int accessibility_custom_action_5 = 2131361850;
    public static final int accessibility_custom_action_6 = 2131361851;
    public static final int accessibility_custom_action_7 = 2131361852;
    public static final int accessibility_custom_action_8 = 2131361853;
    public static final int accessibility_custom_action_9 = 2131361854;
    /**
     * Blank final, assigned 2131361859 in the static initializer; that value places it between
     * accessibility_custom_action_9 and action_bar, so the ordering of values still holds even
     * though the literal sits elsewhere.
     */
    public static final int action_back;
    /**
     * Literal-initialized fields like this one are compile-time constants: the number is copied
     * into any class that reads it, so edits here reach callers only when those callers are
     * recompiled.
     */
    public static final int action_bar = 2131361860;
    public static final int action_bar_activity_content = 2131361861;
    public static final int action_bar_container = 2131361862;
    public static final int action_bar_root = 2131361863;
    public static final int action_bar_spinner = 2131361864;
    public static final int action_bar_subtitle = 2131361865;
    public static final int action_bar_title = 2131361866;
    /**
     * Blank final set to 2131361867 below, one above action_bar_title and one below
     * action_container, filling the slot in that consecutive run.
     */
    public static final int action_clear;
    public static final int action_container = 2131361868;
    public static final int action_context_bar = 2131361869;
    public static final int action_divider = 2131361871;
    public static final int action_image = 2131361873;
    public static final int action_menu_divider = 2131361875;
    public static final int action_menu_presenter = 2131361876;
    public static final int action_mode_bar = 2131361877;
    public static final int action_mode_bar_stub = 2131361878;
    public static final int action_mode_close_button = 2131361879;
    public static final int action_text = 2131361883;
    /**
     * Blank final, set to 2131361884 in the static block, directly between action_text at
     * 2131361883 and actions at 2131361885.
     */
    public static final int action_voice;
    public static final int actions = 2131361885;
    public static final int activity_chooser_view_content = 2131361886;
    public static final int add = 2131361897;
    public static final int alertTitle = 2131361900;
    public static final int async = 2131361911;
    public static final int auto = 2131361912;
    public static final int blocking = 2131361928;
    public static final int bottom = 2131361929;
    /**
     * Values jump between neighbours, for example bottom is 2131361929 and this field is
     * 2131361958, so the difference between two ids carries no meaning a caller can rely on.
     */
    public static final int buttonPanel = 2131361958;
    public static final int cancel_button = 2131361962;
    public static final int center = 2131361966;
    public static final int checkbox = 2131361973;
    public static final int checked = 2131361979;
    public static final int chip = 2131361980;
    /**
     * chip, chip1, chip2, chip3 and chip_group are consecutive, 2131361980 to 2131361984, matching
     * the fact that digits have lower character codes than the underscore.
     */
    public static final int chip1 = 2131361981;
    public static final int chip2 = 2131361982;
    public static final int chip3 = 2131361983;
    public static final int chip_group = 2131361984;
    public static final int chronometer = 2131361989;
    public static final int clear_text = 2131361993;
    public static final int confirm_button = 2131362004;
    public static final int container = 2131362006;
    public static final int content = 2131362007;
    public static final int contentPanel = 2131362008;
    public static final int coordinator = 2131362012;
    public static final int custom = 2131362017;
    public static final int customPanel = 2131362020;
    public static final int cut = 2131362021;
    public static final int date_picker_actions = 2131362023;
    public static final int decor_content_parent = 2131362026;
    public static final int default_activity_button = 2131362027;
    public static final int design_bottom_sheet = 2131362033;
    public static final int design_menu_item_action_area = 2131362034;
    public static final int design_menu_item_action_area_stub = 2131362035;
    public static final int design_menu_item_text = 2131362036;
    public static final int design_navigation_view = 2131362037;
    public static final int dialog_button = 2131362039;
    public static final int dropdown_menu = 2131362077;
    public static final int edit_query = 2131362084;
    public static final int end = 2131362086;
    /**
     * Blank final; the static block gives it 2131362094, after end at 2131362086 and before
     * expand_activities_button at 2131362096. Reading it needs class initialization, which Java
     * runs on first access, so no caller sees the default 0.
     */
    public static final int et_search;
    public static final int expand_activities_button = 2131362096;
    public static final int expanded_menu = 2131362097;
    public static final int fade = 2131362099;
    public static final int fill = 2131362103;
    public static final int filled = 2131362106;
    public static final int fixed = 2131362109;
    public static final int floating = 2131362113;
    public static final int forever = 2131362115;
    public static final int ghost_view = 2131362119;
    public static final int ghost_view_holder = 2131362120;
    public static final int gone = 2131362122;
    public static final int group_divider = 2131362127;
    public static final int home = 2131362135;
    public static final int icon = 2131362144;
    public static final int icon_group = 2131362146;
    public static final int image = 2131362152;
    public static final int info = 2131362163;
    public static final int italic = 2131362167;
    public static final int item_touch_helper_previous_elevation = 2131362172;
    /**
     * Blank final, set to 2131362174 below, after item_touch_helper_previous_elevation
     * (2131362172) and before labeled (2131362186).
     */
    public static final int iv_icon;
    public static final int labeled = 2131362186;
    public static final int left = 2131362188;
    public static final int line1 = 2131362196;
    /**
     * Adjacent values do not imply adjacent numeric suffixes: line1 is 2131362196 and this field
     * is 2131362197.
     */
    public static final int line3 = 2131362197;
    public static final int listMode = 2131362206;
    public static final int list_item = 2131362207;
    public static final int masked = 2131362226;
    public static final int message = 2131362251;
    public static final int mini = 2131362254;
    public static final int month_grid = 2131362256;
    public static final int month_navigation_bar = 2131362257;
    public static final int month_navigation_fragment_toggle = 2131362258;
    public static final int month_navigation_next = 2131362259;
    public static final int month_navigation_previous = 2131362260;
    public static final int month_title = 2131362261;
    /**
     * The mtrl_ entries from here through mtrl_picker_title_text form one consecutive run,
     * 2131362264 to 2131362284, one value per field in name order.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362264;
    public static final int mtrl_calendar_days_of_week = 2131362265;
    public static final int mtrl_calendar_frame = 2131362266;
    public static final int mtrl_calendar_main_pane = 2131362267;
    public static final int mtrl_calendar_months = 2131362268;
    public static final int mtrl_calendar_selection_frame = 2131362269;
    public static final int mtrl_calendar_text_input_frame = 2131362270;
    public static final int mtrl_calendar_year_selector_frame = 2131362271;
    public static final int mtrl_card_checked_layer_id = 2131362272;
    public static final int mtrl_child_content_container = 2131362273;
    public static final int mtrl_internal_children_alpha_tag = 2131362274;
    public static final int mtrl_motion_snapshot_view = 2131362275;
    public static final int mtrl_picker_fullscreen = 2131362276;
    public static final int mtrl_picker_header = 2131362277;
    public static final int mtrl_picker_header_selection_text = 2131362278;
    public static final int mtrl_picker_header_title_and_selection = 2131362279;
    public static final int mtrl_picker_header_toggle = 2131362280;
    public static final int mtrl_picker_text_input_date = 2131362281;
    public static final int mtrl_picker_text_input_range_end = 2131362282;
    public static final int mtrl_picker_text_input_range_start = 2131362283;
    public static final int mtrl_picker_title_text = 2131362284;
    public static final int multiply = 2131362286;
    public static final int navigation_header_container = 2131362305;
    public static final int none = 2131362311;
    public static final int normal = 2131362313;
    public static final int notification_background = 2131362315;
    public static final int notification_main_column = 2131362316;
    public static final int notification_main_column_container = 2131362317;
    public static final int off = 2131362319;
    public static final int on = 2131362320;
    public static final int outline = 2131362329;
    public static final int parallax = 2131362333;
    public static final int parentPanel = 2131362335;
    public static final int parent_matrix = 2131362337;
    public static final int password_toggle = 2131362338;
    public static final int pin = 2131362344;
    public static final int progress_circular = 2131362367;
    public static final int progress_horizontal = 2131362368;
    public static final int radio = 2131362372;
    public static final int right = 2131362404;
    public static final int right_icon = 2131362406;
    public static final int right_side = 2131362407;
    public static final int rounded = 2131362409;
    public static final int row_index_key = 2131362410;
    public static final int save_non_transition_alpha = 2131362419;
    public static final int save_overlay_view = 2131362420;
    public static final int scale = 2131362422;
    public static final int screen = 2131362425;
    public static final int scrollIndicatorDown = 2131362427;
    public static final int scrollIndicatorUp = 2131362428;
    public static final int scrollView = 2131362429;
    public static final int scrollable = 2131362430;
    public static final int search_badge = 2131362431;
    /**
     * Blank final, given 2131362432 in the static block; with search_layout at 2131362438, both
     * slot into the search_ fields from search_badge (2131362431) to search_src_text (2131362441)
     * without breaking their order.
     */
    public static final int search_bar;
    public static final int search_button = 2131362433;
    public static final int search_close_btn = 2131362434;
    public static final int search_edit_frame = 2131362435;
    public static final int search_go_btn = 2131362437;
    /**
     * Blank final, set to 2131362438 below, between search_go_btn and search_mag_icon.
     */
    public static final int search_layout;
    public static final int search_mag_icon = 2131362439;
    public static final int search_plate = 2131362440;
    public static final int search_src_text = 2131362441;
    public static final int search_voice_btn = 2131362443;
    public static final int select_dialog_listview = 2131362448;
    public static final int selected = 2131362449;
    public static final int shortcut = 2131362455;
    public static final int slide = 2131362464;
    public static final int snackbar_action = 2131362465;
    public static final int snackbar_text = 2131362466;
    public static final int spacer = 2131362471;
    public static final int split_action_bar = 2131362476;
    public static final int src_atop = 2131362481;
    public static final int src_in = 2131362482;
    public static final int src_over = 2131362483;
    public static final int start = 2131362485;
    public static final int stretch = 2131362500;
    public static final int submenuarrow = 2131362501;
    public static final int submit_area = 2131362502;
    /**
     * Blank final, set to 2131362503 below, one above submit_area; tabMode then follows at
     * 2131362510.
     */
    public static final int suggestion_list;
    public static final int tabMode = 2131362510;
    public static final int tag_accessibility_actions = 2131362513;
    public static final int tag_accessibility_clickable_spans = 2131362514;
    public static final int tag_accessibility_heading = 2131362515;
    public static final int tag_accessibility_pane_title = 2131362516;
    public static final int tag_screen_reader_focusable = 2131362520;
    public static final int tag_transition_group = 2131362522;
    public static final int tag_unhandled_key_event_manager = 2131362523;
    public static final int tag_unhandled_key_listeners = 2131362524;
    public static final int test_checkbox_android_button_tint = 2131362526;
    public static final int test_checkbox_app_button_tint = 2131362527;
    public static final int test_radiobutton_android_button_tint = 2131362528;
    public static final int test_radiobutton_app_button_tint = 2131362529;
    public static final int text = 2131362530;
    public static final int text2 = 2131362531;
    public static final int textSpacerNoButtons = 2131362533;
    public static final int textSpacerNoTitle = 2131362534;
    public static final int text_input_end_icon = 2131362537;
    public static final int text_input_start_icon = 2131362539;
    public static final int textinput_counter = 2131362540;
    public static final int textinput_error = 2131362541;
    public static final int textinput_helper_text = 2131362542;
    public static final int textinput_placeholder = 2131362543;
    public static final int textinput_prefix_text = 2131362544;
    public static final int textinput_suffix_text = 2131362545;
    public static final int time = 2131362547;
    public static final int title = 2131362548;
    public static final int titleDividerNoCustom = 2131362549;
    public static final int title_template = 2131362552;
    public static final int top = 2131362559;
    public static final int topPanel = 2131362560;
    public static final int touch_outside = 2131362561;
    public static final int transition_current_scene = 2131362564;
    public static final int transition_layout_save = 2131362565;
    public static final int transition_position = 2131362566;
    public static final int transition_scene_layoutid_cache = 2131362567;
    public static final int transition_transform = 2131362568;
    /**
     * transparent_view and tv_str are both blank finals, set to 2131362569 and 2131362577 in the
     * static block, which keeps them between transition_transform at 2131362568 and unchecked at
     * 2131362590.
     */
    public static final int transparent_view;
    public static final int tv_str;
    public static final int unchecked = 2131362590;
    public static final int uniform = 2131362591;
    public static final int unlabeled = 2131362592;
    public static final int up = 2131362593;
    public static final int view_offset_helper = 2131362606;
    public static final int visible = 2131362614;
    public static final int withinBounds = 2131362626;
    public static final int wrap_content = 2131362629;
    public static final int zero_corner_chip = 2131362633;

    static {
        // Runs once when the class is initialized and must assign each of the ten blank finals
        // exactly once; the compiler rejects a missing or repeated assignment. Since these ten are
        // not constant variables, they cannot be used as switch case labels or annotation values,
        // and callers read them at run time instead of inlining them.
        action_back = 2131361859;
        action_clear = 2131361867;
        action_voice = 2131361884;
        et_search = 2131362094;
        iv_icon = 2131362174;
        search_bar = 2131362432;
        search_layout = 2131362438;
        suggestion_list = 2131362503;
        transparent_view = 2131362569;
        tv_str = 2131362577;
    }

    /**
     * Private and empty; it blocks instantiation, and because the class is also final there is no
     * way to obtain a ViewIds object.
     */
    private ViewIds() {
    }
}
