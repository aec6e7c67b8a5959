/*
 * Groups integer resource identifiers into nested holder classes by kind: attributes, colors,
 * styles, styleable arrays, drawables, layouts, view ids, strings and dimensions. Code can then
 * refer to them by name instead of raw numbers. Every member is a compile-time constant with no
 * behaviour, so Java inlines it into the classes that use it; code compiled against an old value
 * keeps that value until it is rebuilt. The only link between classes is that Styleable repeats
 * the Attr ids in an array and gives each one's position in that array.
 */
package cn.talvirix.sse309.res;

public final class AppResources
{

	/**
	 * The seven attribute ids run in one unbroken sequence in declaration order, and
	 * Styleable.auto_download_view lists the same values in the same order.
	 */
	public static final class Attr{
		public static final int auto_download_view_max_img_height=0x7f010000;
		public static final int auto_download_view_max_img_width=0x7f010001;
		public static final int auto_download_view_xyscale=0x7f010002;
		public static final int auto_download_view_is_circle=0x7f010003;
		public static final int auto_download_view_is_relative_x=0x7f010004;
		public static final int auto_download_view_circle_width=0x7f010005;
		public static final int auto_download_view_circle_color=0x7f010006;
	}

    /**
     * Values are not contiguous: several steps are skipped, for example between green (0x7f06000b)
     * and mediumaquamarine (0x7f06000d), so a new entry cannot be derived by counting on from its
     * neighbour.
     */
    public static final class Color2{
		public static final int black_overlay=0x7f060000;
		public static final int white=0x7f060001;
		public static final int gray=0x7f060002;
		public static final int gray_white=0x7f060003;
		public static final int red=0x7f060004;
		public static final int purple=0x7f060005;
		public static final int black=0x7f060006;
		public static final int blue=0x7f060007;
		public static final int orange=0x7f060008;
		public static final int orange_red=0x7f060009;
		public static final int cyan=0x7f06000a;
		public static final int green=0x7f06000b;
		public static final int mediumaquamarine=0x7f06000d;
		public static final int mediumpurple=0x7f06000e;
		public static final int dark_gray=0x7f06000f;
		public static final int divide_line=0x7f060014;
		public static final int background_transparent=0x7f060022;
		public static final int filter_dialog_spilt_line=0x7f060023;
		/**远程日志字体颜色*/
		public static final int remote_log_color_black=0x7f060024;
		/**设置页背景*/
		public static final int setting_backgroud=0x7f060025;
		public static final int font_color_dark=0x7f060026;
		public static final int dialog_line=0x7f060027;
		public static final int new_left_btn_start=0x7f060028;
		public static final int new_left_btn_end=0x7f060029;
		public static final int new_right_btn_start=0x7f06002a;
		public static final int new_right_btn_end=0x7f06002b;

		public static final int btn_gradient_start=0x7f06002c;
		public static final int btn_gradient_end=0x7f06002d;

		/** 对话框背景色 */
		public static final int loading_dialog_bg=0x7f06002e;

		/** 立即登录/注册 **/
		public static final int login_register=0x7f06002f;

		/** 问题描述中正常颜色 **/
		public static final int problem_detail_normal_color = 0x7f060030;
		/** 创建频道页面上的线的默认颜色 **/
		public static final int create_channel_line_default_color = 0x7f060031;

	    /**下载进度颜色*/
		public static final int progress_color=0x7f060032;
	}
	public static final class Style{
		public static final int Dialog=0x7f090016;

		public static final int loading_dialog = 0x7f090017;
	}
	public static final class Styleable{

		/**
		 * Each element equals the Attr constant of the matching name, in the same order, so this
		 * array and the index constants below must be changed together.
		 */
		public static final int[] auto_download_view = { 0x7f010000, 0x7f010001,
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };

		/**
		 * These are positions in auto_download_view, not resource ids: for example index 2 selects
		 * 0x7f010002, which is Attr.auto_download_view_xyscale.
		 */
		public static final int auto_download_view_auto_download_view_max_img_height = 0;
		public static final int auto_download_view_auto_download_view_max_img_width = 1;
		public static final int auto_download_view_auto_download_view_xyscale = 2;
		public static final int auto_download_view_auto_download_view_is_circle = 3;
		public static final int auto_download_view_auto_download_view_is_relative_x = 4;
		public static final int auto_download_view_auto_download_view_circle_width = 5;
		/**
		 * The last index, 6, is the array length minus one; adding an attribute means adding both
		 * an array element and the next index.
		 */
		public static final int auto_download_view_auto_download_view_circle_color = 6;
	}

	/**
	 * Declaration order does not follow value order here: dialog_left_btn_border (0x7f0200d0) is
	 * listed after dialog_only_btn_border (0x7f0200d2), so finding a name by its value means
	 * scanning the whole class.
	 */
	public static final class Drawable2{
		/** 对话框背景 */
		public static final int custom_dialog_background=0x7f0200b4;

		/** 对话框左边按钮按下的图片 */
		public static final int custom_dialog_left_pressed=0x7f0200b5;

		/** 对话框右边按钮按下的图片 */
		public static final int custom_dialog_right_pressed=0x7f0200b6;

		/** 错误页面的icon */
		public static final int custom_error_info_icon=0x7f0200b7;

		/**下拉刷新加载的图*/
		public static final int default_ptr_flip_loading=0x7f0200c5;

		/**对话框边框*/
		public static final int dialog_border=0x7f0200cc;

		/** 对话框只有一个按钮的情况下*/
		public static final int dialog_only_btn_border=0x7f0200d2;

		public static final int dialog_left_btn_border=0x7f0200d0;
		public static final int dialog_right_btn_border=0x7f0200d3;
		public static final int dialog_full_holo_light=0x7f0200cf;

