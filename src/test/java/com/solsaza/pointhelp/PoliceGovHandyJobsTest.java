/*
 * Drives the app under Robolectric from its first screen and checks the police pages, the
 * government tab and the handy tab against the records in the test server's store. Each test
 * starts as a guest or a logged-in member, moves through screens with tap, click and next, then
 * reads lists, web views, toasts and the store. Data arrives from server requests, so lists,
 * banners and toasts are awaited with waitUntil before any assertion. Records added to
 * server.store() before a screen opens show on its first load, while later ones show only after a
 * refresh pull. Most helpers idle the main looper after a UI action so posted work has run before
 * anything is read.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.government.CommunistPartyActivity;
import com.solsaza.pointhelp.government.CommunistPartyDetailActivity;
import com.solsaza.pointhelp.handy.HandyDetailActivity;
import com.solsaza.pointhelp.home.police.PoliceApprovalResultActivity;
import com.solsaza.pointhelp.home.police.PoliceAreaActivity;
import com.solsaza.pointhelp.home.police.PoliceDetailActivity;
import com.solsaza.pointhelp.home.police.PoliceDownLoadActivity;
import com.solsaza.pointhelp.home.police.PoliceGuideActivity;
import com.solsaza.pointhelp.home.police.PoliceNotificationActivity;
import com.solsaza.pointhelp.home.police.PublicPoliceActivity;
import com.solsaza.pointhelp.home.police.PublicPrecautionActivity;
import com.solsaza.pointhelp.model.CommunistPartyData;
import com.solsaza.pointhelp.model.GovernmentData;
import com.solsaza.pointhelp.model.HandyData;
import com.solsaza.pointhelp.model.HandyDetailCommentData;
import com.solsaza.pointhelp.model.PoliceApprovalData;
import com.solsaza.pointhelp.model.PoliceAreaData;
import com.solsaza.pointhelp.model.PublicPoliceListData;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bc.http.MLHttpUrl;
import cn.ml.base.widget.slider1.AbSlidingPlayView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import stubs.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Police, government-tab and handy-tab jobs, from the app's start on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PoliceGovHandyJobsTest extends AppTestSupport {

	/**
	 * Indexes passed to mTabHost.setCurrentTab by tab(), not view ids.
	 */
	private static final int TAB_GOVERNMENT = 1, TAB_HANDY = 3;

	// ---------------------------------------------------------------- the jobs

	@Test
	public void policeListsOpenTheirArticles() throws Exception {
		PublicPoliceActivity police = openPolice();
		// The title is filled in only after the page's data loads, so it is awaited rather than
		// read at once.
		waitUntil(() -> "浦东公安活动".equals(text(police, R.id.public_police_tv_title)));
		assertTrue(lastUrl(police, R.id.public_police_web).endsWith("h5/servicedescbycommittee?committeekid=kComm0001"));
		GridView tiles = police.findViewById(R.id.public_police_type);
		// Tile positions 0 to 4 open the precaution, notification, guide, approval-result and area
		// screens, as the tests below rely on.
		assertEquals(5, tiles.getAdapter().getCount());
		// Each tile's label names the screen it opens.
		assertEquals("安全防范", tileLabel(tiles, 0));
		assertEquals("警情通报", tileLabel(tiles, 1));

		// The tile starts its screen from the police activity, so next is asked about police
		// rather than the home screen.
		tap(police.findViewById(R.id.public_police_type), 0);
		PublicPrecautionActivity cases = next(police, PublicPrecautionActivity.class);
		assertNotNull(findText(cases.getWindow().getDecorView(), "安全防范"));
		ListView list = cases.findViewById(R.id.public_precaution_lv_list);
		assertEquals("警惕电信诈骗", this.<PublicPoliceListData>rows(list, 2).get(0).title);
		tap(list, 0);
		PoliceDetailActivity detail = next(cases, PoliceDetailActivity.class);
		// The shadow WebView records only the loaded address, so page() fetches that address to
		// check the body text.
		assertTrue(page(lastUrl(detail, R.id.home_message_wv_web)).contains("近期冒充公检法的诈骗电话增多"));

		tap(police.findViewById(R.id.public_police_type), 1);
		PoliceNotificationActivity notices = next(police, PoliceNotificationActivity.class);
		assertNotNull(findText(notices.getWindow().getDecorView(), "警情通报"));
		list = notices.findViewById(R.id.public_notification_lv_list);
		assertEquals("本月辖区警情通报", this.<PublicPoliceListData>rows(list, 2).get(0).title);
		tap(list, 1);
		// The detail screen's intent data is the kid of the tapped row, here the second one.
		assertEquals("kPol04", next(notices, PoliceDetailActivity.class).getIntentData());

		tap(police.findViewById(R.id.public_police_type), 2);
		PoliceGuideActivity guide = next(police, PoliceGuideActivity.class);
		list = guide.findViewById(R.id.public_guide_lv_list);
		assertEquals("户口迁移办理指南", this.<PublicPoliceListData>rows(list, 2).get(0).title);
		tap(list, 0);
		assertEquals("kPol05", next(guide, PoliceDetailActivity.class).getIntentData());
	}

	@Test
	public void policeFormIsDownloadedThenOpened() throws Exception {
		PoliceDownLoadActivity forms = openForms();
		ListView list = forms.findViewById(R.id.police_down_lv_list);
		rows(list, 2);
		// The header shows the selected form; the first row is selected before any tap.
		assertEquals("户口迁移申请表", text(forms, R.id.police_down_tv_title));
		tap(list, 1);
		assertEquals("居住证申请表", text(forms, R.id.police_down_tv_title));

		click(forms.getWindow().getDecorView(), R.id.police_down_btn_down);
		// The download ends by starting a view intent on the saved local file, which may take a
		// while, so nextIntent waits for it.
		Intent open = nextIntent(forms);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		File file = new File(open.getData().getPath());
		// The saved name is the form's title followed by the server file's name.
		assertEquals("居住证申请表juzhuzheng_form.doc", file.getName());
		// The saved bytes must match the copy of the same file kept in the test resources.
		assertArrayEquals(resource("/files/juzhuzheng_form.doc"), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void approvalResultsAreListedPerTab() {
		PublicPoliceActivity police = openPolice();
		tap(police.findViewById(R.id.public_police_type), 3);
		PoliceApprovalResultActivity results = next(police, PoliceApprovalResultActivity.class);
		android.support.v4.view.ViewPager pager = results.findViewById(R.id.police_approval_view_pager);
		// The pager gets its adapter only once the tabs have loaded, with one page per tab.
		waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

		List<PoliceApprovalData> first = rows(pageList(results, 0), 2);
		assertEquals("张**的户口迁入", first.get(0).name);
		assertEquals("通过", first.get(0).state);

		// Tapping the tab label switches the pager; the looper is idled so the switch has run
		// before the current item is read.
		findText(results.findViewById(R.id.police_approval_indicator_tabs), "居住证").performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, pager.getCurrentItem());
		List<PoliceApprovalData> second = rows(pageList(results, 1), 1);
		assertEquals("刘**的居住证", second.get(0).name);
	}

	@Test
	public void areaPoliceListsTheCommitteesOfficers() {
		PublicPoliceActivity police = openPolice();
		tap(police.findViewById(R.id.public_police_type), 4);
		PoliceAreaActivity area = next(police, PoliceAreaActivity.class);
		ListView list = area.findViewById(R.id.public_area_lv_list);
		List<PoliceAreaData> men = rows(list, 2);
		// Exact count here, since rows() only waits for at least n.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("周警官", men.get(0).name);
		assertEquals("东明居委会", men.get(1).committeename);
		assertNotNull(findText(list.getAdapter().getView(0, null, list), "社区民警"));
	}

	@Test
	public void governmentTabListsItsTypesAndOpensArticles() throws Exception {
		// Added before start so the banner's first load already has two pictures.
		addBanner("k20160811184032NXci6UQz");
		HomeMainActivity home = startAsGuest();
		tab(home, TAB_GOVERNMENT);
		ListView list = home.findViewById(R.id.government_lv_list);
		GridView types = home.findViewById(R.id.government_gv_type);
		assertEquals("社区居委会换届选举公告", this.<GovernmentData>rows(list, 2).get(0).title);
		waitBanner(home.findViewById(R.id.government_banner), 2);

		// Added after the tab has loaded, so it can only appear through the top pull below, where
		// it must become row 0.
		server.store().add("consultations", Store.obj("kid", "kNew", "typekid", "k20160701223418EocCj8lD",
				"title", "新公告", "summary", "", "created", "2016-09-01 10:00:00"));
		pull(home.findViewById(R.id.government_refresh), SwipyRefreshLayoutDirection.TOP);
		waitUntil(() -> "新公告".equals(((GovernmentData) list.getAdapter().getItem(0)).title));

		tap(types, 1);
		waitUntil(() -> "养老服务补贴政策解读".equals(((GovernmentData) list.getAdapter().getItem(0)).title));
		// Tile 3 filters the list down to a single article.
		tap(types, 3);
		waitUntil(() -> "居住证办理流程".equals(((GovernmentData) list.getAdapter().getItem(0)).title));
		assertEquals(1, list.getAdapter().getCount());

		tap(list, 0);
		HandyDetailActivity detail = next(home, HandyDetailActivity.class);
		// A government article opens the handy detail screen with the row's HandyData as intent
		// data.
		assertEquals("kCon11", ((HandyData) detail.getIntentData()).kid);

		// Tiles 2 and 4 open other screens instead of filtering; tile 4 sends a guest to login.
		tap(types, 2);
		next(home, PublicPoliceActivity.class);
		tap(types, 4);
		next(home, LoginActivity.class);
	}

	@Test
	public void partyStudyIsMarkedRead() {
		HomeMainActivity home = startLoggedIn();
		tab(home, TAB_GOVERNMENT);
		tap(home.findViewById(R.id.government_gv_type), 4);
		CommunistPartyActivity party = next(home, CommunistPartyActivity.class);
		ListView list = party.findViewById(R.id.communist_party_lv_list);
		assertEquals("党员志愿服务日", this.<CommunistPartyData>rows(list, 2).get(0).title);

		// Tile 2 of the party screen filters to study items, whose first row starts unread.
		tap(party.findViewById(R.id.communist_party_gv_type), 2);
		waitUntil(() -> "学习党章党规".equals(((CommunistPartyData) list.getAdapter().getItem(0)).title));
		assertEquals("未读", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.item_communist_part_tv_read)).getText().toString());
		tap(list, 0);
		CommunistPartyDetailActivity detail = next(party, CommunistPartyDetailActivity.class);
		assertEquals("学习详情", text(detail, R.id.communist_party_detail_tv_title));
		assertTrue(lastUrl(detail, R.id.communist_party_detail_web).endsWith("h5/learndetail?kid=kPs04&memberkid=kMemb0001"));

		// Marking read must show the success toast, disable the button, store exactly one read
		// record and flip the list row's isread to "1".
		click(detail.getWindow().getDecorView(), R.id.communist_party_detail_btn_read);
		waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(detail.findViewById(R.id.communist_party_detail_btn_read).isEnabled());
		assertEquals(1, server.store().where("sportreads", "sportkid", "kPs04").size());
		waitUntil(() -> "1".equals(((CommunistPartyData) list.getAdapter().getItem(0)).isread));
		assertEquals("已读", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.item_communist_part_tv_read)).getText().toString());
	}

	@Test
	public void handyTabListsItsTypesAndOpensArticles() {
		addBanner("k20160812184629kbQ9fG4R");
		HomeMainActivity home = startAsGuest();
		tab(home, TAB_HANDY);
		ListView list = home.findViewById(R.id.handy_lv_list);
		GridView types = home.findViewById(R.id.handy_gv_type);
		assertEquals("家电清洗上门服务", this.<HandyData>rows(list, 2).get(0).title);
		waitBanner(home.findViewById(R.id.handy_banner), 2);
		String[] firsts = {null, "社区义诊活动", "老年大学招生", "社区广场舞比赛"};
		for (int i = 1; i < 4; i++) {
			tap(types, i);
			String want = firsts[i];
			waitUntil(() -> want.equals(((HandyData) list.getAdapter().getItem(0)).title));
		}
		tap(list, 0);
		HandyData opened = (HandyData) next(home, HandyDetailActivity.class).getIntentData();
		assertEquals("kCon16", opened.kid);
		assertEquals("pic/kcon16.png", opened.picpath);
	}

	@Test
	public void articleIsLikedCollectedCommentedAndShared() {
		HomeMainActivity home = startLoggedIn();
		HandyDetailActivity detail = openArticle(home);
		ListView list = home.findViewById(R.id.handy_lv_list);
		View root = detail.getWindow().getDecorView();
		assertTrue(lastUrl(detail, R.id.handy_detail_wv_web).endsWith("h5/consulationdetail?kid=kCon12"));
		// Both initial state requests are let finish before clicking, so their answers are in
		// place before the clicks change the icons.
		waitUntil(() -> server.requests.contains("my/isZan") && server.requests.contains("my/isFav"));
		letRequestsFinish();

		click(root, R.id.handy_detail_iv_favor);
		click(root, R.id.handy_detail_iv_collect);
		waitUntil(() -> root.findViewById(R.id.handy_detail_iv_favor).isSelected()
				&& root.findViewById(R.id.handy_detail_iv_collect).isSelected());
		// Exactly one like and one favourite record for this article in the store.
		assertEquals(1, server.store().where("zans", "conkid", "kCon12").size());
		assertEquals(1, server.store().where("favs", "conkid", "kCon12").size());
		// The tab's list hears of it and shows the counts.
		waitUntil(() -> "1".equals(((HandyData) list.getAdapter().getItem(0)).goodnum)
				&& "1".equals(((HandyData) list.getAdapter().getItem(0)).favnum));

		click(root, R.id.handy_detail_tv_comment);
		// The comment dialog is found by its fragment tag.
		DialogFragment dialog = dialog(detail, "comment");
		((EditText) dialog.getView().findViewById(R.id.handy_detail_et_content)).setText("服务很好");
		click(dialog.getView(), R.id.handy_detail_tv_publish);
		ListView comments = detail.findViewById(R.id.handy_detail_lv_list);
		List<HandyDetailCommentData> shown = rows(comments, 1);
		assertEquals("服务很好", shown.get(0).content);
		// The account shown is the logged-in member's, not one sent from the dialog.
		assertEquals("zhangsan", shown.get(0).account);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

		Platform wechat = ShareSDK.getPlatform("Wechat");
		// The platform keeps every share it received; the count before clicking isolates the one
		// this click adds.
		int before = wechat.getShared().size();
		click(root, R.id.handy_detail_iv_share);
		// The share page is started through the application, so its intent is read from the
		// application's shadow rather than the detail activity's.
		Intent sharePage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		PlatformPageActivity page = Robolectric.buildActivity(PlatformPageActivity.class, sharePage).setup().get();
		((View) findText(page.getWindow().getDecorView(), "微信").getParent()).performClick();
		assertTrue(page.isFinishing());
		List<Platform.ShareParams> shared = wechat.getShared();
		assertEquals(before + 1, shared.size());
		assertEquals("家电清洗上门服务", shared.get(before).getTitle());
		assertTrue(shared.get(before).getUrl().endsWith("h5/consulationdetail?kid=kCon12"));
		// The image address is the host followed by images/ and the article's picpath.
		assertEquals(MLHttpUrl.HOST + "images/pic/kcon12.png", shared.get(before).getImageUrl());
	}

	// ---------------------------------------------------------------- the rules

	@Test
	public void guestIsSentToLogInForLikeCollectAndComment() {
		HandyDetailActivity detail = openArticle(startAsGuest());
		View root = detail.getWindow().getDecorView();
		// Each of the three actions must send a guest to login, one start per click.
		for (int id : new int[]{R.id.handy_detail_iv_favor, R.id.handy_detail_iv_collect, R.id.handy_detail_tv_comment}) {
			click(root, id);
			next(detail, LoginActivity.class);
		}
		assertNull(detail.getSupportFragmentManager().findFragmentByTag("comment"));
		// No member request, any path under my/, may have gone out while a guest.
		for (String path : server.requests) {
			assertFalse(path, path.startsWith("my/"));
		}
	}

	@Test
	public void likeShowsOnReopeningAndASecondLikeTakesItBack() {
		HomeMainActivity home = startLoggedIn();
		View favor = openArticle(home).findViewById(R.id.handy_detail_iv_favor);
		favor.performClick();
		waitUntil(favor::isSelected);

		// Reopening the same article builds a fresh detail screen, whose like icon must come back
		// selected from the server.
		View again = openArticle(home).findViewById(R.id.handy_detail_iv_favor);
		waitUntil(again::isSelected);
		again.performClick();
		waitUntil(() -> !again.isSelected());
		// The second like removes the record instead of adding another.
		assertEquals(0, server.store().where("zans", "conkid", "kCon12").size());
	}

	@Test
	public void onlyARepliedCommentOpensTheReply() {
		HomeMainActivity home = startLoggedIn();
		ListView messenger = home.findViewById(R.id.home_lv_messenger);
		rows(messenger, 2);
		tap(messenger, 0);
		HandyDetailActivity detail = next(home, HandyDetailActivity.class);
		ListView comments = detail.findViewById(R.id.handy_detail_lv_list);
		List<HandyDetailCommentData> shown = rows(comments, 2);
		// Of the two comments exactly one carries a reply; the one with an empty reply is skipped.
		HandyDetailCommentData replied = shown.get(0).reply.isEmpty() ? shown.get(1) : shown.get(0);
		int repliedAt = shown.indexOf(replied);

		// With two rows, 1 - repliedAt is the other row: 0 becomes 1 and 1 becomes 0.
		tap(comments, 1 - repliedAt);
		assertNull(detail.getSupportFragmentManager().findFragmentByTag("content"));
		tap(comments, repliedAt);
		DialogFragment reply = dialog(detail, "content");
		assertEquals("谢谢您的帮助！", ((TextView) reply.getView().findViewById(R.id.dialog_comment_tv_content)).getText().toString());
		click(reply.getView(), R.id.dialog_handy_comment_btn_confirm);
		assertNull(detail.getSupportFragmentManager().findFragmentByTag("content"));
	}

	@Test
	public void aCommentAfterPagingReloadsTheCommentsFromPageOne() throws Exception {
		// Twenty-one comments make one full page of twenty plus one on the next page; days run
		// from 06-01 to 06-21.
		for (int i = 0; i < 21; i++) {
			server.store().add("comments", Store.obj("conkid", "kCon12", "memberkid", "kMemb0002",
					"content", "评论" + i, "reply", "", "created", String.format("2016-06-%02d 10:00:00", i + 1)));
		}
		HandyDetailActivity detail = openArticle(startLoggedIn());
		ListView comments = detail.findViewById(R.id.handy_detail_lv_list);
		rows(comments, 20);
		// The bottom pull loads the second page, bringing the list to at least 21 rows.
		pull(detail.findViewById(R.id.handy_detail_refresh), SwipyRefreshLayoutDirection.BOTTOM);
		rows(comments, 21);

		click(detail.getWindow().getDecorView(), R.id.handy_detail_tv_comment);
		DialogFragment dialog = dialog(detail, "comment");
		((EditText) dialog.getView().findViewById(R.id.handy_detail_et_content)).setText("新评论");
		click(dialog.getView(), R.id.handy_detail_tv_publish);
		// Publishing reloads page one, so the count falls back to exactly twenty with the new
		// comment first.
		waitUntil(() -> comments.getAdapter().getCount() == 20);
		assertEquals("新评论", ((HandyDetailCommentData) comments.getAdapter().getItem(0)).content);
	}

	@Test
	public void emptyCommentIsRefusedBeforeAnyRequest() {
		HandyDetailActivity detail = openArticle(startLoggedIn());
		click(detail.getWindow().getDecorView(), R.id.handy_detail_tv_comment);
		DialogFragment dialog = dialog(detail, "comment");
		click(dialog.getView(), R.id.handy_detail_tv_publish);
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		// The empty text is refused before any add-comment request is sent.
		assertFalse(server.requests.contains("my/addcomment"));
	}

	@Test
	public void handyListPagesByTwentyAndRefreshesFromTheTop() throws Exception {
		addHandyPages();
		HomeMainActivity home = startAsGuest();
		tab(home, TAB_HANDY);
		ListView list = home.findViewById(R.id.handy_lv_list);
		SwipyRefreshLayout refresh = home.findViewById(R.id.handy_refresh);
		rows(list, 20);
		// While a full page of twenty has come back, both pull directions are allowed.
		assertEquals(SwipyRefreshLayoutDirection.BOTH, refresh.getDirection());

		pull(refresh, SwipyRefreshLayoutDirection.BOTTOM);
		rows(list, 27);
		// The second page holds only seven rows, fewer than twenty, so loading more is switched
		// off and only the top pull stays.
		assertEquals(SwipyRefreshLayoutDirection.TOP, refresh.getDirection());
		// The earliest-dated added record is the last row, index 26 of 27.
		assertEquals("资讯0", ((HandyData) list.getAdapter().getItem(26)).title);

		pull(refresh, SwipyRefreshLayoutDirection.TOP);
		// A top pull drops the second page and shows page one again.
		waitUntil(() -> list.getAdapter().getCount() == 20);
		assertEquals("家电清洗上门服务", ((HandyData) list.getAdapter().getItem(0)).title);
	}

	@Test
	public void aLikeAfterPagingReloadsTheHandyListFromPageOne() throws Exception {
		addHandyPages();
		HomeMainActivity home = startLoggedIn();
		tab(home, TAB_HANDY);
		ListView list = home.findViewById(R.id.handy_lv_list);
		rows(list, 20);
		pull(home.findViewById(R.id.handy_refresh), SwipyRefreshLayoutDirection.BOTTOM);
		rows(list, 27);
		tap(list, 0);
		HandyDetailActivity detail = next(home, HandyDetailActivity.class);
		waitUntil(() -> server.requests.contains("my/isZan"));
		// The like state request is let finish so its answer cannot land after the click and undo
		// it.
		letRequestsFinish();
		click(detail.getWindow().getDecorView(), R.id.handy_detail_iv_favor);
		waitUntil(() -> detail.findViewById(R.id.handy_detail_iv_favor).isSelected());
		// The reload of the tab's list is let finish before counting it.
		letRequestsFinish();
		// After the like the tab's list is back to one page of twenty, with the new count on row
		// 0.
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("1", ((HandyData) list.getAdapter().getItem(0)).goodnum);
	}

	@Test
	public void downloadedFormOpensAtOnce() throws Exception {
		PoliceDownLoadActivity forms = openForms();
		rows(forms.findViewById(R.id.police_down_lv_list), 2);
		click(forms.getWindow().getDecorView(), R.id.police_down_btn_down);
		File file = new File(nextIntent(forms).getData().getPath());

		click(forms.getWindow().getDecorView(), R.id.police_down_btn_down);
		// No waitUntil here: with the file already saved, the intent must have been started by the
		// click itself.
		Intent again = shadowOf(forms).getNextStartedActivity();
		assertNotNull("opened without waiting", again);
		assertEquals(file.getPath(), again.getData().getPath());
	}

	@Test
	public void formWithoutAFileOpensNothing() {
		// A form with an empty url; its later date puts it above the other added form as row 0.
		server.store().add("conlist", Store.obj("kid", "kPolX", "typekid", "k20160715114437eUPc3545", "title", "无表格",
				"created", "2016-09-02 10:00:00", "url", ""));
		// A form whose url points at a file the server does not have.
		server.store().add("conlist", Store.obj("kid", "kPolY", "typekid", "k20160715114437eUPc3545", "title", "丢失表格",
				"created", "2016-09-01 10:00:00", "url", "files/missing.doc"));
		PoliceDownLoadActivity forms = openForms();
		ListView list = forms.findViewById(R.id.police_down_lv_list);
		rows(list, 4);
		click(forms.getWindow().getDecorView(), R.id.police_down_btn_down);
		// Row 0 is selected at first, so the first click hits the form without a file and no
		// request should follow.
		assertEquals("暂无文件", ShadowToast.getTextOfLatestToast());

		tap(list, 1);
		click(forms.getWindow().getDecorView(), R.id.police_down_btn_down);
		waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(forms).getNextStartedActivity());
		// Same name pattern as a successful download: app name, DownLoad, then title and file
		// name; no file may be left behind.
		assertFalse(new File(Environment.getExternalStorageDirectory(),
				forms.getString(R.string.app_name) + "DownLoad/丢失表格missing.doc").exists());
	}

	@Test
	public void partyReadButtonOnlyForPartyMembers() {
		// A second member account, used here as one that is not a party member.
		HomeMainActivity home = startLoggedIn("13800000002", "654321");
		tab(home, TAB_GOVERNMENT);
		tap(home.findViewById(R.id.government_gv_type), 4);
		CommunistPartyActivity party = next(home, CommunistPartyActivity.class);
		// The member check is let finish before filtering, so the rows are drawn with its answer.
		waitUntil(() -> server.requests.contains("member/findpartymember"));
		letRequestsFinish();
		tap(party.findViewById(R.id.communist_party_gv_type), 2);
		ListView list = party.findViewById(R.id.communist_party_lv_list);
		waitUntil(() -> list.getAdapter().getCount() == 2
				&& "学习党章党规".equals(((CommunistPartyData) list.getAdapter().getItem(0)).title));
		// Rows for a non-member hide the read label but keep its space.
		assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list)
				.findViewById(R.id.item_communist_part_tv_read).getVisibility());
		tap(list, 0);
		CommunistPartyDetailActivity detail = next(party, CommunistPartyDetailActivity.class);
		// The detail screen removes the read button entirely for a non-member.
		assertEquals(View.GONE, detail.findViewById(R.id.communist_party_detail_btn_read).getVisibility());
	}

	// ---------------------------------------------------------------- helpers

	private static PublicPoliceActivity openPolice() {
		// Tile 3 of the home grid opens the public police screen.
		HomeMainActivity home = startLoggedIn();
		tap(home.findViewById(R.id.home_gv_type), 3);
		return next(home, PublicPoliceActivity.class);
	}

	private static PoliceDownLoadActivity openForms() {
		PublicPoliceActivity police = openPolice();
		// The forms page is reached through the guide screen's download link.
		tap(police.findViewById(R.id.public_police_type), 2);
		PoliceGuideActivity guide = next(police, PoliceGuideActivity.class);
		click(guide.getWindow().getDecorView(), R.id.police_guide_tv_download);
		return next(guide, PoliceDownLoadActivity.class);
	}

	/** The first article of the handy tab. */
	private HandyDetailActivity openArticle(HomeMainActivity home) {
		tab(home, TAB_HANDY);
		ListView list = home.findViewById(R.id.handy_lv_list);
		// Waits for at least one row so tap has a row 0 to hit.
		rows(list, 1);
		tap(list, 0);
		return next(home, HandyDetailActivity.class);
	}

	/** 25 more articles of the handy tab's first type: a full page and 7 on the next (27 rows in all). */
	private void addHandyPages() {
		// Twenty-five records dated 06-01 to 06-25 in the tab's first type; with the two seeded
		// ones that makes 27 rows.
		for (int i = 0; i < 25; i++) {
			server.store().add("consultations", Store.obj("kid", "kPage" + i, "typekid", "k20160705192405kFvZ0n1e",
					"title", "资讯" + i, "summary", "", "created", String.format("2016-06-%02d 10:00:00", i + 1)));
		}
	}

	private static String tileLabel(GridView tiles, int position) {
		// A null convertView makes the adapter build a fresh tile to read the label from.
		View tile = tiles.getAdapter().getView(position, null, tiles);
		return ((TextView) tile.findViewById(R.id.item_home_tv_type)).getText().toString();
	}

	/** A second picture for the banner of that type, so a banner from the server shows two pages. */
	private void addBanner(String typekid) {
		// Adds one more picture for that type, so the banner shows two pages.
		server.store().add("images", Store.obj("typekid", typekid, "title", "第二张", "picpath", "pic/banner001.png"));
	}

	private static void waitBanner(AbSlidingPlayView banner, int pages) {
		// Counts the pages of the banner's inner pager.
		waitUntil(() -> banner.getViewPager().getAdapter().getCount() == pages);
	}

	/** The page the stand-in serves at that address. */
	private static String page(String url) throws Exception {
		// The whole response is read and decoded as UTF-8.
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	private static void tab(HomeMainActivity home, int index) {
		// The looper is idled so the tab's content has been created before any of its views is
		// looked up.
		home.mTabHost.setCurrentTab(index);
		ShadowLooper.idleMainLooper();
	}

	/** Taps row (or cell) pos of the list, as a user would. */
	private static void tap(AdapterView<?> list, int pos) {
		// The adapter builds a fresh row view that is not attached to the list; the click handler
		// gets the position and id, and idling runs any activity start it posts.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
		ShadowLooper.idleMainLooper();
	}

	/** Waits until the list shows at least n rows, and returns its rows. */
	@SuppressWarnings("unchecked")
	private <T> List<T> rows(AdapterView<?> list, int n) {
		// At least n, not exactly n; every row present at that moment is returned, cast unchecked
		// to the caller's type.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
		List<T> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add((T) list.getAdapter().getItem(i));
		}
		return out;
	}

	/** The list of the approval page at index. */
	private static ListView pageList(PoliceApprovalResultActivity results, int index) {
		// The page fragment's view exists only once the pager has created it, so it is awaited.
		waitUntil(() -> pageView(results, index) != null);
		return pageView(results, index).findViewById(R.id.police_approval_lv_list);
	}

	private static View pageView(FragmentActivity activity, int index) {
		for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// Pager fragments carry tags ending in a colon and their position, so the suffix picks
			// the page at that index.
			if (f.getView() != null && f.getTag() != null && f.getTag().endsWith(":" + index)) {
				return f.getView();
			}
		}
		return null;
	}

	private static DialogFragment dialog(FragmentActivity activity, String tag) {
		// Showing a dialog commits a fragment transaction asynchronously; idling lets it commit
		// before the lookup.
		ShadowLooper.idleMainLooper();
		DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
		assertNotNull("no dialog " + tag, d);
		return d;
	}

	private static Intent nextIntent(Activity from) {
		// peek leaves the intent in place while waiting; get then takes it off the queue.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String lastUrl(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
	}

	/** The first view under root showing that text. */
	private static View findText(View root, String text) {
		// Depth first in child order, so the first match in layout order wins; null when no view
		// shows the text.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static byte[] resource(String name) throws Exception {
		// The leading slash resolves the name from the classpath root.
		try (java.io.InputStream in = PoliceGovHandyJobsTest.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}
}
