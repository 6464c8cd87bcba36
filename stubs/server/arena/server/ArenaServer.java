/*
 * Serves each request through handle, which is synchronized, so calls run one at a time over the
 * shared maps and arrays. Paths under /images/ go to image. Every other request is parsed by
 * params (query first, then the body as a JSON object or form fields, so the body wins on a
 * repeated key) and passed to answer by its path without the leading slash. An unknown path gives
 * null, which is sent as a 404 with a "No such call" failure, while a RuntimeException thrown
 * while answering becomes a failure sent with status 200. Client, review, address and order ids
 * all come from one counter starting at 1000, and prices are summed as doubles and sent as strings
 * with three decimals.
 */
package arena.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's own server, which cannot be had. It serves the calls of the app's
 * Api_Service with in-memory state seeded from stubs/server/data.json (menu, sizes, additions,
 * build-your-own parts, branches, staff, one client and one review), and the pictures that data
 * names from stubs/server/images. Every answer is computed from
 * that state and the request. JSON keys are the app's bean field names; answers carry success 1
 * or 0 and a message.
 * Carts are kept per client id, a guest's under its device uuid (is_guest "1") until login or
 * sign-up moves it into the client's cart; the last row of a cart is a summary whose price is the
 * total. A client's newest order is its current order;
 * placing or re-ordering another one moves the earlier ones to its last orders.
 */