		/**加载图*/
		public static final int loading_style=0x7f02014b;

		public static final int normal_loading=0x7f02016a;
		public static final int toast_transparent=0x7f0201ef;

		/** 对话框选择框 **/
		public static final int dialog_checkbox = 0x7f0200cd;

	    public static final int dialog_checked_box_i = 0x7f0200ce;

	    public static final int dialog_unchecked_box_i = 0x7f0200d5;

		/** 正常情况下的按钮的背景 **/
		public static final int common_button_normal = 0x7f0200a8;

		/** 按下时的按钮的背景 **/
		public static final int common_button_pressed = 0x7f0200a9;

		/**
		 * The exit variants sit right beside the plain borders: dialog_left_btn_border_exit is one
		 * above dialog_left_btn_border, and dialog_right_btn_border_exit is one above
		 * dialog_right_btn_border.
		 */
		public static final int dialog_right_btn_border_exit = 0x7f0200d4;
		public static final int dialog_left_btn_border_exit = 0x7f0200d1;
	}
	/**
	 * Layout ids are declared out of value order, for instance common_alert_dialog (0x7f03006d) is
	 * lower than custom_alert_dialog although it is listed after it.
	 */
	public static final class Layout{
	    public static final int custom_alert_dialog=0x7f030073;
	    public static final int custom_confirm_checkbox_dialog=0x7f030074;
	    /**
	     * 普通的dialog
	     */
	    public static final int common_alert_dialog=0x7f03006d;
	    public static final int custom_confirm_dialog=0x7f030075;

	    /**显示详细错误信息的的错误页面*/
		public static final int custom_error_info_layout=0x7f030076;

	    /**
	     * 展示列表的dialog
	     */
	    public static final int custom_list_dialog=0x7f030077;

	    /**
	     * 加载页加载图
	     */
	    public static final int custom_loading_progress_dialog = 0x7f030078;
	    public static final int custom_progress_dialog=0x7f030079;

	    /**自定义的toast*/
		public static final int custom_toast=0x7f03007a;

	}
	/**
	 * Most values here rise by one per entry, but dialog_title_under_line (0x7f0a0219) is listed
	 * among entries near 0x7f0a0213, and the loading and progress entries are not in value order
	 * either.
	 */
	public static final class Id{
		public static final int layout_root=0x7f0a0209;
		public static final int alert_title_text=0x7f0a020a;
		public static final int custom_alert_dialog_msg_text=0x7f0a020b;
		public static final int view_line=0x7f0a020c;
		public static final int custom_alert_dialog_negative_button=0x7f0a020d;
		public static final int hori_black_line_distance=0x7f0a020e;
		public static final int custom_alert_dialog_positive_button=0x7f0a020f;
		public static final int hori_black_line=0x7f0a0210;
		public static final int confirm_title_text=0x7f0a0211;
	    public static final int custom_confirm_dialog_msg_text=0x7f0a0212;
		public static final int dialog_title_under_line=0x7f0a0219;
		public static final int confirm_checkbox=0x7f0a0213;

	    public static final int custom_confirm_dialog_button=0x7f0a0214;


	    public static final int custom_error_info_icon=0x7f0a0215;
	    public static final int custom_error_info_title=0x7f0a0216;
	    public static final int custom_error_info_info=0x7f0a0217;
	    public static final int custom_error_info_loading=0x7f0a0218;


	    public static final int alert_listView=0x7f0a021a;

	    public static final int loading_view_text=0x7f0a021c;

	    public static final int loading_view_progressBar =0x7f0a021b;


	    public static final int custom_progress_dialog_msg_text=0x7f0a021e;
	    public static final int custom_progress_dialog_progress_bar=0x7f0a021f;
	    public static final int custom_progress_dialog_image=0x7f0a021d;
	    public static final int custom_progress_dialog_negative_button=0x7f0a0220;

	    public static final int custom_toast_message_text=0x7f0a0221;
	}
	public static final class StringRes{

	    public static final int neg_button_text=0x7f080080;

	    public static final int pos_button_text=0x7f080081;

		/**页面返回按钮的文本*/
		public static final int back_button_text=0x7f080082;


		/**完成按钮的文字*/
		 public static final int finish_button_text=0x7f080083;

		 public static final int no_network=0x7f080084;
		 public static final int error_no_network=0x7f080085;
		 public static final int error_network_connect=0x7f080086;
		 public static final int error_data_parse=0x7f080087;
		 public static final int error_no_data=0x7f080088;
		 public static final int new_update=0x7f080089;
		 public static final int new_capital=0x7f08008a;

		 public static final int second_pre=0x7f08008b;
		 public static final int minute_pre=0x7f08008c;
		 public static final int hour_pre=0x7f08008d;
		 public static final int day_pre=0x7f08008e;
		 public static final int custom_loading_hint=0x7f080090;
		 /**
		  * remote_log_setting (0x7f08008f) is one below custom_loading_hint (0x7f080090) though
		  * declared after it, while neg_button_text through day_pre rise by one in declaration
		  * order.
		  */
		 public static final int remote_log_setting=0x7f08008f;
	}

	/**
	 * activity_horizontal_margin stands apart from the entries after it, which rise by one from
	 * 0x7f07000b to 0x7f070010.
	 */
	public static final class Dimen{
		public static final int activity_horizontal_margin=0x7f070000;
		 public static final int remote_log_filter_textsize=0x7f07000b;
		 public static final int remote_log_filter_height=0x7f07000c;
		 public static final int remote_log_filter_marginleft=0x7f07000d;
		 public static final int remote_log_filter_marginright=0x7f07000e;
		 public static final int view_more_footer=0x7f07000f;
		 public static final int group_id_stroke=0x7f070010;
	}
	
}
