/*
 * Holds 1661 int constants, one per field, each naming a drawable resource by number; there are no
 * methods and no mutable state, so the values themselves are the whole behavior. Every value uses
 * the packed Android resource ID layout: the top byte is 0x7f, the next byte is the type 0x08, and
 * the low 16 bits are an entry index. Field order matches value order, and the entry indices run
 * one step apart without a gap from 0x22 at the first field to 0x69e at the last. Each field is a
 * compile-time constant, so any class that reads one gets the number copied in when that class is
 * compiled.
 */
package zyx.unico.sdk;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a public no-argument one, but an instance holds nothing because every member is static. The
 * dollar sign is a legal identifier character in Java, so callers reach the constants through the
 * literal type name R$drawable, for example R$drawable.abc_vector_test, and not through any
 * enclosing type.
 */
public final class R$drawable {
  /**
   * The lowest value in the class. It splits as package byte 0x7f, type byte 0x08 and entry index
   * 0x22, which is 34. In decimal it is 0x7f shifted left 24 (2130706432) plus 0x08 shifted left
   * 16 (524288) plus 34, which gives 2131230754, the number that appears if the value is printed
   * as a plain int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080022;

  /**
   * The value is one more than the field above. The parts can be recovered with masks: value &
   * 0xFFFF gives 0x23 (35), (value >>> 16) & 0xFF gives 8, and value >>> 24 gives 0x7f (127).
   * Because 0x7f is below 0x80, the sign bit is clear, so every constant here is a positive int
   * and an arithmetic right shift gives the same result as an unsigned one.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080023;

  public static final int abc_btn_borderless_material = 0x7f080024;

  public static final int abc_btn_check_material = 0x7f080025;

  public static final int abc_btn_check_material_anim = 0x7f080026;

  /**
   * The trailing 000 and 015 in these two names do not affect the numbers, which are 0x7f080027
   * and 0x7f080028 and differ by exactly one. Code must take a value from its field and never
   * build it from digits found in a name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080027;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080028;

  public static final int abc_btn_colored_material = 0x7f080029;

  public static final int abc_btn_default_mtrl_shape = 0x7f08002a;

  public static final int abc_btn_radio_material = 0x7f08002b;

  public static final int abc_btn_radio_material_anim = 0x7f08002c;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08002d;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08002e;

  /**
   * The step from 0x7f08002f to 0x7f080030 carries from the low hex digit into the next one. It is
   * still an increase of one, entry 47 to entry 48, even though the name suffixes 00001 and 00012
   * differ by eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08002f;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080030;

  public static final int abc_cab_background_internal_bg = 0x7f080031;

  public static final int abc_cab_background_top_material = 0x7f080032;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080033;

  public static final int abc_control_background_material = 0x7f080034;

  public static final int abc_dialog_material_background = 0x7f080035;

  public static final int abc_edit_text_material = 0x7f080036;

  public static final int abc_ic_ab_back_material = 0x7f080037;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080038;

  public static final int abc_ic_clear_material = 0x7f080039;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08003a;

  public static final int abc_ic_go_search_api_material = 0x7f08003b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08003c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08003d;

  public static final int abc_ic_menu_overflow_material = 0x7f08003e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08003f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080040;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_search_api_material = 0x7f080042;

  public static final int abc_ic_voice_search_api_material = 0x7f080043;

  public static final int abc_item_background_holo_dark = 0x7f080044;

  public static final int abc_item_background_holo_light = 0x7f080045;

  public static final int abc_list_divider_material = 0x7f080046;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080047;

  public static final int abc_list_focused_holo = 0x7f080048;

  public static final int abc_list_longpressed_holo = 0x7f080049;

  public static final int abc_list_pressed_holo_dark = 0x7f08004a;

  public static final int abc_list_pressed_holo_light = 0x7f08004b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08004c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08004d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08004e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08004f;

  public static final int abc_list_selector_holo_dark = 0x7f080050;

  public static final int abc_list_selector_holo_light = 0x7f080051;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080052;

  public static final int abc_popup_background_mtrl_mult = 0x7f080053;

  public static final int abc_ratingbar_indicator_material = 0x7f080054;

  public static final int abc_ratingbar_material = 0x7f080055;

  public static final int abc_ratingbar_small_material = 0x7f080056;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080057;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080058;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080059;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08005a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08005b;

  public static final int abc_seekbar_thumb_material = 0x7f08005c;

  public static final int abc_seekbar_tick_mark_material = 0x7f08005d;

  public static final int abc_seekbar_track_material = 0x7f08005e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08005f;

  public static final int abc_spinner_textfield_background_material = 0x7f080060;

  public static final int abc_star_black_48dp = 0x7f080061;

  public static final int abc_star_half_black_48dp = 0x7f080062;

  public static final int abc_switch_thumb_material = 0x7f080063;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080064;

  public static final int abc_tab_indicator_material = 0x7f080065;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080066;

  public static final int abc_text_cursor_material = 0x7f080067;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080068;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080069;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08006a;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08006b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08006c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08006d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08006e;

  public static final int abc_textfield_search_material = 0x7f08006f;

  public static final int abc_vector_test = 0x7f080070;

  /**
   * Entry 0x71 (113). A class compiled against this field keeps 0x7f080071 in its own bytecode
   * because the field is a constant variable. If this line changes, every class that reads it must
   * be recompiled, or it will keep the old number.
   */
  public static final int add_jallalix_commit_button = 0x7f080071;

  public static final int add_jallalix_commit_button_un = 0x7f080072;

  public static final int add_jallalix_record_button_bg = 0x7f080073;

  public static final int ai_associate_buttom_bg = 0x7f080074;

  public static final int ai_associate_true_bg = 0x7f080075;

  public static final int ai_scene_bg = 0x7f080076;

  public static final int ai_scene_bg_selector = 0x7f080077;

  public static final int ai_scene_un_bg = 0x7f080078;

  public static final int album_add_button_bg = 0x7f080079;

  public static final int alert_dialog_checkbox_button = 0x7f08007a;

  public static final int anim_clear = 0x7f08007b;

  public static final int animlist_loading = 0x7f08007c;

  public static final int animlist_loading_white = 0x7f08007d;

  /**
   * Eight authsdk_ constants run from 0x7f08007e to 0x7f080085, entries 126 to 133. They are
   * adjacent, so the first plus 7 gives the last, but that sum only holds while no field is
   * inserted between them.
   */
  public static final int authsdk_bg_loading_dialog = 0x7f08007e;

  public static final int authsdk_checkbox_checked_bg = 0x7f08007f;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f080080;

  public static final int authsdk_dialog_login_btn_bg = 0x7f080081;

  public static final int authsdk_dialog_shape_corner = 0x7f080082;

  public static final int authsdk_load_dot_white = 0x7f080083;

  public static final int authsdk_return_bg = 0x7f080084;

  public static final int authsdk_waiting_icon = 0x7f080085;

  /**
   * The hide and show constants are 0x7f080086 and 0x7f080087. Ints are compared with ==, and no
   * value repeats anywhere in the 1661 fields, so any two different fields compare unequal and can
   * be told apart by value alone.
   */
  public static final int avd_hide_password = 0x7f080086;

  public static final int avd_show_password = 0x7f080087;

  public static final int base_input_activity_edit_text_bg = 0x7f080088;

  public static final int base_input_activity_edit_text_bg2 = 0x7f080089;

  public static final int base_userinfo_tint_13 = 0x7f08008a;

  /**
   * Sixteen beauty_skin_control_ constants fill 0x8b to 0x9a. Each of the four middle words
   * (bright_eyes, color, red, teeth) has four variants in the fixed order close_checked,
   * close_normal, open_checked, open_normal, so within a group the variant offset is 0 to 3 from
   * the group's first value. For example, the color group starts at 0x8f, and color_open_normal is
   * 0x8f + 3 = 0x92.
   */
  public static final int beauty_skin_control_bright_eyes_close_checked = 0x7f08008b;

  public static final int beauty_skin_control_bright_eyes_close_normal = 0x7f08008c;

  public static final int beauty_skin_control_bright_eyes_open_checked = 0x7f08008d;

  public static final int beauty_skin_control_bright_eyes_open_normal = 0x7f08008e;

  public static final int beauty_skin_control_color_close_checked = 0x7f08008f;

  public static final int beauty_skin_control_color_close_normal = 0x7f080090;

  public static final int beauty_skin_control_color_open_checked = 0x7f080091;

  public static final int beauty_skin_control_color_open_normal = 0x7f080092;

  public static final int beauty_skin_control_red_close_checked = 0x7f080093;

  public static final int beauty_skin_control_red_close_normal = 0x7f080094;

  public static final int beauty_skin_control_red_open_checked = 0x7f080095;

  public static final int beauty_skin_control_red_open_normal = 0x7f080096;

  public static final int beauty_skin_control_teeth_close_checked = 0x7f080097;

  public static final int beauty_skin_control_teeth_close_normal = 0x7f080098;

  public static final int beauty_skin_control_teeth_open_checked = 0x7f080099;

  public static final int beauty_skin_control_teeth_open_normal = 0x7f08009a;

  /**
   * Twenty-four beauty_type_control_ constants fill 0x9b to 0xb2, in six groups of four that use
   * the same close/open, checked/normal order as the block above. The chin group, for example,
   * runs from 0x9f to 0xa2.
   */
  public static final int beauty_type_control_cheekthin_level_close_checked = 0x7f08009b;

  public static final int beauty_type_control_cheekthin_level_close_normal = 0x7f08009c;

  public static final int beauty_type_control_cheekthin_level_open_checked = 0x7f08009d;

  public static final int beauty_type_control_cheekthin_level_open_normal = 0x7f08009e;

  public static final int beauty_type_control_chin_level_close_checked = 0x7f08009f;

  public static final int beauty_type_control_chin_level_close_normal = 0x7f0800a0;

  public static final int beauty_type_control_chin_level_open_checked = 0x7f0800a1;

  public static final int beauty_type_control_chin_level_open_normal = 0x7f0800a2;

  public static final int beauty_type_control_enlarge_eye_level_close_checked = 0x7f0800a3;

  public static final int beauty_type_control_enlarge_eye_level_close_normal = 0x7f0800a4;

  public static final int beauty_type_control_enlarge_eye_level_open_checked = 0x7f0800a5;

  public static final int beauty_type_control_enlarge_eye_level_open_normal = 0x7f0800a6;

  public static final int beauty_type_control_forehead_level_close_checked = 0x7f0800a7;

  public static final int beauty_type_control_forehead_level_close_normal = 0x7f0800a8;

  public static final int beauty_type_control_forehead_level_open_checked = 0x7f0800a9;

  public static final int beauty_type_control_forehead_level_open_normal = 0x7f0800aa;

  public static final int beauty_type_control_mouth_shape_close_checked = 0x7f0800ab;

  public static final int beauty_type_control_mouth_shape_close_normal = 0x7f0800ac;

  public static final int beauty_type_control_mouth_shape_open_checked = 0x7f0800ad;

  public static final int beauty_type_control_mouth_shape_open_normal = 0x7f0800ae;

  public static final int beauty_type_control_thin_nose_level_close_checked = 0x7f0800af;

  public static final int beauty_type_control_thin_nose_level_close_normal = 0x7f0800b0;

  public static final int beauty_type_control_thin_nose_level_open_checked = 0x7f0800b1;

  public static final int beauty_type_control_thin_nose_level_open_normal = 0x7f0800b2;

  /**
   * Entry 0xb3 (179). Each field is a constant expression, so it can serve as a case label in a
   * switch on an int. If two fields shared a value, a switch listing both would not compile
   * because of duplicate labels, and every value in this class is distinct.
   */
  public static final int bg_confirm_dialog = 0x7f0800b3;

  public static final int bg_transparent = 0x7f0800b4;

  public static final int bind_withdraw_method_commit_button_bg = 0x7f0800b5;

  public static final int boy_close_friend_add = 0x7f0800b6;

  public static final int boy_meassage_line = 0x7f0800b7;

  public static final int boy_task_vip_button = 0x7f0800b8;

  public static final int brvah_sample_footer_loading = 0x7f0800b9;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800ba;

  /**
   * Eight btn_checkbox_ and btn_radio_ constants fill 0xbb to 0xc2. The checkbox four come before
   * the radio four because their names sort first, and each name is one step above the previous
   * value.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800bb;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800bc;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bd;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800be;

  public static final int btn_radio_off_mtrl = 0x7f0800bf;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c0;

  public static final int btn_radio_on_mtrl = 0x7f0800c1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c2;

  public static final int chat_voice_bg = 0x7f0800c3;

  /**
   * Fields follow value order, but the names are not in alphabetical order here: six jallalix_
   * constants at 0xc4 to 0xc9 sit between chat_voice_bg at 0xc3 and cp_progress at 0xca. Any code
   * that assumes name order and value order agree would misplace these six.
   */
  public static final int jallalix_checkbox_button = 0x7f0800c4;

  public static final int jallalix_dialog_bg = 0x7f0800c5;

  public static final int jallalix_setting_bg = 0x7f0800c6;

  public static final int jallalix_settings_list_item_bg = 0x7f0800c7;

  public static final int jallalix_voice_bg = 0x7f0800c8;

  public static final int jallalix_voice_button_bg = 0x7f0800c9;

  public static final int cp_progress = 0x7f0800ca;

  public static final int custom_horizontal_progress_bar = 0x7f0800cb;

  public static final int def_gif_bg = 0x7f0800cc;

  public static final int demo_bg_transparent = 0x7f0800cd;

  /**
   * The demo_icon_ run starts at entry 0xce (206) and ends at 0x189 with demo_icon_xiaoqingxin6,
   * so it covers 0x189 - 0xce + 1 = 188 consecutive constants.
   */
  public static final int demo_icon_bailiang1 = 0x7f0800ce;

  public static final int demo_icon_bailiang2 = 0x7f0800cf;

  public static final int demo_icon_bailiang3 = 0x7f0800d0;

  public static final int demo_icon_bailiang4 = 0x7f0800d1;

  public static final int demo_icon_bailiang5 = 0x7f0800d2;

  public static final int demo_icon_bailiang6 = 0x7f0800d3;

  public static final int demo_icon_bailiang7 = 0x7f0800d4;

  public static final int demo_icon_buffing_nor = 0x7f0800d5;

  public static final int demo_icon_buffing_nor_open = 0x7f0800d6;

  public static final int demo_icon_buffing_sel = 0x7f0800d7;

  public static final int demo_icon_buffing_sel_open = 0x7f0800d8;

  public static final int demo_icon_cancel = 0x7f0800d9;

  public static final int demo_icon_cheekbones_nor = 0x7f0800da;

  public static final int demo_icon_cheekbones_nor_open = 0x7f0800db;

  public static final int demo_icon_cheekbones_sel = 0x7f0800dc;

  public static final int demo_icon_cheekbones_sel_open = 0x7f0800dd;

  public static final int demo_icon_contrast = 0x7f0800de;

  public static final int demo_icon_dark_circles = 0x7f0800df;