public class ArenaServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final JsonObject data;
    private final JsonArray clients, reviews, orders = new JsonArray();
    private final Map<String, JsonArray> carts = new HashMap<>(), favourites = new HashMap<>(), addresses = new HashMap<>();
    private int nextId = 1000;

    private ArenaServer(int port, JsonObject data) throws IOException {
        this.data = data;
        clients = data.getAsJsonArray("clients");
        reviews = data.getAsJsonArray("reviews");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on port (0: a free one), seeded from stubs/server/data.json. */
    public static ArenaServer start(int port) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        return new ArenaServer(port, GSON.fromJson(json, JsonObject.class));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ArenaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Arena server stand-in on port " + server.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/images/")) {
            image(ex);
            return;
        }
        JsonObject out;
        try {
            out = answer(ex.getRequestURI().getPath().substring(1), params(ex));
        } catch (RuntimeException e) {
            out = fail("Bad request: " + e);
        }
        // Pictures are named from the root; the app gets them at this server's own address
        String json = GSON.toJson(out == null ? fail("No such call") : out);
        byte[] body = json.replace("\"/images/", "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/images/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A placeholder picture of stubs/server/images: one solid colour each, so that they tell apart. */
    private static void image(HttpExchange ex) throws IOException {
        Path file = Paths.get("stubs/server/images", Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
        byte[] png = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(png.length > 0 ? 200 : 404, png.length > 0 ? png.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            if (png.length > 0) os.write(png);
        }
    }

    /** Query, form and JSON body values, all as strings. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet())
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        JsonObject client = find(clients, "client_id", p.get("client_id"));
        switch (path) {
            case "signup": return signup(p);
            case "login": return login(p);
            case "check_exist": {
                boolean exists = find(clients, "client_phone", p.get("client_phone")) != null;
                JsonObject r = ok(exists ? "This phone is already registered" : "");
                r.addProperty("exist", exists ? 1 : 0);
                return r;
            }
            case "check_client": {
                JsonObject exist = new JsonObject();
                exist.addProperty("exist", client == null ? 0 : 1);
                return with(ok(null), "product", one(exist));
            }
            case "edit_account": return editAccount(client, p);
            case "slider": {
                JsonArray slider = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("slider")) slider.add(dishView(dish(id.getAsString())));
                return with(ok(null), "slider", slider);
            }
            case "categories": return with(ok(null), "product", data.get("categories"));
            case "dishes": {
                JsonArray dishes = new JsonArray();
                for (JsonElement d : data.getAsJsonArray("dishes"))
                    if (p.getOrDefault("parent_categorey_id", "").equals(str(d, "parent_categorey_id"))) dishes.add(dishView(d.getAsJsonObject()));
                return with(ok(null), "product", dishes);
            }
            case "menu": return with(ok(null), "product", data.get("menu"));
            case "dish_photos": {
                JsonObject dish = dish(p.get("sub_category_id"));
                if (dish == null) return fail("Unknown dish");
                JsonArray photos = new JsonArray();
                for (JsonElement url : dish.getAsJsonArray("photos")) photos.add(field("sub_category_image", url.getAsString()));
                return with(ok(null), "product", photos);
            }
            case "prices": {
                JsonObject dish = dish(p.get("sub_category_id"));
                return dish == null ? fail("Unknown dish") : with(ok(null), "product", dish.get("sizes"));
            }
            case "additions": return with(ok(null), "product", data.get("additions"));
            case "removes": return with(ok(null), "product", data.get("removes"));
            case "meal_additions": {
                JsonObject both = new JsonObject();
                both.add("potatos", data.get("potatos"));
                both.add("drinks", data.get("drinks"));
                return with(ok(null), "product", both);
            }
            case "build_your_own": {
                JsonObject build = data.getAsJsonObject("build").deepCopy();
                build.addProperty("success", 1);
                return build;
            }
            case "branches": return with(ok(null), "product", data.get("branches"));
            case "delivery_types": return with(ok(null), "product", data.get("delivery_types"));
            case "staff": return with(ok(null), "product", data.get("staff"));
            case "reviews": return reviewsOf(p.get("sub_category_id"), null);
            case "add_review": {
                if (client == null) return fail("Sign in first");
                if (dish(p.get("sub_category_id")) == null) return fail("Unknown dish");
                JsonObject review = field("comment_id", id());
                review.addProperty("client_id", str(client, "client_id"));
                review.addProperty("sub_category_id", p.get("sub_category_id"));
                review.addProperty("comment", p.getOrDefault("comment", ""));
                review.addProperty("rate", num(p.get("rate")));
                reviews.add(review);
                return reviewsOf(p.get("sub_category_id"), "Review added");
            }
            case "edit_review": {
                JsonObject review = find(reviews, "comment_id", p.get("comment_id"));
                if (review == null) return fail("Unknown review");
                if (p.containsKey("rate")) review.addProperty("rate", num(p.get("rate")));
                if (p.containsKey("comment")) review.addProperty("comment", p.get("comment"));
                return reviewsOf(str(review, "sub_category_id"), "Review edited");
            }
            case "delete_review": return reviews.remove(find(reviews, "comment_id", p.get("comment_id"))) ? ok("Comment deleted") : fail("Unknown review");
            case "add_to_cart": return addToCart(client, p);
            case "cart": return cart(cartOf(p.get("client_id"), p.get("is_guest")), null);
            case "add_favourite": return addFavourite(client, p);
            case "delete_favourite": {
                if (client == null) return fail("Sign in first");
                JsonObject fav = find(list(favourites, p.get("client_id")), "sub_category_id", p.get("sub_category_id"));
                if (!list(favourites, p.get("client_id")).remove(fav)) return fail("Not in your favourites");
                return favouritesOf(p.get("client_id"), "Deleted from favourites");
            }
            case "favourites": return client == null ? fail("Sign in first") : favouritesOf(p.get("client_id"), null);
            case "addresses": return client == null ? fail("Sign in first") : with(ok(null), "product", list(addresses, p.get("client_id")));
            case "add_address": {
                if (client == null) return fail("Sign in first");
                if (blank(p.get("address"))) return fail("Enter the address");
                JsonObject address = field("address_id", id());
                address.addProperty("address", p.get("address"));
                list(addresses, p.get("client_id")).add(address);
                return with(ok("Address added"), "product", list(addresses, p.get("client_id")));
            }
            case "make_order": {
                if (client == null) return fail("Sign in first");
                JsonArray cart = cartOf(p.get("client_id"), "0");
                if (cart.size() == 0) return fail("Your cart is empty");
                JsonObject order = order(p.get("client_id"), cart, p, null);
                if (order.has("success")) return order;
                carts.remove("client:" + p.get("client_id"));
                return with(ok("Order placed"), "product", order.get("items"));
            }
            case "reorder": {
                JsonObject old = find(orders, "order_id", p.get("order_id"));
                if (old == null) return fail("Unknown order");
                JsonObject order = order(str(old, "client_id"), old.getAsJsonArray("items"), p, old);
                return order.has("success") ? order : with(ok("Order placed"), "product", order.get("items"));
            }
            case "current_orders": {
                JsonArray items = new JsonArray();
                for (JsonElement o : orders)
                    if (str(o, "client_id").equals(p.get("client_id")) && o.getAsJsonObject().get("current").getAsBoolean())
                        items.addAll(o.getAsJsonObject().getAsJsonArray("items"));
                return with(ok(null), "product", items);
            }
            case "last_orders": {
                JsonArray last = new JsonArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject o = orders.get(i).getAsJsonObject();
                    if (str(o, "client_id").equals(p.get("client_id")) && !o.get("current").getAsBoolean()) last.add(o);
                }
                return with(ok(null), "product", last);
            }
            default: return null;
        }
    }

    // Accounts. Logging in or signing up moves the device's guest cart to the end of the client's cart.

    private JsonObject signup(Map<String, String> p) {
        if (blank(p.get("client_name")) || blank(p.get("client_phone")) || blank(p.get("client_password")))
            return fail("Enter your name, phone and password");
        if (find(clients, "client_phone", p.get("client_phone")) != null) return fail("This phone is already registered");
        JsonObject client = field("client_id", id());
        for (String key : new String[]{"client_name", "client_phone", "client_password", "device_id"}) client.addProperty(key, p.get(key));
        clients.add(client);
        takeGuestCart(client, p.get("device_id"));
        return account(client, "Welcome " + p.get("client_name"));
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject client = find(clients, "client_phone", p.get("client_phone"));
        if (client == null) return fail("No account with this phone");
        if (!str(client, "client_password").equals(p.get("client_password"))) return fail("Wrong password");
        client.addProperty("device_id", p.get("device_id"));
        takeGuestCart(client, p.get("device_id"));
        return account(client, "Logged in");
    }

    private void takeGuestCart(JsonObject client, String deviceId) {
        JsonArray guest = carts.remove("guest:" + deviceId);
        if (guest != null) cartOf(str(client, "client_id"), "0").addAll(guest);
    }

    private JsonObject editAccount(JsonObject client, Map<String, String> p) {
        if (client == null) return fail("Unknown client");
        JsonObject owner = find(clients, "client_phone", p.get("client_phone"));
        if (owner != null && owner != client) return fail("This phone is already registered");
        for (String key : new String[]{"client_name", "client_phone", "client_password"})
            if (!blank(p.get(key))) client.addProperty(key, p.get(key));
        return account(client, "Account updated");
    }

    private JsonObject account(JsonObject client, String message) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"client_id", "client_name", "client_phone", "client_password"}) user.add(key, client.get(key));
        return with(ok(message), "product", one(user));
    }

    // Dishes and reviews

    private JsonObject dish(String id) {
        return find(data.getAsJsonArray("dishes"), "sub_category_id", id);
    }

    /** A dish as the app gets it: without the server's sizes and photos, rated by its reviews' average. */
    private JsonObject dishView(JsonObject dish) {
        JsonObject view = dish.deepCopy();
        view.remove("sizes");
        view.remove("photos");
        double sum = 0;
        int count = 0;
        for (JsonElement r : reviews)
            if (str(r, "sub_category_id").equals(str(dish, "sub_category_id"))) {
                sum += r.getAsJsonObject().get("rate").getAsDouble();
                count++;
            }
        if (count > 0) view.addProperty("evaluate", String.format(Locale.ROOT, "%.1f", sum / count));
        return view;
    }

    private JsonObject reviewsOf(String dishId, String message) {
        JsonArray list = new JsonArray();
        for (JsonElement r : reviews)
            if (str(r, "sub_category_id").equals(dishId)) {
                JsonObject review = r.getAsJsonObject().deepCopy();
                review.add("client_name", find(clients, "client_id", str(r, "client_id")).get("client_name"));
                list.add(review);
            }
        return with(ok(message), "product", list);
    }

    // Cart

    private JsonArray cartOf(String clientId, String isGuest) {
        return list(carts, ("1".equals(isGuest) ? "guest:" : "client:") + clientId);
    }

    private JsonObject cart(JsonArray rows, String message) {
        JsonArray product = new JsonArray();
        double total = 0;
        for (JsonElement row : rows) {
            JsonObject line = row.getAsJsonObject().deepCopy();
            line.remove("summer_meal"); // the order keeps the chosen sandwiches there; a cart row sends summer_meal as a String
            product.add(line);
            total += num(str(row, "price"));
        }
        product.add(field("price", money(total)));
        return with(ok(message), "product", product);
    }

    /**
     * Adds one line, priced from its choices: the size's price (or, built, the parts' prices),
     * plus additions, potatoes and drinks, times the quantity. The body is a dish line or, when it
     * names a build_your_own, a build-your-own line.
     */
    private JsonObject addToCart(JsonObject client, Map<String, String> p) {
        boolean guest = "1".equals(p.get("is_guest"));
        if (blank(p.get("client_id")) || (!guest && client == null)) return fail("Sign in first");
        JsonObject dish = dish(p.get("sub_category_id"));
        if (dish == null) return fail("Unknown dish");
        JsonObject row = field("sub_category_id", str(dish, "sub_category_id"));
        for (String key : new String[]{"sub_category_name", "type"}) row.add(key, dish.get(key));
        row.add("sub_category_image", dish.get("sub_category_image_name"));
        for (String key : new String[]{"note", "spicy_type", "size_id", "addition_id", "remove_id", "potato_id", "drink_id"})
            if (p.containsKey(key)) row.addProperty(key, p.get(key));
        double unit = p.containsKey("build_your_own") ? built(row, p) : dishLine(dish, row, p);
        if (unit < 0) return fail(row.get("error").getAsString());
        int quantity = Math.max(1, (int) num(p.get("quantity")));
        row.addProperty("quantity", String.valueOf(quantity));
        row.addProperty("price", money(unit * quantity));
        cartOf(p.get("client_id"), p.get("is_guest")).add(row);
        return cart(cartOf(p.get("client_id"), p.get("is_guest")), "Added to cart");
    }

    /** Fills a dish line's names and returns its unit price (-1 with an error when a choice is unknown). */
    private double dishLine(JsonObject dish, JsonObject row, Map<String, String> p) {
        JsonObject size = find(dish.getAsJsonArray("sizes"), "sub_category_size_price_id", p.get("size_id"));
        if (size == null) return error(row, "Choose a size");
        double unit = num(str(size, "sub_category_size_price"));
        row.add("size_price", size.get("sub_category_size_price"));
        JsonArray additions = pick(data.getAsJsonArray("additions"), "addition_id", p.get("addition_id"));
        JsonArray removes = pick(data.getAsJsonArray("removes"), "remove_id", p.get("remove_id"));
        JsonArray potatos = pick(data.getAsJsonArray("potatos"), "potato_id", p.get("potato_id"));
        JsonArray drinks = pick(data.getAsJsonArray("drinks"), "drink_id", p.get("drink_id"));
        if (additions == null || removes == null || potatos == null || drinks == null) return error(row, "Unknown choice");
        for (JsonArray priced : List.of(additions, potatos, drinks)) unit += sum(priced, "addition_price");
        row.add("addition", additions);
        row.addProperty("addition_name", join(additions, "addition_name"));
        row.add("remove", renamed(removes, "remove_title", "remove_name"));
        if (potatos.size() > 0) row.addProperty("potatos_name", join(potatos, "title"));
        if (drinks.size() > 0) row.addProperty("drinks_name", join(drinks, "title"));
        // The meal's chosen options, read from the option list the dish has
        String[][] options = {{"summer_meals", "summer_meal_id", "summer_meal", "summer_meal", "summer_meal_name"},
                {"arena_slider", "arena_slider_id", "arena_slider", "arena_slider", "arena_slider"},
                {"twinz_meals", "twinz_meal_id", "twinz_meals", "twinz_meal", "twinz_meal"},
                {"double_meals", "double_meal_id", "double_meal", "double_meal", "double_meal"}};
        for (String[] o : options) {
            if (!dish.has(o[0])) continue;
            JsonArray chosen = pick(dish.getAsJsonArray(o[0]), o[1], p.get("summer_meal"));
            if (chosen == null) return error(row, "Unknown choice");
            row.add(o[2], renamed(chosen, o[3], o[4]));
        }
        return unit;
    }

    /** Fills a build-your-own line's names and returns its unit price (-1 with an error when a choice is unknown). */
    private double built(JsonObject row, Map<String, String> p) {
        JsonObject build = data.getAsJsonObject("build");
        String[][] parts = {{"build_your_own", "id", "build_your_own"}, {"burger_type", "id", "burger_type"}, {"bread_type", "id", "bread_type"},
                {"burger_pieces", "id", "burger_pieces"}, {"side_items", "id", "side_items"}, {"vegetables", "id", "vegetables"},
                {"potatos", "potato_id", "potato_id"}, {"drinks", "drink_id", "drink_id"}};
        JsonArray chosen = new JsonArray();
        double unit = 0;
        for (String[] part : parts) {
            JsonArray picked = pick(build.getAsJsonArray(part[0]), part[1], p.get(part[2]));
            if (picked == null) return error(row, "Unknown choice");
            if (part[0].equals("build_your_own") && picked.size() == 0) return error(row, "Choose a meal type");
            unit += sum(picked, "price");
            if (part[0].equals("potatos") || part[0].equals("drinks")) {
                if (picked.size() > 0) row.addProperty(part[0] + "_name", join(picked, "name"));
            } else {
                chosen.addAll(picked);
            }
        }
        JsonArray additions = renamed(chosen, "name", "addition_name");
        row.add("addition", additions);
        row.addProperty("addition_name", join(additions, "addition_name"));
        row.add("remove", new JsonArray());
        row.addProperty("size_price", money(unit));
        return unit;
    }

    // Favourites: one per dish; adding a dish again replaces its choices

    private JsonObject addFavourite(JsonObject client, Map<String, String> p) {
        if (client == null) return fail("Sign in first");
        if (dish(p.get("sub_category_id")) == null) return fail("Unknown dish");
        JsonArray favs = list(favourites, p.get("client_id"));
        favs.remove(find(favs, "sub_category_id", p.get("sub_category_id")));
        JsonObject fav = field("sub_category_id", p.get("sub_category_id"));
        for (String key : new String[]{"build_your_own_id", "burger_type", "bread_type", "burger_pieces", "potato_id", "drink_id", "side_items_id", "vegetables_id"})
            if (!blank(p.get(key))) fav.addProperty(key, p.get(key));
        favs.add(fav);
        return favouritesOf(p.get("client_id"), "Added to favourites");
    }

    private JsonObject favouritesOf(String clientId, String message) {
        JsonObject build = data.getAsJsonObject("build");
        JsonArray list = new JsonArray();
        for (JsonElement f : list(favourites, clientId)) {
            JsonObject fav = f.getAsJsonObject().deepCopy();
            JsonObject dish = dish(str(fav, "sub_category_id"));
            for (String key : new String[]{"sub_category_name", "sub_category_desc", "spicy_show", "type"}) fav.add(key, dish.get(key));
            fav.add("sub_category_image", dish.get("sub_category_image_name"));
            String[][] names = {{"build_your_own", "id", "build_your_own_id", "build_your_own_name"}, {"burger_type", "id", "burger_type", "burger_type_name"},
                    {"bread_type", "id", "bread_type", "bread_type_name"}, {"burger_pieces", "id", "burger_pieces", "burger_pieces_name"},
                    {"potatos", "potato_id", "potato_id", "potatos_name"}, {"drinks", "drink_id", "drink_id", "drinks_name"}};
            for (String[] n : names) {
                JsonArray picked = pick(build.getAsJsonArray(n[0]), n[1], str(fav, n[2]));
                if (picked != null && picked.size() > 0) fav.addProperty(n[3], join(picked, "name"));
            }
            fav.add("side_items", pick(build.getAsJsonArray("side_items"), "id", str(fav, "side_items_id")));
            fav.add("vegetables", pick(build.getAsJsonArray("vegetables"), "id", str(fav, "vegetables_id")));
            list.add(fav);
        }
        return with(ok(message), "product", list);
    }

    // Orders

    /**
     * Makes a client's new current order of copies of items, going where p says (deliver_type "1"
     * to an address, "2"/"3" to a branch), or where old went for what p leaves out. Returns a
     * failure answer when the destination is missing.
     */
    private JsonObject order(String clientId, JsonArray items, Map<String, String> p, JsonObject old) {
        String type = p.getOrDefault("deliver_type", old == null ? null : str(old, "deliver_type"));
        JsonObject order = field("order_id", id());
        order.addProperty("client_id", clientId);
        order.addProperty("deliver_type", type);
        if ("1".equals(type)) {
            String address = p.getOrDefault("address", old == null ? null : str(old, "address"));
            if (blank(address)) return fail("Enter the address");
            order.addProperty("address", address);
        } else if ("2".equals(type) || "3".equals(type)) {
            JsonObject branch = find(data.getAsJsonArray("branches"), "branch_id", p.getOrDefault("branch_id", old == null ? null : str(old, "branch_id")));
            if (branch == null) return fail("Choose a branch");
            order.add("branch_id", branch.get("branch_id"));
        } else {
            return fail("Choose how to get your order");
        }
        order.add("items", items.deepCopy());
        order.addProperty("price", money(sum(items, "price")));
        order.addProperty("current", true);
        for (JsonElement o : orders)
            if (str(o, "client_id").equals(clientId)) o.getAsJsonObject().addProperty("current", false);
        orders.add(order);
        return order;
    }

    // Helpers

    private String id() {
        return String.valueOf(nextId++);
    }

    private static JsonObject ok(String message) {
        JsonObject r = field("message", message);
        r.addProperty("success", 1);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = field("message", message);
        r.addProperty("success", 0);
        return r;
    }

    private static double error(JsonObject row, String message) {
        row.addProperty("error", message);
        return -1;
    }

    private static JsonObject field(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray list(Map<String, JsonArray> lists, String key) {
        return lists.computeIfAbsent(key, k -> new JsonArray());
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a)
            if (value != null && value.equals(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    /** Copies of the entries whose key is one of the comma-joined ids, in their order; null if one is unknown. */
    private static JsonArray pick(JsonArray from, String key, String ids) {
        JsonArray picked = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject e = find(from, key, id.trim());
            if (e == null) return null;
            picked.add(e.deepCopy());
        }
        return picked;
    }

    /** The entries with only one value each, under a new key. */
    private static JsonArray renamed(JsonArray a, String from, String to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) out.add(field(to, str(e, from)));
        return out;
    }

    private static String join(JsonArray a, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : a) names.add(str(e, key));
        return String.join(", ", names);
    }

    private static double sum(JsonArray a, String key) {
        double total = 0;
        for (JsonElement e : a) total += num(str(e, key));
        return total;
    }

    private static double num(String s) {
        return blank(s) ? 0 : Double.parseDouble(s.trim());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.3f", v);
    }
}
