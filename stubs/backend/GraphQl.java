// Stand-in for the app's backend: the GraphQL endpoint the app's Apollo client posts to (bookings, recommendations, passengers).
package backend;

import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses the query document the app sends ({operationName, variables, query}), runs it against
 * the root fields below and answers only the fields asked for, under their aliases, with
 * __typename where asked. Root fields: me, Order.getByReferenceAndEmail, Order.getById,
 * searchRecommendations; mutation updatePassenger.
 */
final class GraphQl {

    /** Makes one field null and adds an entry to "errors" (message, path, extensions.code). */
    static final class FieldError extends RuntimeException {
        final String code;

        FieldError(String message, String code) {
            super(message);
            this.code = code;
        }
    }

    /** An object whose fields are computed when asked (the roots and Order). */
    interface Resolver {
        String typename();

        Object field(String name, JsonObject args);
    }

    private final Accounts accounts;
    private final Bookings bookings;
    private final Discovery discovery;

    GraphQl(Accounts accounts, Bookings bookings, Discovery discovery) {
        this.accounts = accounts;
        this.bookings = bookings;
        this.discovery = discovery;
    }

    void register(BackendServer.Router router) {
        router.add("POST", "/graphql", call -> answer(call, call.json()));
        router.add("GET", "/graphql", call -> {
            JsonObject request = Json.obj("query", call.query("query"), "operationName", call.query("operationName"),
                    "variables", call.query("variables") == null ? null : Json.parse(call.query("variables")));
            return answer(call, request);
        });
    }

    private Reply answer(Call call, JsonObject request) {
        // A token that is sent but unknown or expired is refused as a whole (401), so the app
        // refreshes it; without any token, "me" is simply null.
        JsonObject user = call.bearer() == null ? null : accounts.requireUser(call);
        String query = Json.str(request, "query");
        if (query == null || query.isBlank()) {
            return Reply.json(400, errors("A query document is required (persisted queries are not supported)", "BAD_REQUEST"));
        }
        Document document;
        try {
            document = new Parser(query).document();
        } catch (IllegalArgumentException e) {
            return Reply.json(400, errors("Syntax Error: " + e.getMessage(), "GRAPHQL_PARSE_FAILED"));
        }
        Operation operation = document.operation(Json.str(request, "operationName"));
        if (operation == null) {
            return Reply.json(400, errors("Unknown operation " + Json.str(request, "operationName"), "BAD_REQUEST"));
        }
        JsonElement given = request.get("variables");
        JsonObject variables = given != null && given.isJsonObject() ? given.getAsJsonObject().deepCopy() : new JsonObject();
        for (Map.Entry<String, Object> entry : operation.defaults.entrySet()) {
            if (!variables.has(entry.getKey())) {
                variables.add(entry.getKey(), value(entry.getValue(), new JsonObject()));
            }
        }
        Resolver root = operation.type.equals("mutation") ? mutationRoot(user) : queryRoot(user, call.baseUrl);
        Execution execution = new Execution(document, variables);
        JsonElement data = execution.complete(root, operation.selections, new JsonArray());
        JsonObject response = Json.obj("data", data);
        if (execution.errors.size() > 0) {
            response.add("errors", execution.errors);
        }
        return Reply.ok(response);
    }

    private static JsonObject errors(String message, String code) {
        return Json.obj("errors", List.of(Json.obj("message", message, "extensions", Json.obj("code", code))));
    }

    // ---- root fields --------------------------------------------------------------------------

