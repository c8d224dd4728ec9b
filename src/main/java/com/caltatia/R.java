package com.caltatia;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_down = 0x7f01002c;

    public static final int slide_in_left = 0x7f01002d;

    public static final int slide_out = 0x7f01002e;

    public static final int slide_up = 0x7f01002f;
  }

  public static final class attr {
    private attr() {}

    public static final int arcColor = 0x7f04003c;

    public static final int arcMax = 0x7f04003d;

    public static final int arcProgress = 0x7f04003f;

    public static final int arcWidth = 0x7f040040;

    public static final int clockwise = 0x7f0400f9;

    public static final int currentStep = 0x7f040195;

    public static final int enabled = 0x7f0401de;

    public static final int groupLength = 0x7f040260;

    public static final int groupSeparator = 0x7f040261;

    public static final int max = 0x7f040395;

    public static final int min = 0x7f0403a8;

    public static final int numberOfGroups = 0x7f0403f3;

    public static final int prefix = 0x7f040425;

    public static final int progress = 0x7f04042c;

    public static final int progressBarThickness = 0x7f04042f;

    public static final int progressColor = 0x7f040430;

    public static final int progressWidth = 0x7f040431;

    public static final int progressbarBgColor = 0x7f040432;

    public static final int progressbarColor = 0x7f040433;

    public static final int rotation = 0x7f04044d;

    public static final int roundEdges = 0x7f040450;

    public static final int seekArcStyle = 0x7f040462;

    public static final int startAngle = 0x7f0404b0;

    public static final int sweepAngle = 0x7f0404dc;

    public static final int thumb = 0x7f040555;

    public static final int thumbOffset = 0x7f04055d;

    public static final int totalStepCount = 0x7f04058e;

    public static final int touchInside = 0x7f040591;
  }

  public static final class color {
    private color() {}

    public static final int alice_blue = 0x7f06001b;

    public static final int arsenic = 0x7f06001e;

    public static final int auro_metal_saurus = 0x7f06001f;

    public static final int battery_charged_blue = 0x7f060024;

    public static final int beau_blue = 0x7f060025;

    public static final int bermuda = 0x7f060026;

    public static final int black = 0x7f060027;

    public static final int black_night = 0x7f060028;

    public static final int blue = 0x7f060029;

    public static final int bottom_nav_selected_text_color = 0x7f06002a;

    public static final int bottom_nav_unselected_text_color = 0x7f06002b;

    public static final int bright_gray = 0x7f060032;

    public static final int bright_gray_two = 0x7f060033;

    public static final int cadetBlue = 0x7f06003a;

    public static final int cadet_gray = 0x7f06003b;

    public static final int candy_pink = 0x7f06003e;

    public static final int catalina_blue = 0x7f060043;

    public static final int catalina_blue_two = 0x7f060044;

    public static final int cetacean_blue = 0x7f060045;

    public static final int charleston_green = 0x7f060046;

    public static final int chinese_black = 0x7f060047;

    public static final int colorAccent = 0x7f060048;

    public static final int colorBarDefault = 0x7f060049;

    public static final int colorBarDefaultBackground = 0x7f06004a;

    public static final int colorButtonHint = 0x7f06004b;

    public static final int colorDarkGreyTextView = 0x7f06004c;

    public static final int colorDisabledTextView = 0x7f06004d;

    public static final int colorDisabledTextViewBg = 0x7f06004e;

    public static final int colorDivider = 0x7f06004f;

    public static final int colorEditTextHint = 0x7f060050;

    public static final int colorLightGrayBg = 0x7f060051;

    public static final int colorLightGrayTextView = 0x7f060052;

    public static final int colorNotificationRead = 0x7f060053;

    public static final int colorNotificationUnread = 0x7f060054;

    public static final int colorPrimary = 0x7f060055;

    public static final int colorPrimaryDark = 0x7f060056;

    public static final int colorSecondary = 0x7f060057;

    public static final int colorTextViewHint = 0x7f060058;

    public static final int color_selector_bottom_nav_view_text = 0x7f060059;

    public static final int color_selector_checkbox = 0x7f06005a;

    public static final int color_selector_dark_blue = 0x7f06005b;

    public static final int color_selector_dark_sky_blue = 0x7f06005c;

    public static final int color_selector_lifeclub = 0x7f06005d;

    public static final int color_selector_payment_option = 0x7f06005e;

    public static final int crayola = 0x7f06006a;

    public static final int cultured = 0x7f06006b;

    public static final int cultured_grey = 0x7f06006c;

    public static final int darkBlue = 0x7f06006d;

    public static final int darkBlue_50 = 0x7f06006e;

    public static final int darkGray = 0x7f06006f;

    public static final int darkGreen = 0x7f060070;

    public static final int darkOrange = 0x7f060071;

    public static final int dark_cerulean = 0x7f060072;

    public static final int dark_cerulean_80 = 0x7f060073;

    public static final int dark_gray = 0x7f060074;

    public static final int dark_gun_metal = 0x7f060075;

    public static final int dark_silver = 0x7f060076;

    public static final int dark_silver_two = 0x7f060077;

    public static final int dark_sky_blue = 0x7f060078;

    public static final int deep_jungle_green = 0x7f060079;

    public static final int fire = 0x7f0600b3;

    public static final int gray = 0x7f0600b6;

    public static final int green = 0x7f0600b7;

    public static final int greyDisable = 0x7f0600b8;

    public static final int grey_neutral = 0x7f0600b9;

    public static final int gunmetal = 0x7f0600ba;

    public static final int gunmetal_50 = 0x7f0600bb;

    public static final int gunmetal_night = 0x7f0600bc;

    public static final int halfLightBlack = 0x7f0600bd;

    public static final int ic_launcher_background = 0x7f0600c2;

    public static final int independence = 0x7f0600c3;

    public static final int japanese_indigo = 0x7f0600c4;

    public static final int leafy_green = 0x7f0600c5;

    public static final int lifeclub_blue = 0x7f0600c6;

    public static final int lifeclub_blue_10 = 0x7f0600c7;

    public static final int lifeclub_toolbar = 0x7f0600c8;

    public static final int lightBlack = 0x7f0600c9;

    public static final int lightBlue = 0x7f0600ca;

    public static final int lightGray = 0x7f0600cb;

    public static final int lightGreen = 0x7f0600cc;

    public static final int lightOrange = 0x7f0600cd;

    public static final int light_blue_05 = 0x7f0600ce;

    public static final int light_salmon = 0x7f0600cf;

    public static final int linkBlue = 0x7f0600d0;

    public static final int lotion = 0x7f0600d1;

    public static final int midnight_green = 0x7f0603d4;

    public static final int mustard = 0x7f06040c;

    public static final int naples_yellow = 0x7f06040d;

    public static final int orange = 0x7f060411;

    public static final int outer_space = 0x7f060412;

    public static final int outer_space_dark = 0x7f060413;

    public static final int pacific_blue = 0x7f060414;

    public static final int paleAqua = 0x7f060415;

    public static final int pasific_blue = 0x7f060416;

    public static final int pearl_blackberry = 0x7f060417;

    public static final int philippine_silver = 0x7f060418;

    public static final int pistachio = 0x7f060419;

    public static final int pistachio_10 = 0x7f06041a;

    public static final int primary_dark_blue = 0x7f06041b;

    public static final int purple = 0x7f060424;

    public static final int red = 0x7f060425;

    public static final int rich_black = 0x7f060426;

    public static final int rich_black_two = 0x7f060427;

    public static final int royal_pastel_red = 0x7f06042a;

    public static final int royal_pastel_red_10 = 0x7f06042b;

    public static final int shocking_coral = 0x7f060430;

    public static final int shocking_coral_10 = 0x7f060431;

    public static final int slateBlue = 0x7f060432;

    public static final int soft_purple_10 = 0x7f060433;

    public static final int text_selector_default_battery_charged_blue = 0x7f06043a;

    public static final int text_selector_default_black = 0x7f06043b;

    public static final int text_selector_default_blue = 0x7f06043c;

    public static final int text_selector_default_catalina_blue = 0x7f06043d;

    public static final int text_selector_default_cetacean_blue = 0x7f06043e;

    public static final int text_selector_default_chinese_black = 0x7f06043f;

    public static final int text_selector_default_dark_blue = 0x7f060440;

    public static final int text_selector_default_dark_cerulean = 0x7f060441;

    public static final int text_selector_default_dark_sky_blue = 0x7f060442;

    public static final int text_selector_default_leafy_green = 0x7f060443;

    public static final int text_selector_default_lifeclub = 0x7f060444;

    public static final int text_selector_default_slate_blue = 0x7f060445;

    public static final int text_selector_default_tomato = 0x7f060446;

    public static final int text_selector_default_transparent = 0x7f060447;

    public static final int text_selector_default_white = 0x7f060448;

    public static final int text_selector_disabled_option_black = 0x7f060449;

    public static final int text_selector_disabled_option_default_dark_blue = 0x7f06044a;

    public static final int tomato = 0x7f06044b;

    public static final int tranquil_blue = 0x7f06044e;

    public static final int tranquil_blue_10 = 0x7f06044f;

    public static final int transparent_white_30 = 0x7f060450;

    public static final int transparent_white_70 = 0x7f060451;

    public static final int turquoise_surf = 0x7f060452;

    public static final int ucrop_color_statusbar = 0x7f060461;

    public static final int ucrop_color_toolbar = 0x7f060462;

    public static final int ucrop_color_toolbar_widget = 0x7f060463;

    public static final int ucrop_color_widget_active = 0x7f060466;

    public static final int white = 0x7f06046c;

    public static final int white_night = 0x7f06046d;

    public static final int yellow = 0x7f06046e;

    public static final int zircon = 0x7f06046f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int caltatia_online_logo = 0x7f080080;

    public static final int active_pager_dots = 0x7f080081;

    public static final int bg_add_appointment_button = 0x7f08009b;

    public static final int bg_appointment_status_completed = 0x7f08009c;

    public static final int bg_appointment_status_not_completed = 0x7f08009d;

    public static final int bg_appointment_status_waiting_approve = 0x7f08009e;

    public static final int bg_appointment_status_waiting_day = 0x7f08009f;

    public static final int bg_badge = 0x7f0800a0;

    public static final int bg_badge_blue = 0x7f0800a1;

    public static final int bg_confirm_button = 0x7f0800a2;

    public static final int bg_coupon_code_reminder = 0x7f0800a3;

    public static final int bg_deny_button = 0x7f0800a4;

    public static final int bg_dialog = 0x7f0800a5;

    public static final int bg_dialog_with_border = 0x7f0800a6;

    public static final int bg_dotted_button = 0x7f0800a7;

    public static final int bg_edit_text = 0x7f0800a8;

    public static final int bg_edit_text_lifeclub = 0x7f0800a9;

    public static final int bg_family_deny_button = 0x7f0800aa;

    public static final int bg_gradient_onboard = 0x7f0800ab;

    public static final int bg_gradient_radial = 0x7f0800ac;

    public static final int bg_gradient_shadow = 0x7f0800ad;

    public static final int bg_help_card_icon = 0x7f0800ae;

    public static final int bg_help_card_icon_2 = 0x7f0800af;

    public static final int bg_help_card_icon_3 = 0x7f0800b0;

    public static final int bg_home_toolbar = 0x7f0800b1;

    public static final int bg_huawei_login = 0x7f0800b2;

    public static final int bg_info_vaccine = 0x7f0800b3;

    public static final int bg_join_button = 0x7f0800b4;

    public static final int bg_lifeclub = 0x7f0800b5;

    public static final int bg_lifeclub_onboarding = 0x7f0800b6;

    public static final int bg_login_main = 0x7f0800b7;

    public static final int bg_lotion_grey_border_with_radius_eight = 0x7f0800b8;

    public static final int bg_oval = 0x7f0800b9;

    public static final int bg_plus_shape = 0x7f0800ba;

    public static final int bg_profile = 0x7f0800bb;

    public static final int bg_profile_point = 0x7f0800bc;

    public static final int bg_profile_transparent = 0x7f0800bd;

    public static final int bg_ring_grey = 0x7f0800be;

    public static final int bg_ripple_effect = 0x7f0800bf;

    public static final int bg_ripple_effect_with_radius_eight = 0x7f0800c0;

    public static final int bg_ripple_effect_with_radius_fourty = 0x7f0800c1;

    public static final int bg_ripple_effect_with_radius_twelve = 0x7f0800c2;

    public static final int bg_ripple_effect_with_radius_twenty = 0x7f0800c3;

    public static final int bg_ripple_effect_with_radius_twenty_four = 0x7f0800c4;

    public static final int bg_round = 0x7f0800c5;

    public static final int bg_round_red = 0x7f0800c6;

    public static final int bg_rounded_12_and_cultured_gray = 0x7f0800c7;

    public static final int bg_rounded_12_and_zircon = 0x7f0800c8;

    public static final int bg_rounded_24_and_bright_gray = 0x7f0800c9;

    public static final int bg_rounded_24_and_dark_blue = 0x7f0800ca;

    public static final int bg_rounded_24_and_lifeclub_blue = 0x7f0800cb;

    public static final int bg_rounded_24_and_white_filled_dark_blue_stroke = 0x7f0800cc;

    public static final int bg_rounded_8_and_light_blue_filled_dark_cerulean_stroke = 0x7f0800cd;

    public static final int bg_rounded_8_and_transparent_filled = 0x7f0800ce;

    public static final int bg_rounded_8_and_transparent_filled_gray_stroke = 0x7f0800cf;

    public static final int bg_rounded_and_blue_filled = 0x7f0800d0;

    public static final int bg_rounded_and_cultured_grey_filled = 0x7f0800d1;

    public static final int bg_rounded_and_dark_blue_filled = 0x7f0800d2;

    public static final int bg_rounded_and_transparent_filled = 0x7f0800d3;

    public static final int bg_rounded_and_white_filled = 0x7f0800d4;

    public static final int bg_rounded_dialog = 0x7f0800d5;

    public static final int bg_rounded_white_blue_outlined = 0x7f0800d6;

    public static final int bg_search = 0x7f0800d7;

    public static final int bg_semi_rounded_dialog = 0x7f0800d8;

    public static final int bg_set_reminder_button = 0x7f0800d9;

    public static final int bg_splash = 0x7f0800da;

    public static final int bg_step_active = 0x7f0800db;

    public static final int bg_step_inactive = 0x7f0800dc;

    public static final int bg_tomato_with_six_radius = 0x7f0800dd;

    public static final int bg_vaccination_detail = 0x7f0800de;

    public static final int bg_vaccination_dialog = 0x7f0800df;

    public static final int bg_white_blue_border_with_radius_eight = 0x7f0800e0;

    public static final int bg_white_bright_gray_border_with_radius_eight = 0x7f0800e1;

    public static final int bg_white_grey_border_with_radius_eight = 0x7f0800e2;

    public static final int bg_white_half_transparent_with_lc_border_with_radius_eight = 0x7f0800e3;

    public static final int bg_white_lifeclub_border_with_radius_eight = 0x7f0800e4;

    public static final int bg_white_with_border = 0x7f0800e5;

    public static final int bg_white_with_cadet_blue_border_with_radius_eight = 0x7f0800e6;

    public static final int bg_white_with_cetacean_blue_border_with_radius_fourty = 0x7f0800e7;

    public static final int bg_white_with_cultured_border_and_radius_eight = 0x7f0800e8;

    public static final int bg_white_with_lc_border_with_radius_eight = 0x7f0800e9;

    public static final int bg_white_with_lc_border_with_radius_fourty = 0x7f0800ea;

    public static final int bg_white_with_midnight_green_border_with_radius_eight = 0x7f0800eb;

    public static final int bg_white_with_pale_aqua_border_and_radius_eight = 0x7f0800ec;

    public static final int bg_zircon_with_pale_aqua_border_and_radius_eight = 0x7f0800ed;

    public static final int button_arrow_selector = 0x7f080103;

    public static final int edit_text_color_selector = 0x7f08013c;

    public static final int ic_a = 0x7f0801b5;

    public static final int ic_caltatia_assistant_bottom_left = 0x7f0801b6;

    public static final int ic_caltatia_assistant_bottom_right = 0x7f0801b7;

    public static final int ic_caltatia_assistant_top_left = 0x7f0801b8;

    public static final int ic_caltatia_assistant_top_right = 0x7f0801b9;

    public static final int ic_caltatia_letter = 0x7f0801ba;

    public static final int ic_caltatia_life = 0x7f0801bb;

    public static final int ic_caltatia_logo = 0x7f0801bc;

    public static final int ic_caltatia_mobil_logo = 0x7f0801bd;

    public static final int ic_caltatia_upper_letter = 0x7f0801be;

    public static final int ic_action_family = 0x7f0801bf;

    public static final int ic_action_info = 0x7f0801c0;

    public static final int ic_action_minus = 0x7f0801c1;

    public static final int ic_action_notification = 0x7f0801c2;

    public static final int ic_action_plus = 0x7f0801c3;

    public static final int ic_add = 0x7f0801c4;

    public static final int ic_agreement = 0x7f0801c5;

    public static final int ic_agreements = 0x7f0801c6;

    public static final int ic_agreements_popup_icon = 0x7f0801c7;

    public static final int ic_alarm_clock = 0x7f0801c8;

    public static final int ic_alarm_clock_notification = 0x7f0801c9;

    public static final int ic_allergies = 0x7f0801ca;

    public static final int ic_alo_caltatia = 0x7f0801cb;

    public static final int ic_appointments = 0x7f0801cc;

    public static final int ic_arrow_down = 0x7f0801ce;

    public static final int ic_arrow_down_cadet_blue = 0x7f0801cf;

    public static final int ic_arrow_down_filled = 0x7f0801d0;

    public static final int ic_arrow_down_gray = 0x7f0801d1;

    public static final int ic_arrow_down_indicator = 0x7f0801d2;

    public static final int ic_arrow_right = 0x7f0801d3;

    public static final int ic_arrow_right_discover = 0x7f0801d4;

    public static final int ic_arrow_right_lifeclub = 0x7f0801d5;

    public static final int ic_arrow_up_indicator = 0x7f0801d6;

    public static final int ic_assistant = 0x7f0801d7;

    public static final int ic_assistant_cafe_order = 0x7f0801d8;

    public static final int ic_assistant_comments = 0x7f0801d9;

    public static final int ic_assistant_room_services = 0x7f0801da;

    public static final int ic_assistant_top_right = 0x7f0801db;

    public static final int ic_back_arrow = 0x7f0801dc;

    public static final int ic_back_main = 0x7f0801dd;

    public static final int ic_be_in_a_quiet_environment = 0x7f0801de;

    public static final int ic_blood_glucose_measurement_plan = 0x7f0801df;

    public static final int ic_calendar = 0x7f0801e0;

    public static final int ic_calendar_new = 0x7f0801e1;

    public static final int ic_calendar_today = 0x7f0801e2;

    public static final int ic_call = 0x7f0801e3;

    public static final int ic_call_blue = 0x7f0801e8;

    public static final int ic_call_end = 0x7f0801eb;

    public static final int ic_card_header = 0x7f0801ec;

    public static final int ic_card_name_surname = 0x7f0801ed;

    public static final int ic_change_password = 0x7f0801ee;

    public static final int ic_check_box_checked = 0x7f0801ef;

    public static final int ic_check_box_not_checked = 0x7f0801f0;

    public static final int ic_check_circle = 0x7f0801f1;

    public static final int ic_check_for_app_updates = 0x7f0801f2;

    public static final int ic_check_for_sufficient_battery_level = 0x7f0801f3;

    public static final int ic_check_up_banner_photo = 0x7f0801f4;

    public static final int ic_check_your_connection = 0x7f0801f5;

    public static final int ic_clipboard = 0x7f0801f7;

    public static final int ic_close = 0x7f0801f9;

    public static final int ic_close_circle = 0x7f0801fa;

    public static final int ic_close_shape = 0x7f0801fb;

    public static final int ic_contact_options = 0x7f0801fc;

    public static final int ic_contact_us_en = 0x7f0801fd;

    public static final int ic_contact_us_tr = 0x7f0801fe;

    public static final int ic_control_permissions = 0x7f0801ff;

    public static final int ic_conversations_remain_private = 0x7f080200;

    public static final int ic_data_management = 0x7f080201;

    public static final int ic_device = 0x7f080202;

    public static final int ic_diabetes_plan = 0x7f080203;

    public static final int ic_dialog_info_yellow = 0x7f080204;

    public static final int ic_document_info = 0x7f080205;

    public static final int ic_document_notification = 0x7f080206;

    public static final int ic_down_arrow = 0x7f080207;

    public static final int ic_e_mail = 0x7f080208;

    public static final int ic_empty_error = 0x7f080209;

    public static final int ic_empty_error_plan = 0x7f08020a;

    public static final int ic_english = 0x7f08020b;

    public static final int ic_event = 0x7f08020c;

    public static final int ic_event_busy = 0x7f08020d;

    public static final int ic_filter = 0x7f080210;

    public static final int ic_first_aid = 0x7f080211;

    public static final int ic_general_usage_rules = 0x7f080212;

    public static final int ic_grid = 0x7f080213;

    public static final int ic_group = 0x7f080214;

    public static final int ic_headphone = 0x7f080215;

    public static final int ic_health_card = 0x7f080216;

    public static final int ic_help = 0x7f080217;

    public static final int ic_home_disabled = 0x7f080218;

    public static final int ic_home_enabled = 0x7f080219;

    public static final int ic_hospitals_disabled = 0x7f08021a;

    public static final int ic_hospitals_enabled = 0x7f08021b;

    public static final int ic_hospitals_login = 0x7f08021c;

    public static final int ic_huawei_health = 0x7f08021d;

    public static final int ic_indicator = 0x7f08021e;

    public static final int ic_info = 0x7f08021f;

    public static final int ic_info_blue = 0x7f080220;

    public static final int ic_inform_your_doctor = 0x7f080221;

    public static final int ic_injection = 0x7f080222;

    public static final int ic_launcher_monochrome = 0x7f080224;

    public static final int ic_lc_arrow_down = 0x7f080225;

    public static final int ic_lc_banner_bottom_icon = 0x7f080226;

    public static final int ic_lc_banner_top_bg = 0x7f080227;

    public static final int ic_lc_banner_top_icon = 0x7f080228;

    public static final int ic_lc_bottom_banner_icon = 0x7f080229;

    public static final int ic_lc_terms_of_use_arrow_right = 0x7f08022a;

    public static final int ic_let_us_call_you = 0x7f08022b;

    public static final int ic_library_books = 0x7f08022c;

    public static final int ic_lifeclub = 0x7f08022d;

    public static final int ic_lifeclub_back = 0x7f08022e;

    public static final int ic_lifeclub_call = 0x7f08022f;

    public static final int ic_lifeclub_call_center = 0x7f080230;

    public static final int ic_lifeclub_health_plan = 0x7f080231;

    public static final int ic_lifeclub_payment_success = 0x7f080232;

    public static final int ic_list = 0x7f080233;

    public static final int ic_list_view = 0x7f080234;

    public static final int ic_live_support = 0x7f080235;

    public static final int ic_logo_band_iyzico = 0x7f080236;

    public static final int ic_logout = 0x7f080237;

    public static final int ic_man = 0x7f08023b;

    public static final int ic_man_modified = 0x7f08023c;

    public static final int ic_map_view = 0x7f08023d;

    public static final int ic_medical_data = 0x7f08023e;

    public static final int ic_medications = 0x7f08023f;

    public static final int ic_medicine = 0x7f080240;

    public static final int ic_mic_off = 0x7f080241;

    public static final int ic_mic_on = 0x7f080242;

    public static final int ic_mode_comment = 0x7f080243;

    public static final int ic_navigation = 0x7f080249;

    public static final int ic_no_gender = 0x7f08024a;

    public static final int ic_notification = 0x7f08024b;

    public static final int ic_online_appointment = 0x7f08024c;

    public static final int ic_online_appointment_video = 0x7f08024d;

    public static final int ic_password_hide = 0x7f08024e;

    public static final int ic_password_show = 0x7f08024f;

    public static final int ic_password_toggle = 0x7f080250;

    public static final int ic_pencil = 0x7f080251;

    public static final int ic_personal_info = 0x7f080252;

    public static final int ic_personal_plan = 0x7f080253;

    public static final int ic_pharmacy = 0x7f080254;

    public static final int ic_pharmacy_maps = 0x7f080255;

    public static final int ic_phone = 0x7f080256;

    public static final int ic_phone_option = 0x7f080257;

    public static final int ic_planned_care = 0x7f08025a;

    public static final int ic_plus = 0x7f08025b;

    public static final int ic_power = 0x7f08025c;

    public static final int ic_pregnancy_plan = 0x7f08025d;

    public static final int ic_press_info_arrow = 0x7f08025e;

    public static final int ic_procedures = 0x7f08025f;

    public static final int ic_protocol_officer = 0x7f080260;

    public static final int ic_relation = 0x7f080261;

    public static final int ic_report = 0x7f080262;

    public static final int ic_reports = 0x7f080263;

    public static final int ic_right_arrow_cadet_blue = 0x7f080264;

    public static final int ic_risk_factors = 0x7f080265;

    public static final int ic_search = 0x7f080266;

    public static final int ic_search_cadet_blue = 0x7f080268;

    public static final int ic_search_doctor = 0x7f080269;

    public static final int ic_search_grey = 0x7f08026a;

    public static final int ic_send_mail = 0x7f08026b;

    public static final int ic_settings = 0x7f08026c;

    public static final int ic_settings_color_primary = 0x7f08026d;

    public static final int ic_settings_filled = 0x7f08026e;

    public static final int ic_share = 0x7f08026f;

    public static final int ic_sign_out = 0x7f080270;

    public static final int ic_smart_device = 0x7f080271;

    public static final int ic_sms = 0x7f080272;

    public static final int ic_suggestion = 0x7f080273;

    public static final int ic_suggestion_box = 0x7f080274;

    public static final int ic_support = 0x7f080275;

    public static final int ic_switch_camera = 0x7f080276;

    public static final int ic_tension_measurement_plan = 0x7f080277;

    public static final int ic_the_meeting_is_not_recorded = 0x7f080278;

    public static final int ic_tick = 0x7f080279;

    public static final int ic_tick_lifeclub = 0x7f08027a;

    public static final int ic_tick_slate_blue = 0x7f08027b;

    public static final int ic_toolbar_back = 0x7f08027c;

    public static final int ic_transparent_a = 0x7f08027d;

    public static final int ic_turkish = 0x7f08027e;

    public static final int ic_update_email = 0x7f08027f;

    public static final int ic_update_phone = 0x7f080280;

    public static final int ic_vaccination_card = 0x7f080281;

    public static final int ic_vaccine_plan = 0x7f080282;

    public static final int ic_video_off = 0x7f080283;

    public static final int ic_video_on = 0x7f080284;

    public static final int ic_warning = 0x7f080285;

    public static final int ic_whatsapp = 0x7f080286;

    public static final int ic_woman = 0x7f080287;

    public static final int inactive_pager_dots = 0x7f08028e;

    public static final int iv_cvc = 0x7f080294;

    public static final int menu3bg = 0x7f0802c9;

    public static final int network_quality_level_0 = 0x7f080306;

    public static final int network_quality_level_1 = 0x7f080307;

    public static final int network_quality_level_2 = 0x7f080308;

    public static final int network_quality_level_3 = 0x7f080309;

    public static final int network_quality_level_4 = 0x7f08030a;

    public static final int network_quality_level_5 = 0x7f08030b;

    public static final int onboarding_first = 0x7f080323;

    public static final int onboarding_second = 0x7f080324;

    public static final int onboarding_third = 0x7f080325;

    public static final int placeholder = 0x7f08032d;

    public static final int qr_code = 0x7f080336;

    public static final int ripple_ic_caltatia_life = 0x7f080338;

    public static final int ripple_ic_appointments = 0x7f080339;

    public static final int ripple_ic_planned_care = 0x7f08033a;

    public static final int ripple_ic_reports = 0x7f08033b;

    public static final int ripple_profile = 0x7f08033c;

    public static final int saglik_karti_ailede_varolan = 0x7f080343;

    public static final int saglik_karti_aranacaklar = 0x7f080344;

    public static final int selector_ic_checkbox = 0x7f080349;

    public static final int selector_ic_home = 0x7f08034a;

    public static final int selector_ic_hospitals = 0x7f08034b;

    public static final int selector_lifeclub_packages_indicator = 0x7f08034c;

    public static final int selector_lifeclub_viewpager_indicator = 0x7f08034d;

    public static final int selector_thumb = 0x7f08034e;

    public static final int selector_track = 0x7f08034f;

    public static final int selector_viewpager_indicator = 0x7f080350;

    public static final int shape_circle_zircon = 0x7f080353;
  }

  public static final class font {
    private font() {}

    public static final int mulish_black = 0x7f090000;

    public static final int mulish_bold = 0x7f090001;

    public static final int mulish_light = 0x7f090002;

    public static final int mulish_medium = 0x7f090003;

    public static final int mulish_regular = 0x7f090004;

    public static final int mulish_semibold = 0x7f090005;
  }

  public static final class id {
    private id() {}

    public static final int alerjiButton = 0x7f0a004b;

    public static final int alerji_detay = 0x7f0a004c;

    public static final int appBarLayout = 0x7f0a0056;

    public static final int arcContainer = 0x7f0a0058;

    public static final int arrow = 0x7f0a0059;

    public static final int bottomAppBar = 0x7f0a0072;

    public static final int bottomNavigationView = 0x7f0a0073;

    public static final int btnAccept = 0x7f0a007d;

    public static final int btnActivatePackage = 0x7f0a007e;

    public static final int btnAdd = 0x7f0a007f;

    public static final int btnAddAppointment = 0x7f0a0080;

    public static final int btnAddNewProfile = 0x7f0a0081;

    public static final int btnAddTime = 0x7f0a0082;

    public static final int btnAddToCalendar = 0x7f0a0083;

    public static final int btnApplyCouponCode = 0x7f0a0084;

    public static final int btnAppointments = 0x7f0a0085;

    public static final int btnAudioControl = 0x7f0a0086;

    public static final int btnBackToLifeClubMenu = 0x7f0a0087;

    public static final int btnBuyPackage = 0x7f0a0088;

    public static final int btnCall = 0x7f0a0089;

    public static final int btnCancel = 0x7f0a008a;

    public static final int btnChangeUser = 0x7f0a008b;

    public static final int btnClose = 0x7f0a008c;

    public static final int btnConfirm = 0x7f0a008d;

    public static final int btnContinue = 0x7f0a008e;

    public static final int btnContinueWithoutUseCode = 0x7f0a008f;

    public static final int btnDelete = 0x7f0a0090;

    public static final int btnDeny = 0x7f0a0091;

    public static final int btnDismiss = 0x7f0a0092;

    public static final int btnDone = 0x7f0a0093;

    public static final int btnDownloadLC = 0x7f0a0094;

    public static final int btnEndCall = 0x7f0a0095;

    public static final int btnExplorePrograms = 0x7f0a0096;

    public static final int btnForgotPassword = 0x7f0a0097;

    public static final int btnFormerSmoker = 0x7f0a0098;

    public static final int btnGetDirection = 0x7f0a0099;

    public static final int btnGoToHome = 0x7f0a009a;

    public static final int btnGoToPayment = 0x7f0a009b;

    public static final int btnJoin = 0x7f0a009c;

    public static final int btnLessThanTwentyPerDay = 0x7f0a009d;

    public static final int btnLetUsCallYou = 0x7f0a009e;

    public static final int btnLifeClubPayment = 0x7f0a009f;

    public static final int btnMap = 0x7f0a00a0;

    public static final int btnMarried = 0x7f0a00a1;

    public static final int btnMoreThanTwentyPerDay = 0x7f0a00a2;

    public static final int btnNegative = 0x7f0a00a3;

    public static final int btnNever = 0x7f0a00a4;

    public static final int btnNext = 0x7f0a00a5;

    public static final int btnOK = 0x7f0a00a6;

    public static final int btnOk = 0x7f0a00a7;

    public static final int btnOnlinePayment = 0x7f0a00a8;

    public static final int btnOpenAssistant = 0x7f0a00a9;

    public static final int btnOtherPaymentOptions = 0x7f0a00aa;

    public static final int btnPay = 0x7f0a00ab;

    public static final int btnPositive = 0x7f0a00ac;

    public static final int btnPreAppointmentInformation = 0x7f0a00ad;

    public static final int btnQR = 0x7f0a00ae;

    public static final int btnRemindMeLater = 0x7f0a00af;

    public static final int btnRemove = 0x7f0a00b0;

    public static final int btnRemoveCoupon = 0x7f0a00b1;

    public static final int btnReschedule = 0x7f0a00b2;

    public static final int btnReview = 0x7f0a00b3;

    public static final int btnSave = 0x7f0a00b4;

    public static final int btnSendMail = 0x7f0a00b5;

    public static final int btnSendSuggestion = 0x7f0a00b6;

    public static final int btnSettings = 0x7f0a00b7;

    public static final int btnShowCV = 0x7f0a00b8;

    public static final int btnSignIn = 0x7f0a00b9;

    public static final int btnSignOut = 0x7f0a00ba;

    public static final int btnSignUp = 0x7f0a00bb;

    public static final int btnSingle = 0x7f0a00bc;

    public static final int btnSkip = 0x7f0a00bd;

    public static final int btnSpendCoupon = 0x7f0a00be;

    public static final int btnStart = 0x7f0a00bf;

    public static final int btnSwitchCamera = 0x7f0a00c0;

    public static final int btnUpdate = 0x7f0a00c1;

    public static final int btnVerify = 0x7f0a00c2;

    public static final int btnVideoControl = 0x7f0a00c3;

    public static final int card_diyabet = 0x7f0a00cb;

    public static final int card_kalp = 0x7f0a00cc;

    public static final int card_kan_hastaligi = 0x7f0a00cd;

    public static final int card_kanser = 0x7f0a00ce;

    public static final int card_yuksek_tansiyon = 0x7f0a00d0;

    public static final int cb3DPayment = 0x7f0a00d2;

    public static final int cbAlcohol = 0x7f0a00d3;

    public static final int cbBloodDisease = 0x7f0a00d4;

    public static final int cbBrotherBlood = 0x7f0a00d5;

    public static final int cbBrotherCancer = 0x7f0a00d6;

    public static final int cbBrotherDiabetes = 0x7f0a00d7;

    public static final int cbBrotherHeart = 0x7f0a00d8;

    public static final int cbBrotherTension = 0x7f0a00d9;

    public static final int cbCancer = 0x7f0a00da;

    public static final int cbCommerce = 0x7f0a00db;

    public static final int cbDiabetes = 0x7f0a00dc;

    public static final int cbEMail = 0x7f0a00dd;

    public static final int cbEnglish = 0x7f0a00de;

    public static final int cbExplicitConsentText = 0x7f0a00df;

    public static final int cbFatherBlood = 0x7f0a00e0;

    public static final int cbFatherCancer = 0x7f0a00e1;

    public static final int cbFatherDiabetes = 0x7f0a00e2;

    public static final int cbFatherHeart = 0x7f0a00e3;

    public static final int cbFatherTension = 0x7f0a00e4;

    public static final int cbHeart = 0x7f0a00e5;

    public static final int cbHighTension = 0x7f0a00e6;

    public static final int cbKVKK = 0x7f0a00e7;

    public static final int cbMarketing = 0x7f0a00e8;

    public static final int cbMembershipAgreement = 0x7f0a00e9;

    public static final int cbMotherBlood = 0x7f0a00ea;

    public static final int cbMotherCancer = 0x7f0a00eb;

    public static final int cbMotherDiabetes = 0x7f0a00ec;

    public static final int cbMotherHeart = 0x7f0a00ed;

    public static final int cbMotherTension = 0x7f0a00ee;

    public static final int cbPaymentAgreement = 0x7f0a00ef;

    public static final int cbPhone = 0x7f0a00f0;

    public static final int cbPreliminaryInfo = 0x7f0a00f1;

    public static final int cbSMS = 0x7f0a00f2;

    public static final int cbSisterBlood = 0x7f0a00f3;

    public static final int cbSisterCancer = 0x7f0a00f4;

    public static final int cbSisterDiabetes = 0x7f0a00f5;

    public static final int cbSisterHeart = 0x7f0a00f6;

    public static final int cbSisterTension = 0x7f0a00f7;

    public static final int cbTurkish = 0x7f0a00f8;

    public static final int cbUserAgreement = 0x7f0a00f9;

    public static final int checkDrug = 0x7f0a0102;

    public static final int checkFood = 0x7f0a0103;

    public static final int checkInsect = 0x7f0a0104;

    public static final int checkOther = 0x7f0a0105;

    public static final int checkSeasonal = 0x7f0a0106;

    public static final int circleProgressBar = 0x7f0a010a;

    public static final int close = 0x7f0a0110;

    public static final int comment = 0x7f0a0114;

    public static final int contentTView = 0x7f0a011b;

    public static final int cvAloCaltatia = 0x7f0a0128;

    public static final int cvAmbulance = 0x7f0a0129;

    public static final int cvCheckUpBannerPhoto = 0x7f0a012a;

    public static final int cvDrugSearchContainer = 0x7f0a012b;

    public static final int cvFirstAid = 0x7f0a012c;

    public static final int cvLifeClubCallCenter = 0x7f0a012d;

    public static final int cvLiveSupport = 0x7f0a012e;

    public static final int cvPackage = 0x7f0a012f;

    public static final int cvPharmaciesOnDuty = 0x7f0a0130;

    public static final int cvSuggestionBox = 0x7f0a0131;

    public static final int cvThumbnail = 0x7f0a0132;

    public static final int cvView = 0x7f0a0133;

    public static final int dayPicker = 0x7f0a0136;

    public static final int drug = 0x7f0a0154;

    public static final int edtAppointmentLanguage = 0x7f0a015d;

    public static final int edtBirthDate = 0x7f0a015e;

    public static final int edtCVC = 0x7f0a015f;

    public static final int edtCVV = 0x7f0a0160;

    public static final int edtCardHolder = 0x7f0a0161;

    public static final int edtCardNumber = 0x7f0a0162;

    public static final int edtCodeChar1 = 0x7f0a0163;

    public static final int edtCodeChar2 = 0x7f0a0164;

    public static final int edtCodeChar3 = 0x7f0a0165;

    public static final int edtCodeChar4 = 0x7f0a0166;

    public static final int edtCodeChar5 = 0x7f0a0167;

    public static final int edtCodeChar6 = 0x7f0a0168;

    public static final int edtCommunicationLanguagePreference = 0x7f0a0169;

    public static final int edtCountry = 0x7f0a016a;

    public static final int edtCountryCode = 0x7f0a016b;

    public static final int edtCouponCode = 0x7f0a016c;

    public static final int edtCurrentPassword = 0x7f0a016d;

    public static final int edtDataType = 0x7f0a016e;

    public static final int edtDate = 0x7f0a016f;

    public static final int edtDay = 0x7f0a0170;

    public static final int edtDescription = 0x7f0a0171;

    public static final int edtDeviceType = 0x7f0a0172;

    public static final int edtDiseasesName = 0x7f0a0173;

    public static final int edtDrugExplanation = 0x7f0a0174;

    public static final int edtDrugName = 0x7f0a0175;

    public static final int edtDrugTimesPerDay = 0x7f0a0176;

    public static final int edtDrugTimesPerSession = 0x7f0a0177;

    public static final int edtEmail = 0x7f0a0178;

    public static final int edtEmailOrIdentityNumber = 0x7f0a0179;

    public static final int edtEveningFastingBloodGlucose = 0x7f0a017a;

    public static final int edtEveningHighBloodingPressure = 0x7f0a017b;

    public static final int edtEveningLowBloodingPressure = 0x7f0a017c;

    public static final int edtEveningPostprandialBloodGlucose = 0x7f0a017d;

    public static final int edtEveningPulse = 0x7f0a017e;

    public static final int edtExpireMonth = 0x7f0a017f;

    public static final int edtExpireYear = 0x7f0a0180;

    public static final int edtGender = 0x7f0a0181;

    public static final int edtHighBloodPressure = 0x7f0a0182;

    public static final int edtIdentityNumber = 0x7f0a0183;

    public static final int edtJob = 0x7f0a0184;

    public static final int edtLowBloodPressure = 0x7f0a0185;

    public static final int edtMessage = 0x7f0a0186;

    public static final int edtMorningFastingBloodGlucose = 0x7f0a0187;

    public static final int edtMorningHighBloodingPressure = 0x7f0a0188;

    public static final int edtMorningLowBloodingPressure = 0x7f0a0189;

    public static final int edtMorningPostprandialBloodGlucose = 0x7f0a018a;

    public static final int edtMorningPulse = 0x7f0a018b;

    public static final int edtName = 0x7f0a018c;

    public static final int edtNameSurname = 0x7f0a018d;

    public static final int edtNationality = 0x7f0a018e;

    public static final int edtNewPassword = 0x7f0a018f;

    public static final int edtNewPasswordAgain = 0x7f0a0190;

    public static final int edtNightFastingBloodGlucose = 0x7f0a0191;

    public static final int edtNoonFastingBloodGlucose = 0x7f0a0192;

    public static final int edtNoonHighBloodingPressure = 0x7f0a0193;

    public static final int edtNoonLowBloodingPressure = 0x7f0a0194;

    public static final int edtNoonPostprandialBloodGlucose = 0x7f0a0195;

    public static final int edtNoonPulse = 0x7f0a0196;

    public static final int edtNote = 0x7f0a0197;

    public static final int edtOperationName = 0x7f0a0198;

    public static final int edtPassportNumber = 0x7f0a0199;

    public static final int edtPassword = 0x7f0a019a;

    public static final int edtPhone = 0x7f0a019b;

    public static final int edtPhoneNumber = 0x7f0a019c;

    public static final int edtPlanStatus = 0x7f0a019d;

    public static final int edtPlanType = 0x7f0a019e;

    public static final int edtRelation = 0x7f0a019f;

    public static final int edtReminderExpirationDate = 0x7f0a01a0;

    public static final int edtReminderStartDate = 0x7f0a01a1;

    public static final int edtReportType = 0x7f0a01a2;

    public static final int edtSearch = 0x7f0a01a3;

    public static final int edtSearchDoctor = 0x7f0a01a4;

    public static final int edtSearchHospital = 0x7f0a01a5;

    public static final int edtSearchIndicator = 0x7f0a01a6;

    public static final int edtSearchKeyword = 0x7f0a01a7;

    public static final int edtSearchService = 0x7f0a01a8;

    public static final int edtStartDate = 0x7f0a01a9;

    public static final int edtSubject = 0x7f0a01aa;

    public static final int edtSurname = 0x7f0a01ab;

    public static final int edtTimeRange = 0x7f0a01ac;

    public static final int edtValue = 0x7f0a01ad;

    public static final int emptyView = 0x7f0a01b0;

    public static final int evInfo = 0x7f0a01ba;

    public static final int evPrescriptions = 0x7f0a01bb;

    public static final int evReminders = 0x7f0a01bc;

    public static final int evReports = 0x7f0a01bd;

    public static final int evSurgeries = 0x7f0a01be;

    public static final int fabAdd = 0x7f0a01f3;

    public static final int fabDismiss = 0x7f0a01f4;

    public static final int fabHelp = 0x7f0a01f5;

    public static final int firstAidName = 0x7f0a01fb;

    public static final int firstAidRecycler = 0x7f0a01fc;

    public static final int flBg = 0x7f0a0206;

    public static final int flDoctor = 0x7f0a0207;

    public static final int flLanguage = 0x7f0a0208;

    public static final int flNotifications = 0x7f0a0209;

    public static final int flReminders = 0x7f0a020a;

    public static final int flReports = 0x7f0a020b;

    public static final int flTop = 0x7f0a020c;

    public static final int food = 0x7f0a0210;

    public static final int footer = 0x7f0a0211;

    public static final int fragmentContainerView = 0x7f0a0213;

    public static final int fragmentMap = 0x7f0a0214;

    public static final int huaweiMapView = 0x7f0a022a;

    public static final int image = 0x7f0a0232;

    public static final int image_slide = 0x7f0a0235;

    public static final int imgDialog = 0x7f0a023c;

    public static final int insect = 0x7f0a0241;

    public static final int ivAO = 0x7f0a0247;

    public static final int ivAppointments = 0x7f0a0248;

    public static final int ivArrowRight = 0x7f0a0249;

    public static final int ivBack = 0x7f0a024a;

    public static final int ivBgLanguage = 0x7f0a024b;

    public static final int ivChange = 0x7f0a024c;

    public static final int ivClose = 0x7f0a024d;

    public static final int ivDoctor = 0x7f0a024e;

    public static final int ivDoctorPhoto = 0x7f0a024f;

    public static final int ivDoctorStroke = 0x7f0a0250;

    public static final int ivFamily = 0x7f0a0251;

    public static final int ivFilter = 0x7f0a0252;

    public static final int ivFlag = 0x7f0a0253;

    public static final int ivHealthCardMenuItem = 0x7f0a0254;

    public static final int ivIcon = 0x7f0a0255;

    public static final int ivIndicator = 0x7f0a0256;

    public static final int ivLC = 0x7f0a0257;

    public static final int ivLanguage = 0x7f0a0258;

    public static final int ivLeftPackageIcon = 0x7f0a0259;

    public static final int ivLifeClubMenuItem = 0x7f0a025a;

    public static final int ivLifeClubMenuItemIcon = 0x7f0a025b;

    public static final int ivLifeClubPackageFeatureIcon = 0x7f0a025c;

    public static final int ivLocaleNetworkQualityLevel = 0x7f0a025d;

    public static final int ivLogo = 0x7f0a025e;

    public static final int ivNotificationIcon = 0x7f0a025f;

    public static final int ivNotifications = 0x7f0a0260;

    public static final int ivPackage = 0x7f0a0261;

    public static final int ivPackageBg = 0x7f0a0262;

    public static final int ivPackageIcon = 0x7f0a0263;

    public static final int ivPerson = 0x7f0a0264;

    public static final int ivPlanStatus = 0x7f0a0265;

    public static final int ivPlannedCare = 0x7f0a0266;

    public static final int ivProfilePhoto = 0x7f0a0267;

    public static final int ivQR = 0x7f0a0268;

    public static final int ivReports = 0x7f0a0269;

    public static final int ivRight = 0x7f0a026a;

    public static final int ivRightPackageIcon = 0x7f0a026b;

    public static final int ivRow = 0x7f0a026c;

    public static final int ivSearch = 0x7f0a026d;

    public static final int ivSeperator = 0x7f0a026e;

    public static final int ivSettings = 0x7f0a026f;

    public static final int ivShowHide = 0x7f0a0270;

    public static final int ivSignOut = 0x7f0a0271;

    public static final int ivSlide = 0x7f0a0272;

    public static final int ivStatus = 0x7f0a0273;

    public static final int ivType = 0x7f0a0274;

    public static final int ivVaccinationStatus = 0x7f0a0275;

    public static final int layoutHighBloodPressure = 0x7f0a027a;

    public static final int layoutInfo = 0x7f0a027b;

    public static final int layoutLowBloodPressure = 0x7f0a027c;

    public static final int layoutValue = 0x7f0a027d;

    public static final int lblDate = 0x7f0a0281;

    public static final int lblHastalikName = 0x7f0a0282;

    public static final int lblNavigation = 0x7f0a0283;

    public static final int lblTime = 0x7f0a0284;

    public static final int lineChart = 0x7f0a028b;

    public static final int llAddBloodGlucoseMeasurementPlan = 0x7f0a028f;

    public static final int llAddPersonalPlan = 0x7f0a0290;

    public static final int llAddPulse = 0x7f0a0291;

    public static final int llAddTab = 0x7f0a0292;

    public static final int llAddTension = 0x7f0a0293;

    public static final int llAddTensionMeasurementPlan = 0x7f0a0294;

    public static final int llAddVaccinePlan = 0x7f0a0295;

    public static final int llAddress = 0x7f0a0296;

    public static final int llAgreements = 0x7f0a0297;

    public static final int llAllReports = 0x7f0a0298;

    public static final int llAloCaltatiaInfo = 0x7f0a0299;

    public static final int llAppointments = 0x7f0a029a;

    public static final int llBackArrow = 0x7f0a029b;

    public static final int llBg = 0x7f0a029c;

    public static final int llBottom = 0x7f0a029d;

    public static final int llCard = 0x7f0a029e;

    public static final int llChangePassword = 0x7f0a029f;

    public static final int llChangeUser = 0x7f0a02a0;

    public static final int llClarificationText = 0x7f0a02a1;

    public static final int llCommunicationLanguagePreference = 0x7f0a02a2;

    public static final int llContactOptions = 0x7f0a02a3;

    public static final int llContainer = 0x7f0a02a4;

    public static final int llContent = 0x7f0a02a5;

    public static final int llContinue = 0x7f0a02a6;

    public static final int llCountry = 0x7f0a02a7;

    public static final int llCountryCode = 0x7f0a02a8;

    public static final int llCurrentPassword = 0x7f0a02a9;

    public static final int llDataManagement = 0x7f0a02aa;

    public static final int llDataManagementSettings = 0x7f0a02ab;

    public static final int llDate = 0x7f0a02ac;

    public static final int llDetail = 0x7f0a02ad;

    public static final int llDoctor = 0x7f0a02ae;

    public static final int llDoctorNote = 0x7f0a02af;

    public static final int llDots = 0x7f0a02b0;

    public static final int llEMail = 0x7f0a02b1;

    public static final int llEmail = 0x7f0a02b2;

    public static final int llEnglish = 0x7f0a02b3;

    public static final int llEveningFastingBloodGlucose = 0x7f0a02b4;

    public static final int llEveningHighBloodingPressure = 0x7f0a02b5;

    public static final int llEveningLowBloodingPressure = 0x7f0a02b6;

    public static final int llEveningPostprandialBloodGlucose = 0x7f0a02b7;

    public static final int llEveningPulse = 0x7f0a02b8;

    public static final int llExplicitConsentText = 0x7f0a02b9;

    public static final int llGender = 0x7f0a02ba;

    public static final int llHealthCard = 0x7f0a02bb;

    public static final int llHuaweiHealth = 0x7f0a02bc;

    public static final int llKVKK = 0x7f0a02bd;

    public static final int llLanguageOptions = 0x7f0a02be;

    public static final int llLifeClub = 0x7f0a02bf;

    public static final int llList = 0x7f0a02c0;

    public static final int llMarketing = 0x7f0a02c1;

    public static final int llMembershipAgreement = 0x7f0a02c2;

    public static final int llMenu = 0x7f0a02c3;

    public static final int llMorningFastingBloodGlucose = 0x7f0a02c4;

    public static final int llMorningHighBloodingPressure = 0x7f0a02c5;

    public static final int llMorningLowBloodingPressure = 0x7f0a02c6;

    public static final int llMorningPostprandialBloodGlucose = 0x7f0a02c7;

    public static final int llMorningPulse = 0x7f0a02c8;

    public static final int llNationality = 0x7f0a02c9;

    public static final int llNew = 0x7f0a02ca;

    public static final int llNext = 0x7f0a02cb;

    public static final int llNextArrow = 0x7f0a02cc;

    public static final int llNightFastingBloodGlucose = 0x7f0a02cd;

    public static final int llNoonFastingBloodGlucose = 0x7f0a02ce;

    public static final int llNoonHighBloodingPressure = 0x7f0a02cf;

    public static final int llNoonLowBloodingPressure = 0x7f0a02d0;

    public static final int llNoonPostprandialBloodGlucose = 0x7f0a02d1;

    public static final int llNoonPulse = 0x7f0a02d2;

    public static final int llOther = 0x7f0a02d3;

    public static final int llOtherPackages = 0x7f0a02d4;

    public static final int llPackages = 0x7f0a02d5;

    public static final int llPassportNumber = 0x7f0a02d6;

    public static final int llPayment = 0x7f0a02d7;

    public static final int llPhone = 0x7f0a02d8;

    public static final int llPlannedCare = 0x7f0a02d9;

    public static final int llPoint = 0x7f0a02da;

    public static final int llPregnancyPlan = 0x7f0a02db;

    public static final int llPreliminaryInfo = 0x7f0a02dc;

    public static final int llPriceBox = 0x7f0a02dd;

    public static final int llRanges = 0x7f0a02de;

    public static final int llReminderMedication = 0x7f0a02df;

    public static final int llReport = 0x7f0a02e0;

    public static final int llReportType = 0x7f0a02e1;

    public static final int llReports = 0x7f0a02e2;

    public static final int llReportsAndIndicators = 0x7f0a02e3;

    public static final int llRow = 0x7f0a02e4;

    public static final int llSearchHospital = 0x7f0a02e5;

    public static final int llSelectAddressView = 0x7f0a02e6;

    public static final int llSignOut = 0x7f0a02e7;

    public static final int llSms = 0x7f0a02e8;

    public static final int llStatus = 0x7f0a02e9;

    public static final int llSteps = 0x7f0a02ea;

    public static final int llTermsOfUse = 0x7f0a02eb;

    public static final int llTitle = 0x7f0a02ec;

    public static final int llToolbar = 0x7f0a02ed;

    public static final int llTopBanner = 0x7f0a02ee;

    public static final int llTopBannerPhoto = 0x7f0a02ef;

    public static final int llTurkish = 0x7f0a02f0;

    public static final int llUpdateEmail = 0x7f0a02f1;

    public static final int llUpdatePhone = 0x7f0a02f2;

    public static final int llUser = 0x7f0a02f3;

    public static final int llUserAgreement = 0x7f0a02f4;

    public static final int llVaccineStatus = 0x7f0a02f5;

    public static final int llVaccineTypes = 0x7f0a02f6;

    public static final int minus = 0x7f0a031d;

    public static final int monitorArchProgress = 0x7f0a0320;

    public static final int monthPicker = 0x7f0a0321;

    public static final int navigation_help = 0x7f0a0349;

    public static final int navigation_home = 0x7f0a034a;

    public static final int navigation_hospitals = 0x7f0a034b;

    public static final int notificationsRView = 0x7f0a0358;

    public static final int number = 0x7f0a0359;

    public static final int numberPicker = 0x7f0a035a;

    public static final int onboardingPager = 0x7f0a035e;

    public static final int other = 0x7f0a0371;

    public static final int packageArcGraph = 0x7f0a0375;

    public static final int photoView = 0x7f0a0381;

    public static final int playerView = 0x7f0a0383;

    public static final int plus = 0x7f0a0384;

    public static final int primaryVideoView = 0x7f0a0389;

    public static final int progressBar = 0x7f0a038b;

    public static final int rbOther = 0x7f0a0390;

    public static final int rbPaymentOption = 0x7f0a0391;

    public static final int rbTurkish = 0x7f0a0392;

    public static final int remoteNetworkQualityLevelImg = 0x7f0a0394;

    public static final int rlBg = 0x7f0a039e;

    public static final int rlBottomBannerPhoto = 0x7f0a039f;

    public static final int rlMapView = 0x7f0a03a0;

    public static final int rlTitle = 0x7f0a03a1;

    public static final int rl_container = 0x7f0a03a2;

    public static final int row = 0x7f0a03a5;

    public static final int rvAllReports = 0x7f0a03a7;

    public static final int rvAppointmentHistory = 0x7f0a03a8;

    public static final int rvAppointments = 0x7f0a03a9;

    public static final int rvCalendar = 0x7f0a03aa;

    public static final int rvCountries = 0x7f0a03ab;

    public static final int rvDates = 0x7f0a03ac;

    public static final int rvDialog = 0x7f0a03ad;

    public static final int rvDiseases = 0x7f0a03ae;

    public static final int rvDiseasesTwo = 0x7f0a03af;

    public static final int rvDoctors = 0x7f0a03b0;

    public static final int rvDrugs = 0x7f0a03b1;

    public static final int rvEmergencyPersons = 0x7f0a03b2;

    public static final int rvHealthCardMenuItems = 0x7f0a03b3;

    public static final int rvHealthPlans = 0x7f0a03b4;

    public static final int rvHospitals = 0x7f0a03b5;

    public static final int rvHospitalsByDoctor = 0x7f0a03b6;

    public static final int rvHours = 0x7f0a03b7;

    public static final int rvIndicators = 0x7f0a03b8;

    public static final int rvMasterRelations = 0x7f0a03b9;

    public static final int rvMeasurements = 0x7f0a03ba;

    public static final int rvMedicationReminders = 0x7f0a03bb;

    public static final int rvMedications = 0x7f0a03bc;

    public static final int rvMenuItems = 0x7f0a03bd;

    public static final int rvOtherPackages = 0x7f0a03be;

    public static final int rvPackageAchievements = 0x7f0a03bf;

    public static final int rvPackageContent = 0x7f0a03c0;

    public static final int rvPackageFeatures = 0x7f0a03c1;

    public static final int rvPackageProperties = 0x7f0a03c2;

    public static final int rvPackages = 0x7f0a03c3;

    public static final int rvPaymentOptions = 0x7f0a03c4;

    public static final int rvPharmaciesForMap = 0x7f0a03c5;

    public static final int rvPharmaciesOnDuty = 0x7f0a03c6;

    public static final int rvPlannedCares = 0x7f0a03c7;

    public static final int rvPrescriptions = 0x7f0a03c8;

    public static final int rvProductList = 0x7f0a03c9;

    public static final int rvRelationRequest = 0x7f0a03ca;

    public static final int rvReminders = 0x7f0a03cb;

    public static final int rvReports = 0x7f0a03cc;

    public static final int rvReportsWithType = 0x7f0a03cd;

    public static final int rvServices = 0x7f0a03ce;

    public static final int rvSlides = 0x7f0a03cf;

    public static final int rvSlots = 0x7f0a03d0;

    public static final int rvSubPersons = 0x7f0a03d1;

    public static final int rvSurgeries = 0x7f0a03d2;

    public static final int rvVaccinations = 0x7f0a03d3;

    public static final int rvViewedProfiles = 0x7f0a03d4;

    public static final int scActive = 0x7f0a03d9;

    public static final int seasonal = 0x7f0a03ec;

    public static final int sivBars = 0x7f0a03f8;

    public static final int sivDoctor = 0x7f0a03f9;

    public static final int slotTabs = 0x7f0a03fd;

    public static final int stepIndicatorContainer = 0x7f0a041c;

    public static final int svContent = 0x7f0a0423;

    public static final int svDesc = 0x7f0a0424;

    public static final int svDetail = 0x7f0a0425;

    public static final int svListContent = 0x7f0a0426;

    public static final int swipeRefreshLayout = 0x7f0a0427;

    public static final int switchExplicitConsentText = 0x7f0a0428;

    public static final int switchUserAgreement = 0x7f0a0429;

    public static final int tabLayout = 0x7f0a042a;

    public static final int thumbnailVideoView = 0x7f0a0450;

    public static final int title = 0x7f0a0452;

    public static final int titleTView = 0x7f0a0454;

    public static final int toolbar = 0x7f0a0457;

    public static final int totalPriceTView = 0x7f0a045c;

    public static final int turnstileView = 0x7f0a0469;

    public static final int tvAchievementDescription = 0x7f0a046a;

    public static final int tvAchievementName = 0x7f0a046b;

    public static final int tvAchievementsTitle = 0x7f0a046c;

    public static final int tvCaltatiaLifeCheckUpProgramsTitle = 0x7f0a046d;

    public static final int tvAddDescription = 0x7f0a046e;

    public static final int tvAllReportsCount = 0x7f0a046f;

    public static final int tvAloCaltatiaNumber = 0x7f0a0470;

    public static final int tvAppointmentDate = 0x7f0a0471;

    public static final int tvAppointmentHistory = 0x7f0a0472;

    public static final int tvAppointmentLanguage = 0x7f0a0473;

    public static final int tvAppointmentStatus = 0x7f0a0474;

    public static final int tvAppointmentType = 0x7f0a0475;

    public static final int tvAppointments = 0x7f0a0476;

    public static final int tvAppointmentsCount = 0x7f0a0477;

    public static final int tvAppointmentsEmptyInfo = 0x7f0a0478;

    public static final int tvBookAppointment = 0x7f0a0479;

    public static final int tvChangePasswordTitle = 0x7f0a047a;

    public static final int tvCity = 0x7f0a047b;

    public static final int tvClarificationText = 0x7f0a047c;

    public static final int tvCode = 0x7f0a047d;

    public static final int tvCodeOfVaccine = 0x7f0a047e;

    public static final int tvCommerce = 0x7f0a047f;

    public static final int tvConfirmationCodeInfo = 0x7f0a0480;

    public static final int tvContentTitle = 0x7f0a0481;

    public static final int tvCountryCode = 0x7f0a0482;

    public static final int tvCountryName = 0x7f0a0483;

    public static final int tvCreateAccount = 0x7f0a0484;

    public static final int tvDataManagementSettings = 0x7f0a0485;

    public static final int tvDate = 0x7f0a0486;

    public static final int tvDateOfMade = 0x7f0a0487;

    public static final int tvDayAndMonth = 0x7f0a0488;

    public static final int tvDayOfWeek = 0x7f0a0489;

    public static final int tvDelayTime = 0x7f0a048a;

    public static final int tvDesc = 0x7f0a048b;

    public static final int tvDescription = 0x7f0a048c;

    public static final int tvDiscountedPackagePrice = 0x7f0a048d;

    public static final int tvDiscountedPrice = 0x7f0a048e;

    public static final int tvDiscover = 0x7f0a048f;

    public static final int tvDistance = 0x7f0a0490;

    public static final int tvDistrict = 0x7f0a0491;

    public static final int tvDoctor = 0x7f0a0492;

    public static final int tvDoctorName = 0x7f0a0493;

    public static final int tvDoctorNote = 0x7f0a0494;

    public static final int tvDoctorSpeciality = 0x7f0a0495;

    public static final int tvDoctorsEmptyInfo = 0x7f0a0496;

    public static final int tvDosageOfVaccine = 0x7f0a0497;

    public static final int tvDownloadStatus = 0x7f0a0498;

    public static final int tvDrugExplanation = 0x7f0a0499;

    public static final int tvDrugName = 0x7f0a049a;

    public static final int tvEMailValue = 0x7f0a049b;

    public static final int tvEmail = 0x7f0a049c;

    public static final int tvEmailOrIdentityNumberPlaceholder = 0x7f0a049d;

    public static final int tvEmptyInfo = 0x7f0a049e;

    public static final int tvEnglishValue = 0x7f0a049f;

    public static final int tvExplicitConsentText = 0x7f0a04a0;

    public static final int tvFilterBadge = 0x7f0a04a1;

    public static final int tvFooterCaltatiaInfo = 0x7f0a04a2;

    public static final int tvFooterManuelInfo = 0x7f0a04a3;

    public static final int tvForgotPasswordInfo = 0x7f0a04a4;

    public static final int tvGroupPlanTypeForIndicators = 0x7f0a04a5;

    public static final int tvGroupPlanTypeForPlans = 0x7f0a04a6;

    public static final int tvHealthCardMenuItemName = 0x7f0a04a7;

    public static final int tvHospital = 0x7f0a04a8;

    public static final int tvHospitalAndServiceName = 0x7f0a04a9;

    public static final int tvHospitalName = 0x7f0a04aa;

    public static final int tvHospitals = 0x7f0a04ab;

    public static final int tvHour = 0x7f0a04ac;

    public static final int tvHtml = 0x7f0a04ad;

    public static final int tvHuaweiValue = 0x7f0a04ae;

    public static final int tvIdentityNumber = 0x7f0a04af;

    public static final int tvIndicatorType = 0x7f0a04b0;

    public static final int tvKVKK = 0x7f0a04b1;

    public static final int tvKpiName = 0x7f0a04b2;

    public static final int tvLC = 0x7f0a04b3;

    public static final int tvLanguage = 0x7f0a04b4;

    public static final int tvLastDate = 0x7f0a04b5;

    public static final int tvLifeClubFeature = 0x7f0a04b6;

    public static final int tvLifeClubPackageFeatureName = 0x7f0a04b7;

    public static final int tvListCount = 0x7f0a04b8;

    public static final int tvListCountTitle = 0x7f0a04b9;

    public static final int tvMarketing = 0x7f0a04ba;

    public static final int tvMeasureInfo = 0x7f0a04bb;

    public static final int tvMeasurementDate = 0x7f0a04bc;

    public static final int tvMedicationTypeTitle = 0x7f0a04bd;

    public static final int tvMedicineName = 0x7f0a04be;

    public static final int tvMembershipAgreement = 0x7f0a04bf;

    public static final int tvMonthlyPaymentOptionPrice = 0x7f0a04c0;

    public static final int tvName = 0x7f0a04c1;

    public static final int tvNavText = 0x7f0a04c2;

    public static final int tvNavigation = 0x7f0a04c3;

    public static final int tvNotification = 0x7f0a04c4;

    public static final int tvNotificationDate = 0x7f0a04c5;

    public static final int tvNotificationTitle = 0x7f0a04c6;

    public static final int tvOther = 0x7f0a04c7;

    public static final int tvPackagePrice = 0x7f0a04c8;

    public static final int tvPackageTitle = 0x7f0a04c9;

    public static final int tvPaymentAgreement = 0x7f0a04ca;

    public static final int tvPaymentOptionName = 0x7f0a04cb;

    public static final int tvPaymentOptionPrice = 0x7f0a04cc;

    public static final int tvPaymentOptionsInfo = 0x7f0a04cd;

    public static final int tvPercentage = 0x7f0a04ce;

    public static final int tvPersonFullName = 0x7f0a04cf;

    public static final int tvPersonName = 0x7f0a04d0;

    public static final int tvPharmacyAddress = 0x7f0a04d1;

    public static final int tvPharmacyDistance = 0x7f0a04d2;

    public static final int tvPharmacyName = 0x7f0a04d3;

    public static final int tvPharmacyPhoneNumber = 0x7f0a04d4;

    public static final int tvPhone = 0x7f0a04d5;

    public static final int tvPhoneEmailChangeInfo = 0x7f0a04d6;

    public static final int tvPhoneNumber = 0x7f0a04d7;

    public static final int tvPhoneValue = 0x7f0a04d8;

    public static final int tvPlanGroupTypeName = 0x7f0a04d9;

    public static final int tvPlanName = 0x7f0a04da;

    public static final int tvPlanStatus = 0x7f0a04db;

    public static final int tvPlannedCare = 0x7f0a04dc;

    public static final int tvPlannedFirstDate = 0x7f0a04dd;

    public static final int tvPlannedLastDate = 0x7f0a04de;

    public static final int tvPoint = 0x7f0a04df;

    public static final int tvPreInfoAndDistantSelling = 0x7f0a04e0;

    public static final int tvPrice = 0x7f0a04e1;

    public static final int tvPrivacyPolicy = 0x7f0a04e2;

    public static final int tvProgress = 0x7f0a04e3;

    public static final int tvRemainingDay = 0x7f0a04e4;

    public static final int tvReminderType = 0x7f0a04e5;

    public static final int tvReportDate = 0x7f0a04e6;

    public static final int tvReportType = 0x7f0a04e7;

    public static final int tvReportTypeCount = 0x7f0a04e8;

    public static final int tvReportTypeName = 0x7f0a04e9;

    public static final int tvReports = 0x7f0a04ea;

    public static final int tvReportsCount = 0x7f0a04eb;

    public static final int tvRequestTitle = 0x7f0a04ec;

    public static final int tvRight = 0x7f0a04ed;

    public static final int tvRowDetailFirstText = 0x7f0a04ee;

    public static final int tvRowDetailSecondText = 0x7f0a04ef;

    public static final int tvRowMainText = 0x7f0a04f0;

    public static final int tvSMSValue = 0x7f0a04f1;

    public static final int tvSelect = 0x7f0a04f2;

    public static final int tvSelectMedication = 0x7f0a04f3;

    public static final int tvSelectionName = 0x7f0a04f4;

    public static final int tvSendAgain = 0x7f0a04f5;

    public static final int tvSendTime = 0x7f0a04f6;

    public static final int tvService = 0x7f0a04f7;

    public static final int tvServiceAndHospitalName = 0x7f0a04f8;

    public static final int tvServiceName = 0x7f0a04f9;

    public static final int tvShowContinue = 0x7f0a04fa;

    public static final int tvSlideContent = 0x7f0a04fb;

    public static final int tvStatus = 0x7f0a04fc;

    public static final int tvSurgeryDate = 0x7f0a04fd;

    public static final int tvSurgeryDescription = 0x7f0a04fe;

    public static final int tvSurgeryName = 0x7f0a04ff;

    public static final int tvSysFollowNumber = 0x7f0a0500;

    public static final int tvTermsOfUseName = 0x7f0a0501;

    public static final int tvTimer = 0x7f0a0502;

    public static final int tvTitle = 0x7f0a0503;

    public static final int tvToolbarTitle = 0x7f0a0504;

    public static final int tvTrackName = 0x7f0a0505;

    public static final int tvTurkish = 0x7f0a0506;

    public static final int tvTurkishValue = 0x7f0a0507;

    public static final int tvUnit = 0x7f0a0508;

    public static final int tvUpdateEmail = 0x7f0a0509;

    public static final int tvUpdatePhone = 0x7f0a050a;

    public static final int tvUserAgreement = 0x7f0a050b;

    public static final int tvVaccineName = 0x7f0a050c;

    public static final int tvVaccineNameTitle = 0x7f0a050d;

    public static final int tvValue = 0x7f0a050e;

    public static final int tvValueChange = 0x7f0a050f;

    public static final int tvVersion = 0x7f0a0510;

    public static final int tvVideoAppointmentInfo = 0x7f0a0511;

    public static final int tvVideoStatus = 0x7f0a0512;

    public static final int tvWelcome = 0x7f0a0513;

    public static final int tvYear = 0x7f0a0514;

    public static final int txtComment = 0x7f0a0515;

    public static final int videoControlContainer = 0x7f0a051f;

    public static final int viewBackground = 0x7f0a0521;

    public static final int viewPager = 0x7f0a0522;

    public static final int viewPagerGraph = 0x7f0a0523;

    public static final int webView = 0x7f0a052f;

    public static final int yearPicker = 0x7f0a053f;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 0x7f0d001c;

    public static final int activity_activation = 0x7f0d001d;

    public static final int activity_activation_otp_validation = 0x7f0d001e;

    public static final int activity_activation_success = 0x7f0d001f;

    public static final int activity_add_blood_glucose_measurement_plan = 0x7f0d0020;

    public static final int activity_add_emergency_person = 0x7f0d0021;

    public static final int activity_add_indicator = 0x7f0d0022;

    public static final int activity_add_measurement = 0x7f0d0023;

    public static final int activity_add_new_profile = 0x7f0d0024;

    public static final int activity_add_new_profile_check_user = 0x7f0d0025;

    public static final int activity_add_new_profile_otp_validation = 0x7f0d0026;

    public static final int activity_add_new_profile_success = 0x7f0d0027;

    public static final int activity_add_personal_plan = 0x7f0d0028;

    public static final int activity_add_profile_view_request_success = 0x7f0d0029;

    public static final int activity_add_risk_factor = 0x7f0d002a;

    public static final int activity_add_surgery = 0x7f0d002b;

    public static final int activity_add_tension_measurement_plan = 0x7f0d002c;

    public static final int activity_agreements = 0x7f0d002d;

    public static final int activity_allergies = 0x7f0d002e;

    public static final int activity_appointment_history = 0x7f0d002f;

    public static final int activity_appointments = 0x7f0d0030;

    public static final int activity_change_password = 0x7f0d0031;

    public static final int activity_change_profile_photo = 0x7f0d0032;

    public static final int activity_choose_appointment_language = 0x7f0d0033;

    public static final int activity_communication_options = 0x7f0d0034;

    public static final int activity_data_management = 0x7f0d0035;

    public static final int activity_doctor_detail = 0x7f0d0036;

    public static final int activity_doctor_note = 0x7f0d0037;

    public static final int activity_download_report = 0x7f0d0038;

    public static final int activity_edit_profile = 0x7f0d0039;

    public static final int activity_emergency_persons = 0x7f0d003a;

    public static final int activity_family_history = 0x7f0d003c;

    public static final int activity_filter_plans = 0x7f0d003d;

    public static final int activity_filter_reports = 0x7f0d003e;

    public static final int activity_first_aid = 0x7f0d003f;

    public static final int activity_first_aid_detail = 0x7f0d0040;

    public static final int activity_forgot_otp_validation = 0x7f0d0041;

    public static final int activity_forgot_password = 0x7f0d0042;

    public static final int activity_get_appointment = 0x7f0d0043;

    public static final int activity_health_card = 0x7f0d0044;

    public static final int activity_hospital_appointment_select_doctor = 0x7f0d0045;

    public static final int activity_hospital_appointment_select_hospital = 0x7f0d0046;

    public static final int activity_hospital_appointment_select_service = 0x7f0d0047;

    public static final int activity_hospital_detail = 0x7f0d0048;

    public static final int activity_huawei_login = 0x7f0d0049;

    public static final int activity_image_detail = 0x7f0d004a;

    public static final int activity_incoming_video_call = 0x7f0d004b;

    public static final int activity_indicator_detail = 0x7f0d004c;

    public static final int activity_iyzico_payment = 0x7f0d004d;

    public static final int activity_language_options = 0x7f0d004e;

    public static final int activity_life_club_popup = 0x7f0d004f;

    public static final int activity_lifeclub_activate_package = 0x7f0d0050;

    public static final int activity_lifeclub_health_plans = 0x7f0d0051;

    public static final int activity_lifeclub_menu = 0x7f0d0052;

    public static final int activity_lifeclub_onboarding = 0x7f0d0053;

    public static final int activity_lifeclub_onboarding_video = 0x7f0d0054;

    public static final int activity_lifeclub_package = 0x7f0d0055;

    public static final int activity_lifeclub_package_detail = 0x7f0d0056;

    public static final int activity_lifeclub_package_summary = 0x7f0d0057;

    public static final int activity_lifeclub_payment = 0x7f0d0058;

    public static final int activity_lifeclub_payment_success = 0x7f0d0059;

    public static final int activity_lifeclub_payment_summary = 0x7f0d005a;

    public static final int activity_login_register = 0x7f0d005b;

    public static final int activity_main = 0x7f0d005c;

    public static final int activity_manage_family = 0x7f0d005d;

    public static final int activity_measurement_detail = 0x7f0d005e;

    public static final int activity_measurement_detail_blood_glucose = 0x7f0d005f;

    public static final int activity_measurement_detail_tension = 0x7f0d0060;

    public static final int activity_medication_detail = 0x7f0d0061;

    public static final int activity_medications = 0x7f0d0062;

    public static final int activity_notifications = 0x7f0d0063;

    public static final int activity_onboarding = 0x7f0d0064;

    public static final int activity_online_payment = 0x7f0d0065;

    public static final int activity_online_payment_3d = 0x7f0d0066;

    public static final int activity_online_payment_success = 0x7f0d0067;

    public static final int activity_other_payment_options = 0x7f0d0068;

    public static final int activity_otp_validation = 0x7f0d0069;

    public static final int activity_pharmacies = 0x7f0d006a;

    public static final int activity_pharmacy_detail = 0x7f0d006b;

    public static final int activity_planned_care = 0x7f0d006c;

    public static final int activity_radiology_result = 0x7f0d006d;

    public static final int activity_register = 0x7f0d006e;

    public static final int activity_register_check_user = 0x7f0d006f;

    public static final int activity_register_otp_validation = 0x7f0d0070;

    public static final int activity_register_success = 0x7f0d0071;

    public static final int activity_relation_requests = 0x7f0d0072;

    public static final int activity_reminders = 0x7f0d0073;

    public static final int activity_reports = 0x7f0d0074;

    public static final int activity_reset_password = 0x7f0d0075;

    public static final int activity_reset_password_success = 0x7f0d0076;

    public static final int activity_risk_factors = 0x7f0d0077;

    public static final int activity_select_plan_type = 0x7f0d0078;

    public static final int activity_send_suggestion = 0x7f0d0079;

    public static final int activity_settings = 0x7f0d007a;

    public static final int activity_slots = 0x7f0d007b;

    public static final int activity_sms_validation = 0x7f0d007c;

    public static final int activity_splash = 0x7f0d007d;

    public static final int activity_surgeries = 0x7f0d007e;

    public static final int activity_ultra_sound_images = 0x7f0d007f;

    public static final int activity_update_email = 0x7f0d0080;

    public static final int activity_update_email_otp_validation = 0x7f0d0081;

    public static final int activity_update_email_success = 0x7f0d0082;

    public static final int activity_update_phone = 0x7f0d0083;

    public static final int activity_update_phone_otp_validation = 0x7f0d0084;

    public static final int activity_update_phone_success = 0x7f0d0085;

    public static final int activity_vaccination = 0x7f0d0086;

    public static final int activity_vaccination_detail = 0x7f0d0087;

    public static final int activity_video_chat = 0x7f0d0088;

    public static final int activity_webview = 0x7f0d0089;

    public static final int country_phone_number = 0x7f0d0090;

    public static final int custom_nav_text = 0x7f0d0092;

    public static final int dialog_alerji_detay = 0x7f0d00a2;

    public static final int dialog_appointment_accept = 0x7f0d00a3;

    public static final int dialog_appointment_detail = 0x7f0d00a4;

    public static final int dialog_appointment_success = 0x7f0d00a5;

    public static final int dialog_comment = 0x7f0d00a7;

    public static final int dialog_edit_job = 0x7f0d00a8;

    public static final int dialog_info = 0x7f0d00a9;

    public static final int dialog_marital_status = 0x7f0d00aa;

    public static final int dialog_number_picker = 0x7f0d00ab;

    public static final int dialog_selection = 0x7f0d00ac;

    public static final int dialog_smoking = 0x7f0d00ad;

    public static final int dialog_wheel_date_picker = 0x7f0d00ae;

    public static final int fragment_agreements_popup = 0x7f0d00ba;

    public static final int fragment_assistant = 0x7f0d00bb;

    public static final int fragment_coupon_code_reminder = 0x7f0d00bc;

    public static final int fragment_help = 0x7f0d00bd;

    public static final int fragment_home = 0x7f0d00be;

    public static final int fragment_hospitals = 0x7f0d00bf;

    public static final int fragment_lifeclub_create_qr_code = 0x7f0d00c0;

    public static final int fragment_lifeclub_let_us_call_you_dialog = 0x7f0d00c1;

    public static final int fragment_lifeclub_package_feature_dialog = 0x7f0d00c2;

    public static final int fragment_login = 0x7f0d00c3;

    public static final int fragment_select_medication_from_prescription = 0x7f0d00c4;

    public static final int fragment_select_prescription = 0x7f0d00c5;

    public static final int layout_caltatia_arc_graph = 0x7f0d00cb;

    public static final int layout_dialog_search = 0x7f0d00cc;

    public static final int layout_empty_view = 0x7f0d00cd;

    public static final int layout_progress = 0x7f0d00ce;

    public static final int layout_step_indicator = 0x7f0d00cf;

    public static final int layout_toolbar = 0x7f0d00d0;

    public static final int layout_turnstile_view = 0x7f0d00d1;

    public static final int onboarding_first = 0x7f0d0118;

    public static final int onboarding_second = 0x7f0d0119;

    public static final int onboarding_third = 0x7f0d011a;

    public static final int row_appointment_history = 0x7f0d011b;

    public static final int row_first_aid = 0x7f0d011c;

    public static final int row_health_card_menu = 0x7f0d011d;

    public static final int row_hospital = 0x7f0d011e;

    public static final int row_layout_appointment_hour_header = 0x7f0d011f;

    public static final int row_layout_disease = 0x7f0d0120;

    public static final int row_layout_disease_list = 0x7f0d0121;

    public static final int row_layout_doctor_detail = 0x7f0d0122;

    public static final int row_layout_emergency_person = 0x7f0d0123;

    public static final int row_layout_generic_search = 0x7f0d0124;

    public static final int row_layout_home_sub_person = 0x7f0d0125;

    public static final int row_layout_hour = 0x7f0d0126;

    public static final int row_layout_indicator = 0x7f0d0127;

    public static final int row_layout_indicator_detail = 0x7f0d0128;

    public static final int row_layout_indicator_header = 0x7f0d0129;

    public static final int row_layout_lifeclub_menu_item = 0x7f0d012a;

    public static final int row_layout_lifeclub_onboarding_slide = 0x7f0d012b;

    public static final int row_layout_lifeclub_package = 0x7f0d012c;

    public static final int row_layout_lifeclub_package_achievement = 0x7f0d012d;

    public static final int row_layout_lifeclub_package_card = 0x7f0d012e;

    public static final int row_layout_lifeclub_package_feature = 0x7f0d012f;

    public static final int row_layout_lifeclub_package_product = 0x7f0d0130;

    public static final int row_layout_lifeclub_package_summary_feature = 0x7f0d0131;

    public static final int row_layout_line_chart = 0x7f0d0132;

    public static final int row_layout_master_relation = 0x7f0d0133;

    public static final int row_layout_measurement_detail = 0x7f0d0134;

    public static final int row_layout_measurement_header = 0x7f0d0135;

    public static final int row_layout_medication_detail = 0x7f0d0136;

    public static final int row_layout_medication_header = 0x7f0d0137;

    public static final int row_layout_medication_prescription = 0x7f0d0138;

    public static final int row_layout_notification = 0x7f0d0139;

    public static final int row_layout_package_content = 0x7f0d013a;

    public static final int row_layout_patient_doctors = 0x7f0d013b;

    public static final int row_layout_patient_doctors_add = 0x7f0d013c;

    public static final int row_layout_payment_option = 0x7f0d013d;

    public static final int row_layout_pharmacy = 0x7f0d013e;

    public static final int row_layout_pharmacy_map = 0x7f0d013f;

    public static final int row_layout_plan_calendar = 0x7f0d0140;

    public static final int row_layout_plan_indicator = 0x7f0d0141;

    public static final int row_layout_relation_request = 0x7f0d0142;

    public static final int row_layout_reminder = 0x7f0d0143;

    public static final int row_layout_report = 0x7f0d0144;

    public static final int row_layout_report_with_type = 0x7f0d0145;

    public static final int row_layout_selection = 0x7f0d0146;

    public static final int row_layout_settings_sub_person = 0x7f0d0147;

    public static final int row_layout_slot_hours = 0x7f0d0148;

    public static final int row_layout_surgery = 0x7f0d0149;

    public static final int row_layout_ultra_sound_image_pager = 0x7f0d014a;

    public static final int row_layout_vaccination = 0x7f0d014b;

    public static final int row_lifeclub_package_graph = 0x7f0d014c;

    public static final int row_phone_country = 0x7f0d014d;

    public static final int row_time = 0x7f0d014e;

    public static final int sliding_images = 0x7f0d0152;
  }

  public static final class menu {
    private menu() {}

    public static final int navigation = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;
  }

  public static final class plurals {
    private plurals() {}

    public static final int remaining_day_reminder = 0x7f110003;
  }

  public static final class raw {
    private raw() {}

    public static final int caltatia_cert = 0x7f120000;

    public static final int caltatia_cert_new = 0x7f120001;

    public static final int caltatia_life_video = 0x7f120002;

    public static final int confetti = 0x7f120005;

    public static final int ringtone = 0x7f120009;
  }

  public static final class string {
    private string() {}

    public static final int abbott = 0x7f130000;

    public static final int about = 0x7f13001c;

    public static final int about_content = 0x7f13001d;

    public static final int accept = 0x7f13001e;

    public static final int account_details = 0x7f13001f;

    public static final int account_usage_conditions = 0x7f130020;

    public static final int caltatia_app_description = 0x7f130021;

    public static final int caltatia_assistant = 0x7f130022;

    public static final int caltatia_assistant_bottom_left_text = 0x7f130023;

    public static final int caltatia_assistant_bottom_right_text = 0x7f130024;

    public static final int caltatia_assistant_top_left_text = 0x7f130025;

    public static final int caltatia_assistant_top_right_text = 0x7f130026;

    public static final int caltatia_life = 0x7f130027;

    public static final int caltatia_life_banner_bottom_text = 0x7f130028;

    public static final int caltatia_life_banner_top_text = 0x7f130029;

    public static final int caltatia_life_call_center = 0x7f13002a;

    public static final int caltatia_life_call_center_7_24 = 0x7f13002b;

    public static final int caltatia_life_call_center_number_7_24 = 0x7f13002c;

    public static final int caltatia_life_check_up = 0x7f13002d;

    public static final int caltatia_life_check_up_programs_description = 0x7f13002e;

    public static final int caltatia_life_check_up_programs_title = 0x7f13002f;

    public static final int caltatia_life_dietician = 0x7f130030;

    public static final int caltatia_life_distance_selling_title = 0x7f130031;

    public static final int caltatia_life_doctor = 0x7f130032;

    public static final int caltatia_life_health_plans = 0x7f130033;

    public static final int caltatia_life_kvkk_confirm_warning = 0x7f130034;

    public static final int caltatia_life_kvkk_text = 0x7f130035;

    public static final int caltatia_life_kvkk_title = 0x7f130036;

    public static final int caltatia_life_main_usage_conditions = 0x7f130037;

    public static final int caltatia_life_marketing_confirm_warning = 0x7f130038;

    public static final int caltatia_life_marketing_text = 0x7f130039;

    public static final int caltatia_life_marketing_title = 0x7f13003a;

    public static final int caltatia_life_membership_agreement = 0x7f13003b;

    public static final int caltatia_life_membership_agreement_confirm_warning = 0x7f13003c;

    public static final int caltatia_life_membership_agreement_title = 0x7f13003d;

    public static final int caltatia_life_package_format = 0x7f13003e;

    public static final int caltatia_life_package_info_request = 0x7f13003f;

    public static final int caltatia_life_packages = 0x7f130040;

    public static final int caltatia_life_phone_number = 0x7f130041;

    public static final int caltatia_life_preliminary_info = 0x7f130042;

    public static final int caltatia_life_preliminary_info_title = 0x7f130043;

    public static final int caltatia_life_protocol_officer = 0x7f130044;

    public static final int caltatia_life_psychologist = 0x7f130045;

    public static final int caltatia_plus = 0x7f130046;

    public static final int caltatia_point = 0x7f130047;

    public static final int activate = 0x7f130049;

    public static final int activate_package = 0x7f13004a;

    public static final int activation_popup_subtitle = 0x7f13004b;

    public static final int activation_popup_title = 0x7f13004c;

    public static final int activation_success_desc = 0x7f13004d;

    public static final int active = 0x7f13004e;

    public static final int add = 0x7f13004f;

    public static final int add_blood_glucose_measurement_plan = 0x7f130050;

    public static final int add_disease = 0x7f130051;

    public static final int add_fasting_blood_glucose = 0x7f130052;

    public static final int add_hour = 0x7f130053;

    public static final int add_indicator = 0x7f130054;

    public static final int add_medication = 0x7f130055;

    public static final int add_new_disease = 0x7f130056;

    public static final int add_new_measurement_value = 0x7f130057;

    public static final int add_new_person = 0x7f130058;

    public static final int add_new_profile = 0x7f130059;

    public static final int add_new_profile_success_title = 0x7f13005a;

    public static final int add_person = 0x7f13005b;

    public static final int add_personal_plan = 0x7f13005c;

    public static final int add_postprandial_blood_glucose = 0x7f13005d;

    public static final int add_profile_view_request_success_title = 0x7f13005e;

    public static final int add_pulse = 0x7f13005f;

    public static final int add_surgery = 0x7f130060;

    public static final int add_tension = 0x7f130061;

    public static final int add_tension_measurement_plan = 0x7f130062;

    public static final int add_to_calendar = 0x7f130063;

    public static final int add_vaccine_plan = 0x7f130064;

    public static final int add_vaccine_plan_confirm_text = 0x7f130065;

    public static final int added_to_calendar_successfully = 0x7f130066;

    public static final int advance_payment = 0x7f130067;

    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f130068;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f130069;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13006a;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f13006b;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f13006c;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f13006d;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f13006e;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f13006f;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f130070;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130071;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130072;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f130073;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130074;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130075;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f130076;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f130077;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130078;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130079;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f13007a;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f13007b;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f13007c;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f13007d;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f13007e;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f13007f;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130080;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130081;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130082;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f130083;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f130084;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f130085;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f130086;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f130087;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f130088;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f130089;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f13008a;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f13008b;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f13008c;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f13008d;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f13008e;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f13008f;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130090;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f130091;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f130092;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130093;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130094;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f130095;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f130096;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f130097;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f130098;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f130099;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f13009a;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f13009b;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f13009c;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f13009d;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f13009e;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f13009f;

    public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f1300a0;

    public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f1300a1;

    public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f1300a2;

    public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f1300a3;

    public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f1300a4;

    public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f1300a5;

    public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f1300a6;

    public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f1300a7;

    public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f1300a8;

    public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f1300a9;

    public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f1300aa;

    public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f1300ab;

    public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f1300ac;

    public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f1300ad;

    public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f1300ae;

    public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f1300af;

    public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f1300b0;

    public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f1300b1;

    public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f1300b2;

    public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f1300b3;

    public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f1300b4;

    public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f1300b5;

    public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f1300b6;

    public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f1300b7;

    public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f1300b8;

    public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f1300b9;

    public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f1300ba;

    public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f1300bb;

    public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f1300bc;

    public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f1300bd;

    public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f1300be;

    public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f1300bf;

    public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f1300c0;

    public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f1300c1;

    public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f1300c2;

    public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f1300c3;

    public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f1300c4;

    public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f1300c5;

    public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f1300c6;

    public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f1300c7;

    public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f1300c8;

    public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f1300c9;

    public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f1300ca;

    public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f1300cb;

    public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f1300cc;

    public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f1300cd;

    public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f1300ce;

    public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f1300cf;

    public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f1300d0;

    public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f1300d1;

    public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f1300d2;

    public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f1300d3;

    public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f1300d4;

    public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f1300d5;

    public static final int agreement_popup_title = 0x7f1300d6;

    public static final int agreements = 0x7f1300d7;

    public static final int agreements_all_items_updated = 0x7f1300d8;

    public static final int agreements_item_updated = 0x7f1300d9;

    public static final int agreements_two_item_updated = 0x7f1300da;

    public static final int airway_obstructions = 0x7f1300db;

    public static final int all = 0x7f1300dc;

    public static final int all_prescriptions = 0x7f1300dd;

    public static final int all_reports = 0x7f1300de;

    public static final int allergies = 0x7f1300df;

    public static final int allergies_type = 0x7f1300e0;

    public static final int allowed_to_view_my_profiles = 0x7f1300e1;

    public static final int alo_caltatia_number = 0x7f1300e2;

    public static final int alo_caltatia_phone_number = 0x7f1300e3;

    public static final int ambulance_phone_number = 0x7f1300e4;

    public static final int amount = 0x7f1300e5;

    public static final int an_error_occurred_warning_text = 0x7f1300e6;

    public static final int animal_bites = 0x7f1300e8;

    public static final int annual_membership = 0x7f1300e9;

    public static final int annual_membership_format = 0x7f1300ea;

    public static final int ao_notifications = 0x7f1300eb;

    public static final int app_is_not_installed_warning_text = 0x7f1300ec;

    public static final int app_name = 0x7f1300ed;

    public static final int apply = 0x7f1300ef;

    public static final int apply_coupon_code = 0x7f1300f0;

    public static final int appointment_completed = 0x7f1300f1;

    public static final int appointment_detail = 0x7f1300f2;

    public static final int appointment_history = 0x7f1300f3;

    public static final int appointment_information = 0x7f1300f4;

    public static final int appointment_not_completed = 0x7f1300f5;

    public static final int appointment_request_has_been_booked = 0x7f1300f6;

    public static final int appointment_type = 0x7f1300f7;

    public static final int appointment_was_booked = 0x7f1300f8;

    public static final int appointment_was_not_booked = 0x7f1300f9;

    public static final int appointments = 0x7f1300fa;

    public static final int are_you_sure_you_want_to_sign_out = 0x7f1300fb;

    public static final int asphyxiation = 0x7f1300fc;

    public static final int assistant = 0x7f1300fd;

    public static final int assistant_description = 0x7f1300fe;

    public static final int back_to_caltatia_life_screen = 0x7f1300ff;

    public static final int be_in_a_quiet_environment = 0x7f130100;

    public static final int be_in_a_quiet_environment_desc = 0x7f130101;

    public static final int birthdate = 0x7f130102;

    public static final int birthdate_hint = 0x7f130103;

    public static final int bleeding = 0x7f130104;

    public static final int blood_disease = 0x7f130105;

    public static final int blood_glucose_measurement = 0x7f130106;

    public static final int blood_glucose_measurement_entered = 0x7f130107;

    public static final int blood_glucose_measurement_not_entered = 0x7f130108;

    public static final int btn_continue = 0x7f13010e;

    public static final int btn_continue_text = 0x7f13010f;

    public static final int btn_get_appointment_text = 0x7f130110;

    public static final int burns = 0x7f130111;

    public static final int buy = 0x7f130112;

    public static final int calendar_permission = 0x7f130113;

    public static final int call = 0x7f130114;

    public static final int call_alo_caltatia = 0x7f130115;

    public static final int call_ambulance = 0x7f130116;

    public static final int call_center_confirm_text = 0x7f130117;

    public static final int call_not_supported = 0x7f130118;

    public static final int camera = 0x7f130120;

    public static final int camera_and_mic_permission = 0x7f130121;

    public static final int cancel = 0x7f130122;

    public static final int cancer = 0x7f130123;

    public static final int card_number = 0x7f130125;

    public static final int card_number_empty_warning = 0x7f130126;

    public static final int card_number_error_warning = 0x7f130127;

    public static final int cardholder_empty_warning = 0x7f130128;

    public static final int cardholders_name = 0x7f130129;

    public static final int cardiovascular_disease = 0x7f13012a;

    public static final int career = 0x7f13012b;

    public static final int cerebral_examination_plan_alert = 0x7f13012c;

    public static final int change_password = 0x7f13012d;

    public static final int change_password_info = 0x7f13012e;

    public static final int change_photo = 0x7f13012f;

    public static final int change_user_popup_description = 0x7f130130;

    public static final int change_user_popup_title = 0x7f130131;

    public static final int check_for_app_updates = 0x7f130135;

    public static final int check_for_app_updates_desc = 0x7f130136;

    public static final int check_for_sufficient_battery_level = 0x7f130137;

    public static final int check_for_sufficient_battery_level_desc = 0x7f130138;

    public static final int check_up_and_healthy_life = 0x7f130139;

    public static final int check_up_programs = 0x7f13013a;

    public static final int check_your_connection = 0x7f13013b;

    public static final int check_your_connection_desc = 0x7f13013c;

    public static final int chest_pain = 0x7f13013d;

    public static final int choose_appointment_language_info = 0x7f13013e;

    public static final int choose_package_for_you = 0x7f13013f;

    public static final int clarification_text = 0x7f130140;

    public static final int clear = 0x7f130141;

    public static final int click_here = 0x7f130143;

    public static final int close = 0x7f130144;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130145;

    public static final int com_google_firebase_crashlytics_version_control_info = 0x7f130146;

    public static final int communication_language_preference = 0x7f130159;

    public static final int communication_options_description = 0x7f13015a;

    public static final int communication_switch_text = 0x7f13015b;

    public static final int completed = 0x7f13015c;

    public static final int completed_vaccines = 0x7f13015d;

    public static final int confirmation_code = 0x7f13015e;

    public static final int confirmation_code_info = 0x7f13015f;

    public static final int connected = 0x7f130160;

    public static final int connecting = 0x7f130161;

    public static final int connection_failure = 0x7f130162;

    public static final int connection_timeout_warning_text = 0x7f130163;

    public static final int contact_options = 0x7f130164;

    public static final int contact_us_with_whatsapp = 0x7f130165;

    public static final int continue_without_select_hospital = 0x7f130166;

    public static final int continue_without_using_code = 0x7f130167;

    public static final int control_permissions = 0x7f130168;

    public static final int control_permissions_desc = 0x7f130169;

    public static final int conversation_ended = 0x7f13016a;

    public static final int conversations_remain_private = 0x7f13016b;

    public static final int conversations_remain_private_desc = 0x7f13016c;

    public static final int country = 0x7f13016e;

    public static final int country_and_appointment_language = 0x7f13016f;

    public static final int coupon_code = 0x7f130170;

    public static final int coupon_code_discount = 0x7f130171;

    public static final int coupon_code_discount_description = 0x7f130172;

    public static final int coupon_code_empty_warning = 0x7f130173;

    public static final int create_account = 0x7f130174;

    public static final int create_account_label_text = 0x7f130175;

    public static final int create_qr = 0x7f130176;

    public static final int credit_card_payment = 0x7f130177;

    public static final int current_password = 0x7f130178;

    public static final int current_password_empty_warning = 0x7f130179;

    public static final int cvc_label_text = 0x7f13017a;

    public static final int cvv_empty_warning = 0x7f13017b;

    public static final int cvv_invalid_warning = 0x7f13017c;

    public static final int data_management = 0x7f13017d;

    public static final int data_management_description = 0x7f13017e;

    public static final int data_management_settings = 0x7f13017f;

    public static final int data_management_title = 0x7f130180;

    public static final int date = 0x7f130181;

    public static final int date_empty_warning = 0x7f130182;

    public static final int date_of_made = 0x7f130183;

    public static final int days = 0x7f130184;

    public static final int days_left_format = 0x7f130185;

    public static final int deadline_for_membership_usage_format = 0x7f130186;

    public static final int default_web_client_id = 0x7f130187;

    public static final int delay_time = 0x7f130188;

    public static final int delete = 0x7f130189;

    public static final int delete_appointment = 0x7f13018a;

    public static final int delete_dialog_sure_label_text = 0x7f13018b;

    public static final int delete_photo = 0x7f13018c;

    public static final int delete_plan = 0x7f13018d;

    public static final int deny = 0x7f13018e;

    public static final int detail = 0x7f13018f;

    public static final int diabetes = 0x7f130190;

    public static final int diabetes_plan = 0x7f130191;

    public static final int direction = 0x7f130192;

    public static final int discounted_annual_membership_format = 0x7f130193;

    public static final int discover = 0x7f130194;

    public static final int disease_name = 0x7f130195;

    public static final int do_you_want_to_delete_the_appointment = 0x7f130196;

    public static final int doctor = 0x7f130197;

    public static final int doctor_note = 0x7f130198;

    public static final int doctors = 0x7f130199;

    public static final int done = 0x7f13019a;

    public static final int dont_have_an_account = 0x7f13019b;

    public static final int download_caltatia_life = 0x7f13019c;

    public static final int drug = 0x7f13019d;

    public static final int drug_dose_times_per_day = 0x7f13019e;

    public static final int drug_name = 0x7f13019f;

    public static final int edit = 0x7f1301a0;

    public static final int edit_info = 0x7f1301a1;

    public static final int edit_reminder = 0x7f1301a2;

    public static final int email = 0x7f1301a3;

    public static final int email_empty_warning = 0x7f1301a4;

    public static final int email_invalid_warning = 0x7f1301a5;

    public static final int emergency_call = 0x7f1301a6;

    public static final int emergency_calls = 0x7f1301a7;

    public static final int emergency_list = 0x7f1301a8;

    public static final int empty_indicator_text = 0x7f1301a9;

    public static final int empty_medicine_text = 0x7f1301aa;

    public static final int empty_plan_text = 0x7f1301ab;

    public static final int empty_surgery_text = 0x7f1301ac;

    public static final int enable = 0x7f1301ad;

    public static final int end_call_dialog_sure_label_text = 0x7f1301ae;

    public static final int english = 0x7f1301af;

    public static final int enter_a_description = 0x7f1301b0;

    public static final int enter_blood_glucose_measurement = 0x7f1301b1;

    public static final int enter_cardholders_name = 0x7f1301b2;

    public static final int enter_tension_measurement = 0x7f1301b3;

    public static final int enter_the_code = 0x7f1301b4;

    public static final int epileptic_seizure = 0x7f1301b5;

    public static final int error = 0x7f1301b6;

    public static final int evening = 0x7f1301bf;

    public static final int expire_date = 0x7f1301f5;

    public static final int expire_date_empty_warning = 0x7f1301f6;

    public static final int explanation = 0x7f1301f7;

    public static final int explicit_consent_switch_text = 0x7f1301f8;

    public static final int explicit_consent_text = 0x7f1301f9;

    public static final int explicit_consent_text_confirm_warning = 0x7f1301fa;

    public static final int explore_programs = 0x7f1301fb;

    public static final int family_history = 0x7f130202;

    public static final int family_history_note = 0x7f130203;

    public static final int fasting_blood_glucose = 0x7f130204;

    public static final int female = 0x7f130206;

    public static final int filter = 0x7f130207;

    public static final int firebase_database_url = 0x7f130208;

    public static final int first_aid = 0x7f130209;

    public static final int first_aid_contents = 0x7f13020a;

    public static final int food = 0x7f13020b;

    public static final int foreign_object_in_the_ears = 0x7f13020c;

    public static final int foreign_object_in_the_eyes = 0x7f13020d;

    public static final int foreign_object_in_the_nose = 0x7f13020e;

    public static final int forgot_password = 0x7f13020f;

    public static final int forgot_password_info = 0x7f130210;

    public static final int former_smoker = 0x7f130211;

    public static final int fractures = 0x7f130212;

    public static final int gallery = 0x7f130213;

    public static final int gcm_defaultSenderId = 0x7f130214;

    public static final int gender = 0x7f130215;

    public static final int get_an_appointment = 0x7f130216;

    public static final int get_appointment_title = 0x7f130217;

    public static final int get_direction = 0x7f130218;

    public static final int get_location_please_wait = 0x7f130219;

    public static final int go_to_app = 0x7f13021a;

    public static final int go_to_home = 0x7f13021b;

    public static final int go_to_payment = 0x7f13021c;

    public static final int google_api_key = 0x7f13021d;

    public static final int google_app_id = 0x7f13021e;

    public static final int google_crash_reporting_api_key = 0x7f13021f;

    public static final int google_maps_key = 0x7f130220;

    public static final int google_storage_bucket = 0x7f130221;

    public static final int health_card = 0x7f130222;

    public static final int heart_disease = 0x7f130223;

    public static final int heat_stroke = 0x7f130224;

    public static final int help = 0x7f130225;

    public static final int high_blood_pressure = 0x7f130227;

    public static final int high_blood_pressure_empty_warning = 0x7f130228;

    public static final int high_blood_pressure_invalid_warning = 0x7f130229;

    public static final int home = 0x7f130231;

    public static final int hospital = 0x7f130232;

    public static final int hospital_appointment = 0x7f130233;

    public static final int hospital_follow_up_appointment = 0x7f130234;

    public static final int hospital_name = 0x7f130235;

    public static final int hospital_or_doctor_name = 0x7f130236;

    public static final int hospitals = 0x7f130237;

    public static final int hour = 0x7f130238;

    public static final int how_many_days = 0x7f130239;

    public static final int how_many_days_empty_warning = 0x7f13023a;

    public static final int huawei = 0x7f13023b;

    public static final int huawei_app_id = 0x7f13023c;

    public static final int huawei_health = 0x7f13023d;

    public static final int huawei_health_message = 0x7f13023e;

    public static final int huawei_maps_key = 0x7f13023f;

    public static final int hypertension = 0x7f130240;

    public static final int hyperthermia = 0x7f130241;

    public static final int hypothermia = 0x7f130242;

    public static final int i_want_to_pay_with_3d = 0x7f130243;

    public static final int id_number_empty_warning = 0x7f130245;

    public static final int id_number_invalid_warning = 0x7f130246;

    public static final int identity_number_or_email = 0x7f130247;

    public static final int in_brother = 0x7f130249;

    public static final int in_father = 0x7f13024a;

    public static final int in_mother = 0x7f13024b;

    public static final int in_sister = 0x7f13024c;

    public static final int indicator_medication_ao_info = 0x7f13024d;

    public static final int indicator_medication_manual_info = 0x7f13024e;

    public static final int indicator_surgery_ao_info = 0x7f13024f;

    public static final int indicator_surgery_manual_info = 0x7f130250;

    public static final int indicators = 0x7f130251;

    public static final int info = 0x7f130252;

    public static final int inform_your_doctor = 0x7f130253;

    public static final int inform_your_doctor_desc = 0x7f130254;

    public static final int injuries = 0x7f130255;

    public static final int insect = 0x7f130256;

    public static final int intimacy_degree = 0x7f130257;

    public static final int join = 0x7f130259;

    public static final int kvkk = 0x7f13025a;

    public static final int language_options = 0x7f13025b;

    public static final int last_one_month = 0x7f13025c;

    public static final int last_one_year = 0x7f13025d;

    public static final int last_six_month = 0x7f13025e;

    public static final int last_two_year = 0x7f13025f;

    public static final int last_usage_date = 0x7f130260;

    public static final int less_than_twenty_per_day = 0x7f130261;

    public static final int let_us_call_you = 0x7f130262;

    public static final int lifeclub_check_up_package_info_text = 0x7f130263;

    public static final int live_support = 0x7f130264;

    public static final int login_info = 0x7f130265;

    public static final int login_to_see_pharmacies_on_duty_text = 0x7f130266;

    public static final int loss_of_consciousness = 0x7f130267;

    public static final int low_blood_pressure = 0x7f130268;

    public static final int low_blood_pressure_empty_warning = 0x7f130269;

    public static final int low_blood_pressure_invalid_warning = 0x7f13026a;

    public static final int low_blood_sugar = 0x7f13026b;

    public static final int male = 0x7f13027d;

    public static final int manage_family = 0x7f13027e;

    public static final int marital_status = 0x7f13027f;

    public static final int married = 0x7f130280;

    public static final int measure_completed = 0x7f130297;

    public static final int measure_not_completed = 0x7f130298;

    public static final int measurement_detail_all_info = 0x7f130299;

    public static final int measurement_detail_ao_info = 0x7f13029a;

    public static final int measurement_detail_device_info = 0x7f13029b;

    public static final int measurement_detail_manual_info = 0x7f13029c;

    public static final int measurement_history = 0x7f13029d;

    public static final int measurements = 0x7f13029e;

    public static final int medication_amount_of_use = 0x7f13029f;

    public static final int medication_reminders = 0x7f1302a0;

    public static final int medications = 0x7f1302a1;

    public static final int medications_reminder_info = 0x7f1302a2;

    public static final int message = 0x7f1302a3;

    public static final int month = 0x7f1302a6;

    public static final int monthly_price = 0x7f1302a7;

    public static final int more = 0x7f1302a8;

    public static final int more_than_twenty_per_day = 0x7f1302a9;

    public static final int morning = 0x7f1302aa;

    public static final int my_achievements_and_privileges = 0x7f1302ed;

    public static final int my_all_plans = 0x7f1302ee;

    public static final int my_appointments = 0x7f1302ef;

    public static final int my_doctors = 0x7f1302f0;

    public static final int my_health_plans = 0x7f1302f1;

    public static final int my_planned_follow_ups = 0x7f1302f2;

    public static final int my_profile_info_my_risk_factors = 0x7f1302f3;

    public static final int my_risk_factors = 0x7f1302f4;

    public static final int my_scheduled_appointments = 0x7f1302f5;

    public static final int name = 0x7f1302f6;

    public static final int name_of_surgery = 0x7f1302f7;

    public static final int name_surname = 0x7f1302f8;

    public static final int nationality = 0x7f1302f9;

    public static final int nearby = 0x7f1302fc;

    public static final int never = 0x7f1302fd;

    public static final int new_appointment = 0x7f1302fe;

    public static final int new_email_address = 0x7f1302ff;

    public static final int new_password = 0x7f130300;

    public static final int new_password_again = 0x7f130301;

    public static final int new_password_again_empty_warning = 0x7f130302;

    public static final int new_password_empty_warning = 0x7f130303;

    public static final int new_phone_number = 0x7f130304;

    public static final int new_text = 0x7f130305;

    public static final int new_version_available = 0x7f130306;

    public static final int next = 0x7f130307;

    public static final int night = 0x7f130308;

    public static final int no = 0x7f130309;

    public static final int no_assistant_alert = 0x7f13030a;

    public static final int no_connection_warning_text = 0x7f13030b;

    public static final int noon = 0x7f13030c;

    public static final int not_completed = 0x7f13030d;

    public static final int not_completed_vaccines = 0x7f13030e;

    public static final int not_connected = 0x7f13030f;

    public static final int notifications = 0x7f130310;

    public static final int notificationsEmpty = 0x7f130311;

    public static final int onboarding_first_text = 0x7f130312;

    public static final int onboarding_second_text = 0x7f130313;

    public static final int onboarding_third_text = 0x7f130314;

    public static final int online_payment = 0x7f130315;

    public static final int open_with_no_application_found = 0x7f130316;

    public static final int organisation_name = 0x7f130317;

    public static final int other = 0x7f130318;

    public static final int other_citizen = 0x7f130319;

    public static final int other_payment_options = 0x7f13031a;

    public static final int out_of_range = 0x7f13031b;

    public static final int packages = 0x7f13031c;

    public static final int passive = 0x7f13031d;

    public static final int passport_number = 0x7f13031e;

    public static final int passport_number_empty_warning = 0x7f13031f;

    public static final int passport_number_invalid_warning = 0x7f130320;

    public static final int password = 0x7f130321;

    public static final int password_empty_warning = 0x7f130322;

    public static final int passwords_not_match_warning = 0x7f130324;

    public static final int pay_later = 0x7f130329;

    public static final int pay_now = 0x7f13032a;

    public static final int pay_price_format = 0x7f13032b;

    public static final int pay_with_iyzico = 0x7f13032c;

    public static final int pay_with_life_club = 0x7f13032d;

    public static final int payment = 0x7f13032e;

    public static final int payment_agreement_confirm_warning = 0x7f13032f;

    public static final int payment_agreement_switch_text = 0x7f130330;

    public static final int payment_option_empty_warning = 0x7f130331;

    public static final int payment_option_format = 0x7f130332;

    public static final int payment_options = 0x7f130333;

    public static final int payment_options_desc = 0x7f130334;

    public static final int payment_request_success_life_club_info = 0x7f130335;

    public static final int payment_result = 0x7f130336;

    public static final int payment_success = 0x7f130337;

    public static final int payment_success_appointment_info = 0x7f130338;

    public static final int payment_success_desc = 0x7f130339;

    public static final int payment_success_info = 0x7f13033a;

    public static final int payment_success_life_club_info = 0x7f13033b;

    public static final int pdf_reader_not_found = 0x7f13033c;

    public static final int pending_requests = 0x7f13033d;

    public static final int personal_info = 0x7f13033f;

    public static final int pharmacies_on_duty = 0x7f130340;

    public static final int phone = 0x7f130341;

    public static final int phone_email_change_info_text = 0x7f130342;

    public static final int phone_number = 0x7f130343;

    public static final int phone_number_invalid_warning = 0x7f130344;

    public static final int plan_calendar = 0x7f130345;

    public static final int plan_type = 0x7f130346;

    public static final int plan_type_empty_warning = 0x7f130347;

    public static final int planned_care = 0x7f130348;

    public static final int planned_first_date = 0x7f130349;

    public static final int planned_last_date = 0x7f13034a;

    public static final int plans_ao_info = 0x7f13034b;

    public static final int plans_manual_info = 0x7f13034c;

    public static final int please_activate_caltatia_life_gift = 0x7f13034d;

    public static final int please_check_appointment_info = 0x7f13034e;

    public static final int please_check_hours = 0x7f13034f;

    public static final int please_check_reminder_dates = 0x7f130350;

    public static final int please_enter_appointment_language = 0x7f130351;

    public static final int please_enter_birthdate = 0x7f130352;

    public static final int please_enter_country = 0x7f130353;

    public static final int please_enter_disease_name = 0x7f130354;

    public static final int please_enter_drug_name = 0x7f130355;

    public static final int please_enter_end_date = 0x7f130356;

    public static final int please_enter_explanation = 0x7f130357;

    public static final int please_enter_gender = 0x7f130358;

    public static final int please_enter_message = 0x7f130359;

    public static final int please_enter_name_of_person = 0x7f13035a;

    public static final int please_enter_start_date = 0x7f13035b;

    public static final int please_enter_subject = 0x7f13035c;

    public static final int please_enter_times_per_day = 0x7f13035d;

    public static final int please_enter_times_per_session = 0x7f13035e;

    public static final int please_enter_your_birthdate = 0x7f13035f;

    public static final int please_enter_your_intimacy = 0x7f130360;

    public static final int please_enter_your_name = 0x7f130361;

    public static final int please_enter_your_surgery = 0x7f130362;

    public static final int please_enter_your_surname = 0x7f130363;

    public static final int please_grant_permission_from_application_settings = 0x7f130364;

    public static final int please_select_date = 0x7f130365;

    public static final int please_select_gender = 0x7f130366;

    public static final int please_select_indicator = 0x7f130367;

    public static final int please_select_medication = 0x7f130368;

    public static final int please_select_nationality = 0x7f130369;

    public static final int poisoning = 0x7f13036a;

    public static final int postprandial_blood_glucose = 0x7f13036b;

    public static final int pre_appointment_information = 0x7f13036c;

    public static final int pregnancy_plan = 0x7f13036d;

    public static final int preliminary_and_distant_selling_confirm_warning = 0x7f13036e;

    public static final int prescriptions = 0x7f13036f;

    public static final int press_to_add_indicator = 0x7f130370;

    public static final int press_to_add_medicine = 0x7f130371;

    public static final int press_to_add_plan = 0x7f130372;

    public static final int press_to_add_surgery = 0x7f130373;

    public static final int privacy_policy = 0x7f130374;

    public static final int privacy_policy_underlined = 0x7f130375;

    public static final int project_id = 0x7f130376;

    public static final int pulse = 0x7f130377;

    public static final int qr_code_description = 0x7f13037a;

    public static final int radiology_image = 0x7f13037b;

    public static final int register_success_desc = 0x7f13037c;

    public static final int relation = 0x7f13037d;

    public static final int relation_request_confirm_popup_button_text = 0x7f13037e;

    public static final int relation_request_confirm_popup_title = 0x7f13037f;

    public static final int remaining_day = 0x7f130380;

    public static final int remindLater = 0x7f130381;

    public static final int remind_me_later = 0x7f130382;

    public static final int reminder_alert_approve = 0x7f130383;

    public static final int reminder_alert_dialog_description = 0x7f130384;

    public static final int reminder_alert_dialog_title = 0x7f130385;

    public static final int reminder_alert_same_time = 0x7f130386;

    public static final int reminder_expiration_date = 0x7f130387;

    public static final int reminder_start_date = 0x7f130388;

    public static final int reminder_time_expired = 0x7f130389;

    public static final int reminders = 0x7f13038a;

    public static final int remove = 0x7f13038b;

    public static final int remove_connection = 0x7f13038c;

    public static final int remove_saw_profile = 0x7f13038d;

    public static final int report = 0x7f13038e;

    public static final int report_creating_label_text = 0x7f13038f;

    public static final int report_downloading_label_text = 0x7f130390;

    public static final int report_type = 0x7f130391;

    public static final int reports = 0x7f130392;

    public static final int reports_and_indicators = 0x7f130393;

    public static final int republic_of_turkiye = 0x7f130394;

    public static final int reschedule = 0x7f130395;

    public static final int return_to_life_club = 0x7f130396;

    public static final int review = 0x7f130397;

    public static final int review_and_buy = 0x7f130398;

    public static final int sales_contract = 0x7f130399;

    public static final int save = 0x7f13039a;

    public static final int search_doctor = 0x7f13039b;

    public static final int search_doctor_capitalize = 0x7f13039c;

    public static final int search_doctor_or_service = 0x7f13039d;

    public static final int search_hospital = 0x7f13039e;

    public static final int search_indicator = 0x7f13039f;

    public static final int search_service = 0x7f1303a1;

    public static final int seasonal = 0x7f1303a5;

    public static final int secure_pay = 0x7f1303a6;

    public static final int select = 0x7f1303a7;

    public static final int select_address = 0x7f1303a8;

    public static final int select_audio_output_device = 0x7f1303a9;

    public static final int select_city = 0x7f1303aa;

    public static final int select_device_type = 0x7f1303ab;

    public static final int select_district = 0x7f1303ac;

    public static final int select_from_prescription = 0x7f1303ad;

    public static final int select_measurement_type = 0x7f1303ae;

    public static final int select_plan = 0x7f1303af;

    public static final int select_plan_type_doctor_info = 0x7f1303b0;

    public static final int select_plan_type_info = 0x7f1303b1;

    public static final int select_prescription = 0x7f1303b2;

    public static final int select_time = 0x7f1303b3;

    public static final int send = 0x7f1303b4;

    public static final int send_again = 0x7f1303b5;

    public static final int send_mail = 0x7f1303b6;

    public static final int send_profile_view_request = 0x7f1303b7;

    public static final int send_request_and_suggestion = 0x7f1303b8;

    public static final int send_time = 0x7f1303b9;

    public static final int service = 0x7f1303ba;

    public static final int service_name = 0x7f1303bb;

    public static final int services = 0x7f1303bc;

    public static final int set_new_password = 0x7f1303bd;

    public static final int set_reminder = 0x7f1303be;

    public static final int settings = 0x7f1303bf;

    public static final int show_cv = 0x7f1303c0;

    public static final int show_info = 0x7f1303c1;

    public static final int show_report = 0x7f1303c2;

    public static final int sign_in = 0x7f1303c5;

    public static final int sign_out = 0x7f1303c6;

    public static final int sign_up = 0x7f1303c7;

    public static final int single = 0x7f1303c8;

    public static final int skip_promo = 0x7f1303c9;

    public static final int smart_devices = 0x7f1303ca;

    public static final int smoking = 0x7f1303cb;

    public static final int sms = 0x7f1303cc;

    public static final int sms_e_mail_and_phone = 0x7f1303cd;

    public static final int sms_password = 0x7f1303ce;

    public static final int sms_password_empty_warning = 0x7f1303cf;

    public static final int source = 0x7f1303d0;

    public static final int start = 0x7f1303d1;

    public static final int start_date = 0x7f1303d2;

    public static final int start_date_empty_warning = 0x7f1303d3;

    public static final int start_date_not_later_than_end_date = 0x7f1303d4;

    public static final int status = 0x7f1303d5;

    public static final int sub_person_remove_popup_title = 0x7f1303d7;

    public static final int sub_person_select = 0x7f1303d8;

    public static final int subject = 0x7f1303d9;

    public static final int success = 0x7f1303da;

    public static final int suggestion_box = 0x7f1303db;

    public static final int suggestion_box_description = 0x7f1303dc;

    public static final int surgeries = 0x7f1303dd;

    public static final int surgery_date = 0x7f1303de;

    public static final int surname = 0x7f1303df;

    public static final int sys_tracking_no = 0x7f1303e0;

    public static final int tension = 0x7f1303e1;

    public static final int tension_measurement = 0x7f1303e2;

    public static final int tension_measurement_entered = 0x7f1303e3;

    public static final int tension_measurement_not_entered = 0x7f1303e4;

    public static final int the_meeting_is_not_recorded = 0x7f1303e5;

    public static final int the_meeting_is_not_recorded_desc = 0x7f1303e6;

    public static final int there_are_no_doctors_you_got_examined_for_a_year = 0x7f1303e7;

    public static final int there_are_no_past_appointments = 0x7f1303e8;

    public static final int there_is_no_pending_request = 0x7f1303e9;

    public static final int there_is_no_record = 0x7f1303ea;

    public static final int there_is_no_scheduled_appointment = 0x7f1303eb;

    public static final int three_d_secure_payment = 0x7f1303ec;

    public static final int time_range = 0x7f1303ed;

    public static final int total_price = 0x7f1303f1;

    public static final int tr_national_id = 0x7f1303f2;

    public static final int try_again = 0x7f1303f3;

    public static final int tsi = 0x7f1303f4;

    public static final int tsi_format = 0x7f1303f5;

    public static final int turkish = 0x7f1303f6;

    public static final int turkish_citizen = 0x7f1303f7;

    public static final int unfollow = 0x7f130400;

    public static final int update = 0x7f130401;

    public static final int update_completed = 0x7f130402;

    public static final int update_dialog_description = 0x7f130403;

    public static final int update_email = 0x7f130404;

    public static final int update_phone = 0x7f130405;

    public static final int user_agreement = 0x7f130406;

    public static final int user_agreement_confirm_warning = 0x7f130407;

    public static final int user_agreement_switch_text = 0x7f130408;

    public static final int vaccine_calendar = 0x7f130409;

    public static final int vaccine_code = 0x7f13040a;

    public static final int vaccine_detail_description = 0x7f13040b;

    public static final int vaccine_dose = 0x7f13040c;

    public static final int vaccine_info = 0x7f13040d;

    public static final int value = 0x7f13040e;

    public static final int value_empty_warning = 0x7f13040f;

    public static final int value_invalid_warning = 0x7f130410;

    public static final int verify = 0x7f130411;

    public static final int verify_account = 0x7f130412;

    public static final int video_appointment_info_popup_description = 0x7f130413;

    public static final int video_appointment_info_popup_title = 0x7f130414;

    public static final int video_call = 0x7f130415;

    public static final int video_call_appointment = 0x7f130416;

    public static final int video_call_appointment_request_has_been_booked = 0x7f130417;

    public static final int video_call_follow_up_appointment = 0x7f130418;

    public static final int video_call_notifications = 0x7f130419;

    public static final int view_more = 0x7f13041a;

    public static final int viewed_profiles = 0x7f13041b;

    public static final int waiting_appointment_day = 0x7f13041c;

    public static final int waiting_for_approval = 0x7f13041d;

    public static final int waiting_for_book_appointment = 0x7f13041e;

    public static final int waiting_for_enter_measure = 0x7f13041f;

    public static final int waiting_vaccines = 0x7f130420;

    public static final int warning = 0x7f130421;

    public static final int warning_emoji = 0x7f130422;

    public static final int welcome = 0x7f130423;

    public static final int whatsapp_not_installed_text = 0x7f130424;

    public static final int whatsapp_unavailable_text = 0x7f130425;

    public static final int within_range = 0x7f130426;

    public static final int year = 0x7f130427;

    public static final int yes = 0x7f130428;

    public static final int yes_i_want_to_get_info = 0x7f130429;

    public static final int you_can_call_for_alo_caltatia = 0x7f13042a;

    public static final int you_must_create_qr = 0x7f13042b;

    public static final int your_email_address_changed_successfully = 0x7f13042c;

    public static final int your_password_changed_successfully = 0x7f13042d;

    public static final int your_password_invalid_warning = 0x7f13042e;

    public static final int your_password_set_successfully = 0x7f13042f;

    public static final int your_personal_info = 0x7f130430;

    public static final int your_phone_number_changed_successfully = 0x7f130431;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialogTheme = 0x7f140002;

    public static final int AppBottomSheetDialogTheme = 0x7f14000c;

    public static final int AppModalStyle = 0x7f14000d;

    public static final int AppTheme = 0x7f14000e;

    public static final int AppTheme_Fullscreen = 0x7f14000f;

    public static final int AppTheme_Translucent = 0x7f140010;

    public static final int BottomNavigationViewActiveTextAppearance = 0x7f140129;

    public static final int BottomNavigationViewInactiveTextAppearance = 0x7f14012a;

    public static final int BottomSheetButton = 0x7f14012b;

    public static final int CheckBox = 0x7f14012f;

    public static final int DatePickerDialogTheme = 0x7f140130;

    public static final int DefaultNumberPickerTheme = 0x7f140131;

    public static final int DialogButtonStyle = 0x7f140132;

    public static final int DialogTheme = 0x7f140133;

    public static final int DisabledTabTextAppearance = 0x7f140134;

    public static final int FormEditText = 0x7f140164;

    public static final int FormEditText_LifeClub = 0x7f140165;

    public static final int FormEditText_MultiLine = 0x7f140166;

    public static final int FormEditText_OtpBox = 0x7f140167;

    public static final int FormEditText_Search = 0x7f140168;

    public static final int FormEditText_Spinner = 0x7f140169;

    public static final int FormEditText_Spinner_DropDown = 0x7f14016a;

    public static final int FormEditText_Spinner_DropDown_LifeClub = 0x7f14016b;

    public static final int FormInfo = 0x7f14016c;

    public static final int FormTextView = 0x7f14016d;

    public static final int FormTextViewInputLayout = 0x7f140172;

    public static final int FormTextView_Header = 0x7f14016e;

    public static final int FormTextView_Header_Info = 0x7f14016f;

    public static final int FormTextView_Header_LifeClub = 0x7f140170;

    public static final int FormTextView_Title = 0x7f140171;

    public static final int FullScreenDialogTheme = 0x7f140173;

    public static final int HomeCardImageView = 0x7f140174;

    public static final int HomeCardTextView = 0x7f140175;

    public static final int HomeCardView = 0x7f140176;

    public static final int PrimaryButton = 0x7f14019f;

    public static final int SecondaryButton = 0x7f1401b1;

    public static final int SelectedTabTextAppearance = 0x7f1401b2;

    public static final int SettingsPersonTextView = 0x7f1401b3;

    public static final int SettingsPersonTextViewBold = 0x7f1401b4;

    public static final int ShapeAppearanceOverlay_App_CornerSize12Dp = 0x7f1401fd;

    public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f1401fe;

    public static final int ShapeAppearanceOverlay_App_CornerSize8Dp = 0x7f1401ff;

    public static final int TabLayoutStyle = 0x7f140213;

    public static final int TabTextAppearance = 0x7f140214;

    public static final int TimePickerDialogTheme = 0x7f140393;

    public static final int TranslucentStatusBar = 0x7f140394;

    public static final int VideoTheme = 0x7f140395;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ArcProgressBar = {
      0x7f04003c, 0x7f04003d, 0x7f04003f, 0x7f040040, 0x7f0400f9,
      0x7f0401de, 0x7f040430, 0x7f040431, 0x7f04044d, 0x7f040450,
      0x7f0404b0, 0x7f0404dc, 0x7f040555, 0x7f04055d, 0x7f040591
    };

    public static final int ArcProgressBar_arcColor = 0;

    public static final int ArcProgressBar_arcMax = 1;

    public static final int ArcProgressBar_arcProgress = 2;

    public static final int ArcProgressBar_arcWidth = 3;

    public static final int ArcProgressBar_clockwise = 4;

    public static final int ArcProgressBar_enabled = 5;

    public static final int ArcProgressBar_progressColor = 6;

    public static final int ArcProgressBar_progressWidth = 7;

    public static final int ArcProgressBar_rotation = 8;

    public static final int ArcProgressBar_roundEdges = 9;

    public static final int ArcProgressBar_startAngle = 10;

    public static final int ArcProgressBar_sweepAngle = 11;

    public static final int ArcProgressBar_thumb = 12;

    public static final int ArcProgressBar_thumbOffset = 13;

    public static final int ArcProgressBar_touchInside = 14;

    public static final int[] CircleProgressBar = {
      0x7f040395, 0x7f0403a8, 0x7f04042c, 0x7f04042f, 0x7f040432,
      0x7f040433
    };

    public static final int CircleProgressBar_max = 0;

    public static final int CircleProgressBar_min = 1;

    public static final int CircleProgressBar_progress = 2;

    public static final int CircleProgressBar_progressBarThickness = 3;

    public static final int CircleProgressBar_progressbarBgColor = 4;

    public static final int CircleProgressBar_progressbarColor = 5;

    public static final int[] FormattedNumberEditText = {
      0x7f040260, 0x7f040261, 0x7f0403f3, 0x7f040425
    };

    public static final int FormattedNumberEditText_groupLength = 0;

    public static final int FormattedNumberEditText_groupSeparator = 1;

    public static final int FormattedNumberEditText_numberOfGroups = 2;

    public static final int FormattedNumberEditText_prefix = 3;

    public static final int[] SeekArcTheme = {
      0x7f040462
    };

    public static final int SeekArcTheme_seekArcStyle = 0;

    public static final int[] StepIndicatorView = {
      0x7f040195, 0x7f04058e
    };

    public static final int StepIndicatorView_currentStep = 0;

    public static final int StepIndicatorView_totalStepCount = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int locale_config = 0x7f160004;

    public static final int provider_paths = 0x7f160009;
  }
}
