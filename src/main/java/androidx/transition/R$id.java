/*
 * Declares 914 public static final int constants in the androidx.transition package, with no
 * methods and no mutable state. The values run from 2131230720 (ALT) to 2131231633 (x_right) and
 * rise by exactly one from each constant to the next. The constants are listed in the order of
 * their names compared character by character by code, so a name's position fixes its value.
 * Because every value differs and each is a compile-time constant, callers can combine any of them
 * as case labels in one switch without a duplicate-label error.
 */
package androidx.transition;

/**
 * The class is final, so it cannot be subclassed. Every field is static, so no instance is ever
 * needed to read a value. Each field is a constant expression, so any class compiled against it
 * stores the number itself rather than a reference to this field. If a literal here is changed,
 * callers keep the old number until they are recompiled too.
 */
public final class R$id {
  /**
   * ALT holds the lowest value in the class. Any constant's value equals 2131230720 plus its
   * zero-based position in the list. For example, SHIFT is at position 7, so its value is
   * 2131230727.
   */
  public static final int ALT = 2131230720;
  
  public static final int BOTTOM_END = 2131230721;
  
  public static final int BOTTOM_START = 2131230722;
  
  public static final int CTRL = 2131230723;
  
  public static final int FUNCTION = 2131230724;
  
  public static final int META = 2131230725;
  
  public static final int NO_DEBUG = 2131230726;
  
  /**
   * SHIFT falls between META and SHOW_ALL because the names are compared one character at a time.
   * 'H' (72) is less than 'I' (73), so SHIFT sorts before SHOW_ALL even though both begin with
   * 'S'.
   */
  public static final int SHIFT = 2131230727;
  
  public static final int SHOW_ALL = 2131230728;
  
  public static final int SHOW_PATH = 2131230729;
  
  public static final int SHOW_PROGRESS = 2131230730;
  
  public static final int SYM = 2131230731;
  
  public static final int TOP_END = 2131230732;
  
  /**
   * TOP_START, at 2131230733 (position 13), closes the run of fourteen all-capital names. These
   * come ahead of every lower-case name because capital letters have the codes 65 to 90 and
   * lower-case letters have 97 to 122.
   */
  public static final int TOP_START = 2131230733;
  
  /**
   * _main, at 2131230734 (position 14), comes right after the capital names and right before
   * "above". The underscore's code, 95, lies between 'Z' (90) and 'a' (97). An identifier may
   * begin with an underscore in Java, so this name compiles as written.
   */
  public static final int _main = 2131230734;
  
  public static final int above = 2131230735;
  
  public static final int accelerate = 2131230736;
  
  public static final int accessibility_action_clickable_span = 2131230737;
  
  public static final int accessibility_custom_action_0 = 2131230738;
  
  public static final int accessibility_custom_action_1 = 2131230739;
  
  /**
   * The numbered suffixes are compared as text, not as numbers. As a result,
   * accessibility_custom_action_10 (2131230740) follows _1 (2131230739) directly. The ten names
   * _10 to _19 sit between _1 and _2, so _2 is eleven above _1, at 2131230750. A value for action
   * N cannot be reached by adding N to _0: for N = 2, 2131230738 + 2 gives 2131230740, which
   * belongs to _10.
   */
  public static final int accessibility_custom_action_10 = 2131230740;
  
  public static final int accessibility_custom_action_11 = 2131230741;
  
  public static final int accessibility_custom_action_12 = 2131230742;
  
  public static final int accessibility_custom_action_13 = 2131230743;
  
  public static final int accessibility_custom_action_14 = 2131230744;
  
  public static final int accessibility_custom_action_15 = 2131230745;
  
  public static final int accessibility_custom_action_16 = 2131230746;
  
  public static final int accessibility_custom_action_17 = 2131230747;
  
  public static final int accessibility_custom_action_18 = 2131230748;
  
  public static final int accessibility_custom_action_19 = 2131230749;
  
  /**
   * accessibility_custom_action_2 (2131230750) follows _19 and is followed by _20 through _29. The
   * same text ordering repeats for each leading digit: for example, _3 (2131230761) comes after
   * _29 and before _30.
   */
  public static final int accessibility_custom_action_2 = 2131230750;
  
  public static final int accessibility_custom_action_20 = 2131230751;
  
  public static final int accessibility_custom_action_21 = 2131230752;
  
  public static final int accessibility_custom_action_22 = 2131230753;
  
  public static final int accessibility_custom_action_23 = 2131230754;
  
  public static final int accessibility_custom_action_24 = 2131230755;
  
  public static final int accessibility_custom_action_25 = 2131230756;
  
  public static final int accessibility_custom_action_26 = 2131230757;
  
  public static final int accessibility_custom_action_27 = 2131230758;
  
  public static final int accessibility_custom_action_28 = 2131230759;
  
  public static final int accessibility_custom_action_29 = 2131230760;
  
  public static final int accessibility_custom_action_3 = 2131230761;
  
  public static final int accessibility_custom_action_30 = 2131230762;
  
  public static final int accessibility_custom_action_31 = 2131230763;
  
  public static final int accessibility_custom_action_4 = 2131230764;
  
  public static final int accessibility_custom_action_5 = 2131230765;
  
  public static final int accessibility_custom_action_6 = 2131230766;
  
  public static final int accessibility_custom_action_7 = 2131230767;
  
  public static final int accessibility_custom_action_8 = 2131230768;
  
  /**
   * accessibility_custom_action_9, at 2131230769, is the last of the 32 names from _0 to _31.
   * Those names hold the values 2131230738 through 2131230769, exactly 32 numbers, so the group
   * fills one unbroken range even though its order differs from numeric order.
   */
  public static final int accessibility_custom_action_9 = 2131230769;
  
  /**
   * actionDown (2131230770) comes before actionDownUp (2131230771) because a name that is a prefix
   * of another sorts first. actionUp (2131230772) comes before action_bar (2131230773) because 'U'
   * (85) and 'D' (68) both have lower codes than '_' (95). So the camel-case action* names all
   * come ahead of the action_* names.
   */
  public static final int actionDown = 2131230770;
  
  public static final int actionDownUp = 2131230771;
  
  public static final int actionUp = 2131230772;
  
  public static final int action_bar = 2131230773;
  
  public static final int action_bar_activity_content = 2131230774;
  
  public static final int action_bar_container = 2131230775;
  
  public static final int action_bar_root = 2131230776;
  
  public static final int action_bar_spinner = 2131230777;
  
  public static final int action_bar_subtitle = 2131230778;
  
  public static final int action_bar_title = 2131230779;
  
  public static final int action_container = 2131230780;
  
  public static final int action_context_bar = 2131230781;
  
  public static final int action_divider = 2131230782;
  
  public static final int action_image = 2131230783;
  
  public static final int action_menu_divider = 2131230784;
  
  public static final int action_menu_presenter = 2131230785;
  
  public static final int action_mode_bar = 2131230786;
  
  public static final int action_mode_bar_stub = 2131230787;
  
  public static final int action_mode_close_button = 2131230788;
  
