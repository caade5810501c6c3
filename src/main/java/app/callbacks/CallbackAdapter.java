/*
 * Routes many unrelated callback interfaces through one class whose methods cast the two captured
 * values, first and second, to whatever the current kind expects. Several kinds touch shared state
 * owned by other objects: the log-event database, Sentry scopes and baggage, Firebase Remote
 * Config fetch metadata, and the realtime connection fields of D4.m_2. Some methods have one body
 * and ignore kind, while others switch on it and fall to a default branch for any value they do
 * not list. A method called on an adapter built for another kind fails on its first cast.
 */
package app.callbacks;

import F2.E7_2;
import F2.g6_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.firebase.FirebaseCommonRegistrar;

import io.flutter.view.TextureRegistry;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.flutter.SentryFlutterPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance serves one callback role; the kind given at construction must match the interface
 * method that is later invoked, because first and second are cast without checks.
 */
public final class CallbackAdapter implements W.i, G.f0_2, G3.e, Q2.h_2, Q2.a_2, g4.a_2, Q2.e, f2.b_2, w0, e2.f_2, s6.c_2, io.sentry.a0_2, io.sentry.K0_2, io.sentry.I0, Q2.d_2 {
	public final Object first;
	public final Object second;
	// Selects which callback body each method runs.
	public final int kind;

	public CallbackAdapter(Object firstValue, int kindValue, Object secondValue) {
		kind = kindValue;
		first = firstValue;
		second = secondValue;
	}

	/**
	 * Fixes kind 12 so getDescription runs its renderer branch.
	 */
	public CallbackAdapter(O.c_2 renderer, H_2 surface) {
		kind = 12;
		first = renderer;
		second = surface;
	}

	/**
	 * Kind 14 is not a listed case in getDescription, so it reaches that method's default encoder
	 * branch.
	 */
	public CallbackAdapter(P.e encoder, H_2 surface) {
		kind = 14;
		first = encoder;
		second = surface;
	}

	@Override
	public void dispatch(G.g0_2 result) {
		// Kind 1 hands the supplier to the listener; any other kind treats first as a heartbeat
		// source, and the getClass calls throw NullPointerException early when first is null.
		switch (kind) {
			case 1:
				A0_2 supplier = (A0_2) first;
				G.f0_2 listener = (G.f0_2) second;
				supplier.getClass();
				listener.dispatch(supplier);
				return;
			default:
				B4.c_2 heartbeat = (B4.c_2) first;
				G.f0_2 heartbeatListener = (G.f0_2) second;
				heartbeat.getClass();
				heartbeatListener.dispatch(heartbeat);
				return;
		}
	}