  public static final int demo_icon_dark_circles_nor = 0x7f0800e0;

  public static final int demo_icon_dark_circles_nor_open = 0x7f0800e1;

  public static final int demo_icon_dark_circles_sel = 0x7f0800e2;

  public static final int demo_icon_dark_circles_sel_open = 0x7f0800e3;

  public static final int demo_icon_eye_angle_nor = 0x7f0800e4;

  public static final int demo_icon_eye_angle_nor_open = 0x7f0800e5;

  public static final int demo_icon_eye_angle_sel = 0x7f0800e6;

  public static final int demo_icon_eye_angle_sel_open = 0x7f0800e7;

  public static final int demo_icon_eye_distance_nor = 0x7f0800e8;

  public static final int demo_icon_eye_distance_nor_open = 0x7f0800e9;

  public static final int demo_icon_eye_distance_sel = 0x7f0800ea;

  public static final int demo_icon_eye_distance_sel_open = 0x7f0800eb;

  /**
   * The name digits skip from fennen3 to fennen5, but the values do not skip: fennen3 is
   * 0x7f0800ee and fennen5 is 0x7f0800ef. A value therefore cannot be worked out from the number
   * in a name.
   */
  public static final int demo_icon_fennen1 = 0x7f0800ec;

  public static final int demo_icon_fennen2 = 0x7f0800ed;

  public static final int demo_icon_fennen3 = 0x7f0800ee;

  public static final int demo_icon_fennen5 = 0x7f0800ef;

  public static final int demo_icon_fennen6 = 0x7f0800f0;

  public static final int demo_icon_fennen7 = 0x7f0800f1;

  public static final int demo_icon_fennen8 = 0x7f0800f2;

  /**
   * The names sort as text, so gexing10 and gexing11 come before gexing2. The values follow that
   * text order: gexing1 is 0xf3, gexing10 is 0xf4, gexing11 is 0xf5 and gexing2 is 0xf6.
   */
  public static final int demo_icon_gexing1 = 0x7f0800f3;

  public static final int demo_icon_gexing10 = 0x7f0800f4;

  public static final int demo_icon_gexing11 = 0x7f0800f5;

  public static final int demo_icon_gexing2 = 0x7f0800f6;

  public static final int demo_icon_gexing3 = 0x7f0800f7;

  public static final int demo_icon_gexing4 = 0x7f0800f8;

  public static final int demo_icon_gexing5 = 0x7f0800f9;

  public static final int demo_icon_gexing7 = 0x7f0800fa;

  public static final int demo_icon_heibai1 = 0x7f0800fb;

  public static final int demo_icon_heibai2 = 0x7f0800fc;

  public static final int demo_icon_heibai3 = 0x7f0800fd;

  public static final int demo_icon_heibai4 = 0x7f0800fe;

  /**
   * Most of the body-part groups in this run use four adjacent values in the order nor, nor_open,
   * sel, sel_open. The hip group takes 0xff, 0x100, 0x101 and 0x102, which crosses from a
   * two-digit to a three-digit entry index without a gap.
   */
  public static final int demo_icon_hip_nor = 0x7f0800ff;

  public static final int demo_icon_hip_nor_open = 0x7f080100;

  public static final int demo_icon_hip_sel = 0x7f080101;

  public static final int demo_icon_hip_sel_open = 0x7f080102;

  public static final int demo_icon_husky_face = 0x7f080103;

  public static final int demo_icon_key_color_nor = 0x7f080104;

  public static final int demo_icon_key_color_sel = 0x7f080105;

  public static final int demo_icon_lengsediao1 = 0x7f080106;

  public static final int demo_icon_lengsediao11 = 0x7f080107;

  public static final int demo_icon_lengsediao2 = 0x7f080108;

  public static final int demo_icon_lengsediao3 = 0x7f080109;

  public static final int demo_icon_lengsediao4 = 0x7f08010a;

  public static final int demo_icon_lengsediao7 = 0x7f08010b;

  public static final int demo_icon_lengsediao8 = 0x7f08010c;

  public static final int demo_icon_little_face_nor = 0x7f08010d;

  public static final int demo_icon_little_face_nor_open = 0x7f08010e;

  public static final int demo_icon_little_face_sel = 0x7f08010f;

  public static final int demo_icon_little_face_sel_open = 0x7f080110;

  public static final int demo_icon_little_head_nor = 0x7f080111;

  public static final int demo_icon_little_head_nor_open = 0x7f080112;

  public static final int demo_icon_little_head_sel = 0x7f080113;

  public static final int demo_icon_little_head_sel_open = 0x7f080114;

  public static final int demo_icon_lower_jaw_nor = 0x7f080115;

  public static final int demo_icon_lower_jaw_nor_open = 0x7f080116;

  public static final int demo_icon_lower_jaw_sel = 0x7f080117;

  public static final int demo_icon_lower_jaw_sel_open = 0x7f080118;

  public static final int demo_icon_narrow_face_nor = 0x7f080119;

  public static final int demo_icon_narrow_face_nor_open = 0x7f08011a;

  public static final int demo_icon_narrow_face_sel = 0x7f08011b;

  public static final int demo_icon_narrow_face_sel_open = 0x7f08011c;

  /**
   * For natural_k with k from 1 to 8, the value is 0x7f08011c + k, so natural_1 is 0x11d and
   * natural_8 is 0x124. This sum only holds while these eight fields stay adjacent and in this
   * order.
   */
  public static final int demo_icon_natural_1 = 0x7f08011d;

  public static final int demo_icon_natural_2 = 0x7f08011e;

  public static final int demo_icon_natural_3 = 0x7f08011f;

  public static final int demo_icon_natural_4 = 0x7f080120;

  public static final int demo_icon_natural_5 = 0x7f080121;

  public static final int demo_icon_natural_6 = 0x7f080122;

  public static final int demo_icon_natural_7 = 0x7f080123;

  public static final int demo_icon_natural_8 = 0x7f080124;

  public static final int demo_icon_nuansediao1 = 0x7f080125;

  public static final int demo_icon_nuansediao2 = 0x7f080126;

  public static final int demo_icon_null_nor = 0x7f080127;

  public static final int demo_icon_null_sel = 0x7f080128;

  public static final int demo_icon_open_eyes_nor = 0x7f080129;

  public static final int demo_icon_open_eyes_nor_open = 0x7f08012a;

  public static final int demo_icon_open_eyes_sel = 0x7f08012b;

  public static final int demo_icon_open_eyes_sel_open = 0x7f08012c;

  public static final int demo_icon_peach1 = 0x7f08012d;

  public static final int demo_icon_peach2 = 0x7f08012e;

  public static final int demo_icon_peach3 = 0x7f08012f;

  public static final int demo_icon_peach4 = 0x7f080130;

  public static final int demo_icon_peach5 = 0x7f080131;

  public static final int demo_icon_peach6 = 0x7f080132;

  public static final int demo_icon_peach7 = 0x7f080133;

  public static final int demo_icon_peach8 = 0x7f080134;

  public static final int demo_icon_proboscis_nor = 0x7f080135;

  public static final int demo_icon_proboscis_nor_open = 0x7f080136;

  public static final int demo_icon_proboscis_sel = 0x7f080137;

  public static final int demo_icon_proboscis_sel_open = 0x7f080138;

  public static final int demo_icon_recover_open = 0x7f080139;

  public static final int demo_icon_round_eye_nor = 0x7f08013a;

  public static final int demo_icon_round_eye_nor_open = 0x7f08013b;

  public static final int demo_icon_round_eye_sel = 0x7f08013c;

  public static final int demo_icon_round_eye_sel_open = 0x7f08013d;

  public static final int demo_icon_sausage_mouth = 0x7f08013e;

  public static final int demo_icon_sharpen_nor = 0x7f08013f;

  public static final int demo_icon_sharpen_nor_open = 0x7f080140;

  public static final int demo_icon_sharpen_sel = 0x7f080141;

  public static final int demo_icon_sharpen_sel_open = 0x7f080142;

  public static final int demo_icon_shoulder_nor = 0x7f080143;

  public static final int demo_icon_shoulder_nor_open = 0x7f080144;

  public static final int demo_icon_shoulder_sel = 0x7f080145;

  public static final int demo_icon_shoulder_sel_open = 0x7f080146;

  public static final int demo_icon_shrinking_nor = 0x7f080147;

  public static final int demo_icon_shrinking_nor_open = 0x7f080148;

  public static final int demo_icon_shrinking_sel = 0x7f080149;

  public static final int demo_icon_shrinking_sel_open = 0x7f08014a;

  public static final int demo_icon_similarityr_nor = 0x7f08014b;

  public static final int demo_icon_similarityr_nor_open = 0x7f08014c;

  public static final int demo_icon_similarityr_sel = 0x7f08014d;

  public static final int demo_icon_similarityr_sel_open = 0x7f08014e;

  public static final int demo_icon_slimming_nor = 0x7f08014f;

  public static final int demo_icon_slimming_nor_open = 0x7f080150;

  public static final int demo_icon_slimming_sel = 0x7f080151;

  public static final int demo_icon_slimming_sel_open = 0x7f080152;

  public static final int demo_icon_smile_mouth_nor = 0x7f080153;

  public static final int demo_icon_smile_mouth_nor_open = 0x7f080154;

  public static final int demo_icon_smile_mouth_sel = 0x7f080155;

  public static final int demo_icon_smile_mouth_sel_open = 0x7f080156;

  public static final int demo_icon_smiling_head = 0x7f080157;

  public static final int demo_icon_smooth_nor = 0x7f080158;

  public static final int demo_icon_smooth_nor_open = 0x7f080159;

  public static final int demo_icon_smooth_sel = 0x7f08015a;

  public static final int demo_icon_smooth_sel_open = 0x7f08015b;

  public static final int demo_icon_stovepipe_nor = 0x7f08015c;

  public static final int demo_icon_stovepipe_nor_open = 0x7f08015d;

  public static final int demo_icon_stovepipe_sel = 0x7f08015e;

  public static final int demo_icon_stovepipe_sel_open = 0x7f08015f;

  /**
   * The style_k_nor and style_k_sel pairs for k from 1 to 7 fill 0x160 to 0x16d. style_k_nor is
   * 0x7f08015e + 2k and style_k_sel is one more. For example, k = 7 gives 0x15e + 14 = 0x16c for
   * nor and 0x16d for sel.
   */
  public static final int demo_icon_style_1_nor = 0x7f080160;

  public static final int demo_icon_style_1_sel = 0x7f080161;

  public static final int demo_icon_style_2_nor = 0x7f080162;

  public static final int demo_icon_style_2_sel = 0x7f080163;

  public static final int demo_icon_style_3_nor = 0x7f080164;

  public static final int demo_icon_style_3_sel = 0x7f080165;

  public static final int demo_icon_style_4_nor = 0x7f080166;

  public static final int demo_icon_style_4_sel = 0x7f080167;

  public static final int demo_icon_style_5_nor = 0x7f080168;

  public static final int demo_icon_style_5_sel = 0x7f080169;

  public static final int demo_icon_style_6_nor = 0x7f08016a;

  public static final int demo_icon_style_6_sel = 0x7f08016b;

  public static final int demo_icon_style_7_nor = 0x7f08016c;

  public static final int demo_icon_style_7_sel = 0x7f08016d;

  /**
   * texture_grayk for k from 1 to 8 is 0x7f08016d + k, so gray1 is 0x16e and gray8 is 0x175. Like
   * the other formulas, it depends only on the current adjacency of these eight fields.
   */
  public static final int demo_icon_texture_gray1 = 0x7f08016e;

  public static final int demo_icon_texture_gray2 = 0x7f08016f;

  public static final int demo_icon_texture_gray3 = 0x7f080170;

  public static final int demo_icon_texture_gray4 = 0x7f080171;

  public static final int demo_icon_texture_gray5 = 0x7f080172;

  public static final int demo_icon_texture_gray6 = 0x7f080173;

  public static final int demo_icon_texture_gray7 = 0x7f080174;

  public static final int demo_icon_texture_gray8 = 0x7f080175;

  public static final int demo_icon_thin_leg_nor = 0x7f080176;

  public static final int demo_icon_thin_leg_nor_open = 0x7f080177;

  public static final int demo_icon_thin_leg_sel = 0x7f080178;

  public static final int demo_icon_thin_leg_sel_open = 0x7f080179;

  public static final int demo_icon_thin_waist_nor = 0x7f08017a;

  public static final int demo_icon_thin_waist_nor_open = 0x7f08017b;

  public static final int demo_icon_thin_waist_sel = 0x7f08017c;

  public static final int demo_icon_thin_waist_sel_open = 0x7f08017d;

  public static final int demo_icon_v_nor = 0x7f08017e;

  public static final int demo_icon_v_nor_open = 0x7f08017f;

  public static final int demo_icon_v_sel = 0x7f080180;

  public static final int demo_icon_v_sel_open = 0x7f080181;

  public static final int demo_icon_wrinkle_nor = 0x7f080182;

  public static final int demo_icon_wrinkle_nor_open = 0x7f080183;

  public static final int demo_icon_wrinkle_sel = 0x7f080184;

  public static final int demo_icon_wrinkle_sel_open = 0x7f080185;

  public static final int demo_icon_xiaoqingxin1 = 0x7f080186;

  public static final int demo_icon_xiaoqingxin3 = 0x7f080187;

  public static final int demo_icon_xiaoqingxin4 = 0x7f080188;

  public static final int demo_icon_xiaoqingxin6 = 0x7f080189;

  /**
   * Five design_ constants fill 0x18a to 0x18e, entries 394 to 398.
   */
  public static final int design_fab_background = 0x7f08018a;

  public static final int design_ic_visibility = 0x7f08018b;

  public static final int design_ic_visibility_off = 0x7f08018c;

  public static final int design_password_eye = 0x7f08018d;

  public static final int design_snackbar_background = 0x7f08018e;

  public static final int dialog_glamour_start_bg = 0x7f08018f;

  public static final int dialog_glamour_start_button = 0x7f080190;

  public static final int double11_bg = 0x7f080191;

  public static final int drawable_detail_checked = 0x7f080192;

  public static final int drawable_detail_uncheck = 0x7f080193;

  /**
   * Ten drawable_ constants whose names end in hex-like text and a number fill 0x194 to 0x19d.
   * drawable_splash follows at 0x19e. The hex-like text in a name has no arithmetic link to the
   * value.
   */
  public static final int drawable_e9e9e9_30 = 0x7f080194;

  public static final int drawable_eceae6_15 = 0x7f080195;

  public static final int drawable_f3b800_30 = 0x7f080196;

  public static final int drawable_f4f4f4_30 = 0x7f080197;

  public static final int drawable_f5f7f9_4 = 0x7f080198;

  public static final int drawable_f8f8f8_30 = 0x7f080199;

  public static final int drawable_f8f9fa_8 = 0x7f08019a;

  public static final int drawable_ffeef1_15 = 0x7f08019b;

  public static final int drawable_fff2d5_15 = 0x7f08019c;