  /**
   * action_text (2131230789) precedes actions (2131230790) because '_' (95) is less than 's'
   * (115). actions in turn precedes activity_chooser_view_content (2131230791): the fifth
   * characters are 'o' (111) and 'v' (118).
   */
  public static final int action_text = 2131230789;
  
  public static final int actions = 2131230790;
  
  public static final int activity_chooser_view_content = 2131230791;
  
  public static final int add = 2131230792;
  
  public static final int advance = 2131230793;
  
  public static final int alertTitle = 2131230794;
  
  public static final int aligned = 2131230795;
  
  public static final int all = 2131230796;
  
  public static final int allStates = 2131230797;
  
  public static final int always = 2131230798;
  
  public static final int animateToEnd = 2131230799;
  
  public static final int animateToStart = 2131230800;
  
  public static final int antiClockwise = 2131230801;
  
  public static final int anticipate = 2131230802;
  
  public static final int arc = 2131230803;
  
  public static final int asConfigured = 2131230804;
  
  public static final int async = 2131230805;
  
  public static final int auto = 2131230806;
  
  public static final int autoComplete = 2131230807;
  
  public static final int autoCompleteToEnd = 2131230808;
  
  public static final int autoCompleteToStart = 2131230809;
  
  public static final int autoHide = 2131230810;
  
  public static final int autoLimit = 2131230811;
  
  public static final int availableSpace = 2131230812;
  
  public static final int axisRelative = 2131230813;
  
  public static final int badge_after = 2131230814;
  
  public static final int badge_before = 2131230815;
  
  public static final int bar_definition = 2131230816;
  
  public static final int bar_frame = 2131230817;
  
  public static final int bar_legs = 2131230818;
  
  public static final int bar_posture = 2131230819;
  
  public static final int bar_shoulders = 2131230820;
  
  public static final int bar_waist = 2131230821;
  
  public static final int barrier = 2131230822;
  
  public static final int baseline = 2131230823;
  
  public static final int beginOnFirstDraw = 2131230824;
  
  public static final int beginning = 2131230825;
  
  public static final int below = 2131230826;
  
  public static final int benchmark_fill = 2131230827;
  
  public static final int bestChoice = 2131230828;
  
  public static final int blocking = 2131230829;
  
  public static final int bottom = 2131230830;
  
  public static final int bottom_nav = 2131230831;
  
  public static final int bounce = 2131230832;
  
  public static final int bounceBoth = 2131230833;
  
  public static final int bounceEnd = 2131230834;
  
  public static final int bounceStart = 2131230835;
  
  /**
   * The twenty-five btn_ names hold the values 2131230836 through 2131230860 with no gap.
   * btn_analyze comes before btn_analyze_body under the prefix rule. buttonPanel (2131230861)
   * comes right after btn_yearly because the second characters are 't' (116) and 'u' (117).
   */
  public static final int btn_analyze = 2131230836;
  
  public static final int btn_analyze_body = 2131230837;
  
  public static final int btn_body_gender_female = 2131230838;
  
  public static final int btn_body_gender_male = 2131230839;
  
  public static final int btn_body_scan = 2131230840;
  
  public static final int btn_camera = 2131230841;
  
  public static final int btn_camera_side = 2131230842;
  
  public static final int btn_close = 2131230843;
  
  public static final int btn_compare = 2131230844;
  
  public static final int btn_continue = 2131230845;
  
  public static final int btn_gallery = 2131230846;
  
  public static final int btn_gallery_side = 2131230847;
  
  public static final int btn_monthly = 2131230848;
  
  public static final int btn_next = 2131230849;
  
  public static final int btn_progress = 2131230850;
  
  public static final int btn_rate_now = 2131230851;
  
  public static final int btn_restore_purchase = 2131230852;
  
  public static final int btn_save = 2131230853;
  
  public static final int btn_save_body = 2131230854;
  
  public static final int btn_start = 2131230855;
  
  public static final int btn_starter = 2131230856;
  
  public static final int btn_view_progress = 2131230857;
  
  public static final int btn_view_results = 2131230858;
  
  public static final int btn_weekly = 2131230859;
  
  public static final int btn_yearly = 2131230860;
  
  public static final int buttonPanel = 2131230861;
  
  public static final int cache_measures = 2131230862;
  
  public static final int callMeasure = 2131230863;
  
  public static final int cancel_button = 2131230864;
  
  public static final int card_female = 2131230865;
  
  public static final int card_male = 2131230866;
  
  public static final int carryVelocity = 2131230867;
  
  /**
   * center (2131230868) is followed by centerCrop (2131230869), centerInside (2131230870) and
   * center_horizontal (2131230871). This order holds because 'C' (67) < 'I' (73) < '_' (95), the
   * same rule that puts camel-case names ahead of underscore names with a shared stem.
   */
  public static final int center = 2131230868;
  
  public static final int centerCrop = 2131230869;
  
  public static final int centerInside = 2131230870;
  
  public static final int center_horizontal = 2131230871;
  
  public static final int center_vertical = 2131230872;
  
  public static final int chain = 2131230873;
  
  public static final int chain2 = 2131230874;
  
  public static final int chains = 2131230875;
  
  public static final int chart_view = 2131230876;
  
  public static final int checkbox = 2131230877;
  
  public static final int checked = 2131230878;
  
  public static final int chronometer = 2131230879;
  
  public static final int circle_center = 2131230880;
  
  public static final int clear_text = 2131230881;
  
  public static final int clip_horizontal = 2131230882;
  
  public static final int clip_vertical = 2131230883;
  
  public static final int clockwise = 2131230884;
  
  public static final int closest = 2131230885;
  
  public static final int collapseActionView = 2131230886;
  
  public static final int compress = 2131230887;
  
  public static final int confirm_button = 2131230888;
  
  public static final int constraint = 2131230889;
  
  public static final int container = 2131230890;
  
  public static final int container_features = 2131230891;
  
  public static final int container_history = 2131230892;
  
  public static final int content = 2131230893;
  
  public static final int contentPanel = 2131230894;
  
  public static final int contiguous = 2131230895;
  
  public static final int continuousVelocity = 2131230896;
  
  public static final int coordinator = 2131230897;
  
  public static final int cos = 2131230898;
  
  public static final int counterclockwise = 2131230899;
  
  public static final int cradle = 2131230900;
  
  public static final int currentState = 2131230901;
  
  public static final int custom = 2131230902;
  
  public static final int customPanel = 2131230903;
  
  public static final int cut = 2131230904;
  
  public static final int date_picker_actions = 2131230905;
  
  public static final int decelerate = 2131230906;
  
  public static final int decelerateAndComplete = 2131230907;
  
  public static final int decor_content_parent = 2131230908;
  
  public static final int default_activity_button = 2131230909;
  
  public static final int deltaRelative = 2131230910;
  
  public static final int dependency_ordering = 2131230911;
  
  public static final int design_bottom_sheet = 2131230912;
  
  public static final int design_menu_item_action_area = 2131230913;
  
