/*
 * Holds 271 int constants and nothing else: no methods, no mutable state, no required call order,
 * so code simply reads DrawableIds.NAME. The names run in character order, and each value is
 * exactly one more than the value above it, from 2131230732 on the first entry to 2131231002 on
 * the last. A constant's value therefore equals 2131230732 plus its zero-based position in the
 * list. Each is static final with a literal initializer, which makes it a compile-time constant
 * that javac copies into every class that uses it, so a changed value only reaches callers once
 * they are recompiled.
 */
package app.notes;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers never need an
 * instance.
 */
public final class DrawableIds {
  /**
   * First and lowest value; every later entry is this base plus its position, so inserting a name
   * above any entry would shift the value of everything below it by one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230732;
  public static final int abc_action_bar_item_background_material = 2131230733;
  public static final int abc_btn_borderless_material = 2131230734;
  public static final int abc_btn_check_material = 2131230735;

  /**
   * Blank lines set this entry apart, yet it still continues the sequence: 2131230736 is the
   * 2131230735 above plus one, so the blank lines leave no numeric gap.
   */
  public static final int abc_btn_check_material_anim = 2131230736;

  /**
   * Sorts after abc_btn_check_material_anim because, past the shared abc_btn_check_ prefix, 'm'
   * comes before 't'.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230737;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230738;
  public static final int abc_btn_colored_material = 2131230739;
  public static final int abc_btn_default_mtrl_shape = 2131230740;
  public static final int abc_btn_radio_material = 2131230741;

  /**
   * 2131230742 is 10 above the base, making this the 11th constant; the blank lines around it
   * again carry no gap.
   */
  public static final int abc_btn_radio_material_anim = 2131230742;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230743;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230744;
  /**
   * The switch entries end in five-digit suffixes while the radio ones end in three digits, but
   * ordering goes character by character, so both switch names land after every radio name ('r'
   * before 's').
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230745;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230746;
  /**
   * background_internal_bg sorts ahead of background_top_* since 'i' precedes 't'.
   */
  public static final int abc_cab_background_internal_bg = 2131230747;
  public static final int abc_cab_background_top_material = 2131230748;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230749;
  public static final int abc_control_background_material = 2131230750;
  public static final int abc_dialog_material_background = 2131230751;
  public static final int abc_edit_text_material = 2131230752;
  /**
   * The abc_ic_ block spans 2131230753 to 2131230771, nineteen values with no gaps.
   */
  public static final int abc_ic_ab_back_material = 2131230753;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230754;
  public static final int abc_ic_clear_material = 2131230755;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230756;
  public static final int abc_ic_go_search_api_material = 2131230757;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230758;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230759;
  public static final int abc_ic_menu_overflow_material = 2131230760;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230761;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230762;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230763;
  public static final int abc_ic_search_api_material = 2131230764;
  /**
   * Star sizes are ordered as text (16dp, 36dp, 48dp), which matches numeric order here only
   * because all three sizes have two digits.
   */
  public static final int abc_ic_star_black_16dp = 2131230765;
  public static final int abc_ic_star_black_36dp = 2131230766;
  public static final int abc_ic_star_black_48dp = 2131230767;
  public static final int abc_ic_star_half_black_16dp = 2131230768;
  public static final int abc_ic_star_half_black_36dp = 2131230769;
  public static final int abc_ic_star_half_black_48dp = 2131230770;
  public static final int abc_ic_voice_search_api_material = 2131230771;
  /**
   * abc_item_ follows abc_ic_ because 't' follows 'c'; 2131230772 is 40 above the base, so this is
   * the 41st constant.
   */
  public static final int abc_item_background_holo_dark = 2131230772;
  public static final int abc_item_background_holo_light = 2131230773;
  public static final int abc_list_divider_material = 2131230774;
  public static final int abc_list_divider_mtrl_alpha = 2131230775;
  public static final int abc_list_focused_holo = 2131230776;
  public static final int abc_list_longpressed_holo = 2131230777;
  public static final int abc_list_pressed_holo_dark = 2131230778;
  public static final int abc_list_pressed_holo_light = 2131230779;
  /**
   * Each _dark/_light pair in this class lists _dark first, because 'd' precedes 'l'.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230780;
  public static final int abc_list_selector_background_transition_holo_light = 2131230781;
  public static final int abc_list_selector_disabled_holo_dark = 2131230782;
  public static final int abc_list_selector_disabled_holo_light = 2131230783;
  public static final int abc_list_selector_holo_dark = 2131230784;
  public static final int abc_list_selector_holo_light = 2131230785;
  /**
   * 2131230786 is 54 above the base, the 55th constant.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230786;
  public static final int abc_popup_background_mtrl_mult = 2131230787;
  public static final int abc_ratingbar_indicator_material = 2131230788;
  public static final int abc_ratingbar_material = 2131230789;
  public static final int abc_ratingbar_small_material = 2131230790;
  /**
   * The _000 and _005 frames come after control_off because, in to_pressed, 't' follows 'o'.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230791;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230792;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230793;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230794;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230795;
  public static final int abc_seekbar_thumb_material = 2131230796;
  public static final int abc_seekbar_tick_mark_material = 2131230797;
  public static final int abc_seekbar_track_material = 2131230798;
  public static final int abc_spinner_mtrl_am_alpha = 2131230799;
  public static final int abc_spinner_textfield_background_material = 2131230800;
  public static final int abc_switch_thumb_material = 2131230801;
  public static final int abc_switch_track_mtrl_alpha = 2131230802;
  public static final int abc_tab_indicator_material = 2131230803;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230804;
  /**
   * abc_text_cursor_material and the select handles sort before every abc_textfield_ name because
   * '_' (code 95) is lower than 'f' (code 102).
   */
  public static final int abc_text_cursor_material = 2131230805;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230806;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230807;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230808;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230809;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230810;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230811;
  /**
   * The five textfield entries take 2131230812 through 2131230816.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
  public static final int abc_textfield_default_mtrl_alpha = 2131230813;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
  public static final int abc_textfield_search_material = 2131230816;
  /**
   * Last abc_ entry at 2131230817, 85 above the base, so the abc_ prefix covers 86 constants.
   */
  public static final int abc_vector_test = 2131230817;
  public static final int asl_visiblity = 2131230818;
  /**
   * Four avd_ names run 2131230819 to 2131230822: hide and invisible come before show and visible
   * in character order.
   */
  public static final int avd_hide_password = 2131230819;
  public static final int avd_invisible = 2131230820;
  public static final int avd_show_password = 2131230821;
  public static final int avd_visible = 2131230822;
  /**
   * bg_ names take 2131230823 to 2131230831; bg_btn_circle precedes bg_btn_circle_outline because
   * a name that is a prefix of another sorts first.
   */
  public static final int bg_border_bottom = 2131230823;
  public static final int bg_btn_circle = 2131230824;
  public static final int bg_btn_circle_outline = 2131230825;
  public static final int bg_btn_outline = 2131230826;
  public static final int bg_btn_pill_outline = 2131230827;
  public static final int bg_drag = 2131230828;
  public static final int bg_sheet = 2131230829;
  public static final int bg_snackbar = 2131230830;
  public static final int bg_subheader = 2131230831;
  /**
   * 2131230832 is exactly 100 above the base, so this is the 101st constant.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230832;

  /**
   * Order is checked_mtrl, checked_to_unchecked, unchecked_mtrl, unchecked_to_checked, since 'm'
   * precedes 't' after each shared prefix.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230833;

  public static final int btn_checkbox_unchecked_mtrl = 2131230834;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230835;

  /**
   * Radio entries continue without a gap from 2131230836 through 2131230839 despite the blank
   * lines between them.
   */
  public static final int btn_radio_off_mtrl = 2131230836;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230837;

