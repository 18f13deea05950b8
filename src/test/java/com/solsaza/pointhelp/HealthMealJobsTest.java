/*
 * Drives the app under Robolectric from a started home screen into the health record,
 * facility-payment history and meal screens, and checks both what each screen shows and what
 * server.store() and server.requests hold afterwards. The helpers turn user gestures into view
 * calls. tile and mealTile open screens from the home and meal grids. dishes, tickDish and
 * cartOfTwo fill the cart on the online-ordering screen. payAll moves from the cart to payment,
 * and pickStation runs the station picker and hands its result back by hand. Every step returns
 * the activity that next() found started, so calls must follow the app's own navigation order.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.home.handy.FacilityActivity;
import com.solsaza.pointhelp.home.handy.FacilityHistoryActivity;
import com.solsaza.pointhelp.home.handy.FacilityHistoryDetailActivity;
import com.solsaza.pointhelp.home.health.HealthDocActivity;
import com.solsaza.pointhelp.home.health.HealthHistoryActivity;
import com.solsaza.pointhelp.home.health.HealthReportDetailActivity;
import com.solsaza.pointhelp.home.health.TrendChartActivity;
import com.solsaza.pointhelp.home.meal.MealBusinessActivity;
import com.solsaza.pointhelp.home.meal.MealBusinessIntroduceActivity;
import com.solsaza.pointhelp.home.meal.MealBusinessIntroduceMapActivity;
import com.solsaza.pointhelp.home.meal.MealIntroduceActivity;
import com.solsaza.pointhelp.home.meal.MealMenuActivity;
import com.solsaza.pointhelp.home.meal.MealNutritionActivity;
import com.solsaza.pointhelp.home.meal.MealOnlineActivity;
import com.solsaza.pointhelp.home.meal.MealOrderingActivity;
import com.solsaza.pointhelp.home.meal.MealOrderingPayActivity;
import com.solsaza.pointhelp.home.meal.MealOrderingPayResultActivity;
import com.solsaza.pointhelp.home.meal.MealOrderingPaySelectActivity;
import com.solsaza.pointhelp.home.meal.MealShowActivity;
import com.solsaza.pointhelp.me.MeOrderingActivity;
import com.solsaza.pointhelp.model.FacilityHistoryData;
import com.solsaza.pointhelp.model.MealMenuData;
import com.solsaza.pointhelp.model.MealMenuDetailCommentData;
import com.solsaza.pointhelp.model.MealShowData;
import com.solsaza.pointhelp.model.MeOrderingData;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health, facility-payment and meal jobs, from the app's start on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthMealJobsTest extends AppTestSupport {

	// ------------------------------------------------------------ helpers

	/** Taps row (or cell) pos of the list, as a user would. */
	private static void tap(AdapterView<?> list, int pos) {
		// Builds a fresh row view with getView(pos, null, list) instead of looking for an
		// on-screen child, so rows that were never laid out can still be tapped. getItemId gives
		// listeners the same id a real tap would. The main looper is not idled here, so callers
		// wait for the click's effects through next() or waitUntil.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
	}

	/** Waits until the list shows at least n rows, and returns it. */
	private static <T extends AdapterView<?>> T rows(T list, int n) {
		// The adapter stays null until the screen's first reply arrives, so the null check must
		// come first. The test uses >= n rather than == n so that lists which keep filling still
		// pass.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
		return list;
	}

	private static String text(Activity a, int id) {
		// The view under id must be a TextView or a subclass such as Button or EditText. A missing
		// id ends in a NullPointerException rather than a failed assertion.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitToast(String text) {
		// Only the latest toast is compared. If an earlier step already left the same text, the
		// wait ends at once, which is why paymentNeedsAStationAndEnoughBalance calls
		// ShadowToast.reset() before reusing a message.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Home tab, grid tile pos (0 health, 1 meals, 4 facility payments). */
	private static <T extends Activity> T tile(HomeMainActivity home, int pos, Class<T> cls) {
		// Grid position selects the screen. next() then returns the started activity, provided it
		// is of class cls.
		tap(home.findViewById(R.id.home_gv_type), pos);
		return next(home, cls);
	}

	private static <T extends Activity> T mealTile(HomeMainActivity home, int pos, Class<T> cls) {
		// Every call opens a fresh MealNutritionActivity through home tile 1. In the tests below,
		// pos on nutrition_gv_type is 0 for the weekly menu, 1 for the dish list, 2 for online
		// ordering and 3 for businesses.
		MealNutritionActivity meals = tile(home, 1, MealNutritionActivity.class);
		tap(meals.findViewById(R.id.nutrition_gv_type), pos);
		return next(meals, cls);
	}

	/** Picks a time on HealthDocActivity's date picker, yearsAhead years from now, and confirms. */
	private static void pickDate(HealthDocActivity doc, int yearsAhead) {
		// The date row must be clicked first, because getLatestDialog on the next line only finds
		// the picker once it has been shown.
		click(doc.getWindow().getDecorView(), R.id.health_rl_date);
		Dialog picker = ShadowDialog.getLatestDialog();
		List<View> views = new ArrayList<>();
		// Flattening the dialog's view tree lets the wheels and the confirm button be found
		// without knowing their ids.
		collect(picker.getWindow().getDecorView(), views);
		for (View v : views) {
			// Only the first NumberPicker in depth-first order is changed, and it is taken to be
			// the year wheel. A yearsAhead of -1 moves the year back by one, which
			// bookingTimeInThePastIsRefused uses to get a past time.
			if (v instanceof NumberPicker) {
				NumberPicker year = (NumberPicker) v;
				year.setValue(year.getValue() + yearsAhead);
				break;
			}
		}
		for (View v : views) {
			// There is no break, so every TextView whose text is exactly 确定 gets clicked.
			if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
				v.performClick();
			}
		}
	}

	/**
	 * Pre-order walk: each parent is added before its children, so the order of wheels in out
	 * follows the layout's nesting.
	 */
	private static void collect(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** MealOnlineActivity's dish list of the first level, once its tabs (from the server) and dishes have come. */
	private static ListView dishes(MealOnlineActivity online) {
		// The list view only exists once the tabs have arrived. Waiting for it before rows()
		// avoids a NullPointerException inside the rows() condition.
		waitUntil(() -> online.findViewById(R.id.meal_online_list) != null);
		// At least two rows are needed because cartOfTwo ticks rows 0 and 1.
		return rows(online.findViewById(R.id.meal_online_list), 2);
	}

	/** Ticks row pos of the dish list on MealOnlineActivity's current tab. */
	private static void tickDish(ListView list, int pos) {
		// Clicks the checkbox inside a freshly inflated row. The tick counts only through the
		// adapter's listener on that view, not through the row shown on screen.
		list.getAdapter().getView(pos, null, list).findViewById(R.id.item_meal_online_cb_check).performClick();
	}

	/** On MealOnlineActivity, puts the first two dishes of the first level in the cart and opens the cart. */
	private static MealOrderingActivity cartOfTwo(MealOnlineActivity online) {
		ListView dishes = dishes(online);
		tickDish(dishes, 0);
		tickDish(dishes, 1);
		// Waiting for the counter to read 2 confirms that both ticks registered. Submitting
		// earlier could carry fewer dishes into the cart.
		waitUntil(() -> "2".equals(text(online, R.id.meal_online_tv_number)));
		click(online.getWindow().getDecorView(), R.id.meal_online_btn_submit);
		MealOrderingActivity cart = next(online, MealOrderingActivity.class);
		// The cart's rows come from the server, so the returned screen is only usable after both
		// rows have arrived.
		rows((ListView) cart.findViewById(R.id.meal_ordering_lv_list), 2);
		return cart;
	}

	/** Ticks every row of the cart (unless all are) and goes on to the payment screen. */
	private static MealOrderingPayActivity payAll(MealOrderingActivity cart) {
		// The select-all box toggles, so clicking it while it is already checked would untick
		// every row. The check prevents that.
		if (!((CheckBox) cart.findViewById(R.id.meal_ordering_cb_all)).isChecked()) {
			click(cart.getWindow().getDecorView(), R.id.meal_ordering_cb_all);
		}
		click(cart.getWindow().getDecorView(), R.id.meal_ordering_btn_submit);
		return next(cart, MealOrderingPayActivity.class);
	}

	/** Picks pick-up station pos on MealOrderingPaySelectActivity and hands the result back. */
	private static void pickStation(MealOrderingPayActivity pay, int pos) {
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_tv_select);
		// The pay screen starts the picker for a result. Robolectric records that start in both
		// the for-result queue and the plain started queue, so the next line drains the plain
		// entry and later next(pay, …) calls do not find the picker.
		ShadowActivity.IntentForResult req = shadowOf(pay).getNextStartedActivityForResult();
		shadowOf(pay).getNextStartedActivity();
		// The picker is built with the very intent that was requested. Because it is not launched
		// by the framework, its result has to be delivered by hand at the end.
		MealOrderingPaySelectActivity select = Robolectric.buildActivity(MealOrderingPaySelectActivity.class, req.intent)
				.setup().get();
		// Waits for pos + 1 rows so that row pos exists; for example, pos 1 needs two stations
		// loaded.
		tap(rows((ListView) select.findViewById(R.id.meal_ordering_pay_select_lv_list), pos + 1), pos);
		// A tapped station must finish the picker. Only then are the result code and intent read
		// on the next line final.
		assertTrue(select.isFinishing());
		// Calls the pay screen's onActivityResult with the picker's code and data, as Android
		// would when the picker closes.
		shadowOf(pay).receiveResult(req.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	private List<JsonObject> myDishOrders(String memberkid) {
		// Returns every dishorders record of that member, paid or unpaid, in the store's own
		// order.
		return server.store().where("dishorders", "memberkid", memberkid);
	}

	// ------------------------------------------------------------ jobs

	@Test
	public void healthRecordShowsMemberTypesReportsAndBooksATest() {
		// Tile 0 of the home grid is the health record.
		HealthDocActivity doc = tile(startLoggedIn(), 0, HealthDocActivity.class);
		// Both lists are awaited before the header texts are read, so the screen's replies have
		// arrived.
		rows((AdapterView<?>) doc.findViewById(R.id.health_gv_type), 3);
		rows((AdapterView<?>) doc.findViewById(R.id.health_lv_history), 2);
		waitUntil(() -> "张三".equals(text(doc, R.id.health_tv_name)));
		assertEquals("50", text(doc, R.id.health_tv_integral));
		assertEquals("10分/次", text(doc, R.id.health_tv_deduct));

		// One year ahead keeps the chosen time in the future, which the screen requires before it
		// shows the date.
		pickDate(doc, 1);
		String date = text(doc, R.id.health_tv_date);
		// The shown date must be a four-digit year, two-digit month and day, then hour and minute.
		assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		click(doc.getWindow().getDecorView(), R.id.health_btn_reserve);
		waitToast("预约成功~^_^");
		// get(0) holds only because this booking is the first testbookings record. The stored
		// yuyuedate must equal the text shown.
		assertEquals(date, server.store().all("testbookings").get(0).get("yuyuedate").getAsString());
		// Points fall from 50 to 40, one deduction of the 10 per booking shown above.
		waitUntil(() -> "40".equals(text(doc, R.id.health_tv_integral)));
		// A successful booking resets the date field to its prompt.
		assertEquals("请选择要预约的日期", text(doc, R.id.health_tv_date));
	}

	@Test
	public void reportsAndTestTypesOpenTrendCharts() {
		HealthDocActivity doc = tile(startLoggedIn(), 0, HealthDocActivity.class);
		// Cell 1 of the test-type grid opens a trend chart.
		tap(rows((AdapterView<?>) doc.findViewById(R.id.health_gv_type), 3), 1);
		TrendChartActivity glucose = next(doc, TrendChartActivity.class);
		assertEquals("血糖走势图", text(glucose, R.id.trend_chart_tv_title));
		assertEquals("空腹血糖 : 5.4mmol/L", text(glucose, R.id.trend_chart_tv_value1));
		LineData one = ((LineChart) glucose.findViewById(R.id.trend_chart)).getData();
		assertEquals(1, one.getDataSetCount());
		// The first point of the single data set is compared with a tolerance of 0.001, since the
		// chart stores floats.
		assertEquals(5.6f, ((LineDataSet) one.getDataSetByIndex(0)).getYVals().get(0).getVal(), 0.001);

		// The history link on the health screen has the id health_tv_history.
		click(doc.getWindow().getDecorView(), R.id.health_tv_history);
		HealthHistoryActivity history = next(doc, HealthHistoryActivity.class);
		tap(rows((ListView) history.findViewById(R.id.health_lv_history), 2), 0);
		HealthReportDetailActivity report = next(history, HealthReportDetailActivity.class);
		waitUntil(() -> "2016-07-15".equals(text(report, R.id.health_detail_tv_date)));
		// The report's detail grid needs four rows before row 0 is tapped.
		tap(rows((AdapterView<?>) report.findViewById(R.id.health_lv_detail), 4), 0);
		TrendChartActivity pressure = next(report, TrendChartActivity.class);
		assertEquals("收缩压走势图", text(pressure, R.id.trend_chart_tv_title));
		LineData two = ((LineChart) pressure.findViewById(R.id.trend_chart)).getData();
		// Opened from a report, the chart has two data sets, and the x labels are the two report
		// dates in ascending order.
		assertEquals(2, two.getDataSetCount());
		assertEquals("[2016-06-15, 2016-07-15]", two.getXVals().toString());
	}

	@Test
	public void facilityPaymentsListPagesAndDetail() {
		FacilityActivity facility = tile(startLoggedIn(), 4, FacilityActivity.class);
		rows((ListView) facility.findViewById(R.id.facility_lv_list), 3);
		waitUntil(() -> "张三".equals(text(facility, R.id.facility_tv_name)));
		// The facility screen reuses R.id.health_tv_history for its history link.
		click(facility.getWindow().getDecorView(), R.id.health_tv_history);
		FacilityHistoryActivity history = next(facility, FacilityHistoryActivity.class);
		ListView list = rows((ListView) history.findViewById(R.id.facility_lv_history), 3);
		int row = 0;
		// The row is found by kid, so the test does not depend on list order. The loop has no
		// bound, so if kPay02 is not among the rows, getItem runs past the end and throws.
		while (!"kPay02".equals(((FacilityHistoryData) list.getAdapter().getItem(row)).kid)) {
			row++;
		}
		tap(list, row);
		FacilityHistoryDetailActivity detail = next(history, FacilityHistoryDetailActivity.class);
		// The price is shown with the currency sign and two decimals.
		waitUntil(() -> "￥120.50".equals(text(detail, R.id.facility_detail_tv_price)));
		assertEquals("电费", text(detail, R.id.facility_detail_tv_type));
		assertEquals("电力公司", text(detail, R.id.facility_detail_tv_people));
	}

	@Test
	public void weeklyMenuTabsOpenTheDish() {
		MealMenuActivity menu = mealTile(startLoggedIn(), 0, MealMenuActivity.class);
		ViewPager pager = menu.findViewById(R.id.meal_menu_pager);
		// The menu pager has five pages.
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>".
		// Selecting page 2 makes the pager create that fragment, so its view exists here.
		ListView wednesday = rows((ListView) menu.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.meal_menu_pager + ":2").getView()
				.findViewById(R.id.meal_menu_lv_list), 2);
		MealMenuData first = (MealMenuData) wednesday.getAdapter().getItem(0);
		assertEquals("星期三", first.weekname);
		tap(wednesday, 0);
		MealIntroduceActivity dish = next(menu, MealIntroduceActivity.class);
		// Waiting for the detail name to match the tapped item's name ties the list row to the
		// screen it opened.
		waitUntil(() -> first.name.equals(text(dish, R.id.meal_introduce_tv_name)));
		ListView comments = rows((ListView) dish.findViewById(R.id.meal_introduce_comment), 1);
		assertEquals("牛肉很嫩。", ((MealMenuDetailCommentData) comments.getAdapter().getItem(0)).content);
	}

	@Test
	public void dishListSortsByTheTabsChoice() {
		MealShowActivity show = mealTile(startLoggedIn(), 1, MealShowActivity.class);
		// All eight dishes must be present before sorting, so the new first row really comes from
		// a re-sort.
		ListView list = rows((ListView) show.findViewById(R.id.meal_show_list), 8);
		click(show.getWindow().getDecorView(), R.id.meal_show_ll_price);
		// The price tab shows a PopupWindow, which is reached through the application's shadow
		// rather than the activity.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Row 2 of the popup chooses the ascending-price order, after which the cheapest dish
		// (9.00) comes first.
		tap((ListView) pop.getContentView().findViewById(R.id.pop_city), 2);
		waitUntil(() -> "9.00".equals(((MealShowData) list.getAdapter().getItem(0)).price));
		assertEquals("由低到高", text(show, R.id.meal_show_rb_price));
		// Choosing an order must also dismiss the popup.
		assertFalse(pop.isShowing());
		tap(list, 0);
		MealIntroduceActivity dish = next(show, MealIntroduceActivity.class);
		waitUntil(() -> "青菜香菇饭".equals(text(dish, R.id.meal_introduce_tv_name)));
	}

	@Test
	public void orderMealsPayByBalanceAndSeeTheOrder() {
		MealOrderingActivity cart = cartOfTwo(mealTile(startLoggedIn(), 2, MealOnlineActivity.class));
		// Each ticked dish becomes a cartdishes record of the logged-in member, so two ticks make
		// two records.
		assertEquals(2, server.store().where("cartdishes", "memberkid", "kMemb0001").size());
		ListView rowsList = cart.findViewById(R.id.meal_ordering_lv_list);
		// delete the second dish, then take three of the first
		click(cart.getWindow().getDecorView(), R.id.meal_ordering_tv_edit);
		rowsList.getAdapter().getView(1, null, rowsList).findViewById(R.id.item_meal_ordering_cb_check).performClick();
		click(cart.getWindow().getDecorView(), R.id.meal_ordering_btn_submit);
		// The row disappears from the adapter at once. The server's record follows later, which is
		// why the next line waits.
		assertEquals(1, rowsList.getAdapter().getCount());
		waitUntil(() -> server.store().where("cartdishes", "memberkid", "kMemb0001").size() == 1);
		click(cart.getWindow().getDecorView(), R.id.meal_ordering_tv_edit);
		ViewGroup stepper = rowsList.getAdapter().getView(0, null, rowsList).findViewById(R.id.shopping_view);
		// Child 2 of shopping_view is taken as the increase button. Three presses give the
		// quantity 3 that the text check expects.
		for (int i = 0; i < 3; i++) {
			stepper.getChildAt(2).performClick();
		}
		// The expected total is computed from the dish's price string. For example, a price of
		// 12.50 gives 37.50, shown as ￥37.50(3份).
		double money = 3 * Double.parseDouble(((MealMenuData) rowsList.getAdapter().getItem(0)).price);
		assertEquals("￥" + String.format("%.2f", money) + "(3份)", text(cart, R.id.meal_ordering_tv_number));

		MealOrderingPayActivity pay = payAll(cart);
		// The pay screen's total must equal the cart total computed above.
		waitUntil(() -> text(pay, R.id.meal_ordering_pay_tv_price).equals("￥" + String.format("%.2f", money)));
		// requests run one at a time, so the balance has come before the station list
		pickStation(pay, 0);
		assertEquals("东明社区配餐点", text(pay, R.id.meal_ordering_pay_tv_address));
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_ll_balance);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		MealOrderingPayResultActivity result = next(pay, MealOrderingPayResultActivity.class);
		// The member's last dishorders record in store order is taken as the order just placed.
		JsonObject order = myDishOrders("kMemb0001").get(myDishOrders("kMemb0001").size() - 1);
		// orderstate 2 marks a paid order; the unpaid tries in the next test leave 1.
		assertEquals("2", order.get("orderstate").getAsString());
		// The member starts with a balance of 100, so a total of 37.50 would leave 62.50,
		// formatted to two decimals.
		assertEquals(String.format("%.2f", 100 - money),
				server.store().member("kMemb0001").get("balance").getAsString());
		// The result screen's number text must contain the saved order's batchno.
		assertTrue(text(result, R.id.meal_ordering_pay_result_tv_number).contains(order.get("batchno").getAsString()));

		click(result.getWindow().getDecorView(), R.id.meal_ordering_pay_result_btn_order);
		MeOrderingActivity mine = next(result, MeOrderingActivity.class);
		ListView orders = rows((ListView) mine.findViewById(R.id.me_ordering_lv_list), 3);
		// My orders lists the newest order first, so row 0 is the one just paid.
		assertEquals(order.get("kid").getAsString(), ((MeOrderingData) orders.getAdapter().getItem(0)).kid);
	}

	@Test
	public void weChatAndAlipayAnswerUnpaidAndLeaveTheOrderUnpaid() {
		MealOrderingPayActivity pay = payAll(cartOfTwo(mealTile(startLoggedIn(), 2, MealOnlineActivity.class)));
		// Station row 1 is the one whose stationkid is kPc02, as the query at the end relies on.
		pickStation(pay, 1);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_ll_wechat);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		// next() consumes the WXPayEntryActivity start. The toast it left is read immediately
		// afterwards.
		next(pay, WXPayEntryActivity.class);
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		// The pay screen stays open, so a second payment method can be tried on the same order.
		assertFalse(pay.isFinishing());

		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_ll_alpay);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		waitToast("支付失败!");
		assertFalse(pay.isFinishing());
		// one order of two dishes, saved on the first try, still unpaid
		assertEquals(1, server.requests.stream().filter("dishesorder/saveDishOrder"::equals).count());
		List<JsonObject> placed = server.store().where("dishorders", "stationkid", "kPc02");
		// Records are stored per dish and matched here by station, so the one order yields two
		// rows.
		assertEquals(2, placed.size());
		for (JsonObject o : placed) {
			assertEquals("1", o.get("orderstate").getAsString());
		}
	}

	@Test
	public void mealBusinessShowsItsPlaceOnTheMap() {
		MealBusinessActivity list = mealTile(startLoggedIn(), 3, MealBusinessActivity.class);
		tap(rows((ListView) list.findViewById(R.id.meal_business_lv_list), 1), 0);
		MealBusinessIntroduceActivity business = next(list, MealBusinessIntroduceActivity.class);
		waitUntil(() -> "营养配餐中心".equals(text(business, R.id.meal_business_introduce_tv_name)));
		click(business.getWindow().getDecorView(), R.id.meal_business_introduce_iv_address);
		MealBusinessIntroduceMapActivity map = next(business, MealBusinessIntroduceMapActivity.class);
		MarkerOptions marker = (MarkerOptions) ((MapView) map.findViewById(R.id.meal_business_introduce_map))
				.getMap().overlays.get(0);
		// Both coordinates are compared with a tolerance of 1e-9.
		assertEquals(31.2, marker.getPosition().latitude, 1e-9);
		assertEquals(121.5, marker.getPosition().longitude, 1e-9);
	}

	// ------------------------------------------------------------ rules

	@Test
	public void aFailedRefreshOfTheMealShopsStopsItsSpinner() {
		MealBusinessActivity list = mealTile(startLoggedIn(), 3, MealBusinessActivity.class);
		rows((ListView) list.findViewById(R.id.meal_business_lv_list), 1);
		SwipyRefreshLayout refresh = list.findViewById(R.id.meal_business_refresh);
		// While the block in the third argument runs, the handler for this endpoint throws
		// ApiError. The error's message is expected as the toast.
		withRoute("dishes/findBussiList", r -> {
			throw new ApiServer.ApiError("服务器繁忙");
		}, () -> {
			// Turning the spinner on first means the final isRefreshing() false can only come from
			// the failure path stopping it.
			refresh.setRefreshing(true);
			pull(refresh, SwipyRefreshLayoutDirection.TOP);
			waitToast("服务器繁忙");
			assertFalse(refresh.isRefreshing());
		});
	}

	@Test
	public void bookingTimeInThePastIsRefused() {
		HealthDocActivity doc = tile(startLoggedIn(), 0, HealthDocActivity.class);
		waitUntil(() -> "张三".equals(text(doc, R.id.health_tv_name)));
		// Moving the year back one picks a past time, which the screen refuses with a toast and
		// does not show.
		pickDate(doc, -1);
		assertEquals("选择的日期不能小于当前日期( ╯□╰ )", ShadowToast.getTextOfLatestToast());
		assertEquals("请选择要预约的日期", text(doc, R.id.health_tv_date));
		click(doc.getWindow().getDecorView(), R.id.health_btn_reserve);
		assertEquals("请先选择预约时间", ShadowToast.getTextOfLatestToast());
		// Neither refusal may reach the server's booking endpoint.
		assertFalse(server.requests.contains("testreport/savetestreport"));
	}

	@Test
	public void emptyCartAndNothingTickedAreRefused() {
		MealOnlineActivity online = mealTile(startLoggedIn(), 2, MealOnlineActivity.class);
		dishes(online);
		// The counter must read 0, so the submit below really has nothing ticked.
		waitUntil(() -> "0".equals(text(online, R.id.meal_online_tv_number)));
		click(online.getWindow().getDecorView(), R.id.meal_online_btn_submit);
		assertEquals("请先选择餐品", ShadowToast.getTextOfLatestToast());
		// A null peek means the refused submit started no screen.
		assertTrue(shadowOf(online).peekNextStartedActivity() == null);

		// The same online screen is reused, because the refused submit left it open.
		MealOrderingActivity cart = cartOfTwo(online);
		// A cart reached with no row ticked refuses to go on to payment.
		click(cart.getWindow().getDecorView(), R.id.meal_ordering_btn_submit);
		assertEquals("请先选择配餐", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(cart).peekNextStartedActivity() == null);

		// Dishes ticked and then deleted are not taken on to payment.
		for (int id : new int[]{R.id.meal_ordering_cb_all, R.id.meal_ordering_tv_edit, R.id.meal_ordering_btn_submit,
				R.id.meal_ordering_tv_edit, R.id.meal_ordering_btn_submit}) {
			click(cart.getWindow().getDecorView(), id);
		}
		assertEquals("请先选择配餐", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(cart).peekNextStartedActivity() == null);
	}

	@Test
	public void paymentNeedsAStationAndEnoughBalance() {
		// 李四 has no balance
		HomeMainActivity home = startLoggedIn("13800000002", "654321");
		// Logs in as the second test member (kMemb0002), who has no balance.
		MealOrderingPayActivity pay = payAll(cartOfTwo(mealTile(home, 2, MealOnlineActivity.class)));
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_ll_balance);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		// The missing station is reported before the balance is checked.
		assertEquals("请先选择取餐地址", ShadowToast.getTextOfLatestToast());

		pickStation(pay, 0);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		// The balance refusal happens in the app, so no order is saved.
		assertFalse(server.requests.contains("dishesorder/saveDishOrder"));

		// once the order is saved (here by an unpaid WeChat try) the stand-in itself refuses
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_ll_wechat);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		next(pay, WXPayEntryActivity.class);
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_ll_balance);
		// Clearing toasts lets waitToast wait for the server's refusal instead of matching the
		// identical toast left by the app's own check above.
		ShadowToast.reset();
		click(pay.getWindow().getDecorView(), R.id.meal_ordering_pay_btn_submit);
		waitToast("余额不足");
		// The WeChat try saved the order as two dish records, and both remain.
		assertEquals(2, myDishOrders("kMemb0002").size());
		assertEquals("1", myDishOrders("kMemb0002").get(0).get("orderstate").getAsString());
		// The balance is unchanged.
		assertEquals("0.00", server.store().member("kMemb0002").get("balance").getAsString());
	}
}