  public static final int design_menu_item_action_area_stub = 2131230914;
  
  public static final int design_menu_item_text = 2131230915;
  
  public static final int design_navigation_view = 2131230916;
  
  public static final int dialog_button = 2131230917;
  
  /**
   * The five diff_ names take the consecutive values 2131230918 to 2131230922. Their suffixes,
   * eyes, jawline, overall, skin and symmetry, appear in the same order in the pb_ group further
   * down.
   */
  public static final int diff_eyes = 2131230918;
  
  public static final int diff_jawline = 2131230919;
  
  public static final int diff_overall = 2131230920;
  
  public static final int diff_skin = 2131230921;
  
  public static final int diff_symmetry = 2131230922;
  
  public static final int dimensions = 2131230923;
  
  public static final int direct = 2131230924;
  
  public static final int disableHome = 2131230925;
  
  public static final int disableIntraAutoTransition = 2131230926;
  
  public static final int disablePostScroll = 2131230927;
  
  public static final int disableScroll = 2131230928;
  
  public static final int disabled = 2131230929;
  
  public static final int disjoint = 2131230930;
  
  public static final int dragAnticlockwise = 2131230931;
  
  public static final int dragClockwise = 2131230932;
  
  public static final int dragDown = 2131230933;
  
  public static final int dragEnd = 2131230934;
  
  public static final int dragLeft = 2131230935;
  
  public static final int dragRight = 2131230936;
  
  public static final int dragStart = 2131230937;
  
  public static final int dragUp = 2131230938;
  
  public static final int dropdown_menu = 2131230939;
  
  public static final int easeIn = 2131230940;
  
  public static final int easeInOut = 2131230941;
  
  public static final int easeOut = 2131230942;
  
  public static final int east = 2131230943;
  
  public static final int edge = 2131230944;
  
  public static final int edit_query = 2131230945;
  
  public static final int edit_text_id = 2131230946;
  
  public static final int elastic = 2131230947;
  
  public static final int embed = 2131230948;
  
  public static final int end = 2131230949;
  
  public static final int endToStart = 2131230950;
  
  public static final int enterAlways = 2131230951;
  
  public static final int enterAlwaysCollapsed = 2131230952;
  
  public static final int entireSpace = 2131230953;
  
  public static final int escape = 2131230954;
  
  public static final int exitUntilCollapsed = 2131230955;
  
  public static final int expand_activities_button = 2131230956;
  
  public static final int expanded_menu = 2131230957;
  
  public static final int fade = 2131230958;
  
  public static final int fill = 2131230959;
  
  public static final int fill_horizontal = 2131230960;
  
  public static final int fill_vertical = 2131230961;
  
  public static final int filled = 2131230962;
  
  public static final int fitCenter = 2131230963;
  
  public static final int fitEnd = 2131230964;
  
  public static final int fitStart = 2131230965;
  
  public static final int fitToContents = 2131230966;
  
  public static final int fitXY = 2131230967;
  
  public static final int fixed = 2131230968;
  
  public static final int flip = 2131230969;
  
  public static final int floating = 2131230970;
  
  public static final int forever = 2131230971;
  
  public static final int fragment_container_view_tag = 2131230972;
  
  public static final int frame_after = 2131230973;
  
  public static final int frame_before = 2131230974;
  
  public static final int frame_body_upload = 2131230975;
  
  /**
   * The eleven frame_layout names hold the values 2131230976 to 2131230986. Every suffix here has
   * two digits, so text order and numeric order agree: 14, 25, 35, 36, 58, 60, 62, 69, 70, 80, 94.
   */
  public static final int frame_layout14 = 2131230976;
  
  public static final int frame_layout25 = 2131230977;
  
  public static final int frame_layout35 = 2131230978;
  
  public static final int frame_layout36 = 2131230979;
  
  public static final int frame_layout58 = 2131230980;
  
  public static final int frame_layout60 = 2131230981;
  
  public static final int frame_layout62 = 2131230982;
  
  public static final int frame_layout69 = 2131230983;
  
  public static final int frame_layout70 = 2131230984;
  
  public static final int frame_layout80 = 2131230985;
  
  public static final int frame_layout94 = 2131230986;
  
  public static final int frost = 2131230987;
  
  public static final int fullscreen_header = 2131230988;
  
  public static final int ghost_view = 2131230989;
  
  public static final int ghost_view_holder = 2131230990;
  
  public static final int gone = 2131230991;
  
  public static final int graph = 2131230992;
  
  public static final int graph_wrap = 2131230993;
  
  public static final int group_divider = 2131230994;
  
  public static final int grouping = 2131230995;
  
  public static final int groups = 2131230996;
  
  public static final int guideline = 2131230997;
  
  public static final int header = 2131230998;
  
  public static final int header_title = 2131230999;
  
  public static final int hidden = 2131231000;
  
  public static final int hide_ime_id = 2131231001;
  
  public static final int hideable = 2131231002;
  
  public static final int home = 2131231003;
  
  public static final int homeAsUp = 2131231004;
  
  public static final int honorRequest = 2131231005;
  
  public static final int horizontal = 2131231006;
  
  public static final int horizontal_only = 2131231007;
  
  public static final int hscroll3 = 2131231008;
  
  public static final int icon = 2131231009;
  
  public static final int icon_group = 2131231010;
  
  public static final int ifRoom = 2131231011;
  
  public static final int ignore = 2131231012;
  
  public static final int ignoreRequest = 2131231013;
  
  public static final int image = 2131231014;
  
  public static final int imageview3 = 2131231015;
  
  public static final int img_after = 2131231016;
  
  public static final int img_before = 2131231017;
  
  public static final int img_preview = 2131231018;
  
  public static final int img_preview_side = 2131231019;
  
  public static final int immediateStop = 2131231020;
  
  public static final int included = 2131231021;
  
  public static final int indeterminate = 2131231022;
  
  public static final int indirect = 2131231023;
  
  public static final int info = 2131231024;
  
  public static final int invisible = 2131231025;
  
  public static final int inward = 2131231026;
  
  public static final int italic = 2131231027;
  
  public static final int item_touch_helper_previous_elevation = 2131231028;
  
  public static final int iv_annotated_face = 2131231029;
  
  public static final int iv_body_preview = 2131231030;
  
  public static final int iv_body_result_photo = 2131231031;
  
  public static final int iv_face_preview = 2131231032;
  
  public static final int iv_no_body_image = 2131231033;
  
  public static final int iv_no_image = 2131231034;
  
  public static final int jumpToEnd = 2131231035;
  
  public static final int jumpToStart = 2131231036;
  
  public static final int labeled = 2131231037;
  
  public static final int layout = 2131231038;
  
  public static final int layout_biggest_win = 2131231039;
  
  public static final int layout_cta = 2131231040;
  
  public static final int layout_guide = 2131231041;
  
  public static final int layout_guide_side = 2131231042;
  
  public static final int layout_next_focus = 2131231043;
  
  public static final int layout_premium_active = 2131231044;
  
  public static final int layout_results = 2131231045;
  
