/*
 * Drives the home tab and the screens it opens under Robolectric. Each test starts as a guest or
 * as a logged-in member and then checks view text, server.requests and records in server.store().
 * The helpers differ from those in HealthMealJobsTest: tap idles the main looper after each click,
 * returnResult hands a finished screen's result to its caller, choose picks a row in a dialog
 * fragment found by tag, pickDay sets five picker wheels, page finds pager fragments by their
 * FragmentPagerAdapter tag, and loadedList reads a fragment's adapter field by reflection. Each
 * screen must be fetched with next() in the order the app starts them.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.handy.HandyDetailActivity;
import com.solsaza.pointhelp.home.ElectronActivity;
import com.solsaza.pointhelp.home.HomeMessageWebActivity;
import com.solsaza.pointhelp.home.SelectCommunityActivity;
import com.solsaza.pointhelp.home.SmartServiceStationActivity;
import com.solsaza.pointhelp.home.express.ExpressActivity;
import com.solsaza.pointhelp.home.fix.FixServiceActivity;
import com.solsaza.pointhelp.home.fix.FixServiceEvaluateActivity;
import com.solsaza.pointhelp.home.fix.FixServiceIssueActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionDetailActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionGoodDetailActivity;
import com.solsaza.pointhelp.home.handy.FacilityActivity;
import com.solsaza.pointhelp.home.health.HealthDocActivity;
import com.solsaza.pointhelp.home.meal.MealNutritionActivity;
import com.solsaza.pointhelp.home.police.PublicPoliceActivity;
import com.solsaza.pointhelp.home.print.PrintActivity;
import com.solsaza.pointhelp.home.print.PrintHistoryActivity;
import com.solsaza.pointhelp.home.print.PrintHistoryDetailActivity;
import com.solsaza.pointhelp.home.today.TodayActivity;
import com.solsaza.pointhelp.me.MeFixServiceActivity;
import com.solsaza.pointhelp.me.MeFixServiceAllotActivity;
import com.solsaza.pointhelp.model.HomePageMessageData;
import com.solsaza.pointhelp.model.MyFixData;
import com.solsaza.pointhelp.model.TodayVegetableData;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.bc.base.APP;
import cn.ml.base.MLAdapterBase;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs, from the app's start on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest extends AppTestSupport {

	/** Taps row (or cell) pos of the list, as a user would. */
	private static void tap(AdapterView<?> list, int pos) {
		// Building a fresh row view lets rows that are not laid out be tapped.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
		// Idling runs the work the click posted to the main thread, so its effects are visible
		// when tap returns.
		ShadowLooper.idleMainLooper();
	}

	/** Waits until the list shows at least n rows, and returns it. */
	private static <T extends AdapterView<?>> T rows(T list, int n) {
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
		return list;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * setText sends no key events, though TextWatchers attached to the field still run.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static void waitToast(String expected) {
		// Compares only with the latest toast, so an identical earlier toast satisfies it at once.
		waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The URL the WebView was last asked to load, once it has one. */
	private static String loaded(WebView web) {
		// getLastLoadedUrl stays null until the WebView has been asked to load something.
		waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		return shadowOf(web).getLastLoadedUrl();
	}

	/** Starts the home tab's tile pos (HomeTypeAdapter's order). */
	private static void tile(HomeMainActivity home, int pos) {
		// Positions 0 to 6 match the screens array in eachTileOpensItsScreenForAMember, and 7
		// opens the electron screen. Nothing is returned, so callers fetch the screen with next().
		tap(home.findViewById(R.id.home_gv_type), pos);
	}

	/** Gives the caller the result the finished screen set, as Android does. */
	private static void returnResult(Activity caller, Activity finished) {
		ShadowActivity s = shadowOf(finished);
		// The finished screen must have called finish(), so its result code and intent are final.
		assertTrue(finished.isFinishing());
		// The finished screen's own intent is passed as the request, which matches the intent the
		// caller started it with.
		shadowOf(caller).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Picks row pos of the CustomerSelectFragment shown under tag. */
	private static void choose(FragmentActivity a, String tag, int pos) {
		// Pending transactions are run so that the dialog fragment shown by the preceding click
		// can be found by its tag.
		a.getSupportFragmentManager().executePendingTransactions();
		DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
		// Waits for pos + 1 rows so row pos exists before it is tapped.
		tap(rows((ListView) f.getView().findViewById(R.id.fragment_dialog_list_view), pos + 1), pos);
	}

	/** Sets the time picker that is showing to the day days from now at 10:00 and confirms. */
	private static void pickDay(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		Dialog d = ShadowDialog.getLatestDialog();
		List<View> all = new ArrayList<>();
		collect(d.getWindow().getDecorView(), all);
		List<NumberPicker> wheels = new ArrayList<>();
		for (View v : all) {
			if (v instanceof NumberPicker) {
				wheels.add((NumberPicker) v);
			}
		}
		// The wheels are taken as year, month, day, hour, minute in layout order. Calendar months
		// start at 0 while the wheel shows 1 to 12, hence the + 1. With days = -1 this becomes
		// yesterday at 10:00, which the screens refuse.
		int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 10, 0};
		for (int i = 0; i < values.length; i++) {
			// Fewer than five pickers in the dialog would make get(i) throw.
			wheels.get(i).setValue(values[i]);
		}
		for (View v : all) {
			// contentEquals compares the CharSequence directly, whatever its type, without calling
			// toString.
			if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
				v.performClick();
			}
		}
		ShadowLooper.idleMainLooper();
	}

	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The pager page's fragment (FragmentPagerAdapter's tag). */
	private static Fragment page(FragmentActivity a, ViewPager pager, int pos) {
		// Running pending transactions makes sure the pager's fragments have been added before the
		// lookup.
		a.getSupportFragmentManager().executePendingTransactions();
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pos);
	}

	/** The list adapter of a tab's fragment, once it shows rows. */
	private static MLAdapterBase<?> loadedList(HomeMainActivity home, String tab, String field) {
		// The tab string is the fragment's tag and field is the name of its private adapter field.
		// The fragment must already exist, so its tab has to have been shown once.
		MLAdapterBase<?> a = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentByTag(tab), field);
		waitUntil(() -> a.getCount() > 0);
		return a;
	}

	private JsonObject member() {
		// Looks up the logged-in member's record by MEMBER, the mobile number it was started with.
		return server.store().find("members", "mobile", MEMBER);
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void homePageShowsTheCommunitysSectionsAndOpensThem() {
		HomeMainActivity home = startLoggedIn();
		MarqueeView marquee = home.findViewById(R.id.home_marquee);
		// One marquee child per notice of the current community.
		waitUntil(() -> marquee.getChildCount() == 3);
		assertEquals("本周六小区停水通知", ((TextView) marquee.getChildAt(0)).getText().toString());
		// rows() only waits for at least four cells, so getCount() then pins the exact number.
		assertEquals(4, rows((AdapterView<?>) home.findViewById(R.id.home_gv_today), 4).getCount());
		assertEquals(3, rows((AdapterView<?>) home.findViewById(R.id.home_gv_sales), 3).getCount());
		assertEquals(4, rows((AdapterView<?>) home.findViewById(R.id.home_gv_business), 4).getCount());
		ListView help = rows(home.findViewById(R.id.home_lv_messenger), 2);
		ListView facility = rows(home.findViewById(R.id.home_lv_facility), 2);
		assertEquals("寻找走失的小猫", ((HomePageMessageData) help.getAdapter().getItem(0)).title);
		waitUntil(() -> text(home, R.id.home_tv_show_name1).equals("站长 王建国"));
		assertEquals("电话 13900000001", text(home, R.id.home_tv_show_phone1));
		waitUntil(() -> text(home, R.id.home_tv_show_name2).equals("东明社区服务站"));

		marquee.getChildAt(0).performClick();
		HomeMessageWebActivity notice = next(home, HomeMessageWebActivity.class);
		// The notice page URL carries the kid of the first notice.
		assertTrue(loaded(notice.findViewById(R.id.home_message_wv_web)).endsWith("h5/consulationdetail?kid=kCon01"));
		tap(help, 0);
		// The Data extra is an object whose kid field is read by reflection.
		assertEquals("kCon04", ReflectionHelpers.getField(next(home, HandyDetailActivity.class).getIntent()
				.getSerializableExtra("Data"), "kid"));
		tap(facility, 1);
		next(home, HandyDetailActivity.class);
		tap(home.findViewById(R.id.home_gv_sales), 2);
		// For a sales cell, the Data extra is just the offer's kid string.
		assertEquals("kSport02", next(home, GroupPromotionDetailActivity.class).getIntent().getSerializableExtra("Data"));
		click(home.getWindow().getDecorView(), R.id.home_tv_today);
		next(home, TodayActivity.class);
		click(home.getWindow().getDecorView(), R.id.home_tv_sales);
		next(home, GroupPromotionActivity.class);
		click(home.getWindow().getDecorView(), R.id.home_tv_facility);
		// The facility link switches to tab 3 instead of starting a screen. The tab is set back to
		// 0 and the transactions are run so that home views can be found again.
		assertEquals(3, home.mTabHost.getCurrentTab());
		home.mTabHost.setCurrentTab(0);
		home.getSupportFragmentManager().executePendingTransactions();
		click(home.getWindow().getDecorView(), R.id.home_tv_business);
		assertEquals(2, home.mTabHost.getCurrentTab());
		home.mTabHost.setCurrentTab(0);
		home.getSupportFragmentManager().executePendingTransactions();

		// A business category opens the business tab on that category's shops.
		tap(home.findViewById(R.id.home_gv_business), 1);
		// A business cell also switches to tab 2, filtered to its category.
		assertEquals(2, home.mTabHost.getCurrentTab());
		home.getSupportFragmentManager().executePendingTransactions();
		ListView shops = home.findViewById(R.id.business_lv_list);
		// The header count is subtracted, and position 1 is read as the first shop after a single
		// header row.
		waitUntil(() -> shops.getAdapter() != null && shops.getCount() - shops.getHeaderViewsCount() == 1
				&& "kSeller03".equals(ReflectionHelpers.getField(shops.getItemAtPosition(1), "kid")));
	}

	@Test
	public void dailySignInIsRecordedForTheDay() {
		HomeMainActivity home = startLoggedIn();
		waitUntil(() -> server.requests.contains("member/todayissign"));
		// Letting the check's reply land first ensures the button text reflects the server's
		// answer before it is read.
		letRequestsFinish();
		assertEquals("签到", text(home, R.id.home_tv_sign));
		click(home.getWindow().getDecorView(), R.id.home_tv_sign);
		waitToast("签到成功，积分+5");
		assertEquals("已签到", text(home, R.id.home_tv_sign));
		// Signing in adds 5 points to the member's 50.
		assertEquals("55", Store.s(member(), "points"));
		assertEquals(Store.today(), Store.s(member(), "lastsign"));

		// Coming back the same day the server says it is done, and a tap only says so.
		HomeMainActivity again = startLoggedIn();
		waitUntil(() -> text(again, R.id.home_tv_sign).equals("已签到"));
		int sent = server.requests.size();
		click(again.getWindow().getDecorView(), R.id.home_tv_sign);
		assertEquals("今天已经签到啦~^_^", ShadowToast.getTextOfLatestToast());
		// An unchanged request count shows the repeated tap is answered by the app alone.
		assertEquals(sent, server.requests.size());
	}

	@Test
	public void choosingACommunityReloadsEverythingForIt() {
		HomeMainActivity home = startLoggedIn();
		MarqueeView marquee = home.findViewById(R.id.home_marquee);
		waitUntil(() -> marquee.getChildCount() == 3);
		// The government and handy tabs have been seen, so they listen for the change.
		home.mTabHost.setCurrentTab(1);
		home.mTabHost.setCurrentTab(3);
		home.mTabHost.setCurrentTab(0);
		home.getSupportFragmentManager().executePendingTransactions();
		MLAdapterBase<?> government = loadedList(home, "政务", "mAdapter");
		MLAdapterBase<?> handy = loadedList(home, "便民", "mHandyAdapter");
		// Emptying both adapters means their counts later turning positive can only come from a
		// reload.
		government.setData(new ArrayList<>());
		handy.setData(new ArrayList<>());

		click(home.getWindow().getDecorView(), R.id.home_tv_select);
		SelectCommunityActivity select = next(home, SelectCommunityActivity.class);
		ExpandableListView list = select.findViewById(R.id.select_community_el_community);
		rows(list, 2);
		// The search key narrows the communities to one group, as the next wait checks.
		type(select, R.id.select_community_et_key, "三林");
		click(select.getWindow().getDecorView(), R.id.select_community_btn_search);
		waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
		// The group must be expanded before its child has a flat position.
		list.expandGroup(0);
		ShadowLooper.idleMainLooper();
		assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
		// With group 0 expanded, its header sits at flat position 0 and its first child at 1.
		list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, true, null, list), 1, 0);
		returnResult(home, select);

		// The selection is stored in APP's static village and community kids.
		assertEquals("kVill0003", APP.getVillageKid());
		assertEquals("kComm0002", APP.getCommKid());
		assertEquals("三林苑", text(home, R.id.home_tv_select));
		waitUntil(() -> text(home, R.id.home_tv_show_name2).equals("三林社区服务站"));
		waitUntil(() -> text(home, R.id.home_tv_show_name1).equals("站长 赵红"));
		// The new community adds a fourth notice, asserted at index 3.
		waitUntil(() -> marquee.getChildCount() == 4);
		assertEquals("三林苑电梯检修通知", ((TextView) marquee.getChildAt(3)).getText().toString());
		// The "handy" event has the government and handy tabs load their lists again.
		waitUntil(() -> government.getCount() > 0 && handy.getCount() > 0);
	}

	@Test
	public void eachTileOpensItsScreenForAMember() {
		HomeMainActivity home = startLoggedIn();
		// The array order is the tile order 0 to 6.
		Class<?>[] screens = {HealthDocActivity.class, MealNutritionActivity.class, PrintActivity.class,
				PublicPoliceActivity.class, FacilityActivity.class, FixServiceActivity.class, ExpressActivity.class};
		for (int i = 0; i < screens.length; i++) {
			tile(home, i);
			// asSubclass satisfies next()'s Activity bound for a Class<?> element.
			next(home, screens[i].asSubclass(Activity.class));
		}
		tile(home, 7);
		ElectronActivity electron = next(home, ElectronActivity.class);
		// The electron page URL carries the current village kid.
		assertTrue(loaded(electron.findViewById(R.id.electron_wv_web)).endsWith("h5/servicedesc?kid=kVill0001"));
	}

	@Test
	public void serviceStationShowsItsStaffWhoCanBeLiked() {
		HomeMainActivity home = startLoggedIn();
		waitUntil(() -> text(home, R.id.home_tv_show_name2).equals("东明社区服务站"));
		click(home.getWindow().getDecorView(), R.id.home_service_station_ll_2);
		SmartServiceStationActivity station = next(home, SmartServiceStationActivity.class);
		assertEquals("东明社区服务站", text(station, R.id.smart_service_tv_title));
		assertEquals("东明路100号", text(station, R.id.smart_service_tv_address));
		assertEquals("021-58880001", text(station, R.id.smart_service_tv_phone));
		ListView staff = rows(station.findViewById(R.id.smart_service_lv_list), 2);

		// Row 1 is inflated fresh, so its texts come straight from the adapter's data.
		View row = staff.getAdapter().getView(1, null, staff);
		assertEquals("刘社工", ((TextView) row.findViewById(R.id.item_smart_service_station_tv_name)).getText().toString());
		assertEquals("0", ((TextView) row.findViewById(R.id.item_smart_service_station_tv_favor)).getText().toString());
		row.findViewById(R.id.item_smart_service_station_tv_favor).performClick();
		waitToast("赞~！");
		// Each poll builds the row again, because an earlier view is not updated after the adapter
		// changes.
		waitUntil(() -> {
			View r = staff.getAdapter().getView(1, null, staff);
			return r.findViewById(R.id.item_smart_service_station_tv_favor).isSelected();
		});
		assertEquals("1", ((TextView) staff.getAdapter().getView(1, null, staff)
				.findViewById(R.id.item_smart_service_station_tv_favor)).getText().toString());
		// Exactly one like record exists for kMan02.
		assertEquals(1, server.store().where("manoks", "mankid", "kMan02").size());
	}

	@Test
	public void todaysTabsListTheirDishesWithRefreshAndPaging() {
		// Twenty-two extra dishes in the third type push that tab past one page of 20. The first
		// page shows 20 and a bottom pull brings the rest, 23 or more.
		for (int i = 0; i < 22; i++) {
			server.store().add("vegetables", Store.obj("typekid", "kVegType3", "name", "鱼" + i, "price", "10.00",
					"unit", "斤", "picpath", "pic/veg6.png"));
		}
		// A guest may open the Today screen without logging in.
		HomeMainActivity home = startAsGuest();
		click(home.getWindow().getDecorView(), R.id.home_tv_today);
		TodayActivity today = next(home, TodayActivity.class);
		ViewPager pager = today.findViewById(R.id.today_view_pager);
		waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
		ListView greens = rows((ListView) page(today, pager, 0).getView().findViewById(R.id.today_lv_list), 3);
		assertEquals("青菜", ((TodayVegetableData) greens.getAdapter().getItem(0)).name);
		ListView meat = rows((ListView) page(today, pager, 1).getView().findViewById(R.id.today_lv_list), 2);
		assertEquals(2, meat.getCount());

		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		View fish = page(today, pager, 2).getView();
		ListView fishes = rows((ListView) fish.findViewById(R.id.today_lv_list), 20);
		SwipyRefreshLayout refresh = fish.findViewById(R.id.today_refresh);
		// BOTH allows paging down while more pages may exist.
		assertEquals(SwipyRefreshLayoutDirection.BOTH, refresh.getDirection());
		pull(refresh, SwipyRefreshLayoutDirection.BOTTOM);
		rows(fishes, 23);
		// Once the last page comes back short, only a top pull is offered.
		assertEquals(SwipyRefreshLayoutDirection.TOP, refresh.getDirection());
		pull(refresh, SwipyRefreshLayoutDirection.TOP);
		// A top pull reloads from page 1, leaving exactly 20 rows.
		waitUntil(() -> fishes.getAdapter().getCount() == 20);
	}

	@Test
	public void expressShowsParcelsToCollectAndSent() {
		HomeMainActivity home = startLoggedIn();
		tile(home, 6);
		ExpressActivity express = next(home, ExpressActivity.class);
		ViewPager pager = express.findViewById(R.id.express_view_pager);
		waitUntil(() -> pager.getAdapter() != null);
		View collect = page(express, pager, 0).getView();
		assertEquals(2, rows((ListView) collect.findViewById(R.id.express_lv_list), 2).getCount());
		// The hint embeds today's date from Store.today() and the two parcels not yet collected.
		assertEquals("截止到" + Store.today() + "，您有还有2个包裹未领取",
				((TextView) collect.findViewById(R.id.get_express_tv_hint)).getText().toString());
		pager.setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		View sent = page(express, pager, 1).getView();
		ListView sentList = rows((ListView) sent.findViewById(R.id.send_express_lv_list), 1);
		// The empty-list image is hidden once a sent parcel is listed.
		assertEquals(View.GONE, sent.findViewById(R.id.send_express_iv_hint).getVisibility());
		assertEquals("【顺丰速运】", ((TextView) sentList.getAdapter().getView(0, null, sentList)
				.findViewById(R.id.item_express_tv_tab)).getText().toString());
	}

	@Test
	public void printBookingShowsInHistoryAndCanBeCancelled() {
		HomeMainActivity home = startLoggedIn();
		tile(home, 2);
		PrintActivity print = next(home, PrintActivity.class);
		waitUntil(() -> text(print, R.id.scan_tv_print_integral).equals("50"));
		assertEquals("张三", text(print, R.id.scan_tv_print_name));
		// At 2 points per page, 50 points allow 25 pages.
		assertEquals("打印2积分/张（可打印25张）", text(print, R.id.scan_tv_print_deduct1));
		View root = print.getWindow().getDecorView();
		click(root, R.id.scan_rl_print_type);
		// The type dialog is shown under the tag "print". Row 0 is the type costing 2 points per
		// page.
		choose(print, "print", 0);
		assertEquals("打印", text(print, R.id.scan_tv_print_type));
		click(root, R.id.scan_rl_print_date);
		// Tomorrow at 10:00 passes the screen's future-date check.
		pickDay(1);
		type(print, R.id.scan_et_print_number, "3");
		click(root, R.id.scan_btn_reserve);
		waitToast("预约成功~^_^");
		// Three pages at 2 points each take 6, leaving 50 − 6 = 44.
		waitUntil(() -> text(print, R.id.scan_tv_print_integral).equals("44"));
		ListView recent = rows(print.findViewById(R.id.print_lv_history), 1);
		// A successful booking resets the type field to its prompt.
		assertEquals("请选择类型", text(print, R.id.scan_tv_print_type));

		click(root, R.id.scan_tv_print_history);
		PrintHistoryActivity history = next(print, PrintHistoryActivity.class);
		ListView all = rows(history.findViewById(R.id.print_lv_history), 2);
		tap(all, 0);
		PrintHistoryDetailActivity detail = next(history, PrintHistoryDetailActivity.class);
		waitUntil(() -> text(detail, R.id.print_history_tv_number).equals("3"));
		// The detail shows the 6 points charged, 3 × 2.
		assertEquals("6", text(detail, R.id.print_history_tv_point));
		assertEquals("预约中", text(detail, R.id.print_history_tv_state));
		assertEquals("打印", text(detail, R.id.print_history_tv_type));

		// A long press asks, then cancels the booking and gives the points back.
		recent.getOnItemLongClickListener().onItemLongClick(recent, recent.getAdapter().getView(0, null, recent), 0, 0);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitToast("取消成功");
		waitUntil(() -> recent.getAdapter().getCount() == 0);
		// Cancelling refunds the 6 points, so the member is back at 50.
		assertEquals("50", Store.s(member(), "points"));
	}

	@Test
	public void printHistoryPagesThroughOldOrdersAndStartsOverAfterACancel() {
		// The created times differ by a second each, so the order is fixed. Together with the
		// existing orders, page 1 fills with 20 and the last page holds the rest.
		for (int i = 0; i < 21; i++) {
			server.store().add("printorders", Store.obj("memberkid", "kMemb0001", "yuyuedate", "2016-07-01 10:00",
					"num", "1", "typekid", "k20160630151020RABlJfeS", "typename", "复印", "points", "1",
					"state", "预约中", "created", "2016-07-01 09:00:" + (10 + i)));
		}
		HomeMainActivity home = startLoggedIn();
		tile(home, 2);
		PrintActivity print = next(home, PrintActivity.class);
		click(print.getWindow().getDecorView(), R.id.scan_tv_print_history);
		PrintHistoryActivity history = next(print, PrintHistoryActivity.class);
		ListView all = rows(history.findViewById(R.id.print_lv_history), 20);
		SwipyRefreshLayout refresh = history.findViewById(R.id.print_history_refresh);
		pull(refresh, SwipyRefreshLayoutDirection.BOTTOM);
		rows(all, 22);
		// TOP means the last page has been reached and no further bottom pull is offered.
		assertEquals(SwipyRefreshLayoutDirection.TOP, refresh.getDirection());

		// A cancel after paging reloads from page 1 instead of appending the last page again.
		all.getOnItemLongClickListener().onItemLongClick(all, all.getAdapter().getView(21, null, all), 21, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitToast("取消成功");
		// The list drops to exactly 20, showing a reload from page 1 rather than an appended page.
		waitUntil(() -> all.getAdapter().getCount() == 20);
	}

	@Test
	public void repairOrderIsBookedAndShowsInMyRepairs() {
		HomeMainActivity home = startLoggedIn();
		tile(home, 5);
		FixServiceActivity fix = next(home, FixServiceActivity.class);
		// Four repair types. The first type's provider is shown by default.
		AdapterView<?> types = rows(fix.findViewById(R.id.fix_service_type), 4);
		waitUntil(() -> text(fix, R.id.fix_service_tv_name).equals("安心水管维修"));
		// Tapping type 1 switches the provider shown.
		tap(types, 1);
		waitUntil(() -> text(fix, R.id.fix_service_tv_name).equals("亮堂电工"));
		View root = fix.getWindow().getDecorView();
		click(root, R.id.fix_service_ll_issue);
		FixServiceIssueActivity issue = next(fix, FixServiceIssueActivity.class);
		type(issue, R.id.fix_service_issue_et_text, "卧室插座没电");
		click(issue.getWindow().getDecorView(), R.id.fix_service_issue_tv_save);
		// The issue screen's saved text comes back through the result and fills
		// fix_service_tv_issue.
		returnResult(fix, issue);
		assertEquals("卧室插座没电", text(fix, R.id.fix_service_tv_issue));
		type(fix, R.id.fix_service_et_name, "张三");
		type(fix, R.id.fix_service_et_phone, "13800000001");
		click(root, R.id.fix_service_ll_select);
		choose(fix, "select", 0);
		// The date row only becomes visible after a choice is made in the "select" dialog.
		assertEquals(View.VISIBLE, fix.findViewById(R.id.fix_service_rl_date).getVisibility());
		click(root, R.id.fix_service_rl_date);
		pickDay(2);
		click(root, R.id.fix_service_btn_reserve);
		waitToast("预约成功");
		// Sorting newest first by created picks the order just booked.
		JsonObject order = Store.newestFirst(server.store().where("repairorders", "memberkid", "kMemb0001"), "created").get(0);
		assertEquals("卧室插座没电", Store.s(order, "content"));
		assertEquals("kRs02", Store.s(order, "sellerkid"));
		assertEquals("1", Store.s(order, "gohome"));
		assertEquals("kStat0001", Store.s(order, "stationkid"));
		// The booked time ends at 10:00 because pickDay sets hour 10 and minute 0.
		assertTrue(Store.s(order, "yuyuedate").endsWith("10:00"));

		// Tab 4 holds the member's page with the link to my repairs.
		home.mTabHost.setCurrentTab(4);
		home.getSupportFragmentManager().executePendingTransactions();
		click(home.getWindow().getDecorView(), R.id.me_ll_fix);
		MeFixServiceActivity mine = next(home, MeFixServiceActivity.class);
		ListView list = rows(mine.findViewById(R.id.me_fix_lv_list), 3);
		// My repairs lists the newest order first.
		assertEquals(Store.s(order, "kid"), ((MyFixData) list.getAdapter().getItem(0)).kid);
	}

	@Test
	public void feedbackIsSentOnAPaidRepair() {
		// Setting state 4 before the app starts makes the order's detail button offer feedback.
		server.store().find("repairorders", "kid", "kRo01").addProperty("state", "4");
		HomeMainActivity home = startLoggedIn();
		home.mTabHost.setCurrentTab(4);
		home.getSupportFragmentManager().executePendingTransactions();
		click(home.getWindow().getDecorView(), R.id.me_ll_fix);
		MeFixServiceActivity mine = next(home, MeFixServiceActivity.class);
		ListView list = rows(mine.findViewById(R.id.me_fix_lv_list), 2);
		tap(list, 1);
		MeFixServiceAllotActivity order = next(mine, MeFixServiceAllotActivity.class);
		assertEquals("反馈信息", text(order, R.id.me_fix_detail_btn_pay));
		click(order.getWindow().getDecorView(), R.id.me_fix_detail_btn_pay);
		FixServiceEvaluateActivity feedback = next(order, FixServiceEvaluateActivity.class);
		type(feedback, R.id.fix_service_evaluate_et_text, "师傅很准时");
		click(feedback.getWindow().getDecorView(), R.id.fix_service_evaluate_tv_save);
		waitToast("反馈成功");
		// Sending feedback successfully closes the screen.
		assertTrue(feedback.isFinishing());
		assertEquals("师傅很准时", Store.s(server.store().find("repairorders", "kid", "kRo01"), "comment"));
	}

	@Test
	public void groupBuySignUpThenPayByWeChatAlipayAndBalance() {
		HomeMainActivity home = startLoggedIn();
		click(home.getWindow().getDecorView(), R.id.home_tv_sales);
		GroupPromotionActivity offers = next(home, GroupPromotionActivity.class);
		tap(rows((ListView) offers.findViewById(R.id.group_promotion_lv_list), 2), 1);
		GroupPromotionDetailActivity offer = next(offers, GroupPromotionDetailActivity.class);
		waitUntil(() -> text(offer, R.id.group_promotion_detail_tv_name).equals("羽毛球团购"));
		ViewPager pager = offer.findViewById(R.id.group_promotion_detail_pager);
		// The pager only creates page 1's fragment after layout, so the test waits for it to
		// exist.
		waitUntil(() -> page(offer, pager, 1) != null);
		assertTrue(loaded(page(offer, pager, 1).getView().findViewById(R.id.group_promotion_detail_wb_web))
				.endsWith("h5/servicedesc?kid=kSport01"));
		ListView products = rows((ListView) page(offer, pager, 0).getView().findViewById(R.id.group_promotion_detail_lv_list), 3);
		tap(products, 2);
		GroupPromotionGoodDetailActivity good = next(offer, GroupPromotionGoodDetailActivity.class);
		// The Data extra joins the product kid and the offer kid with a comma.
		assertEquals("kGp04,kSport01", good.getIntent().getSerializableExtra("Data"));
		Button join = good.findViewById(R.id.group_promotion_good_detail_btn_join);
		waitUntil(() -> join.getText().toString().equals("立即报名"));
		assertTrue(loaded(good.findViewById(R.id.group_promotion_good_detail_web_desc)).endsWith("h5/productdetail?kid=kGp04"));
		// Zero of ten places are taken before the sign-up.
		assertEquals("已参团0/10人", text(good, R.id.group_promotion_good_detail_tv_number));

		join.performClick();
		waitToast("报名成功");
		// After signing up, the same button turns into a pay button, and the taken count rises to
		// 1.
		waitUntil(() -> join.getText().toString().equals("立即付费"));
		assertEquals("已参团1/10人", text(good, R.id.group_promotion_good_detail_tv_number));

		// WeChat: the stand-in's answer is "cancelled"; the order stays unpaid.
		join.performClick();
		// The payment dialog is shown under the tag "pay". Row 1 is WeChat, row 0 Alipay and row 2
		// the balance.
		choose(good, "pay", 1);
		next(good, WXPayEntryActivity.class);
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		// Alipay: answered "cancelled" too.
		join.performClick();
		choose(good, "pay", 0);
		waitToast("支付失败!");
		// The sign-up created one bussorders record for kGp04. Both failed payments leave it at
		// orderstate 1.
		JsonObject order = server.store().find("bussorders", "groupproductkid", "kGp04");
		assertEquals("1", Store.s(order, "orderstate"));
		// Balance: taken from the member's balance, and the order is paid.
		join.performClick();
		choose(good, "pay", 2);
		waitToast("支付成功");
		// A paid order turns the button into a details button.
		waitUntil(() -> join.getText().toString().equals("查看详情"));
		assertEquals("2", Store.s(order, "orderstate"));
		assertEquals("51.00", Store.s(member(), "balance"));
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void aGuestIsSentToLogIn() {
		HomeMainActivity home = startAsGuest();
		// Every one of the eight tiles must send a guest to log in.
		for (int i = 0; i < 8; i++) {
			tile(home, i);
			// getNextStartedActivity consumes each start, so the next pass sees only its own
			// tile's start.
			assertEquals(LoginActivity.class.getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		click(home.getWindow().getDecorView(), R.id.home_tv_sign);
		next(home, LoginActivity.class);
		tap(rows((ListView) home.findViewById(R.id.home_lv_messenger), 1), 0);
		next(home, LoginActivity.class);
		// No sign-in request may reach the server for a guest.
		assertFalse(server.requests.contains("member/membersign"));

		// The station block still loads for a guest, so its name is awaited before the click.
		waitUntil(() -> text(home, R.id.home_tv_show_name2).length() > 0);
		click(home.getWindow().getDecorView(), R.id.home_service_station_ll_2);
		SmartServiceStationActivity station = next(home, SmartServiceStationActivity.class);
		ListView staff = rows(station.findViewById(R.id.smart_service_lv_list), 1);
		staff.getAdapter().getView(0, null, staff).findViewById(R.id.item_smart_service_station_tv_favor).performClick();
		next(station, LoginActivity.class);
		// A guest's like sends no request.
		assertFalse(server.requests.contains("village/saveManOk"));
	}

	@Test
	public void aBookingInThePastIsRefused() {
		HomeMainActivity home = startLoggedIn();
		tile(home, 2);
		PrintActivity print = next(home, PrintActivity.class);
		click(print.getWindow().getDecorView(), R.id.scan_rl_print_date);
		// Yesterday at 10:00 is refused, and the date field keeps its prompt.
		pickDay(-1);
		assertEquals("选择的日期不能小于当前日期( ╯□╰ )", ShadowToast.getTextOfLatestToast());
		assertEquals("请选择要预约的日期", text(print, R.id.scan_tv_print_date));
		click(print.getWindow().getDecorView(), R.id.scan_btn_reserve);
		// Booking without a date is refused by the app.
		waitToast("请先选择预约时间");

		tile(home, 5);
		FixServiceActivity fix = next(home, FixServiceActivity.class);
		click(fix.getWindow().getDecorView(), R.id.fix_service_ll_select);
		choose(fix, "select", 0);
		click(fix.getWindow().getDecorView(), R.id.fix_service_rl_date);
		pickDay(-1);
		assertEquals("选择的日期不能小于当前日期( ╯□╰ )", ShadowToast.getTextOfLatestToast());
		assertEquals("请选择要预约的日期", text(fix, R.id.fix_service_tv_date));
		// Neither refused booking may send a print order to the server.
		assertFalse(server.requests.contains("printorder/savePrintOrder"));
	}

	@Test
	public void printingMorePagesThanThePointsAllowIsRefused() {
		HomeMainActivity home = startLoggedIn();
		tile(home, 2);
		PrintActivity print = next(home, PrintActivity.class);
		// The second deduction line costs 1 point per page, so 50 points allow at most 50 pages.
		waitUntil(() -> text(print, R.id.scan_tv_print_deduct2).equals("复印1积分/张（可复印50张）"));
		View root = print.getWindow().getDecorView();
		click(root, R.id.scan_rl_print_type);
		// Row 1 of the type dialog is the 1-point type, so asking for 51 pages exceeds the limit
		// by one.
		choose(print, "print", 1);
		click(root, R.id.scan_rl_print_date);
		pickDay(1);
		type(print, R.id.scan_et_print_number, "51");
		click(root, R.id.scan_btn_reserve);
		assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests.contains("printorder/savePrintOrder"));
		// The refused request leaves the points untouched.
		assertEquals("50", Store.s(member(), "points"));
	}

	@Test
	public void aBalanceTooSmallToPayLeavesNoSignUp() {
		HomeMainActivity home = startLoggedIn();
		click(home.getWindow().getDecorView(), R.id.home_tv_sales);
		GroupPromotionActivity offers = next(home, GroupPromotionActivity.class);
		tap(rows((ListView) offers.findViewById(R.id.group_promotion_lv_list), 2), 1);
		GroupPromotionDetailActivity offer = next(offers, GroupPromotionDetailActivity.class);
		ViewPager pager = offer.findViewById(R.id.group_promotion_detail_pager);
		waitUntil(() -> page(offer, pager, 0) != null);
		tap(rows((ListView) page(offer, pager, 0).getView().findViewById(R.id.group_promotion_detail_lv_list), 2), 1);
		GroupPromotionGoodDetailActivity good = next(offer, GroupPromotionGoodDetailActivity.class);
		Button join = good.findViewById(R.id.group_promotion_good_detail_btn_join);
		// This product shows the paid sign-up text, so joining goes straight to payment.
		waitUntil(() -> join.getText().toString().equals("付费报名"));
		join.performClick();
		// The paid-join dialog uses the tag "pay_join", and row 2 pays from the balance.
		choose(good, "pay_join", 2);
		waitToast("余额不足");
		// After the balance refusal the app deletes the sign-up. letRequestsFinish lets that reply
		// land before the record is checked.
		waitUntil(() -> server.requests.contains("groupbuy/deleteGroupByKid"));
		letRequestsFinish();
		// The bussorders record for kGp02 must be gone, so no sign-up is left behind.
		waitUntil(() -> server.store().find("bussorders", "groupproductkid", "kGp02") == null);
		waitUntil(() -> join.getText().toString().equals("付费报名"));
		// The balance is unchanged at 100.00.
		assertEquals("100.00", Store.s(member(), "balance"));
	}
}
