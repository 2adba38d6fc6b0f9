package com.ixdetix.photoexif.metadataeditor.dp;

public final class R {
    private R() {

    }

    public static final class anim {
        public static final int activity_slide_from_left = 2130771980;
        public static final int activity_slide_from_right = 2130771981;
        public static final int activity_slide_to_left = 2130771982;
        public static final int activity_slide_to_right = 2130771983;
        public static final int dialog_zoom_in = 2130772000;
        public static final int dialog_zoom_out = 2130772001;
        public static final int view_push = 2130837546;

        private anim() {

        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {

        }
    }

    public static final class attr {
        public static final int bottom_left_corner_radius = 2130968685;
        public static final int bottom_right_corner_radius = 2130968686;
        public static final int corner_radius = 2130968879;
        public static final int matProg_barColor = 2130969257;
        public static final int matProg_barSpinCycleTime = 2130969258;
        public static final int matProg_barWidth = 2130969259;
        public static final int matProg_circleRadius = 2130969260;
        public static final int matProg_fillRadius = 2130969261;
        public static final int matProg_linearProgress = 2130969262;
        public static final int matProg_progressIndeterminate = 2130969263;
        public static final int matProg_rimColor = 2130969264;
        public static final int matProg_rimWidth = 2130969265;
        public static final int matProg_spinSpeed = 2130969266;
        public static final int top_left_corner_radius = 2130969674;
        public static final int top_right_corner_radius = 2130969675;

        private attr() {

        }
    }

    public static final class color {
        public static final int bg_color = 2131099681;
        public static final int black = 2131099682;
        public static final int blue = 2131099683;
        public static final int blue2 = 2131099684;
        public static final int blue3 = 2131099685;
        public static final int dark_gray = 2131099717;
        public static final int dialog_bg_color = 2131099756;
        public static final int dialog_button_press_color = 2131099757;
        public static final int dialog_button_text_color = 2131099758;
        public static final int dialog_button_text_select_color = 2131099759;
        public static final int dialog_header_text_color = 2131099760;
        public static final int dialog_message_text_color = 2131099761;
        public static final int exit_dialog_bg_color = 2131099783;
        public static final int exit_dialog_cancel_button_color = 2131099788;
        public static final int exit_dialog_cancel_button_press_color = 2131099789;
        public static final int exit_dialog_cancel_button_text_color = 2131099790;
        public static final int exit_dialog_continue_button_color = 2131099791;
        public static final int exit_dialog_continue_button_press_color = 2131099792;
        public static final int exit_dialog_continue_button_stroke_color = 2131099793;
        public static final int exit_dialog_continue_button_text_color = 2131099794;
        public static final int exit_dialog_header_bg_color = 2131099795;
        public static final int exit_dialog_header_text_color = 2131099797;
        public static final int exit_dialog_message_text_color = 2131099799;
        public static final int ic_splash_icon_background = 2131099829;
        public static final int imagepicker_black = 2131099830;
        public static final int imagepicker_black_alpha_50 = 2131099831;
        public static final int imagepicker_dark = 2131099832;
        public static final int imagepicker_grey = 2131099833;
        public static final int imagepicker_pink = 2131099834;
        public static final int imagepicker_teal = 2131099835;
        public static final int imagepicker_teal_dark = 2131099836;
        public static final int imagepicker_white = 2131099837;
        public static final int light_gray = 2131099838;
        public static final int lock_rel = 2131099839;
        public static final int main_color = 2131100158;
        public static final int main_light = 2131100159;
        public static final int material_blue = 2131100160;
        public static final int material_green = 2131100233;
        public static final int material_red = 2131100255;
        public static final int native_ad_text_bg_color = 2131100359;
        public static final int native_bg_color = 2131100360;
        public static final int native_border_color = 2131100361;
        public static final int native_install_btn_color = 2131100362;
        public static final int native_install_btn_press_color = 2131100363;
        public static final int native_off_white_color = 2131100364;
        public static final int native_rating_empty_color = 2131100365;
        public static final int native_rating_fill_color = 2131100366;
        public static final int native_text_color_summery = 2131100367;
        public static final int native_text_color_title = 2131100368;
        public static final int rate_dialog_bg_color = 2131100380;
        public static final int rate_dialog_cancel_button_normal_color = 2131100381;
        public static final int rate_dialog_cancel_button_press_color = 2131100382;
        public static final int rate_dialog_cancel_button_text_color = 2131100383;
        public static final int rate_dialog_continue_button_normal_color = 2131100384;
        public static final int rate_dialog_continue_button_press_color = 2131100385;
        public static final int rate_dialog_continue_button_text_color = 2131100386;
        public static final int rate_dialog_header_bg_color = 2131100387;
        public static final int rate_dialog_header_text_color = 2131100388;
        public static final int rate_dialog_message_text_color = 2131100389;
        public static final int ripple_color = 2131100390;
        public static final int selector_color = 2131100397;
        public static final int setting_header_bg_color = 2131100398;
        public static final int setting_header_text_color = 2131100399;
        public static final int setting_rel_press_color = 2131100400;
        public static final int setting_text_color_summery = 2131100401;
        public static final int setting_text_color_title = 2131100402;
        public static final int setting_view_color = 2131100403;
        public static final int splash_bg_color = 2131100404;
        public static final int tool_bar_color = 2131100414;
        public static final int tool_bar_color_accent = 2131100415;
        public static final int tool_bar_color_dark = 2131100416;
        public static final int tool_bar_color_item_press = 2131100417;
        public static final int tool_bar_color_light = 2131100418;
        public static final int tool_bar_title_text_color = 2131100419;
        public static final int transparent = 2131100422;
        public static final int white = 2131100423;

