package app.prinotro.dailyliturgy;

public final class R {
  private R() {}

  public static final class array {
    public static int arrayterco = 2130903040;
    public static int day_week = 2130903041;
    public static int listbook = 2130903042;
    public static int listmp3 = 2130903043;
    public static int listvideos = 2130903044;
    public static int mount_day = 2130903045;
    public static int radialist = 2130903046;

    private array() {}
  }

  public static final class color {
    public static int accent = 2131099673;
    public static int backbranco = 2131099678;
    public static int backprivacy = 2131099683;
    public static int branco = 2131099684;
    public static int button_ok_bgcolor = 2131099697;
    public static int colorAccent = 2131099704;
    public static int colorBack = 2131099705;
    public static int colorGreen = 2131099706;
    public static int colorPrimary = 2131099707;
    public static int colorPrimaryDark = 2131099708;
    public static int colorTExt = 2131099709;
    public static int dialog_cancel_bgcolor = 2131099759;
    public static int divider = 2131099764;
    public static int ic_launcher_background = 2131099771;
    public static int icons = 2131099772;
    public static int preto = 2131100429;
    public static int primary = 2131100430;
    public static int primary_dark = 2131100431;
    public static int primary_light = 2131100434;
    public static int primary_text = 2131100437;
    public static int primarybcfb = 2131100442;
    public static int primaryfb = 2131100443;
    public static int secondary_text = 2131100446;
    public static int text_branco = 2131100457;
    public static int transparent = 2131100460;
    public static int verde = 2131100461;
    public static int vermelho = 2131100462;

    private color() {}
  }

  public static final class drawable {
    public static int bg_letter = 2131230845;
    public static int butao = 2131230854;
    public static int custom_progress = 2131230874;
    public static int ic_calendar = 2131230883;
    public static int ic_homilia = 2131230892;
    public static int ic_launcher_background = 2131230894;
    public static int ic_launcher_foreground = 2131230895;
    public static int ic_liturgy = 2131230896;
    public static int ic_maior = 2131230900;
    public static int ic_menor = 2131230901;
    public static int ic_next = 2131230906;
    public static int ic_play = 2131230910;
    public static int ic_private = 2131230911;
    public static int ic_prox = 2131230912;
    public static int ic_return = 2131230913;
    public static int ic_santo = 2131230914;
    public static int ic_share = 2131230916;
    public static int ic_text_maior = 2131230917;
    public static int ic_text_menor = 2131230918;
    public static int ic_voltar = 2131230919;
    public static int ic_zap = 2131230920;
    public static int imgn_verde = 2131230921;
    public static int imgn_vermelho = 2131230922;
    public static int logo = 2131230924;
    public static int privacidade = 2131230999;
    public static int splash = 2131231000;

    private drawable() {}
  }

  public static final class id {
    public static int Titulo1Leitura = 2131296270;
    public static int Titulo2Leitura = 2131296271;
    public static int TituloApresentacao = 2131296272;
    public static int TituloEvangelho = 2131296273;
    public static int TituloSalmo = 2131296274;
    public static int aceitar = 2131296309;
    public static int action_email = 2131296320;
    public static int action_more = 2131296327;
    public static int ad_advertiser = 2131296331;
    public static int ad_app_icon = 2131296332;
    public static int ad_body = 2131296333;
    public static int ad_call_to_action = 2131296334;
    public static int ad_headline = 2131296335;
    public static int ad_media = 2131296336;
    public static int ad_price = 2131296337;
    public static int ad_stars = 2131296338;
    public static int ad_store = 2131296339;
    public static int ad_view_container = 2131296340;
    public static int background = 2131296357;
    public static int bt_play = 2131296370;
    public static int bthomilia = 2131296371;
    public static int btliturgia = 2131296372;
    public static int btmaior = 2131296373;
    public static int btmenor = 2131296374;
    public static int btn_privacy = 2131296375;
    public static int btsanto = 2131296376;
    public static int btshare = 2131296377;
    public static int close = 2131296395;
    public static int container = 2131296399;
    public static int dialog_cancel = 2131296423;
    public static int dialog_info = 2131296424;
    public static int dialog_msg = 2131296425;
    public static int dialog_ok = 2131296426;
    public static int fbNext = 2131296457;
    public static int fbReturn = 2131296458;
    public static int fl_adplaceholder = 2131296469;
    public static int frame = 2131296474;
    public static int game_title = 2131296476;
    public static int imageView = 2131296498;
    public static int linear = 2131296515;
    public static int ll1Leitura = 2131296518;
    public static int ll2Leitura = 2131296519;
    public static int llApresentacao = 2131296520;
    public static int llCorTitulo = 2131296521;
    public static int llEvangelho = 2131296522;
    public static int llLeitura = 2131296523;
    public static int llReflexao = 2131296524;
    public static int llSalmos = 2131296525;
    public static int logoimg = 2131296526;
    public static int privacy_settings = 2131296636;
    public static int privacyimg = 2131296637;
    public static int progress = 2131296638;
    public static int retry_button = 2131296645;
    public static int rlTudo = 2131296651;
    public static int scroll = 2131296659;
    public static int scrollView3 = 2131296663;
    public static int scrollView4 = 2131296664;
    public static int simpleProgressBar = 2131296683;
    public static int timer = 2131296743;
    public static int tvCorLiturgia = 2131296762;
    public static int tvData = 2131296763;
    public static int tvID = 2131296764;
    public static int tvSemanaLiturgia = 2131296765;
    public static int tvTexto1Leitura = 2131296766;
    public static int tvTexto2Leitura = 2131296767;
    public static int tvTextoApresentacao = 2131296768;
    public static int tvTextoEvangelho = 2131296769;
    public static int tvTextoSalmos = 2131296770;
    public static int tv_audio = 2131296771;
    public static int tv_data = 2131296772;
    public static int tv_subti1t = 2131296773;
    public static int tv_subtit2 = 2131296774;
    public static int tv_text = 2131296775;
    public static int tv_tit = 2131296776;
    public static int txtLetter = 2131296777;