  public static final int btn_radio_on_mtrl = 2131230838;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230839;
  /**
   * design_ names take 2131230840 to 2131230845; design_ic_visibility precedes
   * design_ic_visibility_off by the same prefix-first rule.
   */
  public static final int design_bottom_navigation_item_background = 2131230840;
  public static final int design_fab_background = 2131230841;
  public static final int design_ic_visibility = 2131230842;
  public static final int design_ic_visibility_off = 2131230843;
  public static final int design_password_eye = 2131230844;
  public static final int design_snackbar_background = 2131230845;
  /**
   * ic_ names start at 2131230846, 114 above the base.
   */
  public static final int ic_add = 2131230846;
  public static final int ic_check = 2131230847;
  public static final int ic_delete = 2131230848;
  public static final int ic_drag_sheet = 2131230849;
  public static final int ic_expand = 2131230850;
  public static final int ic_filter = 2131230851;
  public static final int ic_invisible = 2131230852;
  public static final int ic_keyboard_arrow_left_black_24dp = 2131230853;
  public static final int ic_keyboard_arrow_right_black_24dp = 2131230854;
  /**
   * This entry and ic_launcher_foreground are set apart by blank lines but keep consecutive
   * values, 2131230855 and 2131230856.
   */
  public static final int ic_launcher_background = 2131230855;

  public static final int ic_launcher_foreground = 2131230856;

