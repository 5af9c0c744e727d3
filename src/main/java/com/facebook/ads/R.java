package com.facebook.ads;

public final class R {

	public static final class style {
		public static final int Theme_IAPTheme = 2131558689;
		
		public static final int Widget_Compat_NotificationActionContainer = 2131558769;
		public static final int Widget_Compat_NotificationActionText = 2131558770;

		public static final int TextAppearance_Compat_Notification = 2131558642;
		public static final int TextAppearance_Compat_Notification_Info = 2131558643;
		public static final int TextAppearance_Compat_Notification_Title = 2131558650;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131558645;
		public static final int TextAppearance_Compat_Notification_Time = 2131558648;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131558644;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558646;
		public static final int TextAppearance_Compat_Notification_Media = 2131558647;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131558649;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131558651;
	}
	
	public static final class styleable {
		public static final int[] AdsAttrs = new int[]{
			2130903074, 2130903075, 2130903076
		};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		
		public static final int[] FontFamily = new int[] {
			2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214
		};
		public static final int[] FontFamilyFont = new int[] {
			16844082, 16844083, 16844095, 2130903207, 2130903215, 2130903216
		};
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		
		public static final int[] RecyclerView = new int[] {
			16842948, 16842993, 2130903202, 2130903203, 2130903204, 2130903205,
			2130903206, 2130903244, 2130903353, 2130903368, 2130903374
		};
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
	}
	
	public static final class string {
		public static final int common_google_play_services_unknown_issue = 2131492909;
		public static final int status_bar_notification_info_overflow = 2131492924;
	}
	
	public static final class layout {
		public static final int notification_action = 2131361855;
		public static final int notification_action_tombstone = 2131361856;
		public static final int notification_media_action = 2131361857;
		public static final int notification_media_cancel_action = 2131361858;
		public static final int notification_template_big_media = 2131361859;
		public static final int notification_template_big_media_custom = 2131361860;
		public static final int notification_template_big_media_narrow = 2131361861;
		public static final int notification_template_big_media_narrow_custom = 2131361862;
		public static final int notification_template_custom_big = 2131361863;
		public static final int notification_template_icon_group = 2131361864;
		public static final int notification_template_lines_media = 2131361865;
		public static final int notification_template_media = 2131361866;
		public static final int notification_template_media_custom = 2131361867;
		public static final int notification_template_part_chronometer = 2131361868;
		public static final int notification_template_part_time = 2131361869;
	}
	
	public static final class integer {
		public static final int cancel_button_image_alpha = 2131296260;
		public static final int google_play_services_version = 2131296263;
		public static final int status_bar_notification_info_maxnum = 2131296266;
	}
	
	public static final class id {
		public static final int action0 = 2131230727;
		public static final int action_container = 2131230735;
		public static final int action_divider = 2131230737;
		public static final int action_image = 2131230738;
		public static final int action_text = 2131230744;
		public static final int actions = 2131230745;
		public static final int async = 2131230755;
		public static final int auto = 2131230756;
		public static final int blocking = 2131230762;
		public static final int button = 2131230767;
		public static final int cancel_action = 2131230769;
		public static final int center = 2131230770;
		public static final int chronometer = 2131230778;
		public static final int end_padder = 2131230808;
		public static final int forever = 2131230819;
		public static final int icon = 2131230829;
		public static final int icon_group = 2131230830;
		public static final int info = 2131230835;
		public static final int italic = 2131230838;
		public static final int item_touch_helper_previous_elevation = 2131230843;
		public static final int line1 = 2131230851;
		public static final int line3 = 2131230852;
		public static final int media_actions = 2131230863;
		public static final int none = 2131230879;
		public static final int normal = 2131230880;
		public static final int notification_background = 2131230881;
		public static final int notification_main_column = 2131230882;
		public static final int notification_main_column_container = 2131230883;
		public static final int progressBar = 2131230896;
		public static final int radio = 2131230899;
		public static final int right_icon = 2131230903;
		public static final int right_side = 2131230904;
		public static final int standard = 2131230942;
		public static final int status_bar_latest_event_content = 2131230945;
		public static final int text = 2131230951;
		public static final int text2 = 2131230952;
		public static final int time = 2131230961;
		public static final int title = 2131230963;
		public static final int toolbar = 2131230966;
		public static final int wrap_content = 2131230991;
	}
	