  public static final int layout_stats = 2131231046;
  
  public static final int left = 2131231047;
  
  public static final int leftToRight = 2131231048;
  
  public static final int legacy = 2131231049;
  
  public static final int line1 = 2131231050;
  
  public static final int line3 = 2131231051;
  
  public static final int linear = 2131231052;
  
  /**
   * linear10, at 2131231053, is the first of the numbered linear names. linear3 comes fourteen
   * places later, at 2131231067, between linear29 and linear30, because '3' is compared with the
   * first digit of each two-digit suffix. The suffixes also skip some numbers, but the int values
   * do not skip.
   */
  public static final int linear10 = 2131231053;
  
  public static final int linear11 = 2131231054;
  
  public static final int linear12 = 2131231055;
  
  public static final int linear13 = 2131231056;
  
  public static final int linear14 = 2131231057;
  
  public static final int linear15 = 2131231058;
  
  public static final int linear21 = 2131231059;
  
  public static final int linear22 = 2131231060;
  
  public static final int linear24 = 2131231061;
  
  public static final int linear25 = 2131231062;
  
  public static final int linear26 = 2131231063;
  
  public static final int linear27 = 2131231064;
  
  public static final int linear28 = 2131231065;
  
  public static final int linear29 = 2131231066;
  
  public static final int linear3 = 2131231067;
  
  public static final int linear30 = 2131231068;
  
  public static final int linear31 = 2131231069;
  
  public static final int linear32 = 2131231070;
  
  public static final int linear33 = 2131231071;
  
  public static final int linear34 = 2131231072;
  
  public static final int linear35 = 2131231073;
  
  public static final int linear36 = 2131231074;
  
  public static final int linear37 = 2131231075;
  
  public static final int linear38 = 2131231076;
  
  public static final int linear39 = 2131231077;
  
  public static final int linear40 = 2131231078;
  
  public static final int linear42 = 2131231079;
  
  public static final int linear43 = 2131231080;
  
  public static final int linear44 = 2131231081;
  
  public static final int linear45 = 2131231082;
  
  public static final int linear46 = 2131231083;
  
  public static final int linear48 = 2131231084;
  
  public static final int linear49 = 2131231085;
  
  /**
   * linear5 (2131231086) sits between linear49 (2131231085) and linear50 (2131231087). linear6,
   * linear7 and linear9 fall into the same places relative to their two-digit neighbours.
   */
  public static final int linear5 = 2131231086;
  
  public static final int linear50 = 2131231087;
  
  public static final int linear51 = 2131231088;
  
  public static final int linear52 = 2131231089;
  
  public static final int linear53 = 2131231090;
  
  public static final int linear54 = 2131231091;
  
  public static final int linear55 = 2131231092;
  
  public static final int linear56 = 2131231093;
  
  public static final int linear57 = 2131231094;
  
  public static final int linear59 = 2131231095;
  
  public static final int linear6 = 2131231096;
  
  public static final int linear60 = 2131231097;
  
  public static final int linear61 = 2131231098;
  
  public static final int linear62 = 2131231099;
  
  public static final int linear63 = 2131231100;
  
  public static final int linear64 = 2131231101;
  
  public static final int linear65 = 2131231102;
  
  public static final int linear66 = 2131231103;
  
  public static final int linear67 = 2131231104;
  
  public static final int linear68 = 2131231105;
  
  public static final int linear69 = 2131231106;
  
  public static final int linear7 = 2131231107;
  
  public static final int linear70 = 2131231108;
  
  public static final int linear71 = 2131231109;
  
  public static final int linear72 = 2131231110;
  
  public static final int linear73 = 2131231111;
  
  public static final int linear74 = 2131231112;
  
  public static final int linear75 = 2131231113;
  
  public static final int linear76 = 2131231114;
  
  public static final int linear77 = 2131231115;
  
  public static final int linear78 = 2131231116;
  
  public static final int linear79 = 2131231117;
  
  public static final int linear80 = 2131231118;
  
  public static final int linear81 = 2131231119;
  
  public static final int linear82 = 2131231120;
  
  public static final int linear83 = 2131231121;
  
  public static final int linear84 = 2131231122;
  
  public static final int linear85 = 2131231123;
  
  public static final int linear86 = 2131231124;
  
  public static final int linear87 = 2131231125;
  
  public static final int linear9 = 2131231126;
  
  public static final int linear93 = 2131231127;
  
  /**
   * linear_starter (2131231128) follows linear93 (2131231127) because the digit '9' (57) has a
   * lower code than '_' (95). linear_starter then comes before linear_starter_text under the
   * prefix rule.
   */
  public static final int linear_starter = 2131231128;
  
  public static final int linear_starter_text = 2131231129;
  
  public static final int listMode = 2131231130;
  
  public static final int list_item = 2131231131;
  
  public static final int loading_spinner = 2131231132;
  
  public static final int m3_side_sheet = 2131231133;
  
  public static final int marquee = 2131231134;
  
  public static final int masked = 2131231135;
  
  public static final int match_constraint = 2131231136;
  
  public static final int match_parent = 2131231137;
  
  /**
   * The material_ names run from 2131231138 to 2131231157. matrix (2131231158) follows them
   * because, after the shared "mat", 'e' (101) is less than 'r' (114).
   */
  public static final int material_clock_display = 2131231138;
  
  public static final int material_clock_display_and_toggle = 2131231139;
  
  public static final int material_clock_face = 2131231140;
  
  public static final int material_clock_hand = 2131231141;
  
  public static final int material_clock_level = 2131231142;
  
  public static final int material_clock_period_am_button = 2131231143;
  
  public static final int material_clock_period_pm_button = 2131231144;
  
  public static final int material_clock_period_toggle = 2131231145;
  
  public static final int material_hour_text_input = 2131231146;
  
  public static final int material_hour_tv = 2131231147;
  
  public static final int material_label = 2131231148;
  
  public static final int material_minute_text_input = 2131231149;
  
  public static final int material_minute_tv = 2131231150;
  
  public static final int material_textinput_timepicker = 2131231151;
  
  public static final int material_timepicker_cancel_button = 2131231152;
  
  public static final int material_timepicker_container = 2131231153;
  
  public static final int material_timepicker_mode_button = 2131231154;
  
  public static final int material_timepicker_ok_button = 2131231155;
  
  public static final int material_timepicker_view = 2131231156;
  
  public static final int material_value_index = 2131231157;
  
  public static final int matrix = 2131231158;
  
  public static final int menu = 2131231159;
  
  public static final int menu_list = 2131231160;
  
  public static final int menu_result = 2131231161;
  
  public static final int menu_scan = 2131231162;
  
  public static final int menu_upgrade = 2131231163;
  
  public static final int message = 2131231164;
  
  public static final int middle = 2131231165;
  
  public static final int mini = 2131231166;
  
  /**
   * month_grid through month_title take 2131231167 to 2131231172. motion_base (2131231173) comes
   * next: comparing "mont" with "moti", 'n' (110) is less than 't' (116). The mtrl_ names that
   * follow start at 2131231174 because 'o' (111) is less than 't' (116).
   */
  public static final int month_grid = 2131231167;
  