  public static final int drawable_ffffff_4 = 0x7f08019d;

  public static final int drawable_splash = 0x7f08019e;

  /**
   * Three renlevel_ constants at 0x19f to 0x1a1 sit between drawable_splash and effect_select.
   * This is another spot where value order departs from alphabetical name order.
   */
  public static final int renlevel_button_24 = 0x7f08019f;

  public static final int renlevel_text_alp15_bg = 0x7f0801a0;

  public static final int renlevel_text_alp35_bg = 0x7f0801a1;

  public static final int effect_select = 0x7f0801a2;

  public static final int egg_more_background = 0x7f0801a3;

  public static final int exchange_detail_button_bg = 0x7f0801a4;

  public static final int exchange_product_list_item_bg = 0x7f0801a5;

  /**
   * The exo_ run covers 79 constants from 0x1a6 to 0x1f4, entries 422 to 500. It splits into the
   * controls_, ic_, icon_, notification_ and styled_controls_ groups that follow.
   */
  public static final int exo_controls_fastforward = 0x7f0801a6;

  public static final int exo_controls_fullscreen_enter = 0x7f0801a7;

  public static final int exo_controls_fullscreen_exit = 0x7f0801a8;

  public static final int exo_controls_next = 0x7f0801a9;

  public static final int exo_controls_pause = 0x7f0801aa;

  public static final int exo_controls_play = 0x7f0801ab;

  public static final int exo_controls_previous = 0x7f0801ac;

  public static final int exo_controls_repeat_all = 0x7f0801ad;

  public static final int exo_controls_repeat_off = 0x7f0801ae;

  public static final int exo_controls_repeat_one = 0x7f0801af;

  public static final int exo_controls_rewind = 0x7f0801b0;

  public static final int exo_controls_shuffle_off = 0x7f0801b1;

  public static final int exo_controls_shuffle_on = 0x7f0801b2;

  public static final int exo_controls_vr = 0x7f0801b3;

  public static final int exo_edit_mode_logo = 0x7f0801b4;

  public static final int exo_ic_audiotrack = 0x7f0801b5;

  public static final int exo_ic_check = 0x7f0801b6;

  public static final int exo_ic_chevron_left = 0x7f0801b7;

  public static final int exo_ic_chevron_right = 0x7f0801b8;

  public static final int exo_ic_default_album_image = 0x7f0801b9;

  public static final int exo_ic_forward = 0x7f0801ba;

  public static final int exo_ic_fullscreen_enter = 0x7f0801bb;

  public static final int exo_ic_fullscreen_exit = 0x7f0801bc;

  public static final int exo_ic_pause_circle_filled = 0x7f0801bd;

  public static final int exo_ic_play_circle_filled = 0x7f0801be;

  public static final int exo_ic_rewind = 0x7f0801bf;

  public static final int exo_ic_settings = 0x7f0801c0;

  public static final int exo_ic_skip_next = 0x7f0801c1;

  public static final int exo_ic_skip_previous = 0x7f0801c2;

  public static final int exo_ic_speed = 0x7f0801c3;

  public static final int exo_ic_subtitle_off = 0x7f0801c4;

  public static final int exo_ic_subtitle_on = 0x7f0801c5;

  public static final int exo_icon_circular_play = 0x7f0801c6;

  public static final int exo_icon_fastforward = 0x7f0801c7;

  public static final int exo_icon_fullscreen_enter = 0x7f0801c8;

  public static final int exo_icon_fullscreen_exit = 0x7f0801c9;

  public static final int exo_icon_next = 0x7f0801ca;

  public static final int exo_icon_pause = 0x7f0801cb;

  public static final int exo_icon_play = 0x7f0801cc;

  public static final int exo_icon_previous = 0x7f0801cd;

  public static final int exo_icon_repeat_all = 0x7f0801ce;

  public static final int exo_icon_repeat_off = 0x7f0801cf;

  public static final int exo_icon_repeat_one = 0x7f0801d0;

  public static final int exo_icon_rewind = 0x7f0801d1;

  public static final int exo_icon_shuffle_off = 0x7f0801d2;

  public static final int exo_icon_shuffle_on = 0x7f0801d3;

  public static final int exo_icon_stop = 0x7f0801d4;

  public static final int exo_icon_vr = 0x7f0801d5;

  /**
   * Eight exo_notification_ constants fill 0x1d6 to 0x1dd. Within the group, next and previous are
   * not adjacent: next is 0x1d7 and previous is 0x1da, because the name order puts pause and play
   * between them.
   */
  public static final int exo_notification_fastforward = 0x7f0801d6;

  public static final int exo_notification_next = 0x7f0801d7;

  public static final int exo_notification_pause = 0x7f0801d8;

  public static final int exo_notification_play = 0x7f0801d9;

  public static final int exo_notification_previous = 0x7f0801da;

  public static final int exo_notification_rewind = 0x7f0801db;

  public static final int exo_notification_small_icon = 0x7f0801dc;

  public static final int exo_notification_stop = 0x7f0801dd;

  public static final int exo_rounded_rectangle = 0x7f0801de;

  /**
   * Twenty-two exo_styled_controls_ constants fill 0x1df to 0x1f4. This is the end of the exo_
   * run, and exposure_button1 takes the next value, 0x1f5.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f0801df;

  public static final int exo_styled_controls_check = 0x7f0801e0;

  public static final int exo_styled_controls_fastforward = 0x7f0801e1;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0801e2;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0801e3;

  public static final int exo_styled_controls_next = 0x7f0801e4;

  public static final int exo_styled_controls_overflow_hide = 0x7f0801e5;

  public static final int exo_styled_controls_overflow_show = 0x7f0801e6;

  public static final int exo_styled_controls_pause = 0x7f0801e7;

  public static final int exo_styled_controls_play = 0x7f0801e8;

  public static final int exo_styled_controls_previous = 0x7f0801e9;

  public static final int exo_styled_controls_repeat_all = 0x7f0801ea;

  public static final int exo_styled_controls_repeat_off = 0x7f0801eb;

  public static final int exo_styled_controls_repeat_one = 0x7f0801ec;

  public static final int exo_styled_controls_rewind = 0x7f0801ed;

  public static final int exo_styled_controls_settings = 0x7f0801ee;

  public static final int exo_styled_controls_shuffle_off = 0x7f0801ef;

  public static final int exo_styled_controls_shuffle_on = 0x7f0801f0;

  public static final int exo_styled_controls_speed = 0x7f0801f1;

  public static final int exo_styled_controls_subtitle_off = 0x7f0801f2;

  public static final int exo_styled_controls_subtitle_on = 0x7f0801f3;

  public static final int exo_styled_controls_vr = 0x7f0801f4;

  /**
   * Entry 0x1f5 is 501. Its decimal int is 2131230720 + 501 = 2131231221, which is the figure a
   * log would show when printing this constant.
   */
  public static final int exposure_button1 = 0x7f0801f5;

  public static final int f1caba_16 = 0x7f0801f6;

  public static final int face_pic_bg = 0x7f0801f7;

  public static final int fire = 0x7f0801f8;

  public static final int first_recharge_list_item_bg = 0x7f0801f9;

  public static final int first_recharge_list_item_day_bg = 0x7f0801fa;

  public static final int follow_bg = 0x7f0801fb;

  public static final int follow_un_bg = 0x7f0801fc;

  public static final int fraud_tip1 = 0x7f0801fd;

  public static final int fraud_tip2 = 0x7f0801fe;

  public static final int free_tips_bg = 0x7f0801ff;

  public static final int free_today_jallalix_bg = 0x7f080200;

  public static final int free_today_jallalix_count_bg = 0x7f080201;

  public static final int free_today_jallalix_input_bg = 0x7f080202;

  public static final int game_background = 0x7f080203;

  public static final int game_history_status_background = 0x7f080204;

  public static final int game_history_tab = 0x7f080205;

  public static final int game_history_untab = 0x7f080206;

  public static final int game_mining_bg = 0x7f080207;

  public static final int game_mining_buy_bg = 0x7f080208;

  public static final int game_mining_history_month_type = 0x7f080209;

  public static final int game_mining_item_name = 0x7f08020a;

  public static final int game_mining_item_reward = 0x7f08020b;

  public static final int gift_text_ff6885_6 = 0x7f08020c;

  public static final int gift_wall_from_bg = 0x7f08020d;

  public static final int gift_wall_select_bg = 0x7f08020e;

  public static final int gift_wall_send_bg = 0x7f08020f;

  public static final int gift_wall_top15_bg = 0x7f080210;

  public static final int gift_wall_unselect_bg = 0x7f080211;

  public static final int gift_wall_unsend_bg = 0x7f080212;

  /**
   * Two prinolia_ constants at 0x213 and 0x214 sit between gift_wall_unsend_bg (0x212) and
   * girl_task_item_complete (0x215), so name order and value order differ again here.
   */
  public static final int prinolia_item_bg = 0x7f080213;

  public static final int prinolia_top_bg = 0x7f080214;

  public static final int girl_task_item_complete = 0x7f080215;

  public static final int girl_task_item_count = 0x7f080216;

  public static final int girl_task_item_uncomplete = 0x7f080217;

  public static final int girl_vip_buttton = 0x7f080218;

  public static final int girl_vip_packground = 0x7f080219;

  public static final int glamour_start_new_user_bg = 0x7f08021a;

  public static final int glamour_start_new_user_privilege_item_bg = 0x7f08021b;

  public static final int glamour_start_new_user_task_item_bg = 0x7f08021c;

  public static final int glamour_start_new_user_time_bg = 0x7f08021d;

  /**
   * The receive_bg1 and receive_bg2 constants are 0x21e and 0x21f. Here the name digit does match
   * the offset from 0x21d, but that is a fact about these two lines only.
   */
  public static final int glamour_start_receive_bg1 = 0x7f08021e;

  public static final int glamour_start_receive_bg2 = 0x7f08021f;

  public static final int glamour_start_task_item_bg = 0x7f080220;

  public static final int glamour_start_task_item_complete = 0x7f080221;

  public static final int glamour_start_task_item_count = 0x7f080222;

  public static final int glamour_start_task_item_uncomplete = 0x7f080223;

  public static final int guoqing_cp_item_bg = 0x7f080224;

  public static final int guoqing_cp_item_reward_bg = 0x7f080225;

  public static final int guoqing_dialog_bg = 0x7f080226;

  public static final int guoqing_item_bg = 0x7f080227;

  public static final int guoqing_tab_bg = 0x7f080228;

  public static final int heart_level_top_info_bg = 0x7f080229;

  public static final int hy_gift_tips_bg = 0x7f08022a;

  public static final int hy_gift_view_bg = 0x7f08022b;

  /**
   * Nine ic_ constants fill 0x22c to 0x234, entries 556 to 564.
   */
  public static final int ic_clock_black_24dp = 0x7f08022c;

  public static final int ic_keyboard_black_24dp = 0x7f08022d;

  public static final int ic_m3_chip_check = 0x7f08022e;

  public static final int ic_m3_chip_checked_circle = 0x7f08022f;

  public static final int ic_m3_chip_close = 0x7f080230;

  public static final int ic_mtrl_checked_circle = 0x7f080231;

  public static final int ic_mtrl_chip_checked_black = 0x7f080232;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080233;

  public static final int ic_mtrl_chip_close_circle = 0x7f080234;

  /**
   * Four icon_dot_ constants fill 0x235 to 0x238. The checked and unchecked pair is split by the
   * two hd_ entries at 0x236 and 0x237, so checked and unchecked are three apart, not adjacent.
   */
  public static final int icon_dot_checked = 0x7f080235;

  public static final int icon_dot_hd_sel = 0x7f080236;

  public static final int icon_dot_hd_unsel = 0x7f080237;

  public static final int icon_dot_unchecked = 0x7f080238;

  public static final int input_edit_text_bg = 0x7f080239;

  public static final int input_invitationcode_bg = 0x7f08023a;

  public static final int intimacy_top_background = 0x7f08023b;

  public static final int invitation_bg = 0x7f08023c;

  public static final int invitation_button = 0x7f08023d;

  public static final int invitation_code_bg = 0x7f08023e;

  public static final int invitation_code_input_bg = 0x7f08023f;

  public static final int invitation_code_input_sure_bg = 0x7f080240;

  public static final int invitation_code_input_unsure_bg = 0x7f080241;

  public static final int invitation_copy_button = 0x7f080242;

  public static final int invitation_item_bg_bottom = 0x7f080243;

  public static final int invitation_unselect_tab = 0x7f080244;

  public static final int item_gq_girl_rank_item_bg = 0x7f080245;

  public static final int item_zq_top_nickname_left = 0x7f080246;

  public static final int item_zq_top_nickname_right = 0x7f080247;

  public static final int jika_bg = 0x7f080248;

  public static final int jika_count_dot = 0x7f080249;

  public static final int label_item_bg = 0x7f08024a;

  public static final int label_item_bgv2 = 0x7f08024b;

  public static final int label_item_un_bg = 0x7f08024c;

  public static final int label_item_un_bgv2 = 0x7f08024d;

  public static final int label_skip_button = 0x7f08024e;

  public static final int lefttips_background = 0x7f08024f;

  /**
   * For letter_cp_level_bgk with k from 0 to 6, the value is exactly 0x7f080250 + k, so bg0 is
   * 0x250 and bg6 is 0x256. This is one of the few runs where the name digit equals the offset
   * from the base.
   */
  public static final int letter_cp_level_bg0 = 0x7f080250;

  public static final int letter_cp_level_bg1 = 0x7f080251;

  public static final int letter_cp_level_bg2 = 0x7f080252;

  public static final int letter_cp_level_bg3 = 0x7f080253;

  public static final int letter_cp_level_bg4 = 0x7f080254;

  public static final int letter_cp_level_bg5 = 0x7f080255;

  public static final int letter_cp_level_bg6 = 0x7f080256;

  public static final int line_4bd3ea = 0x7f080257;

  public static final int line_ef79b7 = 0x7f080258;

  public static final int login_button_disable = 0x7f080259;

  public static final int login_code_button = 0x7f08025a;

  public static final int login_type_background = 0x7f08025b;

  public static final int login_type_button = 0x7f08025c;

  /**
   * Eight m3_ constants fill 0x25d to 0x264, entries 605 to 612.
   */
  public static final int m3_appbar_background = 0x7f08025d;

  public static final int m3_popupmenu_background_overlay = 0x7f08025e;

  public static final int m3_radiobutton_ripple = 0x7f08025f;

  public static final int m3_selection_control_ripple = 0x7f080260;

  public static final int m3_tabs_background = 0x7f080261;

  public static final int m3_tabs_line_indicator = 0x7f080262;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080263;

  public static final int m3_tabs_transparent_background = 0x7f080264;

  /**
   * Three make_friends_ constants fill 0x265 to 0x267. material_cursor_drawable follows at 0x268.
   */
  public static final int make_friends_nitification_view_bg = 0x7f080265;

  public static final int make_friends_notification_lock_view_bg = 0x7f080266;