	public static final class drawable {
		public static final int notification_action_background = 2131165313;
		public static final int notification_bg = 2131165314;
		public static final int notification_bg_low = 2131165315;
		public static final int notification_bg_low_normal = 2131165316;
		public static final int notification_bg_low_pressed = 2131165317;
		public static final int notification_bg_normal = 2131165318;
		public static final int notification_bg_normal_pressed = 2131165319;
		public static final int notification_icon_background = 2131165320;
		public static final int notification_template_icon_bg = 2131165321;
		public static final int notification_template_icon_low_bg = 2131165322;
		public static final int notification_tile_bg = 2131165323;
		public static final int notify_panel_notification_icon_bg = 2131165324;
	}
	
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131100388;
		public static final int compat_button_inset_vertical_material = 2131100389;
		public static final int compat_button_padding_horizontal_material = 2131100390;
		public static final int compat_button_padding_vertical_material = 2131100391;
		public static final int compat_control_corner_material = 2131100392;
		public static final int fastscroll_default_thickness = 2131100433;
		public static final int fastscroll_margin = 2131100434;
		public static final int fastscroll_minimum_range = 2131100435;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100443;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131100444;
		public static final int item_touch_helper_swipe_escape_velocity = 2131100445;
		public static final int notification_action_icon_size = 2131100446;
		public static final int notification_action_text_size = 2131100447;
		public static final int notification_big_circle_margin = 2131100448;
		public static final int notification_content_margin_start = 2131100449;
		public static final int notification_large_icon_height = 2131100450;
		public static final int notification_large_icon_width = 2131100451;
		public static final int notification_main_column_padding_top = 2131100452;
		public static final int notification_media_narrow_margin = 2131100453;
		public static final int notification_right_icon_size = 2131100454;
		public static final int notification_right_side_padding_top = 2131100455;
		public static final int notification_small_icon_background_padding = 2131100456;
		public static final int notification_small_icon_size_as_large = 2131100457;
		public static final int notification_subtext_size = 2131100458;
		public static final int notification_top_pad = 2131100459;
		public static final int notification_top_pad_large_text = 2131100460;
	}
	
	public static final class color {
		public static final int notification_action_color_filter = 2131034191;
		public static final int notification_icon_bg_color = 2131034192;
		public static final int notification_material_background_media_default_color = 2131034193;
		public static final int primary_text_default_material_dark = 2131034198;
		public static final int ripple_material_light = 2131034203;
		public static final int secondary_text_default_material_dark = 2131034204;
		public static final int secondary_text_default_material_light = 2131034205;
	}
	
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2130968576;
	}
	
	public static final class attr {
		public static final int adSize = 2130903074;
		public static final int adSizes = 2130903075;
		public static final int adUnitId = 2130903076;
		public static final int fastScrollEnabled = 2130903202;
		public static final int fastScrollHorizontalThumbDrawable = 2130903203;
		public static final int fastScrollHorizontalTrackDrawable = 2130903204;
		public static final int fastScrollVerticalThumbDrawable = 2130903205;
		public static final int fastScrollVerticalTrackDrawable = 2130903206;
		public static final int font = 2130903207;
		public static final int fontProviderAuthority = 2130903209;
		public static final int fontProviderCerts = 2130903210;
		public static final int fontProviderFetchStrategy = 2130903211;
		public static final int fontProviderFetchTimeout = 2130903212;
		public static final int fontProviderPackage = 2130903213;
		public static final int fontProviderQuery = 2130903214;
		public static final int fontStyle = 2130903215;
		public static final int fontWeight = 2130903216;
		public static final int layoutManager = 2130903244;
		public static final int reverseLayout = 2130903353;
		public static final int spanCount = 2130903368;
		public static final int stackFromEnd = 2130903374;
	}
	
}