  public static final int ic_logo_white = 2131230857;
  public static final int ic_menu_arrow_down_black_24dp = 2131230858;
  public static final int ic_menu_arrow_up_black_24dp = 2131230859;
  /**
   * ic_mtrl_checked_circle precedes the ic_mtrl_chip_ entries because 'e' comes before 'i'.
   */
  public static final int ic_mtrl_checked_circle = 2131230860;
  public static final int ic_mtrl_chip_checked_black = 2131230861;
  public static final int ic_mtrl_chip_checked_circle = 2131230862;
  public static final int ic_mtrl_chip_close_circle = 2131230863;
  /**
   * The bare ic_note ranks before ic_note_add, taking 2131230864 and 2131230865.
   */
  public static final int ic_note = 2131230864;
  public static final int ic_note_add = 2131230865;
  public static final int ic_open_in_new = 2131230866;
  public static final int ic_quick_note = 2131230867;
  public static final int ic_remove = 2131230868;
  public static final int ic_search = 2131230869;
  public static final int ic_settings = 2131230870;
  public static final int ic_share = 2131230871;
  public static final int ic_sort = 2131230872;
  public static final int ic_stat = 2131230873;
  public static final int ic_view_list = 2131230874;
  public static final int ic_visible = 2131230875;
  /**
   * mtrl_ entries take 2131230876 to 2131230883; mtrl_popupmenu_background_dark follows its plain
   * form by one.
   */
  public static final int mtrl_dialog_background = 2131230876;
  public static final int mtrl_dropdown_arrow = 2131230877;
  public static final int mtrl_ic_arrow_drop_down = 2131230878;
  public static final int mtrl_ic_arrow_drop_up = 2131230879;
  public static final int mtrl_ic_cancel = 2131230880;
  public static final int mtrl_popupmenu_background = 2131230881;
  public static final int mtrl_popupmenu_background_dark = 2131230882;
  public static final int mtrl_tabs_default_indicator = 2131230883;
  public static final int navigation_empty_icon = 2131230884;
  /**
   * notification_ entries run 2131230885 to 2131230895, and notify_panel_notification_icon_bg at
   * 2131230896 follows them because, after notif, 'i' precedes 'y'.
   */
  public static final int notification_action_background = 2131230885;
  public static final int notification_bg = 2131230886;
  public static final int notification_bg_low = 2131230887;
  public static final int notification_bg_low_normal = 2131230888;
  public static final int notification_bg_low_pressed = 2131230889;
  public static final int notification_bg_normal = 2131230890;
  public static final int notification_bg_normal_pressed = 2131230891;
  public static final int notification_icon_background = 2131230892;
  public static final int notification_template_icon_bg = 2131230893;
  public static final int notification_template_icon_low_bg = 2131230894;
  public static final int notification_tile_bg = 2131230895;
  public static final int notify_panel_notification_icon_bg = 2131230896;
  /**
   * sc_ sorts before sni_ because 'c' precedes 'n'.
   */
  public static final int sc_new_note = 2131230897;
  public static final int sc_view_notes = 2131230898;
  /**
   * sni_ names are grouped by their second word, activities through weather, and run from
   * 2131230899 (167 above the base, the 168th constant) to 2131230999, 101 values in all.
   */
  public static final int sni_activities_bike = 2131230899;
  public static final int sni_activities_casino = 2131230900;
  public static final int sni_activities_golf = 2131230901;
  public static final int sni_activities_gym = 2131230902;
  public static final int sni_activities_run = 2131230903;
  public static final int sni_activities_swim = 2131230904;
  public static final int sni_activities_videogames = 2131230905;
  public static final int sni_common_flag = 2131230906;
  public static final int sni_common_heart = 2131230907;
  public static final int sni_common_info = 2131230908;
  public static final int sni_common_question = 2131230909;
  public static final int sni_common_star = 2131230910;
  public static final int sni_common_warning = 2131230911;
  /**
   * In this group sni_content_wrench precedes sni_content_write because 'e' precedes 'i'.
   */
  public static final int sni_content_attachment = 2131230912;
  public static final int sni_content_chat = 2131230913;
  public static final int sni_content_eye = 2131230914;
  public static final int sni_content_lightbulb = 2131230915;
  public static final int sni_content_lock = 2131230916;
  public static final int sni_content_mic = 2131230917;
  public static final int sni_content_paint = 2131230918;
  public static final int sni_content_pencil = 2131230919;
  public static final int sni_content_scissor = 2131230920;
  public static final int sni_content_wrench = 2131230921;
  public static final int sni_content_write = 2131230922;
  public static final int sni_documents_book = 2131230923;
  public static final int sni_documents_clipboard = 2131230924;
  public static final int sni_documents_email = 2131230925;
  public static final int sni_documents_folder = 2131230926;
  public static final int sni_documents_inbox = 2131230927;
  public static final int sni_documents_note = 2131230928;
  /**
   * sni_events_cake precedes sni_events_event, 2131230929 then 2131230930.
   */
  public static final int sni_events_cake = 2131230929;
  public static final int sni_events_event = 2131230930;
  public static final int sni_food_and_drink_coffee = 2131230931;
  public static final int sni_food_and_drink_drink = 2131230932;
  public static final int sni_food_and_drink_food = 2131230933;
  public static final int sni_food_and_drink_pizza = 2131230934;
  public static final int sni_markup_barchart = 2131230935;
  public static final int sni_markup_checkbox = 2131230936;
  public static final int sni_markup_linechart = 2131230937;
  public static final int sni_media_album = 2131230938;
  public static final int sni_media_art = 2131230939;
  public static final int sni_media_camera = 2131230940;
  public static final int sni_media_movie = 2131230941;
  public static final int sni_media_music = 2131230942;
  public static final int sni_media_play = 2131230943;
  public static final int sni_media_videocam = 2131230944;
  public static final int sni_money_creditcard = 2131230945;
  public static final int sni_money_euro = 2131230946;
  public static final int sni_money_money = 2131230947;
  public static final int sni_people_baby = 2131230948;
  public static final int sni_people_facehappy = 2131230949;
  public static final int sni_people_faceneutral = 2131230950;
  public static final int sni_people_facesad = 2131230951;
  /**
   * people precedes person because 'o' precedes 'r'.
   */
  public static final int sni_people_people = 2131230952;
  public static final int sni_people_person = 2131230953;
  public static final int sni_people_pets = 2131230954;
  public static final int sni_places_bank = 2131230955;
  public static final int sni_places_beach = 2131230956;
  public static final int sni_places_building = 2131230957;
  public static final int sni_places_court = 2131230958;
  public static final int sni_places_globe = 2131230959;
  public static final int sni_places_home = 2131230960;
  public static final int sni_places_hotel = 2131230961;
  public static final int sni_places_pharmacy = 2131230962;
  public static final int sni_places_school = 2131230963;
  public static final int sni_places_store = 2131230964;
  public static final int sni_places_work = 2131230965;
  public static final int sni_shopping_bag = 2131230966;
  public static final int sni_shopping_basket = 2131230967;
  public static final int sni_shopping_cart = 2131230968;
  public static final int sni_shopping_gift = 2131230969;
  public static final int sni_shopping_tag = 2131230970;
  public static final int sni_tech_android = 2131230971;
  public static final int sni_tech_call = 2131230972;
  public static final int sni_tech_computer = 2131230973;
  public static final int sni_tech_laundry = 2131230974;
  public static final int sni_tech_power = 2131230975;
  public static final int sni_tech_printer = 2131230976;
  public static final int sni_tech_radio = 2131230977;
  public static final int sni_tech_sdcard = 2131230978;
  public static final int sni_tech_tv = 2131230979;
  /**
   * The time_ group takes 2131230980 to 2131230983, four consecutive values.
   */
  public static final int sni_time_alarm = 2131230980;
  public static final int sni_time_clock = 2131230981;
  public static final int sni_time_notifications = 2131230982;
  public static final int sni_time_timer = 2131230983;
  public static final int sni_transportation_boat = 2131230984;
  public static final int sni_transportation_bus = 2131230985;
  public static final int sni_transportation_car = 2131230986;
  public static final int sni_transportation_directions = 2131230987;
  public static final int sni_transportation_gas = 2131230988;
  public static final int sni_transportation_map = 2131230989;
  public static final int sni_transportation_motorcycle = 2131230990;
  public static final int sni_transportation_plane = 2131230991;
  public static final int sni_transportation_subway = 2131230992;
  public static final int sni_transportation_truck = 2131230993;
  /**
   * The weather_ group closes the sni_ range at sni_weather_sun, 2131230999.
   */
  public static final int sni_weather_flower = 2131230994;
  public static final int sni_weather_lightning = 2131230995;
  public static final int sni_weather_moon = 2131230996;
  public static final int sni_weather_mountain = 2131230997;
  public static final int sni_weather_snow = 2131230998;
  public static final int sni_weather_sun = 2131230999;
  /**
   * 2131231000 is 268 above the base, the 269th constant.
   */
  public static final int test_custom_background = 2131231000;
  public static final int tooltip_frame_dark = 2131231001;
  /**
   * Last and highest value, 270 above the base, which with the first entry gives 271 constants; it
   * stays below Integer.MAX_VALUE (2147483647), so every value here fits an int.
   */
  public static final int tooltip_frame_light = 2131231002;
}