  public static final int make_friends_speed_button_bg = 0x7f080267;

  public static final int material_cursor_drawable = 0x7f080268;

  public static final int material_ic_calendar_black_24dp = 0x7f080269;

  public static final int material_ic_clear_black_24dp = 0x7f08026a;

  public static final int material_ic_edit_black_24dp = 0x7f08026b;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08026c;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08026d;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08026e;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08026f;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080270;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080271;

  public static final int mine_update_bg = 0x7f080272;

  /**
   * mir_prinolia_view_bg is at 0x273, after mine_update_bg at 0x272 and before
   * mir_make_top_chat_up_free_bg at 0x274. The name order is not alphabetical here.
   */
  public static final int mir_prinolia_view_bg = 0x7f080273;

  public static final int mir_make_top_chat_up_free_bg = 0x7f080274;

  public static final int mir_vip_buy_bottom_bg = 0x7f080275;

  public static final int mir_vip_privilege_bg = 0x7f080276;

  public static final int more_toast_background = 0x7f080277;

  public static final int msg_coupons_tag_backrgound = 0x7f080278;

  public static final int msg_coupons_tag_btn = 0x7f080279;

  public static final int msg_service_connection_status_bg = 0x7f08027a;

  public static final int msg_service_connection_status_drawable = 0x7f08027b;

  public static final int msg_service_status_popwindow_bg = 0x7f08027c;

  public static final int msg_super_fate_bg = 0x7f08027d;

  public static final int msg_super_fate_head_line = 0x7f08027e;

  public static final int msg_super_fate_title_bg = 0x7f08027f;

  /**
   * The mtrl_ run covers 37 constants from 0x280 to 0x2a4, entries 640 to 676.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080280;

  /**
   * The checkbox group holds ten constants from 0x281 to 0x28a, with the button forms and icon
   * forms mixed as their names sort.
   */
  public static final int mtrl_checkbox_button = 0x7f080281;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080282;

  public static final int mtrl_checkbox_button_icon = 0x7f080283;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080284;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080285;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080286;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080287;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080288;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080289;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08028a;

  public static final int mtrl_dialog_background = 0x7f08028b;

  public static final int mtrl_dropdown_arrow = 0x7f08028c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08028d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08028e;

  public static final int mtrl_ic_cancel = 0x7f08028f;

  public static final int mtrl_ic_check_mark = 0x7f080290;

  public static final int mtrl_ic_checkbox_checked = 0x7f080291;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080292;

  public static final int mtrl_ic_error = 0x7f080293;

  public static final int mtrl_ic_indeterminate = 0x7f080294;

  public static final int mtrl_navigation_bar_item_background = 0x7f080295;

  public static final int mtrl_popupmenu_background = 0x7f080296;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080297;

  /**
   * Ten mtrl_switch_thumb_ constants fill 0x298 to 0x2a1. The pressed variants do not sit
   * together: thumb_pressed is 0x29c, while checked_pressed is 0x29a and unchecked_pressed is
   * 0x2a1.
   */
  public static final int mtrl_switch_thumb = 0x7f080298;

  public static final int mtrl_switch_thumb_checked = 0x7f080299;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08029a;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08029b;

  public static final int mtrl_switch_thumb_pressed = 0x7f08029c;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f08029d;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08029e;

  public static final int mtrl_switch_thumb_unchecked = 0x7f08029f;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0802a0;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0802a1;

  public static final int mtrl_switch_track = 0x7f0802a2;

  public static final int mtrl_switch_track_decoration = 0x7f0802a3;

  public static final int mtrl_tabs_default_indicator = 0x7f0802a4;

  public static final int navigation_empty_icon = 0x7f0802a5;

  /**
   * Eleven notification_ constants fill 0x2a6 to 0x2b0. notify_panel_notification_icon_bg follows
   * at 0x2b1.
   */
  public static final int notification_action_background = 0x7f0802a6;

  public static final int notification_bg = 0x7f0802a7;

  public static final int notification_bg_low = 0x7f0802a8;

  public static final int notification_bg_low_normal = 0x7f0802a9;

  public static final int notification_bg_low_pressed = 0x7f0802aa;

  public static final int notification_bg_normal = 0x7f0802ab;

  public static final int notification_bg_normal_pressed = 0x7f0802ac;

  public static final int notification_icon_background = 0x7f0802ad;

  public static final int notification_template_icon_bg = 0x7f0802ae;

  public static final int notification_template_icon_low_bg = 0x7f0802af;

  public static final int notification_tile_bg = 0x7f0802b0;

  public static final int notify_panel_notification_icon_bg = 0x7f0802b1;

  public static final int panel_send_button_background = 0x7f0802b2;

  public static final int pay_weixin_botton = 0x7f0802b3;

  public static final int pay_zhifubao_botton = 0x7f0802b4;

  public static final int photo_list_item_review_bg = 0x7f0802b5;

  public static final int private_flag_bg = 0x7f0802b6;

  public static final int privllege_bg = 0x7f0802b7;

  /**
   * The rc_ run is the largest block. It covers 426 constants from 0x2b8 (entry 696) to 0x461
   * (entry 1121), ending at rc_white_bg_shape.
   */
  public static final int rc_ac_audio_file_icon = 0x7f0802b8;

  public static final int rc_ac_btn_file_download_open_button = 0x7f0802b9;

  public static final int rc_ac_file_preview = 0x7f0802ba;

  public static final int rc_ac_other_file_icon = 0x7f0802bb;

  public static final int rc_ac_ram_icon = 0x7f0802bc;

  public static final int rc_ac_sd_card_icon = 0x7f0802bd;

  public static final int rc_ac_text_file_icon = 0x7f0802be;

  public static final int rc_ac_video_file_icon = 0x7f0802bf;

  public static final int rc_ad_list_audio_icon = 0x7f0802c0;

  public static final int rc_ad_list_file_checked = 0x7f0802c1;

  public static final int rc_ad_list_file_icon = 0x7f0802c2;

  public static final int rc_ad_list_file_unchecked = 0x7f0802c3;

  public static final int rc_ad_list_folder_icon = 0x7f0802c4;

  public static final int rc_ad_list_key_disable_icon = 0x7f0802c5;

  public static final int rc_ad_list_key_icon = 0x7f0802c6;

  public static final int rc_ad_list_numbers_disable_icon = 0x7f0802c7;

  public static final int rc_ad_list_numbers_icon = 0x7f0802c8;

  public static final int rc_ad_list_other_icon = 0x7f0802c9;

  public static final int rc_ad_list_pages_diable_icon = 0x7f0802ca;

  public static final int rc_ad_list_pages_icon = 0x7f0802cb;

  public static final int rc_ad_list_pdf_icon = 0x7f0802cc;

  public static final int rc_ad_list_ppt_icon = 0x7f0802cd;

  public static final int rc_ad_list_video_icon = 0x7f0802ce;

  /**
   * rc_add_people at 0x2cf comes right after the rc_ad_list_ group, which ends at 0x2ce. The text
   * sort places add_ after ad_list_.
   */
  public static final int rc_add_people = 0x7f0802cf;

  public static final int rc_an_voice_receive = 0x7f0802d0;

  public static final int rc_an_voice_sent = 0x7f0802d1;

  public static final int rc_audio_toggle = 0x7f0802d2;

  public static final int rc_audio_toggle_hover = 0x7f0802d3;

  public static final int rc_back_icon = 0x7f0802d4;

  public static final int rc_bg_black_cover = 0x7f0802d5;

  public static final int rc_bg_item = 0x7f0802d6;

  public static final int rc_bg_mentionlist_item = 0x7f0802d7;

  public static final int rc_bg_menu = 0x7f0802d8;

  public static final int rc_bg_sidebar = 0x7f0802d9;

  public static final int rc_bg_toast = 0x7f0802da;

  public static final int rc_bg_voice_popup = 0x7f0802db;

  public static final int rc_bottom_menu_dialog_style = 0x7f0802dc;

  public static final int rc_btn_download_cancel = 0x7f0802dd;

  public static final int rc_btn_input = 0x7f0802de;

  public static final int rc_btn_open_file_normal = 0x7f0802df;

  public static final int rc_btn_open_file_selected = 0x7f0802e0;

  public static final int rc_btn_pub_service_enter_hover = 0x7f0802e1;

  public static final int rc_btn_pub_service_enter_normal = 0x7f0802e2;

  public static final int rc_btn_pub_service_follow_hover = 0x7f0802e3;

  public static final int rc_btn_pub_service_follow_normal = 0x7f0802e4;

  public static final int rc_btn_public_service_enter_selector = 0x7f0802e5;

  public static final int rc_btn_public_service_unfollow_selector = 0x7f0802e6;

  public static final int rc_btn_send = 0x7f0802e7;

  public static final int rc_btn_send_hover = 0x7f0802e8;

  public static final int rc_btn_send_normal = 0x7f0802e9;

  public static final int rc_btn_voice = 0x7f0802ea;

  public static final int rc_btn_voice_hover = 0x7f0802eb;

  public static final int rc_btn_voice_normal = 0x7f0802ec;

  public static final int rc_complete = 0x7f0802ed;

  public static final int rc_complete_hover = 0x7f0802ee;

  public static final int rc_conner_gray_shape = 0x7f0802ef;

  public static final int rc_conversation_list_empty = 0x7f0802f0;

  public static final int rc_conversation_list_msg_send_failure = 0x7f0802f1;

  public static final int rc_conversation_list_msg_sending = 0x7f0802f2;

  public static final int rc_conversation_newmsg = 0x7f0802f3;

  public static final int rc_corner_location_style = 0x7f0802f4;

  public static final int rc_corner_popup_dialog_style = 0x7f0802f5;

  public static final int rc_corner_style = 0x7f0802f6;

  public static final int rc_corner_voice_style = 0x7f0802f7;

  public static final int rc_count_down_message_bubble = 0x7f0802f8;

  public static final int rc_count_down_preview_count = 0x7f0802f9;

  public static final int rc_count_down_preview_no_count = 0x7f0802fa;

  /**
   * Forty-two rc_cs_ constants fill 0x2fb to 0x324, entries 763 to 804.
   */
  public static final int rc_cs_admin = 0x7f0802fb;

  public static final int rc_cs_admin_hover = 0x7f0802fc;

  public static final int rc_cs_admin_selector = 0x7f0802fd;

  public static final int rc_cs_back_icon = 0x7f0802fe;

  public static final int rc_cs_back_press = 0x7f0802ff;

  public static final int rc_cs_back_selector = 0x7f080300;

  public static final int rc_cs_button_bg = 0x7f080301;

  public static final int rc_cs_button_bg_hover = 0x7f080302;

  public static final int rc_cs_close = 0x7f080303;

  public static final int rc_cs_comment_bg = 0x7f080304;

  public static final int rc_cs_corner_single_check_style = 0x7f080305;

  public static final int rc_cs_default_portrait = 0x7f080306;

  public static final int rc_cs_delete = 0x7f080307;

  public static final int rc_cs_evaluate_plugin = 0x7f080308;

  public static final int rc_cs_evaluate_plugin_hover = 0x7f080309;

  public static final int rc_cs_evaluate_selector = 0x7f08030a;

  public static final int rc_cs_follow = 0x7f08030b;

  public static final int rc_cs_follow_hover = 0x7f08030c;

  public static final int rc_cs_group_cancel_normal = 0x7f08030d;

  public static final int rc_cs_group_cancel_pressed = 0x7f08030e;

  public static final int rc_cs_group_check = 0x7f08030f;

  public static final int rc_cs_group_checkbox_selector = 0x7f080310;

  public static final int rc_cs_group_dialog_cancel_selector = 0x7f080311;

  public static final int rc_cs_group_dialog_ok_selector = 0x7f080312;

  public static final int rc_cs_group_list_divide_line = 0x7f080313;

  public static final int rc_cs_group_ok_disabled = 0x7f080314;

  public static final int rc_cs_group_ok_normal = 0x7f080315;

  public static final int rc_cs_group_ok_pressed = 0x7f080316;

  public static final int rc_cs_group_ok_text_selector = 0x7f080317;

  public static final int rc_cs_group_uncheck = 0x7f080318;

  public static final int rc_cs_leave_message_bg = 0x7f080319;

  public static final int rc_cs_leave_message_bg_hover = 0x7f08031a;

  public static final int rc_cs_leave_message_btn = 0x7f08031b;

  public static final int rc_cs_list_divider_style = 0x7f08031c;

  public static final int rc_cs_ratingbar = 0x7f08031d;

  public static final int rc_cs_resolved = 0x7f08031e;

  public static final int rc_cs_resolved_hover = 0x7f08031f;

  public static final int rc_cs_star = 0x7f080320;

  public static final int rc_cs_star_hover = 0x7f080321;

  public static final int rc_cs_submit_comment = 0x7f080322;

  public static final int rc_cs_unresolved = 0x7f080323;

  public static final int rc_cs_unresolved_hover = 0x7f080324;

  public static final int rc_default_discussion_portrait = 0x7f080325;

  public static final int rc_default_group_portrait = 0x7f080326;

  public static final int rc_default_portrait = 0x7f080327;

  /**
   * Six rc_destruct_ constants fill 0x328 to 0x32d. rc_destruct_video_play at 0x32c sits among the
   * selector names because of text order.
   */
  public static final int rc_destruct_edit_text_background_selector = 0x7f080328;

  public static final int rc_destruct_emotion_toggle_selector = 0x7f080329;

  public static final int rc_destruct_keyboard_selector = 0x7f08032a;

  public static final int rc_destruct_plugin_toggle_selector = 0x7f08032b;

  public static final int rc_destruct_video_play = 0x7f08032c;

  public static final int rc_destruct_voice_toggle_selector = 0x7f08032d;

  public static final int rc_ed_pub_service_search_hover = 0x7f08032e;

  public static final int rc_ed_pub_service_search_normal = 0x7f08032f;

  public static final int rc_ed_public_service_search_selector = 0x7f080330;

  public static final int rc_edit_text_background = 0x7f080331;

  public static final int rc_edit_text_background_hover = 0x7f080332;

  public static final int rc_edit_text_background_selector = 0x7f080333;

  public static final int rc_emoji_grid_item_selector = 0x7f080334;

  public static final int rc_emotion_toggle = 0x7f080335;

  public static final int rc_emotion_toggle_hover = 0x7f080336;

  public static final int rc_emotion_toggle_selector = 0x7f080337;

  public static final int rc_encrypted_conversation_portrait = 0x7f080338;

  /**
   * Thirty rc_ext_ constants fill 0x339 to 0x356, entries 825 to 854.
   */
  public static final int rc_ext_back = 0x7f080339;

  public static final int rc_ext_bg_edit_text_white = 0x7f08033a;

  public static final int rc_ext_fire_img = 0x7f08033b;

  public static final int rc_ext_fire_img_hover = 0x7f08033c;

  public static final int rc_ext_fire_plugin_toggle = 0x7f08033d;

  public static final int rc_ext_fire_plugin_toggle_hover = 0x7f08033e;

