package com.weldavia.tkworld;

/** Application-specific resources. */
public final class R {


  private R() {}

  public static final class array {

    private array() {}

    public static int languages = 0x7f030001;
  }

  public static final class attr {

    private attr() {}

    /** Background color of fullscreen content. */
    public static int fullscreenBackgroundColor = 0x7f040215;

    /** Text color of fullscreen content. */
    public static int fullscreenTextColor = 0x7f040216;
  }

  public static final class color {

    private color() {}

    public static int babyblue = 0x7f060020;

    public static int black = 0x7f060025;

    public static int black11 = 0x7f060026;

    public static int black_300 = 0x7f060027;

    public static int black_overlay = 0x7f060028;

    public static int blue = 0x7f060029;

    public static int charge_select = 0x7f060037;

    public static int charge_state = 0x7f060038;

    public static int colortheme = 0x7f06003b;

    public static int demo_draw_btn_back = 0x7f06003c;

    public static int dialog_member_text = 0x7f060063;

    public static int golden = 0x7f06007e;

    public static int gray = 0x7f06007f;

    public static int light_blue_600 = 0x7f060082;

    public static int light_blue_900 = 0x7f060083;

    public static int light_blue_A200 = 0x7f060084;

    public static int light_blue_A400 = 0x7f060085;

    public static int orange = 0x7f06025c;

    public static int purple = 0x7f060265;

    public static int purple_10 = 0x7f060266;

    public static int purple_100 = 0x7f060267;

    public static int purple_200 = 0x7f060268;

    public static int purple_300 = 0x7f060269;

    public static int purple_500 = 0x7f06026a;

    public static int purple_700 = 0x7f06026b;

    public static int red = 0x7f06026d;

    public static int red_100 = 0x7f06026e;

    public static int sliver = 0x7f060275;

    public static int teal_200 = 0x7f06027d;

    public static int teal_700 = 0x7f06027e;

    public static int tt_video_transparent = 0x7f060291;

    public static int white = 0x7f0602ab;

    public static int white001 = 0x7f0602ac;

    public static int white002 = 0x7f0602ad;

    public static int yellow_100 = 0x7f0602af;

    public static int yellow_200 = 0x7f0602b0;
  }

  public static final class dimen {

    private dimen() {}

    public static int activity_border_margin = 0x7f070052;

    public static int activity_horizontal_margin = 0x7f070053;

    public static int activity_vertical_margin = 0x7f070054;

    public static int bar_height = 0x7f070056;

    public static int big_text = 0x7f070057;

    public static int big_title = 0x7f070058;

    public static int btn_image = 0x7f07005a;

    public static int btn_padding_top = 0x7f07005b;

    public static int btn_return = 0x7f07005c;

    public static int btn_return_left = 0x7f07005d;

    public static int member_price = 0x7f07018e;

    public static int normal_text = 0x7f070252;

    public static int normal_title = 0x7f070253;

    public static int small_text = 0x7f070265;

    public static int status_bar_height = 0x7f070266;

    public static int tktool_btn_height = 0x7f070275;

    public static int tktool_icon_height = 0x7f070276;

    public static int tktool_icon_width = 0x7f070277;

    public static int video_clip_btn_height = 0x7f070297;
  }

  public static final class drawable {

    private drawable() {}

    public static int agree = 0x7f080056;

    public static int baseline_business_center_24 = 0x7f080059;

    public static int baseline_manage_accounts_24 = 0x7f08005a;

    public static int baseline_navigate_before_24 = 0x7f08005b;

    public static int baseline_navigate_before_24s = 0x7f08005c;

    public static int baseline_ondemand_video_24 = 0x7f08005d;

    public static int baseline_perm_identity_24 = 0x7f08005e;

    public static int baseline_phone_iphone_24 = 0x7f08005f;

    public static int baseline_videocam_24 = 0x7f080060;

    public static int box_bg = 0x7f08006c;

    public static int box_charge = 0x7f08006d;

    public static int box_mem_bg = 0x7f08006e;

    public static int box_mem_bg1 = 0x7f08006f;

    public static int box_member = 0x7f080070;

    public static int box_member1 = 0x7f080071;

    public static int box_member2 = 0x7f080072;

    public static int box_member_button = 0x7f080073;

    public static int box_member_top = 0x7f080074;

    public static int box_small_bg = 0x7f080075;

    public static int box_transparent_bg = 0x7f080076;

    public static int btn_clip_bg = 0x7f08007b;