    private Resolver queryRoot(JsonObject user, String baseUrl) {
        return new Resolver() {
            public String typename() {
                return "Query";
            }

            public Object field(String name, JsonObject args) {
                switch (name) {
                    case "me":
                        if (user == null) {
                            throw new FieldError("You must be signed in", "UNAUTHENTICATED");
                        }
                        JsonArray orders = new JsonArray();
                        for (JsonObject order : bookings.ordersOf(user)) {
                            orders.add(bookings.orderObject(order, baseUrl));
                        }
                        return Json.obj("__typename", "Me", "orders", orders);
                    case "Order":
                        return orderQuery(baseUrl);
                    case "searchRecommendations":
                        return discovery.searchRecommendations(Json.str(args, "searchId"),
                                (int) Json.num(args, "maxClusters", 10), baseUrl);
                    default:
                        throw new FieldError("Cannot query field \"" + name + "\" on type \"Query\"", "GRAPHQL_VALIDATION_FAILED");
                }
            }
        };
    }

    private Resolver orderQuery(String baseUrl) {
        return new Resolver() {
            public String typename() {
                return "OrderQuery";
            }

            public Object field(String name, JsonObject args) {
                JsonObject order;
                switch (name) {
                    case "getByReferenceAndEmail":
                        order = bookings.findByReferenceAndEmail(Json.str(args, "reference"), Json.str(args, "email"));
                        if (order == null) {
                            throw new FieldError("No booking found for this reference and e-mail", "NOT_FOUND");
                        }
                        return bookings.orderObject(order, baseUrl);
                    case "getById":
                        order = bookings.findOrder(String.valueOf(Json.str(args, "id")));
                        if (order == null) {
                            throw new FieldError("No booking " + Json.str(args, "id"), "NOT_FOUND");
                        }
                        return bookings.orderObject(order, baseUrl);
                    default:
                        throw new FieldError("Cannot query field \"" + name + "\" on type \"OrderQuery\"", "GRAPHQL_VALIDATION_FAILED");
                }
            }
        };
    }

    private Resolver mutationRoot(JsonObject user) {
        return new Resolver() {
            public String typename() {
                return "Mutation";
            }

            public Object field(String name, JsonObject args) {
                if (!name.equals("updatePassenger")) {
                    throw new FieldError("Cannot query field \"" + name + "\" on type \"Mutation\"", "GRAPHQL_VALIDATION_FAILED");
                }
                if (user == null) {
                    throw new FieldError("You must be signed in", "UNAUTHENTICATED");
                }
                JsonObject input = args.has("input") && args.get("input").isJsonObject() ? args.getAsJsonObject("input") : new JsonObject();
                JsonObject passenger = accounts.updatePassenger(user, String.valueOf(Json.str(args, "id")), input);
                if (passenger == null) {
                    throw new FieldError("No passenger " + Json.str(args, "id"), "NOT_FOUND");
                }
                JsonObject result = passenger.deepCopy();
                result.addProperty("__typename", "Passenger");
                JsonArray cards = new JsonArray();
                for (JsonObject card : Json.objects(passenger, "discountCards")) {
                    cards.add(Json.obj("__typename", "DiscountCard", "code", Json.str(card, "code"), "provider", Json.str(card, "provider")));
                }
                result.add("discountCards", cards);
                return Json.obj("__typename", "UpdatePassengerPayload", "passenger", result);
            }
        };
    }

    // ---- execution ----------------------------------------------------------------------------

    /** Walks the selections over the values, keeping only what was asked. */
    private static final class Execution {
        final Document document;
        final JsonObject variables;
        final JsonArray errors = new JsonArray();

        Execution(Document document, JsonObject variables) {
            this.document = document;
            this.variables = variables;
        }

