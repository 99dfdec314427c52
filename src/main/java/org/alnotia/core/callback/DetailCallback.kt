package org.alnotia.core.callback

import android.util.Log
import com.squareup.moshi.JsonReader
import okio.Buffer
import org.alnotia.http.JsonUtils
import org.alnotia.http.TypeArguments
import org.alnotia.http.callback.HttpCallback
import java.lang.reflect.Type

/**
 * Callback of an API reply `{code, msg, data}`: code 1 parses data as T and calls suc; another
 * code calls sucOther when data parses, else failed. A request that fails calls failed with
 * isNetworkError, a reply that does not parse calls failed with isParseError.
 */
abstract class DetailCallback<T> : HttpCallback<String>() {

    abstract fun suc(value: T)

    /** A reply whose code is not 1 but which carries data; by default it counts as failed. */
    open fun sucOther(value: T, code: Int, msg: String) {
        failed(null, msg, false, false)
    }

    open fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        Log.e(javaClass.simpleName, msg, e)
    }

    /** The type of data: the type argument the subclass gives to DetailCallback. */
    open fun dataType(): Type = TypeArguments.of(javaClass, DetailCallback::class.java)

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        failed(e, if (isNetworkError) "网络异常，请检查网络" else "数据异常", isNetworkError, !isNetworkError)
    }

    override fun onResponse(value: String?) {
        val reply = try {
            Reply.parse(value ?: "")
        } catch (e: Exception) {
            failed(e, "数据异常", false, true)
            return
        }
        val data: T? = try {
            parseData(reply.data)
        } catch (e: Exception) {
            if (reply.code == 1) {
                failed(e, "数据异常", false, true)
                return
            }
            null
        }
        if (reply.code == 1) {
            if (data == null) failed(null, reply.msg, false, true) else suc(data)
        } else if (data != null) {
            sucOther(data, reply.code, reply.msg)
        } else {
            failed(null, reply.msg, false, false)
        }
    }

    /** data as T: the raw text for String, "" for an absent data of type String/Any, else Moshi. */
    @Suppress("UNCHECKED_CAST")
    private fun parseData(raw: String?): T? {
        val type = dataType()
        if (type == String::class.java || type == CharSequence::class.java) return (raw ?: "") as T
        if (raw == null) return if (type == Any::class.java) "" as T else null
        return JsonUtils.moshi.adapter<Any>(type).fromJson(raw) as T?
    }

    private class Reply(val code: Int, val msg: String, val data: String?) {
        companion object {
            /** Reads code and msg; data is kept as its JSON text (a string value unquoted). */
            fun parse(json: String): Reply {
                val reader = JsonReader.of(Buffer().writeUtf8(json))
                var code = -1
                var msg = ""
                var data: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "code" -> code = when (reader.peek()) {
                            JsonReader.Token.NULL -> reader.nextNull<Any>().let { -1 }
                            JsonReader.Token.STRING -> reader.nextString().trim().toIntOrNull() ?: -1
                            else -> reader.nextDouble().toInt()
                        }
                        "msg" -> msg = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() ?: "" else reader.nextString()
                        "data" -> data = when (reader.peek()) {
                            JsonReader.Token.NULL -> reader.nextNull<String>()
                            JsonReader.Token.STRING -> reader.nextString()
                            else -> reader.nextSource().use { it.readUtf8() }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return Reply(code, msg, data)
            }
        }
    }
}
