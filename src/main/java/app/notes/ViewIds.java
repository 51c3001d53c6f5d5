/*
 * Holds a fixed table of int identifiers, one public static final field per name, with no methods
 * and no state beyond the fields. Every value from 0x7f0a0000 to 0x7f0a014e is held by exactly one
 * field, so each identifier maps back to a single name. The numbers rise with the names sorted by
 * character code: uppercase comes before lowercase, and an underscore comes before lowercase
 * letters. That is why numeric order and declaration order sometimes differ. Most fields are
 * constant variables set inline, but ten are blank finals assigned in the static initializer, and
 * callers see those differently.
 */
package app.notes;

/**
 * Every member is static, so fields are read as ViewIds.NAME. Being final, the class cannot be
 * subclassed. The implicit public no-argument constructor still exists, but an instance would
 * carry no state of its own.
 */
public final class ViewIds {
    /**
     * These six take the lowest values, 0x7f0a0000 to 0x7f0a0005, but are not declared in numeric
     * order. Sorted by name they run ALT 0, CTRL 1, FUNCTION 2, META 3, SHIFT 4, SYM 5, which
     * matches their suffixes. All uppercase names sort ahead of lowercase ones because 'Z' has a
     * lower character code than 'a'.
     */
    public static final int SHIFT = 0x7f0a0004;
    public static final int CTRL = 0x7f0a0001;
    public static final int ALT = 0x7f0a0000;
    public static final int META = 0x7f0a0003;
    public static final int SYM = 0x7f0a0005;
    public static final int FUNCTION = 0x7f0a0002;
    /**
     * The lowercase names start here at 0x7f0a0006, right after SYM at 0x7f0a0005.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0006;
    /**
     * The custom-action suffixes are ordered as text, not as numbers, so _10 (0x7f0a0009) directly
     * follows _1 (0x7f0a0008). An index cannot be added to _0 to reach another entry: _0 plus 2
     * gives 0x7f0a0009, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0007;
    public static final int accessibility_custom_action_1 = 0x7f0a0008;
    public static final int accessibility_custom_action_10 = 0x7f0a0009;
    public static final int accessibility_custom_action_11 = 0x7f0a000a;
    public static final int accessibility_custom_action_12 = 0x7f0a000b;
    public static final int accessibility_custom_action_13 = 0x7f0a000c;
    public static final int accessibility_custom_action_14 = 0x7f0a000d;
    public static final int accessibility_custom_action_15 = 0x7f0a000e;
    public static final int accessibility_custom_action_16 = 0x7f0a000f;
    public static final int accessibility_custom_action_17 = 0x7f0a0010;
    public static final int accessibility_custom_action_18 = 0x7f0a0011;
    public static final int accessibility_custom_action_19 = 0x7f0a0012;
    /**
     * _2 lands at 0x7f0a0013, after all ten of _10 to _19, because "2" sorts after "19" character
     * by character.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0013;
    public static final int accessibility_custom_action_20 = 0x7f0a0014;
    public static final int accessibility_custom_action_21 = 0x7f0a0015;
    public static final int accessibility_custom_action_22 = 0x7f0a0016;
    public static final int accessibility_custom_action_23 = 0x7f0a0017;
    public static final int accessibility_custom_action_24 = 0x7f0a0018;
    public static final int accessibility_custom_action_25 = 0x7f0a0019;
    public static final int accessibility_custom_action_26 = 0x7f0a001a;
    public static final int accessibility_custom_action_27 = 0x7f0a001b;
    public static final int accessibility_custom_action_28 = 0x7f0a001c;
    public static final int accessibility_custom_action_29 = 0x7f0a001d;
    /**
     * Likewise _3 is 0x7f0a001e, placed after _29 (0x7f0a001d) and before _30.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a001e;
    public static final int accessibility_custom_action_30 = 0x7f0a001f;
    public static final int accessibility_custom_action_31 = 0x7f0a0020;
    public static final int accessibility_custom_action_4 = 0x7f0a0021;
    public static final int accessibility_custom_action_5 = 0x7f0a0022;
    public static final int accessibility_custom_action_6 = 0x7f0a0023;
    public static final int accessibility_custom_action_7 = 0x7f0a0024;
    public static final int accessibility_custom_action_8 = 0x7f0a0025;
    /**
     * The 32 custom actions, _0 through _31, fill 0x7f0a0007 to 0x7f0a0026 with no gap, and _9
     * takes the last of them.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0026;
    /**
     * action_bar continues at 0x7f0a0027, one past the last custom action.
     */
    public static final int action_bar = 0x7f0a0027;
    public static final int action_bar_activity_content = 0x7f0a0028;
    public static final int action_bar_container = 0x7f0a0029;
    public static final int action_bar_root = 0x7f0a002a;
    public static final int action_bar_spinner = 0x7f0a002b;
    public static final int action_bar_subtitle = 0x7f0a002c;
    public static final int action_bar_title = 0x7f0a002d;
    public static final int action_container = 0x7f0a002e;
    public static final int action_context_bar = 0x7f0a002f;
    public static final int action_delete = 0x7f0a0030;
    public static final int action_divider = 0x7f0a0031;
    public static final int action_image = 0x7f0a0032;
    public static final int action_menu_divider = 0x7f0a0033;
    public static final int action_menu_presenter = 0x7f0a0034;
    public static final int action_mode_bar = 0x7f0a0035;
    public static final int action_mode_bar_stub = 0x7f0a0036;
    public static final int action_mode_close_button = 0x7f0a0037;
    /**
     * All the inline fields are constant variables. They can be compared with == and used directly
     * as case labels in a switch, unlike the ten fields assigned in the static initializer.
     */
    public static final int action_new = 0x7f0a0038;
    public static final int action_settings = 0x7f0a0039;
    public static final int action_share = 0x7f0a003a;
    public static final int action_text = 0x7f0a003b;
    public static final int action_view_notes = 0x7f0a003c;
    public static final int actions = 0x7f0a003d;
    public static final int activity_chooser_view_content = 0x7f0a003e;
    public static final int add = 0x7f0a003f;
    /**
     * "alertTitle" sorts before "all" because 'e' comes before 'l', giving 0x7f0a0040 and
     * 0x7f0a0041.
     */
    public static final int alertTitle = 0x7f0a0040;
    public static final int all = 0x7f0a0041;
    public static final int always = 0x7f0a0042;
    public static final int async = 0x7f0a0043;
    public static final int auto = 0x7f0a0044;
    public static final int barrier = 0x7f0a0045;
    public static final int beginning = 0x7f0a0046;
    public static final int blocking = 0x7f0a0047;
    public static final int bottom = 0x7f0a0048;
    public static final int buttonPanel = 0x7f0a0049;
    public static final int calendar_days_header = 0x7f0a004a;
    public static final int calendar_frame = 0x7f0a004b;
    public static final int cancel_button = 0x7f0a004c;
    public static final int center = 0x7f0a004d;
    public static final int center_horizontal = 0x7f0a004e;
    public static final int center_vertical = 0x7f0a004f;
    public static final int chains = 0x7f0a0050;
    public static final int checkbox = 0x7f0a0051;
    public static final int checked = 0x7f0a0052;
    public static final int chip = 0x7f0a0053;
    public static final int chip_group = 0x7f0a0054;
    public static final int chronometer = 0x7f0a0055;
    public static final int clear_text = 0x7f0a0056;
    public static final int clip_horizontal = 0x7f0a0057;
    public static final int clip_vertical = 0x7f0a0058;
    public static final int collapseActionView = 0x7f0a0059;
    public static final int confirm_button = 0x7f0a005a;
    /**
     * The value skips from confirm_button 0x7f0a005a to content 0x7f0a005c. The missing 0x7f0a005b
     * is not free: container takes it in the static initializer, since "container" sorts between
     * the two.
     */
    public static final int content = 0x7f0a005c;
    public static final int contentPanel = 0x7f0a005d;
    public static final int coordinator = 0x7f0a005e;
    public static final int custom = 0x7f0a005f;
    public static final int customPanel = 0x7f0a0060;
    public static final int cut = 0x7f0a0061;
    public static final int dataBinding = 0x7f0a0062;
    public static final int date_picker_actions = 0x7f0a0063;
    public static final int date_picker_header = 0x7f0a0064;
    public static final int date_picker_header_title = 0x7f0a0065;
    public static final int decor_content_parent = 0x7f0a0066;
    public static final int default_activity_button = 0x7f0a0067;
    public static final int design_bottom_sheet = 0x7f0a0068;
    public static final int design_menu_item_action_area = 0x7f0a0069;
    public static final int design_menu_item_action_area_stub = 0x7f0a006a;
    public static final int design_menu_item_text = 0x7f0a006b;
    public static final int design_navigation_view = 0x7f0a006c;
    public static final int dialog_button = 0x7f0a006d;
    public static final int dimensions = 0x7f0a006e;
    public static final int direct = 0x7f0a006f;
    public static final int disableHome = 0x7f0a0070;
    public static final int dropdown_menu = 0x7f0a0071;
    public static final int edit_query = 0x7f0a0072;
    public static final int end = 0x7f0a0073;
    public static final int enterAlways = 0x7f0a0074;
    public static final int enterAlwaysCollapsed = 0x7f0a0075;
    public static final int exitUntilCollapsed = 0x7f0a0076;
    public static final int expand_activities_button = 0x7f0a0077;
    public static final int expanded_menu = 0x7f0a0078;
    public static final int fade = 0x7f0a0079;
    public static final int fill = 0x7f0a007a;
    public static final int fill_horizontal = 0x7f0a007b;
    public static final int fill_vertical = 0x7f0a007c;
    public static final int filled = 0x7f0a007d;
    public static final int filter = 0x7f0a007e;
    public static final int filter_active = 0x7f0a007f;
    public static final int filter_all = 0x7f0a0080;
    public static final int filter_chip = 0x7f0a0081;
    public static final int filter_deleted = 0x7f0a0082;
    public static final int filter_group = 0x7f0a0083;
    public static final int filter_inactive = 0x7f0a0084;
    public static final int fitToContents = 0x7f0a0085;
    public static final int fixed = 0x7f0a0086;
    public static final int forever = 0x7f0a0087;
    public static final int ghost_view = 0x7f0a0088;
    public static final int gone = 0x7f0a0089;
    public static final int group_divider = 0x7f0a008a;
    public static final int group_edit = 0x7f0a008b;
    public static final int groups = 0x7f0a008c;
    public static final int hideable = 0x7f0a008d;
    public static final int home = 0x7f0a008e;
    public static final int homeAsUp = 0x7f0a008f;
    /**
     * After icon (0x7f0a0090) the next inline value is icon_group at 0x7f0a0093. The two between
     * belong to iconListContainer and iconListRecyclerView, which sort ahead of icon_group because
     * 'L' comes before '_'.
     */
    public static final int icon = 0x7f0a0090;
    public static final int icon_group = 0x7f0a0093;
    public static final int ifRoom = 0x7f0a0094;
    public static final int image = 0x7f0a0095;
    public static final int info = 0x7f0a0096;
    public static final int invisible = 0x7f0a0097;
    public static final int italic = 0x7f0a0098;
    public static final int itemIconContainer = 0x7f0a0099;
    public static final int itemIconImageView = 0x7f0a009a;
    /**
     * item_touch_helper_previous_elevation follows itemIconImageView because '_' (0x5F) sorts
     * after the uppercase 'I' (0x49).
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a009b;
    public static final int labeled = 0x7f0a009c;
    public static final int largeLabel = 0x7f0a009d;
    public static final int left = 0x7f0a009e;
    public static final int line1 = 0x7f0a009f;
    public static final int line3 = 0x7f0a00a0;
    public static final int listMode = 0x7f0a00a1;
    /**
     * list_item (0x7f0a00a2) comes after listMode (0x7f0a00a1) for the same reason: 'M' sorts
     * before '_'.
     */
    public static final int list_item = 0x7f0a00a2;
    public static final int masked = 0x7f0a00a3;
    public static final int message = 0x7f0a00a4;
    public static final int middle = 0x7f0a00a5;
    public static final int mini = 0x7f0a00a6;
    public static final int month_bar = 0x7f0a00a7;
    public static final int month_drop_select = 0x7f0a00a8;
    public static final int month_grid = 0x7f0a00a9;
    public static final int month_next = 0x7f0a00aa;
    public static final int month_pager = 0x7f0a00ab;
    public static final int month_previous = 0x7f0a00ac;
    public static final int mtrl_card_checked_layer_id = 0x7f0a00ad;
    public static final int mtrl_child_content_container = 0x7f0a00ae;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a00af;
    public static final int multiply = 0x7f0a00b0;
    public static final int navigation_header_container = 0x7f0a00b1;
    public static final int never = 0x7f0a00b2;
    public static final int noScroll = 0x7f0a00b3;
    public static final int none = 0x7f0a00b4;
    public static final int normal = 0x7f0a00b5;
    public static final int noteBodyField = 0x7f0a00b6;
    public static final int noteBodyLayout = 0x7f0a00b7;
    public static final int noteBottomBar = 0x7f0a00b8;
    public static final int noteContainer = 0x7f0a00b9;
    public static final int noteEnabledSwitch = 0x7f0a00ba;
    public static final int noteIconBtn = 0x7f0a00bb;
    public static final int noteItemBody = 0x7f0a00bc;
    public static final int noteItemIcon = 0x7f0a00bd;
    public static final int noteItemLayout = 0x7f0a00be;
    public static final int noteItemTitle = 0x7f0a00bf;
    /**
     * noteItemTitle is 0x7f0a00bf, but this entry is 0x7f0a00c2. The two values between go to
     * noteListBottomAppBar and noteListContainer in the static initializer.
     */
    public static final int noteListEmptySubtext = 0x7f0a00c2;
    public static final int noteListEmptyText = 0x7f0a00c3;
    /**
     * noteListEmptyText is 0x7f0a00c3 and noteSaveBtn is 0x7f0a00c7. The gap 0x7f0a00c4 to
     * 0x7f0a00c6 goes to noteListEmptyView, noteListFab and noteListRecyclerView, in that name
     * order.
     */
    public static final int noteSaveBtn = 0x7f0a00c7;
    public static final int noteScrollView = 0x7f0a00c8;
    /**
     * noteTitleLayout at 0x7f0a00ca sits between two values held by blank finals: noteTitleField
     * takes 0x7f0a00c9 and noteToolbar takes 0x7f0a00cb. The next inline value is therefore
     * 0x7f0a00cc.
     */
    public static final int noteTitleLayout = 0x7f0a00ca;
    public static final int notification_background = 0x7f0a00cc;
    public static final int notification_main_column = 0x7f0a00cd;
    public static final int notification_main_column_container = 0x7f0a00ce;
    public static final int off = 0x7f0a00cf;
    public static final int on = 0x7f0a00d0;
    public static final int onAttachStateChangeListener = 0x7f0a00d1;
    public static final int onDateChanged = 0x7f0a00d2;
    public static final int outline = 0x7f0a00d3;
    public static final int packed = 0x7f0a00d4;
    public static final int parallax = 0x7f0a00d5;
    public static final int parent = 0x7f0a00d6;
    public static final int parentPanel = 0x7f0a00d7;
    public static final int parent_matrix = 0x7f0a00d8;
    public static final int password_toggle = 0x7f0a00d9;
    public static final int peekHeight = 0x7f0a00da;
    public static final int percent = 0x7f0a00db;
    public static final int pin = 0x7f0a00dc;
    public static final int progress_circular = 0x7f0a00dd;
    public static final int progress_horizontal = 0x7f0a00de;
    public static final int radio = 0x7f0a00df;
    public static final int right = 0x7f0a00e0;
    public static final int right_icon = 0x7f0a00e1;
    public static final int right_side = 0x7f0a00e2;
    public static final int rounded = 0x7f0a00e3;
    public static final int save_image_matrix = 0x7f0a00e4;
    public static final int save_non_transition_alpha = 0x7f0a00e5;
    public static final int save_scale_type = 0x7f0a00e6;
    public static final int scale = 0x7f0a00e7;
    public static final int screen = 0x7f0a00e8;
    public static final int scroll = 0x7f0a00e9;
    public static final int scrollIndicatorDown = 0x7f0a00ea;
    public static final int scrollIndicatorUp = 0x7f0a00eb;
    public static final int scrollView = 0x7f0a00ec;
    public static final int scrollable = 0x7f0a00ed;
    public static final int search = 0x7f0a00ee;
    public static final int search_badge = 0x7f0a00ef;
    public static final int search_bar = 0x7f0a00f0;
    public static final int search_button = 0x7f0a00f1;
    public static final int search_close_btn = 0x7f0a00f2;
    public static final int search_edit_frame = 0x7f0a00f3;
    public static final int search_go_btn = 0x7f0a00f4;
    public static final int search_mag_icon = 0x7f0a00f5;
    public static final int search_plate = 0x7f0a00f6;
    public static final int search_src_text = 0x7f0a00f7;
    public static final int search_voice_btn = 0x7f0a00f8;
    public static final int select_dialog_listview = 0x7f0a00f9;
    public static final int selected = 0x7f0a00fa;
    public static final int settingsContainer = 0x7f0a00fb;
    public static final int settingsHeaderGeneral = 0x7f0a00fc;
    public static final int settingsHeaderNotifications = 0x7f0a00fd;
    /**
     * The settings entries run consecutively from settingsContainer at 0x7f0a00fb to
     * settingsToolbar at 0x7f0a0102. Here the capital letters after the shared prefix decide the
     * order, C before H before N before Q.
     */
    public static final int settingsNotes = 0x7f0a00fe;
    public static final int settingsQuickNotes = 0x7f0a00ff;
    public static final int settingsScrollView = 0x7f0a0100;
    public static final int settingsTheme = 0x7f0a0101;
    public static final int settingsToolbar = 0x7f0a0102;
    public static final int shortcut = 0x7f0a0103;
    public static final int showCustom = 0x7f0a0104;
    public static final int showHome = 0x7f0a0105;
    public static final int showTitle = 0x7f0a0106;
    public static final int skipCollapsed = 0x7f0a0107;
    public static final int slide = 0x7f0a0108;
    public static final int smallLabel = 0x7f0a0109;
    public static final int snackbar_action = 0x7f0a010a;
    public static final int snackbar_text = 0x7f0a010b;
    public static final int snap = 0x7f0a010c;
    public static final int snapMargins = 0x7f0a010d;
    public static final int sort = 0x7f0a010e;
    /**
     * The four sort_ suffixes sort as created, group, icon, title, updated, giving 0x7f0a010f
     * through 0x7f0a0113 after plain sort at 0x7f0a010e.
     */
    public static final int sort_created = 0x7f0a010f;
    public static final int sort_group = 0x7f0a0110;
    public static final int sort_icon = 0x7f0a0111;
    public static final int sort_title = 0x7f0a0112;
    public static final int sort_updated = 0x7f0a0113;
    public static final int spacer = 0x7f0a0114;
    public static final int split_action_bar = 0x7f0a0115;
    public static final int spread = 0x7f0a0116;
    public static final int spread_inside = 0x7f0a0117;
    public static final int src_atop = 0x7f0a0118;
    public static final int src_in = 0x7f0a0119;
    public static final int src_over = 0x7f0a011a;
    public static final int standard = 0x7f0a011b;
    public static final int start = 0x7f0a011c;
    public static final int stretch = 0x7f0a011d;
    public static final int submenuarrow = 0x7f0a011e;
    public static final int submit_area = 0x7f0a011f;
    public static final int tabMode = 0x7f0a0120;
    public static final int tag_accessibility_actions = 0x7f0a0121;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0122;
    public static final int tag_accessibility_heading = 0x7f0a0123;
    public static final int tag_accessibility_pane_title = 0x7f0a0124;
    public static final int tag_screen_reader_focusable = 0x7f0a0125;
    public static final int tag_transition_group = 0x7f0a0126;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0127;
    public static final int tag_unhandled_key_listeners = 0x7f0a0128;
    /**
     * "text" takes 0x7f0a0129 and "text2" takes 0x7f0a012a, because a shorter prefix sorts first.
     * "text2" comes before "textEnd" because '2' has a lower code than 'E'.
     */
    public static final int text = 0x7f0a0129;
    public static final int text2 = 0x7f0a012a;
    public static final int textEnd = 0x7f0a012b;
    public static final int textSpacerNoButtons = 0x7f0a012c;
    public static final int textSpacerNoTitle = 0x7f0a012d;
    public static final int textStart = 0x7f0a012e;
    public static final int textView = 0x7f0a012f;
    public static final int textWatcher = 0x7f0a0130;
    /**
     * text_input_end_icon (0x7f0a0131) precedes textinput_counter (0x7f0a0133) because '_' (0x5F)
     * sorts before 'i' (0x69).
     */
    public static final int text_input_end_icon = 0x7f0a0131;
    public static final int text_input_start_icon = 0x7f0a0132;
    public static final int textinput_counter = 0x7f0a0133;
    public static final int textinput_error = 0x7f0a0134;
    public static final int textinput_helper_text = 0x7f0a0135;
    public static final int time = 0x7f0a0136;
    public static final int title = 0x7f0a0137;
    public static final int titleDividerNoCustom = 0x7f0a0138;
    public static final int title_template = 0x7f0a0139;
    /**
     * The three toggle entries are consecutive, 0x7f0a013a to 0x7f0a013c. "togglePrivacySwitch"
     * sorts first since 'P' comes before 'Q' and 'R'.
     */
    public static final int togglePrivacySwitch = 0x7f0a013a;
    public static final int toggleQuickNotesSwitch = 0x7f0a013b;
    public static final int toggleRemoveActionSwitch = 0x7f0a013c;
    public static final int top = 0x7f0a013d;
    public static final int topPanel = 0x7f0a013e;
    public static final int touch_outside = 0x7f0a013f;
    public static final int transition_current_scene = 0x7f0a0140;
    public static final int transition_layout_save = 0x7f0a0141;
    public static final int transition_position = 0x7f0a0142;
    public static final int transition_scene_layoutid_cache = 0x7f0a0143;
    public static final int transition_transform = 0x7f0a0144;
    public static final int unchecked = 0x7f0a0145;
    public static final int uniform = 0x7f0a0146;
    public static final int unlabeled = 0x7f0a0147;
    public static final int up = 0x7f0a0148;
    public static final int useLogo = 0x7f0a0149;
    public static final int view_offset_helper = 0x7f0a014a;
    public static final int visible = 0x7f0a014b;
    public static final int withText = 0x7f0a014c;
    public static final int wrap = 0x7f0a014d;
    /**
     * wrap_content holds the highest value, 0x7f0a014e. With the ten values assigned below, that
     * makes 335 distinct identifiers counting up from 0x7f0a0000.
     */
    public static final int wrap_content = 0x7f0a014e;
    /**
     * These ten fields are blank finals, declared with no initializer. Java therefore requires
     * each one to be definitely assigned exactly once in a static initializer. Leaving one out, or
     * assigning one twice, is a compile error.
     */
    public static final int noteTitleField;
    public static final int container;
    public static final int noteToolbar;
    public static final int noteListContainer;
    public static final int noteListBottomAppBar;
    public static final int iconListContainer;
    public static final int iconListRecyclerView;
    public static final int noteListEmptyView;
    public static final int noteListFab;
    public static final int noteListRecyclerView;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Because these are not constant variables, they cannot appear as case labels in a switch.
        // Code in other classes reads them from ViewIds at run time, and the first such read
        // triggers initialization of this class. The inline fields are instead copied as literal
        // numbers into each class that uses them when that class is compiled, so changing one of
        // those only reaches callers once they are recompiled. No assignment here reads another
        // field, so the order of these lines does not affect the results.
        container = 0x7f0a005b;
        // iconListContainer and iconListRecyclerView take 0x7f0a0091 and 0x7f0a0092, the gap
        // between icon and icon_group.
        iconListContainer = 0x7f0a0091;
        iconListRecyclerView = 0x7f0a0092;
        // These five take the values around noteListEmptySubtext and noteListEmptyText. They are
        // 0x7f0a00c0 and 0x7f0a00c1 just before, and 0x7f0a00c4 to 0x7f0a00c6 just after, matching
        // their places in name order.
        noteListBottomAppBar = 0x7f0a00c0;
        noteListContainer = 0x7f0a00c1;
        noteListEmptyView = 0x7f0a00c4;
        noteListFab = 0x7f0a00c5;
        noteListRecyclerView = 0x7f0a00c6;
        // noteTitleField and noteToolbar fill 0x7f0a00c9 and 0x7f0a00cb, on either side of
        // noteTitleLayout at 0x7f0a00ca. Every one of the ten values assigned here fills a gap in
        // the inline sequence, so no two fields share a number.
        noteTitleField = 0x7f0a00c9;
        noteToolbar = 0x7f0a00cb;
    }
}
