// Stand-in for Cloud Firestore (firebase-firestore): in-process documents with live listeners, seeded from firestore-seed.json.
package com.google.firebase.firestore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.ToNumberPolicy
import java.lang.reflect.Type

internal typealias Fields = Map<String, Any?>

internal fun appContext(): Context? = try {
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
} catch (e: Exception) { null }

internal fun onMain(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

/** Runs block on the main thread later and completes the task there, as Firebase answers. */
internal fun <T> mainTask(block: () -> T): Task<T> {
    val source = TaskCompletionSource<T>()
    onMain { try { source.setResult(block()) } catch (e: Exception) { source.setException(e) } }
    return source.task
}

/** Timestamps travel as {"seconds","nanoseconds"}, the shape plain Gson gives them. */
private object TimestampJson : JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {
    override fun serialize(t: Timestamp, type: Type, c: JsonSerializationContext) =
        JsonObject().apply { addProperty("seconds", t.seconds); addProperty("nanoseconds", t.nanoseconds) }

    override fun deserialize(j: JsonElement, type: Type, c: JsonDeserializationContext) =
        j.asJsonObject.let { Timestamp(it["seconds"].asLong, it["nanoseconds"].asInt) }
}

internal val firestoreGson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
    .registerTypeAdapter(Timestamp::class.java, TimestampJson).create()

private fun revive(v: Any?): Any? = when (v) {
    is Map<*, *> -> if (v.keys == setOf("seconds", "nanoseconds"))
        Timestamp((v["seconds"] as Number).toLong(), (v["nanoseconds"] as Number).toInt())
    else v.entries.associate { it.key as String to revive(it.value) }
    is List<*> -> v.map(::revive)
    else -> v
}

@Suppress("UNCHECKED_CAST")
internal fun parseFields(json: String?): Fields = revive(firestoreGson.fromJson(json, Map::class.java)) as? Fields ?: emptyMap()

internal class Watch(val collection: String, val snapshot: () -> Any, val deliver: (Any) -> Unit) : ListenerRegistration {
    @Volatile private var removed = false
    fun fire() { val s = snapshot(); onMain { if (!removed) deliver(s) } }
    override fun remove() { removed = true; FirestoreStore.unwatch(this) }
}

/** The server's store: seed data plus the collections written here, kept in the app's storage. */
internal object FirestoreStore {
    private var loaded = false
    private var owner: Context? = null
    private val data = HashMap<String, MutableMap<String, Fields>>()
    private val watches = ArrayList<Watch>()

    @Suppress("UNCHECKED_CAST")
    private fun load() {
        val app = appContext()
        if (loaded && owner === app) return
        loaded = true; owner = app; data.clear(); watches.clear()
        val seed = javaClass.getResourceAsStream("/firestore-seed.json")?.reader()?.use { it.readText() }
        for ((c, docs) in parseFields(seed)) data[c] = (docs as Fields).mapValuesTo(HashMap()) { it.value as Fields }
        app?.getSharedPreferences("firestore_stand_in", Context.MODE_PRIVATE)?.all?.forEach { (c, json) ->
            data[c] = parseFields(json as String).mapValuesTo(HashMap()) { it.value as Fields }
        }
    }

    @Synchronized fun docs(c: String): Map<String, Fields> { load(); return HashMap(data[c] ?: emptyMap()) }

    @Synchronized fun get(c: String, id: String): Fields? { load(); return data[c]?.get(id) }

    /** Replaces (or with null deletes) a document, saves its collection and tells the collection's listeners. */
    @Synchronized fun set(c: String, id: String, fields: Fields?) {
        load()
        val docs = data.getOrPut(c) { HashMap() }
        if (fields == null) docs.remove(id) else docs[id] = fields
        owner?.getSharedPreferences("firestore_stand_in", Context.MODE_PRIVATE)?.edit()
            ?.putString(c, firestoreGson.toJson(docs))?.apply()
        watches.filter { it.collection == c }.forEach { it.fire() }
    }

    @Synchronized fun watch(w: Watch): ListenerRegistration { load(); watches.add(w); w.fire(); return w }

    @Synchronized fun unwatch(w: Watch) { watches.remove(w) }

    fun newId() = (1..20).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".random() }.joinToString("")
}

class FirebaseFirestore private constructor() {
    /**
     * Settings can be replaced at any time here, whereas Firestore throws IllegalStateException
     * once the instance has already been used.
     */
    var firestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(path: String) = CollectionReference(path)

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance() = instance
    }
}

class FirebaseFirestoreSettings private constructor() {
    class Builder {
        /**
         * Both setters here ignore their argument, so cache size and persistence settings change
         * nothing, unlike Firestore, which applies them to its local cache.
         */
        fun setCacheSizeBytes(bytes: Long) = this
        fun setPersistenceEnabled(enabled: Boolean) = this
        fun build() = FirebaseFirestoreSettings()
    }

    companion object { const val CACHE_SIZE_UNLIMITED = -1L }
}

class FirebaseFirestoreException(message: String) : Exception(message)

interface ListenerRegistration { fun remove() }

open class Query internal constructor(
    internal val path: String, private val filters: List<Pair<String, Any?>>, private val order: String?
) {
    fun whereEqualTo(field: String, value: Any?) = Query(path, filters + (field to value), order)

    /**
     * A second orderBy replaces the first one here, whereas Firestore adds each call as a further
     * sort key.
     */
    fun orderBy(field: String) = Query(path, filters, field)

    @Suppress("UNCHECKED_CAST")
    private fun result() = QuerySnapshot(FirestoreStore.docs(path).entries
        .filter { e -> filters.all { e.value[it.first] == it.second } && (order == null || e.value[order] != null) }
        .sortedWith(compareBy<Map.Entry<String, Fields>>({ order?.let { o -> it.value[o] as Comparable<Any> } }, { it.key }))
        .map { DocumentSnapshot(it.key, it.value) })

    /**
     * The error argument is always null here, whereas Firestore passes an exception on failures
     * such as denied permission.
     */
    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        FirestoreStore.watch(Watch(path, ::result) { listener(it as QuerySnapshot, null) })
}

class CollectionReference internal constructor(path: String) : Query(path, emptyList(), null) {
    fun document(id: String) = DocumentReference(path, id)
}

class DocumentReference internal constructor(private val path: String, val id: String) {
    fun addSnapshotListener(listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        FirestoreStore.watch(Watch(path, { DocumentSnapshot(id, FirestoreStore.get(path, id)) }) {
            listener(it as DocumentSnapshot, null)
        })
}

class DocumentSnapshot internal constructor(val id: String, private val fields: Fields?) {
    /**
     * Fields map onto the class through Gson by field name here, not through Firestore's own
     * mapper with its getters, setters and annotations.
     */
    fun <T> toObject(valueType: Class<T>): T? = fields?.let { firestoreGson.fromJson(firestoreGson.toJsonTree(it), valueType) }

    fun getBoolean(field: String) = fields?.get(field) as? Boolean
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