        JsonElement complete(Object value, List<Selection> selections, JsonArray path) {
            if (value == null || value instanceof JsonNull) {
                return JsonNull.INSTANCE;
            }
            if (value instanceof JsonArray) {
                JsonArray out = new JsonArray();
                int index = 0;
                for (JsonElement item : (JsonArray) value) {
                    JsonArray itemPath = path.deepCopy();
                    itemPath.add(index++);
                    out.add(complete(item, selections, itemPath));
                }
                return out;
            }
            if (selections.isEmpty()) {
                return (JsonElement) value;
            }
            String typename = value instanceof Resolver ? ((Resolver) value).typename() : Json.str((JsonObject) value, "__typename");
            Map<String, List<Selection>> fields = new LinkedHashMap<>();
            collect(selections, typename, fields);
            JsonObject out = new JsonObject();
            for (Map.Entry<String, List<Selection>> entry : fields.entrySet()) {
                Selection field = entry.getValue().get(0);
                if (field.name.equals("__typename")) {
                    out.addProperty(entry.getKey(), typename);
                    continue;
                }
                List<Selection> children = new ArrayList<>();
                for (Selection same : entry.getValue()) {
                    children.addAll(same.children);
                }
                JsonArray fieldPath = path.deepCopy();
                fieldPath.add(entry.getKey());
                try {
                    JsonObject args = new JsonObject();
                    for (Map.Entry<String, Object> arg : field.args.entrySet()) {
                        args.add(arg.getKey(), value(arg.getValue(), variables));
                    }
                    Object raw = value instanceof Resolver ? ((Resolver) value).field(field.name, args) : ((JsonObject) value).get(field.name);
                    out.add(entry.getKey(), complete(raw, children, fieldPath));
                } catch (FieldError e) {
                    errors.add(Json.obj("message", e.getMessage(), "path", fieldPath, "extensions", Json.obj("code", e.code)));
                    out.add(entry.getKey(), JsonNull.INSTANCE);
                }
            }
            return out;
        }

        /** Fields by response key, with fragment spreads and inline fragments of matching type opened up. */
        private void collect(List<Selection> selections, String typename, Map<String, List<Selection>> fields) {
            for (Selection selection : selections) {
                if (!included(selection)) {
                    continue;
                }
                if (selection.kind == Selection.FIELD) {
                    fields.computeIfAbsent(selection.alias != null ? selection.alias : selection.name, key -> new ArrayList<>()).add(selection);
                    continue;
                }
                Fragment fragment = selection.kind == Selection.SPREAD ? document.fragments.get(selection.name)
                        : new Fragment(selection.typeCondition, selection.children);
                if (fragment == null) {
                    throw new FieldError("Unknown fragment \"" + selection.name + "\"", "GRAPHQL_VALIDATION_FAILED");
                }
                if (fragment.typeCondition == null || typename == null || fragment.typeCondition.equals(typename)) {
                    collect(fragment.selections, typename, fields);
                }
            }
        }

        private boolean included(Selection selection) {
            for (Map.Entry<String, Map<String, Object>> directive : selection.directives.entrySet()) {
                Object condition = directive.getValue().get("if");
                boolean yes = condition != null && value(condition, variables).getAsBoolean();
                if ((directive.getKey().equals("skip") && yes) || (directive.getKey().equals("include") && !yes)) {
                    return false;
                }
            }
            return true;
        }
    }