  public static final int month_navigation_bar = 2131231168;
  
  public static final int month_navigation_fragment_toggle = 2131231169;
  
  public static final int month_navigation_next = 2131231170;
  
  public static final int month_navigation_previous = 2131231171;
  
  public static final int month_title = 2131231172;
  
  public static final int motion_base = 2131231173;
  
  public static final int mtrl_calendar_day_selector_frame = 2131231174;
  
  public static final int mtrl_calendar_days_of_week = 2131231175;
  
  public static final int mtrl_calendar_frame = 2131231176;
  
  public static final int mtrl_calendar_main_pane = 2131231177;
  
  public static final int mtrl_calendar_months = 2131231178;
  
  public static final int mtrl_calendar_selection_frame = 2131231179;
  
  public static final int mtrl_calendar_text_input_frame = 2131231180;
  
  public static final int mtrl_calendar_year_selector_frame = 2131231181;
  
  public static final int mtrl_card_checked_layer_id = 2131231182;
  
  public static final int mtrl_child_content_container = 2131231183;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231184;
  
  public static final int mtrl_motion_snapshot_view = 2131231185;
  
  public static final int mtrl_picker_edit_text_date = 2131231186;
  
  public static final int mtrl_picker_edit_text_range_end = 2131231187;
  
  public static final int mtrl_picker_edit_text_range_start = 2131231188;
  
  public static final int mtrl_picker_fullscreen = 2131231189;
  
  public static final int mtrl_picker_header = 2131231190;
  
  public static final int mtrl_picker_header_selection_text = 2131231191;
  
  public static final int mtrl_picker_header_title_and_selection = 2131231192;
  
  public static final int mtrl_picker_header_toggle = 2131231193;
  
  public static final int mtrl_picker_text_input_date = 2131231194;
  
  public static final int mtrl_picker_text_input_range_end = 2131231195;
  
  public static final int mtrl_picker_text_input_range_start = 2131231196;
  
  public static final int mtrl_picker_title_text = 2131231197;
  
  public static final int mtrl_snackbar_close = 2131231198;
  
  public static final int mtrl_view_tag_bottom_padding = 2131231199;
  
  public static final int multiply = 2131231200;
  
  /**
   * The eight navigation_bar_item_ names take the consecutive values 2131231201 to 2131231208.
   * navigation_header_container (2131231209) follows them because 'b' (98) is less than 'h' (104)
   * at the first differing character.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131231201;
  
  public static final int navigation_bar_item_content_container = 2131231202;
  
  public static final int navigation_bar_item_icon_container = 2131231203;
  
  public static final int navigation_bar_item_icon_view = 2131231204;
  
  public static final int navigation_bar_item_inner_content_container = 2131231205;
  
  public static final int navigation_bar_item_labels_group = 2131231206;
  
  public static final int navigation_bar_item_large_label_view = 2131231207;
  
  public static final int navigation_bar_item_small_label_view = 2131231208;
  
  public static final int navigation_header_container = 2131231209;
  
  public static final int navigation_menu_subheader_label = 2131231210;
  
  public static final int never = 2131231211;
  
  public static final int neverCompleteToEnd = 2131231212;
  
  public static final int neverCompleteToStart = 2131231213;
  
  public static final int noScroll = 2131231214;
  
  public static final int noState = 2131231215;
  
  public static final int none = 2131231216;
  
  public static final int normal = 2131231217;
  
  public static final int north = 2131231218;
  
  public static final int notification_background = 2131231219;
  
  public static final int notification_main_column = 2131231220;
  
  public static final int notification_main_column_container = 2131231221;
  
  /**
   * off (2131231222) precedes on (2131231223) because 'f' (102) is less than 'n' (110).
   * onInterceptTouchReturnSwipe (2131231224) follows on under the prefix rule.
   */
  public static final int off = 2131231222;
  
  public static final int on = 2131231223;
  
  public static final int onInterceptTouchReturnSwipe = 2131231224;
  
  /**
   * The seventeen open_search_ names take the values 2131231225 to 2131231241 with no break. The
   * open_search_bar_ names come first because 'b' (98) is less than 'v' (118) in "view".
   */
  public static final int open_search_bar_placeholder_text_view = 2131231225;
  
  public static final int open_search_bar_text_view = 2131231226;
  
  public static final int open_search_bar_text_view_container = 2131231227;
  
  public static final int open_search_view_background = 2131231228;
  
  public static final int open_search_view_clear_button = 2131231229;
  
  public static final int open_search_view_content_container = 2131231230;
  
  public static final int open_search_view_divider = 2131231231;
  
  public static final int open_search_view_dummy_toolbar = 2131231232;
  
  public static final int open_search_view_edit_text = 2131231233;
  
  public static final int open_search_view_header_container = 2131231234;
  
  public static final int open_search_view_root = 2131231235;
  
  public static final int open_search_view_scrim = 2131231236;
  
  public static final int open_search_view_search_prefix = 2131231237;
  
  public static final int open_search_view_status_bar_spacer = 2131231238;
  
  public static final int open_search_view_text_container = 2131231239;
  
  public static final int open_search_view_toolbar = 2131231240;
  
  public static final int open_search_view_toolbar_container = 2131231241;
  
  public static final int outline = 2131231242;
  
  public static final int outward = 2131231243;
  
  public static final int overflow_button = 2131231244;
  
  public static final int overshoot = 2131231245;
  
  public static final int packed = 2131231246;
  
  public static final int parallax = 2131231247;
  
  public static final int parent = 2131231248;
  
  public static final int parentPanel = 2131231249;
  
  public static final int parentRelative = 2131231250;
  
  public static final int parent_matrix = 2131231251;
  
  public static final int password_toggle = 2131231252;
  
  public static final int path = 2131231253;
  
  public static final int pathRelative = 2131231254;
  
  public static final int payment_progress = 2131231255;
  
  public static final int payment_webview = 2131231256;
  
  /**
   * The five pb_ names take the values 2131231257 to 2131231261, matching the suffix order of the
   * diff_ group. payment_progress and payment_webview come just before them because 'a' (97) is
   * less than 'b' (98).
   */
  public static final int pb_eyes = 2131231257;
  
  public static final int pb_jawline = 2131231258;
  
  public static final int pb_overall = 2131231259;
  
  public static final int pb_skin = 2131231260;
  
  public static final int pb_symmetry = 2131231261;
  
  public static final int peekHeight = 2131231262;
  
  public static final int percent = 2131231263;
  
  public static final int pin = 2131231264;
  
  public static final int placeholder_after = 2131231265;
  
  public static final int placeholder_before = 2131231266;
  
  public static final int placeholder_body = 2131231267;
  
  public static final int position = 2131231268;
  
  public static final int postLayout = 2131231269;
  
  public static final int pressed = 2131231270;
  
  public static final int progress_circular = 2131231271;
  
  public static final int progress_horizontal = 2131231272;
  
  public static final int protection_layout = 2131231273;
  