  public static final int rc_ext_indicator = 0x7f08033f;

  public static final int rc_ext_indicator_hover = 0x7f080340;

  public static final int rc_ext_location_marker = 0x7f080341;

  public static final int rc_ext_location_tip = 0x7f080342;

  public static final int rc_ext_locator = 0x7f080343;

  public static final int rc_ext_my_locator = 0x7f080344;

  public static final int rc_ext_plugin_fire = 0x7f080345;

  public static final int rc_ext_plugin_fire_pressed = 0x7f080346;

  public static final int rc_ext_plugin_fire_selector = 0x7f080347;

  public static final int rc_ext_plugin_image = 0x7f080348;

  public static final int rc_ext_plugin_image_pressed = 0x7f080349;

  public static final int rc_ext_plugin_image_selector = 0x7f08034a;

  public static final int rc_ext_plugin_location = 0x7f08034b;

  public static final int rc_ext_plugin_location_pressed = 0x7f08034c;

  public static final int rc_ext_plugin_location_selector = 0x7f08034d;

  public static final int rc_ext_plugin_toggle = 0x7f08034e;

  public static final int rc_ext_plugin_toggle_hover = 0x7f08034f;

  public static final int rc_ext_realtime_default_avatar = 0x7f080350;

  public static final int rc_ext_search_cancel = 0x7f080351;

  public static final int rc_ext_search_loading = 0x7f080352;

  public static final int rc_ext_tab_add = 0x7f080353;

  public static final int rc_ext_tab_setting = 0x7f080354;

  public static final int rc_ext_voice_btn_hover = 0x7f080355;

  public static final int rc_ext_voice_btn_normal = 0x7f080356;

  /**
   * Seventeen rc_file_ constants fill 0x357 to 0x367. They split into three disable_icon_ entries
   * and fourteen icon_ entries.
   */
  public static final int rc_file_disable_icon_key = 0x7f080357;

  public static final int rc_file_disable_icon_numbers = 0x7f080358;

  public static final int rc_file_disable_icon_pages = 0x7f080359;

  public static final int rc_file_icon_apk = 0x7f08035a;

  public static final int rc_file_icon_audio = 0x7f08035b;

  public static final int rc_file_icon_cancel = 0x7f08035c;

  public static final int rc_file_icon_else = 0x7f08035d;

  public static final int rc_file_icon_excel = 0x7f08035e;

  public static final int rc_file_icon_file = 0x7f08035f;

  public static final int rc_file_icon_key = 0x7f080360;

  public static final int rc_file_icon_numbers = 0x7f080361;

  public static final int rc_file_icon_pages = 0x7f080362;

  public static final int rc_file_icon_pdf = 0x7f080363;

  public static final int rc_file_icon_picture = 0x7f080364;

  public static final int rc_file_icon_ppt = 0x7f080365;

  public static final int rc_file_icon_video = 0x7f080366;

  public static final int rc_file_icon_word = 0x7f080367;

  public static final int rc_fire_audio_toggle = 0x7f080368;

  public static final int rc_fire_audio_toggle_hover = 0x7f080369;

  public static final int rc_fire_bg = 0x7f08036a;

  public static final int rc_fire_edit_text_background_hover = 0x7f08036b;

  public static final int rc_fire_keyboard = 0x7f08036c;

  public static final int rc_fire_keyboard_hover = 0x7f08036d;

  public static final int rc_fire_receiver_album = 0x7f08036e;

  public static final int rc_fire_sender_album = 0x7f08036f;

  public static final int rc_fr_file_list_ad_icon_file = 0x7f080370;

  public static final int rc_fr_file_list_ad_icon_folder = 0x7f080371;

  public static final int rc_grid_camera = 0x7f080372;

  public static final int rc_grid_image_default = 0x7f080373;

  public static final int rc_hq_loading = 0x7f080374;

  public static final int rc_hq_voice_message_download_error = 0x7f080375;

  public static final int rc_hq_voice_message_downloading_style = 0x7f080376;

  /**
   * Sixty-one rc_ic_ constants fill 0x377 to 0x3b3, entries 887 to 947.
   */
  public static final int rc_ic_bubble_left = 0x7f080377;

  public static final int rc_ic_bubble_left_file = 0x7f080378;

  public static final int rc_ic_bubble_no_left = 0x7f080379;

  public static final int rc_ic_bubble_no_right = 0x7f08037a;

  public static final int rc_ic_bubble_right = 0x7f08037b;

  public static final int rc_ic_bubble_right_file = 0x7f08037c;

  public static final int rc_ic_bubble_white = 0x7f08037d;

  public static final int rc_ic_checkbox_full = 0x7f08037e;

  public static final int rc_ic_checkbox_none = 0x7f08037f;

  public static final int rc_ic_def_coversation_portrait = 0x7f080380;

  public static final int rc_ic_def_msg_portrait = 0x7f080381;

  public static final int rc_ic_def_rich_content = 0x7f080382;

  public static final int rc_ic_emoji_block = 0x7f080383;

  public static final int rc_ic_files_normal = 0x7f080384;

  public static final int rc_ic_files_pressed = 0x7f080385;

  public static final int rc_ic_files_selector = 0x7f080386;

  public static final int rc_ic_location = 0x7f080387;

  public static final int rc_ic_location_item_default = 0x7f080388;

  public static final int rc_ic_location_normal = 0x7f080389;

  public static final int rc_ic_location_pressed = 0x7f08038a;

  public static final int rc_ic_message_block = 0x7f08038b;

  public static final int rc_ic_multi_delete = 0x7f08038c;

  public static final int rc_ic_multi_delete_enable = 0x7f08038d;

  public static final int rc_ic_no = 0x7f08038e;

  public static final int rc_ic_no_hover = 0x7f08038f;

  public static final int rc_ic_no_selector = 0x7f080390;

  public static final int rc_ic_notice_loading = 0x7f080391;

  public static final int rc_ic_notice_point = 0x7f080392;

  public static final int rc_ic_notice_wraning = 0x7f080393;

  public static final int rc_ic_phone_normal = 0x7f080394;

  public static final int rc_ic_phone_pressed = 0x7f080395;

  public static final int rc_ic_phone_selector = 0x7f080396;

  public static final int rc_ic_reference_delete = 0x7f080397;

  public static final int rc_ic_setting_friends_add = 0x7f080398;

  public static final int rc_ic_setting_friends_delete = 0x7f080399;

  public static final int rc_ic_star = 0x7f08039a;

  public static final int rc_ic_star_hover = 0x7f08039b;

  public static final int rc_ic_star_selector = 0x7f08039c;

  /**
   * The voice_receive entry at 0x39d is followed by its play1 to play3 entries at 0x39e to 0x3a0.
   * The voice_sent entries repeat the pattern at 0x3a1 to 0x3a4, so each play number is its base
   * plus that number.
   */
  public static final int rc_ic_voice_receive = 0x7f08039d;

  public static final int rc_ic_voice_receive_play1 = 0x7f08039e;

  public static final int rc_ic_voice_receive_play2 = 0x7f08039f;

  public static final int rc_ic_voice_receive_play3 = 0x7f0803a0;

  public static final int rc_ic_voice_sent = 0x7f0803a1;

  public static final int rc_ic_voice_sent_play1 = 0x7f0803a2;

  public static final int rc_ic_voice_sent_play2 = 0x7f0803a3;

  public static final int rc_ic_voice_sent_play3 = 0x7f0803a4;

  /**
   * rc_ic_volume_k for k from 0 to 8 is 0x7f0803a5 + k, so volume_8 is 0x3ad. The cancel entry at
   * 0x3ae and the wraning entry at 0x3af come after the numbered ones.
   */
  public static final int rc_ic_volume_0 = 0x7f0803a5;

  public static final int rc_ic_volume_1 = 0x7f0803a6;

  public static final int rc_ic_volume_2 = 0x7f0803a7;

  public static final int rc_ic_volume_3 = 0x7f0803a8;

  public static final int rc_ic_volume_4 = 0x7f0803a9;

  public static final int rc_ic_volume_5 = 0x7f0803aa;

  public static final int rc_ic_volume_6 = 0x7f0803ab;

  public static final int rc_ic_volume_7 = 0x7f0803ac;

  public static final int rc_ic_volume_8 = 0x7f0803ad;

  public static final int rc_ic_volume_cancel = 0x7f0803ae;

  public static final int rc_ic_volume_wraning = 0x7f0803af;

  public static final int rc_ic_warning = 0x7f0803b0;

  public static final int rc_ic_yes = 0x7f0803b1;

  public static final int rc_ic_yes_hover = 0x7f0803b2;

  public static final int rc_ic_yes_selector = 0x7f0803b3;

  public static final int rc_icon_admin = 0x7f0803b4;

  public static final int rc_icon_admin_hover = 0x7f0803b5;

  public static final int rc_icon_emoji_delete = 0x7f0803b6;

  public static final int rc_icon_fire_video_play = 0x7f0803b7;

  public static final int rc_icon_rt_message_left = 0x7f0803b8;

  public static final int rc_icon_rt_message_right = 0x7f0803b9;

  public static final int rc_icon_video_play = 0x7f0803ba;

  public static final int rc_icon_video_tag = 0x7f0803bb;

  public static final int rc_image_default = 0x7f0803bc;

  public static final int rc_image_download = 0x7f0803bd;

  public static final int rc_image_download_failed = 0x7f0803be;

  public static final int rc_image_error = 0x7f0803bf;

  public static final int rc_img_camera = 0x7f0803c0;

  public static final int rc_input_sub_menu_bg = 0x7f0803c1;

  public static final int rc_item_fire_t = 0x7f0803c2;

  public static final int rc_item_list_selector = 0x7f0803c3;

  public static final int rc_item_top_list_selector = 0x7f0803c4;

  public static final int rc_keyboard = 0x7f0803c5;

  public static final int rc_keyboard_hover = 0x7f0803c6;

  public static final int rc_keyboard_selector = 0x7f0803c7;

  public static final int rc_loading = 0x7f0803c8;

  public static final int rc_location_bubble = 0x7f0803c9;

  public static final int rc_location_marker = 0x7f0803ca;

  public static final int rc_mebmer_delete = 0x7f0803cb;

  public static final int rc_menu_background_selector = 0x7f0803cc;

  public static final int rc_menu_keyboard = 0x7f0803cd;

  public static final int rc_menu_keyboard_hover = 0x7f0803ce;

  public static final int rc_menu_keyboard_selector = 0x7f0803cf;

  public static final int rc_menu_text = 0x7f0803d0;

  public static final int rc_menu_text_hover = 0x7f0803d1;

  public static final int rc_menu_text_selector = 0x7f0803d2;

  public static final int rc_menu_trangle = 0x7f0803d3;

  public static final int rc_message_checkbox = 0x7f0803d4;

  public static final int rc_multi_forward = 0x7f0803d5;

  public static final int rc_multi_forward_enable = 0x7f0803d6;

  public static final int rc_nearby_checked = 0x7f0803d7;

  public static final int rc_no = 0x7f0803d8;

  public static final int rc_no_hover = 0x7f0803d9;

  public static final int rc_notification_connecting = 0x7f0803da;

  public static final int rc_notification_connecting_animated = 0x7f0803db;

  public static final int rc_notification_network_available = 0x7f0803dc;

  public static final int rc_origin_check_nor = 0x7f0803dd;

  public static final int rc_origin_check_sel = 0x7f0803de;

  public static final int rc_pb_file_download_progress = 0x7f0803df;

  public static final int rc_pb_file_download_progress_background = 0x7f0803e0;

  public static final int rc_pb_file_download_progress_progress = 0x7f0803e1;

  /**
   * Six rc_picsel_ constants fill 0x3e2 to 0x3e7. The next field, rc_picture_album_bg, has entry
   * index 0x3e8, which is exactly 1000 in decimal.
   */
  public static final int rc_picsel_back_normal = 0x7f0803e2;

  public static final int rc_picsel_back_pressed = 0x7f0803e3;

  public static final int rc_picsel_catalog_pic_shadow = 0x7f0803e4;

  public static final int rc_picsel_catalog_selected = 0x7f0803e5;

  public static final int rc_picsel_empty_pic = 0x7f0803e6;

  public static final int rc_picsel_pictype_normal = 0x7f0803e7;

  /**
   * The rc_picture_ group covers 60 constants from 0x3e8 to 0x423, entries 1000 to 1059.
   */
  public static final int rc_picture_album_bg = 0x7f0803e8;

  public static final int rc_picture_anim_progress = 0x7f0803e9;

  public static final int rc_picture_btn_left_bottom_selector = 0x7f0803ea;

  public static final int rc_picture_btn_left_false = 0x7f0803eb;

  public static final int rc_picture_btn_left_true = 0x7f0803ec;

  public static final int rc_picture_btn_music_shape = 0x7f0803ed;

  public static final int rc_picture_btn_right_bottom_selector = 0x7f0803ee;

  public static final int rc_picture_btn_right_false = 0x7f0803ef;

  public static final int rc_picture_btn_right_true = 0x7f0803f0;

  public static final int rc_picture_check_green = 0x7f0803f1;

  public static final int rc_picture_check_normal = 0x7f0803f2;

  public static final int rc_picture_check_selected = 0x7f0803f3;

  public static final int rc_picture_check_selector = 0x7f0803f4;

  public static final int rc_picture_checkbox_selector = 0x7f0803f5;

  public static final int rc_picture_dialog_custom_bg = 0x7f0803f6;

  public static final int rc_picture_dialog_shadow = 0x7f0803f7;

  public static final int rc_picture_gif_tag = 0x7f0803f8;

  public static final int rc_picture_icon_back = 0x7f0803f9;

  public static final int rc_picture_icon_black_delete = 0x7f0803fa;

  public static final int rc_picture_icon_blue_org_normal = 0x7f0803fb;

  public static final int rc_picture_icon_camera = 0x7f0803fc;

  public static final int rc_picture_icon_checked = 0x7f0803fd;

  public static final int rc_picture_icon_close = 0x7f0803fe;

  public static final int rc_picture_icon_data_error = 0x7f0803ff;

  public static final int rc_picture_icon_def = 0x7f080400;

  public static final int rc_picture_icon_def_qq = 0x7f080401;

  public static final int rc_picture_icon_delete = 0x7f080402;

  public static final int rc_picture_icon_delete_photo = 0x7f080403;

  public static final int rc_picture_icon_grey_org_normal = 0x7f080404;

  public static final int rc_picture_icon_no_data = 0x7f080405;

  public static final int rc_picture_icon_placeholder = 0x7f080406;

  public static final int rc_picture_icon_progress = 0x7f080407;

  public static final int rc_picture_icon_sel = 0x7f080408;

  public static final int rc_picture_icon_sel_qq = 0x7f080409;

  public static final int rc_picture_icon_shadow_bg = 0x7f08040a;

  public static final int rc_picture_icon_video = 0x7f08040b;

  public static final int rc_picture_icon_video_play = 0x7f08040c;