        private color() {

        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131166026;
        public static final int activity_vertical_margin = 2131166027;
        public static final int ad_banner_height = 2131166028;
        public static final int ad_bottom_margin = 2131166029;
        public static final int ad_margin_below = 2131166030;
        public static final int ad_native_banner_height = 2131166031;
        public static final int ad_native_height = 2131166032;
        public static final int ad_rectangle_height = 2131166033;
        public static final int ad_side_margin = 2131166034;
        public static final int dialog_button_height = 2131166099;
        public static final int dialog_button_rel_height = 2131166100;
        public static final int dialog_button_text_size = 2131166101;
        public static final int dialog_button_width = 2131166102;
        public static final int dialog_header_text_size = 2131166103;
        public static final int dialog_message_text_size = 2131166104;
        public static final int folder_column_width = 2131166121;
        public static final int image_picker_item_padding = 2131166129;
        public static final int image_picker_margin_medium = 2131166130;
        public static final int image_picker_padding_large = 2131166131;
        public static final int image_picker_padding_small = 2131166132;
        public static final int item_margin = 2131166133;
        public static final int item_margin_half = 2131166134;
        public static final int normalPadding = 2131166588;
        public static final int picture_column_width = 2131166604;
        public static final int setting_rel_height = 2131166605;
        public static final int setting_text_margin_left = 2131166606;
        public static final int setting_text_size_header = 2131166607;
        public static final int setting_text_size_summary = 2131166608;
        public static final int setting_text_size_title = 2131166609;
        public static final int setting_view_height = 2131166610;
        public static final int spacing = 2131166611;
        public static final int tool_bar_back_height = 2131166632;
        public static final int tool_bar_back_width = 2131166633;
        public static final int tool_bar_height = 2131166634;
        public static final int tool_bar_text_size = 2131166635;

        private dimen() {

        }
    }

