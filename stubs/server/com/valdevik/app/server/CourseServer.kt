// Stand-in for the course server the app talks to: serves the app's endpoints from courses.json.
package com.valdevik.app.server

import com.google.gson.*
import okhttp3.mockwebserver.*
import java.io.File
import java.net.URLDecoder

class CourseServer : Dispatcher() {
    private val db: JsonObject = File("stubs/server/courses.json").reader(Charsets.UTF_8)
        .use { JsonParser().parse(it).asJsonObject }
    private val skip = setOf("page", "limit", "account", "token", "startYear", "endYear")

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?').substringAfter("/mobile/")
        val form = request.body.readUtf8().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val entry = db.get(path)
        val reply = JsonObject()
        if (entry == null) {
            reply.addProperty("code", 404); reply.addProperty("msg", "not found"); reply.add("data", JsonNull.INSTANCE)
        } else {
            reply.addProperty("code", 200); reply.addProperty("msg", "ok"); reply.add("data", data(entry, form))
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString())
    }

    private fun data(entry: JsonElement, form: Map<String, String>): JsonElement {
        val rows = (entry as? JsonObject)?.get("rows") as? JsonArray ?: return entry
        val from = form["startYear"]?.toIntOrNull()
        val to = form["endYear"]?.toIntOrNull()
        val kept = rows.map { it.asJsonObject }.filter { r ->
            form.all { (k, v) -> k in skip || !r.has(k) || r[k].asString == v } &&
                (r["year"]?.asInt ?: 0).let { y -> (from == null || y >= from) && (to == null || y <= to) }
        }
        val limit = form["limit"]?.toIntOrNull() ?: 20
        val page = form["page"]?.toIntOrNull() ?: 1
        val out = JsonArray()
        kept.drop((page - 1) * limit).take(limit).forEach(out::add)
        val wrap = entry.get("wrap")?.asString ?: return out
        return JsonObject().apply { add(wrap, out) }
    }
}