  public static final int rc_picture_icon_wechat_check = 0x7f08040d;

  public static final int rc_picture_icon_wechat_down = 0x7f08040e;

  public static final int rc_picture_icon_wechat_up = 0x7f08040f;

  public static final int rc_picture_image_placeholder = 0x7f080410;

  public static final int rc_picture_item_select_bg = 0x7f080411;

  public static final int rc_picture_layer_progress = 0x7f080412;

  public static final int rc_picture_num_oval = 0x7f080413;

  public static final int rc_picture_num_oval_blue = 0x7f080414;

  public static final int rc_picture_orange_oval = 0x7f080415;

  public static final int rc_picture_original_blue_checkbox = 0x7f080416;

  public static final int rc_picture_original_checkbox = 0x7f080417;

  public static final int rc_picture_original_normal = 0x7f080418;

  public static final int rc_picture_original_selected = 0x7f080419;

  public static final int rc_picture_original_wechat_checkbox = 0x7f08041a;

  public static final int rc_picture_original_wechat_normal = 0x7f08041b;

  public static final int rc_picture_original_wechat_selected = 0x7f08041c;

  public static final int rc_picture_preview_gallery_border_bg = 0x7f08041d;

  public static final int rc_picture_sb_thumb = 0x7f08041e;

  public static final int rc_picture_seek_bar_thumb_normal = 0x7f08041f;

  public static final int rc_picture_seek_bar_thumb_pressed = 0x7f080420;

  public static final int rc_picture_send_button_bg = 0x7f080421;

  public static final int rc_picture_send_button_default_bg = 0x7f080422;

  public static final int rc_picture_wechat_select_cb = 0x7f080423;

  /**
   * rc_plugin_default at 0x424 is the first value after the rc_picture_ group. Its decimal int is
   * 2131230720 + 1060 = 2131231780.
   */
  public static final int rc_plugin_default = 0x7f080424;

  public static final int rc_plugin_toggle_selector = 0x7f080425;

  public static final int rc_praise = 0x7f080426;

  public static final int rc_praise_hover = 0x7f080427;

  public static final int rc_progress_sending_style = 0x7f080428;

  public static final int rc_public_service_menu_bg = 0x7f080429;

  public static final int rc_radio_button_off = 0x7f08042a;

  public static final int rc_radio_button_on = 0x7f08042b;

  public static final int rc_read_receipt = 0x7f08042c;

  public static final int rc_read_receipt_request = 0x7f08042d;

  public static final int rc_read_receipt_request_button = 0x7f08042e;

  public static final int rc_read_receipt_request_hover = 0x7f08042f;

  public static final int rc_real_time_location_exit = 0x7f080430;

  public static final int rc_real_time_location_hide = 0x7f080431;

  /**
   * The text sort puts the spelled words in the order one, three, two, so rc_receive_voice_one,
   * three and two are 0x432, 0x433 and 0x434. The send_voice triple later uses the same order at
   * 0x44a to 0x44c.
   */
  public static final int rc_receive_voice_one = 0x7f080432;

  public static final int rc_receive_voice_three = 0x7f080433;

  public static final int rc_receive_voice_two = 0x7f080434;

  public static final int rc_rt_loc_myself = 0x7f080435;

  public static final int rc_rt_loc_other = 0x7f080436;

  public static final int rc_rt_location_arrow = 0x7f080437;

  public static final int rc_rt_location_bar = 0x7f080438;

  public static final int rc_search_icon = 0x7f080439;

  public static final int rc_sel_picsel_toolbar_back = 0x7f08043a;

  public static final int rc_sel_picsel_toolbar_send = 0x7f08043b;

  public static final int rc_select_check_nor = 0x7f08043c;

  public static final int rc_select_check_sel = 0x7f08043d;

  public static final int rc_select_conversation_checkbox = 0x7f08043e;

  public static final int rc_select_multi_delete = 0x7f08043f;

  /**
   * Seven rc_selector_ constants fill 0x440 to 0x446, entries 1088 to 1094.
   */
  public static final int rc_selector_grid_camera_mask = 0x7f080440;

  public static final int rc_selector_item_hover = 0x7f080441;

  public static final int rc_selector_item_hover_bottom = 0x7f080442;

  public static final int rc_selector_item_hover_top = 0x7f080443;

  public static final int rc_selector_multi_forward = 0x7f080444;

  public static final int rc_selector_title_back_press = 0x7f080445;

  public static final int rc_selector_title_pic_back_press = 0x7f080446;

  public static final int rc_send_toggle = 0x7f080447;

  public static final int rc_send_toggle_hover = 0x7f080448;

  public static final int rc_send_toggle_selector = 0x7f080449;

  public static final int rc_send_voice_one = 0x7f08044a;

  public static final int rc_send_voice_three = 0x7f08044b;

  public static final int rc_send_voice_two = 0x7f08044c;

  public static final int rc_shape_bg_vertical_bar = 0x7f08044d;

  public static final int rc_sp_grid_mask = 0x7f08044e;

  public static final int rc_switch_btn = 0x7f08044f;

  public static final int rc_tab_emoji = 0x7f080450;

  public static final int rc_unread_count_bg = 0x7f080451;

  public static final int rc_unread_msg_arrow = 0x7f080452;

  public static final int rc_unread_msg_bg_style = 0x7f080453;

  public static final int rc_unread_remind_list_count = 0x7f080454;

  public static final int rc_unread_remind_without_count = 0x7f080455;

  public static final int rc_voice_icon_left = 0x7f080456;

  public static final int rc_voice_icon_right = 0x7f080457;

  public static final int rc_voice_input_selector = 0x7f080458;

  public static final int rc_voice_input_toggle = 0x7f080459;

  public static final int rc_voice_input_toggle_hover = 0x7f08045a;

  public static final int rc_voice_toggle_selector = 0x7f08045b;

  public static final int rc_voice_unread = 0x7f08045c;

  public static final int rc_voide_message_unread = 0x7f08045d;

  public static final int rc_web_load_fail = 0x7f08045e;

  public static final int rc_web_loading = 0x7f08045f;

  public static final int rc_web_loading_style = 0x7f080460;

  public static final int rc_white_bg_shape = 0x7f080461;

  /**
   * rce_staff_unvisible_background at 0x462 comes right after the last rc_ entry at 0x461.
   */
  public static final int rce_staff_unvisible_background = 0x7f080462;

  public static final int real_person_auth_capture_button_bg = 0x7f080463;

  public static final int real_person_auth_result_icon = 0x7f080464;

  public static final int recharge_alipay_button_bg = 0x7f080465;

  public static final int recharge_checkbox_button = 0x7f080466;

  public static final int recharge_dou_bg = 0x7f080467;

  public static final int recharge_product_item_bg = 0x7f080468;

  /**
   * Six recharge_v2_ constants fill 0x469 to 0x46e. recharge_wxpay_button_bg follows at 0x46f.
   */
  public static final int recharge_v2_bg = 0x7f080469;

  public static final int recharge_v2_hy_bg = 0x7f08046a;

  public static final int recharge_v2_pay_ali = 0x7f08046b;

  public static final int recharge_v2_pay_bg = 0x7f08046c;

  public static final int recharge_v2_pay_wechat = 0x7f08046d;

  public static final int recharge_v2_price_bg = 0x7f08046e;

  public static final int recharge_wxpay_button_bg = 0x7f08046f;

  public static final int red_dot = 0x7f080470;

  public static final int relation_ship_level_item_background = 0x7f080471;

  public static final int relationship_end_level_bg = 0x7f080472;

  public static final int relationship_progress = 0x7f080473;

  public static final int relationship_start_level_bg = 0x7f080474;

  public static final int relationship_today_progress = 0x7f080475;

  public static final int reward_banner_item_background = 0x7f080476;

  /**
   * The ripple_ run covers 39 constants from 0x477 to 0x49d, entries 1143 to 1181.
   */
  public static final int ripple_19000000 = 0x7f080477;

  public static final int ripple_19000000_10 = 0x7f080478;

  public static final int ripple_19000000_5 = 0x7f080479;

  public static final int ripple_19000000_7_bottom = 0x7f08047a;

  public static final int ripple_19000000_7_top = 0x7f08047b;

  public static final int ripple_19000000_8 = 0x7f08047c;

  public static final int ripple_19000000_9_bottom_left = 0x7f08047d;

  public static final int ripple_19000000_9_bottom_right = 0x7f08047e;

  public static final int ripple_19000000_borderless = 0x7f08047f;

  public static final int ripple_33ffffff = 0x7f080480;

  public static final int ripple_33ffffff_5 = 0x7f080481;

  public static final int ripple_33ffffff_7_bottom = 0x7f080482;

  public static final int ripple_33ffffff_7_top = 0x7f080483;

  public static final int ripple_33ffffff_8 = 0x7f080484;

  public static final int ripple_33ffffff_borderless = 0x7f080485;

  public static final int ripple_alert_cancel_button = 0x7f080486;

  public static final int ripple_alert_cancel_button2 = 0x7f080487;

  public static final int ripple_alert_confirm_button = 0x7f080488;

  public static final int ripple_alert_confirm_button2 = 0x7f080489;

  public static final int ripple_ec6076_button = 0x7f08048a;

  public static final int ripple_ffffff_12_left_bottom = 0x7f08048b;

  public static final int ripple_ffffff_12_right_bottom = 0x7f08048c;

  public static final int ripple_login_quick_button = 0x7f08048d;

  public static final int ripple_pay_out_button = 0x7f08048e;

  public static final int ripple_policy_cancel_button = 0x7f08048f;

  public static final int ripple_policy_confirm_button = 0x7f080490;

  public static final int ripple_red_button = 0x7f080491;

  public static final int ripple_red_envelope_button = 0x7f080492;

  public static final int ripple_refresh_button = 0x7f080493;

  public static final int ripple_rule_confirm_button = 0x7f080494;

  public static final int ripple_t1v1_accept_gray_button = 0x7f080495;

  public static final int ripple_t1v1_accept_green_button = 0x7f080496;

  public static final int ripple_t1v1_camera_close_button = 0x7f080497;

  public static final int ripple_t1v1_camera_open_button = 0x7f080498;

  public static final int ripple_t1v1_close_button = 0x7f080499;

  public static final int ripple_t1v1_follow_button = 0x7f08049a;

  public static final int ripple_t1v1_tip_button = 0x7f08049b;

  public static final int ripple_verify_confirm_button = 0x7f08049c;

  public static final int ripple_verify_logout_button = 0x7f08049d;

  /**
   * Two rong_ constants at 0x49e and 0x49f sit between the ripple_ run and runway_background at
   * 0x4a0.
   */
  public static final int rong_item_list_dratenix_selector = 0x7f08049e;

  public static final int rong_item_super_tag_selector = 0x7f08049f;

  public static final int runway_background = 0x7f0804a0;

  public static final int sel_style_none_image = 0x7f0804a1;

  public static final int select_button1 = 0x7f0804a2;

  public static final int select_button2 = 0x7f0804a3;

  public static final int select_dialog_background = 0x7f0804a4;

  public static final int select_price_background = 0x7f0804a5;

  public static final int select_price_background_v2 = 0x7f0804a6;

  public static final int selector_picture_btn = 0x7f0804a7;

  public static final int selector_red_envelope_receiver = 0x7f0804a8;

  public static final int selector_red_envelope_sender = 0x7f0804a9;

  public static final int selector_search_input = 0x7f0804aa;

  public static final int shadow_top_08000000 = 0x7f0804ab;

  /**
   * The shape_ run covers 309 constants from 0x4ac (entry 1196) to 0x5e0 (entry 1504). It is the
   * second largest block after the rc_ run.
   */
  public static final int shape_00000000_12_left_bottom = 0x7f0804ac;

  public static final int shape_00000000_12_right_bottom = 0x7f0804ad;

  public static final int shape_0075ff_2_line = 0x7f0804ae;

  public static final int shape_0075ff_30 = 0x7f0804af;

  public static final int shape_0075ff_30_stroke = 0x7f0804b0;

  public static final int shape_0077ff_7 = 0x7f0804b1;

  public static final int shape_00a3ff_oval = 0x7f0804b2;

  public static final int shape_19000000_21 = 0x7f0804b3;

  public static final int shape_191824_16_top = 0x7f0804b4;

  public static final int shape_1effffff_5 = 0x7f0804b5;

  public static final int shape_21000000_30 = 0x7f0804b6;

  public static final int shape_23252c_9 = 0x7f0804b7;

  public static final int shape_292323_11_alp40 = 0x7f0804b8;

  public static final int shape_32cefe_20 = 0x7f0804b9;

  public static final int shape_33000000_3 = 0x7f0804ba;

  public static final int shape_33000000_30 = 0x7f0804bb;

  public static final int shape_33000000_4 = 0x7f0804bc;

  public static final int shape_33000000_8 = 0x7f0804bd;

  public static final int shape_3c3636_11 = 0x7f0804be;

  public static final int shape_3e3658_30 = 0x7f0804bf;

  public static final int shape_3e3658_5 = 0x7f0804c0;

  public static final int shape_40000000_oval = 0x7f0804c1;

  public static final int shape_44433c_oval = 0x7f0804c2;

  public static final int shape_44d7b6_oval = 0x7f0804c3;

  public static final int shape_4b4d61_8 = 0x7f0804c4;

  public static final int shape_4bd3ea_oval = 0x7f0804c5;

  public static final int shape_4c000000_5 = 0x7f0804c6;

  public static final int shape_4c000000_8 = 0x7f0804c7;

  public static final int shape_4c000000_oval = 0x7f0804c8;

  public static final int shape_4d000000_30 = 0x7f0804c9;

  public static final int shape_4d000000_8 = 0x7f0804ca;

  public static final int shape_4d000000_chat = 0x7f0804cb;

  public static final int shape_55000000_4 = 0x7f0804cc;

  public static final int shape_59000000_4 = 0x7f0804cd;

  public static final int shape_66000000_8 = 0x7f0804ce;

  public static final int shape_7f000000_14 = 0x7f0804cf;

  public static final int shape_7f000000_bottom_4 = 0x7f0804d0;

  public static final int shape_7fffca98_30 = 0x7f0804d1;

  public static final int shape_7fffffff_oval = 0x7f0804d2;

  public static final int shape_80000000_5 = 0x7f0804d3;

  public static final int shape_898989_5 = 0x7f0804d4;

  public static final int shape_8_bottom = 0x7f0804d5;

  public static final int shape_99000000_28 = 0x7f0804d6;

  public static final int shape_9a999a_30_stroke = 0x7f0804d7;

  public static final int shape_ai_scene_un_bg = 0x7f0804d8;

  public static final int shape_b8f5ff_30 = 0x7f0804d9;

  public static final int shape_bag_tab_line = 0x7f0804da;

  public static final int shape_bbc1c4_30_stroke = 0x7f0804db;

  public static final int shape_beauty_girl_card_border = 0x7f0804dc;

  public static final int shape_beauty_girl_item_card_bg = 0x7f0804dd;