    public static final class drawable {
        public static final int ads = 2131230808;
        public static final int app_icon_f_page = 2131230809;
        public static final int back = 2131230812;
        public static final int back_img = 2131230813;
        public static final int blue_bx = 2131230814;
        public static final int btn1 = 2131230815;
        public static final int btn2 = 2131230816;
        public static final int btn3 = 2131230817;
        public static final int btn4 = 2131230818;
        public static final int checked = 2131230827;
        public static final int custom_checkbox = 2131230849;
        public static final int delete = 2131230850;
        public static final int dialog_background = 2131230856;
        public static final int dialog_background_dark = 2131230857;
        public static final int dialog_button_normal = 2131230858;
        public static final int dialog_button_press = 2131230859;
        public static final int dialog_button_selector = 2131230860;
        public static final int dialog_button_text_selector = 2131230861;
        public static final int done = 2131230862;
        public static final int dra_stroke_gif = 2131230863;
        public static final int edit = 2131230864;
        public static final int edit_bx = 2131230865;
        public static final int edit_img = 2131230866;
        public static final int exit_cancel_button_normal = 2131230880;
        public static final int exit_cancel_button_press = 2131230881;
        public static final int exit_cancel_button_selector = 2131230882;
        public static final int exit_continue_button_normal = 2131230883;
        public static final int exit_continue_button_press = 2131230884;
        public static final int exit_continue_button_selector = 2131230885;
        public static final int folder = 2131230901;
        public static final int gray_border_bx = 2131230904;
        public static final int gray_bx = 2131230905;
        public static final int gray_circle = 2131230906;
        public static final int green_bx = 2131230907;
        public static final int home = 2131230908;
        public static final int ic_action_back_dark = 2131230909;
        public static final int ic_action_back_white = 2131230910;
        public static final int ic_baseline_check_box_24 = 2131230911;
        public static final int ic_delete = 2131230913;
        public static final int ic_exit_icon = 2131230914;
        public static final int ic_home = 2131230916;
        public static final int ic_loader = 2131230918;
        public static final int ic_myartbtn = 2131230926;
        public static final int ic_share = 2131230927;
        public static final int icon = 2131230928;
        public static final int imagepicker_ic_selected = 2131230930;
        public static final int imagepicker_image_placeholder = 2131230931;
        public static final int info = 2131230932;
        public static final int native_ad_background = 2131230968;
        public static final int native_install_btn_normal = 2131230969;
        public static final int native_install_btn_press = 2131230970;
        public static final int native_install_btn_selector = 2131230971;
        public static final int no_img = 2131230973;
        public static final int orange_bx = 2131230988;
        public static final int rate_dialog_cancel_button_normal = 2131230989;
        public static final int rate_dialog_cancel_button_press = 2131230990;
        public static final int rate_dialog_cancel_button_selector = 2131230991;
        public static final int rate_dialog_continue_button_normal = 2131230992;
        public static final int rate_dialog_continue_button_press = 2131230993;
        public static final int rate_dialog_continue_button_selector = 2131230994;
        public static final int round_loading = 2131230995;
        public static final int round_progress = 2131230996;
        public static final int select = 2131230997;
        public static final int setting_rel_selector = 2131230998;
        public static final int share = 2131230999;
        public static final int splash_icon = 2131231000;
        public static final int tool_bar_header = 2131231003;
        public static final int tool_bar_item_press_bg = 2131231004;
        public static final int tool_bar_item_selector = 2131231005;
        public static final int unchecked = 2131231008;
        public static final int unselect = 2131231009;
        public static final int white_bx = 2131231010;
        public static final int white_circle = 2131231011;
        public static final int white_gradient_bx = 2131231012;
        public static final int yellow_line = 2131231013;

        private drawable() {

        }
    }

    public static final class font {
        public static final int montserrat_bold = 2131296262;
        public static final int montserrat_light = 2131296263;
        public static final int montserrat_medium = 2131296264;
        public static final int montserrat_regular = 2131296265;
        public static final int mulish_bold = 2131296266;
        public static final int mulish_medium = 2131296267;
        public static final int mulish_regular = 2131296268;
        public static final int roboto_bold = 2131296269;
        public static final int roboto_medium = 2131296270;
        public static final int roboto_regular = 2131296271;

        private font() {

        }
    }

