/*
 * Robolectric tests for DispatchTask. The run helper builds one from a target, an integer kind and
 * an argument and runs it, and each test checks what that kind did. The test class itself serves
 * as event sink, as s6.p_2 and as Sentry ILogger, so events, error codes and log messages all land
 * in the shared got list, which saw matches as text and then clears. plugins covers Flutter plugin
 * callbacks, datatransport a SQLite event store and job service, workerPool a request queue on the
 * main looper, and sentry the integrations, scope cache and replay masking.
 */
package app.dispatch;

import static java.util.List.of;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import app.requests.*;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.viewhierarchy.e;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest implements app.channels.EventSink, s6.p_2, ILogger {
	/**
	 * A Vector because entries can arrive from other threads, such as the HTTP server's handler
	 * thread.
	 */
	List<Object> got = new Vector<>();
	android.content.Context ctx = RuntimeEnvironment.getApplication();

	public void success(Object o) { got.add(o); }
	public void error(String c, String m, Object d) { got.add(c); }
	/**
	 * Formats the message with its arguments before recording, so patterns in saw see the final
	 * text, such as Envelope sent to spotlight: 200.
	 */
	public void h(SentryLevel l, String m, Object... a) { got.add(String.format(m, a)); }
	public void l(SentryLevel l, String m, Throwable t) { got.add(m); }

	static void run(Object a, int k, Object b) { new DispatchTask(a, k, b).run(); }

	/**
	 * Runs everything queued on the main looper; the queue test needs it because its requests post
	 * through main-looper handlers.
	 */
	void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	/**
	 * Matches the whole list's toString, so a pattern must account for every entry in order;
	 * clearing afterwards lets the next check start empty.
	 */
	void saw(String regex) { assertTrue(got.toString().matches(regex)); got.clear(); }

	@Test
	public void plugins() {
		var c = new AudioController(ctx);
		var p = new app.audio.GlobalEventsHolder(c);
		c.globalEvents.onListen(null, this);
		p.events.onListen(null, this);
		run(c, 0, "a");
		run(p, 1, "b");
		run(new app.results.ResultHolder(got::add), 6, new ArrayList<>(of(6)));
		run((app.fonts.FontCallback) got::add, 7, null);
		var h = new io.sentry.internal.debugmeta.c_2(); h.onListen(null, this);
		run(h, 9, 9);
		run(h, 10, "");
		var cs = new app.scanner.CameraScanner(); cs.eventSink = this;
		run(cs, 11, app.platform.DeviceOrientation.LANDSCAPE_LEFT);
		var sh = new app.scanner.ScannerHolder(); sh.pendingResult = this;
		run(sh, 12, "");
		run(sh, 12, "");
		sh.pendingResult = this;
		run(sh, 15, of());
		run(this, 13, new app.camera.CameraStartState(1, 2, 3, "", true, 4, 5, 6, 7));
		run(new app.scanner.NoCameraException(), 14, this);
		run(new Exception(), 14, this);
		// The back-reference \2 requires the same BARCODE_ERROR code captured before
		// LANDSCAPE_LEFT to appear again right after it.
		saw("\\[(\\{event=audio.onLog, value=\\w}, ){2}\\[6], null, 9, (\\w+BARCODE_ERROR, )LANDSCAPE_LEFT, \\2\\{name=barcode, data=\\[]}, "
			+ "\\{textureId=1, size=\\{width=2.0, height=3.0}.*=7}, .*NO_CAMERA_ERROR, .*GENERIC_ERROR]");
		c.globalEvents = null;
		assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> run(c, 0, "a"));
		assertThrows(NullPointerException.class, () -> run(null, 3, new app.callbacks.PluginBinding(null)));
		var m = new app.channels.Messenger();
		var ch = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.7";
		var tile = new io.flutter.plugins.googlemaps.w0();
		// The handler records its argument and, since Vector.add returns true, replies with a list
		// holding the tile; the later handler replies 0, which is expected to end as a
		// channel-error.
		m.setDartHandler(ch, a -> got.add(a) ? of(tile) : 0);
		var w = new app.tiles.CallbackHolder(new app.common.PendingCallback(new h1_2(m, "7"), "o"), 3);
		run(w, 16, null);
		m.setDartHandler(ch, a -> 0);
		run(w, 16, null);
		// Expects the tile from the first reply, the channel-error code from the second, and the
		// first recorded argument to be the list o, null, 3 with 3 as a Long.
		assertEquals(of(tile, "channel-error", Arrays.asList("o", null, 3L)), of(w.tile, w.error.a, got.get(0)));
	}

	@Test
	public void datatransport() {
		// Seeds one transport context and one event row so the replay runs have something to
		// process.
		var store = new e2.h_2(ctx, "t", new e2.a_2(9));
		var db = store.b();
		db.execSQL("INSERT INTO transport_contexts VALUES (1, 'c', 2)");
		db.execSQL("INSERT INTO events VALUES (1, 1, 'p')");
		app.jobs.JobSchedulerProvider.initialize(new d2.i(store));
		var latch = new CountDownLatch(2);
		run(new app.scheduling.ReplayController(new X1.j_2("c", U1.d_2.DEFAULT)), 2, latch);
		run(new app.scheduling.ReplayController(null), 2, latch);
		// The sum is 0 only if both ReplayController runs counted the latch down and the events
		// table was emptied.
		assertEquals(0, latch.getCount() + android.database.DatabaseUtils.queryNumEntries(db, "events"));
		var s = new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService();
		run(s, 8, null);
		// Expects the job to be reported finished with no reschedule requested.
		assertTrue(shadowOf(s).getIsJobFinished() && !shadowOf(s).getIsRescheduleNeeded());
	}

	@Test
	public void workerPool() throws Exception {
		var q = new app.queue.RequestQueue();
		for (var i : of(1, 2)) {
			var r = new QueuedRequest(new Handler(Looper.getMainLooper()));
			// After its change is applied, each request records its current snapshot and hands
			// itself back to the queue as kind 5.
			r.afterApply = () -> { got.add(r.snapshot); run(q, 5, r); };
			q.active.add(r);
		}
		// While the flag is in a transaction the posted snapshot is expected to stay registered
		// under key 7; the callback records the snapshot held by that key's request.
		var f = new RequestFlag(7); f.inTransaction = true;
		var t = new RequestSnapshot(new app.callbacks.RequestLink(f), () -> got.add(((QueuedRequest) q.byKey.get(7)).snapshot));
		q.post(t);
		idle();
		assertEquals(Arrays.asList(null, t), got);
		assertEquals(Set.of(7), q.byKey.keySet());
		f.inTransaction = false;
		q.post(t);
		idle();
		// After the transaction ends a second post must leave the waiting list and key map empty
		// with both requests still active; only then does the concatenation read []{}2.
		assertEquals("[]{}2", "" + q.waiting + q.byKey + q.active.size());
	}

	@Test
	public void sentry() throws Exception {
		var o = new SentryAndroidOptions(); o.setLogger(this);
		// Port 0 picks a free loopback port; the handler gunzips each body into got and answers
		// 200 with no body (-1).
		var s = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> { got.add(new String(new java.util.zip.GZIPInputStream(x.getRequestBody()).readAllBytes())); x.sendResponseHeaders(200, -1); x.close(); });
		s.start();
		o.setSpotlightConnectionUrl("http://127.0.0.1:" + s.getAddress().getPort());
		var sp = new SpotlightIntegration(o);
		run(sp, 19, new app.common.SpotlightEnvelopeSender(Map.of(), of("i")));
		// Stopping the server first makes the second send fail, which the pattern below expects
		// logged as An exception.
		s.stop(0); run(sp, 19, null);
		saw("\\[\\{.*\"items\":\\[\"i\"].*}, Envelope sent to spotlight: 200, An exception.*]");
		var k = new k_2(); var tx = new I1_2(); k.a.put(tx, of());
		run(k, 17, tx);
		// The task sleeps 9 s, so with a 50 ms shutdown timeout awaitTermination can return true
		// within 1 s only if the kind-18 run interrupts it.
		var ex = Executors.newSingleThreadExecutor(); ex.submit(() -> { Thread.sleep(9000); return 0; });
		o.setShutdownTimeoutMillis(50);
		run(new io.sentry.z_2(o), 18, new N_2(ex));
		assertTrue(k.a.isEmpty() && ex.awaitTermination(1, TimeUnit.SECONDS));
		var span = new P_2();
		new DispatchTask(new ActivityLifecycleIntegration(), span, null).run();
		var anr = new AnrIntegration();
		run(anr, 21, o);
		assertTrue(span.isFinished() && anr.watchdog.isAlive()); anr.L = true;
		run(new SystemEventsBreadcrumbsIntegration(ctx), 22, o);
		var j = new io.sentry.android.core.internal.util.j_2();
		run(j, 23, this);
		run((app.tasks.ScheduledTask) () -> { throw null; }, 26, o);
		assertNotNull(j.c0);
		saw("\\[.*finalize_previous_replay]");
		var g = new io.sentry.cache.g_2(o, ctx.getCacheDir());
		run(g, 27, io.sentry.protocol.t_2.L);
		run(g, 28, new io.sentry.protocol.E_2("u", null));
		got.add(read("user.json"));
		run(g, 28, null);
		run(g, 29, new io.sentry.d_2("a", "b"));
		run(g, 99, new io.sentry.d_2("c", "d"));
		// A kind-28 run with null is expected to delete user.json, so reading it must throw.
		assertThrows(Exception.class, () -> read("user.json"));
		got.add(read("replay.json") + read("breadcrumbs.json"));
		// Expects user.json with id u, replay.json holding a quoted run of 32 zeros, and
		// breadcrumbs.json with one JSON line per crumb, for b and for d.
		saw("\\[\\{\"id\":\"u\".*}, \"0{32}\"\\{.*\"b\".*}\n\\{.*\"d\".*}\n]");
		var r = new io.sentry.android.replay.z_2(4, 4, 0.5f, got::add);
		run(r, 24, new e(new Rect(0, 0, 8, 8), 0, false, of(new e(new Rect(0, 0, 2, 2), Color.RED, true, of()))));
		// Expects the bitmap passed on, pixel (0,0) red from the 2x2 child and pixel (3,3) still
		// 0, plus the two flags true and false.
		assertEquals(of(r.i, Color.RED, 0, true, false), of(got.get(0), r.i.getPixel(0, 0), r.i.getPixel(3, 3), r.n.get(), r.l.get()));
	}

	/**
	 * Reads a cache-directory file as text; a missing file throws, which the user.json check
	 * relies on.
	 */
	String read(String n) throws Exception { return java.nio.file.Files.readString(ctx.getCacheDir().toPath().resolve(n)); }
}