    /** A parsed value with its $variables filled in. */
    static JsonElement value(Object raw, JsonObject variables) {
        if (raw instanceof Variable) {
            JsonElement given = variables.get(((Variable) raw).name);
            return given == null ? JsonNull.INSTANCE : given;
        } else if (raw instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) raw) {
                array.add(value(item, variables));
            }
            return array;
        } else if (raw instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
                object.add((String) entry.getKey(), value(entry.getValue(), variables));
            }
            return object;
        }
        return (JsonElement) raw;
    }

    // ---- document -----------------------------------------------------------------------------

    static final class Variable {
        final String name;

        Variable(String name) {
            this.name = name;
        }
    }

    static final class Selection {
        static final int FIELD = 0;
        static final int SPREAD = 1;
        static final int INLINE = 2;
        int kind;
        String alias;
        String name;
        String typeCondition;
        Map<String, Object> args = new LinkedHashMap<>();
        Map<String, Map<String, Object>> directives = new LinkedHashMap<>();
        List<Selection> children = new ArrayList<>();
    }

    static final class Fragment {
        final String typeCondition;
        final List<Selection> selections;

        Fragment(String typeCondition, List<Selection> selections) {
            this.typeCondition = typeCondition;
            this.selections = selections;
        }
    }

    static final class Operation {
        String type = "query";
        String name;
        Map<String, Object> defaults = new LinkedHashMap<>();
        List<Selection> selections;
    }

    static final class Document {
        final List<Operation> operations = new ArrayList<>();
        final Map<String, Fragment> fragments = new LinkedHashMap<>();

        /** The named operation, or the only one when no name is given. */
        Operation operation(String name) {
            for (Operation operation : operations) {
                if (name != null && name.equals(operation.name)) {
                    return operation;
                }
            }
            return name == null && operations.size() == 1 ? operations.get(0) : null;
        }
    }

    /** Recursive-descent parser for executable GraphQL documents (operations and fragments). */
    static final class Parser {
        private final String source;
        private int pos;

        Parser(String source) {
            this.source = source;
        }

        Document document() {
            Document document = new Document();
            skipIgnored();
            while (pos < source.length()) {
                if (peek("{")) {
                    Operation operation = new Operation();
                    operation.selections = selectionSet();
                    document.operations.add(operation);
                } else {
                    String keyword = name();
                    if (keyword.equals("fragment")) {
                        String fragmentName = name();
                        expectName("on");
                        String type = name();
                        directives();
                        document.fragments.put(fragmentName, new Fragment(type, selectionSet()));
                    } else if (keyword.equals("query") || keyword.equals("mutation") || keyword.equals("subscription")) {
                        document.operations.add(operation(keyword));
                    } else {
                        throw error("unexpected \"" + keyword + "\"");
                    }
                }
                skipIgnored();
            }
            if (document.operations.isEmpty()) {
                throw error("the document has no operation");
            }
            return document;
        }

        private Operation operation(String type) {
            Operation operation = new Operation();
            operation.type = type;
            if (!peek("(") && !peek("{") && !peek("@")) {
                operation.name = name();
            }
            if (accept("(")) {
                while (!accept(")")) {
                    expect("$");
                    String variable = name();
                    expect(":");
                    type();
                    if (accept("=")) {
                        operation.defaults.put(variable, value());
                    }
                    directives();
                }
            }
            directives();
            operation.selections = selectionSet();
            return operation;
        }

        private void type() {
            if (accept("[")) {
                type();
                expect("]");
            } else {
                name();
            }
            accept("!");
        }

        private List<Selection> selectionSet() {
            expect("{");
            List<Selection> selections = new ArrayList<>();
            while (!accept("}")) {
                selections.add(selection());
            }
            return selections;
        }

        private Selection selection() {
            Selection selection = new Selection();
            if (accept("...")) {
                if (peekName("on")) {
                    name();
                    selection.kind = Selection.INLINE;
                    selection.typeCondition = name();
                    selection.directives = directives();
                    selection.children = selectionSet();
                } else if (peek("{") || peek("@")) {
                    selection.kind = Selection.INLINE;
                    selection.directives = directives();
                    selection.children = selectionSet();
                } else {
                    selection.kind = Selection.SPREAD;
                    selection.name = name();
                    selection.directives = directives();
                }
                return selection;
            }
            selection.kind = Selection.FIELD;
            selection.name = name();
            if (accept(":")) {
                selection.alias = selection.name;
                selection.name = name();
            }
            if (peek("(")) {
                selection.args = arguments();
            }
            selection.directives = directives();
            if (peek("{")) {
                selection.children = selectionSet();
            }
            return selection;
        }

        private Map<String, Object> arguments() {
            expect("(");
            Map<String, Object> args = new LinkedHashMap<>();
            while (!accept(")")) {
                String key = name();
                expect(":");
                args.put(key, value());
            }
            return args;
        }

        private Map<String, Map<String, Object>> directives() {
            Map<String, Map<String, Object>> directives = new LinkedHashMap<>();
            while (accept("@")) {
                String directive = name();
                directives.put(directive, peek("(") ? arguments() : new LinkedHashMap<>());
            }
            return directives;
        }

        private Object value() {
            skipIgnored();
            if (pos >= source.length()) {
                throw error("a value is missing");
            }
            char c = source.charAt(pos);
            if (c == '$') {
                pos++;
                return new Variable(name());
            } else if (c == '"') {
                return new JsonPrimitive(string());
            } else if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                while (!accept("]")) {
                    list.add(value());
                }
                return list;
            } else if (c == '{') {
                pos++;
                Map<String, Object> object = new LinkedHashMap<>();
                while (!accept("}")) {
                    String key = name();
                    expect(":");
                    object.put(key, value());
                }
                return object;
            } else if (c == '-' || Character.isDigit(c)) {
                int start = pos++;
                while (pos < source.length() && "0123456789.eE+-".indexOf(source.charAt(pos)) >= 0) {
                    pos++;
                }
                String number = source.substring(start, pos);
                return number.matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(number)) : new JsonPrimitive(Double.parseDouble(number));
            }
            String word = name();
            switch (word) {
                case "true":
                    return new JsonPrimitive(true);
                case "false":
                    return new JsonPrimitive(false);
                case "null":
                    return JsonNull.INSTANCE;
                default:
                    return new JsonPrimitive(word);
            }
        }

        private String string() {
            if (source.startsWith("\"\"\"", pos)) {
                int end = source.indexOf("\"\"\"", pos + 3);
                if (end < 0) {
                    throw error("unterminated block string");
                }
                String text = source.substring(pos + 3, end);
                pos = end + 3;
                return text;
            }
            StringBuilder text = new StringBuilder();
            pos++;
            while (pos < source.length() && source.charAt(pos) != '"') {
                char c = source.charAt(pos++);
                if (c == '\\' && pos < source.length()) {
                    char escaped = source.charAt(pos++);
                    switch (escaped) {
                        case 'n': text.append('\n'); break;
                        case 't': text.append('\t'); break;
                        case 'r': text.append('\r'); break;
                        case 'b': text.append('\b'); break;
                        case 'f': text.append('\f'); break;
                        case 'u':
                            text.append((char) Integer.parseInt(source.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default: text.append(escaped);
                    }
                } else {
                    text.append(c);
                }
            }
            if (pos >= source.length()) {
                throw error("unterminated string");
            }
            pos++;
            return text.toString();
        }

        private String name() {
            skipIgnored();
            int start = pos;
            while (pos < source.length() && (Character.isLetterOrDigit(source.charAt(pos)) || source.charAt(pos) == '_')) {
                pos++;
            }
            if (start == pos) {
                throw error("a name was expected");
            }
            return source.substring(start, pos);
        }

        private void expectName(String word) {
            if (!name().equals(word)) {
                throw error("\"" + word + "\" was expected");
            }
        }

        private boolean peekName(String word) {
            skipIgnored();
            int end = pos + word.length();
            return source.startsWith(word, pos)
                    && (end >= source.length() || !(Character.isLetterOrDigit(source.charAt(end)) || source.charAt(end) == '_'));
        }

        private boolean peek(String token) {
            skipIgnored();
            return source.startsWith(token, pos);
        }

        private boolean accept(String token) {
            if (peek(token)) {
                pos += token.length();
                return true;
            }
            if (pos >= source.length()) {
                throw error("unexpected end of document");
            }
            return false;
        }

        private void expect(String token) {
            if (!accept(token)) {
                throw error("\"" + token + "\" was expected");
            }
        }

        private void skipIgnored() {
            while (pos < source.length()) {
                char c = source.charAt(pos);
                if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                    pos++;
                } else if (c == '#') {
                    while (pos < source.length() && source.charAt(pos) != '\n') {
                        pos++;
                    }
                } else {
                    break;
                }
            }
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + " at position " + pos);
        }
    }
}