    public static final class id {
        public static final int Camera_Maker = 2131361796;
        public static final int Camera_Maker_after = 2131361797;
        public static final int Camera_Maker_tv = 2131361798;
        public static final int Camera_Maker_tv_after = 2131361799;
        public static final int Camera_Model = 2131361800;
        public static final int Camera_Model_after = 2131361801;
        public static final int Camera_Model_tv = 2131361802;
        public static final int Camera_Model_tv_after = 2131361803;
        public static final int Captured_Time = 2131361804;
        public static final int Captured_Time_after = 2131361805;
        public static final int Edit_Exif_Data = 2131361806;
        public static final int Flash = 2131361808;
        public static final int Flash_after = 2131361809;
        public static final int Flash_tv = 2131361810;
        public static final int Flash_tv_after = 2131361811;
        public static final int Focal_Length = 2131361812;
        public static final int Focal_Length_after = 2131361813;
        public static final int Focal_Length_tv = 2131361814;
        public static final int Focal_Length_tv_after = 2131361815;
        public static final int GPS_LONGITUDE_REF = 2131361816;
        public static final int GPS_PROCESSING_METHOD = 2131361817;
        public static final int Geolocation = 2131361818;
        public static final int Geolocation_after = 2131361819;
        public static final int Geolocation_tv = 2131361820;
        public static final int Geolocation_tv_after = 2131361821;
        public static final int Orientation = 2131361824;
        public static final int Orientation_after = 2131361825;
        public static final int Orientation_tv = 2131361826;
        public static final int Orientation_tv_after = 2131361827;
        public static final int Remove_Camera_Maker = 2131361828;
        public static final int Remove_Camera_Model = 2131361829;
        public static final int Remove_Exif_Data = 2131361830;
        public static final int Remove_Flash = 2131361831;
        public static final int Remove_Focal_Length = 2131361832;
        public static final int Remove_Geolocation = 2131361833;
        public static final int Remove_Orientation = 2131361834;
        public static final int Remove_Time = 2131361835;
        public static final int Remove_White_balance = 2131361836;
        public static final int Remove_X_Resolution = 2131361837;
        public static final int Remove_Y_Resolution = 2131361838;
        public static final int Remove_Zoom_Ratio = 2131361839;
        public static final int TAG_GPS_LATITUDE_REF = 2131361845;
        public static final int White_balance = 2131361848;
        public static final int White_balance_after = 2131361849;
        public static final int White_balance_tv = 2131361850;
        public static final int White_balance_tv_after = 2131361851;
        public static final int X_Resolution = 2131361852;
        public static final int X_Resolution_after = 2131361853;
        public static final int X_Resolution_tv = 2131361854;
        public static final int X_Resolution_tv_after = 2131361855;
        public static final int Y_Resolution = 2131361856;
        public static final int Y_Resolution_after = 2131361857;
        public static final int Y_Resolution_tv = 2131361858;
        public static final int Y_Resolution_tv_after = 2131361859;
        public static final int Zoom_Ratio = 2131361860;
        public static final int Zoom_Ratio_after = 2131361861;
        public static final int Zoom_Ratio_tv = 2131361862;
        public static final int Zoom_Ratio_tv_after = 2131361863;
        public static final int ad_advertiser = 2131361920;
        public static final int ad_app_icon = 2131361921;
        public static final int ad_body = 2131361922;
        public static final int ad_call_to_action = 2131361923;
        public static final int ad_headline = 2131361924;
        public static final int ad_layout = 2131361925;
        public static final int ad_media = 2131361926;
        public static final int ad_price = 2131361927;
        public static final int ad_stars = 2131361928;
        public static final int ad_store = 2131361929;
        public static final int ad_view = 2131361930;
        public static final int animation_view = 2131361941;
        public static final int app_icn = 2131361952;
        public static final int back_btn = 2131361961;
        public static final int bottom_layout = 2131361969;
        public static final int card_img_lay = 2131361983;
        public static final int container = 2131362011;
        public static final int date_time_tv = 2131362025;
        public static final int date_time_tv_after = 2131362026;
        public static final int dialog_conform_btn_no = 2131362039;
        public static final int dialog_conform_btn_yes = 2131362040;
        public static final int dialog_conform_button_layout = 2131362041;
        public static final int dialog_conform_header_layout = 2131362042;
        public static final int dialog_conform_main_layout = 2131362043;
        public static final int dialog_conform_message_layout = 2131362044;
        public static final int dialog_conform_txt_header = 2131362045;
        public static final int dialog_conform_txt_message = 2131362046;
        public static final int dialog_exit_img_logo = 2131362047;
        public static final int dialog_exit_message_layout = 2131362048;
        public static final int dialog_exit_rel_buttons = 2131362049;
        public static final int dialog_exit_rel_cancel = 2131362050;
        public static final int dialog_exit_rel_continue = 2131362051;
        public static final int dialog_exit_rel_header = 2131362052;
        public static final int dialog_exit_rel_main = 2131362053;
        public static final int dialog_exit_txt_cancel = 2131362054;
        public static final int dialog_exit_txt_continue = 2131362055;
        public static final int dialog_exit_txt_header = 2131362056;
        public static final int dialog_exit_txt_message = 2131362057;
        public static final int dialog_loading_message_layout = 2131362058;
        public static final int dialog_loading_rel_main = 2131362059;
        public static final int dialog_loading_txt_message = 2131362060;
        public static final int dialog_rate_animation_view = 2131362061;
        public static final int dialog_rate_btn_cancel = 2131362062;
        public static final int dialog_rate_btn_continue = 2131362063;
        public static final int dialog_rate_rel_buttons = 2131362064;
        public static final int dialog_rate_rel_header = 2131362065;
        public static final int dialog_rate_rel_message = 2131362066;
        public static final int dialog_rate_txt_header = 2131362067;
        public static final int dialog_rate_txt_message = 2131362068;
        public static final int dialog_save_btn_cancel = 2131362069;
        public static final int dialog_save_btn_save = 2131362070;
        public static final int dialog_save_button_layout = 2131362071;
        public static final int dialog_save_header_layout = 2131362072;
        public static final int dialog_save_main_layout = 2131362073;
        public static final int dialog_save_message_layout = 2131362074;
        public static final int dialog_save_txt_header = 2131362075;
        public static final int dialog_save_txt_message = 2131362076;
        public static final int edit_img_back = 2131362100;
        public static final int empty = 2131362105;
        public static final int folderCard = 2131362129;
        public static final int folderName = 2131362130;
        public static final int folderPic = 2131362131;
        public static final int folderRecycler = 2131362132;
        public static final int folder_row_card_item = 2131362133;
        public static final int folder_row_rel_main = 2131362134;
        public static final int gv_folder = 2131362153;
        public static final int image_folder_thumbnail = 2131362168;
        public static final int img_ad_free = 2131362169;
        public static final int img_bg = 2131362170;
        public static final int img_card_lay = 2131362171;
        public static final int img_info = 2131362172;
        public static final int info_lbl_header = 2131362176;
        public static final int info_rel_header = 2131362177;
        public static final int iv_image = 2131362182;
        public static final int la_1 = 2131362185;
        public static final int la_2 = 2131362186;
        public static final int la_3 = 2131362187;
        public static final int la_4 = 2131362188;
        public static final int la_5 = 2131362189;
        public static final int la_6 = 2131362190;
        public static final int layout_empty = 2131362193;
        public static final int license_rel_header = 2131362197;
        public static final int license_web_view = 2131362198;
        public static final int lin_main_data = 2131362200;
        public static final int lin_progress = 2131362201;
        public static final int listview_background_shape = 2131362207;
        public static final int lo_1 = 2131362208;
        public static final int lo_2 = 2131362209;
        public static final int lo_3 = 2131362210;
        public static final int lo_4 = 2131362211;
        public static final int lo_5 = 2131362212;
        public static final int lo_6 = 2131362213;
        public static final int loader = 2131362214;
        public static final int lottie_progress_view = 2131362216;
        public static final int main = 2131362217;
        public static final int main_img = 2131362218;
        public static final int my_work = 2131362306;
        public static final int name_tv = 2131362307;
        public static final int native_ad_layout = 2131362308;
        public static final int no_image_found = 2131362321;
        public static final int no_text = 2131362322;
        public static final int option_lay = 2131362335;
        public static final int path_tv = 2131362348;
        public static final int path_tv_after = 2131362349;
        public static final int privacy_web_view = 2131362355;
        public static final int recycler = 2131362361;
        public static final int recyclerView = 2131362362;
        public static final int rel_banner = 2131362363;
        public static final int rel_main = 2131362364;
        public static final int rel_rect_banner = 2131362365;
        public static final int remove_btn = 2131362366;
        public static final int rl_select = 2131362374;
        public static final int round_progress = 2131362375;
        public static final int saved_rv_categories = 2131362380;
        public static final int select_Img = 2131362399;
        public static final int select_photo = 2131362401;
        public static final int setting_lbl_ad_free = 2131362404;
        public static final int setting_lbl_privacy = 2131362405;
        public static final int setting_lbl_rate_us = 2131362406;
        public static final int setting_lbl_share_app = 2131362407;
        public static final int setting_lbl_user_consent = 2131362408;
        public static final int setting_lbl_version = 2131362409;
        public static final int setting_main_layout = 2131362410;
        public static final int setting_other_layout = 2131362411;
        public static final int setting_rel_ad_free = 2131362412;
        public static final int setting_rel_license = 2131362424;
        public static final int setting_rel_privacy = 2131362413;
        public static final int setting_rel_rate_us = 2131362414;
        public static final int setting_rel_share_app = 2131362415;
        public static final int setting_rel_user_consent = 2131362416;
        public static final int setting_rel_version = 2131362417;
        public static final int setting_txt_version = 2131362418;
        public static final int setting_view_1 = 2131362419;
        public static final int setting_view_2 = 2131362420;
        public static final int setting_view_3 = 2131362421;
        public static final int setting_view_4 = 2131362422;
        public static final int setting_view_5 = 2131362423;
        public static final int text_folder_name = 2131362489;
        public static final int text_photo_count = 2131362493;
        public static final int text_title = 2131362494;
        public static final int title_lay = 2131362504;
        public static final int title_rel = 2131362505;
        public static final int title_tv = 2131362507;
        public static final int top_lay = 2131362511;
        public static final int tv_folder = 2131362521;
        public static final int tv_folder2 = 2131362522;
        public static final int txt_empty_view = 2131362523;
        public static final int val_2 = 2131362529;
        public static final int value_1 = 2131362530;
        public static final int view_card_item = 2131362532;
        public static final int view_img_delete = 2131362533;
        public static final int view_img_home = 2131362534;
        public static final int view_img_share = 2131362535;
        public static final int view_img_story = 2131362536;
        public static final int view_rel_delete = 2131362538;
        public static final int view_rel_home = 2131362539;
        public static final int view_rel_img_delete = 2131362540;
        public static final int view_rel_img_home = 2131362541;
        public static final int view_rel_img_share = 2131362542;
        public static final int view_rel_preview = 2131362543;
        public static final int view_rel_share = 2131362544;
        public static final int view_txt_delete = 2131362550;
        public static final int view_txt_home = 2131362551;
        public static final int view_txt_share = 2131362552;

