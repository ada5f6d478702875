/*
 * A fastjson JSONObject whose map property exposes the object's own backing map.
 */
package request

import com.alibaba.fastjson.JSONObject

/**
 * The request body of every report call: a JSON object whose fields are set through map.
 */
class RequestParams : JSONObject() {
    /**
     * innerMap is the object's own storage, so entries put through map become its fields.
     */
    val map: MutableMap<String, Any?>
        get() = innerMap
}
