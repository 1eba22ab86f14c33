/*
 * Holds a flat table of named public static final int constants, with no methods and no state that
 * changes. Each initializer is an int literal, so every field is a compile-time constant that
 * javac copies into any class reading it. A changed value therefore reaches callers only when
 * those callers are recompiled. The values rise strictly from the first field to the last, so each
 * name maps to its own number, and the constants can serve as case labels in a switch.
 */
package app.res;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one and instances can still be made, but they carry nothing. Every field is
 * read through the class name, as in ViewIds.Batsman.
 */
public final class ViewIds {
    /**
     * From here to the end each value is larger than the one before, running from 2131296257 up to
     * 2131297224. That keeps all fields distinct, which matters because a switch holding two case
     * labels with the same constant value does not compile. Gaps between neighbours are allowed;
     * for example, Bowler is 2131296261 and Team jumps to 2131296273.
     */
    public static final int AllRounder = 2131296257;
    public static final int Batsman = 2131296260;
    public static final int Bowler = 2131296261;
    public static final int Team = 2131296273;
    /**
     * A name that starts with an underscore is a legal Java identifier; from Java 9 on only a lone
     * underscore is reserved. This field compiles as written and must be referenced with the
     * underscore kept.
     */
    public static final int _pts = 2131296274;
    public static final int avg1stinning = 2131296352;
    public static final int avg2ndinning = 2131296353;
    public static final int back = 2131296354;
    public static final int back_img = 2131296355;
    public static final int back_img_home = 2131296356;
    public static final int ballImgFinTest = 2131296357;
    public static final int ballText = 2131296358;
    /**
     * ball_1 to ball_6 hold six consecutive values, 2131296359 through 2131296364, so ball_1 + 5
     * equals ball_6. That relation comes only from these literals, and nothing in the class
     * enforces it if one of them is renumbered.
     */
    public static final int ball_1 = 2131296359;
    public static final int ball_2 = 2131296360;
    public static final int ball_3 = 2131296361;
    public static final int ball_4 = 2131296362;
    public static final int ball_5 = 2131296363;
    public static final int ball_6 = 2131296364;
    public static final int ball_img = 2131296365;
    public static final int ball_img_fin = 2131296366;
    public static final int ball_img_test = 2131296367;
    public static final int ballx = 2131296368;
    public static final int banner_home = 2131296369;
    public static final int batImgFinTest = 2131296372;
    public static final int bat_img = 2131296373;
    public static final int bat_img_fin = 2131296374;
    public static final int bat_img_test = 2131296375;
    public static final int batingTeamName = 2131296376;
    /**
     * The six batsman_1 fields take 2131296377 to 2131296382, and the six batsman_2 fields repeat
     * the same suffix order at 2131296383 to 2131296388. Each batsman_2 field is therefore its
     * batsman_1 counterpart plus 6; for example, batsman_1_run 2131296380 + 6 = batsman_2_run
     * 2131296386.
     */
    public static final int batsman_1_ball = 2131296377;
    public static final int batsman_1_fours_text = 2131296378;
    public static final int batsman_1_name = 2131296379;
    public static final int batsman_1_run = 2131296380;
    public static final int batsman_1_sixis_text = 2131296381;
    public static final int batsman_1_strike_rate_text = 2131296382;
    public static final int batsman_2_ball = 2131296383;
    public static final int batsman_2_fours_text = 2131296384;
    public static final int batsman_2_name = 2131296385;
    public static final int batsman_2_run = 2131296386;
    public static final int batsman_2_sixis_text = 2131296387;
    public static final int batsman_2_strike_rate_text = 2131296388;
    public static final int battingfirstwon = 2131296389;
    public static final int battingteam = 2131296390;
    public static final int battingteam1 = 2131296391;
    public static final int bottomView = 2131296397;
    /**
     * bowler at 2131296402 sits directly before the five bowler_ fields, which run consecutively
     * from 2131296403 to 2131296407. It differs from Bowler near the top only by letter case, so
     * the two are separate constants with unrelated values.
     */
    public static final int bowler = 2131296402;
    public static final int bowler_economy_rate_text = 2131296403;
    public static final int bowler_maiden_text = 2131296404;
    public static final int bowler_over_text = 2131296405;
    public static final int bowler_run_text = 2131296406;
    public static final int bowler_wicket_text = 2131296407;
    public static final int bowlingfirstwon = 2131296408;
    /**
     * The five btn_ fields are consecutive, 2131296414 to 2131296418. Inserting a new constant
     * between them would force renumbering every later field to keep the ascending order.
     */
    public static final int btn_add = 2131296414;
    public static final int btn_ade = 2131296415;
    public static final int btn_cancel = 2131296416;
    public static final int btn_no = 2131296417;
    public static final int btn_yes = 2131296418;
    public static final int butt = 2131296419;
    public static final int buttom_tab = 2131296420;
    public static final int calendarView = 2131296423;
    public static final int card_big = 2131296427;
    public static final int card_small = 2131296428;
    public static final int contact_img = 2131296454;
    public static final int crr = 2131296463;
    public static final int crr_score = 2131296464;
    public static final int date_time = 2131296472;
    public static final int date_tv = 2131296473;
    public static final int day_tv = 2131296474;
    public static final int devider = 2131296486;
    public static final int discription = 2131296494;
    public static final int divider = 2131296496;
    public static final int divider_plyr = 2131296497;
    public static final int edit_amount = 2131296512;
    public static final int edit_match_score = 2131296513;
    public static final int edit_over = 2131296514;
    public static final int edit_your_bid = 2131296516;
    public static final int edt_fst_team_name = 2131296517;
    public static final int edt_sec_team_name = 2131296518;
    public static final int english = 2131296523;
    public static final int fTeamName = 2131296529;
    public static final int favourite = 2131296531;
    public static final int feed_img = 2131296532;
    public static final int female = 2131296533;
    /**
     * The four fin_team_ logo fields and the two finish_ roots form six consecutive values,
     * 2131296538 to 2131296543, followed by a gap before format at 2131296549.
     */
    public static final int fin_team_1_logo_odi = 2131296538;
    public static final int fin_team_1_logo_test = 2131296539;
    public static final int fin_team_2_logo_odi = 2131296540;
    public static final int fin_team_2_logo_test = 2131296541;
    public static final int finish_odi_root = 2131296542;
    public static final int finish_test_root = 2131296543;
    public static final int format = 2131296549;
    /**
     * The six hc_ fields are consecutive, 2131296567 to 2131296572.
     */
    public static final int hc_events_recyclerView = 2131296567;
    public static final int hc_layoutContent = 2131296568;
    public static final int hc_selector = 2131296569;
    public static final int hc_text_bottom = 2131296570;
    public static final int hc_text_middle = 2131296571;
    public static final int hc_text_top = 2131296572;
    public static final int header_name = 2131296573;
    public static final int headtohead = 2131296575;
    public static final int highestChased = 2131296577;
    public static final int highestTotlal = 2131296578;
    public static final int hindi = 2131296579;
    public static final int historySession1 = 2131296580;
    public static final int historySession2 = 2131296581;
    public static final int history_container = 2131296582;
    public static final int home_container = 2131296585;
    public static final int ic_audio = 2131296588;
    public static final int imgBigImage = 2131296596;
    public static final int imgSeries = 2131296597;
    public static final int img_banner_home = 2131296598;
    public static final int img_news_small = 2131296599;
    public static final int imgcalculater = 2131296600;
    public static final int info_format = 2131296604;
    /**
     * The item_ fields fill ten consecutive values, 2131296612 to 2131296621. item_obtalix comes
     * before item_liveline here, so value order does not follow name order; a new field must be
     * placed by the number it takes, not alphabetically.
     */
    public static final int item_audio = 2131296612;
    public static final int item_contact = 2131296613;
    public static final int item_feedback = 2131296614;
    public static final int item_obtalix = 2131296615;
    public static final int item_liveline = 2131296616;
    public static final int item_privacy = 2131296617;
    public static final int item_ranking = 2131296618;
    public static final int item_rate = 2131296619;
    public static final int item_share = 2131296620;
    public static final int item_terms = 2131296621;
    public static final int item_view_ly = 2131296623;
    public static final int ivUpDown = 2131296624;
    /**
     * The five iv_ fields are consecutive, 2131296625 to 2131296629.
     */
    public static final int iv_delete = 2131296625;
    public static final int iv_edit = 2131296626;
    public static final int iv_play_khai_lagai_delete = 2131296627;
    public static final int iv_play_khai_lagai_edit = 2131296628;
    public static final int iv_save_matches_delete = 2131296629;
    public static final int khai_lagai_Draw = 2131296632;
    public static final int khai_lagai_Draw_amount = 2131296633;
    public static final int lblMenu = 2131296636;
    public static final int lblNoData = 2131296637;
    public static final int lblNoData_scoreboard = 2131296638;
    public static final int lblNoData_series = 2131296639;
    public static final int line1 = 2131296644;
    public static final int line_PointTable = 2131296646;
    public static final int liner_layout = 2131296648;
    public static final int listview_background_shape = 2131296651;
    public static final int live_odi_root = 2131296652;
    public static final int live_test_root = 2131296653;
    public static final int liveline_root = 2131296654;
    /**
     * Eighteen fields starting with ll, from llHomeRoot at 2131296655 to ll_upc at 2131296672,
     * take consecutive values with no gap.
     */
    public static final int llHomeRoot = 2131296655;
    public static final int llHomeRoot_all = 2131296656;
    public static final int llHomeRoot_finished = 2131296657;
    public static final int llHomeRoot_upcoming = 2131296658;
    public static final int llODIMarketRate = 2131296659;
    public static final int llOver = 2131296660;
    public static final int llOverDetail = 2131296661;
    public static final int llRoot = 2131296662;
    public static final int llTestMarketRate = 2131296663;
    public static final int ll_LabledScoreCard = 2131296664;
    public static final int ll_batsman = 2131296665;
    public static final int ll_bowler = 2131296666;
    public static final int ll_fall_of_wicket = 2131296667;
    public static final int ll_finish = 2131296668;
    public static final int ll_live = 2131296669;
    public static final int ll_partnership = 2131296670;
    public static final int ll_root = 2131296671;
    public static final int ll_upc = 2131296672;
    public static final int lock_img = 2131296673;
    public static final int lottieAnimView = 2131296674;
    public static final int lowestChased = 2131296676;
    public static final int lowestTotal = 2131296677;
    public static final int lt1 = 2131296678;
    public static final int lt2 = 2131296679;
    public static final int ly_finish = 2131296680;
    public static final int ly_live = 2131296681;
    public static final int ly_upcoming = 2131296682;
    public static final int mNewsDate = 2131296683;
    public static final int mNewsDetail = 2131296684;
    public static final int mNewsTitle = 2131296685;
    public static final int male = 2131296686;
    /**
     * market1, market2 and market3 each lead a group of three consecutive values: the plain name,
     * then the N field, then the Y field. Each group is 3 above the previous one, so market2 is
     * 2131296687 + 3 = 2131296690 and market3 is 2131296693.
     */
    public static final int market1 = 2131296687;
    public static final int market1N = 2131296688;
    public static final int market1Y = 2131296689;
    public static final int market2 = 2131296690;
    public static final int market2N = 2131296691;
    public static final int market2Y = 2131296692;
    public static final int market3 = 2131296693;
    public static final int market3N = 2131296694;
    public static final int market3Y = 2131296695;
    public static final int match_layout = 2131296698;
    public static final int match_name = 2131296699;
    public static final int matchreferee = 2131296701;
    /**
     * The four native_ad fields are consecutive, 2131296756 to 2131296759.
     */
    public static final int native_ad = 2131296756;
    public static final int native_ad_desc = 2131296757;
    public static final int native_ad_image = 2131296758;
    public static final int native_ad_title = 2131296759;
    public static final int newsImage = 2131296770;
    public static final int news_root = 2131296771;
    public static final int noDataFoundView_info = 2131296772;
    public static final int noData_point = 2131296773;
    public static final int noData_squad = 2131296774;
    public static final int nrr = 2131296783;
    public static final int odiMarketN = 2131296784;
    public static final int odiMarketSession = 2131296785;
    public static final int odiMarketY = 2131296786;
    public static final int open = 2131296792;
    public static final int overs = 2131296795;
    public static final int pass = 2131296803;
    public static final int perbattingfirstwon = 2131296808;
    public static final int perbowlingfirstwon = 2131296809;
    /**
     * The seven play_khai_lagai_ fields run from 2131296812 to 2131296818, and the four player
     * fields continue without a gap up to 2131296822.
     */
    public static final int play_khai_lagai_add_button = 2131296812;
    public static final int play_khai_lagai_amount = 2131296813;
    public static final int play_khai_lagai_cancel_button = 2131296814;
    public static final int play_khai_lagai_rate = 2131296815;
    public static final int play_khai_lagai_recycleview = 2131296816;
    public static final int play_khai_lagai_sclt = 2131296817;
    public static final int play_khai_lagai_sclt_team = 2131296818;
    public static final int playerImage = 2131296819;
    public static final int playerName = 2131296820;
    public static final int playerStatus = 2131296821;
    public static final int playerStyle = 2131296822;
    public static final int pointTableContainer = 2131296823;
    /**
     * The ten progressBar_ fields take 2131296826 to 2131296835, and progress_bar and
     * progress_bar2 follow at 2131296836 and 2131296837. progressbar_ballbyball differs only by
     * case and underscores, and it sits after a gap at 2131296840.
     */
    public static final int progressBar_allmatch = 2131296826;
    public static final int progressBar_info = 2131296827;
    public static final int progressBar_liveline = 2131296828;
    public static final int progressBar_news = 2131296829;
    public static final int progressBar_newslist = 2131296830;
    public static final int progressBar_point = 2131296831;
    public static final int progressBar_schedule = 2131296832;
    public static final int progressBar_scooreboard = 2131296833;
    public static final int progressBar_series = 2131296834;
    public static final int progressBar_squad = 2131296835;
    public static final int progress_bar = 2131296836;
    public static final int progress_bar2 = 2131296837;
    public static final int progressbar_ballbyball = 2131296840;
    public static final int radio_group = 2131296842;
    public static final int radio_group_voice = 2131296843;
    public static final int ranking_img = 2131296844;
    public static final int rate_img = 2131296845;
    public static final int rating = 2131296846;
    public static final int rcHistoryOvers = 2131296848;
    public static final int rcMenuList = 2131296849;
    public static final int rcOnBanch = 2131296850;
    public static final int rcPlayingXI = 2131296851;
    public static final int recyclerview = 2131296853;
    public static final int rlSession = 2131296861;
    /**
     * From rootContainer at 2131296862 to root_view at 2131296880, nineteen root fields take
     * consecutive values. rootView and root_view differ only in spelling and remain two separate
     * constants.
     */
    public static final int rootContainer = 2131296862;
    public static final int rootList = 2131296863;
    public static final int rootMarketOdi = 2131296864;
    public static final int rootMarketT1 = 2131296865;
    public static final int rootMarketT2 = 2131296866;
    public static final int rootMarketT3 = 2131296867;
    public static final int rootMatchList = 2131296868;
    public static final int rootOnBanch = 2131296869;
    public static final int rootScoreCard = 2131296870;
    public static final int rootSeries = 2131296871;
    public static final int rootSession = 2131296872;
    public static final int rootTest1 = 2131296873;
    public static final int rootTest2 = 2131296874;
    public static final int rootTest_score = 2131296875;
    public static final int rootTest_score1 = 2131296876;
    public static final int rootView = 2131296877;
    public static final int rootXI = 2131296878;
    public static final int root_info = 2131296879;
    public static final int root_view = 2131296880;
    public static final int round = 2131296881;
    public static final int rrr = 2131296884;
    public static final int rrr_score = 2131296885;
    public static final int runs_needed = 2131296886;
    public static final int runs_needed_score = 2131296887;
    public static final int runx = 2131296888;
    /**
     * From rvBatsman at 2131296889 to rv_upcomematch at 2131296914, twenty-six rv fields are
     * consecutive. Near-duplicate names such as rvFinishedMatches and rv_finishedmatch are
     * distinct constants with different values.
     */
    public static final int rvBatsman = 2131296889;
    public static final int rvBowler = 2131296890;
    public static final int rvFallOfWicket = 2131296891;
    public static final int rvFinishedMatchList = 2131296892;
    public static final int rvFinishedMatches = 2131296893;
    public static final int rvHistoryList = 2131296894;
    public static final int rvInnings = 2131296895;
    public static final int rvLiveMatches = 2131296896;
    public static final int rvMatchList = 2131296897;
    public static final int rvMatchListUpcoming = 2131296898;
    public static final int rvNewsList = 2131296899;
    public static final int rvOverBall = 2131296900;
    public static final int rvPartnerShip = 2131296901;
    public static final int rvPointable = 2131296902;
    public static final int rvRanking = 2131296903;
    public static final int rvSeries = 2131296904;
    public static final int rvSeriesPointable = 2131296905;
    public static final int rvTeamform1 = 2131296906;
    public static final int rvTeamform2 = 2131296907;
    public static final int rvUpcomingMatchList = 2131296908;
    public static final int rvUpcomingMatches = 2131296909;
    public static final int rv_finishedmatch = 2131296910;
    public static final int rv_liveline = 2131296911;
    public static final int rv_livematch = 2131296912;
    public static final int rv_match = 2131296913;
    public static final int rv_upcomematch = 2131296914;
    public static final int saprator = 2131296915;
    public static final int save_matches_cardview = 2131296916;
    public static final int save_matches_rec = 2131296917;
    public static final int schedule_root = 2131296922;
    public static final int score = 2131296923;
    public static final int scoreboard_layout = 2131296924;
    public static final int seprator = 2131296944;
    public static final int seriesName = 2131296945;
    public static final int session = 2131296946;
    public static final int sessionNo = 2131296947;
    public static final int sessionOver = 2131296948;
    /**
     * sessionTeam1 and sessionTeam2 are adjacent, 2131296949 and 2131296950, inside the run of
     * session fields from 2131296946 to 2131296952.
     */
    public static final int sessionTeam1 = 2131296949;
    public static final int sessionTeam2 = 2131296950;
    public static final int sessionYes = 2131296951;
    public static final int sessionlayout = 2131296952;
    public static final int share_img = 2131296953;
    public static final int spineerSelectedText = 2131296972;
    public static final int spiner_up_down = 2131296973;
    public static final int square = 2131296980;
    public static final int status = 2131296991;
    public static final int switch_live_line = 2131296998;
    public static final int switch_marketrate = 2131296999;
    public static final int switch_session = 2131297000;
    public static final int t1 = 2131297001;
    public static final int t2 = 2131297002;
    /**
     * The tab fields span 2131297003 to 2131297014, with 2131297005 skipped between tab2txt and
     * tab_home.
     */
    public static final int tab1txt = 2131297003;
    public static final int tab2txt = 2131297004;
    public static final int tab_home = 2131297006;
    public static final int tab_menu = 2131297007;
    public static final int tab_news = 2131297008;
    public static final int tab_schedule = 2131297009;
    public static final int tab_series = 2131297010;
    public static final int tabsRanking = 2131297011;
    public static final int tabsSquad = 2131297012;
    public static final int tabs_match_list_fragment = 2131297013;
    public static final int tabshome = 2131297014;
    /**
     * Twenty team fields, from team1Name at 2131297028 to teamname1 at 2131297047, are
     * consecutive. Within them, each team_2_logo field is its team_1_logo counterpart plus 4; for
     * example, team_1_logo_odi is 2131297037 and team_2_logo_odi is 2131297041.
     */
    public static final int team1Name = 2131297028;
    public static final int team1logo = 2131297029;
    public static final int team2Name = 2131297030;
    public static final int team2logo = 2131297031;
    public static final int teamFlag = 2131297032;
    public static final int teamFlag1 = 2131297033;
    public static final int teamFlag2 = 2131297034;
    public static final int team_1_logo = 2131297035;
    public static final int team_1_logo_info = 2131297036;
    public static final int team_1_logo_odi = 2131297037;
    public static final int team_1_logo_test = 2131297038;
    public static final int team_2_logo = 2131297039;
    public static final int team_2_logo_info = 2131297040;
    public static final int team_2_logo_odi = 2131297041;
    public static final int team_2_logo_test = 2131297042;
    public static final int team_match_name_one = 2131297043;
    public static final int team_name_1 = 2131297044;
    public static final int team_name_2 = 2131297045;
    public static final int teamname = 2131297046;
    public static final int teamname1 = 2131297047;
    public static final int terms_img = 2131297048;
    public static final int testMarket = 2131297049;
    public static final int test_team1Name = 2131297054;
    public static final int test_team2Name = 2131297055;
    public static final int thirdUmpire = 2131297073;
    public static final int titleText = 2131297077;
    public static final int title_small = 2131297078;
    public static final int toss = 2131297083;
    /**
     * From tvBallRun at 2131297093 to txt_your_bid at 2131297190, the tv and txt fields form one
     * unbroken run of ninety-eight values. Any field added inside this run would shift every later
     * value.
     */
    public static final int tvBallRun = 2131297093;
    public static final int tvFavText = 2131297094;
    public static final int tvInnings = 2131297095;
    public static final int tvLeftSideSRate = 2131297096;
    public static final int tvOver = 2131297097;
    public static final int tvOverName = 2131297098;
    public static final int tvRightSideSRate = 2131297099;
    public static final int tvTime = 2131297100;
    public static final int tv_needed_ball = 2131297101;
    public static final int tv_title = 2131297102;
    public static final int txt4s = 2131297103;
    public static final int txt6s = 2131297104;
    public static final int txtBall = 2131297105;
    public static final int txtBatsman = 2131297106;
    public static final int txtBatsmanWicket = 2131297107;
    public static final int txtBowler = 2131297108;
    public static final int txtEco = 2131297109;
    public static final int txtMaiden = 2131297110;
    public static final int txtMatchExtras = 2131297111;
    public static final int txtNewsTime = 2131297112;
    public static final int txtNewsTimeB = 2131297113;
    public static final int txtNewsTitleB = 2131297114;
    public static final int txtOver = 2131297115;
    public static final int txtPartnershipDetail = 2131297116;
    public static final int txtPlayer1 = 2131297117;
    public static final int txtPlayer2 = 2131297118;
    public static final int txtRun = 2131297119;
    public static final int txtSR = 2131297120;
    public static final int txtScore = 2131297121;
    public static final int txtWicket = 2131297122;
    public static final int txtYetToBat = 2131297123;
    public static final int txt_L = 2131297124;
    public static final int txt_add_obtalix = 2131297125;
    public static final int txt_add_session = 2131297126;
    public static final int txt_amount = 2131297127;
    public static final int txt_date = 2131297128;
    public static final int txt_fin_date = 2131297129;
    public static final int txt_fin_matchname = 2131297130;
    public static final int txt_fin_matchtype = 2131297131;
    public static final int txt_fin_resulet_live = 2131297132;
    public static final int txt_fin_team1Name = 2131297133;
    public static final int txt_fin_team2Name = 2131297134;
    public static final int txt_fin_test_team1Name = 2131297135;
    public static final int txt_fin_test_team2Name = 2131297136;
    public static final int txt_fin_venue = 2131297137;
    /**
     * The three txt_fst_team_ fields take 2131297138 to 2131297140, and their txt_sec_team_
     * counterparts repeat the same suffixes 32 higher, at 2131297170 to 2131297172.
     */
    public static final int txt_fst_team_amount = 2131297138;
    public static final int txt_fst_team_amount_name = 2131297139;
    public static final int txt_fst_team_name = 2131297140;
    public static final int txt_khai_lagai = 2131297141;
    public static final int txt_khai_lagai_amount = 2131297142;
    public static final int txt_khai_lagai_rate = 2131297143;
    public static final int txt_khai_lagai_save_mathes = 2131297144;
    public static final int txt_khai_lagai_team_fst_amount = 2131297145;
    public static final int txt_khai_lagai_team_sec_amount = 2131297146;
    public static final int txt_loss = 2131297147;
    public static final int txt_lost = 2131297148;
    public static final int txt_match_score = 2131297149;
    public static final int txt_matchname = 2131297150;
    public static final int txt_matchtype = 2131297151;
    public static final int txt_message = 2131297152;
    public static final int txt_netRunRate = 2131297153;
    public static final int txt_noResult = 2131297154;
    public static final int txt_no_history = 2131297155;
    public static final int txt_nr = 2131297156;
    public static final int txt_over = 2131297157;
    public static final int txt_p = 2131297158;
    public static final int txt_play_khai_lagai = 2131297159;
    public static final int txt_play_session = 2131297160;
    public static final int txt_played = 2131297161;
    public static final int txt_points = 2131297162;
    public static final int txt_profit = 2131297163;
    public static final int txt_rank = 2131297164;
    public static final int txt_rating = 2131297165;
    public static final int txt_save_matches_date = 2131297166;
    public static final int txt_save_matches_team1 = 2131297167;
    public static final int txt_save_matches_team2 = 2131297168;
    public static final int txt_sclt_team_name = 2131297169;
    public static final int txt_sec_team_amount = 2131297170;
    public static final int txt_sec_team_amount_name = 2131297171;
    public static final int txt_sec_team_name = 2131297172;
    public static final int txt_spinerview = 2131297173;
    public static final int txt_team1_name = 2131297174;
    public static final int txt_team2_name = 2131297175;
    public static final int txt_team_country = 2131297176;
    public static final int txt_team_point = 2131297177;
    public static final int txt_teamname = 2131297178;
    public static final int txt_up_date = 2131297179;
    public static final int txt_up_matchname = 2131297180;
    public static final int txt_up_matchtype = 2131297181;
    public static final int txt_up_resulet_live = 2131297182;
    public static final int txt_up_venue = 2131297183;
    public static final int txt_updown = 2131297184;
    public static final int txt_venue = 2131297185;
    public static final int txt_w = 2131297186;
    public static final int txt_win_loss = 2131297187;
    public static final int txt_win_loss_amount = 2131297188;
    public static final int txt_won = 2131297189;
    public static final int txt_your_bid = 2131297190;
    public static final int umpire = 2131297191;
    /**
     * up_team1Name and up_team2Name are adjacent, 2131297196 and 2131297197.
     */
    public static final int up_team1Name = 2131297196;
    public static final int up_team2Name = 2131297197;
    public static final int veneue = 2131297199;
    /**
     * view_pager_live at 2131297202 stands apart, while the six viewpager fields after it run
     * consecutively from 2131297207 to 2131297212.
     */
    public static final int view_pager_live = 2131297202;
    public static final int viewpagerHistory = 2131297207;
    public static final int viewpagerRanking = 2131297208;
    public static final int viewpager_liveline = 2131297209;
    public static final int viewpager_match_list_fragment = 2131297210;
    public static final int viewpager_squad = 2131297211;
    public static final int viewpagerhome = 2131297212;
    public static final int wc = 2131297215;
    public static final int web_view = 2131297216;
    public static final int whatsappText = 2131297218;
    public static final int won = 2131297222;
    /**
     * This is the largest value, 2131297224, which is 16186423 below Integer.MAX_VALUE
     * (2147483647). Adding more than that to it in int arithmetic wraps to a negative number, so
     * any offset math on these constants needs long.
     */
    public static final int worm_dots_indicator = 2131297224;
}
