// Stands in for the app's assistant server: bootstrap, inbox, lists, commands, services, search,
// messages and actions on them (under base + "assistant/").
package stubs.backend;

import static stubs.backend.Store.arr;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class AssistantRoutes {
    private static final String A = "assistant/api/programs/{p}/assistant/";
    /** The lists that the app opens by a link of their own name (sc://todos, ...); search has its command. */
    private static final Set<String> LINKED_LISTS = Set.of("todos", "notifications", "answered_polls", "resources");

    private AssistantRoutes() {
    }

    static void register(BackendServer s, Store st) {
        s.on("GET", A + "inbox", r -> inbox(st, r));
        s.on("GET", A + "bootstrap", r -> obj(
                "actions", arr(List.of(obj("action", "inbox_count", "endpoint", prefix(r) + "counters/inbox"),
                        obj("action", "notifications_count", "endpoint", prefix(r) + "counters/notifications"),
                        obj("action", "notifications", "endpoint", prefix(r) + "lists/notifications"))),
                "bootstrap", arr(types(st, r).stream()
                        .map(t -> obj("type", t, "title", t, "endpoint", prefix(r) + "lists/" + t)).toList()),
                "deeplinks", arr(List.of(obj("type", "answered_polls", "data_endpoint", prefix(r) + "lists/answered_polls"),
                        obj("type", "todo", "data_endpoint", prefix(r) + "lists/todos/${todo}/"),
                        obj("type", "poll", "data_endpoint", prefix(r) + "lists/polls/${id}/"),
                        obj("type", "service", "data_endpoint", prefix(r) + "services/${service}/items")))));
        s.on("GET", A + "counters/{type}", r -> {
            int count = 0;
            for (JsonObject m : visible(st, r)) {
                boolean counted = "inbox".equals(r.group(2)) || r.group(2).equals(str(m, "list"));
                count += counted && !render(st, r, m).get("read").getAsBoolean() ? 1 : 0;
            }
            return obj("count", count);
        });
        s.on("GET", A + "lists/{type}", r -> list(st, r, r.group(2)));
        s.on("GET", A + "lists/{type}/{id}/single_item_request", r -> {
            JsonObject m = message(st, r, r.group(3));
            boolean first = r.param("page") == null || "1".equals(r.param("page"));
            return obj("data", arr(first && (r.group(2).equals(str(m, "list")) || "polls".equals(r.group(2)) && "poll".equals(str(m, "type")))
                    ? List.of(render(st, r, m)) : List.of()));
        });
        s.on("GET", A + "commands", r -> {
            List<JsonElement> buttons = new ArrayList<>();
            for (String type : types(st, r)) {
                if (!LINKED_LISTS.contains(type)) {
                    continue;
                }
                buttons.add(obj("type", "navigation", "button_text", type, "endpoint", "sc://" + type,
                        "method", "GET", "tracking_context", obj("list", type)));
            }
            buttons.add(obj("type", "submission", "button_text", "search", "endpoint", prefix(r) + "search",
                    "method", "POST", "tracking_context", obj("list", "search")));
            return obj("data", arr(buttons));
        });
        s.on("GET", A + "services", r -> obj("data", arr(visible(st, r).stream().filter(m -> "service".equals(str(m, "type")))
                .map(m -> m.getAsJsonObject("subject"))
                .map(sv -> obj("id", str(sv, "id"), "title", str(sv, "title"), "endpoint", prefix(r) + "services/" + str(sv, "id") + "/items"))
                .toList())));
        s.on("GET", A + "services/{id}/items", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject m : visible(st, r)) {
                if ("service".equals(str(m, "type")) && r.group(2).equals(str(m.getAsJsonObject("subject"), "id"))) {
                    m.getAsJsonObject("subject").getAsJsonArray("items").forEach(items::add);
                }
            }
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            return obj("data", arr(items.subList(Math.min(items.size(), (page - 1) * 20), Math.min(items.size(), page * 20))));
        });
        s.on("*", A + "search", r -> search(st, r));
        s.on("GET", A + "messages/{id}", r -> obj("data", render(st, r, message(st, r))));
        s.on("PUT", A + "messages/{id}", r -> {
            JsonObject m = message(st, r);
            st.viewed.add("msg:" + str(m, "id") + ":" + r.viewer());
            return obj("data", render(st, r, m));
        });
        s.on("*", A + "messages/{id}/actions/{action}", r -> {
            JsonObject m = message(st, r);
            if (!m.has("subject")) {
                m.add("subject", obj("id", str(m, "id"), "type", str(m, "type")));
            }
            JsonObject subject = m.getAsJsonObject("subject");
            if (!subject.has("responses")) {
                subject.add("responses", new JsonObject());
            }
            String choice = r.param("choice") != null ? r.param("choice") : r.group(3);
            JsonObject responses = subject.getAsJsonObject("responses");
            responses.addProperty(choice, (responses.has(choice) ? responses.get(choice).getAsInt() : 0) + 1);
            if (!subject.has("answered_by")) {
                subject.add("answered_by", new com.google.gson.JsonArray());
            }
            subject.getAsJsonArray("answered_by").add(r.viewer());
            st.viewed.add("msg:" + str(m, "id") + ":" + r.viewer());
            return obj("data", render(st, r, m));
        });
    }

    private static String prefix(Req r) {
        return "api/programs/" + r.group(1) + "/assistant/";
    }

    /** Messages the viewer sees in the program: addressed to all or to the viewer. */
    private static List<JsonObject> visible(Store st, Req r) {
        String v = r.viewer();
        String program = str(st.program(r.group(1)), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : st.messages) {
            if (program.equals(str(m, "program_id")) && (str(m, "profile_id") == null || v.equals(str(m, "profile_id")))) {
                list.add(0, m);
            }
        }
        return list;
    }

    private static Set<String> types(Store st, Req r) {
        Set<String> types = new TreeSet<>();
        visible(st, r).stream().map(m -> str(m, "list")).filter(t -> t != null).forEach(types::add);
        return types;
    }

    /** The inbox: a digest message whose lines are the unread messages' titles, then the messages. */
    private static JsonObject inbox(Store st, Req r) {
        JsonObject out = list(st, r, null);
        List<JsonElement> lines = new ArrayList<>();
        for (JsonElement m : out.getAsJsonArray("data")) {
            if (!m.getAsJsonObject().get("read").getAsBoolean()) {
                lines.add(obj("inbox_item_text", str(m.getAsJsonObject(), "title")));
            }
        }
        List<JsonElement> data = new ArrayList<>(List.of(obj("id", "inbox", "type", "inbox", "title", "Inbox",
                "read", lines.isEmpty(), "subject", obj("id", "inbox", "type", "inbox", "inbox_items", arr(lines)))));
        out.getAsJsonArray("data").forEach(data::add);
        out.add("data", arr(data));
        return out;
    }

    /** One page (page=1, 2, ...; 20 a page) of the messages of a list, or all of them when no page is asked. */
    private static JsonObject list(Store st, Req r, String type) {
        List<JsonElement> data = new ArrayList<>();
        int unread = 0;
        int page = r.param("page") == null ? 0 : Integer.parseInt(r.param("page"));
        int index = 0;
        List<String> ids = r.param("ids") == null ? null : List.of(r.param("ids").split(","));
        for (JsonObject m : visible(st, r)) {
            boolean listed = type == null || type.equals(str(m, "list")) || "answered_polls".equals(type) && answered(m, r);
            if (listed && (ids == null || ids.contains(str(m, "id"))) && (page == 0 || index++ / 20 == page - 1)) {
                JsonObject out = render(st, r, m);
                data.add(out);
                unread += out.get("read").getAsBoolean() ? 0 : 1;
            }
        }
        return obj("data", arr(data), "meta", obj("unread_count", unread,
                "endpoint", prefix(r) + (type == null ? "inbox" : "lists/" + type)));
    }

    private static JsonObject message(Store st, Req r) {
        return message(st, r, r.group(2));
    }

    private static JsonObject message(Store st, Req r, String id) {
        for (JsonObject m : visible(st, r)) {
            if (id.equals(str(m, "id"))) {
                return m;
            }
        }
        throw Store.notFound("assistant message", id);
    }

    /** Whether the viewer answered the message's poll. */
    private static boolean answered(JsonObject m, Req r) {
        JsonObject subject = m.getAsJsonObject("subject");
        return subject != null && subject.has("answered_by")
                && subject.getAsJsonArray("answered_by").contains(new com.google.gson.JsonPrimitive(r.viewer()));
    }

    private static JsonObject render(Store st, Req r, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("read", st.viewed.contains("msg:" + str(m, "id") + ":" + r.viewer()) || answered(m, r));
        out.addProperty("endpoint", prefix(r) + "messages/" + str(m, "id"));
        return out;
    }

    /**
     * Finds published items matching the query and keeps the result as a message to the viewer, one
     * button (the item's link) per item found; no query, no search (an answer without data).
     */
    private static JsonObject search(Store st, Req r) {
        String query = r.param("query");
        if (query == null || query.isBlank()) {
            return new JsonObject();
        }
        List<JsonObject> items = new ArrayList<>();
        List<JsonElement> buttons = new ArrayList<>();
        for (JsonObject i : st.programItems(str(st.program(r.group(1)), "id"))) {
            if ("published".equals(Store.state(i))
                    && (str(i, "title") + " " + str(i, "description")).toLowerCase().contains(query.toLowerCase())) {
                items.add(st.render(i, r.viewer()));
                buttons.add(obj("type", "navigation", "button_text", str(i, "title"), "endpoint", "sc://contents/" + str(i, "id")));
            }
        }
        String id = st.nextId();
        JsonObject m = obj("id", id, "program_id", str(st.program(r.group(1)), "id"), "profile_id", r.viewer(),
                "type", "search_result", "list", "search", "title", query, "body", items.size() + " results",
                "context", r.param("context") == null ? "assistant" : r.param("context"),
                "created_at", Instant.now().toString(),
                "subject", obj("id", id, "type", "search", "title", query, "items", arr(items)),
                "buttons", arr(buttons));
        st.messages.add(m);
        return obj("data", render(st, r, m));
    }
}