    public static int btn_dialog_bg = 0x7f08007c;

    public static int btn_download_bg = 0x7f08007d;

    public static int btn_line = 0x7f08007e;

    public static int btn_love = 0x7f08007f;

    public static int btn_member_go = 0x7f080080;

    public static int btn_member_open = 0x7f080081;

    public static int btn_member_start = 0x7f080082;

    public static int btn_run_ins_bg = 0x7f080087;

    public static int btn_textview = 0x7f080088;

    public static int btn_title_line = 0x7f080089;

    public static int btn_tk_bg = 0x7f08008a;

    public static int charge_select = 0x7f08008b;

    public static int close = 0x7f08008c;

    public static int cuo = 0x7f08008d;

    public static int dialog_gps = 0x7f080093;

    public static int dialog_ip = 0x7f080094;

    public static int dialog_lang = 0x7f080095;

    public static int dialog_mem_bg = 0x7f080096;

    public static int dialog_mem_top = 0x7f080097;

    public static int dialog_member_bg = 0x7f080098;

    public static int dialog_member_btn = 0x7f080099;

    public static int dialog_member_btn1 = 0x7f08009a;

    public static int dialog_member_icon0 = 0x7f08009b;

    public static int dialog_member_icon1 = 0x7f08009c;

    public static int dialog_member_icon2 = 0x7f08009d;

    public static int dialog_member_icon3 = 0x7f08009e;

    public static int dialog_sim = 0x7f08009f;

    public static int dialog_tk_bg = 0x7f0800a0;

    public static int dui = 0x7f0800a1;

    public static int huanggaun = 0x7f0800f2;

    public static int ic_home_black_24dp = 0x7f080107;

    public static int ic_launcher_background = 0x7f08010a;

    public static int ic_launcher_foreground = 0x7f08010b;

    public static int ic_notifications_black_24dp = 0x7f080113;

    public static int icon_dg = 0x7f080124;

    public static int icon_els = 0x7f080125;

    public static int icon_hg = 0x7f080126;

    public static int icon_jp = 0x7f080127;

    public static int icon_mg = 0x7f080128;

    public static int icon_ml = 0x7f080129;

    public static int icon_yg = 0x7f08012a;

    public static int icon_zh = 0x7f08012b;

    public static int indicator_selected = 0x7f08012c;

    public static int indicator_unselected = 0x7f08012d;

    public static int launch_name = 0x7f08012e;

    public static int logo_drawable = 0x7f080130;

    public static int mem_poster = 0x7f080143;

    public static int mem_poster_btn = 0x7f080144;

    public static int mem_title = 0x7f080145;

    public static int member_bg = 0x7f080146;

    public static int member_date_bg = 0x7f080147;

    public static int member_taocan_bg = 0x7f080148;

    public static int member_title = 0x7f080149;

    public static int poster1 = 0x7f080161;

    public static int poster2 = 0x7f080162;

    public static int poster_bg_oval = 0x7f080163;

    public static int poster_tktool = 0x7f080164;

    public static int progressbar_color = 0x7f080165;

    public static int ret = 0x7f080166;

    public static int selector_background = 0x7f080167;

    public static int set_agreement = 0x7f080168;

    public static int set_contact = 0x7f080169;

    public static int set_feedback = 0x7f08016a;

    public static int set_logoff = 0x7f08016b;

    public static int set_people = 0x7f08016c;

    public static int set_people1 = 0x7f08016d;

    public static int set_qq = 0x7f08016e;

    public static int set_reset = 0x7f08016f;

    public static int set_right = 0x7f080170;

    public static int set_strategy = 0x7f080171;

    public static int set_version = 0x7f080172;

    public static int single_bg = 0x7f080173;

    public static int splash_bg = 0x7f080174;

    public static int start_bg1 = 0x7f080175;

    public static int svip = 0x7f080176;

    public static int video_add_water = 0x7f080190;

    public static int video_bg = 0x7f080193;

    public static int video_cutting = 0x7f080198;

    public static int video_invert = 0x7f08019f;

    public static int video_mirrror = 0x7f0801a3;

    public static int video_rotate = 0x7f0801a9;

    public static int video_shifting = 0x7f0801ae;

    public static int wx_pay = 0x7f0801b4;

    public static int zfb_pay = 0x7f0801b5;

    public static int zuanshi = 0x7f0801b6;
  }

  public static final class id {

    private id() {}

