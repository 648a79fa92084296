package com.cylefen.fbscores;

public final class R {

    public static final class attr {
        public static final int preset_size = 2130772016;
        public static final int is_cropped = 2130772017;
        public static final int show_pictures = 2130772000;
        public static final int extra_fields = 2130772001;
        public static final int show_title_bar = 2130772002;
        public static final int title_text = 2130772003;
        public static final int done_button_text = 2130772004;
        public static final int title_bar_background = 2130772005;
        public static final int done_button_background = 2130772006;
        public static final int multi_select = 2130772007;
        public static final int radius_in_meters = 2130772008;
        public static final int results_limit = 2130772009;
        public static final int search_text = 2130772010;
        public static final int show_search_box = 2130772011;
        public static final int confirm_logout = 2130772012;
        public static final int fetch_user_info = 2130772013;
        public static final int login_text = 2130772014;
        public static final int logout_text = 2130772015;
    }

    public static final class dimen {
        public static final int com_facebook_profilepictureview_preset_size_large = 2131361803;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131361802;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131361801;
        public static final int com_facebook_loginview_padding_left = 2131361794;
        public static final int com_facebook_loginview_padding_right = 2131361795;
        public static final int com_facebook_loginview_padding_top = 2131361796;
        public static final int com_facebook_loginview_padding_bottom = 2131361797;
        public static final int com_facebook_loginview_width = 2131361798;
        public static final int com_facebook_loginview_height = 2131361799;
        public static final int com_facebook_loginview_text_size = 2131361800;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131361792;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131361793;
        public static final int activity_vertical_margin = 2131361805;
        public static final int activity_horizontal_margin = 2131361804;
    }

    public static final class color {
        public static final int com_facebook_blue = 2131099671;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131099672;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131099673;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131099674;
        public static final int com_facebook_loginview_text_color = 2131099675;
    }

    public static final class id {
        public static final int com_facebook_picker_list_view = 2131165214;
        public static final int com_facebook_picker_activity_circle = 2131165215;
        public static final int com_facebook_login_activity_progress_bar = 2131165216;
        public static final int com_facebook_picker_row_activity_circle = 2131165217;
        public static final int com_facebook_picker_checkbox = 2131165218;
        public static final int com_facebook_picker_image = 2131165219;
        public static final int com_facebook_picker_profile_pic_stub = 2131165220;
        public static final int com_facebook_picker_title = 2131165221;
        public static final int com_facebook_picker_checkbox_stub = 2131165222;
        public static final int com_facebook_picker_list_section_header = 2131165223;
        public static final int com_facebook_picker_top_bar = 2131165224;
        public static final int com_facebook_picker_done_button = 2131165225;
        public static final int com_facebook_picker_divider = 2131165226;
        public static final int com_facebook_picker_title_bar_stub = 2131165227;
        public static final int com_facebook_picker_title_bar = 2131165228;
        public static final int com_facebook_placepickerfragment_search_box_stub = 2131165229;
        public static final int search_box = 2131165230;
        public static final int picker_subtitle = 2131165231;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131165232;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131165233;
        public static final int com_facebook_usersettingsfragment_login_button = 2131165234;
        public static final int action_settings = 2131165251;
        public static final int friendslist = 2131165213;
        public static final int friendpic = 2131165237;
        public static final int friendsname = 2131165239;
        public static final int friendfollow = 2131165238;
        public static final int small = 2131165204;
        public static final int large = 2131165205;
        public static final int normal = 2131165185;
    }

    public static final class layout {
        public static final int activity_post = 2130903042;
        public static final int com_facebook_friendpickerfragment = 2130903043;
        public static final int com_facebook_login_activity_layout = 2130903044;
        public static final int com_facebook_picker_activity_circle_row = 2130903045;
        public static final int com_facebook_picker_checkbox = 2130903046;
        public static final int com_facebook_picker_image = 2130903047;
        public static final int com_facebook_picker_list_row = 2130903048;
        public static final int com_facebook_picker_list_section_header = 2130903049;
        public static final int com_facebook_picker_search_box = 2130903050;
        public static final int com_facebook_picker_title_bar = 2130903051;
        public static final int com_facebook_picker_title_bar_stub = 2130903052;
        public static final int com_facebook_placepickerfragment = 2130903053;
        public static final int com_facebook_placepickerfragment_list_row = 2130903054;
        public static final int com_facebook_usersettingsfragment = 2130903055;
        public static final int friendslist = 2130903057;
    }