    private id() {}
  }

  public static final class layout {
    public static int activity_my = 2131492892;
    public static int ad_unified = 2131492893;
    public static int banner_ad = 2131492895;
    public static int begin = 2131492896;
    public static int bottonletter = 2131492897;
    public static int dialog_ad = 2131492916;
    public static int exit = 2131492917;
    public static int homilia_content = 2131492918;
    public static int liturgia_content = 2131492921;
    public static int presentation = 2131492980;
    public static int presentationhomilia = 2131492981;
    public static int privacy = 2131492982;
    public static int splash = 2131492986;

    private layout() {}
  }

  public static final class menu {
    public static int action_menu = 2131623936;
    public static int array = 2131623937;
    public static int main_share = 2131623938;
    public static int popup_menu = 2131623939;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;
    public static int ic_launcher_foreground = 2131689473;
    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class plurals {
    public static int more_coins_text = 2131755008;

    private plurals() {}
  }

  public static final class raw {
    public static int mensege1 = 2131820545;
    public static int mensege10 = 2131820546;
    public static int mensege11 = 2131820547;
    public static int mensege12 = 2131820548;
    public static int mensege2 = 2131820549;
    public static int mensege3 = 2131820550;
    public static int mensege4 = 2131820551;
    public static int mensege5 = 2131820552;
    public static int mensege6 = 2131820553;
    public static int mensege7 = 2131820554;
    public static int mensege8 = 2131820555;
    public static int mensege9 = 2131820556;
    public static int privacy = 2131820557;

    private raw() {}
  }

  public static final class string {
    public static int aceitar = 2131886107;
    public static int action_share = 2131886108;
    public static int ad_attribution = 2131886109;
    public static int app_name = 2131886113;
    public static int atualizando_osdados = 2131886115;
    public static int banner_ad_unit_id = 2131886116;
    public static int close = 2131886134;
    public static int default_coin_text = 2131886154;
    public static int default_notification_channel_id = 2131886155;
    public static int default_web_client_id = 2131886156;
    public static int dialog_text = 2131886157;
    public static int dom = 2131886158;
    public static int failed = 2131886164;
    public static int fcm_message = 2131886169;
    public static int feed_date_format = 2131886170;
    public static int fetch = 2131886171;
    public static int firebase_database_url = 2131886172;
    public static int gcm_defaultSenderId = 2131886173;
    public static int google_api_key = 2131886174;
    public static int google_app_id = 2131886175;
    public static int google_crash_reporting_api_key = 2131886176;
    public static int google_storage_bucket = 2131886177;
    public static int homilia_diaria = 2131886179;
    public static int id_admob_unit = 2131886181;
    public static int impossible_game = 2131886182;
    public static int interstitial_ad_premio_id = 2131886183;
    public static int interstitial_ad_unit_id = 2131886184;
    public static int liturgia_diaria = 2131886186;
    public static int loading = 2131886187;
    public static int menu_shared = 2131886226;
    public static int more_menu = 2131886227;
    public static int native_ad_id = 2131886290;
    public static int negative_button_text = 2131886294;
    public static int new_message = 2131886295;
    public static int novenas = 2131886299;
    public static int oraoes_e_conforto = 2131886308;
    public static int politica = 2131886314;
    public static int price_prefix = 2131886315;
    public static int privacy = 2131886316;
    public static int privacy_settings = 2131886317;
    public static int project_id = 2131886318;
    public static int qua = 2131886319;
    public static int qui = 2131886320;
    public static int retry_button_text = 2131886321;
    public static int sab = 2131886329;
    public static int santo_do_dia = 2131886330;
    public static int seg = 2131886335;
    public static int sex = 2131886336;
    public static int shared = 2131886337;
    public static int succeeded = 2131886341;
    public static int ter = 2131886342;
    public static int textprivacy = 2131886343;
    public static int uninstall = 2131886344;
    public static int video_starting_in_text = 2131886345;
    public static int yes = 2131886347;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951627;
    public static int AppTheme_AdAttribution = 2131951628;
    public static int AppTheme_AppBarOverlay = 2131951629;
    public static int AppTheme_NoActionBar = 2131951630;
    public static int AppTheme_PopupOverlay = 2131951631;
    public static int CustomPopupStyler = 2131951911;
    public static int CustomToolbarStyle = 2131951912;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int network_security_config = 2132082693;

    private xml() {}
  }
}