    public static int banner = 0x7f0a0062;

    public static int box_memeber_bg = 0x7f0a0071;

    public static int btn_add = 0x7f0a0072;

    public static int btn_cut_1 = 0x7f0a0073;

    public static int btn_cut_2 = 0x7f0a0074;

    public static int btn_cut_3 = 0x7f0a0075;

    public static int btn_cutting = 0x7f0a0076;

    public static int btn_h_mirror = 0x7f0a0077;

    public static int btn_invert = 0x7f0a0078;

    public static int btn_mem_go = 0x7f0a0079;

    public static int btn_mirror = 0x7f0a007a;

    public static int btn_mod_country = 0x7f0a007b;

    public static int btn_rotate = 0x7f0a007c;

    public static int btn_rotate_180 = 0x7f0a007d;

    public static int btn_rotate_270 = 0x7f0a007e;

    public static int btn_rotate_90 = 0x7f0a007f;

    public static int btn_save_video = 0x7f0a0080;

    public static int btn_select_water = 0x7f0a0081;

    public static int btn_shifting = 0x7f0a0082;

    public static int btn_shifting_1 = 0x7f0a0083;

    public static int btn_shifting_2 = 0x7f0a0084;

    public static int btn_shifting_3 = 0x7f0a0085;

    public static int btn_start_pay = 0x7f0a0086;

    public static int btn_v_mirror = 0x7f0a0087;

    public static int cate_item_title = 0x7f0a008f;

    public static int container = 0x7f0a00a9;

    public static int da_agreemment_cancel = 0x7f0a00b8;

    public static int da_agreemment_content = 0x7f0a00b9;

    public static int da_agreemment_ok = 0x7f0a00ba;

    public static int dialog_cancel_button = 0x7f0a00c9;

    public static int dialog_log_off_agree = 0x7f0a00ca;

    public static int dialog_log_off_cancel = 0x7f0a00cb;

    public static int dialog_log_off_start = 0x7f0a00cc;

    public static int dialog_mem_cancel = 0x7f0a00cd;

    public static int dialog_mem_demo = 0x7f0a00ce;

    public static int dialog_mem_ok = 0x7f0a00cf;

    public static int dialog_mem_poster_cancel = 0x7f0a00d0;

    public static int dialog_mem_poster_ok = 0x7f0a00d1;

    public static int dialog_ok_button = 0x7f0a00d2;

    public static int dialog_ok_tip = 0x7f0a00d3;

    public static int dialog_title = 0x7f0a00d4;

    public static int feedbackEditText = 0x7f0a012a;

    public static int gv_country_list = 0x7f0a014c;

    public static int gv_video_list = 0x7f0a014d;

    public static int indicator = 0x7f0a0165;

    public static int item_country_box = 0x7f0a016a;

    public static int item_country_img = 0x7f0a016b;

    public static int item_country_name = 0x7f0a016c;

    public static int iv_artitle_list_image = 0x7f0a0170;

    public static int iv_country_image = 0x7f0a0177;

    public static int iv_image = 0x7f0a017d;

    public static int iv_loading = 0x7f0a017e;

    public static int iv_poster_image = 0x7f0a0184;

    public static int iv_res1 = 0x7f0a0188;

    public static int iv_res2 = 0x7f0a0189;

    public static int iv_res3 = 0x7f0a018a;

    public static int iv_res4 = 0x7f0a018b;

    public static int iv_return = 0x7f0a018c;

    public static int iv_video_cover = 0x7f0a0191;

    public static int list_view_country = 0x7f0a01a7;

    public static int ll_agreement = 0x7f0a01a8;

    public static int ll_contact = 0x7f0a01aa;

    public static int ll_exit = 0x7f0a01ab;

    public static int ll_feedback = 0x7f0a01ac;

    public static int ll_log_off = 0x7f0a01ad;

    public static int ll_mine_tool = 0x7f0a01af;

    public static int ll_privacy = 0x7f0a01b0;

    public static int ll_qq = 0x7f0a01b1;

    public static int ll_wx_pay = 0x7f0a01b2;

    public static int ll_wx_pay_img = 0x7f0a01b3;

    public static int ll_zfb_pay = 0x7f0a01b4;

    public static int ll_zfb_pay_img = 0x7f0a01b5;

    public static int lv_comment = 0x7f0a01ba;

    public static int member_state = 0x7f0a01e0;

    public static int member_userid = 0x7f0a01e1;

    public static int mobile_navigation = 0x7f0a01e8;

