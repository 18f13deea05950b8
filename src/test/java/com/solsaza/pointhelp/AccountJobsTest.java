/*
 * Drives the account screens end to end under Robolectric against the test server. Each test walks
 * real screens by typing into fields and clicking views, then checks the server's stored member,
 * the disk cache, toasts or the next started activity. Flow tests come first and rule tests after.
 * Private helpers at the end wrap typing, clicking, picking from choice dialogs and handing
 * activity results back. Anything loaded asynchronously is awaited with waitUntil.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsaza.pointhelp.comment.CompleteInfoActivity;
import com.solsaza.pointhelp.comment.ForgetActivity;
import com.solsaza.pointhelp.comment.ForgetNextActivity;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.comment.ModifyInfoActivity;
import com.solsaza.pointhelp.comment.RegisterActivity;
import com.solsaza.pointhelp.comment.RegisterNextActivity;
import com.solsaza.pointhelp.comment.UserAgreementActivity;
import com.solsaza.pointhelp.home.SelectCommunityActivity;
import com.solsaza.pointhelp.model.DialogData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.MLAppManager;

import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Store.s;

/**
 * The account jobs from the app's start: register, forgotten password, the user
 * agreement and completing the profile; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest extends AppTestSupport {

	/** A mobile that is not a member of the stand-in. */
	private static final String NEW_MOBILE = "13900000009";
	/** The seeded member whose profile is still empty. */
	private static final String BARE = "13800000003";
	/**
	 * BARE's seeded password, used only to log that member in.
	 */
	private static final String BARE_PASSWORD = "333333";

	/**
	 * Registers through the guest path. A code is requested, the server's code is typed and the
	 * agreement is ticked. The password screen then logs the new member in, and Home opens the
	 * profile screen for the empty profile.
	 */
	@Test
	public void registerGoesFromLoginToTheNewMembersProfile() {
		RegisterActivity register = registerScreen();
		type(register, R.id.register_et_phone, NEW_MOBILE);
		click(root(register), R.id.register_tv_code);
		// The code is read from the server once it has been sent, so the test never fixes its
		// value.
		waitUntil(() -> server.smsCode(NEW_MOBILE) != null);
		type(register, R.id.register_et_code, server.smsCode(NEW_MOBILE));
		// Without ticking the agreement, next is refused, as the rule test below shows.
		click(root(register), R.id.register_lr_agreement);
		click(root(register), R.id.register_btn_next);

		RegisterNextActivity password = next(register, RegisterNextActivity.class);
		type(password, R.id.register_et_psw1, "abc123");
		type(password, R.id.register_et_psw2, "abc123");
		click(root(password), R.id.register_btn_confirm);

		// Home opens the profile screen by itself for the new member; the test makes no tap here.
		HomeMainActivity home = next(password, HomeMainActivity.class);
		CompleteInfoActivity info = next(home, CompleteInfoActivity.class);
		// The stored password shows the registration reached the server, and the cached user shows
		// the login happened.
		assertEquals("abc123", s(server.store().memberByMobile(NEW_MOBILE), "pwd"));
		assertEquals(NEW_MOBILE, MLAppDiskCache.getUser().mobile);
		// 未设置 is the community row's text while no community has been chosen.
		waitUntil(() -> "未设置".equals(text(info, R.id.info_tv_community)));
	}

	/**
	 * After the reset, the old password must be refused with a toast and start no screen; only the
	 * new password reaches Home.
	 */
	@Test
	public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() {
		LoginActivity login = loginScreen();
		click(root(login), R.id.login_tv_forget);
		ForgetActivity forget = next(login, ForgetActivity.class);
		type(forget, R.id.forget_et_phone, MEMBER);
		click(root(forget), R.id.forget_tv_code);
		waitUntil(() -> server.smsCode(MEMBER) != null);
		type(forget, R.id.forget_et_code, server.smsCode(MEMBER));
		click(root(forget), R.id.forget_btn_next);

		ForgetNextActivity password = next(forget, ForgetNextActivity.class);
		type(password, R.id.forget_et_psw1, "new654");
		type(password, R.id.forget_et_psw2, "new654");
		click(root(password), R.id.forget_btn_confirm);

		LoginActivity again = next(password, LoginActivity.class);
		type(again, R.id.login_et_account, MEMBER);
		type(again, R.id.login_et_password, MEMBER_PASSWORD);
		click(root(again), R.id.login_btn_login);
		waitForToast("密码错误");
		// No started activity means the refused login stayed on the login screen.
		assertNull(shadowOf(again).getNextStartedActivity());
		type(again, R.id.login_et_password, "new654");
		click(root(again), R.id.login_btn_login);
		next(again, HomeMainActivity.class);
	}

	@Test
	public void agreementLinkShowsTheAgreement() {
		RegisterActivity register = registerScreen();
		click(root(register), R.id.register_tv_agreement);
		UserAgreementActivity agreement = next(register, UserAgreementActivity.class);
		// Looks for a known phrase among the text of every TextView on the screen.
		assertTrue(allText(root(agreement)).contains("注册即表示您同意以下条款"));
	}

	/**
	 * Fills every profile row for BARE, then checks each field on the server, the uploaded
	 * picture's bytes and the refresh of the Me tab.
	 */
	@Test
	public void profileIsCompletedFromTheMeTabAndShownThere() throws Exception {
		HomeMainActivity home = startLoggedIn(BARE, BARE_PASSWORD);
		CompleteInfoActivity info = profileFromMeTab(home);
		// 未填写 in the account row shows BARE's empty profile has loaded before any editing starts.
		waitUntil(() -> "未填写".equals(text(info, R.id.info_tv_account)));

		modify(info, R.id.info_rl_account, "wangwu");
		modify(info, R.id.info_rl_name, "王五");
		modify(info, R.id.info_rl_card, "310115199001011234");
		modify(info, R.id.info_rl_doorplate, "2号楼202室");

		click(root(info), R.id.info_rl_community);
		SelectCommunityActivity select = next(info, SelectCommunityActivity.class);
		ExpandableListView communities = select.findViewById(R.id.select_community_el_community);
		// Requests run one after another, so the list arriving means the relation choices
		// asked for by the profile screen have arrived too.
		waitUntil(() -> communities.getExpandableListAdapter().getGroupCount() > 0);
		communities.expandGroup(0);
		// Child 1 of group 0 is the second community of the first group; performItemClick needs
		// its flat position in the expanded list.
		int second = communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
		communities.performItemClick(null, second, 0);
		returnResult(info, select);
		// The row must show the picked community's name; its kid is checked on the server below.
		assertEquals("阳光花园", text(info, R.id.info_tv_community));

		pick(info, R.id.info_rl_sex, "女");
		pick(info, R.id.info_rl_relation, "户主");

		// Picking 相册 starts an album pick for a result; the test answers it with a file URI and
		// then answers the crop request.
		pick(info, R.id.info_rl_head, "相册");
		File picture = smallPicture(info);
		ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		// The result data carries the picture's file URI, as an album would.
		shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		crop(info, picture);

		click(root(info), R.id.complete_btn_save);
		// The screen finishing marks the end of the save; only after that is the server's member
		// checked.
		waitUntil(info::isFinishing);
		JsonObject member = server.store().memberByMobile(BARE);
		assertEquals("wangwu", s(member, "account"));
		assertEquals("王五", s(member, "userName"));
		assertEquals("310115199001011234", s(member, "idcard"));
		assertEquals("2号楼202室", s(member, "address"));
		assertEquals("kVill0002", s(member, "villagekid"));
		assertEquals("女", s(member, "sex"));
		assertEquals("户主", s(member, "huzhulink"));
		// The server files the upload under upload/, so only that prefix is fixed.
		assertTrue(s(member, "picpath").startsWith("upload/"));
		// Downloads the stored picture and compares its byte count with the file sent.
		try (java.io.InputStream in = new java.net.URL(server.host() + ApiServer.BASE + "images/"
				+ s(member, "picpath")).openStream()) {
			assertEquals(picture.length(), in.readAllBytes().length);
		}
		// The "completeInfo" event makes the Me tab load the member again.
		waitUntil(() -> "wangwu".equals(text(home, R.id.me_tv_name)));
	}

	/**
	 * Camera path: the capture intent names an output file, the test writes a picture there and
	 * answers OK with no data. The crop request must then be for that same file.
	 */
	@Test
	public void headPictureFromTheCameraIsCroppedAndSavedOnThatVisitOnly() throws Exception {
		HomeMainActivity home = startLoggedIn();
		CompleteInfoActivity info = profileFromMeTab(home);
		waitUntil(() -> "zhangsan".equals(text(info, R.id.info_tv_account)));
		pick(info, R.id.info_rl_head, "相机");
		ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Fills the output file the screen chose, since a camera answer carries no data.
		Files.copy(smallPicture(info).toPath(), new File(shot.getPath()).toPath());
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop(info, new File(shot.getPath()));
		click(root(info), R.id.complete_btn_save);
		waitUntil(info::isFinishing);
		String head = s(server.store().memberByMobile(MEMBER), "picpath");
		// Kept to compare after the second visit.
		assertTrue(head.startsWith("upload/"));

		// A later visit that picks no picture keeps the saved one.
		CompleteInfoActivity again = profileFromMeTab(home);
		waitUntil(() -> "zhangsan".equals(text(again, R.id.info_tv_account)));
		// Saving without picking a new picture must leave picpath as it was.
		click(root(again), R.id.complete_btn_save);
		waitUntil(again::isFinishing);
		assertEquals(head, s(server.store().memberByMobile(MEMBER), "picpath"));
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void nextNeedsTheAgreementAndTheCodeTheServerMade() {
		RegisterActivity register = registerScreen();
		type(register, R.id.register_et_phone, NEW_MOBILE);
		click(root(register), R.id.register_btn_next);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		click(root(register), R.id.register_tv_code);
		waitForToast("验证码已发送");
		// Chooses a code that surely differs from the one sent: 000000, or 111111 when 000000 was
		// the code sent.
		String wrong = server.smsCode(NEW_MOBILE).equals("000000") ? "111111" : "000000";
		type(register, R.id.register_et_code, wrong);
		click(root(register), R.id.register_btn_next);
		assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
		// The agreement check stops next before any code check reaches the server.
		assertFalse(server.requests.contains("member/validsmscode"));
		click(root(register), R.id.register_lr_agreement);
		click(root(register), R.id.register_btn_next);
		waitForToast("验证码错误");

		// The forgotten-password screen checks against the server's code too.
		ShadowToast.reset();
		ForgetActivity forget = open(ForgetActivity.class);
		type(forget, R.id.forget_et_phone, MEMBER);
		// No code was requested on this screen, so the typed one cannot match.
		type(forget, R.id.forget_et_code, "123456");
		click(root(forget), R.id.forget_btn_next);
		waitForToast("验证码错误");
		assertNull(shadowOf(register).getNextStartedActivity());
		assertNull(shadowOf(forget).getNextStartedActivity());
	}

	/**
	 * Register refuses a member's mobile before any code is made; the forget screen refuses an
	 * unknown mobile in the same way.
	 */
	@Test
	public void registerRefusesAMembersMobileAndForgetAStrangers() {
		RegisterActivity register = open(RegisterActivity.class);
		type(register, R.id.register_et_phone, MEMBER);
		click(root(register), R.id.register_tv_code);
		waitForToast("该手机号已注册");
		assertNull(server.smsCode(MEMBER));
		// The code button stays clickable after the refusal.
		assertTrue(register.findViewById(R.id.register_tv_code).isClickable());

		ShadowToast.reset();
		// Reaching the password screen with a member's mobile still registers nobody.
		RegisterNextActivity password = Robolectric.buildActivity(RegisterNextActivity.class,
				new Intent().putExtra(MLAppManager.INTENT_DATA, MEMBER)).setup().get();
		type(password, R.id.register_et_psw1, "abc123");
		type(password, R.id.register_et_psw2, "abc123");
		click(root(password), R.id.register_btn_confirm);
		waitForToast("该手机号已注册");
		// The member's password is unchanged and no login request was sent.
		assertEquals(MEMBER_PASSWORD, s(server.store().memberByMobile(MEMBER), "pwd"));
		assertFalse(server.requests.contains("member/memberLogin"));

		ForgetActivity forget = open(ForgetActivity.class);
		type(forget, R.id.forget_et_phone, NEW_MOBILE);
		click(root(forget), R.id.forget_tv_code);
		waitForToast("该手机号未注册");
		assertNull(server.smsCode(NEW_MOBILE));
	}

	/**
	 * Both password screens share the same three checks; each screen's own too-short message is
	 * passed in.
	 */
	@Test
	public void passwordsMustMatchAndHaveSixCharacters() {
		RegisterNextActivity register = Robolectric.buildActivity(RegisterNextActivity.class,
				new Intent().putExtra(MLAppManager.INTENT_DATA, NEW_MOBILE)).setup().get();
		assertPasswordsRefused(register, R.id.register_et_psw1, R.id.register_et_psw2, R.id.register_btn_confirm,
				"密码不能少于6位");
		ForgetNextActivity forget = Robolectric.buildActivity(ForgetNextActivity.class,
				new Intent().putExtra(MLAppManager.INTENT_DATA, MEMBER)).setup().get();
		assertPasswordsRefused(forget, R.id.forget_et_psw1, R.id.forget_et_psw2, R.id.forget_btn_confirm,
				"密不能少于6位");
		// Every refusal happens on the client, so no request reaches the server.
		assertTrue(server.requests.isEmpty());
	}

	/**
	 * Empty, then five characters, then six that differ: each attempt must give its own toast, in
	 * this order, and start no screen.
	 */
	private static void assertPasswordsRefused(Activity screen, int psw1, int psw2, int confirm, String tooShort) {
		click(root(screen), confirm);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(screen, psw1, "12345");
		type(screen, psw2, "12345");
		click(root(screen), confirm);
		assertEquals(tooShort, ShadowToast.getTextOfLatestToast());
		type(screen, psw1, "123456");
		type(screen, psw2, "123457");
		click(root(screen), confirm);
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/**
	 * Save is refused while the account is empty and again while the community is unset, and no
	 * update request is sent.
	 */
	@Test
	public void profileIsNotSavedWithARequiredFieldEmpty() {
		CompleteInfoActivity info = profileFromMeTab(startLoggedIn(BARE, BARE_PASSWORD));
		waitUntil(() -> "未填写".equals(text(info, R.id.info_tv_account)));
		click(root(info), R.id.complete_btn_save);
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

		// An empty edit is not taken as the account.
		click(root(info), R.id.info_rl_account);
		ModifyInfoActivity modify = next(info, ModifyInfoActivity.class);
		// Saving an empty edit shows a toast and keeps ModifyInfoActivity open.
		click(root(modify), R.id.modify_tv_save);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());

		modify(info, R.id.info_rl_account, "wangwu");
		click(root(info), R.id.complete_btn_save);
		assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests.contains("member/updInfoByKid"));
		assertFalse(info.isFinishing());
	}

	/**
	 * For this member, tapping the card and doorplate rows must start no edit screen.
	 */
	@Test
	public void auditedCardAndAddressAreNotEdited() {
		CompleteInfoActivity info = profileFromMeTab(startLoggedIn());
		// Waits for the doorplate text so the taps land after the member has loaded.
		waitUntil(() -> "1号楼101室".equals(text(info, R.id.info_tv_doorplate)));
		click(root(info), R.id.info_rl_card);
		click(root(info), R.id.info_rl_doorplate);
		assertNull(shadowOf(info).getNextStartedActivity());
	}

	// ---------------------------------------------------------------- helpers

	/** A guest taps the home tab's 签到 and is sent to the login screen. */
	private static LoginActivity loginScreen() {
		HomeMainActivity home = startAsGuest();
		click(root(home), R.id.home_tv_sign);
		return next(home, LoginActivity.class);
	}

	/**
	 * Reaches register the way a user would: as a guest, through the sign-in tap, then the
	 * register link.
	 */
	private static RegisterActivity registerScreen() {
		LoginActivity login = loginScreen();
		click(root(login), R.id.login_tv_register);
		return next(login, RegisterActivity.class);
	}

	/** The Me tab's info row, once the tab shows the member. */
	private static CompleteInfoActivity profileFromMeTab(HomeMainActivity home) {
		home.mTabHost.setCurrentTab(4);
		// The null check covers the Me tab's views before they exist.
		waitUntil(() -> text(home, R.id.me_tv_name) != null && !text(home, R.id.me_tv_name).isEmpty());
		click(root(home), R.id.me_ll_info);
		return next(home, CompleteInfoActivity.class);
	}

	/** Edits one row of the profile through ModifyInfoActivity and hands its result back. */
	private static void modify(CompleteInfoActivity info, int row, String value) {
		click(root(info), row);
		ModifyInfoActivity modify = next(info, ModifyInfoActivity.class);
		type(modify, R.id.modify_et_content, value);
		click(root(modify), R.id.modify_tv_save);
		returnResult(info, modify);
		// The edited value must now appear somewhere on the profile screen.
		assertTrue(allText(root(info)).contains(value));
	}

	/** Opens a row's choice dialog and picks the item with that name. */
	private static void pick(CompleteInfoActivity info, int row, String name) {
		click(root(info), row);
		DialogFragment dialog = null;
		// Keeps the last added DialogFragment that is not being removed, so an earlier dismissed
		// dialog is never used.
		for (Fragment f : info.getSupportFragmentManager().getFragments()) {
			if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) {
				dialog = (DialogFragment) f;
			}
		}
		assertTrue("no choice dialog", dialog != null);
		ListView list = dialog.getView().findViewById(R.id.fragment_dialog_list_view);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((DialogData) list.getAdapter().getItem(i)).name)) {
				// The row index serves as both position and id; idling the main looper lets the
				// choice reach the screen before the test goes on.
				list.performItemClick(null, i, i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		// Reached only when no row carries that name.
		throw new AssertionError("no choice " + name);
	}

	/** Hands the finished child's result to the screen that started it, as Android would. */
	private static void returnResult(Activity parent, Activity child) {
		// Android returns a result only once the child has finished.
		assertTrue(child.isFinishing());
		// The child's launch intent tells which startActivityForResult call this result answers.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		// Lets the result handling and anything it posts run before the test continues.
		ShadowLooper.idleMainLooper();
	}

	/** Answers the crop the screen asked for, as the crop screen would: the picture in its output. */
	private static void crop(Activity activity, File picture) throws Exception {
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		// The crop request must be for exactly this picture.
		assertEquals(Uri.fromFile(picture), crop.intent.getData());
		Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes the picture to the crop's output file, which the screen reads afterwards.
		Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
	}

	/** A real small image, as the album would give. */
	private static File smallPicture(Activity activity) throws Exception {
		File file = new File(activity.getCacheDir(), "album.png");
		// An 8x8 filled bitmap saved as PNG: a valid image small enough to upload quickly.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF2E9BE8);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static void waitForToast(String text) {
		// Polls until the newest toast reads exactly this text.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		TextView v = activity.findViewById(id);
		// Returns null for a missing view, so waits can poll views that do not exist yet.
		return v == null ? null : v.getText().toString();
	}

	private static String allText(View v) {
		// Collects the text of every TextView in the tree, depth first and one per line; EditText
		// and Button count as TextViews too.
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(allText(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