  public static final int shape_beauty_girl_top_border = 0x7f0804de;

  public static final int shape_best_friend_rank_bg = 0x7f0804df;

  public static final int shape_boy_plate = 0x7f0804e0;

  public static final int shape_button_buy = 0x7f0804e1;

  public static final int shape_c2000000_8 = 0x7f0804e2;

  public static final int shape_c2c2c2_1_stroke = 0x7f0804e3;

  public static final int shape_c2ffffff_8 = 0x7f0804e4;

  public static final int shape_ccffffff_30 = 0x7f0804e5;

  public static final int shape_cfcfcf_100 = 0x7f0804e6;

  public static final int shape_cfcfcf_26 = 0x7f0804e7;

  public static final int shape_cfcfcf_5 = 0x7f0804e8;

  public static final int shape_cfcfcf_6 = 0x7f0804e9;

  public static final int shape_chat_edit_bg = 0x7f0804ea;

  public static final int shape_chatupv3_bg = 0x7f0804eb;

  public static final int shape_d6d6d6_30 = 0x7f0804ec;

  public static final int shape_d8a588_14 = 0x7f0804ed;

  public static final int shape_d8d8d8_3 = 0x7f0804ee;

  public static final int shape_d8d8d8_oval = 0x7f0804ef;

  public static final int shape_d9d9d9_5 = 0x7f0804f0;

  public static final int shape_day_background = 0x7f0804f1;

  public static final int shape_day_gift_background = 0x7f0804f2;

  public static final int shape_day_grandprize_count_background = 0x7f0804f3;

  public static final int shape_dff9ef_8 = 0x7f0804f4;

  public static final int shape_diss_cp_bg = 0x7f0804f5;

  public static final int shape_diss_cp_content_bg = 0x7f0804f6;

  public static final int shape_divider_identifying = 0x7f0804f7;

  public static final int shape_dynamic_create = 0x7f0804f8;

  public static final int shape_dynamic_pic = 0x7f0804f9;

  public static final int shape_e3c89c_7 = 0x7f0804fa;

  public static final int shape_e8e8e8_oval = 0x7f0804fb;

  public static final int shape_e8eef5_25_bg = 0x7f0804fc;

  public static final int shape_ec6076_30 = 0x7f0804fd;

  public static final int shape_ece9f6_5 = 0x7f0804fe;

  public static final int shape_efefef_11 = 0x7f0804ff;

  public static final int shape_efefef_15 = 0x7f080500;

  public static final int shape_egg_tip_bg = 0x7f080501;

  public static final int shape_f0f0f5_30 = 0x7f080502;

  public static final int shape_f0f2f4_10 = 0x7f080503;

  public static final int shape_f1f1f1_30 = 0x7f080504;

  public static final int shape_f25543_30 = 0x7f080505;

  public static final int shape_f2f2f2_30 = 0x7f080506;

  public static final int shape_f2f3fe_10_top = 0x7f080507;

  public static final int shape_f2f3fe_6 = 0x7f080508;

  public static final int shape_f2f3fe_7 = 0x7f080509;

  public static final int shape_f3efff_30 = 0x7f08050a;

  public static final int shape_f3f3f3_30 = 0x7f08050b;

  public static final int shape_f4f4f4_4 = 0x7f08050c;

  public static final int shape_f4f4f4_8 = 0x7f08050d;

  public static final int shape_f5f5f5_30 = 0x7f08050e;

  public static final int shape_f5f8fb_16_top = 0x7f08050f;

  public static final int shape_f6f6f6_10_bottom = 0x7f080510;

  public static final int shape_f6f6f6_8 = 0x7f080511;

  public static final int shape_f6f7f8_30 = 0x7f080512;

  public static final int shape_f6f7f8_5 = 0x7f080513;

  public static final int shape_f6f7f8_5_bottom = 0x7f080514;

  public static final int shape_f6f7f8_5_normal = 0x7f080515;

  public static final int shape_f6f7f8_5_top = 0x7f080516;

  public static final int shape_f6f7fa_30 = 0x7f080517;

  public static final int shape_f7f7f7_6 = 0x7f080518;

  public static final int shape_f7f7f7_8 = 0x7f080519;

  public static final int shape_f7f7fa_30 = 0x7f08051a;

  public static final int shape_f9b83b_oval = 0x7f08051b;

  public static final int shape_fbfbfb_8 = 0x7f08051c;

  public static final int shape_fceec2_8 = 0x7f08051d;

  public static final int shape_fdd756_30 = 0x7f08051e;

  public static final int shape_fe79b7_17 = 0x7f08051f;

  public static final int shape_fe79b7_oval = 0x7f080520;

  public static final int shape_fedc00_19 = 0x7f080521;

  public static final int shape_fef2ed_8 = 0x7f080522;

  public static final int shape_ff5300_7 = 0x7f080523;

  public static final int shape_ff5400_30_stroke = 0x7f080524;

  public static final int shape_ff5475_1 = 0x7f080525;

  public static final int shape_ff5475_10 = 0x7f080526;

  public static final int shape_ff5475_2 = 0x7f080527;

  public static final int shape_ff5475_2_line = 0x7f080528;

  public static final int shape_ff5475_3 = 0x7f080529;

  public static final int shape_ff5475_30 = 0x7f08052a;

  public static final int shape_ff547f_30_stroke = 0x7f08052b;

  public static final int shape_ff5799_6 = 0x7f08052c;

  public static final int shape_ff86a4_30 = 0x7f08052d;

  public static final int shape_ff9d5c_10 = 0x7f08052e;

  public static final int shape_ff9d5c_line_10 = 0x7f08052f;

  public static final int shape_ffa128_10 = 0x7f080530;

  public static final int shape_ffb600_30 = 0x7f080531;

  public static final int shape_ffb600_6 = 0x7f080532;

  public static final int shape_ffcbe3_30 = 0x7f080533;

  public static final int shape_ffd89b_21 = 0x7f080534;

  public static final int shape_ffd9e0_7 = 0x7f080535;

  public static final int shape_ffdcb8_30 = 0x7f080536;

  public static final int shape_ffedce_10_top = 0x7f080537;

  public static final int shape_ffeeee_6 = 0x7f080538;

  public static final int shape_ffeeee_8 = 0x7f080539;

  public static final int shape_fff6da_10 = 0x7f08053a;

  public static final int shape_fff9f9_16 = 0x7f08053b;

  public static final int shape_fff9ff_7 = 0x7f08053c;

  public static final int shape_fff_12_storke_f5cdd5_1 = 0x7f08053d;

  public static final int shape_fff_26_storke_cfcfcf_1 = 0x7f08053e;

  public static final int shape_fff_2_storke_cfcfcf_1 = 0x7f08053f;

  public static final int shape_fff_4_storke_ababab_1 = 0x7f080540;

  public static final int shape_fffbef_6 = 0x7f080541;

  public static final int shape_fffff_25 = 0x7f080542;

  /**
   * Thirty-one shape_ffffff constants fill 0x543 to 0x561. Their numeric suffixes sort as text, so
   * shape_ffffff_10 at 0x545 comes before shape_ffffff_2 at 0x54e.
   */
  public static final int shape_ffffff = 0x7f080543;

  public static final int shape_ffffff_1 = 0x7f080544;

  public static final int shape_ffffff_10 = 0x7f080545;

  public static final int shape_ffffff_10_top = 0x7f080546;

  public static final int shape_ffffff_11_w_7 = 0x7f080547;

  public static final int shape_ffffff_12 = 0x7f080548;

  public static final int shape_ffffff_14 = 0x7f080549;

  public static final int shape_ffffff_15 = 0x7f08054a;

  public static final int shape_ffffff_15_top = 0x7f08054b;

  public static final int shape_ffffff_18 = 0x7f08054c;

  public static final int shape_ffffff_18_top = 0x7f08054d;

  public static final int shape_ffffff_2 = 0x7f08054e;

  public static final int shape_ffffff_20 = 0x7f08054f;

  public static final int shape_ffffff_20_top = 0x7f080550;

  public static final int shape_ffffff_22_5 = 0x7f080551;

  public static final int shape_ffffff_26_stoke_ffb5c4 = 0x7f080552;

  public static final int shape_ffffff_30 = 0x7f080553;

  public static final int shape_ffffff_4 = 0x7f080554;

  public static final int shape_ffffff_5 = 0x7f080555;

  public static final int shape_ffffff_7 = 0x7f080556;

  public static final int shape_ffffff_7_bottom = 0x7f080557;

  public static final int shape_ffffff_7_top = 0x7f080558;

  public static final int shape_ffffff_8 = 0x7f080559;

  public static final int shape_ffffff_8_bottom = 0x7f08055a;

  public static final int shape_ffffff_8_top = 0x7f08055b;

  public static final int shape_ffffff_9 = 0x7f08055c;

  public static final int shape_ffffff_9_bottom_left = 0x7f08055d;

  public static final int shape_ffffff_9_bottom_right = 0x7f08055e;

  public static final int shape_ffffff_bottom_5 = 0x7f08055f;

  public static final int shape_ffffff_oval = 0x7f080560;

  public static final int shape_ffffff_top8 = 0x7f080561;

  /**
   * Entry 0x562 is 1378. Its decimal int is 2131230720 + 1378 = 2131232098.
   */
  public static final int shape_filter_selected = 0x7f080562;

  public static final int shape_float_gift = 0x7f080563;

  public static final int shape_free_chat = 0x7f080564;

  public static final int shape_game_egg_item_background = 0x7f080565;

  public static final int shape_game_prize_result = 0x7f080566;

  public static final int shape_game_week_item_background = 0x7f080567;

  public static final int shape_gift_tip = 0x7f080568;

  public static final int shape_girl_heart_level_tip_bg = 0x7f080569;

  public static final int shape_girl_heart_level_tip_button = 0x7f08056a;

  public static final int shape_girl_new_guide_dot = 0x7f08056b;

  public static final int shape_girl_plate = 0x7f08056c;

  public static final int shape_girl_task_tab_bg = 0x7f08056d;

  public static final int shape_girl_task_tab_menu = 0x7f08056e;

  public static final int shape_gq_hd_content_bg = 0x7f08056f;

  public static final int shape_gq_hd_top_count_bg = 0x7f080570;

  public static final int shape_gq_rank_self_8 = 0x7f080571;

  public static final int shape_gradient_86f7b2_4ae675_oval = 0x7f080572;

  public static final int shape_gradient_d3d3d3_b1b1b1_oval = 0x7f080573;

  public static final int shape_gradient_feddd8_ffffff_14 = 0x7f080574;

  public static final int shape_gray_button = 0x7f080575;

  public static final int shape_heart_level_item_border1 = 0x7f080576;

  public static final int shape_heart_level_item_border2 = 0x7f080577;

  public static final int shape_heart_level_tab_border = 0x7f080578;

  public static final int shape_heart_level_tab_selected = 0x7f080579;

  public static final int shape_heart_level_task_border_1 = 0x7f08057a;

  public static final int shape_heart_level_task_border_2 = 0x7f08057b;

  public static final int shape_heart_level_task_button = 0x7f08057c;

  public static final int shape_home_button = 0x7f08057d;

  public static final int shape_home_create_bg = 0x7f08057e;

  public static final int shape_home_create_bg_selected = 0x7f08057f;

  public static final int shape_icv_et_bg_focus = 0x7f080580;

  public static final int shape_icv_et_bg_normal = 0x7f080581;

  public static final int shape_input_more_info_submit = 0x7f080582;

  public static final int shape_live_chat_text_bg = 0x7f080583;

  public static final int shape_login_button_disable = 0x7f080584;

  public static final int shape_login_code_button = 0x7f080585;

  public static final int shape_message_border_left = 0x7f080586;

  public static final int shape_message_border_left2 = 0x7f080587;

  public static final int shape_message_border_left_boy = 0x7f080588;

  public static final int shape_message_border_left_vv_extra = 0x7f080589;

  public static final int shape_message_border_right = 0x7f08058a;

  public static final int shape_message_border_right2 = 0x7f08058b;

  public static final int shape_message_border_right_vv_extra = 0x7f08058c;

  public static final int shape_message_border_right_white = 0x7f08058d;

  public static final int shape_message_unread_dot = 0x7f08058e;

  public static final int shape_mining_zp_selected = 0x7f08058f;

  public static final int shape_noble_bag_gift = 0x7f080590;

  public static final int shape_noble_bag_gift_botton = 0x7f080591;

  public static final int shape_pendant_select = 0x7f080592;

  public static final int shape_pendant_selected = 0x7f080593;

  public static final int shape_primary_10 = 0x7f080594;

  public static final int shape_primary_24 = 0x7f080595;

  public static final int shape_primary_26 = 0x7f080596;

  public static final int shape_primary_30 = 0x7f080597;

  public static final int shape_primary_5 = 0x7f080598;

  public static final int shape_primary_oval = 0x7f080599;

  public static final int shape_prize_his_background = 0x7f08059a;

  public static final int shape_prize_his_item_background = 0x7f08059b;

  public static final int shape_progress_bg = 0x7f08059c;

  public static final int shape_progress_item = 0x7f08059d;

  public static final int shape_pwd_normal = 0x7f08059e;

  public static final int shape_pwd_select = 0x7f08059f;

  public static final int shape_record_bg = 0x7f0805a0;

  public static final int shape_red_envelope_create = 0x7f0805a1;

  public static final int shape_red_envelope_receiver_used = 0x7f0805a2;

  public static final int shape_red_envelope_recharge = 0x7f0805a3;

  public static final int shape_red_envelope_sender_used = 0x7f0805a4;

  public static final int shape_shadow_top_08000000 = 0x7f0805a5;

  public static final int shape_shadow_top_66000000 = 0x7f0805a6;

  public static final int shape_shadow_top_66000000_14 = 0x7f0805a7;

  public static final int shape_shop_4_line = 0x7f0805a8;

  public static final int shape_sign_reward_bg = 0x7f0805a9;

  public static final int shape_sign_reward_bg2 = 0x7f0805aa;

  public static final int shape_stroke_ff5475 = 0x7f0805ab;

  public static final int shape_super_fate_to_girl_button = 0x7f0805ac;

  public static final int shape_svip_484b57_bg = 0x7f0805ad;

  public static final int shape_system_dot = 0x7f0805ae;

  public static final int shape_t1v1_input_bg = 0x7f0805af;

  public static final int shape_t1v1_more_func_bg = 0x7f0805b0;

  public static final int shape_t1v1_recharge_btn = 0x7f0805b1;

  /**
   * For shape_tabk_bg with k from 1 to 4, the value is 0x7f0805b1 + k, so tab1 is 0x5b2 and tab4
   * is 0x5b5.
   */
  public static final int shape_tab1_bg = 0x7f0805b2;

  public static final int shape_tab2_bg = 0x7f0805b3;

  public static final int shape_tab3_bg = 0x7f0805b4;

  public static final int shape_tab4_bg = 0x7f0805b5;

  public static final int shape_tab_line = 0x7f0805b6;

  public static final int shape_task_title = 0x7f0805b7;