    public static int my_spinner = 0x7f0a0208;

    public static int nav_host_fragment_activity_main = 0x7f0a020a;

    public static int nav_view = 0x7f0a020c;

    public static int navigation_home = 0x7f0a0214;

    public static int navigation_mine = 0x7f0a0215;

    public static int navigation_toolbox = 0x7f0a0216;

    public static int navigation_videobox = 0x7f0a0217;

    public static int progress_bar1 = 0x7f0a023d;

    public static int progress_bar2 = 0x7f0a023e;

    public static int progress_bar3 = 0x7f0a023f;

    public static int progress_bar4 = 0x7f0a0240;

    public static int recyclerview = 0x7f0a0249;

    public static int recyclerview1 = 0x7f0a024a;

    public static int rl_member = 0x7f0a0252;

    public static int splash_container = 0x7f0a028b;

    public static int splash_container_half_size = 0x7f0a028c;

    public static int splash_half_size_image = 0x7f0a028d;

    public static int splash_half_size_layout = 0x7f0a028e;

    public static int sv_video = 0x7f0a02aa;

    public static int tab_layout = 0x7f0a02ac;

    public static int textView = 0x7f0a02c5;

    public static int textview = 0x7f0a02d3;

    public static int title = 0x7f0a02d6;

    public static int toolbox_poster = 0x7f0a02dc;

    public static int tv_charge_description = 0x7f0a02ed;

    public static int tv_comment_content = 0x7f0a02ef;

    public static int tv_country_ename = 0x7f0a02f0;

    public static int tv_country_name = 0x7f0a02f1;

    public static int tv_fans = 0x7f0a02f6;

    public static int tv_name = 0x7f0a02f8;

    public static int tv_name1 = 0x7f0a02f9;

    public static int tv_name2 = 0x7f0a02fa;

    public static int tv_name3 = 0x7f0a02fb;

    public static int tv_name4 = 0x7f0a02fc;

    public static int tv_new_price = 0x7f0a02fd;

    public static int tv_num = 0x7f0a02fe;

    public static int tv_price = 0x7f0a0303;

    public static int tv_time = 0x7f0a030a;

    public static int tv_title = 0x7f0a030b;

    public static int tv_video_love = 0x7f0a030d;

    public static int tv_video_title = 0x7f0a030e;

    public static int txt_qq = 0x7f0a030f;

    public static int user_id = 0x7f0a0318;

    public static int video_detail_box = 0x7f0a031d;

    public static int viewPager2 = 0x7f0a031f;

    public static int view_pager = 0x7f0a0322;

    public static int vv_btn_demo = 0x7f0a032b;

    public static int vv_play = 0x7f0a032c;

    public static int wv_agreement = 0x7f0a0339;

    public static int wv_jiaocheng = 0x7f0a033a;

    public static int wv_privacy = 0x7f0a033b;
  }

  public static final class layout {

    private layout() {}

    public static int activity_agreement = 0x7f0d001c;

    public static int activity_ins_start = 0x7f0d001f;

    public static int activity_launch_main = 0x7f0d0020;

    public static int activity_logoff = 0x7f0d0021;

    public static int activity_main = 0x7f0d0022;

    public static int activity_member = 0x7f0d0023;

    public static int activity_privacy = 0x7f0d0025;

    public static int activity_spinner = 0x7f0d0028;

    public static int activity_tool_show = 0x7f0d0029;

    public static int activity_video_cut = 0x7f0d002a;

    public static int activity_video_demo = 0x7f0d002b;

    public static int activity_video_detail = 0x7f0d002c;

    public static int activity_video_invert = 0x7f0d002d;

    public static int activity_video_list = 0x7f0d002e;

    public static int activity_video_mirror = 0x7f0d002f;

    public static int activity_video_rotate = 0x7f0d0030;

    public static int activity_video_shifting = 0x7f0d0031;

    public static int activity_video_water = 0x7f0d0032;

    public static int agreement_dialog = 0x7f0d0033;

    public static int article_cate_item = 0x7f0d0034;

    public static int article_list_item = 0x7f0d0035;

    public static int blogger_list_item = 0x7f0d0036;

    public static int dialog_country = 0x7f0d0048;

    public static int dialog_country_item = 0x7f0d0049;

    public static int dialog_member = 0x7f0d004a;

    public static int dialog_member_poster = 0x7f0d004b;

    public static int feedback_dialog = 0x7f0d0057;