	@Override
	public Object apply(Object database) {
		e2.h_2 storageUplink = (e2.h_2) first;
		X1.j_2 logRequest = (X1.j_2) second;
		SQLiteDatabase db = (SQLiteDatabase) database;
		e2.a_2 storage = storageUplink.Q;
		ArrayList<e2.b_2> logEvents = storageUplink.h(db, logRequest, storage.b);
		for (U1.d_2 priority : U1.d_2.values()) {
			if (priority == logRequest.c)
				continue;
			// Remaining room after earlier queries; with a limit of 200 and 150 events already
			// read, the next priority may add at most 50, and the loop stops once nothing is left.
			int batchSizeLimitPerPriority = storage.b - logEvents.size();
			if (batchSizeLimitPerPriority <= 0)
				break;
			logEvents.addAll(storageUplink.h(db, logRequest.b(priority), batchSizeLimitPerPriority));
		}
		HashMap<Long, Set<e2.g_2>> metadataMap = new HashMap<>();
		StringBuilder where = new StringBuilder("event_id IN (");
		for (int i = 0; i < logEvents.size(); i++) {
			where.append(logEvents.get(i).a);
			if (i < logEvents.size() - 1) {
				where.append(',');
			}
		}
		where.append(')');
		// Reads every metadata row for the collected ids in one query rather than one query per
		// event.
		Cursor cursor = db.query("event_metadata", new String[] {"event_id", "name", "value"}, where.toString(), null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				long eventId = cursor.getLong(0);
				Set<e2.g_2> metadata = metadataMap.get(eventId);
				if (metadata == null) {
					metadata = new HashSet<>();
					metadataMap.put(eventId, metadata);
				}
				metadata.add(new e2.g_2(cursor.getString(1), cursor.getString(2)));
			}
		} finally {
			// Closed in finally so the cursor is released even if reading a row throws.
			cursor.close();
		}
		// Events with no metadata stay as they are; the others are rebuilt with their extra name
		// and value pairs and replaced in place, so list order is kept.
		ListIterator<e2.b_2> it = logEvents.listIterator();
		while (it.hasNext()) {
			e2.b_2 logEvent = it.next();
			long id = logEvent.a;
			if (!metadataMap.containsKey(id))
				continue;
			X1.h_2 builder = logEvent.c.c();
			for (e2.g_2 metadata : metadataMap.get(id)) {
				builder.a(metadata.a, metadata.b);
			}
			it.set(new e2.b_2(id, logEvent.b, builder.b()));
		}
		return logEvents;
	}

	@Override
	public Object run() {
		switch (kind) {
			case 16:
				d2.i remover = (d2.i) first;
				Iterable iterable = (Iterable) second;
				e2.h_2 store = (e2.h_2) remover.c;
				store.getClass();
				// An empty id set skips the DELETE entirely instead of running it with an empty
				// list.
				if (iterable.iterator().hasNext()) {
					String treeSetStr = e2.h_2.z(iterable);
					String query = "DELETE FROM events WHERE _id in " + treeSetStr;
					store.b().compileStatement(query).execute();
				}
				return null;
			default:
				d2.i cleaner = (d2.i) first;
				HashMap<String, Integer> countersRef = (HashMap) second;
				for (Map.Entry<String, Integer> countersSnapshot : countersRef.entrySet()) {
					e2.c_2 uplinkRef = cleaner.i;
					// Unboxes the Integer and widens it to long; a null count would throw here.
					long count = (long) ((int) countersSnapshot.getValue());
					String backendName = countersSnapshot.getKey();
					((e2.h_2) uplinkRef).k(count, a2.c_2.INVALID_PAYLOD, backendName);
				}
				return null;
		}
	}

	@Override
	public void populateTraceHeaders(u1.PendingCallback headers) {
		SentryOptions options = (SentryOptions) first;
		io.sentry.L_2 scope = (io.sentry.L_2) second;
		d_2 baggage = (d_2) headers.Q;
		if (baggage == null) {
			baggage = new d_2(options.getLogger());
			headers.Q = baggage;
		}
		if (baggage.H_3) {
			io.sentry.J0_2 sentryScope = (io.sentry.J0_2) scope;
			u1.PendingCallback trace = sentryScope.q;
			io.sentry.protocol.E_2 user = sentryScope.b;
			io.sentry.protocol.t_2 replayId = sentryScope.r;
			baggage.r("sentry-trace_id", ((io.sentry.protocol.t_2) trace.L).toString());
			baggage.r("sentry-public_key", options.retrieveParsedDsn().b);
			baggage.r("sentry-release", options.getRelease());
			baggage.r("sentry-environment", options.getEnvironment());
			// The replay id is only written when it differs from the constant t_2.L.
			if (!io.sentry.protocol.t_2.L.equals(replayId)) {
				baggage.r("sentry-replay_id", replayId.toString());
			}
			baggage.r("sentry-user_segment", user != null ? d_2.n(user) : null);
			// Transaction name, sample rate and sampled are written as null at this point.
			baggage.r("sentry-transaction", null);
			baggage.r("sentry-sample_rate", null);
			baggage.r("sentry-sampled", null);
			baggage.H_3 = false;
		}
	}

	@Override
	public void bindTransaction(io.sentry.L_2 param) {
		// Kind 22 copies the scope's user and replay id into the two references; kind 25 binds the
		// span only when the scope holds no transaction yet; any other kind delegates to the
		// plugin.
		switch (kind) {
			case 22:
				AtomicReference<io.sentry.protocol.E_2> userRef = (AtomicReference<io.sentry.protocol.E_2>) first;
				AtomicReference<io.sentry.protocol.t_2> replayRef = (AtomicReference<io.sentry.protocol.t_2>) second;
				io.sentry.J0_2 transaction = (io.sentry.J0_2) param;
				userRef.set(transaction.b);
				replayRef.set(transaction.r);
				return;
			case 25:
				io.sentry.android.core.internal.gestures.f_2 handler = (io.sentry.android.core.internal.gestures.f_2) first;
				io.sentry.Q_2 span = (io.sentry.Q_2) second;
				io.sentry.J0_2 targetScope = (io.sentry.J0_2) param;
				// The check and the bind run under the scope's lock m, so no other holder of that
				// lock can set a transaction between them.
				synchronized (targetScope.m) {
					if (targetScope.a == null) {
						targetScope.d(span);
					} else {
						handler.c.getLogger().h(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", span.getName());
					}
				}
				return;
			default:
				SentryFlutterPlugin.a((String) first, (s6.p_2) second, param);
				return;
		}
	}

	@Override
	public void provideSurface(L0_2 request) {
		d6.n_2 plugin = (d6.n_2) first;
		TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) second;
		app.checks.NullChecks.checkParameter("this$0", plugin);
		app.checks.NullChecks.checkParameter("request", request);
		// The callback is registered before the producer is resized and its surface is read.
		producer.setCallback(new J0_2(24, request));
		Size size = request.b;
		producer.setSize(size.getWidth(), size.getHeight());
		Surface surface = producer.getSurface();
		app.checks.NullChecks.checkExpression("getSurface(...)", surface);
		// The result listener runs on the thread that reports the result; no thread is made per request.
		request.a(surface, Runnable::run, new F.c_2(2, surface));
	}

	@Override
	public Object readNumber() {
		G.w0 numberTypeAdapter = (G.w0) first;
		io.sentry.g0_2 reader = (io.sentry.g0_2) second;
		numberTypeAdapter.getClass();
		try {
			return ((io.sentry.vendor.gson.stream.a_2) reader.L).P();
		} catch (Exception e) {
			Number n;
			try {
				n = ((io.sentry.vendor.gson.stream.a_2) reader.L).O();
			} catch (Exception e2) {
				n = ((io.sentry.vendor.gson.stream.a_2) reader.L).Q();
			}
			return n;
		}
	}

	@Override
	public Object getDescription(W.h_2 py) {
		switch (kind) {
			case 0:
				C_2 cameraAdapter = (C_2) first;
				Context applicationContext = (Context) second;
				Executor executor = cameraAdapter.d;
				// elapsedRealtime is monotonic, so the measured init time is unaffected by
				// wall-clock changes.
				long initStartTimeMillis = SystemClock.elapsedRealtime();
				executor.execute(new z_2(cameraAdapter, applicationContext, executor, 1, py, initStartTimeMillis));
				return "CameraX initInternal";
			case 2:
				L0_2 surfaceRequest = (L0_2) first;
				((AtomicReference<W.h_2>) second).set(py);
				return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
			case 12:
				O.c_2 renderer = (O.c_2) first;
				H_2 surface = (H_2) second;
				renderer.b(new A0.o_2(renderer, surface, py), new d2.a_2(2));
				return "Init GlRenderer";
			default:
				P.e encoder = (P.e) first;
				H_2 encoderSurface = (H_2) second;
				encoder.b(new A0.o_2(encoder, encoderSurface, py), new d2.a_2(2));
				return "Init GlRenderer";
		}
	}

	@Override
	public Object fetch(Q2.i handler) {
		switch (kind) {
			case 6:
				D4.i httpClientRef = (D4.i) first;
				return httpClientRef.b(handler, 0L, (HashMap) second);
			case 7:
				D4.i appClientRef = (D4.i) first;
				Date fetchedDate = (Date) second;
				appClientRef.getClass();
				// Success stores status -1 with the fetch time, a C4.i failure stores 2, any other
				// exception stores 1, and a failure without an exception writes nothing.
				if (handler.h()) {
					D4.o_2 metadata = appClientRef.g;
					synchronized (metadata.b) {
						// Each edit runs under metadata.b so concurrent writers do not interleave;
						// apply persists asynchronously.
						metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchedDate.getTime()).apply();
					}
				} else {
					Exception exception = handler.e();
					if (exception != null) {
						if (exception instanceof C4.i) {
							D4.o_2 metadata = appClientRef.g;
							synchronized (metadata.b) {
								metadata.a.edit().putInt("last_fetch_status", 2).apply();
							}
						} else {
							D4.o_2 metadata = appClientRef.g;
							synchronized (metadata.b) {
								metadata.a.edit().putInt("last_fetch_status", 1).apply();
							}
						}
					}
				}
				return handler;
			default:
				D4.m_2 httpClientRef2 = (D4.m_2) first;
				Q2.r_2 task = (Q2.r_2) second;
				u2.a_2 clockRef = httpClientRef2.p;
				Integer responseCode = null;
				InputStream httpInputStream = null;
				InputStream httpErrorStream = null;
				try {
					// A failed task becomes an IOException so the catch and finally blocks treat
					// it like any connection error.
					if (!task.h()) {
						throw new IOException(task.e());
					}
					// The connection is kept in f so the streams and error body can be read from
					// it later. The status is read first: getInputStream throws for 400 and above.
					responseCode = (httpClientRef2.f = (HttpURLConnection) task.f()).getResponseCode();
					httpInputStream = httpClientRef2.f.getInputStream();
					httpErrorStream = httpClientRef2.f.getErrorStream();
					if (responseCode == 200) {
						// Field c is written under the object's own lock, matching the other
						// writers in this method.
						synchronized (httpClientRef2) {
							httpClientRef2.c = 8;
						}
						httpClientRef2.q.e(0, D4.o_2.g);
						httpClientRef2.g = httpClientRef2.j(httpClientRef2.f);
						httpClientRef2.g.d();
					}
				} catch (IOException e) {
					// When e is set the failure only sets c and is not logged.
					if (httpClientRef2.e) {
						synchronized (httpClientRef2) {
							httpClientRef2.c = 8;
						}
					} else {
						Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
					}
				} finally {
					httpClientRef2.b(httpInputStream, httpErrorStream);
					synchronized (httpClientRef2) {
						httpClientRef2.b = false;
					}
					// Retry later unless running in the background or the status code is not retryable.
					// With no status code there is no error to report: h() retries unless in the background.
					boolean shouldUpdateBackoff = !httpClientRef2.e && (responseCode == null || D4.m_2.d(responseCode));
					if (shouldUpdateBackoff) {
						clockRef.getClass();
						httpClientRef2.k(new Date(System.currentTimeMillis()));
					}
					// A 200 or a missing status always reaches h(); a non-200 code for which
					// backoff is not updated, for example one d rejects while e is clear, is
					// reported through g instead.
					if (shouldUpdateBackoff || responseCode == null || responseCode.intValue() == 200) {
						httpClientRef2.h();
					} else {
						String description = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
						if (responseCode.intValue() == 403) {
							// For 403 the message is replaced by the text f extracts from the
							// error stream.
							description = D4.m_2.f(httpClientRef2.f.getErrorStream());
						}
						C4.j_2 frcException = new C4.j_2(responseCode.intValue(), description, 0);
						httpClientRef2.g(frcException);
					}
				}
				// Cleared after the finally block so the next attempt starts without a stale
				// connection or listener; the returned task completes with null.
				httpClientRef2.f = null;
				httpClientRef2.g = null;
				return g6_2.e(null);
		}
	}

	@Override
	public Object resolve(G3.u_2 container) {
		switch (kind) {
			case 4:
				String sdk = (String) first;
				B3.h_2 extractor = (B3.h_2) second;
				Context context = (Context) container.a(Context.class);
				String version;
				switch (extractor.H) {
					case 0:
						ApplicationInfo appInfo = context.getApplicationInfo();
						// A missing ApplicationInfo yields an empty string rather than null.
						version = appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
						break;
					case 1:
						ApplicationInfo appInfo2 = context.getApplicationInfo();
						version = appInfo2 != null ? String.valueOf(appInfo2.minSdkVersion) : "";
						break;
					case 2:
						int sdkInt = Build.VERSION.SDK_INT;
						// Checked in order tv, watch, automotive, then embedded only on API 26 and
						// above; a device matching none gives an empty string.
						version = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
						break;
					default:
						String packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						version = packageName != null ? FirebaseCommonRegistrar.a(packageName) : "";
						break;
				}
				return new B4.a_2(sdk, version);
			default:
				String flag = (String) first;
				G3.b_2 regComponent = (G3.b_2) second;
				try {
					// endSection sits in finally so sections stay balanced even when resolve
					// throws.
					Trace.beginSection(flag);
					return regComponent.f.resolve(container);
				} finally {
					Trace.endSection();
				}
		}
	}

	@Override
	public void forward(g4.b_2 event) {
		g4.a_2 firstListener = (g4.a_2) first;
		g4.a_2 secondListener = (g4.a_2) second;
		firstListener.forward(event);
		secondListener.forward(event);
	}

	/**
	 * YUV is chosen only when both request.c.a() and config.d hold, otherwise DEFAULT; the
	 * renderer is reconfigured through k(m) only when the format actually changes.
	 */
	public void applyConfig(m_2 config) {
		O.c_2 surface = (O.c_2) first;
		L0_2 request = (L0_2) second;
		surface.getClass();
		Q.f_2 targetFormat = Q.f_2.DEFAULT;
		if (request.c.a() && config.d) {
			targetFormat = Q.f_2.YUV;
		}
		O.e renderer = surface.H_3;
		Q.i.d(renderer.a, true);
		Q.i.c(renderer.c);
		if (renderer.l != targetFormat) {
			renderer.l = targetFormat;
			renderer.k(renderer.m);
		}
	}

	@Override
	public void handleIntent(Q2.i handler) {
		n4.g_2 responseHandler = (n4.g_2) first;
		Intent intent = (Intent) second;
		responseHandler.a(intent);
	}

	@Override
	public Q2.r_2 onSuccess(Object response) {
		D4.c_2 operationResolver = (D4.c_2) first;
		D4.e fetchOperation = (D4.e) second;
		synchronized (operationResolver) {
			operationResolver.c = g6_2.e(fetchOperation);
		}
		return g6_2.e(fetchOperation);
	}

	@Override
	public void onFailure(Exception error) {
		R5.d_2 location = (R5.d_2) first;
		r6.o_2 sender = (r6.o_2) second;
		location.getClass();
		if (error instanceof m2.k_2) {
			m2.k_2 resException = (m2.k_2) error;
			int statusCode = resException.H.H;
			if (statusCode == 6) {
				try {
					resException.a(location.H, 4097);
				} catch (IntentSender.SendIntentException e) {
					sender.c("SERVICE_STATUS_ERROR", "Could not resolve location request", null);
				}
			} else if (statusCode == 8502) {
				sender.c("SERVICE_STATUS_DISABLED", "Failed to get location. Location services disabled", null);
			}
		} else {
			sender.c("SERVICE_STATUS_ERROR", "Unexpected error type received", null);
		}
	}

	@Override
	public void onMessage(Object message) {
		io.flutter.plugins.googlemaps.A0_2 pigeonApiFn = (io.flutter.plugins.googlemaps.A0_2) first;
		String eventName = (String) second;
		if (message instanceof List) {
			List<?> wrapped = (List<?>) message;
			if (wrapped.size() > 1) {
				pigeonApiFn.c(new io.flutter.plugins.googlemaps.x_2((String) wrapped.get(0), (String) wrapped.get(1), wrapped.get(2)));
			} else if (wrapped.get(0) == null) {
				pigeonApiFn.c(new io.flutter.plugins.googlemaps.x_2("null-error", "Flutter api returned null value for non-null return value.", ""));
			} else {
				pigeonApiFn.b((io.flutter.plugins.googlemaps.w0) wrapped.get(0));
			}
		} else {
			pigeonApiFn.c(E7_2.a(eventName));
		}
	}
}
