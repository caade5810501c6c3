/*
 * Exercises CallbackAdapter, built from a target, a kind number and an argument, under Robolectric
 * against several bundled libraries. Each test checks results through effects it can observe:
 * SQLite rows, header values, surface sizes, shared-preference entries and values collected into
 * got. got accumulates across a test, so later checks index into it by position.
 */
package app.callbacks;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.util.*;
import android.view.Surface;
import io.flutter.view.TextureRegistry.SurfaceProducer;
import io.sentry.*;
import io.sentry.protocol.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
	Context ctx = RuntimeEnvironment.getApplication();
	List got = new ArrayList();

	static void eq(Object a, Object b) { assertEquals(a, b); }

	static CallbackAdapter ca(Object a, int k, Object b) { return new CallbackAdapter(a, k, b); }

	@Test
	public void datatransport() {
		var st = new e2.h_2(ctx, null, new e2.a_2(2));
		var db = st.b();
		// Three events across two contexts; the query below returns two, the first carrying the
		// k=v metadata row and the second holding b.
		db.execSQL("INSERT INTO transport_contexts VALUES (1,'t',0),(2,'t',2)");
		db.execSQL("INSERT INTO events VALUES (1,1,'a'),(2,2,'b'),(3,2,'c')");
		db.execSQL("INSERT INTO event_metadata VALUES (1,1,'k','v')");
		var c = new X1.j_2("t", U1.d_2.DEFAULT);
		List<e2.b_2> ev = (List) ca(st, 0, c).apply(db);
		eq(2, ev.size());
		eq("v", ev.get(0).c.b.get("k"));
		eq("b", ev.get(1).c.a);
		var up = new d2.i(st);
		up.schedule(c, 1);
		eq(1L, DatabaseUtils.queryNumEntries(db, "events"));
		var n = new HashMap(Map.of("s", 3));
		ca(up, 0, n).run();
		ca(up, 0, n).run();
		// Two runs with count 3 for source s store 6, so counts add rather than replace.
		eq(6L, DatabaseUtils.longForQuery(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source='s'", null));
	}

	@Test
	public void sentry() throws Exception {
		var o = new SentryOptions();
		o.setDsn("https://key@localhost/1");
		var s = new io.sentry.J0_2();
		s.b = new E_2("u", "seg");
		s.r = new t_2();
		ca(o, 0, s).populateTraceHeaders(s.q);
		var b = (d_2) s.q.Q;
		o.setRelease("2");
		ca(o, 0, s).populateTraceHeaders(s.q);
		// The second call, after setRelease, keeps the same header object rather than building a
		// new one.
		assertSame(b, s.q.Q);
		// The expected text is built from live values; only the key, environment and segment are
		// literals.
		eq("[" + s.q.L + ", key, null, production, " + s.r + ", seg, null, null, null]", "" + b.a.values());
		AtomicReference u = new AtomicReference(), r = new AtomicReference();
		ca(u, 22, r).bindTransaction(s);
		eq(asList(s.b, s.r), asList(u.get(), r.get()));
		Q_2 t = () -> "a";
		var g = new io.sentry.android.core.internal.gestures.f_2(o);
		ca(g, 25, t).bindTransaction(s);
		ca(g, 25, (Q_2) () -> "b").bindTransaction(s);
		// A second binding with another supplier leaves the first one in place.
		assertSame(t, s.a);
		s.contexts.put("k", 1);
		ca("k", 0, new r6.o_2(got::add)).bindTransaction(s);
		// Binding removes key k from contexts and hands null to the collector.
		assertTrue(s.contexts.isEmpty());
		eq("[null]", "" + got.get(0));
	}

	@Test
	public void cameraAndGson() throws Exception {
		var sf = new Surface(new android.graphics.SurfaceTexture(0));
		SurfaceProducer.Callback[] cb = {null};
		var req = new L0_2(new Size(6, 4), new H_2(10));
		ca(new d6.n_2(), 0, new SurfaceProducer() {
			public void setCallback(Callback c) { cb[0] = c; }
			public void setSize(int w, int h) { got.add(w * h); }
			public Surface getSurface() { return sf; }
		}).provideSurface(req);
		eq(24, got.get(0));
		cb[0].onSurfaceCleanup();
		while (sf.isValid()) Thread.sleep(5);
		var p = new W.h_2();
		eq("CameraX initInternal", ca(new C_2(Runnable::run), 0, ctx).getDescription(p));
		p.get();
		var keep = new AtomicReference();
		ca(req, 2, keep).getDescription(p);
		assertSame(p, keep.get());
		var gl = java.util.concurrent.Executors.newSingleThreadExecutor();
		var pr = new O.c_2(gl, new O.e());
		eq("Init GlRenderer", new CallbackAdapter(pr, (H_2) null).getDescription(p = new W.h_2()));
		p.get();
		// Submitted to gl and awaited, so the config applies on that executor's thread before the
		// check.
		gl.submit(() -> ca(pr, 0, req).applyConfig(new m_2(true))).get();
		eq(Q.f_2.YUV, pr.H_3.l);
		new CallbackAdapter(new P.e(gl, new O.e()), (H_2) null).getDescription(p = new W.h_2());
		p.get();
		gl.shutdown();
		var j = new JsonReader(new StringReader("[1, 2.5]"));
		j.beginArray();
		var r = ca(new G.w0(), 0, new g0_2(new io.sentry.vendor.gson.stream.a_2(j)));
		// The number 1 reads back as an Integer equal to 1 and 2.5 as a Double.
		eq(1, r.readNumber());
		eq(2.5, r.readNumber());
	}

	Q2.r_2 conn(int code, String body) throws Exception {
		return F2.g6_2.e(new HttpURLConnection(new URL("http://127.0.0.1/")) {
			public int getResponseCode() { return code; }
			public InputStream getInputStream() throws IOException {
				// For codes of 400 and above the input stream throws, so the body can only come
				// from the error stream.
				if (code >= 400) throw new IOException("HTTP " + code);
				return getErrorStream();
			}
			public InputStream getErrorStream() { return new ByteArrayInputStream(body.getBytes()); }
			public void disconnect() {}
			public boolean usingProxy() { return false; }
			public void connect() {}
		});
	}

	@Test
	public void others() throws Exception {
		var sp = ctx.getSharedPreferences("rc", 0);
		var h = new D4.i(new D4.o_2(sp));
		Q2.r_2 ok = F2.g6_2.e(1), bad = new Q2.r_2(), thr = new Q2.r_2();
		bad.setException(new IOException());
		thr.setException(new C4.i("t"));
		assertSame(ok, ca(h, 6, null).fetch(ok));
		ca(h, 7, new Date(5)).fetch(ok);
		eq(5L, sp.getLong("last_fetch_time_in_millis", 0));
		ca(h, 7, null).fetch(thr);
		int s = sp.getInt("last_fetch_status", 0);
		ca(h, 7, null).fetch(bad);
		// Packs both statuses into one number: 2 after the first failure and 1 after the
		// IOException give 21.
		eq(21, s * 10 + sp.getInt("last_fetch_status", 0));
		var m = new D4.m_2(h.g, got::add);
		// 200 yields lines u1 and u2, 503 adds nothing, 403 adds its body as an error, and 500
		// adds the server message, as the list check shows.
		ca(m, 0, conn(200, "u1\nu2")).fetch(null);
		ca(m, 0, conn(503, "")).fetch(null);
		ca(m, 0, conn(403, "no")).fetch(null);
		ca(m, 0, conn(500, "")).fetch(null);
		m.e = true;
		ca(m, 0, bad).fetch(null);
		// With e set, the failed task raises the failed-stream count to 1.
		eq(1, sp.getInt("num_failed_realtime_streams", 0));
		eq("[u1, u2, C4.j_2: no, C4.j_2: Unable to connect to the server. Try again in a few minutes. HTTP status code: 500]", "" + got);
		eq("" + ctx.getApplicationInfo().targetSdkVersion, ((B4.a_2) ca("sdk", 4, new B3.h_2(0)).resolve(t -> ctx)).b);
		eq("x", ca("f", 0, new G3.b_2(c -> "x")).resolve(null));
		got.clear();
		ca((g4.a_2) got::add, 0, (g4.a_2) e -> got.add(1)).forward(new g4.b_2());
		ca(new B4.c_2(), 0, (G.f0_2) got::add).dispatch(null);
		eq(3, got.size());
		var svc = new Service() { public android.os.IBinder onBind(Intent x) { return null; } };
		var n = new n4.g_2(svc);
		var i = new Intent();
		n.running.add(i);
		ca(n, 0, i).handleIntent(null);
		// The intent is in running, and handling it makes the service stop itself.
		assertTrue(shadowOf(svc).isStoppedBySelf());
		var cache = new D4.c_2();
		var box = new D4.e();
		ca(cache, 0, box).onSuccess(null);
		assertSame(box, cache.c.f());
		var a = Robolectric.buildActivity(Activity.class).get();
		var pi = PendingIntent.getActivity(a, 0, i, PendingIntent.FLAG_IMMUTABLE);
		// Three failures: one launches an intent sender with request code 4097, and the collector
		// gets two status names, checked at positions 3 and 4.
		for (Exception e : new Exception[] {new m2.k_2(new m2.i_2(6, pi)), new m2.k_2(new m2.i_2(8502, pi)), new Exception()})
			ca(new R5.d_2(a), 0, new r6.o_2(x -> got.add(((List) x).get(0)))).onFailure(e);
		eq(4097, shadowOf(a).getLastIntentSenderRequest().requestCode);
		eq(asList("SERVICE_STATUS_DISABLED", "SERVICE_STATUS_ERROR"), got.subList(3, 5));
		var tile = new io.flutter.plugins.googlemaps.w0();
		var maps = new io.flutter.plugins.googlemaps.A0_2() {
			public void b(io.flutter.plugins.googlemaps.w0 v) { got.add(v); }
			public void c(io.flutter.plugins.googlemaps.x_2 e) { got.add(e.a); }
		};
		// An error triple, a list holding null, a list with a tile and a non-list map to e,
		// null-error, the tile and channel-error.
		for (Object msg : new Object[] {asList("e", "m", null), asList((Object) null), List.of(tile), "x"})
			ca(maps, 0, "ch").onMessage(msg);
		eq(asList("e", "null-error", tile, "channel-error"), got.subList(5, 9));
	}
}
