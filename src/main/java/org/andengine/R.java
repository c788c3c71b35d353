package org.andengine;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010037;
        public static final int adSizes = 0x7f010038;
        public static final int adUnitId = 0x7f010039;
        public static final int circleCrop = 0x7f0100fe;
        public static final int imageAspectRatio = 0x7f0100fd;
        public static final int imageAspectRatioAdjust = 0x7f0100fc;
        public static final int buttonSize = 0x7f010134;
        public static final int colorScheme = 0x7f010135;
        public static final int scopeUris = 0x7f010136;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0d0074;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0d0021;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0d0022;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0d0023;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0d0024;
        public static final int common_google_signin_btn_text_light = 0x7f0d0075;
        public static final int common_google_signin_btn_text_light_default = 0x7f0d0025;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0d0026;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0d0027;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0d0028;
        public static final int common_google_signin_btn_tint = 0x7f0d0076;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020082;
        public static final int common_google_signin_btn_icon_dark = 0x7f020083;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020084;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020085;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020086;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020087;
        public static final int common_google_signin_btn_icon_light = 0x7f020088;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020089;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02008a;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02008b;
        public static final int common_google_signin_btn_text_dark = 0x7f02008c;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02008d;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02008e;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02008f;
        public static final int common_google_signin_btn_text_disabled = 0x7f020090;
        public static final int common_google_signin_btn_text_light = 0x7f020091;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020092;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020093;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020094;
        public static final int googleg_disabled_color_18 = 0x7f020095;
        public static final int googleg_standard_color_18 = 0x7f020096;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0e003b;
        public static final int adjust_width = 0x7f0e003c;
        public static final int auto = 0x7f0e0053;
        public static final int dark = 0x7f0e0029;
        public static final int icon_only = 0x7f0e0050;
        public static final int standard = 0x7f0e0051;
        public static final int light = 0x7f0e002a;
        public static final int none = 0x7f0e001c;
        public static final int wide = 0x7f0e0052;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0f0004;
    }
    public static final class string {
        public static final int accept = 0x7f080013;
        public static final int common_google_play_services_enable_button = 0x7f08003b;
        public static final int common_google_play_services_enable_text = 0x7f08003c;
        public static final int common_google_play_services_enable_title = 0x7f08003d;
        public static final int common_google_play_services_install_button = 0x7f08003e;
        public static final int common_google_play_services_install_text = 0x7f08003f;
        public static final int common_google_play_services_install_title = 0x7f080040;
        public static final int common_google_play_services_notification_ticker = 0x7f080041;
        public static final int common_google_play_services_unknown_issue = 0x7f080042;
        public static final int common_google_play_services_unsupported_text = 0x7f080043;
        public static final int common_google_play_services_update_button = 0x7f080044;
        public static final int common_google_play_services_update_text = 0x7f080045;
        public static final int common_google_play_services_update_title = 0x7f080046;
        public static final int common_google_play_services_updating_text = 0x7f080047;
        public static final int common_google_play_services_wear_update_text = 0x7f080048;
        public static final int common_open_on_phone = 0x7f080049;
        public static final int common_signin_button_text = 0x7f08004a;
        public static final int common_signin_button_text_long = 0x7f08004b;
        public static final int create_calendar_message = 0x7f08004c;
        public static final int create_calendar_title = 0x7f08004d;
        public static final int debug_menu_ad_information = 0x7f08004e;
        public static final int debug_menu_creative_preview = 0x7f08004f;
        public static final int debug_menu_title = 0x7f080050;
        public static final int debug_menu_troubleshooting = 0x7f080051;
        public static final int decline = 0x7f080052;
        public static final int store_picture_message = 0x7f080066;
        public static final int store_picture_title = 0x7f080067;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0a0109;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010037, 0x7f010038, 0x7f010039 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f0100fc, 0x7f0100fd, 0x7f0100fe };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010134, 0x7f010135, 0x7f010136 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
