package com.example.zgsaasproject_android_flutter;

public final class R {
    public static final class attr {
        public static final int font = 2130772345;
        public static final int fontProviderAuthority = 2130772338;
        public static final int fontProviderCerts = 2130772341;
        public static final int fontProviderFetchStrategy = 2130772342;
        public static final int fontProviderFetchTimeout = 2130772343;
        public static final int fontProviderPackage = 2130772339;
        public static final int fontProviderQuery = 2130772340;
        public static final int fontStyle = 2130772344;
        public static final int fontWeight = 2130772346;
        public static final int keylines = 2130772310;
        public static final int layout_anchor = 2130772313;
        public static final int layout_anchorGravity = 2130772315;
        public static final int layout_behavior = 2130772312;
        public static final int layout_dodgeInsetEdges = 2130772317;
        public static final int layout_insetEdge = 2130772316;
        public static final int layout_keyline = 2130772314;
        public static final int statusBarBackground = 2130772311;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624263;
        public static final int notification_material_background_media_default_color = 2131624264;
        public static final int primary_text_default_material_dark = 2131624293;
        public static final int ripple_material_light = 2131624311;
        public static final int secondary_text_default_material_dark = 2131624320;
        public static final int secondary_text_default_material_light = 2131624321;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361904;
        public static final int compat_button_inset_vertical_material = 2131361905;
        public static final int compat_button_padding_horizontal_material = 2131361906;
        public static final int compat_button_padding_vertical_material = 2131361907;
        public static final int compat_control_corner_material = 2131361908;
        public static final int notification_action_icon_size = 2131362015;
        public static final int notification_action_text_size = 2131362016;
        public static final int notification_big_circle_margin = 2131362017;
        public static final int notification_content_margin_start = 2131361821;
        public static final int notification_large_icon_height = 2131362018;
        public static final int notification_large_icon_width = 2131362019;
        public static final int notification_main_column_padding_top = 2131361822;
        public static final int notification_media_narrow_margin = 2131361823;
        public static final int notification_right_icon_size = 2131362020;
        public static final int notification_right_side_padding_top = 2131361819;
        public static final int notification_small_icon_background_padding = 2131362021;
        public static final int notification_small_icon_size_as_large = 2131362022;
        public static final int notification_subtext_size = 2131362023;
        public static final int notification_top_pad = 2131362024;
        public static final int notification_top_pad_large_text = 2131362025;
    }
    public static final class drawable {
        public static final int notification_action_background = 2130837717;
        public static final int notification_bg = 2130837718;
        public static final int notification_bg_low = 2130837719;
        public static final int notification_bg_low_normal = 2130837720;
        public static final int notification_bg_low_pressed = 2130837721;
        public static final int notification_bg_normal = 2130837722;
        public static final int notification_bg_normal_pressed = 2130837723;
        public static final int notification_icon_background = 2130837724;
        public static final int notification_template_icon_bg = 2130837780;
        public static final int notification_template_icon_low_bg = 2130837781;
        public static final int notification_tile_bg = 2130837725;
        public static final int notify_panel_notification_icon_bg = 2130837726;
        public static final int toast_bg = 2130837754;
    }
    public static final class id {
        public static final int action0 = 2131755696;
        public static final int action_container = 2131755693;
        public static final int action_divider = 2131755700;
        public static final int action_image = 2131755694;
        public static final int action_text = 2131755695;
        public static final int actions = 2131755709;
        public static final int async = 2131755137;
        public static final int blocking = 2131755138;
        public static final int bottom = 2131755060;
        public static final int cancel_action = 2131755697;
        public static final int chronometer = 2131755705;
        public static final int end = 2131755061;
        public static final int end_padder = 2131755711;
        public static final int forever = 2131755139;
        public static final int icon = 2131755167;
        public static final int icon_group = 2131755710;
        public static final int info = 2131755706;
        public static final int italic = 2131755140;
        public static final int left = 2131755062;
        public static final int line1 = 2131755032;
        public static final int line3 = 2131755033;
        public static final int media_actions = 2131755699;
        public static final int none = 2131755078;
        public static final int normal = 2131755094;
        public static final int notification_background = 2131755707;
        public static final int notification_main_column = 2131755702;
        public static final int notification_main_column_container = 2131755701;
        public static final int right = 2131755063;
        public static final int right_icon = 2131755708;
        public static final int right_side = 2131755703;
        public static final int start = 2131755064;
        public static final int status_bar_latest_event_content = 2131755698;
        public static final int text = 2131755047;
        public static final int text2 = 2131755048;
        public static final int time = 2131755704;
        public static final int title = 2131755051;
        public static final int top = 2131755065;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int status_bar_notification_info_maxnum = 2131558409;
    }
    public static final class layout {
        public static final int notification_action = 2130968761;
        public static final int notification_action_tombstone = 2130968762;
        public static final int notification_media_action = 2130968763;
        public static final int notification_media_cancel_action = 2130968764;
        public static final int notification_template_big_media = 2130968765;
        public static final int notification_template_big_media_custom = 2130968766;
        public static final int notification_template_big_media_narrow = 2130968767;
        public static final int notification_template_big_media_narrow_custom = 2130968768;
        public static final int notification_template_custom_big = 2130968769;
        public static final int notification_template_icon_group = 2130968770;
        public static final int notification_template_lines_media = 2130968771;
        public static final int notification_template_media = 2130968772;
        public static final int notification_template_media_custom = 2130968773;
        public static final int notification_template_part_chronometer = 2130968774;
        public static final int notification_template_part_time = 2130968775;
        public static final int toast_custom = 2130968797;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131296276;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427471;
        public static final int TextAppearance_Compat_Notification_Info = 2131427472;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427473;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427670;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427671;
        public static final int TextAppearance_Compat_Notification_Media = 2131427474;
        public static final int TextAppearance_Compat_Notification_Time = 2131427475;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427476;
        public static final int TextAppearance_Compat_Notification_Title = 2131427477;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427478;
        public static final int Widget_Compat_NotificationActionContainer = 2131427479;
        public static final int Widget_Compat_NotificationActionText = 2131427480;
    }
    public static final class styleable {
        public static final int[] CoordinatorLayout = {2130772310, 2130772311};
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316, 2130772317};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] FontFamily = {2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343};
        public static final int[] FontFamilyFont = {2130772344, 2130772345, 2130772346};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }
}