    public static final class drawable {
        public static final int com_facebook_button_check = 2130837525;
        public static final int com_facebook_button_check_off = 2130837526;
        public static final int com_facebook_button_check_on = 2130837527;
        public static final int com_facebook_button_grey_focused = 2130837528;
        public static final int com_facebook_button_grey_normal = 2130837529;
        public static final int com_facebook_button_grey_pressed = 2130837530;
        public static final int com_facebook_close = 2130837531;
        public static final int com_facebook_icon = 2130837532;
        public static final int com_facebook_list_divider = 2130837533;
        public static final int com_facebook_list_section_header_background = 2130837534;
        public static final int com_facebook_loginbutton_blue = 2130837535;
        public static final int com_facebook_loginbutton_blue_focused = 2130837536;
        public static final int com_facebook_loginbutton_blue_normal = 2130837537;
        public static final int com_facebook_loginbutton_blue_pressed = 2130837538;
        public static final int com_facebook_loginbutton_silver = 2130837539;
        public static final int com_facebook_logo = 2130837540;
        public static final int com_facebook_picker_item_background = 2130837541;
        public static final int com_facebook_picker_list_focused = 2130837542;
        public static final int com_facebook_picker_list_longpressed = 2130837543;
        public static final int com_facebook_picker_list_pressed = 2130837544;
        public static final int com_facebook_picker_list_selector = 2130837545;
        public static final int com_facebook_picker_list_selector_background_transition = 2130837546;
        public static final int com_facebook_picker_list_selector_disabled = 2130837547;
        public static final int com_facebook_picker_top_button = 2130837548;
        public static final int com_facebook_place_default_icon = 2130837549;
        public static final int com_facebook_profile_default_icon = 2130837550;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837551;
        public static final int com_facebook_profile_picture_blank_square = 2130837552;
        public static final int com_facebook_top_background = 2130837553;
        public static final int com_facebook_top_button = 2130837554;
        public static final int com_facebook_usersettingsfragment_background_gradient = 2130837555;
        public static final int skysphere = 2130837603;
        public static final int red_cross = 2130837599;
        public static final int profile = 2130837598;
        public static final int ic = 2130837581;
    }

    public static final class menu {
        public static final int main = 2131492864;
    }

    public static final class string {
        public static final int com_facebook_choose_friends = 2131034159;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131034144;
        public static final int com_facebook_loginview_log_in_button = 2131034146;
        public static final int com_facebook_loginview_log_out_button = 2131034145;
        public static final int com_facebook_loginview_logged_in_as = 2131034147;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131034148;
        public static final int com_facebook_loginview_log_out_action = 2131034149;
        public static final int com_facebook_loginview_cancel_action = 2131034150;
        public static final int com_facebook_logo_content_description = 2131034151;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131034152;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131034153;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131034154;
        public static final int com_facebook_placepicker_subtitle_format = 2131034155;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131034156;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131034157;
        public static final int com_facebook_picker_done_button_text = 2131034158;
        public static final int com_facebook_nearby = 2131034160;
        public static final int com_facebook_loading = 2131034161;
        public static final int com_facebook_internet_permission_error_title = 2131034162;
        public static final int com_facebook_internet_permission_error_message = 2131034163;
        public static final int com_facebook_requesterror_web_login = 2131034164;
        public static final int com_facebook_requesterror_relogin = 2131034165;
        public static final int com_facebook_requesterror_password_changed = 2131034166;
        public static final int com_facebook_requesterror_reconnect = 2131034167;
        public static final int com_facebook_requesterror_permissions = 2131034168;
        public static final int app_name = 2131034169;
        public static final int title_activity_main = 2131034170;
        public static final int action_settings = 2131034171;
        public static final int hello_world = 2131034172;
        public static final int app_id = 2131034173;
        public static final int url = 2131034174;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296262;
        public static final int AppTheme = 2131296263;
        public static final int com_facebook_loginview_default_style = 2131296260;
        public static final int com_facebook_loginview_silver_style = 2131296261;
        public static final int Theme_CustomDialog = 2131296264;
    }

    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment = {com.cylefen.fbscores.R.attr.multi_select};
        public static final int[] com_facebook_login_view = {com.cylefen.fbscores.R.attr.confirm_logout, com.cylefen.fbscores.R.attr.fetch_user_info, com.cylefen.fbscores.R.attr.login_text, com.cylefen.fbscores.R.attr.logout_text};
        public static final int[] com_facebook_picker_fragment = {com.cylefen.fbscores.R.attr.show_pictures, com.cylefen.fbscores.R.attr.extra_fields, com.cylefen.fbscores.R.attr.show_title_bar, com.cylefen.fbscores.R.attr.title_text, com.cylefen.fbscores.R.attr.done_button_text, com.cylefen.fbscores.R.attr.title_bar_background, com.cylefen.fbscores.R.attr.done_button_background};
        public static final int[] com_facebook_place_picker_fragment = {com.cylefen.fbscores.R.attr.radius_in_meters, com.cylefen.fbscores.R.attr.results_limit, com.cylefen.fbscores.R.attr.search_text, com.cylefen.fbscores.R.attr.show_search_box};
        public static final int[] com_facebook_profile_picture_view = {com.cylefen.fbscores.R.attr.preset_size, com.cylefen.fbscores.R.attr.is_cropped};
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
    }
}