        private id() {

        }
    }

    public static final class layout {
        public static final int activity_edit_data = 2131558428;
        public static final int activity_final_preview = 2131558429;
        public static final int activity_folder = 2131558430;
        public static final int activity_folder_image = 2131558431;
        public static final int activity_imagepicker = 2131558432;
        public static final int activity_images = 2131558433;
        public static final int activity_info = 2131558434;
        public static final int activity_license = 2131558435;
        public static final int activity_my_editing = 2131558436;
        public static final int activity_photos = 2131558437;
        public static final int activity_privacy_policy = 2131558438;
        public static final int activity_remove_data = 2131558439;
        public static final int activity_remove_or_edit = 2131558440;
        public static final int activity_splash = 2131558441;
        public static final int activity_start = 2131558442;
        public static final int activity_view_editing = 2131558443;
        public static final int adapter_photosfolder = 2131558444;
        public static final int dialog_confirm_edit = 2131558464;
        public static final int dialog_edit = 2131558465;
        public static final int dialog_edit_flash = 2131558466;
        public static final int dialog_exit = 2131558467;
        public static final int dialog_focal_length = 2131558468;
        public static final int dialog_loading = 2131558469;
        public static final int dialog_location = 2131558470;
        public static final int dialog_permissions = 2131558471;
        public static final int dialog_rate = 2131558472;
        public static final int dialog_rate_us = 2131558473;
        public static final int dialog_remove = 2131558474;
        public static final int folder_item = 2131558482;
        public static final int imagepicker_item_folder = 2131558483;
        public static final int imagepicker_item_image = 2131558484;
        public static final int layout_banner_ad = 2131558485;
        public static final int layout_info_ad = 2131558486;
        public static final int layout_info_rect_ad = 2131558487;
        public static final int layout_native_ad = 2131558488;
        public static final int layout_native_ad_handle = 2131558489;
        public static final int layout_native_advance = 2131558490;
        public static final int layout_rect_ad_handle = 2131558491;
        public static final int layout_rect_banner = 2131558492;
        public static final int row = 2131558564;
        public static final int row_my_arts = 2131558565;

