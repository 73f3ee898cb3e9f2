package io.realm;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Realm's database (its library needs Android native code that can't load here).
 * Keeps the stored objects in memory, in the order they were stored, and in a JSON file under the
 * files folder of the Context given to init. Transactions run one at a time on a writer thread and
 * report on the Looper of the thread that started them; a second object with the same @PrimaryKey
 * value fails the transaction.
 */
public class Realm {

    private static final Gson GSON = new Gson();
    private static final List<RealmObject> objects = new ArrayList<RealmObject>();
    private static final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-writer");
        t.setDaemon(true);
        return t;
    });
    private static File file;

    /** Objects copied in by the transaction that runs on this instance. */
    private List<RealmObject> pending;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
        synchronized (objects) {
            file = new File(context.getFilesDir(), "default.realm.json");
            objects.clear();
            try {
                if (file.exists()) {
                    for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        objects.add((RealmObject) GSON.fromJson(o.get("value"), Class.forName(o.get("type").getAsString())));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't read " + file, e);
            }
        }
    }

    public static Realm getDefaultInstance() {
        // Each call builds a new instance, and nothing checks that init ran. Realm instead throws
        // IllegalStateException before init and hands out one cached, reference-counted instance
        // per thread.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(clazz);
    }

    static <E extends RealmObject> RealmResults<E> findAll(Class<E> clazz) {
        // The results are a copy taken at this moment and never change. Realm's results are live
        // and update as the store changes.
        RealmResults<E> results = new RealmResults<E>();
        synchronized (objects) {
            for (RealmObject o : objects) {
                if (clazz.isInstance(o)) {
                    results.add(clazz.cast(o));
                }
            }
        }
        return results;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        // The object passed in comes back unchanged, where Realm returns a managed copy. Outside a
        // transaction pending is null, so this throws NullPointerException rather than Realm's
        // IllegalStateException.
        pending.add(object);
        return object;
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        final Handler handler = new Handler();
        final RealmAsyncTask task = new RealmAsyncTask();
        writer.execute(() -> {
            if (task.isCancelled()) {
                return;
            }
            Throwable error = null;
            try {
                Realm realm = new Realm();
                realm.pending = new ArrayList<RealmObject>();
                transaction.execute(realm);
                commit(realm.pending);
            } catch (Throwable t) {
                error = t;
            }
            final Throwable result = error;
            handler.post(() -> {
                if (task.isCancelled()) {
                    return;
                }
                if (result == null) {
                    onSuccess.onSuccess();
                } else {
                    onError.onError(result);
                }
            });
        });
        return task;
    }

    private static void commit(List<RealmObject> added) throws Exception {
        synchronized (objects) {
            List<RealmObject> all = new ArrayList<RealmObject>(objects);
            for (RealmObject o : added) {
                Field key = primaryKey(o.getClass());
                for (RealmObject other : all) {
                    if (key != null && other.getClass() == o.getClass() && key.get(other).equals(key.get(o))) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key.get(o));
                    }
                }
                all.add(o);
            }
            JsonArray json = new JsonArray();
            for (RealmObject o : all) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", o.getClass().getName());
                entry.add("value", GSON.toJsonTree(o));
                json.add(entry);
            }
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
            objects.addAll(added);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : clazz.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                f.setAccessible(true);
                return f;
            }
        }
        return null;
    }

    /** Nothing to release: every instance shares the one store. */
    public void close() {
    }
}
