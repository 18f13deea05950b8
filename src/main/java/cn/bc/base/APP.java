/*
 * Holds the process-wide application object and the static session state that request code reads.
 * onCreate records the instance, then starts push, crash handling, the map SDK, analytics scenario
 * and leak detection. Static getters and setters keep the token, mkid, pay type, party flag,
 * village and community values; BaseHttpService appends the token and mkid to every cached POST
 * URL. clean() resets the login-bound values to empty strings.
 */
package cn.bc.base;

import android.content.Context;

import cn.bc.utils.MLCrashHandler;
import cn.jpush.android.api.JPushInterface;
import cn.ml.base.MLApplication;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用级别的对象
 * 
 */
public class APP extends MLApplication {
	/**
	 * Stays null until onCreate runs, so getInstance() returns null before the application is
	 * created.
	 */
	private static APP instance = null;

	public static APP getInstance() {
		return instance;
	}

	public static String out_trade_no = "";// 生成的订单号
	public static String ORDER_NUMBER = "";
	public static String MONEY = "";

	/**
	 * Set to the same object as instance.
	 */
	public static Context applicationContext;

	/**
	 * 维修.团购.商家.饭票
	 */
	public static final String FIX_TYPE = "fix";
	public static final String GROOUP_TYPE = "group";
	public static final String BUSINESS_TYPE = "business";
	public static final String MEAL_TYPE = "meal";

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be assigned before SDKInitializer.initialize(instance) below, which receives this
		// field.
		instance = this;
		applicationContext = this;
		// 设置开启极光推送调试模式，即在LogCat窗口不过滤任何推送调试信息。该方法需要在JPushInterface.init
		// 之前调用只在程序第一次启动时有效。
		JPushInterface.setDebugMode(false);
		// 初始化 JPush
		JPushInterface.init(this);

		// 设置上下文
		MLCrashHandler crashHandler = MLCrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
		
		//百度地图
		SDKInitializer.initialize(instance);
		
		//友盟设置场景
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

		//leakCanary
		LeakCanary.install(this);
	}

	// 获取Token
	private static String TOKEN = "";

	public static String getToken() {
		return TOKEN;
	}

	public static void setToken(String Token) {
		TOKEN = Token;
	}

	/**
	 * When empty, BaseHttpService leaves the mkid query parameter off the request URL.
	 */
	private static String MKID = "";

	public static void setMkid(String mkid) {
		MKID = mkid;
	}

	public static String getMkid() {
		return MKID;
	}

	public static void cleanMkid() {
		MKID = "";
	}

	public static void cleanToken() {
		TOKEN = "";
	}

	private static String PAY_TYPE = "";

	public static void setPayType(String type) {
		PAY_TYPE = type;
	}
	
	public static String getPayType(){
		return PAY_TYPE;
	}
	
	private static boolean isParty = false;
	
	public static void setParty(boolean b){
		isParty = b;
	}
	
	public static boolean getParty(){
		return isParty;
	}

	private static String VillageKid = "";

	public static void setVillageKid(String kid) {
		VillageKid = kid;
	}

	public static String getVillageKid() {
		return VillageKid;
	}

	private static String commKid = "";

	public static void setCommKid(String kid) {
		commKid = kid;
	}

	public static String getCommKid() {
		return commKid;
	}

	private static String VillageName = "";

	public static void setVillageName(String name) {
		VillageName = name;

	}

	public static String getVillageName() {
		return VillageName;

	}

	public static void cleanVillageName() {
		VillageName = "";
	}

	public static void cleanCommKid() {
		commKid = "";
	}

	public static void cleanVillageKid() {
		VillageKid = "";
	}

	/**
	 * Clears only mkid, token, commKid, villageKid and villageName. Pay type, the party flag and
	 * the order fields keep their values. BaseHttpService calls this when the server answers code
	 * 30000.
	 */
	public static void clean() {
		cleanMkid();
		cleanToken();
		cleanCommKid();
		cleanVillageKid();
		cleanVillageName();

	}
}
