/*
 * Part of the server stand-in (see StubServer): the in-memory data. Each part's seed data is the
 * file stubs/server/data/<part>.json, read fresh for every server, so what a request writes is
 * seen by later reads of the same server only.
 */
package com.telvavan.ugou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    private final Map<String, JsonObject> parts = new HashMap<>();
    /** SMS codes sent, by phone number, for tests to read. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The token of the member signed in by the last sign-in, or null. */
    public volatile String token;

    /** The seed data of one part, loaded on first use; changes stay in this store. */
    public synchronized JsonObject part(String name) {
        JsonObject data = parts.get(name);
        if (data == null) {
            Path file = Paths.get(System.getProperty("stub.data", "stubs/server/data"), name + ".json");
            try {
                data = Files.exists(file)
                        ? new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            parts.put(name, data);
        }
        return data;
    }

    /** An array of a part's data, made empty if the seed has none. */
    public synchronized JsonArray list(String part, String name) {
        JsonObject data = part(part);
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The usual answer: {"errcode":200,"data":data}; the app takes 200 for success. */
    public static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", 200);
        if (data != null) answer.add("data", data);
        return answer;
    }

    /** A refusal: {"errcode":code,"errMsg":message}. */
    public static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errMsg", message);
        return answer;
    }
}
