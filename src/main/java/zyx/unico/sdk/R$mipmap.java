/*
 * Holds one int constant per resource name, each a 32-bit Android resource ID of the standard form
 * 0xPPTTEEEE. Every field here shares the top bytes 0x7f0f, so only the low 16 bits, the entry
 * index, differ. Those indexes climb by one in declaration order from 0x0000 to 0x042e, giving
 * 1071 values in one unbroken run in which a field's position alone fixes its number. There are no
 * methods and no mutable state: callers read the fields directly. Neighbouring fields can also be
 * reached by adding small offsets, as the worked examples further down trace.
 */
package zyx.unico.sdk;

/**
 * Has only public static final int fields set from literals, so Java treats every one as a
 * constant variable. javac copies the number into each class that reads it, and the fields can
 * serve as switch case labels. A class compiled against these values keeps the old numbers if a
 * value here changes and that class is not rebuilt. The class is final, so it cannot be extended.
 * It declares no constructor, so Java supplies a default one, although there is no instance state
 * for it to set.
 */
public final class R$mipmap {
    /**
     * Index 0x0000 under the shared 0x7f0f prefix, so this is the lowest value in the class:
     * 0x7f0f0000 is 2131689472 in decimal. The top byte 0x7f is below 0x80, so every value here is
     * a positive int and sorts as expected in signed Java comparisons. None of the values is 0,
     * the number Android treats as no resource, so an unset int field can be told apart from any
     * ID in this list.
     */
    public static final int aaa = 0x7f0f0000;
    public static final int accost_icon = 0x7f0f0001;
    public static final int add_friend_red_tip = 0x7f0f0002;
    /**
     * The checked and unchecked forms are adjacent at 0x0003 and 0x0004, so unchecked = checked +
     * 1 here. That relation belongs to this pair, not to checked/unchecked names in general:
     * login_checked (0x022b) and login_uncheck (0x0232) are seven entries apart. Any code that
     * turns one state into the other by adding 1 has to be checked against the values of its own
     * pair.
     */
    public static final int alert_dialog_checkbox_checked = 0x7f0f0003;
    public static final int alert_dialog_checkbox_unchecked = 0x7f0f0004;
    public static final int anchor_task_icon = 0x7f0f0005;
    /**
     * anchor_task_left_icon and anchor_task_right_icon sit at 0x0006 and 0x0007, so the right form
     * is the left form plus one. arrow_left_white and arrow_right_white repeat that
     * left-then-right order at 0x000b and 0x000c. Declaration order alone produces this, because
     * each field takes the index after the one above it.
     */
    public static final int anchor_task_left_icon = 0x7f0f0006;
    public static final int anchor_task_right_icon = 0x7f0f0007;
    public static final int aperture_icon = 0x7f0f0008;
    public static final int app_background_tips_bg = 0x7f0f0009;
    public static final int app_background_tips_icon = 0x7f0f000a;
    public static final int arrow_left_white = 0x7f0f000b;
    public static final int arrow_right_white = 0x7f0f000c;
    public static final int auth_action = 0x7f0f000d;
    public static final int auth_example = 0x7f0f000e;
    public static final int avatar_tip_1 = 0x7f0f000f;
    public static final int avatar_tip_add = 0x7f0f0010;
    public static final int avatar_tip_content_play = 0x7f0f0011;
    /**
     * avatar_tip_cover_0 through avatar_tip_cover_3 hold 0x0012 to 0x0015, so cover_n equals
     * avatar_tip_cover_0 + n for n from 0 to 3. For n = 2, 0x7f0f0012 + 2 gives 0x7f0f0014, which
     * is avatar_tip_cover_2. The run stops there: n = 4 gives 0x0016, which is avatar_tip_disable.
     * An index taken from outside data therefore has to be bounded to 0..3 before it is added.
     */
    public static final int avatar_tip_cover_0 = 0x7f0f0012;
    public static final int avatar_tip_cover_1 = 0x7f0f0013;
    public static final int avatar_tip_cover_2 = 0x7f0f0014;
    public static final int avatar_tip_cover_3 = 0x7f0f0015;
    public static final int avatar_tip_disable = 0x7f0f0016;
    public static final int avatar_tip_left = 0x7f0f0017;
    public static final int avatar_tip_play = 0x7f0f0018;
    public static final int avatar_tip_right = 0x7f0f0019;
    /**
     * bad_example1 to bad_example3 occupy 0x001a to 0x001c, so bad_exampleN is bad_example1 + (N -
     * 1); for N = 3 that is 0x001a + 2 = 0x001c. good_example is not next to them. It sits at
     * 0x00ff, 229 entries after bad_example1, so the four cannot be walked as one block.
     */
    public static final int bad_example1 = 0x7f0f001a;
    public static final int bad_example2 = 0x7f0f001b;
    public static final int bad_example3 = 0x7f0f001c;
    public static final int banner_dou_icon = 0x7f0f001d;
    public static final int beauty_girl_bg = 0x7f0f001e;
    public static final int beauty_girl_jallalix = 0x7f0f001f;
    public static final int beauty_girl_jallalix_ic = 0x7f0f0020;
    public static final int beauty_girl_default = 0x7f0f0021;
    public static final int beauty_girl_video = 0x7f0f0022;
    public static final int beauty_girl_video_ic = 0x7f0f0023;
    public static final int best_firend_zp_submit = 0x7f0f0024;
    /**
     * best_friend_rank_1 to best_friend_rank_3 hold 0x0025 to 0x0027, which equals 0x7f0f0024 + N
     * for N = 1 to 3. The base 0x7f0f0024 is best_firend_zp_submit, spelled as it stands. N = 4
     * lands on best_friend_rank_notifier at 0x0028, so the numbered run has exactly three members.
     */
    public static final int best_friend_rank_1 = 0x7f0f0025;
    public static final int best_friend_rank_2 = 0x7f0f0026;
    public static final int best_friend_rank_3 = 0x7f0f0027;
    public static final int best_friend_rank_notifier = 0x7f0f0028;
    public static final int best_friend_rank_text1 = 0x7f0f0029;
    public static final int best_friend_rank_text2 = 0x7f0f002a;
    public static final int best_friend_rule_title = 0x7f0f002b;
    public static final int best_friend_zp_bg = 0x7f0f002c;
    public static final int best_friend_zp_selected = 0x7f0f002d;
    public static final int best_friend_zp_unselect = 0x7f0f002e;
    public static final int bg_exchange_sweet_beans = 0x7f0f002f;
    public static final int bg_voice_hold = 0x7f0f0030;
    public static final int boy_new_comer_task = 0x7f0f0031;
    public static final int boy_postition_icon = 0x7f0f0032;
    public static final int boy_task_get_next_day = 0x7f0f0033;
    public static final int boy_task_icon = 0x7f0f0034;
    public static final int boy_task_icon2 = 0x7f0f0035;
    public static final int boy_task_red_packet_bg = 0x7f0f0036;
    public static final int boy_task_red_packet_bg2 = 0x7f0f0037;
    public static final int boy_task_red_packet_open_bg = 0x7f0f0038;
    public static final int boy_task_red_packet_open_icon = 0x7f0f0039;
    public static final int boy_task_tips_background = 0x7f0f003a;
    public static final int boy_task_tips_dou_icon = 0x7f0f003b;
    public static final int boy_task_vip_background1 = 0x7f0f003c;
    public static final int boy_task_vip_background2 = 0x7f0f003d;
    public static final int bu_icon = 0x7f0f003e;
    public static final int buy_jallalix_bg = 0x7f0f003f;
    /**
     * buy_jallalix_title is 0x0040, followed by buy_jallalix_title1 and buy_jallalix_title2 at
     * 0x0041 and 0x0042. The unnumbered entry therefore acts as index 0, and titleN =
     * buy_jallalix_title + N for N = 1 or 2. N = 3 gives 0x0043, which is call_connect_icon.
     */
    public static final int buy_jallalix_title = 0x7f0f0040;
    public static final int buy_jallalix_title1 = 0x7f0f0041;
    public static final int buy_jallalix_title2 = 0x7f0f0042;
    public static final int call_connect_icon = 0x7f0f0043;
    public static final int call_hangup_icon = 0x7f0f0044;
    public static final int charge_tip_bg = 0x7f0f0045;
    public static final int charge_tip_button = 0x7f0f0046;
    public static final int chat_default_bg = 0x7f0f0047;
    public static final int chat_emj_icon = 0x7f0f0048;
    public static final int chat_image_message_placeholder = 0x7f0f0049;
    public static final int chat_up_new_icon = 0x7f0f004a;
    public static final int chat_xiaoaixin = 0x7f0f004b;
    /**
     * IDs follow declaration order, not name order. The jallalix_* block starts at 0x004c right
     * after chat_xiaoaixin and ends before check_normal at 0x0059, so sorting the names
     * alphabetically does not reproduce the numeric order. Its thirteen entries run 0x004c to
     * 0x0058 without a break: 0x004c + 12 = 0x0058.
     */
    public static final int jallalix_add_file_icon = 0x7f0f004c;
    public static final int jallalix_add_new_icon = 0x7f0f004d;
    public static final int jallalix_add_tips_icon = 0x7f0f004e;
    public static final int jallalix_checked = 0x7f0f004f;
    public static final int jallalix_normal = 0x7f0f0050;
    public static final int jallalix_video_pay_icon = 0x7f0f0051;
    public static final int jallalix_voice_close = 0x7f0f0052;
    public static final int jallalix_voice_content_icon = 0x7f0f0053;
    public static final int jallalix_voice_ok = 0x7f0f0054;
    public static final int jallalix_voice_re = 0x7f0f0055;
    public static final int jallalix_voice_run = 0x7f0f0056;
    public static final int jallalix_voice_start_icon = 0x7f0f0057;
    public static final int jallalix_voice_stop_icon = 0x7f0f0058;
    /**
     * check_normal (0x0059) comes before check_selected (0x005a), so selected = normal + 1.
     * universal_checkbox_checked (0x03c0) and universal_checkbox_normal (0x03c1) reverse that
     * order. For that pair normal = checked + 1, the opposite sign.
     */
    public static final int check_normal = 0x7f0f0059;
    public static final int check_selected = 0x7f0f005a;
    public static final int clip_home_live_banner = 0x7f0f005b;
    public static final int close_msg_tip = 0x7f0f005c;
    public static final int content_state_del = 0x7f0f005d;
    public static final int coupons_tag_msg_icon = 0x7f0f005e;
    public static final int cp_gift_bg = 0x7f0f005f;
    public static final int cp_go_detail_bg = 0x7f0f0060;
    /**
     * cp_head_bg1 and cp_head_bg2 are adjacent at 0x0061 and 0x0062, so bg2 = bg1 + 1. The
     * two-member run is bounded by cp_go_detail_bg at 0x0060 below and cp_jj_bg at 0x0063 above.
     */
    public static final int cp_head_bg1 = 0x7f0f0061;
    public static final int cp_head_bg2 = 0x7f0f0062;
    public static final int cp_jj_bg = 0x7f0f0063;
    public static final int cp_jjlw_bg = 0x7f0f0064;
    public static final int cp_jjxy_bg = 0x7f0f0065;
    public static final int cp_letter = 0x7f0f0066;
    /**
     * cp_level1_icon to cp_level5_icon hold 0x0067 to 0x006b, which is 0x7f0f0066 + N for N = 1 to
     * 5. 0x7f0f0066 is cp_letter. N = 6 would give 0x006c, cp_pao_ation_bg, so the run has five
     * members. For example, level 3 is 0x0066 + 3 = 0x0069.
     */
    public static final int cp_level1_icon = 0x7f0f0067;
    public static final int cp_level2_icon = 0x7f0f0068;
    public static final int cp_level3_icon = 0x7f0f0069;
    public static final int cp_level4_icon = 0x7f0f006a;
    public static final int cp_level5_icon = 0x7f0f006b;
    public static final int cp_pao_ation_bg = 0x7f0f006c;
    public static final int cp_pao_bg = 0x7f0f006d;
    public static final int cp_refresh_icon = 0x7f0f006e;
    public static final int cp_status_ok_icon = 0x7f0f006f;
    public static final int cp_status_wait_icon = 0x7f0f0070;
    public static final int cp_twoway_icon = 0x7f0f0071;
    public static final int cp_xy_bg = 0x7f0f0072;
    public static final int cp_xy_gift_bg = 0x7f0f0073;
    public static final int cp_xy_title_bg = 0x7f0f0074;
    /**
     * The cpi_lv* run starts at 2, not 1: cpi_lvN = cpi_lv2 + (N - 2) for N = 2 to 6, so cpi_lv6
     * is 0x0075 + 4 = 0x0079. N = 1 would give 0x0074, which is cp_xy_title_bg, and N = 7 gives
     * 0x007a, day_item_background_icon. For the same N, cpi_lvN is 13 entries above cp_levelN; for
     * example, 0x0068 + 13 = 0x0075.
     */
    public static final int cpi_lv2 = 0x7f0f0075;
    public static final int cpi_lv3 = 0x7f0f0076;
    public static final int cpi_lv4 = 0x7f0f0077;
    public static final int cpi_lv5 = 0x7f0f0078;
    public static final int cpi_lv6 = 0x7f0f0079;
    public static final int day_item_background_icon = 0x7f0f007a;
    /**
     * day_top_1 to day_top_3 hold 0x007b to 0x007d, so day_top_N = 0x7f0f007a + N. The base
     * 0x7f0f007a is day_item_background_icon. N = 4 gives 0x007e, def_admission_icon.
     */
    public static final int day_top_1 = 0x7f0f007b;
    public static final int day_top_2 = 0x7f0f007c;
    public static final int day_top_3 = 0x7f0f007d;
    public static final int def_admission_icon = 0x7f0f007e;
    public static final int def_bubble_icon = 0x7f0f007f;
    public static final int default_chat_bg = 0x7f0f0080;
    public static final int default_top_icon = 0x7f0f0081;
    public static final int dialog_glamour_start_close = 0x7f0f0082;
    public static final int double11_red_packet_open_bg = 0x7f0f0083;
    public static final int double11_red_packet_open_bg2 = 0x7f0f0084;
    public static final int double_hd_names_bg = 0x7f0f0085;
    public static final int renlevel_def_icon = 0x7f0f0086;
    public static final int renlevel_icon = 0x7f0f0087;
    public static final int renlevel_loadpic_icon = 0x7f0f0088;
    public static final int renlevel_pic_icon = 0x7f0f0089;
    public static final int renlevel_random_icon = 0x7f0f008a;
    public static final int renlevel_text_icon = 0x7f0f008b;
    public static final int renlevel_throw_icon = 0x7f0f008c;
    public static final int renlevel_top_bg = 0x7f0f008d;
    /**
     * The renlevel un* variants sort after all the plain icons. For example,
     * renlevel_pic_icon is 0x0089 and renlevel_unpic_icon is 0x008e. A plain icon and its
     * un* form are never neighbours.
     */
    public static final int renlevel_unpic_icon = 0x7f0f008e;
    public static final int renlevel_untext_icon = 0x7f0f008f;
    public static final int renlevel_untop_bg = 0x7f0f0090;
    /**
     * renlevel_unvoice_icon (0x0091) sits directly before renlevel_voice_icon (0x0092), so for
     * this pair the un* form is the plain form minus one. renlevel_untext_icon (0x008f) and
     * renlevel_text_icon (0x008b) are four entries apart. Each un* entry therefore needs its own
     * pairing rather than one shared offset.
     */
    public static final int renlevel_unvoice_icon = 0x7f0f0091;
    public static final int renlevel_voice_icon = 0x7f0f0092;
    public static final int renlevel_voice_play = 0x7f0f0093;
    public static final int renlevel_voice_record_icon = 0x7f0f0094;
    public static final int renlevel_voice_stop = 0x7f0f0095;
    public static final int dynamic_parised_icon = 0x7f0f0096;
    public static final int egg_background = 0x7f0f0097;
    public static final int egg_button1_icon = 0x7f0f0098;
    public static final int egg_button2_icon = 0x7f0f0099;
    public static final int egg_button3_icon = 0x7f0f009a;
    public static final int egg_icon = 0x7f0f009b;
    public static final int egg_more_icon = 0x7f0f009c;
    public static final int egg_title_icon = 0x7f0f009d;
    public static final int emotion_clear_icon = 0x7f0f009e;
    /**
     * emotion_clear_un_icon directly follows emotion_clear_icon, 0x009e then 0x009f, so the un
     * form is the plain form plus one.
     */
    public static final int emotion_clear_un_icon = 0x7f0f009f;
    public static final int empty_bottle_icon = 0x7f0f00a0;
    public static final int empty_hd_icon = 0x7f0f00a1;
    public static final int explore_top_video_match_icon = 0x7f0f00a2;
    public static final int explore_top_visitor_icon = 0x7f0f00a3;
    public static final int exposure_default_icon = 0x7f0f00a4;
    public static final int exposure_tj_icon = 0x7f0f00a5;
    public static final int face_pic_icon = 0x7f0f00a6;
    public static final int face_type_iconv2 = 0x7f0f00a7;
    public static final int face_video_iconv2 = 0x7f0f00a8;
    public static final int family_voice_left_icon = 0x7f0f00a9;
    public static final int fate_bell_bg = 0x7f0f00aa;
    public static final int fate_bell_chat_icon = 0x7f0f00ab;
    public static final int fate_bell_heart_icon = 0x7f0f00ac;
    public static final int first_recharge_discount_close_button = 0x7f0f00ad;
    public static final int first_recharge_discount_hint_bg = 0x7f0f00ae;
    public static final int first_recharge_discount_received_flag = 0x7f0f00af;
    public static final int first_recharge_star = 0x7f0f00b0;
    public static final int fraud_tips_icon = 0x7f0f00b1;
    /**
     * free_jallalix_cd_time opens the free_jallalix_* run at 0x00b2. The run ends at
     * free_jallalix_uncheck, 0x00b7, so it has six entries.
     */
    public static final int free_jallalix_cd_time = 0x7f0f00b2;
    /**
     * free_jallalix_checked is 0x00b3 and free_jallalix_uncheck is 0x00b7, with the icon and state
     * entries between them.
     */
    public static final int free_jallalix_checked = 0x7f0f00b3;
    public static final int free_jallalix_icon2 = 0x7f0f00b4;
    public static final int free_jallalix_state0 = 0x7f0f00b5;
    /**
     * No free_jallalix_state1 exists, so state2 directly follows state0 (0x00b5, then 0x00b6).
     * Computing state0 + n for n = 2 would instead give free_jallalix_uncheck at 0x00b7.
     */
    public static final int free_jallalix_state2 = 0x7f0f00b6;
    public static final int free_jallalix_uncheck = 0x7f0f00b7;
    public static final int g_arrow = 0x7f0f00b8;
    public static final int game_background = 0x7f0f00b9;
    public static final int game_center_tip_bg_egg = 0x7f0f00ba;
    public static final int game_center_tip_bg_wk = 0x7f0f00bb;
    public static final int game_center_tip_bg_zp = 0x7f0f00bc;
    /**
     * game_center_unused (0x00bd) is followed by game_center_use1 to game_center_use3 (0x00be to
     * 0x00c0). useN therefore equals game_center_unused + N for N = 1 to 3. N = 4 gives 0x00c1,
     * which is game_close_icon.
     */
    public static final int game_center_unused = 0x7f0f00bd;
    public static final int game_center_use1 = 0x7f0f00be;
    public static final int game_center_use2 = 0x7f0f00bf;
    public static final int game_center_use3 = 0x7f0f00c0;
    public static final int game_close_icon = 0x7f0f00c1;
    public static final int game_dialog_background = 0x7f0f00c2;
    public static final int game_egg_tip_icon = 0x7f0f00c3;
    public static final int game_icon = 0x7f0f00c4;
    public static final int game_mining_add = 0x7f0f00c5;
    public static final int game_mining_item_bg = 0x7f0f00c6;
    public static final int game_mining_lucky = 0x7f0f00c7;
    public static final int game_mining_lucky_bg = 0x7f0f00c8;
    /**
     * game_mining_tip1 to game_mining_tip4 hold 0x00c9 to 0x00cc, which is 0x7f0f00c8 + N. The
     * base 0x7f0f00c8 is game_mining_lucky_bg, so N = 0 gives that field and not a tip. N = 5
     * gives game_number_icon at 0x00cd.
     */
    public static final int game_mining_tip1 = 0x7f0f00c9;
    public static final int game_mining_tip2 = 0x7f0f00ca;
    public static final int game_mining_tip3 = 0x7f0f00cb;
    public static final int game_mining_tip4 = 0x7f0f00cc;
    public static final int game_number_icon = 0x7f0f00cd;
    public static final int game_result_bg = 0x7f0f00ce;
    public static final int game_title_icon = 0x7f0f00cf;
    public static final int game_top_background = 0x7f0f00d0;
    public static final int game_under_game_icon = 0x7f0f00d1;
    public static final int game_while_left_icon = 0x7f0f00d2;
    public static final int game_while_more_icon = 0x7f0f00d3;
    /**
     * game_zp_button1 to game_zp_button3 hold 0x00d4 to 0x00d6. They sit exactly 60 entries above
     * egg_button1_icon to egg_button3_icon (0x0098 to 0x009a): 0x0098 + 60 = 0x00d4. So either set
     * maps to the other by adding or subtracting 60. Past the third button, N = 4 gives
     * game_zp_more here and egg_icon in the egg run.
     */
    public static final int game_zp_button1 = 0x7f0f00d4;
    public static final int game_zp_button2 = 0x7f0f00d5;
    public static final int game_zp_button3 = 0x7f0f00d6;
    public static final int game_zp_more = 0x7f0f00d7;
    public static final int game_zp_rank = 0x7f0f00d8;
    public static final int game_zp_tip_icon = 0x7f0f00d9;
    public static final int game_zp_title = 0x7f0f00da;
    /**
     * gender_female_17 (0x00db) precedes gender_male_17 (0x00dc), and t1v1_gender_female and
     * t1v1_gender_male follow the same order at 0x0355 and 0x0356. The boy/girl pairs put boy
     * first, for example img_home_item_boy and img_home_item_girl at 0x01b4 and 0x01b5. In these
     * pairs the female/male name that comes first alphabetically also takes the lower number.
     */
    public static final int gender_female_17 = 0x7f0f00db;
    public static final int gender_male_17 = 0x7f0f00dc;
    public static final int gift_back_right = 0x7f0f00dd;
    public static final int gift_hz = 0x7f0f00de;
    public static final int gift_setting_close_icon = 0x7f0f00df;
    public static final int gift_setting_open_icon = 0x7f0f00e0;
    public static final int gift_wall_bg2 = 0x7f0f00e1;
    public static final int gift_wall_def_icon = 0x7f0f00e2;
    public static final int gift_wall_line_left_icon = 0x7f0f00e3;
    public static final int gift_wall_line_right_icon = 0x7f0f00e4;
    public static final int gift_wall_main_icon = 0x7f0f00e5;
    public static final int girl_group_send_disable = 0x7f0f00e6;
    public static final int girl_group_send_enable = 0x7f0f00e7;
    public static final int girl_heart_level_lv_tip = 0x7f0f00e8;
    public static final int girl_heart_level_tip_icon = 0x7f0f00e9;
    /**
     * girl_new_guide_box_locked, girl_new_guide_box_normal and girl_new_guide_box_opened are
     * consecutive at 0x00ea, 0x00eb and 0x00ec. The three can be indexed as 0x7f0f00ea + k for k =
     * 0 to 2. k = 3 gives girl_new_guide_close at 0x00ed.
     */
    public static final int girl_new_guide_box_locked = 0x7f0f00ea;
    public static final int girl_new_guide_box_normal = 0x7f0f00eb;
    public static final int girl_new_guide_box_opened = 0x7f0f00ec;
    public static final int girl_new_guide_close = 0x7f0f00ed;
    public static final int girl_new_guide_enter = 0x7f0f00ee;
    public static final int girl_new_guide_title2 = 0x7f0f00ef;
    public static final int girl_qt = 0x7f0f00f0;
    public static final int girl_task_top_bg = 0x7f0f00f1;
    public static final int girl_vip_buy_bg = 0x7f0f00f2;
    public static final int girl_vip_right_icon = 0x7f0f00f3;
    public static final int girl_vip_time_bg = 0x7f0f00f4;
    public static final int girl_vip_top_bg = 0x7f0f00f5;
    public static final int glamour_star_bg = 0x7f0f00f6;
    public static final int glamour_star_close = 0x7f0f00f7;
    public static final int glamour_star_get_bg = 0x7f0f00f8;
    public static final int glamour_star_get_bg2 = 0x7f0f00f9;
    public static final int glamour_star_newuser_icon = 0x7f0f00fa;
    public static final int glamour_star_tab_bg = 0x7f0f00fb;
    public static final int glamour_star_tab_item_bg = 0x7f0f00fc;
    public static final int glamour_star_task_receive_icon = 0x7f0f00fd;
    public static final int glamour_start_item_bg = 0x7f0f00fe;
    public static final int good_example = 0x7f0f00ff;
    public static final int guoqing_cp_dou_icon = 0x7f0f0100;
    public static final int guoqing_cp_tab_icon = 0x7f0f0101;
    public static final int guoqing_cp_untab_icon = 0x7f0f0102;
    public static final int guoqing_reward_close_icon = 0x7f0f0103;
    public static final int guoqing_reward_tab_icon = 0x7f0f0104;
    public static final int guoqing_reward_title_icon = 0x7f0f0105;
    public static final int guoqing_reward_untab_icon = 0x7f0f0106;
    public static final int hd_gq_detail_boy_tab = 0x7f0f0107;
    public static final int hd_gq_girl_rank_tip = 0x7f0f0108;
    public static final int hd_gq_to_cplist = 0x7f0f0109;
    public static final int hd_gq_top_boy_border = 0x7f0f010a;
    public static final int hd_gq_top_girl_border = 0x7f0f010b;
    public static final int hd_gq_top_image = 0x7f0f010c;
    public static final int hd_gq_top_user_bg = 0x7f0f010d;
    public static final int hd_guoqing_boy_user_bg = 0x7f0f010e;
    public static final int hd_guoqing_boy_user_name_bg = 0x7f0f010f;
    public static final int hd_guoqing_girl_user_bg = 0x7f0f0110;
    public static final int hd_guoqing_line_3 = 0x7f0f0111;
    public static final int hd_guoqing_rule_title_icon = 0x7f0f0112;
    /**
     * hd_guoqing_status1 to hd_guoqing_status3 hold 0x0113 to 0x0115, so statusN = 0x7f0f0112 + N,
     * and 0x7f0f0112 is hd_guoqing_rule_title_icon. N = 4 gives heart_bg2 at 0x0116.
     */
    public static final int hd_guoqing_status1 = 0x7f0f0113;
    public static final int hd_guoqing_status2 = 0x7f0f0114;
    public static final int hd_guoqing_status3 = 0x7f0f0115;
    public static final int heart_bg2 = 0x7f0f0116;
    public static final int heart_level_top_info_bg = 0x7f0f0117;
    public static final int heart_line2 = 0x7f0f0118;
    public static final int heart_shape2 = 0x7f0f0119;
    public static final int home_jallalix_icon_2 = 0x7f0f011a;
    public static final int home_chatuped_icon_2 = 0x7f0f011b;
    public static final int home_go_rechage_icon = 0x7f0f011c;
    public static final int home_group_count = 0x7f0f011d;
    public static final int home_letter_icon_2 = 0x7f0f011e;
    public static final int home_price_bg_icon = 0x7f0f011f;
    public static final int home_rank = 0x7f0f0120;
    public static final int home_ranking_bg = 0x7f0f0121;
    public static final int home_recommend_close = 0x7f0f0122;
    /**
     * The home_tab_* entries run in selected/unselect order from 0x0123. For chat, cp, discover,
     * dynamic and party the unselect form is the selected form plus one; for example, chat is
     * 0x0123 and then 0x0124.
     */
    public static final int home_tab_chat_selected = 0x7f0f0123;
    public static final int home_tab_chat_unselect = 0x7f0f0124;
    public static final int home_tab_cp_selected = 0x7f0f0125;
    public static final int home_tab_cp_unselect = 0x7f0f0126;
    public static final int home_tab_discover_selected = 0x7f0f0127;
    public static final int home_tab_discover_unselect = 0x7f0f0128;
    public static final int home_tab_dynamic_selected = 0x7f0f0129;
    public static final int home_tab_dynamic_unselect = 0x7f0f012a;
    public static final int home_tab_party_selected = 0x7f0f012b;
    public static final int home_tab_party_unselect = 0x7f0f012c;
    public static final int home_tab_profile_selected = 0x7f0f012d;
    /**
     * A *_selected_tp entry sits between profile's selected and unselect forms, so for profile
     * unselect = selected + 2: 0x012d + 2 = 0x012f. social follows the same pattern at 0x0130,
     * 0x0131 and 0x0132. A single "+1" rule across all home_tab pairs would land on the _tp entry
     * for these two.
     */
    public static final int home_tab_profile_selected_tp = 0x7f0f012e;
    public static final int home_tab_profile_unselect = 0x7f0f012f;
    public static final int home_tab_social_selected = 0x7f0f0130;
    public static final int home_tab_social_selected_tp = 0x7f0f0131;
    public static final int home_tab_social_unselect = 0x7f0f0132;
    public static final int home_video_icon = 0x7f0f0133;
    public static final int hy_gift_bg = 0x7f0f0134;
    public static final int hy_gift_button = 0x7f0f0135;
    public static final int hy_gift_close_icon = 0x7f0f0136;
    public static final int hy_gift_time_bg = 0x7f0f0137;
    public static final int hy_gift_tips_icon = 0x7f0f0138;
    public static final int hy_gift_window_bg = 0x7f0f0139;
    public static final int hy_gift_window_close_icon = 0x7f0f013a;
    public static final int hy_gift_window_time_bg = 0x7f0f013b;
    public static final int ic_launcher = 0x7f0f013c;
    public static final int icon_add_gray = 0x7f0f013d;
    public static final int icon_album_add = 0x7f0f013e;
    public static final int icon_album_del = 0x7f0f013f;
    public static final int icon_album_normal = 0x7f0f0140;
    public static final int icon_alipay = 0x7f0f0141;
    /**
     * The four icon_audio_* entries run fail_left, fail_right, normal_left, normal_right at 0x0142
     * to 0x0145, so normal_left = fail_left + 2. The icon_video_* set further down has an extra
     * icon_video_normal in the middle, which shifts that offset to 3.
     */
    public static final int icon_audio_fail_left = 0x7f0f0142;
    public static final int icon_audio_fail_right = 0x7f0f0143;
    public static final int icon_audio_normal_left = 0x7f0f0144;
    public static final int icon_audio_normal_right = 0x7f0f0145;
    public static final int icon_back_black = 0x7f0f0146;
    public static final int icon_bank_card = 0x7f0f0147;
    /**
     * icon_boy is 0x0148 and icon_girl is 0x0158, exactly 16 entries apart. This is unlike the
     * adjacent boy/girl pairs such as sex_boy_icon and sex_girl_new_icon at 0x02ff and 0x0300.
     */
    public static final int icon_boy = 0x7f0f0148;
    public static final int icon_chat_gift_right2 = 0x7f0f0149;
    public static final int icon_chat_gift_right3 = 0x7f0f014a;
    public static final int icon_jallalix_add = 0x7f0f014b;
    public static final int icon_jallalix_img = 0x7f0f014c;
    public static final int icon_jallalix_video = 0x7f0f014d;
    public static final int icon_close_small = 0x7f0f014e;
    public static final int icon_cover_video = 0x7f0f014f;
    public static final int icon_doudou = 0x7f0f0150;
    public static final int icon_dynamic_camera = 0x7f0f0151;
    public static final int icon_dynamic_choice = 0x7f0f0152;
    public static final int icon_dynamic_publish = 0x7f0f0153;
    public static final int icon_first_recharge_discount_dialog_close = 0x7f0f0154;
    public static final int icon_first_recharge_discout_close = 0x7f0f0155;
    public static final int icon_fist_recharge_discount_button2 = 0x7f0f0156;
    public static final int icon_gift_send = 0x7f0f0157;
    public static final int icon_girl = 0x7f0f0158;
    public static final int icon_keyborad = 0x7f0f0159;
    public static final int icon_message_send_failed = 0x7f0f015a;
    public static final int icon_message_sending = 0x7f0f015b;
    public static final int icon_mic = 0x7f0f015c;
    public static final int icon_mine_beauty_v2 = 0x7f0f015d;
    public static final int icon_mine_certification_v2 = 0x7f0f015e;
    public static final int icon_mine_fenvalia_v2 = 0x7f0f015f;
    public static final int icon_mine_heart_level_v2 = 0x7f0f0160;
    public static final int icon_mine_help_v2 = 0x7f0f0161;
    public static final int icon_mine_invite_v2 = 0x7f0f0162;
    public static final int icon_mine_level_v2 = 0x7f0f0163;
    public static final int icon_mine_new_user_v2 = 0x7f0f0164;
    public static final int icon_mine_personalization_v2 = 0x7f0f0165;
    public static final int icon_mine_prop_v2 = 0x7f0f0166;
    public static final int icon_mine_score_v2 = 0x7f0f0167;
    public static final int icon_mine_setting_v2 = 0x7f0f0168;
    public static final int icon_mine_task = 0x7f0f0169;
    public static final int icon_mine_video_price_v2 = 0x7f0f016a;
    public static final int icon_mine_wallet_v2 = 0x7f0f016b;
    public static final int icon_notification_lock = 0x7f0f016c;
    /**
     * icon_packet_leve1 to icon_packet_leve4, spelled as they stand, hold 0x016d to 0x0170, so
     * leveN = 0x7f0f016c + N. N = 5 gives icon_pause at 0x0171, so the run has four members.
     */
    public static final int icon_packet_leve1 = 0x7f0f016d;
    public static final int icon_packet_leve2 = 0x7f0f016e;
    public static final int icon_packet_leve3 = 0x7f0f016f;
    public static final int icon_packet_leve4 = 0x7f0f0170;
    public static final int icon_pause = 0x7f0f0171;
    /**
     * icon_pic_checked and icon_pic_uncheck are adjacent at 0x0172 and 0x0173, so uncheck =
     * checked + 1. The same offset holds for pay_select_icon and pay_unselect_icon at 0x029f and
     * 0x02a0.
     */
    public static final int icon_pic_checked = 0x7f0f0172;
    public static final int icon_pic_uncheck = 0x7f0f0173;
    public static final int icon_play = 0x7f0f0174;
    public static final int icon_profile_back = 0x7f0f0175;
    public static final int icon_profile_more = 0x7f0f0176;
    public static final int icon_score_heart = 0x7f0f0177;
    public static final int icon_send_gift_top_newarrow = 0x7f0f0178;
    public static final int icon_send_gift_top_newarrow2 = 0x7f0f0179;
    public static final int icon_setting_account = 0x7f0f017a;
    public static final int icon_setting_blacklist = 0x7f0f017b;
    public static final int icon_setting_clear = 0x7f0f017c;
    public static final int icon_setting_download = 0x7f0f017d;
    public static final int icon_setting_fangsaorao = 0x7f0f017e;
    public static final int icon_setting_permission = 0x7f0f017f;
    public static final int icon_setting_teens = 0x7f0f0180;
    public static final int icon_setting_user_xieyi = 0x7f0f0181;
    public static final int icon_sh = 0x7f0f0182;
    public static final int icon_status_online = 0x7f0f0183;
    public static final int icon_take_photo = 0x7f0f0184;
    public static final int icon_tiandou = 0x7f0f0185;
    public static final int icon_tv = 0x7f0f0186;
    /**
     * icon_video_fail_left (0x0187) and icon_video_normal_left (0x018a) are three apart, because
     * fail_right (0x0188) and the unsided icon_video_normal (0x0189) come between them. Measured
     * from the audio set, fail_left shifts by 0x45 (0x0142 to 0x0187) but normal_left shifts by
     * 0x46 (0x0144 to 0x018a). So no single offset maps the whole audio set onto the video set.
     */
    public static final int icon_video_fail_left = 0x7f0f0187;
    public static final int icon_video_fail_right = 0x7f0f0188;
    public static final int icon_video_normal = 0x7f0f0189;
    public static final int icon_video_normal_left = 0x7f0f018a;
    public static final int icon_video_normal_right = 0x7f0f018b;
    public static final int icon_video_play_small = 0x7f0f018c;
    public static final int icon_video_price = 0x7f0f018d;
    public static final int icon_voice = 0x7f0f018e;
    /**
     * icon_voice_cancel_grey and icon_voice_cancel_white are adjacent at 0x018f and 0x0190. The
     * white form is the grey form plus one.
     */
    public static final int icon_voice_cancel_grey = 0x7f0f018f;
    public static final int icon_voice_cancel_white = 0x7f0f0190;
    public static final int icon_voice_gray = 0x7f0f0191;
    public static final int icon_voice_normal = 0x7f0f0192;
    public static final int icon_voice_pressed = 0x7f0f0193;
    public static final int icon_voice_sign_change = 0x7f0f0194;
    public static final int icon_voice_sign_finish = 0x7f0f0195;
    public static final int icon_voice_sign_rerecord = 0x7f0f0196;
    public static final int icon_volume_tringle = 0x7f0f0197;
    public static final int icon_vvcall_normal = 0x7f0f0198;
    public static final int icon_wxpay = 0x7f0f0199;
    public static final int img_arrow_right_white = 0x7f0f019a;
    public static final int img_back_black = 0x7f0f019b;
    public static final int img_back_black_app = 0x7f0f019c;
    public static final int img_bind_phone_bg = 0x7f0f019d;
    public static final int img_chat_icon_more = 0x7f0f019e;
    public static final int img_chat_icon_more_black = 0x7f0f019f;
    public static final int img_contact_us_v2 = 0x7f0f01a0;
    public static final int img_dynamic_comment = 0x7f0f01a1;
    public static final int img_dynamic_comment_emoj = 0x7f0f01a2;
    public static final int img_dynamic_comment_keyword = 0x7f0f01a3;
    public static final int img_dynamic_like_small = 0x7f0f01a4;
    public static final int img_dynamic_liked = 0x7f0f01a5;
    public static final int img_dynamic_more = 0x7f0f01a6;
    public static final int img_dynamic_play = 0x7f0f01a7;
    public static final int img_dynamic_unlike = 0x7f0f01a8;
    public static final int img_empty_0 = 0x7f0f01a9;
    public static final int img_empty_1_background = 0x7f0f01aa;
    public static final int img_empty_2 = 0x7f0f01ab;
    public static final int img_empty_4 = 0x7f0f01ac;
    public static final int img_empty_55 = 0x7f0f01ad;
    public static final int img_empty_black_list = 0x7f0f01ae;
    public static final int img_empty_call = 0x7f0f01af;
    public static final int img_empty_dynamic = 0x7f0f01b0;
    public static final int img_empty_hd = 0x7f0f01b1;
    public static final int img_empty_search = 0x7f0f01b2;
    public static final int img_empty_dratenix = 0x7f0f01b3;
    public static final int img_home_item_boy = 0x7f0f01b4;
    public static final int img_home_item_girl = 0x7f0f01b5;
    public static final int img_home_search = 0x7f0f01b6;
    public static final int img_ic_back_white = 0x7f0f01b7;
    public static final int img_icon_back_white = 0x7f0f01b8;
    public static final int img_icon_clear_finish = 0x7f0f01b9;
    public static final int img_icon_clear_load = 0x7f0f01ba;
    /**
     * The img_loading_* frames run from 00000 to 00037, 38 frames at 0x01bb to 0x01e0, so frame n
     * is img_loading_00000 + n for n in 0..37. For n = 10, 0x01bb + 10 = 0x01c5, which is
     * img_loading_00010. In decimal, frame 0 is 2131689915. An index of 38 does not stop at the
     * end of the run: it lands on img_loading_white_00000.
     */
    public static final int img_loading_00000 = 0x7f0f01bb;
    public static final int img_loading_00001 = 0x7f0f01bc;
    public static final int img_loading_00002 = 0x7f0f01bd;
    public static final int img_loading_00003 = 0x7f0f01be;
    public static final int img_loading_00004 = 0x7f0f01bf;
    public static final int img_loading_00005 = 0x7f0f01c0;
    public static final int img_loading_00006 = 0x7f0f01c1;
    public static final int img_loading_00007 = 0x7f0f01c2;
    public static final int img_loading_00008 = 0x7f0f01c3;
    public static final int img_loading_00009 = 0x7f0f01c4;
    public static final int img_loading_00010 = 0x7f0f01c5;
    public static final int img_loading_00011 = 0x7f0f01c6;
    public static final int img_loading_00012 = 0x7f0f01c7;
    public static final int img_loading_00013 = 0x7f0f01c8;
    public static final int img_loading_00014 = 0x7f0f01c9;
    public static final int img_loading_00015 = 0x7f0f01ca;
    public static final int img_loading_00016 = 0x7f0f01cb;
    public static final int img_loading_00017 = 0x7f0f01cc;
    public static final int img_loading_00018 = 0x7f0f01cd;
    public static final int img_loading_00019 = 0x7f0f01ce;
    public static final int img_loading_00020 = 0x7f0f01cf;
    public static final int img_loading_00021 = 0x7f0f01d0;
    public static final int img_loading_00022 = 0x7f0f01d1;
    public static final int img_loading_00023 = 0x7f0f01d2;
    public static final int img_loading_00024 = 0x7f0f01d3;
    public static final int img_loading_00025 = 0x7f0f01d4;
    public static final int img_loading_00026 = 0x7f0f01d5;
    public static final int img_loading_00027 = 0x7f0f01d6;
    public static final int img_loading_00028 = 0x7f0f01d7;
    public static final int img_loading_00029 = 0x7f0f01d8;
    public static final int img_loading_00030 = 0x7f0f01d9;
    public static final int img_loading_00031 = 0x7f0f01da;
    public static final int img_loading_00032 = 0x7f0f01db;
    public static final int img_loading_00033 = 0x7f0f01dc;
    public static final int img_loading_00034 = 0x7f0f01dd;
    public static final int img_loading_00035 = 0x7f0f01de;
    public static final int img_loading_00036 = 0x7f0f01df;
    public static final int img_loading_00037 = 0x7f0f01e0;
    /**
     * The white frames continue straight on from the plain ones, 38 entries at 0x01e1 to 0x0206.
     * White frame n is img_loading_white_00000 + n, and it is also img_loading_00000 + 38 + n. For
     * n = 10, 0x01e1 + 10 = 0x01eb. n = 38 would give 0x0207, which is img_mine_right.
     */
    public static final int img_loading_white_00000 = 0x7f0f01e1;
    public static final int img_loading_white_00001 = 0x7f0f01e2;
    public static final int img_loading_white_00002 = 0x7f0f01e3;
    public static final int img_loading_white_00003 = 0x7f0f01e4;
    public static final int img_loading_white_00004 = 0x7f0f01e5;
    public static final int img_loading_white_00005 = 0x7f0f01e6;
    public static final int img_loading_white_00006 = 0x7f0f01e7;
    public static final int img_loading_white_00007 = 0x7f0f01e8;
    public static final int img_loading_white_00008 = 0x7f0f01e9;
    public static final int img_loading_white_00009 = 0x7f0f01ea;
    public static final int img_loading_white_00010 = 0x7f0f01eb;
    public static final int img_loading_white_00011 = 0x7f0f01ec;
    public static final int img_loading_white_00012 = 0x7f0f01ed;
    public static final int img_loading_white_00013 = 0x7f0f01ee;
    public static final int img_loading_white_00014 = 0x7f0f01ef;
    public static final int img_loading_white_00015 = 0x7f0f01f0;
    public static final int img_loading_white_00016 = 0x7f0f01f1;
    public static final int img_loading_white_00017 = 0x7f0f01f2;
    public static final int img_loading_white_00018 = 0x7f0f01f3;
    public static final int img_loading_white_00019 = 0x7f0f01f4;
    public static final int img_loading_white_00020 = 0x7f0f01f5;
    public static final int img_loading_white_00021 = 0x7f0f01f6;
    public static final int img_loading_white_00022 = 0x7f0f01f7;
    public static final int img_loading_white_00023 = 0x7f0f01f8;
    public static final int img_loading_white_00024 = 0x7f0f01f9;
    public static final int img_loading_white_00025 = 0x7f0f01fa;
    public static final int img_loading_white_00026 = 0x7f0f01fb;
    public static final int img_loading_white_00027 = 0x7f0f01fc;
    public static final int img_loading_white_00028 = 0x7f0f01fd;
    public static final int img_loading_white_00029 = 0x7f0f01fe;
    public static final int img_loading_white_00030 = 0x7f0f01ff;
    /**
     * At white frame 31 the index carries from 0x01ff to 0x0200. Because IDs are plain ints,
     * img_loading_white_00000 + 31 still equals this value (0x01e1 + 0x1f = 0x0200). Code that
     * combined the bytes separately rather than adding would miss the carry.
     */
    public static final int img_loading_white_00031 = 0x7f0f0200;
    public static final int img_loading_white_00032 = 0x7f0f0201;
    public static final int img_loading_white_00033 = 0x7f0f0202;
    public static final int img_loading_white_00034 = 0x7f0f0203;
    public static final int img_loading_white_00035 = 0x7f0f0204;
    public static final int img_loading_white_00036 = 0x7f0f0205;
    public static final int img_loading_white_00037 = 0x7f0f0206;
    public static final int img_mine_right = 0x7f0f0207;
    public static final int img_my_icon_arrow_black = 0x7f0f0208;
    public static final int img_new_man_bg = 0x7f0f0209;
    public static final int img_new_woman_bg = 0x7f0f020a;
    /**
     * img_online_busy_oval, img_online_offline_oval and img_online_online_oval are consecutive at
     * 0x020b to 0x020d. Together they can be indexed as 0x7f0f020b + k for k = 0 to 2.
     */
    public static final int img_online_busy_oval = 0x7f0f020b;
    public static final int img_online_offline_oval = 0x7f0f020c;
    public static final int img_online_online_oval = 0x7f0f020d;
    public static final int img_pk_random_1 = 0x7f0f020e;
    /**
     * img_switchclose (0x020f) precedes img_switchopen (0x0210), so the open form is the close
     * form plus one.
     */
    public static final int img_switchclose = 0x7f0f020f;
    public static final int img_switchopen = 0x7f0f0210;
    public static final int img_teens_top_new = 0x7f0f0211;
    public static final int img_teens_top_new_cancel = 0x7f0f0212;
    public static final int img_version_update_rocket = 0x7f0f0213;
    public static final int img_version_update_top = 0x7f0f0214;
    public static final int in_close_icon = 0x7f0f0215;
    public static final int in_rule_icon = 0x7f0f0216;
    public static final int input_info_avatar = 0x7f0f0217;
    public static final int input_info_avatar_tip = 0x7f0f0218;
    public static final int intimacy_lv_up_heart = 0x7f0f0219;
    public static final int intimacy_reward_bg = 0x7f0f021a;
    public static final int intimacy_top_icon = 0x7f0f021b;
    public static final int invitation_share_icon = 0x7f0f021c;
    public static final int jiandao_icon = 0x7f0f021d;
    public static final int label_bg = 0x7f0f021e;
    public static final int left_tips_icon = 0x7f0f021f;
    public static final int letter2_new_icon = 0x7f0f0220;
    public static final int letter_call_boy_bg = 0x7f0f0221;
    public static final int letter_call_boy_icon = 0x7f0f0222;
    public static final int letter_gift_icon = 0x7f0f0223;
    public static final int letter_top_new_bg2 = 0x7f0f0224;
    public static final int level_colse_icon = 0x7f0f0225;
    public static final int level_heart_top_icon = 0x7f0f0226;
    public static final int level_more_icon = 0x7f0f0227;
    public static final int level_open_icon = 0x7f0f0228;
    public static final int live_bg = 0x7f0f0229;
    public static final int login_background = 0x7f0f022a;
    public static final int login_checked = 0x7f0f022b;
    /**
     * The four login_input_gender_* entries alternate plain and selected: female 0x022c,
     * female_selected 0x022d, male 0x022e, male_selected 0x022f. So selected = plain + 1, and male
     * = female + 2 in both states. tp_login_input_gender_female_selected and
     * tp_login_input_gender_male_selected (0x03a0, 0x03a1) have no plain forms next to them.
     */
    public static final int login_input_gender_female = 0x7f0f022c;
    public static final int login_input_gender_female_selected = 0x7f0f022d;
    public static final int login_input_gender_male = 0x7f0f022e;
    public static final int login_input_gender_male_selected = 0x7f0f022f;
    public static final int login_phone_icon = 0x7f0f0230;
    public static final int login_qq_icon = 0x7f0f0231;
    /**
     * login_uncheck and login_uncheck2 are adjacent at 0x0232 and 0x0233. Both are seven or more
     * entries above login_checked at 0x022b.
     */
    public static final int login_uncheck = 0x7f0f0232;
    public static final int login_uncheck2 = 0x7f0f0233;
    public static final int login_weixin_icon = 0x7f0f0234;
    public static final int logo_launcher = 0x7f0f0235;
    public static final int logout_switch = 0x7f0f0236;
    public static final int make_friend_online = 0x7f0f0237;
    public static final int make_friends_speed_bar = 0x7f0f0238;
    public static final int make_top_family_icon = 0x7f0f0239;
    /**
     * Each make_top_*_close entry is followed by its _open entry: match_set 0x023a and 0x023b,
     * select_set 0x023d and 0x023e, video 0x023f and 0x0240. make_top_match_set_open_voice2 at
     * 0x023c separates the match and select pairs, so the pairs are not evenly spaced. The close
     * forms step 3 and then 2 apart.
     */
    public static final int make_top_match_set_close = 0x7f0f023a;
    public static final int make_top_match_set_open = 0x7f0f023b;
    public static final int make_top_match_set_open_voice2 = 0x7f0f023c;
    public static final int make_top_select_set_close = 0x7f0f023d;
    public static final int make_top_select_set_open = 0x7f0f023e;
    public static final int make_top_video_close_icon = 0x7f0f023f;
    public static final int make_top_video_open_icon = 0x7f0f0240;
    /**
     * The member_level_* run has nine entries, 0x0241 to 0x0249, ordered exactly as declared, so
     * the k-th entry is member_level_0 + k for k = 0 to 8. For k = 4, 0x0241 + 4 = 0x0245, which
     * is member_level_3039. The suffix digits are not used as numbers in the ID.
     */
    public static final int member_level_0 = 0x7f0f0241;
    public static final int member_level_0109 = 0x7f0f0242;
    public static final int member_level_1019 = 0x7f0f0243;
    public static final int member_level_2029 = 0x7f0f0244;
    public static final int member_level_3039 = 0x7f0f0245;
    public static final int member_level_4049 = 0x7f0f0246;
    public static final int member_level_5059 = 0x7f0f0247;
    public static final int member_level_6069 = 0x7f0f0248;
    public static final int member_level_7079 = 0x7f0f0249;
    public static final int message_while_close = 0x7f0f024a;
    /**
     * mic_empty_boy and mic_empty_girl are adjacent at 0x024b and 0x024c, so girl = boy + 1.
     */
    public static final int mic_empty_boy = 0x7f0f024b;
    public static final int mic_empty_girl = 0x7f0f024c;
    public static final int mic_host_icon = 0x7f0f024d;
    public static final int mic_muted = 0x7f0f024e;
    public static final int mine_charm_bg = 0x7f0f024f;
    public static final int mine_inviation_bg = 0x7f0f0250;
    public static final int mine_invite_icon_v2 = 0x7f0f0251;
    public static final int mine_noble_icon_v2 = 0x7f0f0252;
    public static final int mine_profit_icon_v2 = 0x7f0f0253;
    public static final int mine_right_icon_v2 = 0x7f0f0254;
    public static final int mine_shop_v2 = 0x7f0f0255;
    public static final int mine_sign_icon_v2 = 0x7f0f0256;
    public static final int mine_tiandou_icon_v2 = 0x7f0f0257;
    public static final int mine_update_icon_v2 = 0x7f0f0258;
    public static final int mine_visitor_closefriend_icon = 0x7f0f0259;
    public static final int mine_visitor_seecount_icon = 0x7f0f025a;
    public static final int mine_wallet_bg = 0x7f0f025b;
    public static final int mining_balance = 0x7f0f025c;
    public static final int mining_balance_add = 0x7f0f025d;
    /**
     * mining_buy_selected_flag sits between mining_buy_selected (0x025e) and mining_buy_unselect
     * (0x0260), so for this pair unselect = selected + 2, not + 1.
     */
    public static final int mining_buy_selected = 0x7f0f025e;
    public static final int mining_buy_selected_flag = 0x7f0f025f;
    public static final int mining_buy_unselect = 0x7f0f0260;
    public static final int mining_close = 0x7f0f0261;
    public static final int mining_dialog_top = 0x7f0f0262;
    public static final int mining_history_first = 0x7f0f0263;
    public static final int mining_month_down = 0x7f0f0264;
    public static final int mining_more = 0x7f0f0265;
    public static final int mining_more_arrow = 0x7f0f0266;
    public static final int mining_notifier = 0x7f0f0267;
    public static final int mining_zp_tip_bg = 0x7f0f0268;
    public static final int more_while_icon = 0x7f0f0269;
    public static final int msg_close_friend = 0x7f0f026a;
    public static final int msg_cp_tag_left_bg = 0x7f0f026b;
    public static final int msg_cp_tag_right_bg = 0x7f0f026c;
    public static final int msg_drift_icon = 0x7f0f026d;
    public static final int msg_fate_girl_enter = 0x7f0f026e;
    public static final int msg_mysign_icon = 0x7f0f026f;
    public static final int msg_mysvip_icon = 0x7f0f0270;
    public static final int msg_myvip_icon = 0x7f0f0271;
    public static final int msg_see2_icon = 0x7f0f0272;
    public static final int msg_tip_icon = 0x7f0f0273;
    public static final int nav_back2 = 0x7f0f0274;
    public static final int nav_back_black = 0x7f0f0275;
    public static final int nav_back_black2 = 0x7f0f0276;
    public static final int nav_back_white2 = 0x7f0f0277;
    public static final int new_boy_task_bottom = 0x7f0f0278;
    public static final int new_boy_task_wait_countdown = 0x7f0f0279;
    public static final int new_boy_task_wait_get = 0x7f0f027a;
    public static final int new_reward_chat_bg = 0x7f0f027b;
    public static final int new_reward_close = 0x7f0f027c;
    public static final int new_reward_dialog_bg = 0x7f0f027d;
    public static final int new_reward_dialog_content = 0x7f0f027e;
    public static final int new_reward_top = 0x7f0f027f;
    public static final int new_time_bg = 0x7f0f0280;
    public static final int new_user_head_top_icon = 0x7f0f0281;
    public static final int new_user_receive_bg = 0x7f0f0282;
    public static final int new_user_un_receive_bg = 0x7f0f0283;
    public static final int no_location_permission = 0x7f0f0284;
    public static final int no_msg_icon = 0x7f0f0285;
    public static final int noble_bag_bg = 0x7f0f0286;
    public static final int noble_bag_gift_background = 0x7f0f0287;
    public static final int noble_bag_title_icon = 0x7f0f0288;
    public static final int noble_button_line_icon = 0x7f0f0289;
    public static final int noble_content_background = 0x7f0f028a;
    public static final int noble_title_background = 0x7f0f028b;
    public static final int noble_top_background = 0x7f0f028c;
    public static final int one_click_read = 0x7f0f028d;
    /**
     * onkey_jallalix_top separates onkey_jallalix_checked (0x028e) and onkey_jallalix_uncheck
     * (0x0290), so uncheck = checked + 2. That is the same gap as the mining_buy pair, but for a
     * different entry between them.
     */
    public static final int onkey_jallalix_checked = 0x7f0f028e;
    public static final int onkey_jallalix_top = 0x7f0f028f;
    public static final int onkey_jallalix_uncheck = 0x7f0f0290;
    public static final int online_user_tuijian_icon = 0x7f0f0291;
    public static final int open_prize_result_top_icon = 0x7f0f0292;
    public static final int open_result_top_icon = 0x7f0f0293;
    public static final int open_voice_bg = 0x7f0f0294;
    /**
     * packet_rain_countdown_1 to packet_rain_countdown_3 hold 0x0295 to 0x0297, so countdown_N =
     * 0x7f0f0294 + N, where 0x7f0f0294 is open_voice_bg. N = 4 gives packet_rain_title at 0x0298.
     */
    public static final int packet_rain_countdown_1 = 0x7f0f0295;
    public static final int packet_rain_countdown_2 = 0x7f0f0296;
    public static final int packet_rain_countdown_3 = 0x7f0f0297;
    public static final int packet_rain_title = 0x7f0f0298;
    /**
     * packet_type1 to packet_type4 hold 0x0299 to 0x029c, so typeN = packet_rain_title + N: for
     * example, 0x0298 + 4 = 0x029c. N = 5 gives paodao_bg at 0x029d.
     */
    public static final int packet_type1 = 0x7f0f0299;
    public static final int packet_type2 = 0x7f0f029a;
    public static final int packet_type3 = 0x7f0f029b;
    public static final int packet_type4 = 0x7f0f029c;
    public static final int paodao_bg = 0x7f0f029d;
    public static final int pay_ali_icon = 0x7f0f029e;
    public static final int pay_select_icon = 0x7f0f029f;
    public static final int pay_unselect_icon = 0x7f0f02a0;
    public static final int pay_wechat_icon = 0x7f0f02a1;
    public static final int pay_weixin_icon = 0x7f0f02a2;
    public static final int pay_zhifubao_icon = 0x7f0f02a3;
    public static final int person_ios = 0x7f0f02a4;
    public static final int person_real = 0x7f0f02a5;
    public static final int pk_other_user_icon = 0x7f0f02a6;
    public static final int pk_test_user_icon = 0x7f0f02a7;
    public static final int pop_arrrow = 0x7f0f02a8;
    public static final int post_list_accost = 0x7f0f02a9;
    public static final int post_list_chat = 0x7f0f02aa;
    public static final int private_photo_lock = 0x7f0f02ab;
    public static final int prize_number_icon = 0x7f0f02ac;
    public static final int profile_boy_sh = 0x7f0f02ad;
    public static final int profile_coin_arrow = 0x7f0f02ae;
    public static final int profile_edit_album2 = 0x7f0f02af;
    public static final int profile_edit_covervideo2 = 0x7f0f02b0;
    public static final int profile_edit_video2 = 0x7f0f02b1;
    public static final int profile_face_flag = 0x7f0f02b2;
    public static final int profile_menu_arrow = 0x7f0f02b3;
    public static final int profile_sayhi_v2 = 0x7f0f02b4;
    public static final int profile_top_backuground_icon = 0x7f0f02b5;
    public static final int profile_video_v2 = 0x7f0f02b6;
    public static final int pure_girl_arrow = 0x7f0f02b7;
    public static final int pure_girl_bg1 = 0x7f0f02b8;
    public static final int pure_girl_bg2 = 0x7f0f02b9;
    public static final int pure_girl_icon1 = 0x7f0f02ba;
    public static final int pure_girl_icon2 = 0x7f0f02bb;
    public static final int rank_empty_center = 0x7f0f02bc;
    public static final int rank_empty_top = 0x7f0f02bd;
    public static final int rank_rule_top = 0x7f0f02be;
    /**
     * rank_top1 to rank_top3 hold 0x02bf to 0x02c1, so rank_topN = 0x7f0f02be + N, where
     * 0x7f0f02be is rank_rule_top. N = 4 gives rank_top_bg at 0x02c2.
     */
    public static final int rank_top1 = 0x7f0f02bf;
    public static final int rank_top2 = 0x7f0f02c0;
    public static final int rank_top3 = 0x7f0f02c1;
    public static final int rank_top_bg = 0x7f0f02c2;
    public static final int real_person_auth_reault_failed = 0x7f0f02c3;
    public static final int real_person_auth_reault_success = 0x7f0f02c4;
    public static final int recharge_ali_pay_icon = 0x7f0f02c5;
    public static final int recharge_by_1v1 = 0x7f0f02c6;
    public static final int recharge_by_gift = 0x7f0f02c7;
    public static final int recharge_dou2_icon = 0x7f0f02c8;
    public static final int recharge_dou_icon = 0x7f0f02c9;
    public static final int recharge_quick_close = 0x7f0f02ca;
    public static final int recharge_quick_top = 0x7f0f02cb;
    public static final int recharge_wechat_pay_icon = 0x7f0f02cc;
    public static final int record_video_beauty = 0x7f0f02cd;
    public static final int record_video_camera = 0x7f0f02ce;
    public static final int record_video_close = 0x7f0f02cf;
    public static final int record_video_delete = 0x7f0f02d0;
    public static final int record_video_ok = 0x7f0f02d1;
    /**
     * record_video_paused (0x02d2) is directly followed by record_video_start (0x02d3).
     */
    public static final int record_video_paused = 0x7f0f02d2;
    public static final int record_video_start = 0x7f0f02d3;
    public static final int red_envelope_best_got = 0x7f0f02d4;
    public static final int red_envelope_bottom_x = 0x7f0f02d5;
    /**
     * red_envelope_create_bg1 to red_envelope_create_bg3 hold 0x02d6 to 0x02d8, so bgN =
     * 0x7f0f02d5 + N, with red_envelope_bottom_x at the base. N = 4 gives red_envelope_divider at
     * 0x02d9.
     */
    public static final int red_envelope_create_bg1 = 0x7f0f02d6;
    public static final int red_envelope_create_bg2 = 0x7f0f02d7;
    public static final int red_envelope_create_bg3 = 0x7f0f02d8;
    public static final int red_envelope_divider = 0x7f0f02d9;
    public static final int red_envelope_msg_opened = 0x7f0f02da;
    public static final int red_envelope_msg_unused = 0x7f0f02db;
    public static final int red_envelope_open = 0x7f0f02dc;
    public static final int red_envelope_open_anim = 0x7f0f02dd;
    public static final int red_envelope_top_x = 0x7f0f02de;
    public static final int red_envelope_top_x_rounded = 0x7f0f02df;
    public static final int relationship2_lock = 0x7f0f02e0;
    public static final int relationship2_lv_bg = 0x7f0f02e1;
    public static final int relationship2_rule = 0x7f0f02e2;
    public static final int relationship_bg_v2 = 0x7f0f02e3;
    public static final int relationship_close = 0x7f0f02e4;
    public static final int relationship_help_top_icon = 0x7f0f02e5;
    public static final int relationship_level_help_iconv2 = 0x7f0f02e6;
    /**
     * relationship_lock_icon_v2 and relationship_unlock_icon_v2 are adjacent at 0x02e7 and 0x02e8,
     * so unlock = lock + 1.
     */
    public static final int relationship_lock_icon_v2 = 0x7f0f02e7;
    public static final int relationship_unlock_icon_v2 = 0x7f0f02e8;
    public static final int remind_1v1_bg = 0x7f0f02e9;
    /**
     * report_checked (0x02ea) and report_uncheck (0x02ed) are three apart, with report_delete and
     * report_picture between them.
     */
    public static final int report_checked = 0x7f0f02ea;
    public static final int report_delete = 0x7f0f02eb;
    public static final int report_picture = 0x7f0f02ec;
    public static final int report_uncheck = 0x7f0f02ed;
    public static final int report_y = 0x7f0f02ee;
    public static final int return_top = 0x7f0f02ef;
    public static final int reward_bag_background = 0x7f0f02f0;
    public static final int reward_history_arrow_right = 0x7f0f02f1;
    public static final int reward_history_left = 0x7f0f02f2;
    public static final int reward_tips_backround = 0x7f0f02f3;
    public static final int room_apply_free = 0x7f0f02f4;
    public static final int room_new_user = 0x7f0f02f5;
    public static final int rule_close_icon = 0x7f0f02f6;
    public static final int search = 0x7f0f02f7;
    public static final int search_clear = 0x7f0f02f8;
    public static final int search_delete = 0x7f0f02f9;
    public static final int select_bottom_background = 0x7f0f02fa;
    public static final int select_close_icon_v2 = 0x7f0f02fb;
    public static final int select_def_icon = 0x7f0f02fc;
    public static final int select_icon = 0x7f0f02fd;
    public static final int select_next_icon = 0x7f0f02fe;
    public static final int sex_boy_icon = 0x7f0f02ff;
    public static final int sex_girl_new_icon = 0x7f0f0300;
    /**
     * sh_chat_1 to sh_chat_3 hold 0x0301 to 0x0303, so sh_chat_N = 0x7f0f0300 + N, with
     * sex_girl_new_icon at the base. N = 4 gives sh_close at 0x0304.
     */
    public static final int sh_chat_1 = 0x7f0f0301;
    public static final int sh_chat_2 = 0x7f0f0302;
    public static final int sh_chat_3 = 0x7f0f0303;
    public static final int sh_close = 0x7f0f0304;
    public static final int sh_my_list_top_bg = 0x7f0f0305;
    public static final int sh_tip_bg = 0x7f0f0306;
    public static final int share_close_icon = 0x7f0f0307;
    public static final int share_qq_icon = 0x7f0f0308;
    public static final int share_weixin_icon = 0x7f0f0309;
    public static final int share_weixin_pengyou_icon = 0x7f0f030a;
    public static final int sheet_menu_lock = 0x7f0f030b;
    public static final int sheet_menu_video = 0x7f0f030c;
    public static final int sheet_menu_voice = 0x7f0f030d;
    public static final int shitou_icon = 0x7f0f030e;
    public static final int shop_delete = 0x7f0f030f;
    public static final int shop_search = 0x7f0f0310;
    public static final int shop_tiandou = 0x7f0f0311;
    public static final int sign_card_ok_icon = 0x7f0f0312;
    public static final int sign_in_checked_icon = 0x7f0f0313;
    public static final int sign_in_day_top_icon = 0x7f0f0314;
    public static final int sign_reward_ok = 0x7f0f0315;
    public static final int sign_reward_ok2 = 0x7f0f0316;
    public static final int sign_success_title_icon = 0x7f0f0317;
    public static final int sign_svip_v2_select_icon = 0x7f0f0318;
    public static final int sign_un_in_tiandou_icon = 0x7f0f0319;
    public static final int sign_v2_close_icob = 0x7f0f031a;
    public static final int sign_v2_content_details_bg = 0x7f0f031b;
    public static final int sign_v2_select_icon = 0x7f0f031c;
    public static final int sign_v2_title = 0x7f0f031d;
    public static final int sign_v2_top_bg = 0x7f0f031e;
    /**
     * The star_* entries are grouped by colour, not by size: grey1210, grey2321, light1210,
     * light2321 at 0x031f to 0x0322. Each light form is its grey form plus two; for example,
     * 0x031f + 2 = 0x0321.
     */
    public static final int star_grey1210 = 0x7f0f031f;
    public static final int star_grey2321 = 0x7f0f0320;
    public static final int star_light1210 = 0x7f0f0321;
    public static final int star_light2321 = 0x7f0f0322;
    /**
     * The streamer_level_* run mirrors member_level_* in length and order, nine entries at 0x0323
     * to 0x032b. Each streamer entry is its member counterpart plus 0xe2 (226): member_level_3039
     * 0x0245 + 0xe2 = 0x0327, which is streamer_level_3039.
     */
    public static final int streamer_level_0 = 0x7f0f0323;
    public static final int streamer_level_0109 = 0x7f0f0324;
    public static final int streamer_level_1019 = 0x7f0f0325;
    public static final int streamer_level_2029 = 0x7f0f0326;
    public static final int streamer_level_3039 = 0x7f0f0327;
    public static final int streamer_level_4049 = 0x7f0f0328;
    public static final int streamer_level_5059 = 0x7f0f0329;
    public static final int streamer_level_6069 = 0x7f0f032a;
    public static final int streamer_level_7079 = 0x7f0f032b;
    public static final int submit_white = 0x7f0f032c;
    public static final int super_fate_avatar_bg = 0x7f0f032d;
    public static final int super_fate_bg = 0x7f0f032e;
    public static final int super_fate_close1 = 0x7f0f032f;
    public static final int super_fate_flag = 0x7f0f0330;
    public static final int super_fate_tag = 0x7f0f0331;
    public static final int super_fate_to_boy_close = 0x7f0f0332;
    public static final int super_fate_to_boy_flag = 0x7f0f0333;
    public static final int super_fate_video_shadow = 0x7f0f0334;
    public static final int superfate_left_icon = 0x7f0f0335;
    public static final int superfate_user_bg = 0x7f0f0336;
    public static final int svip_background = 0x7f0f0337;
    public static final int svip_line1_icon = 0x7f0f0338;
    public static final int svip_line2_icon = 0x7f0f0339;
    public static final int svip_open_bg = 0x7f0f033a;
    public static final int svip_reward_tips_icon = 0x7f0f033b;
    public static final int svip_sign_bg = 0x7f0f033c;
    public static final int svip_today_reward_bg = 0x7f0f033d;
    public static final int svip_today_reward_receive_bg = 0x7f0f033e;
    public static final int svip_un_open_bg = 0x7f0f033f;
    public static final int svip_visitor_open_button = 0x7f0f0340;
    public static final int sw_img_version_update_top = 0x7f0f0341;
    public static final int sw_login_qq = 0x7f0f0342;
    public static final int sw_login_wechat = 0x7f0f0343;
    public static final int sw_msg_close_friend = 0x7f0f0344;
    public static final int sw_msg_drift_icon = 0x7f0f0345;
    public static final int sw_msg_mysign_icon = 0x7f0f0346;
    public static final int sw_msg_myvip_icon = 0x7f0f0347;
    public static final int sw_msg_seeme_iv = 0x7f0f0348;
    public static final int sw_reward_history_left = 0x7f0f0349;
    public static final int sys_item_icon = 0x7f0f034a;
    /**
     * t1v1_background_1 and t1v1_background_2 are adjacent at 0x034b and 0x034c. task_background_1
     * and task_background_2 form another adjacent pair at 0x0375 and 0x0376.
     */
    public static final int t1v1_background_1 = 0x7f0f034b;
    public static final int t1v1_background_2 = 0x7f0f034c;
    public static final int t1v1_bottommenu_close = 0x7f0f034d;
    public static final int t1v1_bottommenu_more = 0x7f0f034e;
    public static final int t1v1_cover_bg = 0x7f0f034f;
    public static final int t1v1_fake_flag = 0x7f0f0350;
    public static final int t1v1_float_accept = 0x7f0f0351;
    public static final int t1v1_float_bg = 0x7f0f0352;
    public static final int t1v1_float_refuse = 0x7f0f0353;
    public static final int t1v1_free_time = 0x7f0f0354;
    public static final int t1v1_gender_female = 0x7f0f0355;
    public static final int t1v1_gender_male = 0x7f0f0356;
    public static final int t1v1_matched_history_video = 0x7f0f0357;
    public static final int t1v1_menu_beauty = 0x7f0f0358;
    public static final int t1v1_menu_match = 0x7f0f0359;
    public static final int t1v1_menu_match_female = 0x7f0f035a;
    public static final int t1v1_menu_match_gray = 0x7f0f035b;
    public static final int t1v1_menu_window = 0x7f0f035c;
    public static final int t1v1_min_window_icon = 0x7f0f035d;
    public static final int t1v1_order_price_bg = 0x7f0f035e;
    public static final int t1v1_person_flag = 0x7f0f035f;
    public static final int t1v1_popmenu_beauty = 0x7f0f0360;
    public static final int t1v1_popmenu_camera = 0x7f0f0361;
    /**
     * Both popmenu closed/open pairs are adjacent: mic at 0x0362 and 0x0363, voice at 0x0365 and
     * 0x0366. In each, open = closed + 1. t1v1_popmenu_report at 0x0364 separates the two pairs.
     */
    public static final int t1v1_popmenu_mic_closed = 0x7f0f0362;
    public static final int t1v1_popmenu_mic_open = 0x7f0f0363;
    public static final int t1v1_popmenu_report = 0x7f0f0364;
    public static final int t1v1_popmenu_voice_closed = 0x7f0f0365;
    public static final int t1v1_popmenu_voice_open = 0x7f0f0366;
    /**
     * t1v1_price_dec precedes t1v1_price_inc, 0x0367 then 0x0368.
     */
    public static final int t1v1_price_dec = 0x7f0f0367;
    public static final int t1v1_price_inc = 0x7f0f0368;
    public static final int t1v1_repalce_icon = 0x7f0f0369;
    public static final int t1v1_select_mode_bg_new = 0x7f0f036a;
    public static final int t1v1_select_mode_empty_icon = 0x7f0f036b;
    public static final int t1v1_selected_video_icon = 0x7f0f036c;
    public static final int t1v1_sh = 0x7f0f036d;
    public static final int t1v1_tag_bg = 0x7f0f036e;
    public static final int t1v1_top_float_video = 0x7f0f036f;
    public static final int t1v1_top_float_voice = 0x7f0f0370;
    public static final int t1v1_video_close = 0x7f0f0371;
    public static final int t1v1_video_price_bg = 0x7f0f0372;
    public static final int t1v1_video_shadow_bottom = 0x7f0f0373;
    public static final int t1v1_window_close = 0x7f0f0374;
    public static final int task_background_1 = 0x7f0f0375;
    public static final int task_background_2 = 0x7f0f0376;
    public static final int task_jallalix_icon = 0x7f0f0377;
    public static final int task_top_background = 0x7f0f0378;
    public static final int teen_opened = 0x7f0f0379;
    public static final int test_avatar_border_1 = 0x7f0f037a;
    public static final int time_giftpack_close_icon = 0x7f0f037b;
    public static final int time_small_icon = 0x7f0f037c;
    public static final int times60 = 0x7f0f037d;
    public static final int tint_color_image1 = 0x7f0f037e;
    public static final int tips_play_icon = 0x7f0f037f;
    public static final int title1_icon = 0x7f0f0380;
    public static final int title2_icon = 0x7f0f0381;
    public static final int tp_add_friend_center = 0x7f0f0382;
    public static final int tp_add_friend_tip = 0x7f0f0383;
    public static final int tp_block = 0x7f0f0384;
    public static final int tp_boy_coin_icon = 0x7f0f0385;
    public static final int tp_chat_dialog_emoji = 0x7f0f0386;
    public static final int tp_chat_dialog_kb = 0x7f0f0387;
    public static final int tp_cp_bg = 0x7f0f0388;
    public static final int tp_cp_certificate_bg = 0x7f0f0389;
    public static final int tp_cp_dismiss_bg = 0x7f0f038a;
    public static final int tp_cp_heart_with_icon = 0x7f0f038b;
    public static final int tp_cp_kh_bg = 0x7f0f038c;
    public static final int tp_cp_relation_bg = 0x7f0f038d;
    public static final int tp_cp_voice_frame_bg = 0x7f0f038e;
    public static final int tp_cp_voice_icon = 0x7f0f038f;
    public static final int tp_default_button_bg = 0x7f0f0390;
    public static final int tp_emoji_icon = 0x7f0f0391;
    public static final int tp_gender_boy_icon = 0x7f0f0392;
    public static final int tp_gender_girl_icon = 0x7f0f0393;
    public static final int tp_gender_tab_icon = 0x7f0f0394;
    public static final int tp_gender_untab_icon = 0x7f0f0395;
    public static final int tp_gift = 0x7f0f0396;
    public static final int tp_girl_coin_icon = 0x7f0f0397;
    public static final int tp_heart_bg = 0x7f0f0398;
    public static final int tp_icon_profile_back = 0x7f0f0399;
    public static final int tp_icon_profile_more = 0x7f0f039a;
    public static final int tp_jianpan_icon = 0x7f0f039b;
    public static final int tp_letter_more_icon = 0x7f0f039c;
    public static final int tp_letter_right_icon = 0x7f0f039d;
    public static final int tp_letter_send_bg = 0x7f0f039e;
    public static final int tp_login_checked = 0x7f0f039f;
    public static final int tp_login_input_gender_female_selected = 0x7f0f03a0;
    public static final int tp_login_input_gender_male_selected = 0x7f0f03a1;
    public static final int tp_logo_icon = 0x7f0f03a2;
    public static final int tp_manage_arrow = 0x7f0f03a3;
    public static final int tp_me_hz_icon = 0x7f0f03a4;
    public static final int tp_me_kefu_icon = 0x7f0f03a5;
    public static final int tp_me_renzhen_icon = 0x7f0f03a6;
    public static final int tp_me_right2_icon = 0x7f0f03a7;
    public static final int tp_me_right_icon = 0x7f0f03a8;
    public static final int tp_me_setting_icon = 0x7f0f03a9;
    public static final int tp_me_wallet_bg = 0x7f0f03aa;
    public static final int tp_me_zhuangban_icon = 0x7f0f03ab;
    public static final int tp_mic_link_ic = 0x7f0f03ac;
    public static final int tp_profile_money_arrow = 0x7f0f03ad;
    public static final int tp_right_3 = 0x7f0f03ae;
    public static final int tp_room = 0x7f0f03af;
    public static final int tp_room_bg = 0x7f0f03b0;
    public static final int tp_room_bgift = 0x7f0f03b1;
    public static final int tp_room_bmsg = 0x7f0f03b2;
    public static final int tp_room_chat_sys2 = 0x7f0f03b3;
    public static final int tp_room_edit = 0x7f0f03b4;
    public static final int tp_room_manage = 0x7f0f03b5;
    public static final int tp_room_menu = 0x7f0f03b6;
    public static final int tp_room_online_host = 0x7f0f03b7;
    public static final int tp_room_top_manage = 0x7f0f03b8;
    public static final int tp_room_user_arrow = 0x7f0f03b9;
    public static final int tp_room_user_card_manage = 0x7f0f03ba;
    public static final int tp_tab_bg = 0x7f0f03bb;
    public static final int tp_un_default_button_bg = 0x7f0f03bc;
    public static final int tv_icon = 0x7f0f03bd;
    public static final int tv_shafa_icon = 0x7f0f03be;
    public static final int under_game_icon = 0x7f0f03bf;
    public static final int universal_checkbox_checked = 0x7f0f03c0;
    public static final int universal_checkbox_normal = 0x7f0f03c1;
    public static final int unread_letter_msg_icon = 0x7f0f03c2;
    public static final int dratenix_close_icon = 0x7f0f03c3;
    public static final int dratenix_empty_view = 0x7f0f03c4;
    public static final int unselect_icon = 0x7f0f03c5;
    public static final int user_base_eat_icon = 0x7f0f03c6;
    public static final int user_base_feel = 0x7f0f03c7;
    public static final int user_base_hometown = 0x7f0f03c8;
    public static final int user_base_jiaxiang = 0x7f0f03c9;
    public static final int user_base_marr = 0x7f0f03ca;
    public static final int user_base_music_icon = 0x7f0f03cb;
    public static final int user_base_read_icon = 0x7f0f03cc;
    public static final int user_base_region = 0x7f0f03cd;
    public static final int user_base_right_icon = 0x7f0f03ce;
    public static final int user_base_sport_icon = 0x7f0f03cf;
    public static final int user_base_tag_icon = 0x7f0f03d0;
    public static final int user_base_travel_icon = 0x7f0f03d1;
    public static final int user_basee_movie_icon = 0x7f0f03d2;
    /**
     * The user_card_* numeric suffixes do not follow the ID order: info1 0x03d3, location3 0x03d4,
     * pic2 0x03d5, tag4 0x03d6, tag7 0x03d7. So pic2 has a larger ID than location3, and the
     * suffix cannot serve as an offset.
     */
    public static final int user_card_info1 = 0x7f0f03d3;
    public static final int user_card_location3 = 0x7f0f03d4;
    public static final int user_card_pic2 = 0x7f0f03d5;
    public static final int user_card_tag4 = 0x7f0f03d6;
    public static final int user_card_tag7 = 0x7f0f03d7;
    public static final int user_edit_arrow = 0x7f0f03d8;
    public static final int user_edit_book = 0x7f0f03d9;
    public static final int user_edit_delete = 0x7f0f03da;
    public static final int user_edit_food = 0x7f0f03db;
    public static final int user_edit_movie = 0x7f0f03dc;
    public static final int user_edit_music = 0x7f0f03dd;
    public static final int user_edit_sport = 0x7f0f03de;
    public static final int user_edit_tag = 0x7f0f03df;
    public static final int user_edit_travel = 0x7f0f03e0;
    /**
     * user_follow and user_followed are adjacent at 0x03e1 and 0x03e2.
     */
    public static final int user_follow = 0x7f0f03e1;
    public static final int user_followed = 0x7f0f03e2;
    public static final int user_hobby_icon = 0x7f0f03e3;
    public static final int user_info_jallalix_botton_icon = 0x7f0f03e4;
    public static final int user_info_jallalix_icon3 = 0x7f0f03e5;
    public static final int user_info_im_icon1 = 0x7f0f03e6;
    public static final int user_info_play_icon = 0x7f0f03e7;
    public static final int user_info_play_icon2 = 0x7f0f03e8;
    public static final int user_info_suspend_icon = 0x7f0f03e9;
    public static final int user_info_un_jallalix_botton_icon = 0x7f0f03ea;
    public static final int user_info_video_icon2 = 0x7f0f03eb;
    public static final int user_label_screen_icon = 0x7f0f03ec;
    public static final int user_level_icon = 0x7f0f03ed;
    public static final int user_menu_edit = 0x7f0f03ee;
    public static final int user_menu_edit_bg = 0x7f0f03ef;
    public static final int user_menu_upload_pic = 0x7f0f03f0;
    public static final int user_new_jianjie_bg = 0x7f0f03f1;
    public static final int user_new_jianjie_bg_x = 0x7f0f03f2;
    public static final int user_new_location_icon = 0x7f0f03f3;
    public static final int user_pic_video_arrow = 0x7f0f03f4;
    public static final int user_svip_icon = 0x7f0f03f5;
    public static final int user_tab_ind = 0x7f0f03f6;
    public static final int user_tag_selected = 0x7f0f03f7;
    public static final int user_vip_icon = 0x7f0f03f8;
    public static final int user_wurao = 0x7f0f03f9;
    public static final int vgirl_home_center = 0x7f0f03fa;
    public static final int vgirl_user_icon = 0x7f0f03fb;
    public static final int video_cover = 0x7f0f03fc;
    public static final int vip_bojue = 0x7f0f03fd;
    public static final int vip_buy_top_bg = 0x7f0f03fe;
    /**
     * This pair straddles an index boundary: vip_chat_up_checked is 0x03ff (1023) and
     * vip_chat_up_unchecked is 0x0400 (1024). Plain int addition still gives unchecked = checked +
     * 1.
     */
    public static final int vip_chat_up_checked = 0x7f0f03ff;
    public static final int vip_chat_up_unchecked = 0x7f0f0400;
    public static final int vip_gongjue = 0x7f0f0401;
    public static final int vip_guowang = 0x7f0f0402;
    public static final int vip_houjue = 0x7f0f0403;
    public static final int vip_open_bg = 0x7f0f0404;
    public static final int vip_qishi = 0x7f0f0405;
    public static final int vip_right = 0x7f0f0406;
    public static final int vip_top_background_icon = 0x7f0f0407;
    public static final int vip_top_un_background_icon = 0x7f0f0408;
    public static final int vip_un_open_bg = 0x7f0f0409;
    public static final int vip_zijue = 0x7f0f040a;
    public static final int virtual_scene_bg = 0x7f0f040b;
    public static final int voice_file_play_playing = 0x7f0f040c;
    public static final int voice_file_play_record = 0x7f0f040d;
    public static final int voice_file_play_record3 = 0x7f0f040e;
    public static final int voice_file_play_to_pause = 0x7f0f040f;
    public static final int voice_file_play_to_play = 0x7f0f0410;
    public static final int voice_room_bg_light4 = 0x7f0f0411;
    public static final int voice_room_float_bg = 0x7f0f0412;
    public static final int voice_room_online_count = 0x7f0f0413;
    /**
     * voice_room_seat_empty, voice_room_seat_locked and voice_room_seat_muted are consecutive at
     * 0x0414 to 0x0416. They can be indexed as 0x7f0f0414 + k for k = 0 to 2.
     */
    public static final int voice_room_seat_empty = 0x7f0f0414;
    public static final int voice_room_seat_locked = 0x7f0f0415;
    public static final int voice_room_seat_muted = 0x7f0f0416;
    public static final int voice_room_settings_icon = 0x7f0f0417;
    public static final int voice_room_to_expanded = 0x7f0f0418;
    /**
     * voice_room_to_pack_up (0x041a) separates voice_room_to_mute (0x0419) from
     * voice_room_to_unmute (0x041b), so unmute = mute + 2.
     */
    public static final int voice_room_to_mute = 0x7f0f0419;
    public static final int voice_room_to_pack_up = 0x7f0f041a;
    public static final int voice_room_to_unmute = 0x7f0f041b;
    public static final int x9_explore_top_accost = 0x7f0f041c;
    public static final int x9_explore_top_friend_invite = 0x7f0f041d;
    public static final int x9_explore_top_match = 0x7f0f041e;
    public static final int x9_explore_top_video_invite = 0x7f0f041f;
    public static final int x9_explore_top_video_match = 0x7f0f0420;
    public static final int x9_explore_top_visitor = 0x7f0f0421;
    public static final int x9_reward_history_bg = 0x7f0f0422;
    public static final int zp_icon = 0x7f0f0423;
    public static final int zp_recharge_button = 0x7f0f0424;
    public static final int zp_recharge_item_normal = 0x7f0f0425;
    public static final int zp_recharge_item_selected = 0x7f0f0426;
    public static final int zp_recharge_reward_title = 0x7f0f0427;
    public static final int zp_result_left = 0x7f0f0428;
    public static final int zp_result_right = 0x7f0f0429;
    public static final int zq_cp_empty_icon = 0x7f0f042a;
    /**
     * zq_girl_rank_pos1 to zq_girl_rank_pos3 hold 0x042b to 0x042d, so posN = 0x7f0f042a + N,
     * where 0x7f0f042a is zq_cp_empty_icon. N = 4 gives the last field in the class.
     */
    public static final int zq_girl_rank_pos1 = 0x7f0f042b;
    public static final int zq_girl_rank_pos2 = 0x7f0f042c;
    public static final int zq_girl_rank_pos3 = 0x7f0f042d;
    /**
     * The highest index in the class, 0x042e (1070), so the full value is 2131690542. With indexes
     * running from 0 to 1070, the class holds 1071 entries. The 16-bit entry field could go as
     * high as 0xffff under the same prefix before the type byte would change.
     */
    public static final int zq_user_content_icon = 0x7f0f042e;
}