    public static int fragment_home = 0x7f0d0058;

    public static int fragment_mine = 0x7f0d0059;

    public static int fragment_toolbox = 0x7f0d005c;

    public static int fragment_video_list = 0x7f0d005d;

    public static int item_mem_charge = 0x7f0d0061;

    public static int item_member_order = 0x7f0d0062;

    public static int list_item_charge = 0x7f0d006b;

    public static int list_item_comment = 0x7f0d006c;

    public static int list_item_country = 0x7f0d006d;

    public static int poster_item = 0x7f0d00ab;

    public static int run_tk_dialog = 0x7f0d00ac;

    public static int video_list_item = 0x7f0d00cd;

    public static int waiting_page = 0x7f0d00d0;
  }

  public static final class menu {

    private menu() {}

    public static int bottom_nav_menu = 0x7f0e0000;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 0x7f0f0003;

    public static int ic_launcher_new = 0x7f0f0004;

    public static int ic_launcher_new_round = 0x7f0f0005;

    public static int ic_launcher_round = 0x7f0f0006;
  }

  public static final class navigation {

    private navigation() {}

    public static int mobile_navigation = 0x7f100000;
  }

  public static final class raw {

    private raw() {}

    public static int loading = 0x7f120000;
  }

  public static final class string {

    private string() {}

    public static int app_name = 0x7f13001c;

    public static int article_time = 0x7f13001e;

    public static int artile_list = 0x7f13001f;

    public static int blogger_list = 0x7f130021;

    public static int dialog_agreemment = 0x7f13002f;

    public static int dialog_run_tk = 0x7f130030;

    public static int down_load_link = 0x7f130032;

    public static int errcode_cancel = 0x7f130035;

    public static int errcode_deny = 0x7f130036;

    public static int errcode_success = 0x7f130037;

    public static int errcode_unknown = 0x7f130038;

    public static int errcode_unsupported = 0x7f130039;

    public static int member_card = 0x7f1300b3;

    public static int member_center = 0x7f1300b4;

    public static int member_start = 0x7f1300b5;

    public static int paste_link = 0x7f1300e4;

    public static int qq = 0x7f1300ee;

    public static int small_translate = 0x7f1300ff;

    public static int text_agreement = 0x7f130104;

    public static int text_clean = 0x7f130105;

    public static int text_contact = 0x7f130106;

    public static int text_detail = 0x7f130107;

    public static int text_exit = 0x7f130108;

    public static int text_feedback = 0x7f130109;

    public static int text_log_off = 0x7f13010a;

    public static int text_privacy = 0x7f13010b;

    public static int text_qq = 0x7f13010c;

    public static int text_version = 0x7f130111;

    public static int title_home = 0x7f130115;

    public static int title_mine = 0x7f130116;

    public static int title_mine_detail = 0x7f130117;

    public static int title_toolbox = 0x7f130118;

    public static int title_videobox = 0x7f130119;

    public static int use_method = 0x7f130123;

    public static int version = 0x7f130124;

    public static int video_add_water = 0x7f130125;

    public static int video_cutting = 0x7f130126;

    public static int video_down_load = 0x7f130127;

    public static int video_invert = 0x7f130129;

    public static int video_list = 0x7f13012a;

    public static int video_mirror = 0x7f13012b;

    public static int video_rotate = 0x7f13012c;

    public static int video_shifting = 0x7f13012e;

    public static int video_study = 0x7f13012f;
  }

  public static final class style {

    private style() {}

    public static int SplashTheme = 0x7f140189;

    public static int ThemeOverlay_TtProject_FullscreenContainer = 0x7f1402c7;

    /** 基本应用程序主题。 */
    public static int Theme_TtProject = 0x7f140265;

    public static int Widget_Theme_TtProject_ButtonBar_Fullscreen = 0x7f140424;
  }

  public static final class styleable {

    private styleable() {}

    /**
     * Attributes for fullscreen content.
     *
     * @see #FullscreenAttrs_fullscreenBackgroundColor
     * @see #FullscreenAttrs_fullscreenTextColor
     */
    public static int[] FullscreenAttrs = {0x7f040215, 0x7f040216};

    /**
     * @see #FullscreenAttrs
     */
    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    /**
     * @see #FullscreenAttrs
     */
    public static int FullscreenAttrs_fullscreenTextColor = 1;
  }

  public static final class xml {

    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;
    public static int mobile_navigation = 0x7f160003;
  }
}
