/*
 * Drives the app's business screens end to end under Robolectric, on a fixed 360dp by 640dp xhdpi
 * screen, against the shared ApiServer that is reset before each test. Each test starts from
 * startAsGuest or startLoggedIn, moves from screen to screen with next, and checks both what the
 * screens show and what ends up in the server's Store or its request log. The helpers at the
 * bottom chain these steps: businessTab opens tab 2, product and cart go one screen further,
 * payForNoodles reaches the pay screen with one known line ticked, and tick, page, clickRow and
 * swipeDelete act on rows the way a user would.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.business.BusinessCommodityActivity;
import com.solsaza.pointhelp.business.BusinessDetailActivity;
import com.solsaza.pointhelp.business.ShoppingCarActivity;
import com.solsaza.pointhelp.business.ShoppingCarEditAddressActivity;
import com.solsaza.pointhelp.business.ShoppingCarPayActivity;
import com.solsaza.pointhelp.business.ShoppingCarSelectAddressActivity;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.me.MeOrderingActivity;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.MeOrderingData;
import com.solsaza.pointhelp.model.ShoppingCarAddressData;
import com.solsaza.pointhelp.model.ShoppingCarData;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.ml.base.widget.slider1.AbSlidingPlayView;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The business tab's jobs from the app's start against the stand-in server: shops,
 * a shop and its products, the cart, delivery addresses and paying an order; then the rules of
 * checkout and payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BusinessJobsTest extends AppTestSupport {

	// ---------------------------------------------------------------- jobs

	@Test
	public void shopsOfTheChosenCategoryPagedAndFromTheHomePage() {
		// 20 more supermarkets make a second page.
		for (int i = 0; i < 20; i++) {
			// Each added shop carries the supermarket category kid, so only that category's list
			// grows.
			server.store().add("sellers", Store.obj("typekid", "kBizMarket", "bussname", "超市" + i));
		}
		HomeMainActivity home = startAsGuest();
		ListView shops = businessTab(home);
		GridView types = home.findViewById(R.id.business_gv_type);
		// Three rows are the header at row 0 plus two shops of the first category.
		waitUntil(() -> shops.getCount() == 3);
		assertEquals(4, types.getCount());
		assertEquals("老街面馆", shopName(shops, 1));
		AbSlidingPlayView banner = home.findViewById(R.id.business_banner);
		// The banner is loaded once its pager adapter holds one page.
		waitUntil(() -> banner.getViewPager().getAdapter().getCount() == 1);

		clickRow(types, 2); // 超市: one full page, then the rest on pulling up
		// 21 rows are the header plus 20 shops, a full page, so the layout must allow pulling both
		// ways.
		waitUntil(() -> shops.getCount() == 21);
		SwipyRefreshLayout refresh = home.findViewById(R.id.business_refresh);
		assertEquals(SwipyRefreshLayoutDirection.BOTH, refresh.getDirection());
		pull(refresh, SwipyRefreshLayoutDirection.BOTTOM);
		// 22 rows mean the second page added one more shop, so the seed already held one
		// supermarket besides the 20 added.
		waitUntil(() -> shops.getCount() == 22);
		// A page of one shop is under 20, so only a pull from the top is left.
		assertEquals(SwipyRefreshLayoutDirection.TOP, refresh.getDirection());
		pull(refresh, SwipyRefreshLayoutDirection.TOP);
		// A pull from the top reloads page 1 and replaces the list, so the count drops back to 21
		// instead of growing.
		waitUntil(() -> shops.getCount() == 21);

		// A category picked on the home page opens the tab on it.
		home.mTabHost.setCurrentTab(0);
		// Running pending transactions makes the home fragment's views exist before findViewById.
		home.getSupportFragmentManager().executePendingTransactions();
		GridView homeTypes = home.findViewById(R.id.home_gv_business);
		clickRow(homeTypes, 1); // 水果
		home.getSupportFragmentManager().executePendingTransactions();
		// Tab index 2 is the business tab, the same index businessTab uses.
		assertEquals(2, home.mTabHost.getCurrentTab());
		// Two rows are the header plus one fruit shop.
		waitUntil(() -> shops.getCount() == 2 && "鲜果坊".equals(shopName(shops, 1)));
		// The tab's own category grid shows the category picked on the home page as selected.
		assertTrue(((ImageData) types.getAdapter().getItem(1)).isSelect);
		assertNull(home.getKid());
	}

	@Test
	public void aShopItsProductsAndAProductWithItsComments() {
		HomeMainActivity home = startAsGuest();
		ListView shops = businessTab(home);
		waitUntil(() -> shops.getCount() == 3);
		clickRow(shops, 0); // the banner and categories above the shops open nothing
		// No screen was started by the header row.
		assertNull(shadowOf(home).getNextStartedActivity());
		clickRow(shops, 1);
		BusinessDetailActivity shop = next(home, BusinessDetailActivity.class);
		TextView name = shop.findViewById(R.id.business_detail_tv_name);
		waitUntil(() -> name.length() > 0);
		assertEquals("老街面馆", name.getText().toString());
		assertEquals("021-58880102", text(shop, R.id.business_detail_tv_phone));
		// The call icon opens the dialer with the shown number, not a direct call.
		click(shop.getWindow().getDecorView(), R.id.business_detail_iv_call);
		Intent dial = shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-58880102", dial.getDataString());

		// Page 0 of the shop's pager holds its products and page 1 a web page about the shop.
		View products = page(shop, R.id.business_detail_pager, 0);
		ListView list = products.findViewById(R.id.business_detail_lv_list);
		// The first shop has two products: row 0 is 牛肉面 and row 1 is 葱油拌面.
		waitUntil(() -> list.getCount() == 2);
		WebView about = page(shop, R.id.business_detail_pager, 1).findViewById(R.id.business_detail_wb_web);
		assertTrue(shadowOf(about).getLastLoadedUrl().endsWith("h5/sellerdetail?kid=kSeller01"));

		clickRow(list, 0);
		BusinessCommodityActivity product = next(shop, BusinessCommodityActivity.class);
		TextView productName = product.findViewById(R.id.business_commodity_tv_name);
		waitUntil(() -> productName.length() > 0);
		assertEquals("牛肉面", productName.getText().toString());
		// The price is shown with the yuan sign and two decimals.
		assertEquals("￥18.00", text(product, R.id.business_commodity_tv_price));
		WebView intro = page(product, R.id.business_commodity_pager, 0).findViewById(R.id.business_detail_wb_web);
		assertTrue(shadowOf(intro).getLastLoadedUrl().endsWith("h5/productdetail?kid=kProd01"));
		ListView comments = page(product, R.id.business_commodity_pager, 1).findViewById(R.id.business_detail_lv_list);
		// The product has one seeded comment.
		waitUntil(() -> comments.getCount() == 1);
		assertEquals("面很筋道。", ((TextView) comments.getAdapter().getView(0, null, comments)
				.findViewById(R.id.item_business_commodity_tv_content)).getText().toString());
	}

	@Test
	public void addingAProductPutsItInTheMembersCart() {
		BusinessCommodityActivity product = product(startLoggedIn(), 1); // 葱油拌面
		waitUntil(() -> ((TextView) product.findViewById(R.id.business_commodity_tv_name)).length() > 0);
		click(product.getWindow().getDecorView(), R.id.business_commodity_btn_add);
		// Waits for the toast, because the add request answers in the background.
		waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server's new cart line for kProd02 carries the member's kid, the shop name and a
		// count of 1.
		JsonObject line = server.store().find("cartproducts", "productkid", "kProd02");
		assertEquals("kMemb0001", Store.s(line, "memberkid"));
		assertEquals("老街面馆", Store.s(line, "sellername"));
		assertEquals("1", Store.s(line, "num"));

		// The cart icon on the product screen opens the member's cart.
		click(product.getWindow().getDecorView(), R.id.business_commodity_iv_btn);
		ShoppingCarActivity cart = next(product, ShoppingCarActivity.class);
		ExpandableListView lv = cart.findViewById(R.id.shopping_car_lv_list);
		// Two groups mean two shops, each shown as one group of lines.
		waitUntil(() -> lv.getExpandableListAdapter().getGroupCount() == 2);
		assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(1)); // 牛肉面, 葱油拌面
	}

	@Test
	public void cartTicksTotalsDeletesAndChecksOutOneShop() {
		ShoppingCarActivity cart = cart(startLoggedIn());
		ExpandableListView lv = cart.findViewById(R.id.shopping_car_lv_list);
		// group 0 鲜果坊: 苹果 25.00 x1; group 1 老街面馆: 牛肉面 18.00 x2
		tick(lv, 1, 0);
		// Ticking the shop's only line gives 18.00 x 2 = 36.00 and ticks the shop itself.
		assertEquals("￥36.00", text(cart, R.id.shopping_car_tv_total));
		assertTrue(group(lv, 1).isChecked);
		tick(lv, 0, -1);
		// Ticking the whole fruit shop adds 25.00 x 1: 36.00 + 25.00 = 61.00.
		assertEquals("￥61.00", text(cart, R.id.shopping_car_tv_total));

		click(cart.getWindow().getDecorView(), R.id.shopping_car_tv_edit);
		// In edit mode the submit button deletes the ticked lines instead of checking out.
		assertEquals("删除", text(cart, R.id.shopping_car_btn_submit));
		CheckBox all = cart.findViewById(R.id.shopping_car_cb_all);
		all.performClick();
		tick(lv, 1, 0); // off again: only 苹果 goes
		// Unticking any one line clears the select-all box.
		assertFalse(all.isChecked());
		click(cart.getWindow().getDecorView(), R.id.shopping_car_btn_submit);
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, lv.getExpandableListAdapter().getGroupCount());
		// One cart line is left for the member, and kCart01, the apple line, is gone from the
		// server.
		assertEquals(1, server.store().where("cartproducts", "memberkid", "kMemb0001").size());
		assertTrue(server.store().where("cartproducts", "id", "kCart01").isEmpty());

		click(cart.getWindow().getDecorView(), R.id.shopping_car_tv_edit);
		// After the fruit shop's group is removed, group 0 is the noodle shop.
		tick(lv, 0, 0);
		click(cart.getWindow().getDecorView(), R.id.shopping_car_btn_submit);
		ShoppingCarPayActivity pay = next(cart, ShoppingCarPayActivity.class);
		ExpandableListView payList = pay.findViewById(R.id.shopping_car_pay_lv_list);
		assertEquals(1, payList.getExpandableListAdapter().getGroupCount());
		assertEquals(1, payList.getExpandableListAdapter().getChildrenCount(0));
		waitUntil(() -> ((TextView) pay.findViewById(R.id.shopping_car_pay_tv_price)).length() > 0);
		// The pay screen's total matches the single line checked out: 18.00 x 2.
		assertEquals("￥36.00", text(pay, R.id.shopping_car_pay_tv_price));
	}

	@Test
	public void deliveryAddressesAreListedDeletedAddedEditedAndChosen() {
		ShoppingCarPayActivity pay = payForNoodles(startLoggedIn());
		// Choosing delivery opens the address list.
		click(pay.getWindow().getDecorView(), R.id.shopping_car_pay_ll_visit);
		ShoppingCarSelectAddressActivity select = next(pay, ShoppingCarSelectAddressActivity.class);
		ListView list = select.findViewById(R.id.shopping_car_select_address_lv_list);
		// The member has one seeded address.
		waitUntil(() -> list.getCount() == 1);
		swipeDelete(list, 0);
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getCount());
		// The swipe deleted the address on the server too, not only on screen.
		assertTrue(server.store().where("addresses", "memberkid", "kMemb0001").isEmpty());

		click(select.getWindow().getDecorView(), R.id.shopping_car_select_address_lv_btn);
		ShoppingCarEditAddressActivity add = next(select, ShoppingCarEditAddressActivity.class);
		assertEquals("添加收货地址", text(add, R.id.shopping_car_address_tv_title));
		fillAddress(add, "李四", "13900000002", "东明小区2号楼202室");
		click(add.getWindow().getDecorView(), R.id.shopping_car_edit_address_btn);
		// The address is not saved while no sex is picked.
		assertEquals("请选择性别", ShadowToast.getTextOfLatestToast()); // no sex is ticked until one is picked
		click(add.getWindow().getDecorView(), R.id.shopping_car_edit_address_rb_lady);
		click(add.getWindow().getDecorView(), R.id.shopping_car_edit_address_btn);
		// The list is refreshed with the new address and the edit screen closes.
		waitUntil(() -> list.getCount() == 1);
		assertTrue(add.isFinishing());

		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		// The row's edit icon opens the same edit screen with the address filled in.
		row.findViewById(R.id.item_shopping_car_select_address_iv_edit).performClick();
		ShoppingCarEditAddressActivity edit = next(select, ShoppingCarEditAddressActivity.class);
		// The title tells adding from editing.
		assertEquals("修改收货地址", text(edit, R.id.shopping_car_address_tv_title));
		assertEquals("李四", text(edit, R.id.shopping_car_edit_address_et_name));
		((EditText) edit.findViewById(R.id.shopping_car_edit_address_et_address)).setText("东明小区2号楼203室");
		click(edit.getWindow().getDecorView(), R.id.shopping_car_edit_address_btn);
		// Waits until the list shows the changed address, since the save answers in the
		// background.
		waitUntil(() -> list.getCount() == 1 && "东明小区2号楼203室".equals(
				((ShoppingCarAddressData) list.getAdapter().getItem(0)).address));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		JsonObject saved = server.store().find("addresses", "memberkid", "kMemb0001");
		assertEquals("东明小区2号楼203室", Store.s(saved, "address"));
		// The lady button is saved as the text 女士.
		assertEquals("女士", Store.s(saved, "sex"));

		// Tapping a row chooses the address and finishes the list screen; returnResult then hands
		// the choice to the pay screen.
		clickRow(list, 0);
		returnResult(pay, select);
		assertEquals("东明小区2号楼203室", text(pay, R.id.shopping_car_pay_tv_address2));
		assertTrue(text(pay, R.id.shopping_car_pay_tv_address1).startsWith("李四"));
		assertTrue(((CheckBox) pay.findViewById(R.id.shopping_car_pay_cb_visit)).isChecked());

		// Delivered to that address.
		click(pay.getWindow().getDecorView(), R.id.shopping_car_pay_ll_balance);
		click(pay.getWindow().getDecorView(), R.id.shopping_car_pay_btn_submit);
		next(pay, MeOrderingActivity.class);
		// Provider "2" marks delivery; self pickup gives "1", as the next test checks.
		assertEquals("2", Store.s(newOrder(), "provider"));
		// The order's address joins name, sex and address with no separator.
		assertEquals("李四女士东明小区2号楼203室", Store.s(newOrder(), "address"));
	}

	@Test
	public void weChatAndAlipayLeaveTheOrderUnpaidThenBalancePaysIt() {
		ShoppingCarPayActivity pay = payForNoodles(startLoggedIn());
		View screen = pay.getWindow().getDecorView();
		// Self pickup needs no address, so submit goes straight to payment.
		click(screen, R.id.shopping_car_pay_ll_self);
		click(screen, R.id.shopping_car_pay_ll_wechat);
		click(screen, R.id.shopping_car_pay_btn_submit);
		next(pay, WXPayEntryActivity.class);
		JsonObject order = newOrder();
		assertEquals("1", Store.s(order, "provider"));
		// WeChat is pay method "2"; the order is created with the full 36.00 due.
		assertEquals("36.00", Store.s(order, "realmoney"));
		assertEquals("2", Store.s(order, "paymethod"));
		// The checked-out line left the cart as soon as the order was created, before any payment.
		assertTrue(server.store().where("cartproducts", "id", "kCart02").isEmpty());

		click(screen, R.id.shopping_car_pay_ll_alpay);
		click(screen, R.id.shopping_car_pay_btn_submit);
		waitUntil(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
		// The same order object now has pay method "3" for Alipay and is still unpaid, so the
		// server updated that order and made no new one.
		assertEquals("1", Store.s(order, "orderstate"));
		assertEquals("3", Store.s(order, "paymethod"));

		click(screen, R.id.shopping_car_pay_ll_balance);
		click(screen, R.id.shopping_car_pay_btn_submit);
		MeOrderingActivity orders = next(pay, MeOrderingActivity.class);
		assertTrue(pay.isFinishing());
		assertEquals("2", Store.s(order, "orderstate"));
		// Paying 36.00 from the balance leaves 64.00, so the member started with 100.00.
		assertEquals("64.00", Store.s(server.store().member("kMemb0001"), "balance"));
		// Page 1 of the order screen lists the member's orders, and its first row is the order
		// just paid, in state "2".
		ListView list = page(orders, R.id.me_ordering_pager, 1).findViewById(R.id.me_ordering_lv_list);
		waitUntil(() -> list.getCount() > 0);
		MeOrderingData first = (MeOrderingData) list.getAdapter().getItem(0);
		assertEquals(Store.s(order, "kid"), first.kid);
		assertEquals("2", first.orderstate);
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void aGuestIsSentToLogIn() {
		HomeMainActivity home = startAsGuest();
		BusinessCommodityActivity product = product(home, 0);
		click(product.getWindow().getDecorView(), R.id.business_commodity_btn_add);
		// Adding to the cart as a guest opens the login screen.
		next(product, LoginActivity.class);
		click(product.getWindow().getDecorView(), R.id.business_commodity_iv_btn);
		next(product, LoginActivity.class);
		click(home.getWindow().getDecorView(), R.id.business_iv_btn);
		next(home, LoginActivity.class);
		// The request log shows no add-to-cart request was sent.
		assertFalse(server.requests.contains("business/addBuyCar"));
	}

	@Test
	public void checkoutTakesTickedProductsOfOneShop() {
		ShoppingCarActivity cart = cart(startLoggedIn());
		ExpandableListView lv = cart.findViewById(R.id.shopping_car_lv_list);
		View screen = cart.getWindow().getDecorView();
		click(screen, R.id.shopping_car_btn_submit);
		// With nothing ticked the app asks the user to add products first.
		assertEquals("请先添加商品", ShadowToast.getTextOfLatestToast());
		tick(lv, 1, 0);
		// Ticking the same line twice turns it off again, so nothing is ticked.
		tick(lv, 1, 0);
		click(screen, R.id.shopping_car_btn_submit);
		assertEquals("请先勾选要结算的商家，并且只能结算一个商家", ShadowToast.getTextOfLatestToast());
		// Lines of both shops are now ticked.
		tick(lv, 0, 0);
		tick(lv, 1, 0);
		click(screen, R.id.shopping_car_btn_submit);
		assertEquals("一次只能结算一个商家的商品", ShadowToast.getTextOfLatestToast());
		// No rule was passed, so no pay screen was started.
		assertNull(shadowOf(cart).getNextStartedActivity());
	}

	@Test
	public void theCartKeepsUntickedProductsThroughCheckout() {
		addToCart("kProd02", "kSeller01", "老街面馆", 1); // 葱油拌面 beside 牛肉面
		ShoppingCarActivity cart = cart(startLoggedIn());
		ExpandableListView lv = cart.findViewById(R.id.shopping_car_lv_list);
		View screen = cart.getWindow().getDecorView();
		tick(lv, 0, 0);
		tick(lv, 1, 0);
		click(screen, R.id.shopping_car_btn_submit);
		assertEquals("一次只能结算一个商家的商品", ShadowToast.getTextOfLatestToast());
		// The refused checkout leaves both lines of the noodle shop in the cart.
		assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(1));

		// Unticking the fruit line leaves only 牛肉面 of the noodle shop ticked.
		tick(lv, 0, 0);
		click(screen, R.id.shopping_car_btn_submit);
		ShoppingCarPayActivity pay = next(cart, ShoppingCarPayActivity.class);
		assertEquals(1, ((ExpandableListView) pay.findViewById(R.id.shopping_car_pay_lv_list))
				.getExpandableListAdapter().getChildrenCount(0));
		// Only the ticked line goes to the pay screen; the unticked 葱油拌面 stays in the cart.
		assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(1));
	}

	@Test
	public void aDeletedShopIsNeitherTotalledNorCheckedOut() {
		ShoppingCarActivity cart = cart(startLoggedIn());
		ExpandableListView lv = cart.findViewById(R.id.shopping_car_lv_list);
		View screen = cart.getWindow().getDecorView();
		tick(lv, 0, -1); // 鲜果坊 as a whole
		// The fruit shop alone totals 25.00 x 1.
		assertEquals("￥25.00", text(cart, R.id.shopping_car_tv_total));
		click(screen, R.id.shopping_car_tv_edit);
		// In edit mode submit deletes the ticked shop.
		click(screen, R.id.shopping_car_btn_submit);
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		click(screen, R.id.shopping_car_tv_edit);
		// The deleted shop's tick does not linger in the total.
		assertEquals("￥0.00", text(cart, R.id.shopping_car_tv_total));
		click(screen, R.id.shopping_car_btn_submit);
		// Nothing is left ticked, so checkout is refused.
		assertEquals("请先勾选要结算的商家，并且只能结算一个商家", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(cart).getNextStartedActivity());
	}

	@Test
	public void theTotalIsShownAndSentWithTwoDecimals() {
		// Removing the apple line takes the fruit shop out of the cart, so 便民超市 becomes group 1.
		server.store().remove("cartproducts", o -> Store.s(o, "id").equals("kCart01"));
		addToCart("kProd06", "kSeller04", "便民超市", 3); // 抽纸 19.90 x3, after 老街面馆
		ShoppingCarActivity cart = cart(startLoggedIn());
		tick(cart.findViewById(R.id.shopping_car_lv_list), 1, 0);
		click(cart.getWindow().getDecorView(), R.id.shopping_car_btn_submit);
		ShoppingCarPayActivity pay = next(cart, ShoppingCarPayActivity.class);
		waitUntil(() -> ((TextView) pay.findViewById(R.id.shopping_car_pay_tv_price)).length() > 0);
		// 19.90 x 3 is not exactly 59.70 as a double, yet the screen shows 59.70.
		assertEquals("￥59.70", text(pay, R.id.shopping_car_pay_tv_price));
		View screen = pay.getWindow().getDecorView();
		click(screen, R.id.shopping_car_pay_ll_self);
		click(screen, R.id.shopping_car_pay_ll_balance);
		click(screen, R.id.shopping_car_pay_btn_submit);
		next(pay, MeOrderingActivity.class);
		// The same two-decimal figure is what reaches the server's order.
		assertEquals("59.70", Store.s(newOrder(), "totalprice"));
	}

	@Test
	public void payingNeedsADeliveryChoiceAnAddressAndAPayMethod() {
		ShoppingCarPayActivity pay = payForNoodles(startLoggedIn());
		View screen = pay.getWindow().getDecorView();
		click(screen, R.id.shopping_car_pay_btn_submit);
		// Submitting before any delivery choice is refused first.
		assertEquals("请先选择提货方式", ShadowToast.getTextOfLatestToast());
		// Ticking the pickup box directly also counts as a delivery choice.
		click(screen, R.id.shopping_car_pay_cb_self);
		click(screen, R.id.shopping_car_pay_btn_submit);
		// The pay method is checked after the delivery choice.
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		click(screen, R.id.shopping_car_pay_ll_balance);
		// Switching to delivery opens the address list, which is then left without a choice.
		click(screen, R.id.shopping_car_pay_cb_visit);
		next(pay, ShoppingCarSelectAddressActivity.class); // left without choosing
		click(screen, R.id.shopping_car_pay_btn_submit);
		assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
		// None of the refusals sent an order request.
		assertFalse(server.requests.contains("business/saveProductOrder"));
	}

	@Test
	public void aBalanceTooSmallIsRefusedByTheAppAndByTheServer() {
		// The balance is lowered in the server's member before login, so the app loads 10.00.
		server.store().member("kMemb0001").addProperty("balance", "10.00");
		ShoppingCarPayActivity pay = payForNoodles(startLoggedIn());
		// Reads the pay screen's private balance field and waits until the loaded 10.00 has
		// arrived.
		waitUntil(() -> (double) ReflectionHelpers.getField(pay, "balance") == 10.0);
		View screen = pay.getWindow().getDecorView();
		click(screen, R.id.shopping_car_pay_ll_self);
		click(screen, R.id.shopping_car_pay_ll_balance);
		click(screen, R.id.shopping_car_pay_btn_submit);
		// The app itself refuses 36.00 against 10.00 and sends no order.
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests.contains("business/saveProductOrder"));

		// Once the order exists (unpaid by WeChat) a change to balance is checked by the server.
		click(screen, R.id.shopping_car_pay_ll_wechat);
		click(screen, R.id.shopping_car_pay_btn_submit);
		next(pay, WXPayEntryActivity.class);
		click(screen, R.id.shopping_car_pay_ll_balance);
		click(screen, R.id.shopping_car_pay_btn_submit);
		// This time the refusal comes from the server's answer, so the test waits for the toast.
		waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject order = newOrder();
		assertEquals("36.00", Store.s(order, "realmoney"));
		assertEquals("10.00", Store.s(server.store().member("kMemb0001"), "balance"));
		// The order keeps its 36.00 due, the balance stays 10.00, and the pay screen stays open.
		assertFalse(pay.isFinishing());
	}

	// ---------------------------------------------------------------- helpers

	/** Opens the business tab; returns its shop list (the header is row 0). */
	private static ListView businessTab(HomeMainActivity home) {
		// Tab index 2 is the business tab; pending transactions run so its fragment's views can be
		// found.
		home.mTabHost.setCurrentTab(2);
		home.getSupportFragmentManager().executePendingTransactions();
		return home.findViewById(R.id.business_lv_list);
	}

	/** Business tab → first shop of the first category → its product at that row. */
	private static BusinessCommodityActivity product(HomeMainActivity home, int row) {
		ListView shops = businessTab(home);
		// Row 1 is the first shop, below the header row.
		waitUntil(() -> shops.getCount() == 3);
		clickRow(shops, 1);
		BusinessDetailActivity shop = next(home, BusinessDetailActivity.class);
		ListView list = page(shop, R.id.business_detail_pager, 0).findViewById(R.id.business_detail_lv_list);
		// Waits until the requested product row exists.
		waitUntil(() -> list.getCount() > row);
		clickRow(list, row);
		return next(shop, BusinessCommodityActivity.class);
	}

	/** The business tab's cart button; waits for the member's two shops. */
	private static ShoppingCarActivity cart(HomeMainActivity home) {
		// The business tab is shown first because the cart button is on its screen.
		businessTab(home);
		click(home.getWindow().getDecorView(), R.id.business_iv_btn);
		ShoppingCarActivity cart = next(home, ShoppingCarActivity.class);
		ExpandableListView lv = cart.findViewById(R.id.shopping_car_lv_list);
		// Waits for the member's two seeded shops in the cart.
		waitUntil(() -> lv.getExpandableListAdapter().getGroupCount() == 2);
		return cart;
	}

	/** The cart with 牛肉面 x2 ticked, checked out to the pay screen (total known). */
	private static ShoppingCarPayActivity payForNoodles(HomeMainActivity home) {
		ShoppingCarActivity cart = cart(home);
		// Group 1 row 0 is 牛肉面 x 2, so the pay screen's total is 36.00.
		tick(cart.findViewById(R.id.shopping_car_lv_list), 1, 0);
		click(cart.getWindow().getDecorView(), R.id.shopping_car_btn_submit);
		ShoppingCarPayActivity pay = next(cart, ShoppingCarPayActivity.class);
		// Waits until the pay screen has filled in its price.
		waitUntil(() -> ((TextView) pay.findViewById(R.id.shopping_car_pay_tv_price)).length() > 0);
		return pay;
	}

	private void addToCart(String productkid, String sellerkid, String sellername, int num) {
		// The line id is built from the product kid, e.g. kCartkProd02, so tests can tell added
		// lines apart from seeded ones.
		JsonObject line = Store.obj("id", "kCart" + productkid, "memberkid", "kMemb0001", "productkid", productkid,
				"sellerkid", sellerkid, "sellername", sellername);
		// The count goes in as a JSON number through addProperty.
		line.addProperty("num", num);
		server.store().add("cartproducts", line);
	}

	/** The order the app made last. */
	private JsonObject newOrder() {
		List<JsonObject> orders = server.store().all("bussorders");
		// Takes the last entry in the server's order list; an empty list throws
		// IndexOutOfBoundsException.
		return orders.get(orders.size() - 1);
	}

	private static ShoppingCarData group(ExpandableListView lv, int group) {
		return (ShoppingCarData) lv.getExpandableListAdapter().getGroup(group);
	}

	/** Clicks the check box of a cart row as shown (child -1 = the shop's own box). */
	private static void tick(ExpandableListView lv, int group, int child) {
		// Running the clock for 100 ms lets queued main-looper work finish before rows are read.
		passTime(100);
		long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
				: ExpandableListView.getPackedPositionForChild(group, child);
		// The flat position minus the first visible position gives the child index among laid-out
		// rows; e.g. with both groups expanded and one line in group 0, group 1 child 0 is flat
		// position 3.
		View row = lv.getChildAt(lv.getFlatListPosition(packed) - lv.getFirstVisiblePosition());
		row.findViewById(child < 0 ? R.id.item_shopping_car_ex_group_cb_check
				: R.id.item_shopping_car_ex_child_cb_check).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The view of a pager's page (FragmentPagerAdapter tags its fragments by pager id and position). */
	private static View page(FragmentActivity activity, int pagerId, int position) {
		String tag = "android:switcher:" + pagerId + ":" + position;
		// Polls, running the clock 100 ms each pass, until the page fragment exists and has a
		// view.
		waitUntil(() -> {
			passTime(100);
			Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
			return f != null && f.getView() != null;
		});
		return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	private static void clickRow(AdapterView<?> list, int position) {
		// A fresh row view from the adapter is passed with its id, the same arguments a tap would
		// send.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getItemIdAtPosition(position));
		// Runs the work the click posted to the main looper.
		ShadowLooper.idleMainLooper();
	}

	private static String shopName(ListView shops, int position) {
		// Builds a fresh row view to read the shop name shown there.
		return ((TextView) shops.getAdapter().getView(position, null, shops)
				.findViewById(R.id.item_business_tv_name)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Swipes the row to the left and taps the menu's 删除. */
	private static void swipeDelete(ListView list, int position) {
		passTime(100);
		// Turns the adapter position into the index among laid-out rows.
		ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		// The swipe starts 20 px inside the list's right edge, halfway down the row.
		float x = list.getWidth() - 20;
		long t = SystemClock.uptimeMillis();
		// Down, two moves of 100 and 300 px to the left, then up, all within 30 ms of one another.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x - 300, y, 0));
		// After the swipe the row's first child is its menu, which must now be visible.
		View menu = row.getChildAt(0);
		assertEquals(View.VISIBLE, menu.getVisibility());
		((ViewGroup) menu).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void fillAddress(Activity a, String name, String phone, String address) {
		((EditText) a.findViewById(R.id.shopping_car_edit_address_et_name)).setText(name);
		((EditText) a.findViewById(R.id.shopping_car_edit_address_et_phone)).setText(phone);
		((EditText) a.findViewById(R.id.shopping_car_edit_address_et_address)).setText(address);
	}

	/** Hands a finished screen's result back to the screen that started it for one. */
	private static void returnResult(Activity caller, Activity finished) {
		assertTrue(finished.isFinishing());
		// receiveResult finds the request code from the intent the caller started, then delivers
		// the finished screen's result code and data to the caller's onActivityResult.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		ShadowLooper.idleMainLooper();
	}
}