  public static final int radio = 2131231274;
  
  public static final int ratio = 2131231275;
  
  public static final int rectangles = 2131231276;
  
  public static final int report_drawn = 2131231277;
  
  public static final int retreat = 2131231278;
  
  public static final int reverseSawtooth = 2131231279;
  
  public static final int right = 2131231280;
  
  public static final int rightToLeft = 2131231281;
  
  public static final int right_icon = 2131231282;
  
  public static final int right_side = 2131231283;
  
  public static final int rounded = 2131231284;
  
  public static final int row_index_key = 2131231285;
  
  public static final int save_non_transition_alpha = 2131231286;
  
  public static final int save_overlay_view = 2131231287;
  
  public static final int sawtooth = 2131231288;
  
  public static final int scale = 2131231289;
  
  public static final int screen = 2131231290;
  
  public static final int scroll = 2131231291;
  
  public static final int scrollIndicatorDown = 2131231292;
  
  public static final int scrollIndicatorUp = 2131231293;
  
  public static final int scrollView = 2131231294;
  
  public static final int scrollable = 2131231295;
  
  public static final int search_badge = 2131231296;
  
  public static final int search_bar = 2131231297;
  
  public static final int search_button = 2131231298;
  
  public static final int search_close_btn = 2131231299;
  
  public static final int search_edit_frame = 2131231300;
  
  public static final int search_go_btn = 2131231301;
  
  public static final int search_mag_icon = 2131231302;
  
  public static final int search_plate = 2131231303;
  
  public static final int search_src_text = 2131231304;
  
  public static final int search_voice_btn = 2131231305;
  
  public static final int select_dialog_listview = 2131231306;
  
  public static final int selected = 2131231307;
  
  public static final int selection_type = 2131231308;
  
  public static final int sharedValueSet = 2131231309;
  
  public static final int sharedValueUnset = 2131231310;
  
  public static final int shortcut = 2131231311;
  
  public static final int showCustom = 2131231312;
  
  public static final int showHome = 2131231313;
  
  public static final int showTitle = 2131231314;
  
  public static final int sin = 2131231315;
  
  public static final int skipCollapsed = 2131231316;
  
  public static final int skipped = 2131231317;
  
  public static final int slide = 2131231318;
  
  public static final int snackbar_action = 2131231319;
  
  public static final int snackbar_text = 2131231320;
  
  public static final int snap = 2131231321;
  
  public static final int snapMargins = 2131231322;
  
  public static final int south = 2131231323;
  
  public static final int spacer = 2131231324;
  
  public static final int special_effects_controller_view_tag = 2131231325;
  
  public static final int spline = 2131231326;
  
  public static final int split_action_bar = 2131231327;
  
  public static final int spread = 2131231328;
  
  public static final int spread_inside = 2131231329;
  
  public static final int spring = 2131231330;
  
  public static final int square = 2131231331;
  
  public static final int src_atop = 2131231332;
  
  public static final int src_in = 2131231333;
  
  public static final int src_over = 2131231334;
  
  public static final int standard = 2131231335;
  
  /**
   * start (2131231336) is followed by startHorizontal, startToEnd, startVertical and start_center
   * (2131231340). This order follows from 'H' (72) < 'T' (84) < 'V' (86) < '_' (95).
   */
  public static final int start = 2131231336;
  
  public static final int startHorizontal = 2131231337;
  
  public static final int startToEnd = 2131231338;
  
  public static final int startVertical = 2131231339;
  
  public static final int start_center = 2131231340;
  
  public static final int staticLayout = 2131231341;
  
  public static final int staticPostLayout = 2131231342;
  
  public static final int stop = 2131231343;
  
  public static final int stretch = 2131231344;
  
  public static final int submenuarrow = 2131231345;
  
  public static final int submit_area = 2131231346;
  
  public static final int supportScrollUp = 2131231347;
  
  public static final int tabMode = 2131231348;
  
  /**
   * tab_eyes through tab_skin hold 2131231349 to 2131231352. tab_switch_body (2131231353) and
   * tab_switch_face (2131231354) come next, so tab_symmetry lands at 2131231355 instead of
   * directly after tab_skin. "sw" sorts before "sy" because 'w' (119) is less than 'y' (121).
   */
  public static final int tab_eyes = 2131231349;
  
  public static final int tab_jawline = 2131231350;
  
  public static final int tab_overall = 2131231351;
  
  public static final int tab_skin = 2131231352;
  
  public static final int tab_switch_body = 2131231353;
  
  public static final int tab_switch_face = 2131231354;
  
  public static final int tab_symmetry = 2131231355;
  
  /**
   * The fifteen tag_ names take the values 2131231356 to 2131231370 in one unbroken run, from
   * tag_accessibility_actions to tag_window_insets_animation_callback.
   */
  public static final int tag_accessibility_actions = 2131231356;
  
  public static final int tag_accessibility_clickable_spans = 2131231357;
  
  public static final int tag_accessibility_heading = 2131231358;
  
  public static final int tag_accessibility_pane_title = 2131231359;
  
  public static final int tag_compat_insets_dispatch = 2131231360;
  
  public static final int tag_on_apply_window_listener = 2131231361;
  
  public static final int tag_on_receive_content_listener = 2131231362;
  
  public static final int tag_on_receive_content_mime_types = 2131231363;
  
  public static final int tag_screen_reader_focusable = 2131231364;
  
  public static final int tag_state_description = 2131231365;
  
  public static final int tag_system_bar_state_monitor = 2131231366;
  
  public static final int tag_transition_group = 2131231367;
  
  public static final int tag_unhandled_key_event_manager = 2131231368;
  
  public static final int tag_unhandled_key_listeners = 2131231369;
  
  public static final int tag_window_insets_animation_callback = 2131231370;
  
  /**
   * text (2131231371) is followed by text2, textEnd, textSpacerNoButtons, textSpacerNoTitle,
   * textStart and textTop. The text_input_ names come after these, and the textinput_ names after
   * those. This order holds because '2' (50) < 'E' (69) < 'S' (83) < 'T' (84) < '_' (95) < 'i'
   * (105).
   */
  public static final int text = 2131231371;
  
  public static final int text2 = 2131231372;
  
  public static final int textEnd = 2131231373;
  
  public static final int textSpacerNoButtons = 2131231374;
  
  public static final int textSpacerNoTitle = 2131231375;
  
  public static final int textStart = 2131231376;
  
  public static final int textTop = 2131231377;
  
  public static final int text_input_end_icon = 2131231378;
  
  public static final int text_input_error_icon = 2131231379;
  
  public static final int text_input_start_icon = 2131231380;
  
  public static final int textinput_counter = 2131231381;
  
  public static final int textinput_error = 2131231382;
  
  public static final int textinput_helper_text = 2131231383;
  
  public static final int textinput_placeholder = 2131231384;
  
  public static final int textinput_prefix_text = 2131231385;
  
  public static final int textinput_suffix_text = 2131231386;
  
