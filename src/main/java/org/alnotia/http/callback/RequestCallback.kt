package org.alnotia.http.callback

import org.alnotia.http.TypeArguments
import java.lang.reflect.Type

/**
 * Base of every request callback: T is the type the response is parsed into, read from the
 * type argument that the subclass gives.
 */
abstract class RequestCallback<T> {
    open fun resultType(): Type = TypeArguments.of(javaClass, RequestCallback::class.java)
}
