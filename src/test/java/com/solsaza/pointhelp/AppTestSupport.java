package com.solsaza.pointhelp;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.comment.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.bc.base.APP;
import cn.bc.utils.MLAppDiskCache;
import stubs.server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in server for this JVM, a clean session, and the host's part of
 * following the app from one screen to the next.
 */
public abstract class AppTestSupport {

	protected ApiServer server;

	@Before
	public void startServerAndCleanSession() {
		server = ApiServer.shared();
		server.reset();
		MLAppDiskCache.cleanUser();
		MLAppDiskCache.cleanInstallFirstTime();
		APP.clean();
		// Screens of earlier tests are never destroyed: a new default bus keeps their
		// subscribers from hearing this test's events.
		try {
			java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Lets the requests still running finish, with what they start in turn: otherwise they would
	 * answer into the next test (AsyncTask runs them one after another).
	 */
	@After
	public void letRequestsFinish() {
		while (true) {
			CountDownLatch done = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
			try {
				assertTrue(done.await(60, TimeUnit.SECONDS));
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			ShadowLooper.idleMainLooper();
		}
	}


	/** Runs the main looper, letting background requests finish, until the condition holds. */
	protected static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 60000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting");
				}
				ShadowLooper.idleMainLooper();
				Thread.sleep(10);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the app's clock run on, e.g. for delayed screen changes. */
	protected static void passTime(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits for the screen to start another one, and starts it as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent.getComponent());
		if (!intent.getComponent().getClassName().equals(expected.getName())) {
			fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The app's start for a guest: the launcher, then the home screen. */
	protected static HomeMainActivity startAsGuest() {
		return afterSplash(HomeMainActivity.class);
	}

	/** Opens the launcher and waits for the screen it hands on to. */
	protected static <T extends Activity> T afterSplash(Class<T> expected) {
		SplashActivity splash = open(SplashActivity.class);
		waitUntil(() -> {
			passTime(2000);
			return shadowOf(splash).peekNextStartedActivity() != null;
		});
		return next(splash, expected);
	}

	/** The app's start for a member: logs in on the login screen, then the home screen. */
	protected static HomeMainActivity startLoggedIn(String mobile, String password) {
		LoginActivity login = open(LoginActivity.class);
		((EditText) login.findViewById(R.id.login_et_account)).setText(mobile);
		((EditText) login.findViewById(R.id.login_et_password)).setText(password);
		click(login.getWindow().getDecorView(), R.id.login_btn_login);
		return next(login, HomeMainActivity.class);
	}

	protected static HomeMainActivity startLoggedIn() {
		return startLoggedIn(MEMBER, MEMBER_PASSWORD);
	}

	/** The seeded member of the stand-in server. */
	protected static final String MEMBER = "13800000001";
	protected static final String MEMBER_PASSWORD = "123456";

	/** Pulls the list as a user would: TOP reloads page 1, BOTTOM loads the next page. */
	protected static void pull(SwipyRefreshLayout refresh, SwipyRefreshLayoutDirection direction) {
		SwipyRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(refresh, "mListener");
		l.onRefresh(direction);
	}

	/** Runs body while the stand-in answers path with handler, then puts its own handler back. */
	protected void withRoute(String path, ApiServer.Handler handler, Runnable body) {
		Map<String, Object> routes = ReflectionHelpers.getField(server, "routes");
		Object own = routes.get(path);
		server.route(path, false, handler);
		try {
			body.run();
		} finally {
			routes.put(path, own);
		}
	}

	protected static <T extends Activity> T open(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	protected static void click(View root, int id) {
		View v = root.findViewById(id);
		assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
		v.performClick();
		ShadowLooper.idleMainLooper();
	}
}