  /**
   * textview10, at 2131231387, opens a run of 84 numbered textview names that ends at textview93
   * (2131231470). 2131231470 - 2131231387 + 1 = 84, so the run has no gap in value.
   */
  public static final int textview10 = 2131231387;
  
  public static final int textview11 = 2131231388;
  
  public static final int textview12 = 2131231389;
  
  public static final int textview13 = 2131231390;
  
  public static final int textview14 = 2131231391;
  
  public static final int textview15 = 2131231392;
  
  public static final int textview16 = 2131231393;
  
  public static final int textview17 = 2131231394;
  
  public static final int textview18 = 2131231395;
  
  public static final int textview19 = 2131231396;
  
  public static final int textview20 = 2131231397;
  
  public static final int textview21 = 2131231398;
  
  public static final int textview22 = 2131231399;
  
  public static final int textview23 = 2131231400;
  
  public static final int textview24 = 2131231401;
  
  public static final int textview25 = 2131231402;
  
  public static final int textview26 = 2131231403;
  
  public static final int textview27 = 2131231404;
  
  public static final int textview28 = 2131231405;
  
  public static final int textview29 = 2131231406;
  
  /**
   * textview3 (2131231407) sits between textview29 (2131231406) and textview35 (2131231408),
   * following the text ordering used throughout. textview5 through textview9 likewise sit after
   * the highest two-digit name that shares their leading digit.
   */
  public static final int textview3 = 2131231407;
  
  public static final int textview35 = 2131231408;
  
  public static final int textview36 = 2131231409;
  
  public static final int textview37 = 2131231410;
  
  public static final int textview38 = 2131231411;
  
  public static final int textview39 = 2131231412;
  
  public static final int textview41 = 2131231413;
  
  public static final int textview42 = 2131231414;
  
  public static final int textview43 = 2131231415;
  
  public static final int textview44 = 2131231416;
  
  public static final int textview45 = 2131231417;
  
  public static final int textview46 = 2131231418;
  
  public static final int textview47 = 2131231419;
  
  public static final int textview48 = 2131231420;
  
  public static final int textview49 = 2131231421;
  
  public static final int textview5 = 2131231422;
  
  public static final int textview50 = 2131231423;
  
  public static final int textview51 = 2131231424;
  
  public static final int textview52 = 2131231425;
  
  public static final int textview53 = 2131231426;
  
  public static final int textview54 = 2131231427;
  
  public static final int textview55 = 2131231428;
  
  public static final int textview56 = 2131231429;
  
  public static final int textview57 = 2131231430;
  
  public static final int textview58 = 2131231431;
  
  public static final int textview59 = 2131231432;
  
  public static final int textview6 = 2131231433;
  
  public static final int textview60 = 2131231434;
  
  public static final int textview61 = 2131231435;
  
  public static final int textview62 = 2131231436;
  
  public static final int textview63 = 2131231437;
  
  public static final int textview64 = 2131231438;
  
  public static final int textview65 = 2131231439;
  
  public static final int textview66 = 2131231440;
  
  public static final int textview67 = 2131231441;
  
  public static final int textview68 = 2131231442;
  
  public static final int textview69 = 2131231443;
  
  public static final int textview7 = 2131231444;
  
  public static final int textview70 = 2131231445;
  
  public static final int textview71 = 2131231446;
  
  public static final int textview72 = 2131231447;
  
  public static final int textview73 = 2131231448;
  
  public static final int textview74 = 2131231449;
  
  public static final int textview75 = 2131231450;
  
  public static final int textview76 = 2131231451;
  
  public static final int textview77 = 2131231452;
  
  public static final int textview78 = 2131231453;
  
  public static final int textview79 = 2131231454;
  
  public static final int textview8 = 2131231455;
  
  public static final int textview80 = 2131231456;
  
  public static final int textview81 = 2131231457;
  
  public static final int textview82 = 2131231458;
  
  public static final int textview83 = 2131231459;
  
  public static final int textview84 = 2131231460;
  
  public static final int textview85 = 2131231461;
  
  public static final int textview86 = 2131231462;
  
  public static final int textview87 = 2131231463;
  
  public static final int textview88 = 2131231464;
  
  public static final int textview89 = 2131231465;
  
  public static final int textview9 = 2131231466;
  
  public static final int textview90 = 2131231467;
  
  public static final int textview91 = 2131231468;
  
  public static final int textview92 = 2131231469;
  
  public static final int textview93 = 2131231470;
  
  public static final int time = 2131231471;
  
  public static final int tip_accent_bar = 2131231472;
  
  public static final int tips_container = 2131231473;
  
  public static final int title = 2131231474;
  
  public static final int titleDividerNoCustom = 2131231475;
  
  public static final int title_template = 2131231476;
  
  public static final int toggle = 2131231477;
  
  public static final int top = 2131231478;
  
  public static final int topPanel = 2131231479;
  
  public static final int top_bar = 2131231480;
  
  public static final int top_center = 2131231481;
  
  public static final int top_glow = 2131231482;
  
  public static final int touch_outside = 2131231483;
  
  public static final int transitionToEnd = 2131231484;
  
  public static final int transitionToStart = 2131231485;
  
  public static final int transition_clip = 2131231486;
  
  public static final int transition_current_scene = 2131231487;
  
  public static final int transition_image_transform = 2131231488;
  
  public static final int transition_layout_save = 2131231489;
  
  public static final int transition_pause_alpha = 2131231490;
  
  public static final int transition_position = 2131231491;
  
  public static final int transition_scene_layoutid_cache = 2131231492;
  
  public static final int transition_transform = 2131231493;
  
  public static final int triangle = 2131231494;
  
  /**
   * The tv_ names run from tv_ai_advice (2131231495) to tv_verdict (2131231551), 57 constants in
   * all. They follow triangle because 'r' (114) is less than 'v' (118).
   */
  public static final int tv_ai_advice = 2131231495;
  
  public static final int tv_benchmark_headline = 2131231496;
  
  public static final int tv_benchmark_sub = 2131231497;
  
  public static final int tv_best_score = 2131231498;
  
  public static final int tv_biggest_win = 2131231499;
  
  public static final int tv_body_advice = 2131231500;
  
  public static final int tv_body_improvements = 2131231501;
  
  public static final int tv_body_overall = 2131231502;
  
  public static final int tv_body_rating = 2131231503;
  
  public static final int tv_body_routine = 2131231504;
  
  public static final int tv_body_strengths = 2131231505;
  
  public static final int tv_body_type = 2131231506;
  
  public static final int tv_change = 2131231507;
  
  public static final int tv_change_photo = 2131231508;
  
  public static final int tv_chart_label = 2131231509;
  
  public static final int tv_contact_support = 2131231510;
  
  /**
   * tv_credits (2131231511) precedes tv_credits_reward (2131231512) under the prefix rule.
   */
  public static final int tv_credits = 2131231511;
  
  public static final int tv_credits_reward = 2131231512;
  
  public static final int tv_empty = 2131231513;
  