        private layout() {

        }
    }

    public static final class menu {
        public static final int blank_menu = 2131623936;

        private menu() {

        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_splash_icon = 2131689473;
        public static final int ic_splash_icon_foreground = 2131689474;
        public static final int ic_splash_icon_round = 2131689475;

        private mipmap() {

        }
    }

    public static final class raw {
        public static final int loading_text_anim = 2131820571;
        public static final int notices = 2131820578;
        public static final int rate_us_animation = 2131820579;

        private raw() {

        }
    }

    public static final class string {
        public static final int ad_free = 2131886107;
        public static final int ad_mob_app_id = 2131886108;
        public static final int app_name = 2131886110;
        public static final int camera_nm = 2131886114;
        public static final int done = 2131886139;
        public static final int file_support = 2131886152;
        public static final int imagepicker_action_done = 2131886155;
        public static final int imagepicker_action_ok = 2131886156;
        public static final int imagepicker_error_create_image_file = 2131886157;
        public static final int imagepicker_error_images_not_exist = 2131886158;
        public static final int imagepicker_error_no_camera = 2131886159;
        public static final int imagepicker_error_unknown = 2131886160;
        public static final int imagepicker_msg_limit_images = 2131886161;
        public static final int imagepicker_msg_no_camera_permission = 2131886162;
        public static final int imagepicker_msg_no_images = 2131886163;
        public static final int imagepicker_msg_no_write_external_storage_camera_permission = 2131886164;
        public static final int imagepicker_msg_no_write_external_storage_permission = 2131886165;
        public static final int imagepicker_photo_count_multiple = 2131886166;
        public static final int imagepicker_photo_count_single = 2131886167;
        public static final int imagepicker_text_gif = 2131886168;
        public static final int imagepicker_title_folder = 2131886169;
        public static final int imagepicker_title_image = 2131886170;
        public static final int lbl_header_settings = 2131886173;
        public static final int lbl_permission_denied = 2131886174;
        public static final int lbl_permission_denied_message = 2131886175;
        public static final int lbl_setting = 2131886176;
        public static final int license = 2131886177;
        public static final int licenseStyle = 2131886178;
        public static final int privacy = 2131886311;
        public static final int rate_us = 2131886312;
        public static final int ready_to_remove = 2131886313;
        public static final int remove_exif = 2131886314;
        public static final int removing = 2131886315;
        public static final int rename_failure = 2131886316;
        public static final int required_permissions = 2131886317;
        public static final int select_a_file = 2131886326;
        public static final int select_file = 2131886327;
        public static final int select_image = 2131886328;
        public static final int share_app = 2131886329;
        public static final int user_consent = 2131886331;
        public static final int version_name = 2131886332;