  public static final int shape_teens_margin = 0x7f0805b8;

  public static final int shape_tint_button_16 = 0x7f0805b9;

  public static final int shape_tp_cancel = 0x7f0805ba;

  public static final int shape_tp_confirm = 0x7f0805bb;

  public static final int shape_tp_edit_input = 0x7f0805bc;

  public static final int shape_tp_online_flag = 0x7f0805bd;

  public static final int shape_tp_seat_bg = 0x7f0805be;

  public static final int shape_tp_seat_blue_btn2_30 = 0x7f0805bf;

  public static final int shape_tp_seat_blue_btn_10 = 0x7f0805c0;

  public static final int shape_tp_seat_blue_btn_10_v2 = 0x7f0805c1;

  public static final int shape_tp_seat_blue_btn_30 = 0x7f0805c2;

  public static final int shape_tp_seat_blue_btn_30_no_border = 0x7f0805c3;

  public static final int shape_tp_seat_blue_btn_30_v2 = 0x7f0805c4;

  public static final int shape_tp_seat_blue_btn_30_v3_no_border = 0x7f0805c5;

  public static final int shape_tp_seat_border = 0x7f0805c6;

  public static final int shape_tp_seat_bottom = 0x7f0805c7;

  public static final int shape_tp_seat_flag = 0x7f0805c8;

  public static final int shape_tp_seat_gray = 0x7f0805c9;

  public static final int shape_transparent = 0x7f0805ca;

  public static final int shape_unread_oval = 0x7f0805cb;

  public static final int shape_user_auth_border = 0x7f0805cc;

  public static final int shape_user_jallalix_bg = 0x7f0805cd;

  public static final int shape_vg_scene_bg = 0x7f0805ce;

  public static final int shape_vip_343742_bg = 0x7f0805cf;

  public static final int shape_vip_user_botton = 0x7f0805d0;

  public static final int shape_voice_room_apply_ignore = 0x7f0805d1;

  public static final int shape_voice_room_apply_ok = 0x7f0805d2;

  public static final int shape_voice_room_float = 0x7f0805d3;

  public static final int shape_voice_room_pos_boy = 0x7f0805d4;

  public static final int shape_voice_room_pos_empty = 0x7f0805d5;

  public static final int shape_voice_room_pos_girl = 0x7f0805d6;

  public static final int shape_ye_ji_title = 0x7f0805d7;

  public static final int shape_zp_bg = 0x7f0805d8;

  public static final int shape_zp_float_info_bg = 0x7f0805d9;

  public static final int shape_zp_image_selected = 0x7f0805da;

  public static final int shape_zp_image_unselected = 0x7f0805db;

  /**
   * The four shape_zp_text_bg_ constants fill 0x5dc to 0x5df in the text order n, r, sr, ssr.
   */
  public static final int shape_zp_text_bg_n = 0x7f0805dc;

  public static final int shape_zp_text_bg_r = 0x7f0805dd;

  public static final int shape_zp_text_bg_sr = 0x7f0805de;

  public static final int shape_zp_text_bg_ssr = 0x7f0805df;

  public static final int shape_zp_tip_bg = 0x7f0805e0;

  public static final int share_invition_background = 0x7f0805e1;

  /**
   * Nine sign_ constants fill 0x5e2 to 0x5ea. sign_un_bg at 0x5e9 and sign_un_button at 0x5ea come
   * after the dialog and task entries because of text order.
   */
  public static final int sign_button = 0x7f0805e2;

  public static final int sign_dialog_day_reward_bg = 0x7f0805e3;

  public static final int sign_dialog_reward_bg = 0x7f0805e4;

  public static final int sign_dialog_un_reward_bg = 0x7f0805e5;

  public static final int sign_task_day_reward_bg = 0x7f0805e6;

  public static final int sign_task_reward_bg = 0x7f0805e7;

  public static final int sign_task_un_reward_bg = 0x7f0805e8;

  public static final int sign_un_bg = 0x7f0805e9;

  public static final int sign_un_button = 0x7f0805ea;

  public static final int sw_input_invitationcode_bg = 0x7f0805eb;

  public static final int sw_login_type_button = 0x7f0805ec;

  public static final int sw_shape_login_other = 0x7f0805ed;

  public static final int test_level_drawable = 0x7f0805ee;

  public static final int time_gift_pack_button = 0x7f0805ef;

  public static final int tooltip_frame_dark = 0x7f0805f0;

  public static final int tooltip_frame_light = 0x7f0805f1;

  public static final int tp_default_button = 0x7f0805f2;

  public static final int treasure_box_button = 0x7f0805f3;

  public static final int tv_receiver_send_button = 0x7f0805f4;

  /**
   * The u-prefixed run covers 133 constants from 0x5f5 to 0x679, because 0x679 - 0x5f5 + 1 = 0x85
   * = 133.
   */
  public static final int u1f004 = 0x7f0805f5;

  public static final int u1f12 = 0x7f0805f6;

  public static final int u1f30f = 0x7f0805f7;

  public static final int u1f319 = 0x7f0805f8;

  public static final int u1f332 = 0x7f0805f9;

  public static final int u1f339 = 0x7f0805fa;

  public static final int u1f33b = 0x7f0805fb;

  public static final int u1f349 = 0x7f0805fc;

  public static final int u1f356 = 0x7f0805fd;

  public static final int u1f35a = 0x7f0805fe;

  public static final int u1f366 = 0x7f0805ff;

  public static final int u1f36b = 0x7f080600;

  public static final int u1f377 = 0x7f080601;

  public static final int u1f37b = 0x7f080602;

  public static final int u1f381 = 0x7f080603;

  public static final int u1f382 = 0x7f080604;

  public static final int u1f384 = 0x7f080605;

  public static final int u1f389 = 0x7f080606;

  public static final int u1f393 = 0x7f080607;

  public static final int u1f3a4 = 0x7f080608;

  public static final int u1f3b2 = 0x7f080609;

  public static final int u1f3b5 = 0x7f08060a;

  public static final int u1f3c0 = 0x7f08060b;

  public static final int u1f3c2 = 0x7f08060c;

  public static final int u1f3e1 = 0x7f08060d;

  public static final int u1f434 = 0x7f08060e;

  public static final int u1f436 = 0x7f08060f;

  public static final int u1f437 = 0x7f080610;

  public static final int u1f44a = 0x7f080611;

  public static final int u1f44c = 0x7f080612;

  public static final int u1f44d = 0x7f080613;

  public static final int u1f44e = 0x7f080614;

  public static final int u1f44f = 0x7f080615;

  public static final int u1f451 = 0x7f080616;

  public static final int u1f46a = 0x7f080617;

  public static final int u1f46b = 0x7f080618;

  public static final int u1f47b = 0x7f080619;

  public static final int u1f47c = 0x7f08061a;

  public static final int u1f47d = 0x7f08061b;

  public static final int u1f47f = 0x7f08061c;

  public static final int u1f484 = 0x7f08061d;

  public static final int u1f48a = 0x7f08061e;

  public static final int u1f48b = 0x7f08061f;

  public static final int u1f48d = 0x7f080620;

  public static final int u1f494 = 0x7f080621;

  public static final int u1f4a1 = 0x7f080622;

  public static final int u1f4a2 = 0x7f080623;

  public static final int u1f4a3 = 0x7f080624;

  public static final int u1f4a4 = 0x7f080625;

  public static final int u1f4a9 = 0x7f080626;

  public static final int u1f4aa = 0x7f080627;

  public static final int u1f4b0 = 0x7f080628;

  public static final int u1f4da = 0x7f080629;

  public static final int u1f4de = 0x7f08062a;

  public static final int u1f4e2 = 0x7f08062b;

  public static final int u1f525 = 0x7f08062c;

  public static final int u1f52b = 0x7f08062d;

  public static final int u1f556 = 0x7f08062e;

  /**
   * The hex-looking suffixes in these names are not the values. u1f600 is 0x62f, u1f603 is 0x632,
   * and u1f605 follows at 0x633 even though no u1f604 field exists.
   */
  public static final int u1f600 = 0x7f08062f;

  public static final int u1f601 = 0x7f080630;

  public static final int u1f602 = 0x7f080631;

  public static final int u1f603 = 0x7f080632;

  public static final int u1f605 = 0x7f080633;

  public static final int u1f606 = 0x7f080634;

  public static final int u1f607 = 0x7f080635;

  public static final int u1f608 = 0x7f080636;

  public static final int u1f609 = 0x7f080637;

  public static final int u1f60a = 0x7f080638;

  public static final int u1f60b = 0x7f080639;

  public static final int u1f60c = 0x7f08063a;

  public static final int u1f60d = 0x7f08063b;

  public static final int u1f60e = 0x7f08063c;

  public static final int u1f60f = 0x7f08063d;

  public static final int u1f611 = 0x7f08063e;

  public static final int u1f612 = 0x7f08063f;

  public static final int u1f613 = 0x7f080640;

  public static final int u1f614 = 0x7f080641;

  public static final int u1f615 = 0x7f080642;

  public static final int u1f616 = 0x7f080643;

  public static final int u1f618 = 0x7f080644;

  public static final int u1f61a = 0x7f080645;

  public static final int u1f61c = 0x7f080646;

  public static final int u1f61d = 0x7f080647;

  public static final int u1f61e = 0x7f080648;

  public static final int u1f61f = 0x7f080649;

  public static final int u1f621 = 0x7f08064a;

  public static final int u1f622 = 0x7f08064b;

  public static final int u1f623 = 0x7f08064c;

  public static final int u1f624 = 0x7f08064d;

  public static final int u1f628 = 0x7f08064e;

  public static final int u1f629 = 0x7f08064f;

  public static final int u1f62a = 0x7f080650;

  public static final int u1f62b = 0x7f080651;

  public static final int u1f62c = 0x7f080652;

  public static final int u1f62d = 0x7f080653;

  public static final int u1f62e = 0x7f080654;

  public static final int u1f62f = 0x7f080655;

  public static final int u1f630 = 0x7f080656;

  public static final int u1f631 = 0x7f080657;

  public static final int u1f632 = 0x7f080658;

  public static final int u1f633 = 0x7f080659;

  public static final int u1f634 = 0x7f08065a;

  public static final int u1f635 = 0x7f08065b;

  public static final int u1f636 = 0x7f08065c;

  public static final int u1f637 = 0x7f08065d;

  public static final int u1f648 = 0x7f08065e;

  public static final int u1f649 = 0x7f08065f;

  public static final int u1f64a = 0x7f080660;

  public static final int u1f64f = 0x7f080661;

  public static final int u1f680 = 0x7f080662;

  public static final int u1f6ab = 0x7f080663;

  public static final int u1f6b2 = 0x7f080664;

  public static final int u1f6bf = 0x7f080665;

  public static final int u1f91d = 0x7f080666;

  /**
   * u23f0 at 0x667 comes after u1f91d at 0x666 because the names sort as text, with "1" before
   * "2".
   */
  public static final int u23f0 = 0x7f080667;

  public static final int u23f3 = 0x7f080668;

  public static final int u2600 = 0x7f080669;

  public static final int u2601 = 0x7f08066a;

  public static final int u2614 = 0x7f08066b;

  public static final int u2615 = 0x7f08066c;

  public static final int u261d = 0x7f08066d;

  public static final int u263a = 0x7f08066e;

  public static final int u26a1 = 0x7f08066f;

  public static final int u26bd = 0x7f080670;

  public static final int u26c4 = 0x7f080671;

  public static final int u26c5 = 0x7f080672;

  public static final int u270a = 0x7f080673;

  public static final int u270b = 0x7f080674;

  public static final int u270c = 0x7f080675;

  public static final int u270f = 0x7f080676;

  public static final int u2744 = 0x7f080677;

  public static final int u2764 = 0x7f080678;

  public static final int u2b50 = 0x7f080679;

  /**
   * Five universal_ constants fill 0x67a to 0x67e, entries 1658 to 1662.
   */
  public static final int universal_border_button_bg = 0x7f08067a;

  public static final int universal_button_bg = 0x7f08067b;

  public static final int universal_check_box_button = 0x7f08067c;

  public static final int universal_dialog_bg = 0x7f08067d;

  public static final int universal_edittext_bg_shape = 0x7f08067e;

  /**
   * user_base_item_backgroundk for k from 1 to 7 is 0x7f08067f + k, where the unnumbered name is
   * the base at 0x67f and background7 is 0x686.
   */
  public static final int user_base_item_background = 0x7f08067f;

  public static final int user_base_item_background1 = 0x7f080680;

  public static final int user_base_item_background2 = 0x7f080681;

  public static final int user_base_item_background3 = 0x7f080682;

  public static final int user_base_item_background4 = 0x7f080683;

  public static final int user_base_item_background5 = 0x7f080684;

  public static final int user_base_item_background6 = 0x7f080685;

  public static final int user_base_item_background7 = 0x7f080686;

  public static final int user_level_background = 0x7f080687;

  public static final int user_level_button = 0x7f080688;

  /**
   * Five user_signin_ constants fill 0x689 to 0x68d, entries 1673 to 1677.
   */
  public static final int user_signin_dcdcdc_16 = 0x7f080689;

  public static final int user_signin_fbccb2_5 = 0x7f08068a;

  public static final int user_signin_ff5475_13 = 0x7f08068b;

  public static final int user_signin_ff5475_16 = 0x7f08068c;

  public static final int user_signin_fff6f2_5 = 0x7f08068d;

  public static final int view_circular_head_background = 0x7f08068e;

  /**
   * Seven vip_ constants fill 0x68f to 0x695, entries 1679 to 1685.
   */
  public static final int vip_ali_pay_bg = 0x7f08068f;

  public static final int vip_package_background = 0x7f080690;

  public static final int vip_package_background_top = 0x7f080691;

  public static final int vip_package_un_background = 0x7f080692;

  public static final int vip_package_un_background_top = 0x7f080693;

  public static final int vip_un_pay_bg = 0x7f080694;

  public static final int vip_wechat_pay_bg = 0x7f080695;

  public static final int wallet_details_tab_ind = 0x7f080696;

  public static final int withdraw_bankcard_button_bg = 0x7f080697;

  public static final int withdraw_coins_bg_shape = 0x7f080698;

  public static final int withdraw_method_recommend_flag_bg = 0x7f080699;

  public static final int withdraw_sweet_beans_bg_shape = 0x7f08069a;

  public static final int withdraw_withdraw_bg_shape = 0x7f08069b;

  /**
   * Two x_ constants take 0x69c and 0x69d, the next to last values in the class.
   */
  public static final int x_333333_30_stroke = 0x7f08069c;

  public static final int x_fe5454_8 = 0x7f08069d;

  /**
   * The highest value, entry 0x69e (1694), with decimal int 2131232414. The count of fields is
   * 0x69e - 0x22 + 1 = 1661. The 16-bit entry field tops out at 65535, which leaves 63841 unused
   * entry indices above this one.
   */
  public static final int xiao_ai_xin_count_bg = 0x7f08069e;
}
