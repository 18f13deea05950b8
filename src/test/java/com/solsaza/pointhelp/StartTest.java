/*
 * Checks the app's start, from the splash screen through the guide to the home screen, as a guest,
 * as a cached user and through the login form, and what happens when a member call meets a stale
 * token. With native graphics, screenshot draws a screen's decor view into a bitmap and saves it
 * as a numbered PNG under target/screens, so the saved pictures follow the order the screens were
 * reached.
 */
package com.solsaza.pointhelp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.solsaza.pointhelp.comment.GuideActivity;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.comment.SplashActivity;
import com.solsaza.pointhelp.model.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.bc.base.APP;
import cn.bc.http.MLHttpUrl;
import cn.bc.utils.MLAppDiskCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, from its launcher activity to the home screen, and logging in. Run alone
 * (README) it is the start command: it saves a picture of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTestSupport {

	/**
	 * Numbers the screenshots across the whole class, so file names sort in the order they were
	 * taken.
	 */
	private static int shot;

	private static void screenshot(Activity activity, String name) throws Exception {
		// Lets the screen run for 500 ms of simulated time first, so it has settled before it is
		// drawn.
		passTime(500);
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's size, so the window must already be laid out; real
		// pixels are drawn only because the class runs in native graphics mode.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void guestStartReachesTheHomeTabWithTheServersLists() throws Exception {
		screenshot(open(SplashActivity.class), "splash");
		HomeMainActivity home = startAsGuest();
		assertEquals(0, home.mTabHost.getCurrentTab());
		ListView messages = home.findViewById(R.id.home_lv_messenger);
		waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getCount() > 0);
		// A guest has an empty token.
		assertEquals("", APP.getToken());
		screenshot(home, "home");
	}

	@Test
	public void cachedUserLogsInSilentlyFirst() {
		UserData user = new UserData();
		user.mobile = "13800000001";
		user.password = "123456";
		// A cached mobile and password make the app log in silently at start, which fills in the
		// token and the cached user's kid.
		MLAppDiskCache.setUser(user);
		startAsGuest();
		assertFalse(APP.getToken().isEmpty());
		assertNotNull(MLAppDiskCache.getUser().kid);
	}

	@Test
	public void guideImagesPassThroughTheGuide() {
		server.addGuideImage("guide/1.png");
		GuideActivity guide = afterSplash(GuideActivity.class);
		// Each downloaded guide image reaches the guide screen through its "Image" extra.
		assertEquals(1, ((java.util.List<?>) guide.getIntent().getSerializableExtra("Image")).size());
		click(guide.getWindow().getDecorView(), R.id.guide_btn_enter);
		next(guide, HomeMainActivity.class);
	}

	@Test
	public void aGuideImageThatFailsToDownloadIsLeftOut() {
		server.addGuideImage("guide/1.png");
		// An absolute URL the server cannot serve fails to download and is dropped, which leaves
		// one image.
		server.addGuideImage(MLHttpUrl.HOST + "missing/2.png");
		GuideActivity guide = afterSplash(GuideActivity.class);
		assertEquals(1, ((java.util.List<?>) guide.getIntent().getSerializableExtra("Image")).size());
	}

	@Test
	public void loginWithSeededMemberReachesHomeAndCachesUser() {
		startLoggedIn();
		assertEquals(MEMBER, MLAppDiskCache.getUser().mobile);
		assertFalse(APP.getToken().isEmpty());
	}

	@Test
	public void wrongPasswordShowsServersMessageAndStays() {
		LoginActivity login = open(LoginActivity.class);
		((android.widget.EditText) login.findViewById(R.id.login_et_account)).setText("13800000001");
		((android.widget.EditText) login.findViewById(R.id.login_et_password)).setText("wrong1");
		click(login.getWindow().getDecorView(), R.id.login_btn_login);
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		// After a failed login nothing is started and no user is cached. Only the server's
		// message, whatever its text, is shown.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(MLAppDiskCache.getUser());
		assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyRequest() {
		LoginActivity login = open(LoginActivity.class);
		((android.widget.EditText) login.findViewById(R.id.login_et_account)).setText("13800000001");
		click(login.getWindow().getDecorView(), R.id.login_btn_login);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// An empty password is refused before any request is sent.
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void memberCallWithAStaleTokenLogsTheUserOut() {
		HomeMainActivity home = startLoggedIn();
		APP.setToken("stale");
		// Switching to tab 4 makes a member call with the stale token. Its rejection starts the
		// login screen from the application context and clears the cached user and the token.
		home.mTabHost.setCurrentTab(4);
		android.app.Application app = home.getApplication();
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(MLAppDiskCache.getUser());
		assertEquals("", APP.getToken());
	}
}
