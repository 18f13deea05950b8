/*
 * Drives the app's member area under Robolectric the way a user would: each test logs in, opens
 * the Me tab, clicks through screens, and checks both what the screens show and what the server's
 * store holds afterwards. Private helpers find views by id, text or class, and wait for lists to
 * reach an exact row count. They lay those lists out at the configured screen size so their rows
 * exist, replay swipe gestures, and answer dialog fragments, pickers and the album and crop
 * activities. The fields home and marks carry state between steps: meTab sets home and
 * addFamilyDay sets marks, so anything that starts from either must run after those calls. The
 * tests after the rules marker check refusals and limits of the same flows.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.handy.HandyDetailActivity;
import com.solsaza.pointhelp.home.fix.FixServiceEvaluateActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionDetailActivity;
import com.solsaza.pointhelp.me.MeBalanceActivity;
import com.solsaza.pointhelp.me.MeBalanceChangeActivity;
import com.solsaza.pointhelp.me.MeBalanceDetailActivity;
import com.solsaza.pointhelp.me.MeBalanceGetMoneyActivity;
import com.solsaza.pointhelp.me.MeCollectActivity;
import com.solsaza.pointhelp.me.MeFixServiceActivity;
import com.solsaza.pointhelp.me.MeFixServiceAllotActivity;
import com.solsaza.pointhelp.me.MeFixServiceNoAllotActivity;
import com.solsaza.pointhelp.me.MeFixServicePayActivity;
import com.solsaza.pointhelp.me.MeGroupActivity;
import com.solsaza.pointhelp.me.MeHowToGetIntegralActivity;
import com.solsaza.pointhelp.me.MeIntegralActivity;
import com.solsaza.pointhelp.me.MeIntegralRuleActivity;
import com.solsaza.pointhelp.me.MeMemberActivity;
import com.solsaza.pointhelp.me.MeMessageActivity;
import com.solsaza.pointhelp.me.MeMessageDetailActivity;
import com.solsaza.pointhelp.me.MeOrderingActivity;
import com.solsaza.pointhelp.me.MeOrderingBusinessFragment;
import com.solsaza.pointhelp.me.MeOrderingDetailActivity;
import com.solsaza.pointhelp.me.MeOrderingMealFragment;
import com.solsaza.pointhelp.me.MeOurBillActivity;
import com.solsaza.pointhelp.me.MeOurMarkActivity;
import com.solsaza.pointhelp.me.MeOurMarkAddActivity;
import com.solsaza.pointhelp.me.MeOurMarkDetailActivity;
import com.solsaza.pointhelp.me.MeSettingAboutActivity;
import com.solsaza.pointhelp.me.MeSettingActivity;
import com.solsaza.pointhelp.me.MeSettingIssueActivity;
import com.solsaza.pointhelp.me.MeSettingIssueFragment;
import com.solsaza.pointhelp.me.MeSettingModifyPhoneActivity;
import com.solsaza.pointhelp.me.MeSettingModifyPswActivity;
import com.solsaza.pointhelp.me.MeSettingModifyPswNextActivity;
import com.solsaza.pointhelp.me.MeSettingSuggestActivity;
import com.solsaza.pointhelp.me.MeSettingSuggestEditActivity;
import com.solsaza.pointhelp.me.PublishEvaluateActivity;
import com.solsaza.pointhelp.model.MeCollectData;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPageActivity;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;

import cn.bc.base.APP;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.photo.MLPhotoUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the Me tab, each from the app's start for the seeded member, against the stand-in
 * server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeJobsTest extends AppTestSupport {

	/**
	 * Set by meTab; later steps open screens from it with next(home, ...), and the logout and
	 * password tests check that it is finishing.
	 */
	private HomeMainActivity home;
	/**
	 * Set only by addFamilyDay; the family-day tests come back to this list after the add screen
	 * closes, and also open the add screen again from it.
	 */
	private MeOurMarkActivity marks;

	/**
	 * A picture picked in an earlier test stays in MLPhotoUtil (static, as in the app's process);
	 * each test starts as a freshly installed app, with none in its cache.
	 */
	@Before
	public void noPictureLeftInTheCache() {
		// File.delete just returns false when no picture is there, so a test that never picked one
		// starts the same way.
		new File(MLPhotoUtil.getPhotoPath()).delete();
	}
	/** Logs in and opens the Me tab; waits until the member's details are shown. */
	private View meTab() {
		// Assigning home here is what lets the other helpers and tests call next(home, ...) after
		// meTab.
		home = startLoggedIn();
		// Index 4 is the fifth tab of the host; the back-key test checks the app returns to this
		// same index.
		home.mTabHost.setCurrentTab(4);
		View root = home.getWindow().getDecorView();
		// The wait needs all three parts: the view exists, its text has the points prefix, and the
		// sign-in status request has gone out. Without the last part, a click on the sign button
		// could race the status load.
		waitUntil(() -> root.findViewById(R.id.me_tv_integral) != null
				&& text(root, R.id.me_tv_integral).startsWith("当前积分") && server.requests.contains("member/todayissign"));
		return root;
	}

	/**
	 * Casts to TextView, so it throws if the id is absent from root or names a view of another
	 * kind.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** The list once the server's rows are in it. */
	private static ListView list(View root, int id, int rows) {
		// The count must match exactly, not merely reach at least rows. That lets a test wait for
		// a list to shrink, as after a delete (21 rows down to 20), or to empty out (the rows
		// argument 0).
		waitUntil(() -> {
			ListView lv = root.findViewById(id);
			return lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() == rows;
		});
		ListView lv = root.findViewById(id);
		// 720 by 1280 px is the configured 360 by 640 dp at xhdpi's 2x density; without measure
		// and layout the ListView has no child views, so row would return null.
		lv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 720, 1280);
		return lv;
	}

	/** The row's view as the list shows it. */
	private static View row(ListView lv, int position) {
		// Child indexes count only the views on screen: with position 20 and first visible
		// position 15, this returns child 5. A row scrolled off screen gives null.
		return lv.getChildAt(position - lv.getFirstVisiblePosition());
	}

	private static void clickRow(ListView lv, int position) {
		// Goes through the list's item-click listener with the row's real view, position and id,
		// as a tap on the row would.
		lv.performItemClick(row(lv, position), position, lv.getItemIdAtPosition(position));
	}

	/** Swipes the row to the left and taps the menu button it shows ("删除"). */
	private static void swipeDelete(ListView lv, int position) {
		View r = row(lv, position);
		// All touch points use the row's vertical middle, so the gesture stays inside this row and
		// does not reach its neighbours.
		float y = r.getTop() + r.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// One finger drags from x 600 to x 200 in steps of 200 px, 50 ms apart; the two MOVE
		// events make it a horizontal swipe rather than a tap.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, y, 0));
		// The button is searched only within the swiped row, so a menu opened on another row is
		// not found.
		View button = withText(r, "删除");
		assertTrue(button.isShown());
		button.performClick();
	}

	/** The view under root showing exactly that text, or null. */
	private static View withText(View root, String text) {
		// Depth-first in child order, root first; the first exact match wins, so a longer text
		// that merely contains the wanted one does not count.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = withText(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The first view of that class under root, or null. */
	private static <T extends View> T find(View root, Class<T> cls) {
		// Same depth-first order as withText; root itself is returned when it already is of that
		// class.
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T v = find(((ViewGroup) root).getChildAt(i), cls);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The page of that class in the screen's pager, once its view is made. */
	private static View page(FragmentActivity a, Class<? extends Fragment> cls) {
		// Only the fragment manager's current fragments are looked at, and the wait goes on until
		// one of the class has built its view.
		waitUntil(() -> {
			for (Fragment f : a.getSupportFragmentManager().getFragments()) {
				if (cls.isInstance(f) && f.getView() != null) {
					return true;
				}
			}
			return false;
		});
		// Returns the first fragment of the class in the manager's list.
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return f.getView();
			}
		}
		return null;
	}

	/** Taps a button of the dialog fragment the screen shows under that tag. */
	private static void dialogClick(FragmentActivity a, String tag, int id) {
		// The fragment appears under its tag only after the screen shows it, so the button is
		// looked up in its dialog's window after this wait.
		waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
		DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
		click(d.getDialog().getWindow().getDecorView(), id);
	}

	private static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	/** Asks for an SMS code on the screen (its button counts down then); returns the server's code. */
	private String smsCode(View root, int id, String mobile) {
		// The code is read from the server only after the button shows the countdown, which proves
		// the request for the code was made.
		click(root, id);
		waitUntil(() -> text(root, id).endsWith("S"));
		// The code is fetched for the given mobile, so the phone-change test passes the new number
		// here rather than the member's.
		return server.smsCode(mobile);
	}

	/** Picks a picture in the album through the screen's photo dialog, as the album and crop apps answer. */
	private static void pickPhoto(FragmentActivity a) throws IOException {
		// The album button leads to two activities in turn, a pick and a crop, and each must be
		// answered in that order.
		dialogClick(a, "photo", R.id.photo_select_btn_album);
		Intent pick = shadowOf(a).getNextStartedActivity();
		// The pick is answered with a media content Uri; the app's reply to it is the crop intent
		// read next.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = shadowOf(a).getNextStartedActivity();
		// The crop intent names its output file in EXTRA_OUTPUT, and the test itself writes a
		// small 8 by 8 JPEG (quality 90) there, so a real, non-empty picture exists.
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream f = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 90, f);
		}
		// Sent only after the file is written, so when the screen handles the crop result the
		// picture is already there; RESULT_OK with no data is the whole answer.
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
	}

	/** Confirms the date picker the screen shows (it starts at now). */
	private static void pickDate() {
		// Takes the most recently shown dialog, which must be the date picker opened by the click
		// just before.
		Dialog picker = ShadowDialog.getLatestDialog();
		withText(picker.getWindow().getDecorView(), "确定").performClick();
	}

	private MeOurMarkAddActivity addFamilyDay() {
		// Goes through meTab, so home is set before it is used below.
		click(meTab(), R.id.me_ll_mark);
		marks = next(home, MeOurMarkActivity.class);
		// The empty placeholder must show before adding; this means the seeded member starts with
		// no family days in the current month.
		waitUntil(() -> root(marks).findViewById(R.id.me_our_mark_ll_null).getVisibility() == View.VISIBLE);
		click(root(marks), R.id.me_our_mark_btn_add);
		return next(marks, MeOurMarkAddActivity.class);
	}

	/** The Me tab's settings screen. */
	private MeSettingActivity settings() {
		click(meTab(), R.id.me_ll_setting);
		return next(home, MeSettingActivity.class);
	}

	/** The first step of changing the password, filled in with the code the server sent. */
	private MeSettingModifyPswActivity passwordStep(String code, String old) {
		// Goes through settings and thus meTab, so home is set for the password tests that check
		// it later.
		MeSettingActivity settings = settings();
		click(root(settings), R.id.me_setting_tv_password);
		MeSettingModifyPswActivity step = next(settings, MeSettingModifyPswActivity.class);
		View v = root(step);
		// The phone field is filled before the code is asked for, and the code is typed only after
		// smsCode returns.
		type(v, R.id.me_setting_modify_et_phone, MEMBER);
		String sent = smsCode(v, R.id.me_setting_modify_tv_code, MEMBER);
		// A null code stands for the one the server really sent; any other value is typed as
		// given, which is how the wrong-code test feeds in 000000.
		type(v, R.id.me_setting_modify_et_code, code == null ? sent : code);
		type(v, R.id.me_setting_modify_et_old, old);
		click(v, R.id.me_setting_modify_btn_next);
		return step;
	}

	/** A field of the server's item. */
	private String state(String coll, String kid, String field) {
		// Looks the item up by its kid field and returns the field as a string, so money and state
		// values compare as text such as 80.00 or 2.
		return Store.s(server.store().find(coll, "kid", kid), field);
	}

	/** The Me tab's orders screen. */
	private MeOrderingActivity orders() {
		click(meTab(), R.id.me_ll_ordering);
		return next(home, MeOrderingActivity.class);
	}

	/** The share menu the app opened: taps the platform's cell; returns what the platform kept. */
	private static Platform.ShareParams shareTo(Activity from, String platform, int columns) {
		// Every share flow in these tests opens this menu activity from the screen it starts on.
		PlatformPageActivity page = next(from, PlatformPageActivity.class);
		GridView grid = find(root(page), GridView.class);
		// Four columns in portrait; the landscape test expects six.
		assertEquals(columns, grid.getNumColumns());
		Platform target = ShareSDK.getPlatform(platform);
		// Counting the platform's shares before the tap lets the checks below prove that exactly
		// one new share came from this tap.
		int before = target.getShared().size();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Cells are matched by identity against the platform instance ShareSDK returned, and a
			// fresh cell view is built with getView and clicked.
			if (grid.getAdapter().getItem(i) == target) {
				grid.getAdapter().getView(i, null, grid).performClick();
			}
		}
		assertTrue(page.isFinishing());
		// If no cell matched the platform, the count stays the same and this check fails; on
		// success the new entry sits at index before.
		assertEquals(before + 1, target.getShared().size());
		return target.getShared().get(before);
	}

	@Test
	public void meTabShowsTheMemberSignsInAndTellsHowToEarnPoints() {
		// Set before the tab opens, so the ID badge shows as unverified while the address badge
		// shows as verified.
		server.store().member("kMemb0001").addProperty("auditIdcard", "0");
		View me = meTab();
		assertEquals("zhangsan", text(me, R.id.me_tv_name));
		assertEquals("当前积分   50", text(me, R.id.me_tv_integral));
		TextView verified = me.findViewById(R.id.me_tv_address_activate);
		TextView unverified = me.findViewById(R.id.me_tv_id_activate);
		// Selected marks a verified badge, and the two must also differ in colour.
		assertTrue(verified.isSelected() && !unverified.isSelected());
		assertNotEquals(unverified.getCurrentTextColor(), verified.getCurrentTextColor());
		click(me, R.id.me_tv_sign);
		// Signing in raises the points from 50 to 55, so one sign-in is worth 5 points here.
		waitUntil(() -> text(me, R.id.me_tv_integral).equals("当前积分   55"));
		assertEquals("已签到", text(me, R.id.me_tv_sign));
		click(me, R.id.me_tv_how_get_integral);
		next(home, MeHowToGetIntegralActivity.class);
	}

	@Test
	public void inviteSharesTheServersTextThroughTheChosenPlatform() {
		View me = meTab();
		click(me, R.id.me_ll_invite);
		// Sharing from the invite row goes through the portrait menu, where the grid has 4
		// columns.
		Platform.ShareParams shared = shareTo(home, "Wechat", 4);
		assertEquals("社区帮", shared.getTitle());
		assertEquals("社区生活好帮手", shared.getText());
		// The shared link points at the server's share page, identified by its kid.
		assertTrue(shared.getUrl().endsWith("/pointhelpapi/h5/servicedesc?kid=kPageShare"));
	}

	@Test
	public void pointsListTheMembersRecordsAndOpenTheRules() {
		View me = meTab();
		click(me, R.id.me_ll_integral_detail);
		MeIntegralActivity points = next(home, MeIntegralActivity.class);
		// The member has 3 point records, and the first row is a debit of 4 points.
		ListView lv = list(root(points), R.id.me_integral_lv_list, 3);
		assertEquals("预约打印", text(row(lv, 0), R.id.item_me_integral_tv_title));
		assertEquals("-4", text(row(lv, 0), R.id.item_me_integral_tv_number));
		click(root(points), R.id.me_integral_tv_rule);
		next(points, MeIntegralRuleActivity.class);
	}

	@Test
	public void collectedArticleOpensAndIsDeletedBySwipe() {
		View me = meTab();
		click(me, R.id.me_ll_favor);
		MeCollectActivity collect = next(home, MeCollectActivity.class);
		ListView lv = list(root(collect), R.id.me_collect_lv_list, 1);
		// The detail opens on top, but the list view is still held by lv, so the swipe below works
		// on the collection screen.
		clickRow(lv, 0);
		next(collect, HandyDetailActivity.class);
		swipeDelete(lv, 0);
		waitUntil(() -> root(collect).findViewById(R.id.me_collect_iv_null).getVisibility() == View.VISIBLE);
		// The server no longer has any favourite for the member, and the placeholder shows once
		// the adapter is empty.
		assertTrue(server.store().where("favs", "memberkid", "kMemb0001").isEmpty());
		assertEquals(0, lv.getAdapter().getCount());
	}

	@Test
	public void articleSharesWithItsPictureFromTheLandscapeMenu() {
		View me = meTab();
		click(me, R.id.me_ll_favor);
		MeCollectActivity collect = next(home, MeCollectActivity.class);
		clickRow(list(root(collect), R.id.me_collect_lv_list, 1), 0);
		HandyDetailActivity detail = next(collect, HandyDetailActivity.class);
		// Switches to landscape before the share tap, so the menu is built with 6 columns instead
		// of 4.
		RuntimeEnvironment.setQualifiers("+land");
		click(root(detail), R.id.handy_detail_iv_share);
		Platform.ShareParams shared = shareTo(detail, "QQ", 6);
		assertTrue(shared.getImageUrl().startsWith("http"));
	}

	@Test
	public void messageOpensItsPage() {
		View me = meTab();
		click(me, R.id.me_ll_message);
		MeMessageActivity messages = next(home, MeMessageActivity.class);
		// Two messages are listed; tapping row 0 opens the one whose kid is kMsg02.
		clickRow(list(root(messages), R.id.me_message_lv_list, 2), 0);
		MeMessageDetailActivity detail = next(messages, MeMessageDetailActivity.class);
		WebView web = find(root(detail), WebView.class);
		// The message is shown as a web page loaded from the server's message-detail path.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("h5/msgdetail?kid=kMsg02"));
	}

	@Test
	public void billsShowTheFamilysAndTheMembersOwn() {
		View me = meTab();
		click(me, R.id.me_ll_our);
		MeOurBillActivity bills = next(home, MeOurBillActivity.class);
		// Both bill pages must be attached before their lists are read: page 0 shows 3 rows and
		// page 1 shows 2.
		waitUntil(() -> bills.getSupportFragmentManager().getFragments().size() == 2);
		List<Fragment> pages = bills.getSupportFragmentManager().getFragments();
		list(pages.get(0).getView(), R.id.me_our_bill_lv_list, 3);
		list(pages.get(1).getView(), R.id.me_our_bill_lv_list, 2);
		// Tapping the second tab's label moves the pager to index 1.
		withText(root(bills), "我的账单").performClick();
		assertEquals(1, ((ViewPager) root(bills).findViewById(R.id.me_our_bill_pager)).getCurrentItem());
	}

	@Test
	public void mealOrderIsPaidFromTheBalanceRefundedAndAnotherEvaluated() {
		MeOrderingActivity orders = orders();
		View meal = page(orders, MeOrderingMealFragment.class);
		ListView lv = list(meal, R.id.me_ordering_lv_list, 2);
		clickRow(lv, 0);
		MeOrderingDetailActivity detail = next(orders, MeOrderingDetailActivity.class);
		// Row 0 of the meal orders is unpaid; its detail shows the serving point as its address.
		waitUntil(() -> text(root(detail), R.id.me_ordering_detail_tv_state).equals("待付款"));
		assertEquals("东明社区配餐点", text(root(detail), R.id.me_ordering_detail_tv_address));

		// The row's pay button opens a pay-choice dialog fragment tagged meal, and the balance
		// button is tapped in it.
		click(row(lv, 0), R.id.item_me_ordering_btn_pay);
		dialogClick(orders, "meal", R.id.pay_select_btn_balance);
		waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", state("dishorders", "kDo02", "orderstate"));
		// The balance falls from 100.00 to 80.00, so this order costs 20.00, and the order state
		// becomes 2.
		assertEquals("80.00", state("members", "kMemb0001", "balance"));
		// Calling list again lays the list out anew, so row 0 is rebuilt with its new state.
		waitUntil(() -> text(list(meal, R.id.me_ordering_lv_list, 2).getChildAt(0), R.id.item_me_ordering_tv_state).equals("已支付"));
		// On a paid order the same button asks for a refund, and the server moves the order to
		// state 8.
		click(row(lv, 0), R.id.item_me_ordering_btn_pay);
		waitUntil(() -> "8".equals(state("dishorders", "kDo02", "orderstate")));

		// Row 1's button opens the evaluation screen instead; submitting it sets that order's
		// state to 7.
		click(row(lv, 1), R.id.item_me_ordering_btn_pay);
		PublishEvaluateActivity evaluate = next(orders, PublishEvaluateActivity.class);
		type(root(evaluate), R.id.publish_evaluate_et_content, "很好吃");
		click(root(evaluate), R.id.publish_evaluate_btn_submit);
		waitUntil(evaluate::isFinishing);
		assertEquals("7", state("dishorders", "kDo01", "orderstate"));

		// The back key on the orders screen starts the home screen again with the Me tab (index 4)
		// selected.
		orders.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(4, next(orders, HomeMainActivity.class).mTabHost.getCurrentTab());
	}

	@Test
	public void businessOrderShowsItsDetailIsCancelledAndAnotherEvaluated() {
		MeOrderingActivity orders = orders();
		// Tapping the second tab's label switches the pager to the business page before it is
		// looked up.
		withText(root(orders), "商圈订单").performClick();
		View business = page(orders, MeOrderingBusinessFragment.class);
		ListView lv = list(business, R.id.me_ordering_lv_list, 2);
		clickRow(lv, 0);
		MeOrderingDetailActivity detail = next(orders, MeOrderingDetailActivity.class);
		waitUntil(() -> text(root(detail), R.id.me_ordering_detail_tv_state).equals("待付款"));
		// The detail lists one item and, because the order is delivered to the door, shows the
		// address block with the delivery address.
		assertEquals(1, ((ListView) root(detail).findViewById(R.id.me_ordering_detail_lv_list)).getAdapter().getCount());
		assertEquals("送货上门", text(root(detail), R.id.me_ordering_detail_tv_way));
		assertEquals(View.VISIBLE, root(detail).findViewById(R.id.me_ordering_detail_ll_address).getVisibility());
		assertEquals("张三先生东明小区1号楼101室", text(root(detail), R.id.me_ordering_detail_tv_address));

		// Cancelling row 0 sets kBo02 to state 0 on the server.
		click(row(lv, 0), R.id.item_me_ordering_btn_cancel);
		waitUntil(() -> "0".equals(state("bussorders", "kBo02", "orderstate")));

		click(row(lv, 1), R.id.item_me_ordering_btn_pay);
		PublishEvaluateActivity evaluate = next(orders, PublishEvaluateActivity.class);
		type(root(evaluate), R.id.publish_evaluate_et_content, "面很筋道");
		((RatingBar) root(evaluate).findViewById(R.id.publish_evaluate_rb_star)).setRating(4);
		click(root(evaluate), R.id.publish_evaluate_btn_submit);
		waitUntil(evaluate::isFinishing);
		assertEquals("7", state("bussorders", "kBo01", "orderstate"));
	}

	@Test
	public void anEvaluationTheServerDoesNotTakeLeavesItsScreenOpen() {
		MeOrderingActivity orders = orders();
		ListView meal = list(page(orders, MeOrderingMealFragment.class), R.id.me_ordering_lv_list, 2);
		click(row(meal, 1), R.id.item_me_ordering_btn_pay);
		PublishEvaluateActivity dish = next(orders, PublishEvaluateActivity.class);
		type(root(dish), R.id.publish_evaluate_et_content, "很好吃");
		// For the duration of the block the comment route answers false; letRequestsFinish runs
		// inside it, so the app reads that answer before the route returns to normal.
		withRoute("dishes/addComment", r -> "false", () -> {
			click(root(dish), R.id.publish_evaluate_btn_submit);
			letRequestsFinish();
		});
		// A refused comment keeps the evaluation screen open.
		assertFalse(dish.isFinishing());

		withText(root(orders), "商圈订单").performClick();
		ListView business = list(page(orders, MeOrderingBusinessFragment.class), R.id.me_ordering_lv_list, 2);
		click(row(business, 1), R.id.item_me_ordering_btn_pay);
		PublishEvaluateActivity shop = next(orders, PublishEvaluateActivity.class);
		type(root(shop), R.id.publish_evaluate_et_content, "面很筋道");
		((RatingBar) root(shop).findViewById(R.id.publish_evaluate_rb_star)).setRating(4);
		// The business comment has its own route, and it is refused in the same way as the meal
		// one.
		withRoute("business/addBussiComment", r -> "false", () -> {
			click(root(shop), R.id.publish_evaluate_btn_submit);
			letRequestsFinish();
		});
		assertFalse(shop.isFinishing());
	}

	@Test
	public void refusedWeChatOrAlipayPaymentLeavesTheOrderUnpaid() {
		MeOrderingActivity orders = orders();
		ListView lv = list(page(orders, MeOrderingMealFragment.class), R.id.me_ordering_lv_list, 2);
		click(row(lv, 0), R.id.item_me_ordering_btn_pay);
		// Choosing WeChat starts its entry screen, which closes right away and reports the payment
		// as cancelled.
		dialogClick(orders, "meal", R.id.pay_select_btn_Wx);
		WXPayEntryActivity wx = next(orders, WXPayEntryActivity.class);
		assertTrue(wx.isFinishing());
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		// The order stays in state 1, unpaid.
		assertEquals("1", state("dishorders", "kDo02", "orderstate"));

		click(row(lv, 0), R.id.item_me_ordering_btn_pay);
		// Alipay reports a failure; both the order state and the balance of 100.00 stay unchanged.
		dialogClick(orders, "meal", R.id.pay_select_btn_Zfb);
		waitUntil(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", state("dishorders", "kDo02", "orderstate"));
		assertEquals("100.00", state("members", "kMemb0001", "balance"));
	}

	@Test
	public void groupBuyOpensItsOfferAndTheBusinessOrders() {
		// Adds a business order tied to group product kGp03 and sport kSport02, so the group list
		// has exactly one row.
		server.store().add("bussorders", Store.obj("memberkid", "kMemb0001", "paycode", "P000000000009",
				"realmoney", "299.00", "orderstate", "1", "created", "2016-08-11 10:00:00",
				"groupproductkid", "kGp03", "sportkid", "kSport02"));
		click(meTab(), R.id.me_ll_group);
		MeGroupActivity groups = next(home, MeGroupActivity.class);
		clickRow(list(root(groups), R.id.me_group_lv_list, 1), 0);
		GroupPromotionDetailActivity offer = next(groups, GroupPromotionDetailActivity.class);
		// The offer screen gets the sport kid, not the product kid, as its Data extra.
		assertEquals("kSport02", offer.getIntent().getSerializableExtra("Data"));
		click(root(groups), R.id.me_group_tv_ordering);
		MeOrderingActivity orders = next(groups, MeOrderingActivity.class);
		// The orders link opens the orders screen on the business page, pager index 1.
		assertEquals(1, ((ViewPager) root(orders).findViewById(R.id.me_ordering_pager)).getCurrentItem());
	}

	@Test
	public void withNoGroupBuyTheOffersOpen() {
		click(meTab(), R.id.me_ll_group);
		MeGroupActivity groups = next(home, MeGroupActivity.class);
		// With no group orders for the member, the empty placeholder shows, and its button leads
		// to the offers.
		waitUntil(() -> root(groups).findViewById(R.id.me_group_ll_null).getVisibility() == View.VISIBLE);
		click(root(groups), R.id.me_group_btn);
		next(groups, GroupPromotionActivity.class);
	}

	@Test
	public void repairIsCancelledBeforeItIsAssignedAndPaidThenAnsweredAfter() {
		click(meTab(), R.id.me_ll_fix);
		MeFixServiceActivity repairs = next(home, MeFixServiceActivity.class);
		ListView lv = list(root(repairs), R.id.me_fix_lv_list, 2);
		// Row 0 is a repair not yet assigned, so it opens the unassigned screen, where cancelling
		// sets kRo02 to state 0.
		clickRow(lv, 0);
		MeFixServiceNoAllotActivity pending = next(repairs, MeFixServiceNoAllotActivity.class);
		assertEquals("待受理", text(root(pending), R.id.me_fix_detail_no_tv_state));
		click(root(pending), R.id.me_fix_detail_no_btn_cancel);
		waitUntil(pending::isFinishing);
		assertEquals("0", state("repairorders", "kRo02", "state"));

		clickRow(lv, 1);
		// Row 1 is assigned; its button leads to the pay screen, where the balance is chosen
		// before submitting.
		MeFixServiceAllotActivity repaired = next(repairs, MeFixServiceAllotActivity.class);
		click(root(repaired), R.id.me_fix_detail_btn_pay);
		MeFixServicePayActivity pay = next(repaired, MeFixServicePayActivity.class);
		click(root(pay), R.id.me_fix_pay_ll_balance);
		click(root(pay), R.id.me_fix_pay_btn_submit);
		// Submitting starts a new repair list from the pay screen, and the later row lookups use
		// that one.
		MeFixServiceActivity after = next(pay, MeFixServiceActivity.class);
		assertEquals("4", state("repairorders", "kRo01", "state"));
		// The balance falls from 100.00 to 20.00, so this repair costs 80.00, and the repair moves
		// to state 4.
		assertEquals("20.00", state("members", "kMemb0001", "balance"));

		clickRow(list(root(after), R.id.me_fix_lv_list, 2), 1);
		MeFixServiceAllotActivity paid = next(after, MeFixServiceAllotActivity.class);
		// Once paid, the same button reads as feedback and opens the repair evaluation.
		assertEquals("反馈信息", text(root(paid), R.id.me_fix_detail_btn_pay));
		click(root(paid), R.id.me_fix_detail_btn_pay);
		next(paid, FixServiceEvaluateActivity.class);
	}

	@Test
	public void walletShowsItsMovementsBindsACardAndWithdraws() {
		click(meTab(), R.id.me_ll_balance);
		MeBalanceActivity wallet = next(home, MeBalanceActivity.class);
		assertEquals("￥100.00", text(root(wallet), R.id.me_balance_tv_money));
		click(root(wallet), R.id.me_balance_btn_detail);
		MeBalanceDetailActivity movements = next(wallet, MeBalanceDetailActivity.class);
		// The first movement in the wallet's list of 2 is an order payment.
		assertEquals("订单支付", text(row(list(root(movements), R.id.me_balance_detail_lv_list, 2), 0),
				R.id.item_me_balance_detail_tv_title));

		click(root(wallet), R.id.me_balance_btn_get);
		MeBalanceGetMoneyActivity noCard = next(wallet, MeBalanceGetMoneyActivity.class);
		// Without a bound card, the withdraw screen first asks to bind one through a dialog tagged
		// binding, then closes as the bind screen opens.
		dialogClick(noCard, "binding", R.id.dialog_btn_confirm);
		MeBalanceChangeActivity bind = next(noCard, MeBalanceChangeActivity.class);
		assertTrue(noCard.isFinishing());
		View b = root(bind);
		type(b, R.id.me_balance_change_et_name, "张三");
		type(b, R.id.me_balance_change_et_number, "6222000012345678");
		// The bank types come from the app-parameters request, which must finish before the type
		// dialog is opened, or the dialog list could be empty.
		waitUntil(() -> server.requests.contains("app/findparams"));
		letRequestsFinish();
		click(b, R.id.me_balance_change_tv_type);
		waitUntil(() -> bind.getSupportFragmentManager().findFragmentByTag("type") != null);
		ListView types = ((DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("type"))
				.getDialog().findViewById(R.id.fragment_dialog_list_view);
		// The first bank in the list is chosen; its text is read back below to build the withdraw
		// title.
		types.performItemClick(null, 0, 0);
		String bank = text(b, R.id.me_balance_change_tv_type);
		type(b, R.id.me_balance_change_et_code, smsCode(b, R.id.me_balance_change_tv_code, MEMBER));
		click(b, R.id.me_balance_change_btn);
		waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server now stores the card number typed above.
		assertEquals("6222000012345678", state("members", "kMemb0001", "bankcode"));

		click(root(wallet), R.id.me_balance_btn_get);
		MeBalanceGetMoneyActivity withdraw = next(wallet, MeBalanceGetMoneyActivity.class);
		View w = root(withdraw);
		// The title ends with the card's last four digits, 5678 from 6222000012345678.
		waitUntil(() -> text(w, R.id.me_balance_get_money_tv_title).equals("余额￥100.00提现到" + bank + "(5678)"));
		type(w, R.id.me_balance_get_money_et_number, "30");
		type(w, R.id.me_balance_get_money_et_code, smsCode(w, R.id.me_balance_get_money_tv_code, MEMBER));
		click(w, R.id.me_balance_get_money_btn_get);
		waitUntil(withdraw::isFinishing);
		// Withdrawing 30 from 100.00 leaves 70.00 on the server, and the wallet screen shows the
		// new sum once it reloads.
		assertEquals("70.00", state("members", "kMemb0001", "balance"));
		waitUntil(() -> text(root(wallet), R.id.me_balance_tv_money).equals("￥70.00"));
	}

	@Test
	public void familyDayIsAddedEditedShownByMonthAndDeleted() throws Exception {
		MeOurMarkAddActivity add = addFamilyDay();
		View a = root(add);
		type(a, R.id.me_our_mark_add_et_title, "女儿生日");
		type(a, R.id.me_our_mark_add_et_content, "一起吃蛋糕");
		// The date is left at the picker's default, which is today.
		click(a, R.id.me_our_mark_add_tv_date);
		pickDate();
		click(a, R.id.me_our_mark_add_iv_image);
		pickPhoto(add);
		click(a, R.id.me_our_mark_add_tv_save);
		waitUntil(add::isFinishing);
		JsonObject day = server.store().find("memdays", "title", "女儿生日");
		// The date the add screen showed is the one the server saved.
		assertEquals(text(a, R.id.me_our_mark_add_tv_date), Store.s(day, "jndate"));
		String picture = Store.s(day, "picpath");
		// The server stores the uploaded picture under an upload path.
		assertTrue(picture.startsWith("upload/"));

		ListView lv = list(root(marks), R.id.me_our_mark_lv_list, 1);
		clickRow(lv, 0);
		MeOurMarkDetailActivity detail = next(marks, MeOurMarkDetailActivity.class);
		View d = root(detail);
		assertEquals("女儿生日", text(d, R.id.me_our_mark_detail_tv_title));
		// The first tap on edit opens the fields for editing and the second tap saves them.
		click(d, R.id.me_our_mark_detail_tv_edit);
		type(d, R.id.me_our_mark_detail_et_name, "女儿十岁生日");
		click(d, R.id.me_our_mark_detail_tv_edit);
		waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// day is the object found before the edit, so this check relies on the server changing
		// that same object in place.
		assertEquals("女儿十岁生日", Store.s(day, "title"));
		assertEquals(picture, Store.s(day, "picpath")); // the picture picked on the add screen is not its

		// Calendar months count from 0, so 11 is December. There the list moves back to November,
		// and in other months forward, so the move stays within the current year.
		boolean december = Calendar.getInstance().get(Calendar.MONTH) == 11;
		click(root(marks), december ? R.id.me_our_mark_btn_left : R.id.me_our_mark_btn_right);
		// The neighbouring month shows no rows, and moving back to this month shows the one family
		// day again.
		list(root(marks), R.id.me_our_mark_lv_list, 0);
		click(root(marks), december ? R.id.me_our_mark_btn_right : R.id.me_our_mark_btn_left);
		swipeDelete(list(root(marks), R.id.me_our_mark_lv_list, 1), 0);
		// lv is the same list view list returned earlier, so its adapter shows the delete.
		waitUntil(() -> lv.getAdapter().getCount() == 0);
		assertTrue(server.store().where("memdays", "title", "女儿十岁生日").isEmpty());
	}

	@Test
	public void familyDayNeedsAPictureOfItsOwnAndATitle() throws Exception {
		// Picks a picture on an add screen that is then closed without saving.
		MeOurMarkAddActivity left = addFamilyDay();
		click(root(left), R.id.me_our_mark_add_iv_image);
		pickPhoto(left);
		left.finish(); // left without saving: its picture does not count for the next visit
		click(root(marks), R.id.me_our_mark_btn_add);
		MeOurMarkAddActivity add = next(marks, MeOurMarkAddActivity.class);
		View a = root(add);
		type(a, R.id.me_our_mark_add_et_title, "女儿生日");
		type(a, R.id.me_our_mark_add_et_content, "一起吃蛋糕");
		click(a, R.id.me_our_mark_add_tv_date);
		pickDate();
		click(a, R.id.me_our_mark_add_tv_save);
		// Saving without a picture of this visit is refused first, even though a picture was
		// picked on the earlier screen.
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
		click(a, R.id.me_our_mark_add_iv_image);
		pickPhoto(add);
		// With a picture now chosen, an empty title is the next refusal.
		type(a, R.id.me_our_mark_add_et_title, "");
		click(a, R.id.me_our_mark_add_tv_save);
		assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
		// Neither refusal sends the save request, and the screen stays open.
		assertTrue(!server.requests.contains("my/saveMemday") && !add.isFinishing());
	}

	@Test
	public void familyMemberIsTakenOutThenTheEmptyFamilyIsInvitedBySharing() {
		click(meTab(), R.id.me_ll_member);
		MeMemberActivity family = next(home, MeMemberActivity.class);
		ListView lv = list(root(family), R.id.me_member_lv_list, 1);
		assertEquals("李四", text(row(lv, 0), R.id.item_me_member_tv_name));
		// A long click on the one member row asks for confirmation in an alert, whose positive
		// button removes the member.
		lv.getOnItemLongClickListener().onItemLongClick(lv, row(lv, 0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> root(family).findViewById(R.id.me_member_ll_null).getVisibility() == View.VISIBLE);
		// The removed member's family code is cleared to an empty string on the server, and the
		// empty family shows its placeholder.
		assertEquals("", state("members", "kMemb0002", "familyCode"));
		click(root(family), R.id.me_member_btn_invite);
		// The invite button then shares through the moments platform with the portrait grid of 4
		// columns.
		assertEquals("社区帮", shareTo(family, "WechatMoments", 4).getTitle());
	}

	@Test
	public void settingsShowTheAccountTheQuestionsAndAboutAndClearTheCache() throws Exception {
		MeSettingActivity settings = settings();
		View v = root(settings);
		assertEquals(MEMBER, text(v, R.id.me_setting_tv_phone));
		assertEquals("1.0", text(v, R.id.me_setting_tv_version));
		// A 4096-byte file in the cache directory shows whether the clean row really empties the
		// cache.
		File junk = new File(settings.getCacheDir(), "junk.bin");
		Files.write(junk.toPath(), new byte[4096]);
		click(v, R.id.me_setting_ll_clean);
		assertTrue(!junk.exists());

		click(v, R.id.me_setting_tv_issue);
		MeSettingIssueActivity faq = next(settings, MeSettingIssueActivity.class);
		// The FAQ page lists 2 questions, and the tabs include the order-questions label.
		list(page(faq, MeSettingIssueFragment.class), R.id.me_setting_issue_lv_list, 2);
		assertTrue(withText(root(faq), "订单问题") != null);

		click(v, R.id.me_setting_tv_us);
		MeSettingAboutActivity about = next(settings, MeSettingAboutActivity.class);
		assertEquals("版本 1.0", text(root(about), R.id.me_setting_about_tv_version));
	}

	@Test
	public void passwordIsChangedAndOnlyTheNewOneLogsIn() {
		MeSettingModifyPswActivity step = passwordStep(null, MEMBER_PASSWORD);
		// With the right code and old password, the first step leads to the second, where the new
		// password is typed twice.
		MeSettingModifyPswNextActivity last = next(step, MeSettingModifyPswNextActivity.class);
		type(root(last), R.id.me_setting_modify_et_new, "abcdef");
		type(root(last), R.id.me_setting_modify_et_confirm, "abcdef");
		click(root(last), R.id.me_setting_modify_btn_save);
		// Saving ends the session: the login screen opens, the stored user is cleared, and home
		// finishes.
		next(last, LoginActivity.class);
		assertEquals(null, MLAppDiskCache.getUser());
		assertTrue(home.isFinishing());

		LoginActivity login = open(LoginActivity.class);
		type(root(login), R.id.login_et_account, MEMBER);
		type(root(login), R.id.login_et_password, MEMBER_PASSWORD);
		click(root(login), R.id.login_btn_login);
		// The old password gets only a toast: the login request is made, but no activity is
		// started.
		waitUntil(() -> ShadowToast.getLatestToast() != null && server.requests.contains("member/memberLogin"));
		assertEquals(null, shadowOf(login).getNextStartedActivity());
		// The new password logs in.
		startLoggedIn(MEMBER, "abcdef");
	}

	@Test
	public void mobileIsChangedAndTheMemberLoggedOut() {
		MeSettingActivity settings = settings();
		click(root(settings), R.id.me_setting_ll_phone);
		MeSettingModifyPhoneActivity phone = next(settings, MeSettingModifyPhoneActivity.class);
		View v = root(phone);
		type(v, R.id.me_setting_modify_phone_et_phone, "13900000009");
		// The code is sent to the new number, not to the member's current one.
		type(v, R.id.me_setting_modify_phone_et_code, smsCode(v, R.id.me_setting_modify_phone_tv_code, "13900000009"));
		click(v, R.id.me_setting_modify_phone_btn_save);
		next(phone, LoginActivity.class);
		// Saving moves the member's mobile to the new number on the server and logs the member
		// out.
		assertEquals("13900000009", state("members", "kMemb0001", "mobile"));
		assertEquals(null, MLAppDiskCache.getUser());
	}

	@Test
	public void feedbackIsAddedToTheListAndTheServicePhoneDialled() {
		MeSettingActivity settings = settings();
		click(root(settings), R.id.me_setting_tv_suggest);
		MeSettingSuggestActivity feedback = next(settings, MeSettingSuggestActivity.class);
		// The member starts with one feedback entry.
		ListView lv = list(root(feedback), R.id.me_setting_suggest_lv_list, 1);
		click(root(feedback), R.id.me_setting_suggest_tv_text);
		MeSettingSuggestEditActivity edit = next(feedback, MeSettingSuggestEditActivity.class);
		View v = root(edit);
		click(v, R.id.me_setting_suggest_edit_btn_call);
		waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
		// The call button starts a dial intent whose data is a tel: Uri for the service phone.
		assertEquals("tel:021-58880000", shadowOf(edit).getNextStartedActivity().getData().toString());
		type(v, R.id.me_setting_suggest_edit_et_name, "张三");
		type(v, R.id.me_setting_suggest_edit_et_phone, MEMBER);
		type(v, R.id.me_setting_suggest_edit_et_content, "希望增加夜间维修");
		click(v, R.id.me_setting_suggest_edit_btn_submit);
		waitUntil(edit::isFinishing);
		// After submitting, the list holds 2 entries, and row 0 shows the new text.
		list(root(feedback), R.id.me_setting_suggest_lv_list, 2);
		assertEquals("希望增加夜间维修", text(row(lv, 0), R.id.item_me_setting_suggest_right_tv_content));
	}

	@Test
	public void newVersionIsOfferedAndDownloaded() {
		MeSettingActivity settings = settings();
		click(root(settings), R.id.me_setting_ll_update);
		// The first check finds no newer version; raising the server's version to 2 makes the
		// second check offer one.
		waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		server.store().object("version").addProperty("versions", "2");
		click(root(settings), R.id.me_setting_ll_update);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// The offer's message is the server's release note.
		assertEquals("1. 修复已知问题", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Accepting downloads the package and starts an install intent with the APK MIME type and
		// a non-empty file.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void logoutAsksFirstThenClearsTheMember() {
		MeSettingActivity settings = settings();
		click(root(settings), R.id.me_setting_btn_exit);
		// Cancelling the exit dialog keeps the screen and the stored user.
		dialogClick(settings, "exit", R.id.dialog_btn_cancel);
		assertTrue(!settings.isFinishing() && MLAppDiskCache.getUser() != null);
		click(root(settings), R.id.me_setting_btn_exit);
		// Confirming finishes both settings and home, clears the stored user, and empties the
		// token.
		dialogClick(settings, "exit", R.id.dialog_btn_confirm);
		next(settings, LoginActivity.class);
		assertTrue(settings.isFinishing() && home.isFinishing());
		assertEquals(null, MLAppDiskCache.getUser());
		assertEquals("", APP.getToken());
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void wrongSmsCodeOrOldPasswordStopsThePasswordChange() {
		// 000000 is passed as the code, so the real code sent to the member is not the one typed.
		MeSettingModifyPswActivity step = passwordStep("000000", MEMBER_PASSWORD);
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The code is checked first: on a wrong code the old-password check request is never made.
		assertTrue(!step.isFinishing() && !server.requests.contains("my/checkMemberPwd"));

		// With the real code, a wrong old password is refused by its own message, and the screen
		// stays open.
		type(root(step), R.id.me_setting_modify_et_code, server.smsCode(MEMBER));
		type(root(step), R.id.me_setting_modify_et_old, "wrong1");
		click(root(step), R.id.me_setting_modify_btn_next);
		waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!step.isFinishing());
	}

	@Test
	public void refusedAlipayPaymentLeavesTheRepairToPay() {
		click(meTab(), R.id.me_ll_fix);
		MeFixServiceActivity repairs = next(home, MeFixServiceActivity.class);
		clickRow(list(root(repairs), R.id.me_fix_lv_list, 2), 1);
		MeFixServiceAllotActivity repaired = next(repairs, MeFixServiceAllotActivity.class);
		click(root(repaired), R.id.me_fix_detail_btn_pay);
		MeFixServicePayActivity pay = next(repaired, MeFixServicePayActivity.class);
		// Choosing Alipay for the repair fails; the screen stays open and the repair keeps its
		// unpaid state 3.
		click(root(pay), R.id.me_fix_pay_ll_alpay);
		click(root(pay), R.id.me_fix_pay_btn_submit);
		waitUntil(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!pay.isFinishing());
		assertEquals("3", state("repairorders", "kRo01", "state"));
	}

	@Test
	public void wrongSmsCodeRefusesTheWithdrawal() {
		// Binding the card directly in the store skips the bind screen, so the withdraw screen
		// opens with the card already shown.
		server.store().find("members", "kid", "kMemb0001").addProperty("bankcode", "6222000012345678");
		click(meTab(), R.id.me_ll_balance);
		MeBalanceActivity wallet = next(home, MeBalanceActivity.class);
		click(root(wallet), R.id.me_balance_btn_get);
		MeBalanceGetMoneyActivity withdraw = next(wallet, MeBalanceGetMoneyActivity.class);
		View w = root(withdraw);
		waitUntil(() -> text(w, R.id.me_balance_get_money_tv_title).endsWith("(5678)"));
		// A code is sent first, but the typed one is 000000, so the server refuses and the balance
		// stays 100.00.
		smsCode(w, R.id.me_balance_get_money_tv_code, MEMBER);
		type(w, R.id.me_balance_get_money_et_number, "30");
		type(w, R.id.me_balance_get_money_et_code, "000000");
		click(w, R.id.me_balance_get_money_btn_get);
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!withdraw.isFinishing());
		assertEquals("100.00", state("members", "kMemb0001", "balance"));
	}

	@Test
	public void collectionIsPagedAndTheSwipedRowIsTheOneDeleted() {
		// Adds 20 favourites (kFav10 to kFav29) to the member's 1 seeded one, 21 in all, so one
		// page cannot show them all.
		for (int i = 10; i < 30; i++) {
			server.store().add("favs", Store.obj("id", "kFav" + i, "conkid", "kCon02",
					"memberkid", "kMemb0001", "created", "2016-07-" + i + " 10:00:00"));
		}
		click(meTab(), R.id.me_ll_favor);
		MeCollectActivity collect = next(home, MeCollectActivity.class);
		// The first page shows 20 rows; pulling up from the bottom loads the 21st.
		list(root(collect), R.id.me_collect_lv_list, 20);
		pull(root(collect).findViewById(R.id.me_collect_refresh), SwipyRefreshLayoutDirection.BOTTOM);
		ListView lv = list(root(collect), R.id.me_collect_lv_list, 21);
		// The seeded kFav01 comes first and kFav10 last, so the swipe below hits the added row at
		// position 20.
		assertEquals("kFav01", ((MeCollectData) lv.getAdapter().getItem(0)).id);
		assertEquals("kFav10", ((MeCollectData) lv.getAdapter().getItem(20)).id);
		// The row is scrolled into view, and the list is laid out again so position 20 has a child
		// view to swipe.
		lv.setSelection(20);
		list(root(collect), R.id.me_collect_lv_list, 21);
		swipeDelete(lv, 20);
		list(root(collect), R.id.me_collect_lv_list, 20);
		// Only the swiped row is gone: kFav10 no longer exists, and 20 of the member's favourites
		// remain.
		assertTrue(server.store().where("favs", "id", "kFav10").isEmpty());
		assertEquals(20, server.store().where("favs", "memberkid", "kMemb0001").size());
	}

	@Test
	public void familyPagesWaitForAnActivatedAddress() {
		// An empty family code means the member's address is not activated.
		server.store().member("kMemb0001").addProperty("familyCode", "");
		View me = meTab();
		click(me, R.id.me_ll_mark);
		// The family-days row only shows this toast.
		assertEquals("您的家庭地址尚未激活，请先激活。", ShadowToast.getTextOfLatestToast());
		click(me, R.id.me_ll_member);
		// The family-members row starts no screen either.
		assertEquals(null, shadowOf(home).peekNextStartedActivity());
	}
}