  /**
   * The five tv_*_score names are not adjacent: tv_eyes_score is 2131231514, tv_jawline_score
   * 2131231519, tv_overall_score 2131231530, tv_skin_score 2131231543 and tv_symmetry_score
   * 2131231546. Other tv_ names fall between them in the sort.
   */
  public static final int tv_eyes_score = 2131231514;
  
  public static final int tv_history_date = 2131231515;
  
  public static final int tv_history_overall = 2131231516;
  
  public static final int tv_history_rating = 2131231517;
  
  public static final int tv_improvements = 2131231518;
  
  public static final int tv_jawline_score = 2131231519;
  
  public static final int tv_maybe_later = 2131231520;
  
  public static final int tv_metric_definition = 2131231521;
  
  public static final int tv_metric_frame = 2131231522;
  
  public static final int tv_metric_legs = 2131231523;
  
  public static final int tv_metric_posture = 2131231524;
  
  public static final int tv_metric_shoulders = 2131231525;
  
  public static final int tv_metric_waist = 2131231526;
  
  public static final int tv_most_improved = 2131231527;
  
  public static final int tv_most_improved_sub = 2131231528;
  
  public static final int tv_next_focus = 2131231529;
  
  public static final int tv_overall_score = 2131231530;
  
  public static final int tv_payment_sub = 2131231531;
  
  public static final int tv_payment_title = 2131231532;
  
  public static final int tv_premium_billing = 2131231533;
  
  public static final int tv_premium_credits = 2131231534;
  
  public static final int tv_premium_plan_name = 2131231535;
  
  public static final int tv_rate_headline = 2131231536;
  
  public static final int tv_rate_sub = 2131231537;
  
  public static final int tv_rating_title = 2131231538;
  
  public static final int tv_routine = 2131231539;
  
  public static final int tv_scan_date = 2131231540;
  
  public static final int tv_score_after = 2131231541;
  
  public static final int tv_score_before = 2131231542;
  
  public static final int tv_skin_score = 2131231543;
  
  public static final int tv_status = 2131231544;
  
  public static final int tv_strengths = 2131231545;
  
  public static final int tv_symmetry_score = 2131231546;
  
  public static final int tv_tip_body = 2131231547;
  
  public static final int tv_tip_metric = 2131231548;
  
  public static final int tv_tip_title = 2131231549;
  
  public static final int tv_total_scans = 2131231550;
  
  public static final int tv_verdict = 2131231551;
  
  /**
   * unchecked (2131231552) directly follows tv_verdict because 't' (116) is less than 'u' (117).
   */
  public static final int unchecked = 2131231552;
  
  public static final int uniform = 2131231553;
  
  public static final int unlabeled = 2131231554;
  
  public static final int up = 2131231555;
  
  public static final int useLogo = 2131231556;
  
  public static final int vertical = 2131231557;
  
  public static final int vertical_only = 2131231558;
  
  /**
   * view12, at 2131231559, is the first of 56 numbered view names, ending at view96 (2131231614).
   * view3 falls at 2131231574, between view29 and view30, and view6 at 2131231593, just after
   * view59.
   */
  public static final int view12 = 2131231559;
  
  public static final int view13 = 2131231560;
  
  public static final int view15 = 2131231561;
  
  public static final int view16 = 2131231562;
  
  public static final int view17 = 2131231563;
  
  public static final int view18 = 2131231564;
  
  public static final int view19 = 2131231565;
  
  public static final int view20 = 2131231566;
  
  public static final int view21 = 2131231567;
  
  public static final int view22 = 2131231568;
  
  public static final int view23 = 2131231569;
  
  public static final int view26 = 2131231570;
  
  public static final int view27 = 2131231571;
  
  public static final int view28 = 2131231572;
  
  public static final int view29 = 2131231573;
  
  public static final int view3 = 2131231574;
  
  public static final int view30 = 2131231575;
  
  public static final int view31 = 2131231576;
  
  public static final int view32 = 2131231577;
  
  public static final int view33 = 2131231578;
  
  public static final int view37 = 2131231579;
  
  public static final int view38 = 2131231580;
  
  public static final int view39 = 2131231581;
  
  public static final int view40 = 2131231582;
  
  public static final int view41 = 2131231583;
  
  public static final int view42 = 2131231584;
  
  public static final int view43 = 2131231585;
  
  public static final int view44 = 2131231586;
  
  public static final int view45 = 2131231587;
  
  public static final int view46 = 2131231588;
  
  public static final int view47 = 2131231589;
  
  public static final int view48 = 2131231590;
  
  public static final int view49 = 2131231591;
  
  public static final int view59 = 2131231592;
  
  public static final int view6 = 2131231593;
  
  public static final int view61 = 2131231594;
  
  public static final int view63 = 2131231595;
  
  public static final int view64 = 2131231596;
  
  public static final int view67 = 2131231597;
  
  public static final int view68 = 2131231598;
  
  public static final int view71 = 2131231599;
  
  public static final int view72 = 2131231600;
  
  public static final int view73 = 2131231601;
  
  public static final int view74 = 2131231602;
  
  public static final int view75 = 2131231603;
  
  public static final int view76 = 2131231604;
  
  public static final int view77 = 2131231605;
  
  public static final int view78 = 2131231606;
  
  public static final int view79 = 2131231607;
  
  public static final int view80 = 2131231608;
  
  public static final int view81 = 2131231609;
  
  public static final int view82 = 2131231610;
  
  public static final int view83 = 2131231611;
  
  public static final int view84 = 2131231612;
  
  public static final int view95 = 2131231613;
  
  public static final int view96 = 2131231614;
  
  /**
   * view_offset_helper (2131231615) follows view96 because '9' (57) is less than '_' (95).
   * view_transition comes before the four view_tree_ names because 'a' (97) is less than 'e'
   * (101).
   */
  public static final int view_offset_helper = 2131231615;
  
  public static final int view_transition = 2131231616;
  
  public static final int view_tree_lifecycle_owner = 2131231617;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131231618;
  
  public static final int view_tree_saved_state_registry_owner = 2131231619;
  
  public static final int view_tree_view_model_store_owner = 2131231620;
  
  public static final int visible = 2131231621;
  
  public static final int visible_removing_fragment_view_tag = 2131231622;
  
  public static final int vscroll3 = 2131231623;
  
  public static final int vscroll6 = 2131231624;
  
  public static final int west = 2131231625;
  
  public static final int withText = 2131231626;
  
  public static final int with_icon = 2131231627;
  
  public static final int withinBounds = 2131231628;
  
  /**
   * wrap, wrap_content and wrap_content_constrained take 2131231629 to 2131231631, each shorter
   * name first under the prefix rule.
   */
  public static final int wrap = 2131231629;
  
  public static final int wrap_content = 2131231630;
  
  public static final int wrap_content_constrained = 2131231631;
  
  public static final int x_left = 2131231632;
  
  /**
   * x_right holds the highest value, 2131231633, which is 913 above ALT. The class therefore
   * covers 914 consecutive values, and an int belongs to one of these constants only if it lies
   * from 2131230720 to 2131231633 inclusive.
   */
  public static final int x_right = 2131231633;
}