        private string() {

        }
    }

    public static final class style {
        public static final int ActionButtonStyle = 2131951616;
        public static final int AppNativeAdAttribution = 2131951625;
        public static final int FullScreenTheme = 2131951899;
        public static final int MyActionBar = 2131951919;
        public static final int MyToolBarTheme = 2131951920;
        public static final int NativeAdRatingBar = 2131951922;
        public static final int SplashScreenTheme = 2131952004;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952157;
        public static final int TransparentBackground = 2131952342;
        public static final int customDialogAnimation = 2131952692;
        public static final int imagepicker_TextLarge = 2131952693;
        public static final int imagepicker_TextSmall = 2131952694;
        public static final int imagepicker_ToolbarMenuText = 2131952695;
        public static final int imagepicker_ToolbarTitleText = 2131952696;

        private style() {

        }
    }

    public static final class styleable {
        public static final int imagepicker_ProgressWheel_matProg_barColor = 0;
        public static final int imagepicker_ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int imagepicker_ProgressWheel_matProg_barWidth = 2;
        public static final int imagepicker_ProgressWheel_matProg_circleRadius = 3;
        public static final int imagepicker_ProgressWheel_matProg_fillRadius = 4;
        public static final int imagepicker_ProgressWheel_matProg_linearProgress = 5;
        public static final int imagepicker_ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int imagepicker_ProgressWheel_matProg_rimColor = 7;
        public static final int imagepicker_ProgressWheel_matProg_rimWidth = 8;
        public static final int imagepicker_ProgressWheel_matProg_spinSpeed = 9;
        public static final int[] imagepicker_ProgressWheel = new int[]{2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266};

        private styleable() {

        }
    }

    public static final class xml {
        public static final int file_paths = 2132082689;

        private xml() {

        }
    }
}
