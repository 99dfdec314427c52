package org.alnotia.http

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/** JSON through Moshi: the built-in adapters, then KotlinJsonAdapterFactory for Kotlin classes. */
object JsonUtils {

    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /** Any object (model, list, map) to JSON; null gives "null". */
    @JvmStatic
    fun parseToJson(obj: Any?): String = moshi.adapter(Any::class.java).nullSafe().toJson(obj)

    /** JSON to T; JSON that does not parse (or does not fit the class) is logged and gives null. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json == null) return null
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            Log.e(JsonUtils::class.java.simpleName,
                "json or class error , from  " + (type as? Class<*>)?.simpleName + " \nerror json :" + json)
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> jsonToClass(json: String?, cls: Class<T>): T? = fromJson(json, cls)

    /** `json.fromJson(X::class.java)` */
    @JvmName("fromJsonExt")
    fun <T> String?.fromJson(cls: Class<T>): T? = fromJson(this, cls)

    /** `json.jsonToClass(X::class.java)` */
    @JvmName("jsonToClassExt")
    fun <T> String?.jsonToClass(cls: Class<T>): T? = fromJson(this, cls)
}
